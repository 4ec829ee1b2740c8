// Stand-in for the UI semantics properties: receiver and keys.
package y2

class w_2(val name: String)
class x_2 { val map = HashMap<w_2, Any?>(); fun a(key: w_2, value: Any?) { map[key] = value } }
object t_2 { @JvmField val l = w_2("l") }
object v_2 {
    private val k = w_2("d")
    @JvmStatic fun d(receiver: x_2, value: Int) = receiver.a(k, value)
}
