/*
 * Fetches all series once per cache, sorts them with DateCreatedComparator and stores them in
 * cache.itemsState.
 */
package search

import android.util.Log
import app.search.DateCreatedComparator
import app.search.TimestampViewModel
import com.example.jellyclient2025.api.BackendRetrofitClient

/**
 * Loads the series, newest first, into the cache once.
 */
class LayoutState(val cache: TimestampViewModel) {
    suspend fun load() {
        if (cache.loaded) return
        try {
            cache.itemsState.value = BackendRetrofitClient.api.getAllSeries().items.sortedWith(DateCreatedComparator(cache, 0))
            // This is set only after a successful fetch, so a failed load is retried on the next
            // call, while calls after a success return at once.
            cache.loaded = true
        } catch (e: Exception) {
            Log.e("LayoutState", "Serien nicht geladen: ${e.message}")
        }
    }
}
