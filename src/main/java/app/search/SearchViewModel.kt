/*
 * Holds search results, actors and query text in state flows that the UI reads through read-only
 * views. Creation launches SearchJob to restore or drop the saved query; performSearch optionally
 * saves the query, reads the language preference, calls the backend search and publishes the
 * results.
 */
package app.search

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.jellyclient2025.api.BackendActor
import com.example.jellyclient2025.api.BackendApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.preferences.AppPreferences

/**
 * Enthält nur Suche.
 */
class SearchViewModel(
  private val api: BackendApi,
  internal val prefs: AppPreferences,
) : ViewModel() {
  private val items = MutableStateFlow<List<TmdbMovie>>(emptyList<TmdbMovie>())
  val itemsCopy: StateFlow<List<TmdbMovie>> = this.items

  private val actors = MutableStateFlow<List<BackendActor>>(emptyList())
  val actorsCopy: StateFlow<List<BackendActor>> = this.actors

  internal val query = MutableStateFlow("")
  val queryCopy: StateFlow<String> = this.query

  /**
   * Holds the query of the last successful search; performSearch and the restore step set it, and
   * reset clears it.
   */
  internal var lastQuery = ""

  init {
    viewModelScope.launch {
        SearchJob(0, this@SearchViewModel).run()
    }
  }

  fun reset() {
    lastQuery = ""
    items.value = emptyList<TmdbMovie>()
    actors.value = emptyList<BackendActor>()
    query.value = ""
    // Clearing the saved query runs asynchronously, so it may finish after reset returns.
    viewModelScope.launch {
            SearchJob(1, this@SearchViewModel).run()
        }
  }



    internal companion object {
    var firstLoad: Boolean = true

    @JvmStatic
    suspend fun performSearch(viewModel: SearchViewModel, query: String, forceCheck: Boolean) {
      val prefs = viewModel.prefs
      try {
        // Suchbegriff vor der Suche speichern
        if (forceCheck) prefs.saveLastSearchQuery(query)

        val lang = prefs.language.first()
        val results = viewModel.api.search(query, 60, lang)
        viewModel.items.value = results.items
        // A null actor list becomes empty.
        viewModel.actors.value = results.actors.orEmpty()
        viewModel.lastQuery = query
      } catch (e: java.lang.Exception) {
        Log.e("SearchVM", "Suche fehlgeschlagen: ${e.message}")
      }
    }
  }
}
