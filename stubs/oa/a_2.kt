// Stand-in for the navigation-compose graph builder extension (composable destination).
package oa

import k7.*

object a_2 {
    @JvmStatic fun f0(builder: x_2, route: String, arguments: List<f_2>?, content: k1.g_2, mask: Int) {
        builder.ds += x_2.D(route, arguments ?: emptyList(), content)
    }
}
