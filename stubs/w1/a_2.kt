// Stand-in for the library's single-element list helper (listOf(x)).
package w1

object a_2 {
    @JvmStatic fun <T> k(item: T): List<T> = listOf(item)
}
