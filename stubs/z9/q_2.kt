// Stand-in for the library's empty list (EmptyList).
package z9

class q_2 private constructor() : List<Any?> by emptyList() {
    companion object {
        @JvmField val j = q_2()
    }
}
