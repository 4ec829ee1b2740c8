// Stand-in for the library's IO dispatcher holder.
package eb

import kotlinx.coroutines.Dispatchers

object d_2 {
    @JvmField val l = Dispatchers.IO
}
