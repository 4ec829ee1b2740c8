/*
 * Runs one search-screen step chosen by kind, reading or clearing the saved query through the view
 * model's preferences.
 */
package app.search

import kotlinx.coroutines.flow.first

// kind 0: gespeicherte Suche beim Start wiederherstellen, 1: gespeicherte Suche leeren, sonst: Suchfeld vorbelegen
internal class SearchJob(private val kind: Int, private val viewModel: SearchViewModel) {
  suspend fun run() {
    when (kind) {
        0 -> {
        // Through the shared firstLoad flag, only the first run in the process resets and clears
        // the saved query; later runs restore it and search only if it has at least three
        // characters.
        if (SearchViewModel.firstLoad) {
          SearchViewModel.Companion.firstLoad = false
          viewModel.reset()
          return
        }

        val lastQuery = viewModel.prefs.lastSearchQuery.first()
        if (lastQuery.length >= 3) {
          viewModel.query.value = lastQuery
          viewModel.lastQuery = lastQuery
          SearchViewModel.Companion.performSearch(viewModel, lastQuery, forceCheck = false)
        }
}
        1 -> {
        viewModel.prefs.saveLastSearchQuery("")
}
        else -> {
        val savedQuery = viewModel.prefs.lastSearchQuery.first()
        if (savedQuery.length > 0) viewModel.query.value = savedQuery
}
    }
  }
}
