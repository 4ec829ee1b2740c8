/*
 * Called with a page and a page size, it returns that page's items. A failed request gives an
 * empty list, the same as a page past the end.
 */
package tasks

import app.search.MainViewModel
import com.example.jellyclient2025.api.BackendRetrofitClient

/**
 * Loads one page of the movies of [providers], a comma list of provider names.
 */
class ProviderFetchCoroutine(id: Int, vm: MainViewModel, private val providers: String) :
    suspend (Int, Int) -> List<*> {
    override suspend fun invoke(page: Int, pageSize: Int): List<*> = try {
        BackendRetrofitClient.api.getProviderMovies(providers, page, pageSize).items
    } catch (e: Exception) {
        emptyList<Any>()
    }
}
