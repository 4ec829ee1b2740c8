package app.search

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * id 1 loads the movies of category [query] into mainItems, id 23 the search results for [query]
 * into searchResults; loadingFlag is set meanwhile and a failure goes to errorMessage.
 */
class RefreshCoroutine(
    private val vm: MainViewModel,
    private val query: String,
    continuation: Continuation<*>?,
    private val id: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        vm.loadingFlag.value = true
        try {
            if (id == 1) {
                vm.mainItems.value = vm.api.getMovies(query).items
            } else {
                vm.searchResults.value = vm.api.search(query, 60, null).items
            }
        } catch (e: Exception) {
            vm.errorMessage.value = e.message
        }
        vm.loadingFlag.value = false
    }
}
