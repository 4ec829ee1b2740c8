/*
 * Reacts to two player callbacks: i only calls z0 on the held player, and j only asks the
 * PlayerManager to clear its state, whatever event time or output arrives.
 */
package app.search;

import h5.c0_2;
import i5.a_2;
import i5.b_2;

public final class DecoderEventHandler implements b_2 {
    public final PlayerManager playerManager;
    public final c0_2 player;

    public DecoderEventHandler(PlayerManager playerManager, c0_2 player) {
        this.playerManager = playerManager;
        this.player = player;
    }

    @Override
    public final void i(a_2 eventTime, String decoderName) {
        c0_2 player = this.player;
        player.z0();
        player.z0();
    }

    @Override
    public final void j(a_2 eventTime, Object output) {
        playerManager.clearState();
    }
}
