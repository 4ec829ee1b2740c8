package app

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Starts the backend stand-in once per run and points backend.url at it. */
object TestBackend {
    val url: String by lazy {
        val server = BackendServer.start(0)
        "http://127.0.0.1:${server.address.port}/".also { System.setProperty("backend.url", it) }
    }
}

/** Runs the main looper, 100 ms of its clock a step, until [done] or [ms] of real time pass. */
fun settle(ms: Long = 3000, done: () -> Boolean = { false }): Boolean {
    val end = System.currentTimeMillis() + ms
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        if (done()) return true
        Thread.sleep(10)
    }
    return false
}

/** The texts of every text view below [view], buttons included. */
fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The first text view below [view] whose text or hint is [label]. */
fun find(view: View, label: String): TextView? = when {
    view is TextView && (view.text.toString() == label || view.hint?.toString() == label) -> view
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), label) }
    else -> null
}

fun click(view: View, label: String) = find(view, label)!!.performClick()
