// Stand-in for the platform LocalContext composition local.
package r2

object l0_2 { @JvmField val b = c1.f3_2 { it.context } }
