// Stand-in for the library's MutableSharedFlow.
package ab

import kotlinx.coroutines.flow.MutableSharedFlow

class y0_2(flow: MutableSharedFlow<Any?>) : MutableSharedFlow<Any?> by flow
