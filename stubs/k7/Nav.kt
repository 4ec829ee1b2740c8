// Stand-in for the navigation library: controller with back stack, graph builder, arguments, nav types, options.
package k7

import android.net.Uri
import android.os.Bundle
import c1.o_2
import k1.g_2

class z_2(val composer: o_2) {
    private class E(val route: String, val d: x_2.D, val args: Bundle)
    private var g: x_2? = null
    private val stack = ArrayList<E>()
    val currentRoute: String? get() = stack.lastOrNull()?.route
    val backStack: List<String> get() = stack.map { it.route }

    fun navHost(start: String, graph: (x_2) -> Any?) {
        if (g == null) g = x_2().also { graph(it) }
        stack.clear(); navigate(start)
    }

    @JvmOverloads fun navigate(route: String, builder: ((d0_2) -> Any?)? = null) {
        val o = d0_2().also { builder?.invoke(it) }
        val (d, args) = g!!.ds.firstNotNullOfOrNull { d -> match(d, route)?.let { d to it } }
            ?: throw IllegalArgumentException("no destination for $route")
        o.up?.let { u ->
            val i = stack.indexOfLast { it.route == u || it.d.pattern == u }
            if (i >= 0) stack.subList(minOf(stack.size, if (o.inc) i else i + 1), stack.size).clear()
        }
        if (o.b && stack.lastOrNull()?.d?.pattern == d.pattern) stack.removeAt(stack.lastIndex)
        stack += E(route, d, args); show()
    }

    fun popBackStack(): Boolean {
        // The last entry is never popped, so false comes back; the navigation library's
        // popBackStack pops the start destination too, leaving the back stack empty.
        if (stack.size < 2) return false
        stack.removeAt(stack.lastIndex); show(); return true
    }

    private fun show() { val e = stack.last(); composer.show { e.d.content.invoke(null, e.args, it, 0) } }

    private fun match(d: x_2.D, route: String): Bundle? {
        val ps = d.pattern.substringBefore('?').split('/'); val rs = route.substringBefore('?').split('/')
        if (ps.size != rs.size) return null
        val m = LinkedHashMap<String, String>()
        fun name(s: String) = if (s.startsWith('{') && s.endsWith('}')) s.substring(1, s.length - 1) else null
        for ((p, r) in ps.zip(rs)) { val n = name(p); if (n != null) m[n] = r else if (p != r) return null }
        val q = pairs(route).toMap()
        for ((k, v) in pairs(d.pattern)) { val n = name(v); if (n != null) q[k]?.let { m[n] = it } }
        val b = Bundle()
        for ((k, v) in m) (d.args.find { it.name == k }?.type ?: j0_2.j).put(b, k, Uri.decode(v))
        return b
    }
    private fun pairs(s: String) = s.substringAfter('?', "").split('&')
        .mapNotNull { p -> p.split('=', limit = 2).takeIf { it.size == 2 }?.let { it[0] to it[1] } }
}

class x_2 {
    class D(val pattern: String, val args: List<f_2>, val content: g_2)
    val ds = ArrayList<D>()
}

class f_2(val name: String, val type: d_2?)
open class d_2 { open fun put(b: Bundle, name: String, v: String) = b.putString(name, v) }
object j0_2 {
    @JvmField val j = d_2()
    @JvmField val h: d_2 = object : d_2() { override fun put(b: Bundle, name: String, v: String) = b.putBoolean(name, v.toBoolean()) }
}
class h_2 { @JvmField var c: d_2? = null }
class i_2 { @JvmField val a = h_2() }
class n0_2 { @JvmField var a = false }
class d0_2 {
    var up: String? = null; var inc = false
    @JvmField var b = false
    fun a(route: String, popUpToBuilder: (n0_2) -> Any?) { up = route; inc = n0_2().also { popUpToBuilder(it) }.a }
}
