// Stand-in for the paging library's cachedIn: shares the pages lazily, replaying the last one.
package q7

import ab.t0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn

object o_2 {
    @JvmStatic fun a(flow: Flow<*>, scope: CoroutineScope) = t0_2(flow.shareIn(scope, SharingStarted.Lazily, 1))
}
