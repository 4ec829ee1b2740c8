// Stand-in for the navigation library's navArgument builder function.
package a

import k7.*

object a_2 {
    @JvmStatic fun A(name: String, fn: (i_2) -> Any?): f_2 { val b = i_2(); fn(b); return f_2(name, b.a.c) }
}
