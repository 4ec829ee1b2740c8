/*
 * Drives VideoPlayerActivity with the intent MainActivity would send: item id, url, title, start
 * position, frame rate and queue. The test then plays the device's part by calling the player
 * listener's callbacks and by setting fields on the player directly. play() clears BackendServer's
 * report log and, unless serverId is null, saves a login so reports carry that server id. Each
 * play() replaces controller, so destroy acts on the latest activity. The tests cover start
 * position and reports, start-index fallbacks, audio and decoder error recovery, queue advance,
 * end of playback, track choice and refresh-rate switching.
 */
package app

import a5.e1_2
import a5.g1_2
import a5.i1_2
import a5.j1_2
import a5.n1_2
import a5.q0_2
import a5.w_2
import android.content.Intent
import android.view.Display
import app.playback.RefreshRateMatcher
import app.preferences.AppPreferences
import app.search.MediaItem
import app.search.PlaybackEventListener
import backend.BackendServer
import com.example.jellyclient2025.api.LoginResult
import com.example.jellyclient2025.ui.screens.VideoPlayerActivity
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDisplay
import org.robolectric.shadows.ShadowDisplayManager

/** The player screen as MainActivity opens it, with the device's part played by the test. */
@RunWith(RobolectricTestRunner::class)
class PlayerTest {
    /**
     * Reading the url starts TestBackend before any activity is built.
     */
    private val url = TestBackend.url
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Item b has no subtitle, and its url differs only in the t query from the one the
     * url-fallback test passes.
     */
    private val queue = listOf(
        MediaItem("a", "m1", "http://h/m1.mp4?t=1", "Eins", "Teil 1"),
        MediaItem("b", "m2", "http://h/m2.mp4?t=1", "Zwei", null),
    )
    /**
     * One audio group: German E-AC-3 and AC-3 with 6 channels each, then English AAC-LATM with 2;
     * the last argument is the pixel ratio.
     */
    private val audio = g1_2(1, w_2("audio/eac3", "de", 6, 1f), w_2("audio/ac3", "de", 6, 1f), w_2("audio/mp4a-latm", "en", 2, 1f))
    /**
     * All three formats are supported and only the first is selected, the state the audio error
     * test starts from.
     */
    private val audioTracks = i1_2(audio, booleanArrayOf(true, true, true), booleanArrayOf(true, false, false))
    private lateinit var controller: ActivityController<VideoPlayerActivity>

    private fun play(
        itemId: String, mediaUrl: String = "", items: List<MediaItem> = queue, position: Long = 0,
        frameRate: Float = 0f, serverId: String? = "srv1",
    ): VideoPlayerActivity {
        BackendServer.reports.clear()
        if (serverId != null) AppPreferences(app).saveLogin(LoginResult("t", 1, "anna", serverId))
        val intent = Intent(app, VideoPlayerActivity::class.java).putExtra("itemId", itemId).putExtra("url", mediaUrl)
            .putExtra("title", "T").putExtra("position", position).putExtra("frameRate", frameRate).putExtra("queue", ArrayList(items))
        controller = Robolectric.buildActivity(VideoPlayerActivity::class.java, intent).setup()
        val activity = controller.get()
        // play() returns only after the player exists and knows its current item; without that
        // within three seconds the test fails.
        assertTrue(settle { activity.playerManager().getPlayer() != null && activity.playerManager().currentItemId != null })
        return activity
    }

    /**
     * The cast throws if the manager holds a player of another type.
     */
    private val VideoPlayerActivity.player get() = playerManager().getPlayer() as h5.c0_2
    /**
     * The one PlaybackEventListener in player.v; single() throws on none or several, so the test
     * fails if the activity adds it twice.
     */
    private val VideoPlayerActivity.events get() = player.v.filterIsInstance<PlaybackEventListener>().single()

    /**
     * Polls for a line that begins with line, so trailing fields need not be spelled out.
     */
    private fun reported(line: String) = settle { BackendServer.reports.any { it.startsWith(line) } }

