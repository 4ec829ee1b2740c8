// Stand-in for the TV/phone layout values.
package x

object c_2 { @JvmField val a = Any() }
object b_2 { @JvmField val c: Any = "phone" }
object e_2 { @JvmField val b: Any = "tv" }
