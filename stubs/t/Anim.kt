// Stand-in for the animation keyframes builder and the navArgument type lambdas.
package t

import k7.*

class h0_2 {
    @JvmField var a = 0
    val frames = ArrayList<g0_2>()
    fun a(value: Any?, timeMs: Int): g0_2 = g0_2(value, timeMs).also { frames += it }
}
class g0_2(val value: Any?, val time: Int) { @JvmField var b: Any? = null }
class y1_2(val id: Int) : (Any?) -> Unit {
    override fun invoke(o: Any?) { if (id in 23..28) (o as i_2).a.c = j0_2.j }
}