    @Test
    fun startsAtTheSelectedItemAndReportsTheStartButNotForTrailers() {
        // Item b at 5000 ms: the queue must play from index 1 at 5000 ms with playWhenReady set,
        // and the start report must name b.
        val activity = play("b", position = 5000)
        val player = activity.player
        assertEquals(listOf("a", "b"), player.playlist.map { it.a })
        assertEquals(1, player.index)
        assertEquals(5000, player.position)
        assertTrue(player.playWhenReady)
        assertEquals("Zwei", activity.playerManager().currentTitle.value)
        assertTrue(reported("report start itemId=b"))
        // Reading player again must give the same instance, prepared once, so setup builds and
        // prepares only one player.
        assertSame(player, activity.player)
        assertEquals(1, player.prepareCount)
        // Ids starting with trailer_ must send no report; the 1.5 s wait gives a report time to
        // arrive before the check.
        play("trailer_1", "http://h/t.mp4", emptyList())
        settle(1500)
        assertTrue(BackendServer.reports.none { it.contains("trailer_1") })
        // A start report that the backend doesn't take is no crash.
        val thread = Thread.currentThread()
        val handler = thread.uncaughtExceptionHandler
        val crashes = ArrayList<Throwable>()
        // Exceptions reaching this thread's handler are collected in crashes, and the finally puts
        // the old handler back even if play throws.
        thread.setUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            // With the server down the start report for c can't connect; 2.5 s of looper time lets
            // that failure run its course.
            TestBackend.stopped { play("c", "http://h/c.mp4", emptyList()).also { settle(2500) } }
        } finally {
            thread.uncaughtExceptionHandler = handler
        }
        assertEquals(emptyList<Throwable>(), crashes)
    }

    @Test
    fun startIndexFallsBackToItemIdThenUrlAndDropsAnUnmatchedList() {
        // No queue entry has id m2, but the second plays media m2, so the start index falls back
        // to it and b is selected.
        val byItemId = play("m2")
        assertEquals(1, byItemId.player.index)
        assertEquals("b", byItemId.playerManager().selectedId)
        // Neither id matches, so the url picks index 1 even though its t query differs.
        assertEquals(1, play("x", "http://h/m2.mp4?t=9").player.index)
        // Nothing matches, so the queue is dropped and a single item x plays; an .m3u8 url gets
        // the mime type application/x-mpegURL.
        val single = play("x", "http://h/other.m3u8")
        assertEquals(emptyList<MediaItem>(), single.playerManager().mediaItems())
        assertEquals(listOf("x"), single.player.playlist.map { it.a })
        assertEquals("application/x-mpegURL", single.player.playlist[0].b.b)
    }

    @Test
    fun audioErrorsTrySurroundThenStereoThenShowTheMessage() {
        val activity = play("a")
        val player = activity.player
        // The tracks are set before the error so the recovery has an audio group to work on.
        player.tracks = j1_2(listOf(audioTracks))
        val error = q0_2("audio", null, 5001, 0)
        // First audio init error with surround selected: the override moves to track 1, the other
        // surround format, and the player is prepared again.
        activity.events.c(error)
        assertEquals(e1_2(audio, 1), (player.e0() as u5.k).overrides[audio])
        assertEquals(2, player.prepareCount)
        // A write error moves the override on to track 2, the stereo format.
        activity.events.c(q0_2("audio", null, 5002, 0))
        assertEquals(e1_2(audio, 2), (player.e0() as u5.k).overrides[audio])
        // With all three formats tried, the next error leaves the prepare count at 3 and sets a
        // message beginning "Keine abspielbare Audiospur".
        activity.events.c(error)
        assertEquals(3, player.prepareCount)
        assertTrue(activity.playerManager().errorState.value!!.startsWith("Keine abspielbare Audiospur"))
        // The controls list the audio tracks; one applies its track.
        click(activity.window.decorView, "Pause")
        assertFalse(player.playWhenReady)
        // Track labels read language, mime type and channel count, e.g. "en audio/mp4a-latm 2ch".
        assertTrue(find(activity.window.decorView, "en audio/mp4a-latm 2ch") != null)
        player.position = 60_000
        // Choosing a track sets override index 0 and must keep the 60 000 ms position.
        click(activity.window.decorView, "de audio/eac3 6ch")
        assertEquals(e1_2(audio, 0), (player.e0() as u5.k).overrides[audio])
        assertEquals(60_000, player.position)
        // Closing the screen stops the player.
        click(activity.window.decorView, "Schlie\u00dfen")
        controller.destroy()
        // The test expects closing and destroy to leave the player in state 1.
        assertEquals(1, player.state)
    }

    @Test
    fun decoderErrorsRestartOncePerItemWithSoftwareDecoders() {
        val activity = play("a")
        val player = activity.player
        assertEquals("OMX.vendor.video.decoder.hw", player.decoder)
        player.position = 42_000
        // A decoder init error (4001) must restart once at the same 42 000 ms position, switching
        // from the hardware decoder to c2.android.avc.decoder.
        activity.events.c(q0_2("decoder", null, 4001, 0))
        settle(500)
        assertEquals(2, player.prepareCount)
        assertEquals(42_000, player.position)
        assertEquals("c2.android.avc.decoder", player.decoder)
        // A second decoder error (4003) on the same item causes no further prepare.
        activity.events.c(q0_2("decoder", null, 4003, 0))
        assertEquals(2, player.prepareCount)
        player.seekToNextMediaItem()
        // After moving to the next item a new 4001 restarts again, so the once-only rule holds per
        // item.
        activity.events.c(q0_2("decoder", null, 4001, 0))
        assertEquals(3, player.prepareCount)
    }

    @Test
    fun nextItemSyncsThePreviousOneAndTakesItsTitle() {
        val activity = play("a")
        assertEquals("Teil 1", activity.playerManager().currentSubtitle.value)
        // Weiter moves to item b: title Zwei, no subtitle, and a stopped report for a with server
        // srv1.
        click(activity.window.decorView, "Weiter")
        assertEquals("Zwei", activity.playerManager().currentTitle.value)
        assertNull(activity.playerManager().currentSubtitle.value)
        assertTrue(reported("report stopped itemId=a serverId=srv1"))
    }

    @Test
    fun endOfPlaybackSavesProgressOrRestarts() {
        val saved = play("a")
        saved.player.position = 90_000
        // End state 4 at 90 000 ms must report 900 000 000 ticks, 10 000 ticks per millisecond,
        // and then finish the screen.
        saved.events.w(4)
        assertTrue(reported("report progress itemId=a positionTicks=900000000 serverId=srv1"))
        assertTrue(settle { saved.isFinishing })
        AppPreferences(app).clearLogin()
        // Without a stored login the end of playback must rewind to 0 and pause instead, and the
        // screen still finishes.
        val restarted = play("a", serverId = null)
        restarted.player.position = 90_000
        restarted.events.w(4)
        assertEquals(0, restarted.player.position)
        assertFalse(restarted.player.playWhenReady)
        assertTrue(settle { restarted.isFinishing })
    }

    @Test
    fun tracksPickThePreferredAudioOnceAndStopOnUnsupportedVideo() {
        val activity = play("a")
        val manager = activity.playerManager()
        val video = g1_2(2, w_2("video/avc", "en", 0, 1.33f))
        val tracks = j1_2(listOf(i1_2(video, booleanArrayOf(true), booleanArrayOf(true)), audioTracks))
        // The first tracks event must pick the English stereo track, index 2, and record en as
        // audioLanguage and a as preferredItemId.
        activity.events.o(tracks)
        assertEquals("en", manager.audioLanguage)
        assertEquals(e1_2(audio, 2), (activity.player.e0() as u5.k).overrides[audio])
        assertEquals("a", manager.preferredItemId)
        manager.preferredItemId = "a"
        activity.player.tracks = tracks
        activity.player.k0()
        // After a size event speedControl.g() must equal the 1.33 pixel ratio of the video format.
        activity.events.a(n1_2(1920, 1080))
        assertEquals(1.33f, manager.speedControl.g())
        // A video group whose only track is unsupported must give error code 4001 and player state
        // 1.
        activity.events.o(j1_2(listOf(i1_2(video, booleanArrayOf(false), booleanArrayOf(true)))))
        assertEquals(4001, manager.lastError.j)
        assertEquals(1, activity.player.state)
    }

    @Test
    fun refreshRateIsSwitchedBeforeSetupOrByTheMatcher() {
        AppPreferences(app).setRefreshRateMatching(true)
        val size = ShadowDisplay.getDefaultDisplay().mode
        // Mode 6 is 50 Hz at the current resolution and mode 5 is 50 Hz at 3840x2160; with
        // matching on, the window must ask for mode 6 before playback starts.
        ShadowDisplayManager.setSupportedModes(
            Display.DEFAULT_DISPLAY, Display.Mode(5, 3840, 2160, 50f), Display.Mode(6, size.physicalWidth, size.physicalHeight, 50f),
        )
        val switched = play("a", frameRate = 50f)
        assertEquals(50f, switched.window.attributes.preferredRefreshRate)
        assertEquals(6, switched.window.attributes.preferredDisplayModeId)
        assertTrue(switched.refreshMatching)
        AppPreferences(app).setRefreshRateMatching(false)
        // Matching is off at launch so no switch happens at setup; it is turned on afterwards for
        // RefreshRateMatcher to act on.
        val activity = play("a", frameRate = 50f, position = 7000)
        activity.prefs.setRefreshRateMatching(true)
        val started = System.currentTimeMillis()
        // UNDISPATCHED runs the matcher up to its first suspension at once, so the paused player
        // and the status text can be checked right away.
        val job = MainScope().launch(start = CoroutineStart.UNDISPATCHED) { RefreshRateMatcher(activity, activity.player)() }
        assertFalse(activity.player.playWhenReady)
        assertEquals("Bildwiederholrate wird angepasst\u2026", activity.playerManager().statusState.value)
        assertTrue(settle(6000) { job.isCompleted })
        // The matcher must wait at least 4 s for the switch, then resume playback at the saved
        // 7000 ms.
        assertTrue(System.currentTimeMillis() - started >= 4000)
        assertTrue(activity.player.playWhenReady)
        assertEquals(7000, activity.player.position)
        // Once the display already runs at 50 Hz, the matcher must finish within 2 s.
        shadowOf(activity.display).setRefreshRate(50f)
        val quick = MainScope().launch(start = CoroutineStart.UNDISPATCHED) { RefreshRateMatcher(activity, activity.player)() }
        assertTrue(settle(2000) { quick.isCompleted })
    }
}
