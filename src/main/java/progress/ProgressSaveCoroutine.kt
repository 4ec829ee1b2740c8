/*
 * Runs as a coroutine body: one suspend request saves the position, and a failure is only logged.
 */
package progress

import android.util.Log
import app.search.PlayerManager
import com.example.jellyclient2025.api.BackendRetrofitClient
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Saves the position of [itemId] on the server, then finishes playback.
 */
class ProgressSaveCoroutine(
    private val serverId: String,
    private val itemId: String,
    private val positionTicks: Long,
    private val manager: PlayerManager,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            BackendRetrofitClient.api.saveProgress(serverId, itemId, positionTicks)
        } catch (e: Exception) {
            Log.e("ProgressSave", "Fortschritt nicht gespeichert: ${e.message}")
        }
        // This is reached after success or a logged failure, so finishedState turns true either
        // way and VideoPlayerActivity, which waits for it, closes.
        manager.setFinished(true)
    }
}
