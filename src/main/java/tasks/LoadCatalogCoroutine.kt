/*
 * A coroutine body that picks a view model's list state and busy flag through catalogStates and
 * raises the flag. It then fetches the catalog chosen by id and writes it, or an empty list on
 * failure, before lowering the flag. KidsStore and MagicStore start it from their constructors.
 */
package tasks

import ab.m1_2
import app.search.CatalogViewModel
import app.search.LibraryViewModel
import app.search.ScheduleViewModel
import app.search.SeriesListViewModel
import com.example.jellyclient2025.api.BackendRetrofitClient
import kotlinx.coroutines.CoroutineScope
import search.KidsStore
import search.MagicStore
import kotlin.coroutines.Continuation

/**
 * Loads one catalog into its view model's uiState: 7 christmas, 6 anime, 8 kids, 9 horror,
 * 10 magic, 13 superhero. The list is empty when the load fails.
 */
class LoadCatalogCoroutine(private val owner: Any, continuation: Continuation<*>?, private val id: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val (uiState, isBusy) = catalogStates(owner)
        // The flag is raised before the request, so the screen can show loading while it runs;
        // LibraryViewModel has no flag, hence the safe call.
        isBusy?.value = true
        val api = BackendRetrofitClient.api
        uiState.value = try {
            when (id) {
                7 -> api.getChristmasMovies()
                8 -> api.getMovies("kids")
                9 -> api.getMovies("horror")
                10 -> api.getMovies("magic")
                13 -> api.getMovies("superhero")
                else -> api.getMovies("anime")
            }.items
        } catch (e: Exception) {
            emptyList<Any>()
        }
        // This runs after success and failure alike, since the catch lets execution continue
        // normally.
        isBusy?.value = false
    }
}

/** The list state and, where the view model has one, the busy flag of a catalog view model. */
fun catalogStates(owner: Any): Pair<m1_2, m1_2?> = when (owner) {
    is LibraryViewModel -> owner.uiState to null
    is CatalogViewModel -> owner.uiState to owner.isBusy
    is KidsStore -> owner.uiState to owner.isBusy
    is SeriesListViewModel -> owner.uiState to owner.isBusy
    is MagicStore -> owner.uiState to owner.isBusy
    else -> (owner as ScheduleViewModel).uiState to owner.isBusy
}
