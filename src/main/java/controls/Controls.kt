/*
 * On click, the button reads a value from the player into a builder, puts selection.override into
 * the builder's overrides, and passes the rebuilt value back to the player.
 */
package controls

import c1.o_2
import media.MediaSourceHolder
import tracks.TrackSelection

/**
 * A button that applies [selection] to the player and seeks to the player's current position.
 */
fun Control(holder: MediaSourceHolder, label: String, selection: TrackSelection, position: Long, composer: o_2, changed: Int, defaults: Int) {
    composer.button(label) {
        val player = holder.player
        val builder = u5.j_2(player.e0() as u5.k)
        builder.overrides[selection.override.a] = selection.override
        player.r0(u5.k(builder))
        (player as a5.j_2).B(5, player.U())
    }
}
