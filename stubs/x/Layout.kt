// Stand-in for the TV/phone layout values.
package x

object b_2 { @JvmField val c: Any = "phone" }
object e_2 { @JvmField val b: Any = "tv" }
