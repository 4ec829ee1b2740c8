// Stand-in for the library's read-only StateFlow view.
package ab

import kotlinx.coroutines.flow.StateFlow

class u0_2(flow: StateFlow<Any?>) : StateFlow<Any?> by flow
