// Stand-in for an animation easing.
package b1

object m_2 { @JvmField val a = Any() }
