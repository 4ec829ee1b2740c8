/*
 * A coroutine body that makes one suspend stop report. Any exception is logged and swallowed, so
 * the caller's scope goes on. Unlike ProgressSaveCoroutine, it does not touch the PlayerManager.
 */
package tasks

import android.util.Log
import app.search.PlayerManager
import com.example.jellyclient2025.api.BackendRetrofitClient
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Tells the server that playback of [itemId] stopped.
 */
class ServerSyncCoroutine(
    private val serverId: String,
    private val itemId: String,
    manager: PlayerManager,
    continuation: Continuation<*>?,
    id: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            BackendRetrofitClient.api.reportPlaybackStopped(serverId, itemId)
        } catch (e: Exception) {
            Log.e("ServerSync", "Stopp nicht gemeldet: ${e.message}")
        }
    }
}
