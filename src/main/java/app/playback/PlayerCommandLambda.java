package app.playback;

import androidx.media3.exoplayer.ExoPlayer;
import c1.o_2;
import c1.v_2;
import controls.ControlsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import functions.PlayerListener;
import media.MediaSourceHolder;
import tracks.TrackSelection;

/**
 * Two composable callbacks sharing one class; {@code classId} selects which one {@link #invoke} runs.
 */
public final class PlayerCommandLambda implements Function2 {
    public final int classId;
    public final Object target;
    public final String label;
    public final Object argument;
    public final long longValue;
    public final int intValue;
    public final int flagValue;

    /**
     * classId 0 makes invoke call PlayerControls, with index passed as a plain int argument and
     * changed used as the flags.
     */
    public PlayerCommandLambda(String title, ExoPlayer exoPlayer, int index, PlayerListener playerListener, long position, int changed) {
        this.classId = 0;
        this.label = title;
        this.target = exoPlayer;
        this.intValue = index;
        this.argument = playerListener;
        this.longValue = position;
        this.flagValue = changed;
    }

    /**
     * classId 1 makes invoke call Control; here changed goes into intValue and is later used as
     * the flags.
     */
    public PlayerCommandLambda(MediaSourceHolder mediaSourceHolder, String label, TrackSelection trackSelection, long position, int changed, int defaults) {
        this.classId = 1;
        this.target = mediaSourceHolder;
        this.label = label;
        this.argument = trackSelection;
        this.longValue = position;
        this.intValue = changed;
        this.flagValue = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                // Bit 0 is always set before updateChangedFlags; the second invoke argument is
                // never read.
                PlayerControlsKt.PlayerControls(this.label, (ExoPlayer) this.target, this.intValue, (PlayerListener) this.argument, this.longValue, (o_2) obj, v_2.J(this.flagValue | 1));
                break;
            default:
                // The field roles are swapped from case 0: intValue carries the flags, and
                // flagValue is passed through unchanged.
                ControlsKt.Control((MediaSourceHolder) this.target, this.label, (TrackSelection) this.argument, this.longValue, (o_2) obj, v_2.J(this.intValue | 1), this.flagValue);
                break;
        }
        return Unit.INSTANCE;
    }
}
