package app.playback

import a5.e1_2
import a5.i1_2
import androidx.media3.exoplayer.ExoPlayer
import c1.o_2
import functions.PlayerListener
import media.MediaSourceHolder
import tracks.TrackSelection

/**
 * The player's controls: title, play/pause, next, a button per audio track, close.
 */
fun PlayerControls(title: String, player: ExoPlayer, index: Int, listener: PlayerListener, position: Long, composer: o_2, changed: Int) {
    val exoPlayer = player as h5.c0_2
    composer.text("${index + 1}. $title")
    composer.button(if (exoPlayer.playWhenReady) "Pause" else "Abspielen") {
        exoPlayer.p0(!exoPlayer.playWhenReady)
        composer.redraw()
    }
    composer.button("Weiter") { exoPlayer.seekToNextMediaItem() }
    val holder = MediaSourceHolder(player)
    for (group in exoPlayer.X().a) {
        group as i1_2
        if (group.b.c != 1) continue
        for (i in 0 until group.a) {
            val format = group.a(i)
            val label = "${format.d ?: "?"} ${format.n} ${format.channelCount}ch"
            PlayerCommandLambda(holder, label, TrackSelection(e1_2(group.b, i)), position, 0, 0).invoke(composer, 0)
        }
    }
    composer.button("Schlie\u00dfen") { listener.close() }
}
