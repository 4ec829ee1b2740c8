// Stand-in for the Compose composable lambda wrapper.
package k1

@Suppress("UNCHECKED_CAST")
class g_2(val key: Int, val block: Function4<*, *, *, *, *>, val tracked: Boolean) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? =
        (block as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(p1, p2, p3, p4)
}
