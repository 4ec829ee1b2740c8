// Stand-in for the library's empty set (EmptySet).
package z9

class s_2 private constructor() : Set<Any?> by emptySet() {
    companion object {
        @JvmField val j = s_2()
    }
}
