/*
 * Checks navigation through MainActivity's navController against the local BackendServer. Typed
 * route arguments must reach the shown screens, and NavConfigLambda options must pop the back
 * stack to home and keep one copy on top. The small NavConfigLambda ids must also give the results
 * asserted below. home() saves a login before building the activity, and shows() polls the looper
 * until all expected texts appear.
 */
package app

import app.navigation.NavConfigLambda
import app.preferences.AppPreferences
import com.example.jellyclient2025.MainActivity
import com.example.jellyclient2025.api.LoginResult
import kotlinx.coroutines.CoroutineName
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

/** The routes of AppNavGraph and the options of NavConfigLambda. */
@RunWith(RobolectricTestRunner::class)
class NavigationTest {
    /**
     * Reading the url starts TestBackend, which sets backend.url before any activity is built.
     */
    private val url = TestBackend.url
    private val app = RuntimeEnvironment.getApplication()

    private fun home(): MainActivity {
        // With a saved login the back stack starts at home, as the back-stack assertions below
        // expect.
        AppPreferences(app).saveLogin(LoginResult("t", 7, "anna", "srv1"))
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * Returns false if the texts don't all appear within settle's default three seconds;
     * containsAll ignores order and extra texts.
     */
    private fun MainActivity.shows(vararg expected: String) = settle { texts(window.decorView).containsAll(expected.toList()) }

    @Test
    fun routeArgumentsReachTheScreenTyped() {
        val activity = home()
        // The path carries the genre id and name and the query carries the year, so only 2020
        // titles may show and Captain Meridian (2021) must be absent.
        activity.navController.navigate("genre_results/28/Action?year=2020")
        assertTrue(activity.shows("Action", "Snowfall Express (2020)", "Stormbolt Cadets (2020)"))
        assertFalse(texts(activity.window.decorView).contains("Captain Meridian (2021)"))
        // %20 must arrive as a space in the shown name, and filter=christmas narrows the 2020
        // titles to that category, so Stormbolt Cadets drops out.
        activity.navController.navigate("genre_results/28/Action%20Heroes?filter=christmas&year=2020")
        assertTrue(activity.shows("Action Heroes", "Holly Lane Heist (2020)"))
        assertFalse(texts(activity.window.decorView).contains("Stormbolt Cadets (2020)"))
        activity.navController.navigate("series_detail/s1/false")
        assertTrue(activity.shows("Arrival (2024)", "4K"))
        // After the click the 4K episode list shows and the 4K button itself is gone.
        click(activity.window.decorView, "4K")
        assertTrue(activity.shows("Arrival 4K (2024)"))
        assertFalse(texts(activity.window.decorView).contains("4K"))
    }

    @Test
    fun optionsPopUpToHomeAndKeepASingleTop() {
        val nav = home().navController
        nav.navigate("movies")
        nav.navigate("series")
        // NavConfigLambda(4) pops everything above home, so movies and series leave the stack;
        // navigating to favorites again with it adds no second copy.
        nav.navigate("favorites", NavConfigLambda(4))
        assertEquals(listOf("home", "favorites"), nav.backStack)
        nav.navigate("favorites", NavConfigLambda(4))
        assertEquals(listOf("home", "favorites"), nav.backStack)
        // With NavConfigLambda(0) applied to home inside the builder, the test expects home itself
        // to leave the stack, so only profile remains.
        nav.navigate("profile") { it.a("home", NavConfigLambda(0)) }
        assertEquals(listOf("profile"), nav.backStack)
    }

    @Test
    fun smallLambdasTestCharactersAndBuildValues() {
        // Each id selects a separate lambda; run builds a fresh one per call and passes value as
        // its only argument.
        val run = { id: Int, value: Any? -> NavConfigLambda(id).invoke(value) }
        // Expected results: id 5 accepts '-' but not '+', 7 accepts T in either case, 8 accepts
        // ':' but not ';', 10 accepts digits only, and 6 and 9 accept '-' and ':'.
        assertEquals(listOf(true, false), listOf('-', '+').map { run(5, it) })
        assertEquals(true, run(6, '-'))
        assertEquals(listOf(true, true, false), listOf('T', 't', 'x').map { run(7, it) })
        assertEquals(listOf(true, false), listOf(':', ';').map { run(8, it) })
        assertEquals(true, run(9, ':'))
        assertEquals(listOf(true, true, false, false), listOf('0', '9', ':', '/').map { run(10, it) })
        val scope = c1.t1_2(app)
        assertSame(x.b_2.c, run(11, scope))
        // Id 11 must give a different result once the leanback feature is declared, so the feature
        // is read on each call.
        shadowOf(app.packageManager).setSystemFeature("android.software.leanback", true)
        assertSame(x.e_2.b, run(11, scope))
        assertEquals(true, run(12, k2.j0_2()))
        val job = xa.u_2()
        // Id 14 hands back the value from xa.u_2() unchanged and gives null for a CoroutineName.
        assertSame(job, run(14, job))
        assertNull(run(14, CoroutineName("other")))
        val keyframes = t.h0_2()
        // Id 16 fills the keyframes in place: eight frames over 6000 ms with gaps alternating 300
        // and 1200 ms (300, 1500, 1800, ...), the first using b1.m_2.a.
        run(16, keyframes)
        assertEquals(6000, keyframes.a)
        assertEquals(listOf(300, 1500, 1800, 3000, 3300, 4500, 4800, 6000), keyframes.frames.map { it.time })
        assertSame(b1.m_2.a, keyframes.frames[0].b)
        val semantics = y2.x_2()
        // Id 17 must set the y2.t_2.l entry of the map to true.
        run(17, semantics)
        assertEquals(true, semantics.map[y2.t_2.l])
    }
}
