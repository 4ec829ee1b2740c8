package actions

import app.search.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Marks the item watched or not and keeps the watched list that the backend returns.
 */
class WatchedStatusCoroutine(
    private val vm: MainViewModel,
    private val tmdbId: String,
    private val watched: Boolean,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            vm.watchedState.value = vm.api.setWatched(tmdbId, watched).items
        } catch (e: Exception) {
            vm.errorMessage.value = e.message
        }
    }
}
