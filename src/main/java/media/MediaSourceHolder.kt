/*
 * Gives controls such as Control one object through which to reach the ExoPlayer.
 */
package media

import androidx.media3.exoplayer.ExoPlayer

class MediaSourceHolder(val player: ExoPlayer)
