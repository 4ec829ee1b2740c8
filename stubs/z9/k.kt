// Stand-in for the library's array-to-list helper (listOf(vararg)).
package z9

object k {
    @JvmStatic fun <T> c(items: Array<out T>): List<T> = items.toList()
}
