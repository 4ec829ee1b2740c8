// Stand-in for a no-argument action (the logout action).
package la

fun interface a_2 { operator fun invoke() }
