/*
 * Fetches a series by id from the shared client; kind 0 calls getSeries, any other kind calls
 * getSeries4k.
 */
package app.search

import com.example.jellyclient2025.api.BackendRetrofitClient

internal class SeriesFetchJob(private val kind: Int, private val id: String) {
  suspend fun run() = when (kind) {
        0 -> BackendRetrofitClient.api.getSeries(id)
        else -> BackendRetrofitClient.api.getSeries4k(id)
    }
}
