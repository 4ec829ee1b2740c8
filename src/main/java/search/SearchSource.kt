/*
 * Holds the news list in a MutableStateFlow that load replaces with the backend's answer.
 */
package search

import app.search.TmdbMovie
import com.example.jellyclient2025.api.BackendRetrofitClient
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The news feed list.
 */
class SearchSource {
    val items = MutableStateFlow<List<TmdbMovie>>(emptyList())

    suspend fun load() {
        items.value = try {
            BackendRetrofitClient.api.getMovies("news").items
        } catch (e: Exception) {
            // A failure replaces any earlier list with an empty one rather than keeping it.
            emptyList()
        }
    }
}
