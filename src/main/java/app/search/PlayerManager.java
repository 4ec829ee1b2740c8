package app.search;

import a5.e1_2;
import a5.i1_2;
import a5.j1_2;
import a5.q0_2;
import a5.w_2;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.media3.exoplayer.ExoPlayer;

import app.playback.PlaybackReporter;
import app.preferences.AppPreferences;

import com.example.jellyclient2025.api.CastCrew;
import com.example.jellyclient2025.api.PlaybackStartRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Holds the player of the player screen, the item that plays and the per-item recovery state.
 */
public final class PlayerManager extends ViewModel {
    private static final String TAG = "PlayerManager";

    private final Application application;
    private final AppPreferences prefs;

    public final MutableStateFlow<String> itemIdState = StateFlowKt.MutableStateFlow("");
    public final MutableStateFlow<String> titleState = StateFlowKt.MutableStateFlow("");
    public final MutableStateFlow<String> descriptionState = StateFlowKt.MutableStateFlow("");
    public final MutableStateFlow<CastCrew> castCrewState = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow<String> mediaSourceIdState = StateFlowKt.MutableStateFlow("");
    public final MutableStateFlow<List<Object>> peopleState = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow<String> seriesNameState = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow<String> subtitleLanguageState = StateFlowKt.MutableStateFlow("");
    public final MutableStateFlow<Long> resumeTicksState = StateFlowKt.MutableStateFlow(0L);
    public final MutableStateFlow<String> genresState = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow<String> overviewState = StateFlowKt.MutableStateFlow("");
    public final MutableStateFlow<Float> frameRateState = StateFlowKt.MutableStateFlow(0f);
    public final MutableStateFlow<List<MediaItem>> mediaItemsState = StateFlowKt.MutableStateFlow(Collections.emptyList());
    public final MutableStateFlow<ExoPlayer> playerFlow = StateFlowKt.MutableStateFlow(null);

    // What the player screen shows.
    public final MutableStateFlow<String> currentTitle = StateFlowKt.MutableStateFlow("");
    public final MutableStateFlow<String> currentSubtitle = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow<String> errorState = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow<String> statusState = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow<Boolean> finishedState = StateFlowKt.MutableStateFlow(false);
    public final c1.k1_2 speedControl = new c1.k1_2(0f);

    public String accessToken;
    public String selectedId = "";
    public long resumePosition;
    public boolean playWhenReady = true;
    public Long pendingSeek;
    public Object pendingRetry;
    public Object pendingError;
    public Object pendingCallback;
    public int retryCount;
    public q0_2 lastError;

    public String currentItemId;
    public String currentServerId;
    public String audioLanguage;
    // Per-item recovery state: the item whose decoder fell back, the item and stage of the audio
    // fallback, and the item whose preferred audio track is applied.
    public String fallbackItemId;
    public String trackedItemId;
    public int fallbackStage;
    public String preferredItemId;

    public PlayerManager(Application application) {
        this.application = application;
        this.prefs = new AppPreferences(application);
    }

    @SuppressWarnings("unchecked")
    public <T extends Application> T getApplication() {
        return (T) application;
    }

    public ExoPlayer getPlayer() {
        return playerFlow.getValue();
    }

    public List<MediaItem> mediaItems() {
        return mediaItemsState.getValue();
    }

    /** The queue of the player: the media items, or the single item that plays. */
    public List<QueueItem> getQueue() {
        List<QueueItem> queue = new ArrayList<>();
        for (MediaItem item : mediaItems()) {
            queue.add(new QueueItem(item.getKey(), item.getTitle(), item.getExtra()));
        }
        if (queue.isEmpty()) {
            queue.add(new QueueItem(selectedId, titleState.getValue(), null));
        }
        return queue;
    }

    public String getPreferredLanguage() {
        return audioLanguage != null ? audioLanguage : prefs.getLanguage().getValue();
    }

