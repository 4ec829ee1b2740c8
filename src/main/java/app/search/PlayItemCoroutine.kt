package app.search

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Selects [startUrl], loads the item into selectedDetail and, when [playNow], sends it as a play
 * request on eventChannel.
 */
class PlayItemCoroutine(
    private val itemId: String,
    private val playNow: Boolean,
    private val startUrl: String,
    item: String,
    private val vm: MainViewModel,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        vm.selectedUrl.value = startUrl
        try {
            val movie = vm.api.getMovie(itemId)
            vm.selectedDetail.value = movie
            if (playNow) vm.eventChannel.emit(movie)
        } catch (e: Exception) {
            vm.errorMessage.value = e.message
        }
    }
}
