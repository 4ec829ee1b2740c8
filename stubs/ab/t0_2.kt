// Stand-in for the library's read-only SharedFlow view.
package ab

import kotlinx.coroutines.flow.SharedFlow

class t0_2(flow: SharedFlow<Any?>) : SharedFlow<Any?> by flow