    public static void recordError(PlayerManager manager, q0_2 error) {
        manager.lastError = error;
        Log.e(TAG, "Wiedergabefehler " + error.a() + ": " + error.getMessage());
    }

    public void setError(String message) {
        errorState.setValue(message);
    }

    public void clearState() {
        errorState.setValue(null);
        statusState.setValue(null);
    }

    public void setFinished(boolean finished) {
        finishedState.setValue(finished);
    }

    public void setPendingSeek(Long positionMs) {
        pendingSeek = positionMs;
    }

    public void resetPlayback() {
        fallbackItemId = null;
        trackedItemId = null;
        fallbackStage = 0;
        preferredItemId = null;
        clearState();
    }

    /** Seeks to the start and pauses; finished ends the player screen. */
    public void restart(boolean finished) {
        ExoPlayer player = getPlayer();
        if (player != null) {
            ((a5.j_2) player).B(5, 0L);
            player.p0(false);
        }
        setFinished(finished);
    }

    public void prepareSpeedChange() {
        Log.i(TAG, "Seitenverh\u00e4ltnis \u00e4ndert sich von " + speedControl.g());
    }

    public void onRefreshRateSwitch() {
        statusState.setValue("Bildwiederholrate wird angepasst\u2026");
    }

    /** Reports the start of playback to the server. */
    public void videoSelectorFlow() {
        PlaybackReporter reporter = new PlaybackReporter(new PlaybackStartRequest(
                itemIdState.getValue(), mediaSourceIdState.getValue(), resumeTicksState.getValue(), currentServerId));
        CoroutineExceptionHandler onError = CoroutineExceptionHandlerKt.CoroutineExceptionHandler((context, e) -> {
            Log.e(TAG, "Start nicht gemeldet: " + e.getMessage());
            return Unit.INSTANCE;
        });
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), onError, CoroutineStart.DEFAULT, (scope, continuation) -> reporter.invoke((Continuation) continuation));
    }

    /**
     * Picks a supported audio track whose MIME type is not excluded and that has at most
     * maxChannels channels: the preferred language first, then, with surround, more channels.
     * With excludeSelected the selected track is skipped. Null when none fits.
     */
    public static e1_2 selectAudioTrack(j1_2 tracks, boolean surround, String language, Integer maxChannels, Set excludedMimes, boolean excludeSelected) {
        e1_2 best = null;
        int bestScore = -1;
        for (Object element : tracks.a) {
            i1_2 group = (i1_2) element;
            if (group.b.c != 1) {
                continue;
            }
            for (int i = 0; i < group.a; i++) {
                w_2 format = group.a(i);
                if (!group.isTrackSupported(i) || excludedMimes.contains(format.n) || (excludeSelected && group.e[i])
                        || (maxChannels != null && format.channelCount > maxChannels)) {
                    continue;
                }
                int score = (language != null && language.equals(format.d) ? 1000 : 0) + (surround ? format.channelCount : 0);
                if (score > bestScore) {
                    bestScore = score;
                    best = new e1_2(group.b, i);
                }
            }
        }
        return best;
    }

    /** Sets the override on the player's track parameters; false when nothing changes. */
    public boolean applyOverride(e1_2 override, String reason) {
        ExoPlayer player = getPlayer();
        if (player == null) {
            return false;
        }
        u5.k parameters = (u5.k) player.e0();
        if (override.equals(parameters.overrides.get(override.a))) {
            return false;
        }
        u5.j_2 builder = new u5.j_2(parameters);
        builder.overrides.put(override.a, override);
        player.r0(new u5.k(builder));
        Log.i(TAG, "Audiospur " + override.b + " (" + reason + ")");
        return true;
    }

    /** The selected format of the first video group, or null. */
    public static w_2 getVideoFormat(j1_2 tracks) {
        for (Object element : tracks.a) {
            i1_2 group = (i1_2) element;
            if (group.b.c == 2) {
                for (int i = 0; i < group.a; i++) {
                    if (group.e[i]) {
                        return group.a(i);
                    }
                }
                return null;
            }
        }
        return null;
    }
}
