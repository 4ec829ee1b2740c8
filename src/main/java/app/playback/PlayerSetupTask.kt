/*
 * Prepares the player manager for a new item and, if the manager has no player yet, builds one.
 * invoke first reads the r preference. When it is true and the frame rate is positive, it requests
 * that frame rate and waits 500 ms, recording the choice in activity.refreshMatching for
 * RefreshRateMatcher. It then copies the item details into the manager's states, clears seek,
 * retry and error state, and finds the start index in mediaItems. Only when getPlayer() is null
 * does it read two preference values, build the player with its items, attach two listeners and
 * publish it through playerFlow.
 */
package app.playback

import android.app.Application
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.callbacks.PlayerCallbacks
import app.preferences.AppPreferences
import app.search.DecoderEventHandler
import app.search.MediaItem
import app.search.PlaybackEventListener
import app.search.PrefsReadJob
import com.example.jellyclient2025.api.CastCrew
import com.example.jellyclient2025.ui.screens.VideoPlayerActivity
import com.google.common.collect.ImmutableList
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.util.Collections

internal class PlayerSetupTask(

    private val  activity: VideoPlayerActivity,
    private val  frameRate: Float,
    private val  mediaUrl:String,
    private  val itemId: String,
    private val mediaTitle:String,
    private val description:String,
    private val selectedId: String,
    private val accessToken:String,
    private val resumePosition:Long,
    private val mediaItems: List<MediaItem>,
    private val seriesName: String?,
    private val castCrew: CastCrew?,
    private val subtitleLanguage:String,
    private val resumeTicks:Long,
    private val genres:String?,
    private val overviewText:String,
    private val mediaSourceId:String,
    private val people: List<Any>?

) {


    suspend operator fun invoke() {

       val frameRateRaw = frameRate

        // Apply frame rate first, before the player is set up
        val matchRefreshRate = activity.prefs.r.firstOrNull() == true && frameRateRaw > 0
        // RefreshRateMatcher skips its own switch when this flag is true, so setup and the matcher
        // never both switch for the same setup.
        activity.refreshMatching = matchRefreshRate
        if (matchRefreshRate) {
            VideoPlayerActivity.applyFrameRate(activity, frameRateRaw)
            delay(500)
        }

        with(activity.playerManager()) {
            itemIdState.value = itemId
            titleState.value = mediaTitle
            descriptionState.value = description
            accessToken = this@PlayerSetupTask.accessToken
            castCrewState.value = castCrew
            mediaSourceIdState.value = mediaSourceId
            peopleState.value = people
            seriesNameState.value = seriesName
            subtitleLanguageState.value = subtitleLanguage
            resumeTicksState.value = resumeTicks
            genresState.value = genres
            overviewState.value = overviewText
            // Rates at or below 0.1 are stored as 0, e.g. 0.05 becomes 0 while 23.976 is kept;
            // RefreshRateMatcher only acts on a value above 0.
            val frameRateValue = if (frameRate > 0.1f) frameRate else 0f
            frameRateState.value = frameRateValue

            // Seek, finished, retry and error state left from a previous item is cleared before
            // the start index and player are worked out, so none of it carries over.
            setPendingSeek(null)
            setFinished(false)

            pendingRetry = null
            pendingError = null
            retryCount = 0
            pendingCallback = null
            resetPlayback()

            // Start index: match by key, then by item id, then by URL without its query
            var currentId = this@PlayerSetupTask.selectedId
            // Example: with no key or itemId match, an item url of video.m3u8?t=1 matches a
            // mediaUrl of video.m3u8?t=2, since both are cut at the first '?'. Empty mediaItems,
            // or no match at all, gives -1 and an empty mediaItemsState.
            var initialIndex =
                if (mediaItems.isEmpty()) {
                    mediaItemsState.value = emptyList()
                    -1
                } else {
                        val itemsIndex = mediaItems.indexOfFirst { it.key == this@PlayerSetupTask.selectedId }
                        .takeIf { it != -1 }?: mediaItems.indexOfFirst { it.itemId == itemId }
                        .takeIf { it != -1 }?: mediaItems.indexOfFirst { item ->
                            item.url.substringBefore("?") == mediaUrl.substringBefore("?")
                        }

                    if (itemsIndex != -1) {
                        // On a match the item's key replaces currentId, even when the match came
                        // from itemId or URL.
                        currentId = mediaItems[itemsIndex].key
                        mediaItemsState.value = mediaItems
                    } else {
                        mediaItemsState.value = emptyList()
                    }
                    itemsIndex
                }

            // Inside with, this assigns the manager's selectedId, not this task's read-only value;
            // later reads of selectedId in this block get the manager's.
            selectedId = currentId

            // An existing player is kept as it is; only the states above change and everything
            // below is skipped.
            if (getPlayer() == null) {
                // A nonzero resumePosition already held by the manager wins over the one passed
                // in, e.g. manager 90000 and task 0 keeps 90000.
                if (this.resumePosition == 0L) this.resumePosition = this@PlayerSetupTask.resumePosition

                val dataSourceFactory = t0.l_2(
                    getApplication<Application>(),
                  f5.m_2(0).apply {
                        n = "JellyClient2025/1.0"
                        l = true
                    },
                )
                    val audioAttributes = a5.h(3, 3)

                    val prefs = AppPreferences(getApplication<Application>())
                    // runBlocking holds the current thread until each preference read finishes; a
                    // result that is not a Boolean makes the cast throw ClassCastException.
                    val passthrough = runBlocking { PrefsReadJob(2, prefs).run() as Boolean }
                    val preferStereo = runBlocking { PrefsReadJob(1, prefs).run() as Boolean }

                    val backgroundThreadPriority = if (passthrough) 1 else 2

                val decoderSelector = PlayerCallbacks(12, this)
                val renderersFactory = d5.v_2(getApplication<Application>())
                renderersFactory.e = decoderSelector
                renderersFactory.b = true
                renderersFactory.a = backgroundThreadPriority

                    val audioLanguage = getPreferredLanguage()

                    val trackSelector = u5.r_2(getApplication<Application>())
                    val parametersBuilder = u5.j_2(trackSelector.f())
                    if (!passthrough) {
                        parametersBuilder.n = 6
                    } else {
                        parametersBuilder.n = Int.MAX_VALUE
                    }
                    if (audioLanguage == null) {
                        parametersBuilder.m()
                    } else {
                        parametersBuilder.m(audioLanguage)
                    }
                    parametersBuilder.p = ImmutableList.copyOf(
                        arrayOf(
                            "audio/eac3", "audio/ac3", "audio/mp4a-latm", "audio/opus", "audio/flac",
                            "audio/vnd.dts", "audio/vnd.dts.hd", "audio/true-hd"
                        )
                    )
                    trackSelector.j(u5.k(parametersBuilder))

                val map = hashMapOf(i5.k.c.a to 144179200)
                // The literals here are the same 500, 1500, 5000 and 15000 passed to the
                // constructor below, each named beside the value it is listed against; a changed
                // buffer value has to change in both places.
                h5.g_2.a(500, 0, "bufferForPlaybackMs", "0")
                h5.g_2.a(1500, 0, "bufferForPlaybackAfterRebufferMs", "0")
                h5.g_2.a(5000, 500, "minBufferMs", "bufferForPlaybackMs")
                h5.g_2.a(5000, 1500, "minBufferMs", "bufferForPlaybackAfterRebufferMs")
                h5.g_2.a(15000, 5000, "maxBufferMs", "minBufferMs")
                val loadControl = h5.g_2(
                    v5.e_2(),
                    5000,
                    5000,
                    15000,
                    15000,
                    500,
                    500,
                    1500,
                    1500,
                    true,
                    map
                )

                val playerBuilder = h5.m_2(getApplication<Application>(), renderersFactory)
                playerBuilder.e = b5.e_2(2, trackSelector)
                playerBuilder.j = audioAttributes
                playerBuilder.k = true
                playerBuilder.n = true
                playerBuilder.f = b5.e_2(1, loadControl)
                playerBuilder.l = 2
                playerBuilder.m = true
                playerBuilder.u = 30_000L
                playerBuilder.t = 30_000L
                val mediaSourceFactory = r5.p_2(
                    dataSourceFactory,  z5.l_2()
                )
                playerBuilder.d = b5.e_2(3, mediaSourceFactory)
                playerBuilder.p = if (preferStereo) 2 else 0
                playerBuilder.E = true
                val exoPlayer = h5.c0_2(playerBuilder)


                // mediaItems() is the manager's method, not this task's list; the list path needs
                // it non-empty and a start index found above, otherwise one item is built from
                // mediaUrl.
                if (mediaItems().isNotEmpty() && initialIndex != -1) {

                    val mediaItemsList = mediaItems().map { i ->

                        val clippingBuilder = a5.z_2()
                        val liveBuilder = a5.c0_2()
                        val uri = if (i.url == null) null else Uri.parse(i.url)
                        val metadataBuilder = a5.j0_2()
                        metadataBuilder.a = i.itemId
                        metadataBuilder.e = i.extra
                        val metadata = a5.k0_2(metadataBuilder)
                        // m3u8 is looked for anywhere in the URL, query included and case ignored:
                        // show.M3U8?x=1 gets application/x-mpegURL, show.mkv gets video/x-unknown.
                        val correctType = if (i.url.contains("m3u8", ignoreCase = true)) {
                            "application/x-mpegURL"
                        } else {
                            "video/x-unknown"
                        }
                        val localConfiguration = if (uri != null) {
                            a5.e0_2(uri, correctType, null, Collections.emptyList(), ImmutableList.of(), -9223372036854775807L)
                        } else {
                            null
                        }

                        // Each item's key is passed first, the same field the start index was
                        // matched on first.
                        a5.h0_2(i.key, a5.b0_2(clippingBuilder), localConfiguration, a5.d0_2(liveBuilder), metadata, a5.f0_2.a)

                    }
                    exoPlayer.H(mediaItemsList)
                    exoPlayer.A(
                        initialIndex,
                        /* positionMs= */ this.resumePosition,
                        false
                    )
                } else {

                    val clippingBuilder = a5.z_2()
                    val liveBuilder = a5.c0_2()
                    val uri = Uri.parse(mediaUrl)
                    val mimeType =
                        if (mediaUrl.contains("m3u8", ignoreCase = true)) "application/x-mpegURL" else "video/x-unknown"
                    val localConfiguration = if (uri != null) {
                        a5.e0_2(uri, mimeType, null, Collections.emptyList(), ImmutableList.of(), -9223372036854775807L)
                    } else {
                        null
                    }

                    // selectedId here is the manager's, set above to currentId; metadata is the
                    // shared a5.k0_2.B instead of per-item values.
                    val singleMediaItem = a5.h0_2(
                        selectedId,
                        a5.b0_2(clippingBuilder),
                        localConfiguration,
                        a5.d0_2(liveBuilder),
                        a5.k0_2.B,
                        a5.f0_2.a
                    )

                    exoPlayer.H(ImmutableList.of(singleMediaItem))
                    exoPlayer.A(0, /* positionMs= */ this.resumePosition, false)

                }

                exoPlayer.p0(playWhenReady)
                exoPlayer.k0()
                val analyticsListener = DecoderEventHandler(this, exoPlayer)
                exoPlayer.B.o.a(analyticsListener)
                val listener = PlaybackEventListener(this, exoPlayer, frameRateValue, trackSelector)
                exoPlayer.v.a(listener)
                // playerFlow is set only after the items, calls and listeners above, so anything
                // reading it gets a player that already has its items and listeners.
                playerFlow.value = exoPlayer

                // Ids starting with trailer_ skip this, e.g. trailer_42 skips while 42 runs
                // videoSelectorFlow after 2 s; the launch runs in viewModelScope, so it continues
                // after invoke returns and is cancelled with that scope.
                if (!selectedId.startsWith("trailer_")) {

                    viewModelScope.launch {
                        delay(timeMillis = 2_000)
                        videoSelectorFlow()
                    }
                }
            }
        }
    }
}
