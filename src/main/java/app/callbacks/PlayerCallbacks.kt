package app.callbacks

import app.search.PlayerManager

/**
 * The decoder selector: only software decoders while the manager is in decoder fallback for its
 * current item, else every decoder offered.
 */
class PlayerCallbacks(id: Int, private val manager: PlayerManager) : (List<String>) -> List<String> {
    override fun invoke(decoders: List<String>): List<String> {
        val item = manager.currentItemId
        if (item == null || item != manager.fallbackItemId) return decoders
        return decoders.filter { it.startsWith("c2.android.") || it.startsWith("OMX.google.") }
    }
}
