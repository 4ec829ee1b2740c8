/*
 * Shared helpers for the Robolectric tests. TestBackend starts BackendServer on first access and
 * publishes its address as backend.url. settle runs the main looper until a condition holds or
 * time runs out, and await and the tests' polling are built on it. texts, find and click search
 * the view tree by shown text or hint.
 */
package app

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import org.robolectric.Shadows.shadowOf
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertTrue
import java.time.Duration

/** Starts the backend stand-in once per run and points backend.url at it. */
object TestBackend {
    /**
     * Port 0 lets the system pick a free port.
     */
    private var server = BackendServer.start(0)
    /**
     * Fixed at the first port; stopped() restarts on that port so this url stays valid.
     */
    val url = "http://127.0.0.1:${server.address.port}/".also { System.setProperty("backend.url", it) }

    /** Runs [block] while the backend is down. */
    fun <T> stopped(block: () -> T): T {
        val port = server.address.port
        server.stop(0)
        try {
            return block()
        } finally {
            // Runs even when block throws, so later tests find the server up again.
            server = BackendServer.start(port)
        }
    }
}

/** Runs [block] on the main thread's coroutines and returns its result. */
fun <T> await(block: suspend () -> T): T {
    var result: Result<T>? = null
    // Failures are caught into result and rethrown on the test thread by getOrThrow.
    MainScope().launch { result = runCatching { block() } }
    // If block hasn't finished within three seconds, the assertion fails.
    assertTrue(settle { result != null })
    return result!!.getOrThrow()
}

/** Runs the main looper, 100 ms of its clock a step, until [done] or [ms] of real time pass. */
fun settle(ms: Long = 3000, done: () -> Boolean = { false }): Boolean {
    val end = System.currentTimeMillis() + ms
    while (System.currentTimeMillis() < end) {
        // The looper clock moves 100 ms a step while the loop counts real time: with 10 ms sleeps,
        // 3000 ms of real time can run up to about 30 s of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        if (done()) return true
        Thread.sleep(10)
    }
    return false
}

/** The texts of every text view below [view], buttons included. */
fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.ifEmpty { view.hint ?: "" }.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The first text view below [view] whose text or hint is [label]. */
fun find(view: View, label: String): TextView? = when {
    // Hints match too, so empty fields can be found by their placeholder.
    view is TextView && (view.text.toString() == label || view.hint?.toString() == label) -> view
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), label) }
    else -> null
}

/**
 * The !! throws when no view shows label, failing the test.
 */
fun click(view: View, label: String) = find(view, label)!!.performClick()
