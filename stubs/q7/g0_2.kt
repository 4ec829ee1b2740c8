// Stand-in for the paging library's Pager: e emits the first page that the source loads.
package q7

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class g0_2(factory: y0_2, config: a1_2) {
    /**
     * Only one page is ever emitted, loaded once from initialKey or 1, unlike Paging's Pager,
     * which loads further pages as they are needed.
     */
    @JvmField val e: Flow<List<*>> = flow { emit(factory.source(factory.initialKey ?: 1, config.pageSize)) }
}
