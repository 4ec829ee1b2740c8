package app.search

import java.io.Serializable

/**
 * One entry of a play queue; [key] is its id in the player.
 */
data class MediaItem(val key: String, val itemId: String, val url: String, val title: String, val extra: String?) : Serializable
