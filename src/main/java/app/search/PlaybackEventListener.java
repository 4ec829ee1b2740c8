/*
 * Handles callbacks from one player and keeps its per-item bookkeeping in PlayerManager:
 * currentItemId, trackedItemId, fallbackStage, fallbackItemId and preferredItemId. a adjusts
 * speedControl from the current format, c records errors and walks a per-item fallback ladder, and
 * k resets that ladder and syncs the previous item when the media item changes. o stops on a video
 * group whose c() is false and otherwise applies the preferred audio track once per item, while w
 * launches ProgressSaveCoroutine or calls restart on state 4. Because k clears the fields that c
 * and o read, each new item starts fresh.
 */
package app.search;

import a5.e1_2;
import a5.h0_2;
import a5.i1_2;
import a5.j1_2;
import a5.n1_2;
import a5.q0_2;
import a5.v0_2;
import a5.w_2;

import android.os.SystemClock;
import android.util.Log;

import androidx.lifecycle.ViewModelKt;
import androidx.media3.exoplayer.ExoPlayer;

import c1.k1_2;
import com.google.common.collect.UnmodifiableListIterator;
import h5.c0_2;
import progress.ProgressSaveCoroutine;
import tasks.ServerSyncCoroutine;
import u5.j_2;
import u5.r_2;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.collections.builders.SetBuilder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class PlaybackEventListener implements v0_2 {
    public final PlayerManager playerManager;
    public final c0_2 player;
    /**
     * Used by a only when the format gives no y value above 0.1.
     */
    public final float targetAspectRatio;
    /**
     * Touched only by the decoder branch of c, which reads parameters with f() and writes a
     * rebuilt set with b().
     */
    public final r_2 trackSelector;

    public PlaybackEventListener(PlayerManager playerManager, c0_2 player, float targetAspectRatio, r_2 trackSelector) {
        this.playerManager = playerManager;
        this.player = player;
        this.targetAspectRatio = targetAspectRatio;
        this.trackSelector = trackSelector;
    }

    @Override
    public final void a(n1_2 videoSize) {
        // Worked case: no format, targetAspectRatio 1.78 and g() at 1.0 give ratio 1.78 and a gap
        // of 0.78, so prepareSpeedChange runs and h(1.78) follows; g() at 1.75 leaves a gap of
        // 0.03 and nothing changes.
        k1_2 playbackSpeedControl = playerManager.speedControl;
        c0_2 exoPlayerImpl = player;
        exoPlayerImpl.z0();
        w_2 currentFormat = exoPlayerImpl.d0;
        float pixelWidthHeightRatio;
        if (currentFormat != null) {
            pixelWidthHeightRatio = currentFormat.y;
        } else {
            pixelWidthHeightRatio = 0.0f;
        }
        // Values of 0.1 or less count as missing, first for y and then for the fallback as well.
        float ratio = pixelWidthHeightRatio > 0.1f ? pixelWidthHeightRatio : targetAspectRatio;
        if (ratio > 0.1f) {
            float speed = playbackSpeedControl.g();
            if (Math.abs(speed - ratio) > 0.1f) {
                playerManager.prepareSpeedChange();
                playbackSpeedControl.h(ratio);
            }
        }
    }

    @Override
    public final void c(q0_2 error) {
        // Recorded before any branching, so every error reaches PlayerManager even when no
        // recovery follows.
        PlayerManager.recordError(playerManager, error);
        PlayerManager playerManager = this.playerManager;
        String itemId = playerManager.currentItemId;
        c0_2 exoPlayerImpl = player;
        int errorCode = error.j;
        // Any code other than 5001 and 5002 ends at the return below, whether or not a restart
        // happened.
        if (errorCode != 5001 && errorCode != 5002) {
            // Decoder failures get a single restart per item at the current position.
            if ((errorCode == 4001 || errorCode == 4003) && itemId != null && !Intrinsics.areEqual(playerManager.fallbackItemId, itemId)) {
                // Written before restarting, so a second such failure on the same item goes
                // straight to the return; k clears it when the item changes.
                playerManager.fallbackItemId = itemId;
                Log.w("V-NXT_ERROR", "Hardware-Decoder Fehler. Safe-Fallback (1x) ...");
                // The position is read before k0 so the restart seeks back to where the failure
                // happened.
                long currentPosition = exoPlayerImpl.U();
                j_2 parametersBuilder = new j_2(trackSelector.f());
                trackSelector.b(new u5.k(parametersBuilder));
                exoPlayerImpl.k0();
                exoPlayerImpl.B(5, currentPosition);
                exoPlayerImpl.v();
            }
            return;
        }
        // Audio output failures: try another audio track, first stage 1, then stage 2.
        if (itemId != null && !Intrinsics.areEqual(playerManager.trackedItemId, itemId)) {
            playerManager.trackedItemId = itemId;
            playerManager.fallbackStage = 0;
        }
        j1_2 tracks = exoPlayerImpl.X();
        UnmodifiableListIterator iterator = tracks.a.listIterator(0);
        // MIME type of the first selected track in an audio group (type 1)
        String selectedMimeType;
        search:
        while (true) {
            if (!iterator.hasNext()) {
                selectedMimeType = null;
                break;
            }
            i1_2 trackGroupInfo = (i1_2)iterator.next();
            // The labeled break leaves both loops at the first selected track; an index that
            // throws is treated as not selected.
            if (trackGroupInfo.b.c == 1) {
                int length = trackGroupInfo.a;
                for (int i = 0; i < length; ++i) {
                    boolean selected = false;
                    try {
                        if (trackGroupInfo.e[i]) {
                            selected = true;
                        }
                    } catch (Throwable th) {
                    }
                    if (selected) {
                        selectedMimeType = trackGroupInfo.a(i).n;
                        break search;
                    }
                }
            }
        }
        // Example: a selected "audio/eac3" track makes four entries, while a selected
        // "audio/vnd.dts" adds nothing because the set already holds it, and a blank or missing
        // type leaves three. Both stages pass this set to selectAudioTrack.
        SetBuilder mimeSet = new SetBuilder();
        mimeSet.add("audio/true-hd");
        mimeSet.add("audio/vnd.dts.hd");
        mimeSet.add("audio/vnd.dts");
        if (selectedMimeType != null && !StringsKt.isBlank(selectedMimeType)) {
            mimeSet.add(selectedMimeType);
        }
        Set codecSet = mimeSet.build();
        // Captured once, so whichever stage applies resumes from the same position.
        long currentPosition = exoPlayerImpl.U();
        boolean surroundApplied = false;
        // Ladder trace for one item: the first error at stage 0 tries selectAudioTrack with true
        // and no channel count; on success the stage becomes 1 and the player restarts. The next
        // error tries false with 2; success sets stage 2 and restarts. A failed stage is still
        // marked done and the next one is tried in the same call, and once stage 2 is reached
        // every further error goes straight to setError.
        if (playerManager.fallbackStage == 0) {
            j1_2 tracks2 = exoPlayerImpl.X();
            String errorName = error.a();
            String id = playerManager.currentItemId;
            // With no currentItemId neither stage can apply, so one call leaves fallbackStage at 2
            // and sets the error.
            if (id != null) {
                if (!Intrinsics.areEqual(playerManager.trackedItemId, id)) {
                    playerManager.trackedItemId = id;
                    playerManager.fallbackStage = 0;
                }
                if (playerManager.fallbackStage < 1) {
                    e1_2 trackSelectionOverride = PlayerManager.selectAudioTrack(tracks2, true, playerManager.getPreferredLanguage(), (Integer)null, codecSet, true);
                    if (trackSelectionOverride != null) {
                        surroundApplied = playerManager.applyOverride(trackSelectionOverride, "fallback1_surround:".concat(errorName));
                        if (surroundApplied) {
                            playerManager.fallbackStage = 1;
                        }
                    }
                }
            }
            if (surroundApplied) {
                // Unlike the decoder restart, these restarts also call p0(true) between the seek
                // and v().
                exoPlayerImpl.k0();
                exoPlayerImpl.B(5, currentPosition);
                exoPlayerImpl.p0(true);
                exoPlayerImpl.v();
                return;
            }
            playerManager.fallbackStage = 1;
        }
        if (playerManager.fallbackStage == 1) {
            j1_2 tracks3 = exoPlayerImpl.X();
            String errorName = error.a();
            String id = playerManager.currentItemId;
            boolean stereoApplied = false;
            if (id != null) {
                if (!Intrinsics.areEqual(playerManager.trackedItemId, id)) {
                    playerManager.trackedItemId = id;
                    playerManager.fallbackStage = 0;
                }
                if (playerManager.fallbackStage < 2) {
                    e1_2 trackSelectionOverride = PlayerManager.selectAudioTrack(tracks3, false, playerManager.getPreferredLanguage(), (Integer)2, codecSet, true);
                    if (trackSelectionOverride != null) {
                        stereoApplied = playerManager.applyOverride(trackSelectionOverride, "fallback2_stereo:".concat(errorName));
                        if (stereoApplied) {
                            playerManager.fallbackStage = 2;
                        }
                    }
                }
            }
            if (stereoApplied) {
                exoPlayerImpl.k0();
                exoPlayerImpl.B(5, currentPosition);
                exoPlayerImpl.p0(true);
                exoPlayerImpl.v();
                return;
            }
            playerManager.fallbackStage = 2;
        }
        // Reached only when no stage applied an override during this call.
        playerManager.setError("Keine abspielbare Audiospur gefunden. L\u00f6sung: Passthrough aus oder Server-Transcode aktivieren.");
    }

    @Override
    public final void k(h0_2 mediaItem, int reason) {
        PlayerManager playerManager = this.playerManager;
        // Every per-item field that c and o consult is cleared here, along with speedControl.h(0)
        // and setError(null), before the new item is looked up.
        playerManager.speedControl.h(0.0F);
        Object match = null;
        playerManager.setError(null);
        playerManager.preferredItemId = null;
        playerManager.trackedItemId = null;
        playerManager.fallbackStage = 0;
        playerManager.fallbackItemId = null;
        playerManager.clearState();
        // Read before currentItemId is replaced below, so the sync targets the item that was
        // playing. Example: A to B launches ServerSyncCoroutine for A on the IO dispatcher; A to
        // A, a missing media id or no currentServerId launches nothing.
        String previousId = playerManager.currentItemId;
        String mediaId;
        if (mediaItem != null) {
            mediaId = mediaItem.a;
        } else {
            mediaId = null;
        }
        String serverId = playerManager.currentServerId;
        if (previousId != null && mediaId != null && !previousId.equals(mediaId) && serverId != null) {
            kotlinx.coroutines.CoroutineScope scope = ViewModelKt.getViewModelScope(playerManager);
            BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new ServerSyncCoroutine(serverId, previousId, playerManager, null, 25));
        }
        // The first queue entry with an equal itemId wins; with no match, title, subtitle and
        // currentItemId keep their previous values.
        if (mediaId != null) {
            Iterator iterator = playerManager.getQueue().iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                if (((QueueItem)next).itemId.equals(mediaId)) {
                    match = next;
                    break;
                }
            }
            QueueItem queueItem = (QueueItem)match;
            if (queueItem != null) {
                playerManager.currentTitle.setValue(queueItem.title);
                playerManager.currentSubtitle.setValue(queueItem.subtitle);
                playerManager.currentItemId = queueItem.itemId;
            }
        }
    }

    @Override
    public final void o(j1_2 tracks) {
        List groups = tracks.a;
        Iterator iterator = groups.iterator();
        // First video group (type 2), if any
        Object element;
        while (true) {
            if (!iterator.hasNext()) {
                element = null;
                break;
            }
            element = iterator.next();
            i1_2 trackGroupInfo = (i1_2)element;
            if (trackGroupInfo.b.c == 2) {
                break;
            }
        }
        i1_2 trackGroupInfo2 = (i1_2)element;
        PlayerManager playerManager = this.playerManager;
        // Applies only when a video group exists; failing it records an error built here with code
        // 4001 through recordError, calls t0 on the player and skips the audio step below.
        if (trackGroupInfo2 != null && !trackGroupInfo2.c()) {
            Log.e("V-NXT_ERROR", "Hardware-Check: Video-Profil NICHT unterst\u00fctzt.");
            long elapsedRealtime = SystemClock.elapsedRealtime();
            PlayerManager.recordError(playerManager, new q0_2("Codec nicht unterst\u00fctzt", null, 4001, elapsedRealtime));
            this.player.t0();
            return;
        }
        w_2 format = PlayerManager.getVideoFormat(tracks);
        String language = null;
        if (format != null) {
            language = format.d;
        }
        // Only a non-blank value that differs from the stored one replaces audioLanguage.
        if (language != null && !StringsKt.isBlank(language) && !Intrinsics.areEqual(playerManager.audioLanguage, language)) {
            playerManager.audioLanguage = language;
        }
        String id = playerManager.currentItemId;
        // The preferred track is applied at most once per item, since preferredItemId records
        // success, and never after a fallback stage above 0 for the same item, so this handler
        // does not replace an override chosen by c.
        if (id != null && !Intrinsics.areEqual(playerManager.preferredItemId, id)) {
            if (Intrinsics.areEqual(playerManager.trackedItemId, id)) {
                if (playerManager.fallbackStage > 0) {
                    return;
                }
            }
            // Unlike the fallback stages, this call passes an empty codec set and false as the
            // last argument.
            e1_2 trackSelectionOverride = PlayerManager.selectAudioTrack(tracks, true, playerManager.getPreferredLanguage(), (Integer)null, SetsKt.emptySet(), false);
            if (trackSelectionOverride != null) {
                boolean bl = playerManager.applyOverride(trackSelectionOverride, "preferred:tracksChanged");
                if (bl) {
                    playerManager.preferredItemId = id;
                }
            }
        }
    }

    @Override
    public final void w(int state) {
        // Only state 4 is handled, and only when k() on the player returns false.
        if (state == 4) {
            c0_2 exoPlayerImpl = player;
            if (!exoPlayerImpl.k()) {
                PlayerManager playerManager = this.playerManager;
                String id = playerManager.currentItemId;
                String serverId = playerManager.currentServerId;
                ExoPlayer player = playerManager.getPlayer();
                // The value from Z() is multiplied by 10000, so 90000 becomes 900000000; with no
                // player it is 0.
                long positionTicks = (player != null ? ((c0_2) player).Z() : 0L) * 10000L;
                if (id != null && serverId != null) {
                    kotlinx.coroutines.CoroutineScope scope = ViewModelKt.getViewModelScope(playerManager);
                    BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new ProgressSaveCoroutine(serverId, id, positionTicks, playerManager, null));
                    // The return keeps restart(true) from running after a save is launched;
                    // restart happens only when id or serverId is missing.
                    return;
                }
                playerManager.restart(true);
            }
        }
    }
}
