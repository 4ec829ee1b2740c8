/*
 * Builds a scrolling column for the player, starts PlayerSetupTask with the intent's extras, and
 * watches PlayerManager. Each player the manager publishes gets its refresh rate matched, and the
 * first true finishedState closes the activity. The column shows the manager's status and error
 * texts and, once a player exists, its controls, whose close listener also finishes the activity.
 * onDestroy cancels both coroutine scopes before the player is let go.
 */
package com.example.jellyclient2025.ui.screens

import android.app.Activity
import android.os.Bundle
import android.view.Display
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.lifecycle.viewModelScope
import app.playback.PlayerCommandLambda
import app.playback.PlayerSetupTask
import app.playback.RefreshRateMatcher
import app.preferences.AppPreferences
import app.search.MediaItem
import app.search.PlayerManager
import c1.o_2
import functions.PlayerListener
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * Plays one item, or a queue, with the player's controls.
 */
class VideoPlayerActivity : Activity() {
    lateinit var prefs: AppPreferences
    var refreshMatching = false
    private lateinit var manager: PlayerManager
    /**
     * MainScope runs on the main thread; everything launched in it is cancelled in onDestroy.
     */
    private val scope = MainScope()

    fun playerManager() = manager

    /** The display that the window shows; before the window is attached, the window manager's. */
    @Suppress("DEPRECATION")
    override fun getDisplay(): Display? = window.decorView.display ?: windowManager.defaultDisplay

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        prefs = AppPreferences(this)
        manager = PlayerManager(application)
        // The server id is copied once, so a later change in the preferences does not reach this
        // player.
        manager.currentServerId = prefs.serverId.value
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        setContentView(ScrollView(this).apply { addView(root) })
        // Missing extras become empty strings, a zero position and an empty queue rather than
        // null.
        val itemId = intent.getStringExtra("itemId").orEmpty()
        val overview = intent.getStringExtra("overview").orEmpty()
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val queue = intent.getSerializableExtra("queue") as? List<MediaItem> ?: emptyList()
        scope.launch {
            PlayerSetupTask(
                this@VideoPlayerActivity, intent.getFloatExtra("frameRate", 0f), intent.getStringExtra("url").orEmpty(),
                itemId, intent.getStringExtra("title").orEmpty(), overview, itemId, prefs.accessToken.value.orEmpty(),
                intent.getLongExtra("position", 0L), queue, null, null, "", 0L, null, overview, itemId, null,
            )()
        }
        // filterNotNull skips the empty state, so matching runs once for each player that the
        // manager publishes.
        scope.launch { manager.playerFlow.filterNotNull().collect { RefreshRateMatcher(this@VideoPlayerActivity, it)() } }
        scope.launch {
            // first suspends until finishedState emits true, e.g. after ProgressSaveCoroutine
            // calls setFinished(true), and then stops collecting.
            manager.finishedState.first { it }
            finish()
        }
        // Inside show, the status and error lines appear only while their values are non-null.
        o_2(root).show { c ->
            c.state(manager.statusState)?.let(c::text)
            c.state(manager.errorState)?.let(c::text)
            val player = c.state(manager.playerFlow) as h5.c0_2?
            if (player != null) {
                val title = c.state(manager.currentTitle)
                PlayerCommandLambda(title, player, player.index, PlayerListener { finish() }, player.position, 0).invoke(c, 0)
            }
        }
    }

    override fun onDestroy() {
        scope.cancel()
        // The manager is built here directly, not through a view model provider, so its
        // viewModelScope is cancelled here as well.
        manager.viewModelScope.cancel()
        (manager.getPlayer() as h5.c0_2?)?.t0()
        super.onDestroy()
    }

    companion object {
        /** Asks for the display mode of the current resolution whose refresh rate is nearest to [rate]. */
        @JvmStatic
        fun applyFrameRate(activity: Activity, rate: Float) {
            val params = activity.window.attributes
            val display = activity.display
            // Only modes with the current physical size are candidates, so the resolution never
            // changes. For example, rate 23.976 against 24, 50 and 60 Hz gives distances 0.024,
            // 26.024 and 36.024, so the 24 Hz mode wins. With no display or no candidate, the mode
            // id stays as it was.
            display?.supportedModes?.filter { it.physicalWidth == display.mode.physicalWidth && it.physicalHeight == display.mode.physicalHeight }
                ?.minByOrNull { abs(it.refreshRate - rate) }?.let { params.preferredDisplayModeId = it.modeId }
            params.preferredRefreshRate = rate
            // Writing the attributes back is what makes the window apply the new mode and rate.
            activity.window.attributes = params
        }
    }
}
