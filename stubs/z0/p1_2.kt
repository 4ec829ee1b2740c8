// Stand-in for a Compose library constant holder.
package z0

object p1_2 { @JvmField val a = c1.h0_2() }
