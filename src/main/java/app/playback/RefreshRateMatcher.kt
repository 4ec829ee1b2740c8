/*
 * Switches the display after setup when PlayerSetupTask did not: it calls p0(false), requests the
 * stored frame rate, polls the display every 100 ms for at most 4 s until within 0.1 of that rate,
 * waits 600 ms, then ends with p0(true).
 */
package app.playback

import android.os.Build
import androidx.media3.exoplayer.ExoPlayer
import com.example.jellyclient2025.ui.screens.VideoPlayerActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.firstOrNull
import kotlin.math.abs

internal class RefreshRateMatcher(
    private val activity: VideoPlayerActivity,
    private  val player: ExoPlayer
){
    suspend operator fun invoke() {
        val frameRateState = activity.playerManager().frameRateState.value
        // Runs only when setup did not switch, the frame rate is above 0 and r is true; an empty r
        // flow counts as false.
        if (!activity.refreshMatching && frameRateState > 0 && activity.prefs.r.firstOrNull() == true) {
    activity.playerManager().onRefreshRateSwitch()
    player.p0(false)

    VideoPlayerActivity.applyFrameRate(activity, activity.playerManager().frameRateState.value)
    val timeoutMs = 4000L // Maximum wait time
    val startTime = System.currentTimeMillis()

    var stabilized = false
    // Example: target 23.976 against 24.0 differs by 0.024 and ends the loop; against 60.0 it
    // never matches and stops after 4000 ms anyway.
    while (!stabilized && System.currentTimeMillis() - startTime < timeoutMs) {
        // 1. Get current refresh rate
        val currentRate = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.display?.refreshRate ?: 0f
        } else {
            @Suppress("DEPRECATION")
            activity.window.windowManager.defaultDisplay.refreshRate
        }

        // 2. Check if rate is close to the target frame rate with some tolerance
        val isClose = abs(currentRate - activity.playerManager().frameRateState.value) < 0.1f


        if (isClose) {
            stabilized= true
        }else{
            delay(100)
        }


    }
    // Let the display settle before resuming
    delay(600)

            val parametersBuilder = u5.j_2(player.e0() as u5.k)
            player.r0(u5.k(parametersBuilder))
            val position = player.U()
            (player as a5.j_2).B(5, position)

            player.p0(true)
}

}
}
