/*
 * Drives MainActivity under Robolectric as a user would: it types into fields that find returns,
 * clicks by text, and waits with settle for the expected text. start can store a login first, open
 * clicks and asserts the result, and played captures the player intent. The tests cover login,
 * every home section with back navigation, genres and search, playback intents with their queues,
 * and the profile switches with logout.
 */
package app

import android.content.Intent
import android.graphics.Rect
import app.preferences.AppPreferences
import app.search.MediaItem
import app.search.PrefsReadJob
import com.example.jellyclient2025.MainActivity
import com.example.jellyclient2025.api.LoginResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app as a user drives it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AppTest {
    private val url = TestBackend.url

    private fun start(loggedIn: Boolean): MainActivity {
        // The login is saved before the activity is built, so MainActivity already sees a token
        // and starts at home.
        if (loggedIn) AppPreferences(org.robolectric.RuntimeEnvironment.getApplication()).saveLogin(LoginResult("t", 7, "anna", "srv1"))
        // setup() takes the activity through create, start and resume, so its views exist when the
        // test reads them.
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * True once settle sees the text among all texts under the decor view.
     */
    private fun MainActivity.shows(text: String) = settle { texts(window.decorView).contains(text) }

    private fun MainActivity.open(label: String, expected: String) {
        click(window.decorView, label)
        assertTrue("$label shows $expected", shows(expected))
    }

    /** Clicks [label] and returns the player intent that the play request starts. */
    private fun MainActivity.played(label: String): Intent {
        click(window.decorView, label)
        // peek leaves the intent queued; nextStartedActivity then removes it, so the next played
        // call sees only newer starts.
        assertTrue(settle { shadowOf(this).peekNextStartedActivity() != null })
        return shadowOf(this).nextStartedActivity
    }

    @Test
    fun loginRefusesAnEmptyFieldThenOpensHome() {
        val app = start(loggedIn = false)
        // Without a stored token, the app opens at login.
        assertEquals("login", app.navController.currentRoute)
        click(app.window.decorView, "Anmelden")
        // Clicking with empty fields shows an error that begins with the failure text and stays on
        // login.
        assertTrue(settle { texts(app.window.decorView).any { it.startsWith("Anmeldung fehlgeschlagen") } })
        assertEquals("login", app.navController.currentRoute)
        find(app.window.decorView, "Benutzer")!!.text = "anna"
        find(app.window.decorView, "Passwort")!!.text = "secret"
        app.open("Anmelden", "Snowfall Express (2020)")
        // After login the back stack holds home alone, so back from home does not return to the
        // login screen.
        assertEquals(listOf("home"), app.navController.backStack)
        assertTrue(settle { texts(app.window.decorView).containsAll(listOf("anna", "Holly Lane Heist (2020)", "Captain Meridian (2021)")) })
    }

    @Test
    fun everySectionShowsItsDataAndBackReturnsHome() {
        val app = start(loggedIn = true)
        assertTrue(settle { texts(app.window.decorView).containsAll(listOf("anna", "Captain Meridian (2021)")) })
        // The last section scrolls into the window once it has focus.
        val last = find(app.window.decorView, "provider/sky")!!
        assertTrue(last.requestFocusFromTouch())
        settle(300)
        val visible = Rect()
        // Fully visible means the visible rect is as tall as the view and ends inside the window.
        assertTrue(last.getGlobalVisibleRect(visible) && visible.height() == last.height && visible.bottom <= app.window.decorView.height)
        val sections = mapOf(
            "news" to "Static Ridge", "news_feed" to "The Evening Ledger (2022)", "movies" to "Hushwater Creek (2023)",
            "series" to "Saltmarsh Harbor", "favorites" to "Morning Dispatch (2024)", "categories" to "Action",
            "search" to "Zur\u00fccksetzen", "profile" to "Abmelden", "christmas" to "Holly Lane Heist (2020)",
            "anime_screen" to "Stormbolt Cadets (2020)", "kids" to "Paper Lantern Spirits (2019)",
            "superhero" to "Captain Meridian (2021)", "magic" to "The Wandmaker Apprentice (2017)",
            "horror" to "Gloamwood Orchard (2018)", "provider/netflix" to "Hushwater Creek (2023)",
            "provider/disneyplus" to "Stormbolt Cadets (2020)", "provider/appletv" to "The Evening Ledger (2022)",
            "provider/amazonvideo" to "Captain Meridian (2021)", "provider/sky" to "The Wandmaker Apprentice (2017)",
        )
        // Each route must open its section and one back must return home, so every section adds
        // exactly one stack entry.
        for ((route, expected) in sections) {
            app.open(route, expected)
            assertEquals(route, app.navController.currentRoute)
            app.onBackPressed()
            assertEquals("home", app.navController.currentRoute)
        }
        // The news lists the newest series first.
        app.open("news", "Static Ridge")
        val shown = texts(app.window.decorView)
        // The index in the text list stands for the position on screen.
        assertTrue(shown.indexOf("Static Ridge") < shown.indexOf("Saltmarsh Harbor"))
        app.onBackPressed()
        app.onBackPressed()
        // The second back pops home itself, the last entry, and finishes the activity.
        assertTrue(app.isFinishing)
    }

    @Test
    fun detailsGenresAndSearchLeadOn() {
        val app = start(loggedIn = true)
        assertTrue(app.shows("categories"))
        app.open("categories", "Action")
        app.open("Action", "Captain Meridian (2021)")
        // The genre route carries the genre id and name as path segments.
        assertEquals("genre_results/28/Action", app.navController.currentRoute)
        assertTrue(texts(app.window.decorView).contains("Stormbolt Cadets (2020)"))
        app.onBackPressed()
        app.onBackPressed()
        app.open("search", "Suchen")
        find(app.window.decorView, "Suche")!!.text = "holloway"
        app.open("Suchen", "Dax Holloway")
        assertTrue(texts(app.window.decorView).contains("Captain Meridian (2021)"))
        app.open("Dax Holloway", "Stormbolt Cadets (2020)")
        // The actor's name is URL-encoded into the route, with a space becoming %20.
        assertEquals("actor_detail/Dax%20Holloway", app.navController.currentRoute)
    }

    @Test
    fun playsAMovieAndAnEpisodeWithItsQueue() {
        val app = start(loggedIn = true)
        assertTrue(app.shows("Snowfall Express (2020)"))
        app.open("Snowfall Express (2020)", "Abspielen")
        val movie = app.played("Abspielen")
        assertEquals("m1", movie.getStringExtra("itemId"))
        // The frame rate travels as a float extra to PlayerSetupTask.
        assertEquals(23.976f, movie.getFloatExtra("frameRate", 0f))
        // A single movie starts with an empty queue.
        assertEquals(emptyList<MediaItem>(), movie.getSerializableExtra("queue"))
        app.onBackPressed()
        app.open("series", "Saltmarsh Harbor")
        app.open("Saltmarsh Harbor", "Fog (2024)")
        val episode = app.played("Fog (2024)")
        assertEquals("s1e2", episode.getStringExtra("itemId"))
        // An episode carries its season's episodes, in order, as the queue; here playback starts
        // at the second one.
        assertEquals(listOf("s1e1", "s1e2"), (episode.getSerializableExtra("queue") as List<*>).map { (it as MediaItem).key })
        app.open("4K", "Fog 4K (2024)")
        val episode4k = app.played("Fog 4K (2024)")
        // After the 4K switch, both the item and every queue entry use the 4K ids.
        assertEquals("s1e2_4k", episode4k.getStringExtra("itemId"))
        assertEquals(listOf("s1e1_4k", "s1e2_4k"), (episode4k.getSerializableExtra("queue") as List<*>).map { (it as MediaItem).key })
    }

    @Test
    fun profileShowsWatchedKeepsSwitchesAndLogsOut() {
        val app = start(loggedIn = true)
        assertTrue(app.shows("Morning Dispatch (2024)"))
        app.open("Morning Dispatch (2024)", "Als gesehen markieren")
        click(app.window.decorView, "Als gesehen markieren")
        settle(500)
        app.onBackPressed()
        app.open("profile", "Morning Dispatch (2024)")
        app.open("Stereo: aus", "Stereo: an")
        app.open("Passthrough: aus", "Passthrough: an")
        val prefs = AppPreferences(app)
        // Jobs 1 and 2 read the two switches just turned on, and both are now true.
        assertEquals(true, runBlocking { PrefsReadJob(1, prefs).run() })
        assertEquals(true, runBlocking { PrefsReadJob(2, prefs).run() })
        app.open("Bildwiederholrate anpassen: aus", "Bildwiederholrate anpassen: an")
        assertTrue(AppPreferences(app).r.value)
        app.open("Abmelden", "Anmelden")
        // Logout leaves login as the only stack entry and clears the token.
        assertEquals(listOf("login"), app.navController.backStack)
        assertEquals(null, AppPreferences(app).accessToken.value)
        // The next user sees no watched list of the last one.
        find(app.window.decorView, "Benutzer")!!.text = "ben"
        find(app.window.decorView, "Passwort")!!.text = "secret"
        app.open("Anmelden", "profile")
        app.open("profile", "ben")
        assertFalse(texts(app.window.decorView).contains("Morning Dispatch (2024)"))
    }
}
