/*
 * Sends the stored PlaybackStartRequest through the backend API's reportPlaybackStart when invoked
 * and returns its untyped result.
 */
package app.playback

import com.example.jellyclient2025.api.BackendRetrofitClient
import com.example.jellyclient2025.api.PlaybackStartRequest

class PlaybackReporter(
    private val request: PlaybackStartRequest,
) {
    suspend operator fun invoke(): Any? {
        val api = BackendRetrofitClient.api
        return api.reportPlaybackStart(request)
    }
}
