/*
 * Renders the home column each time invoke runs. It shows the user's name, three movie rows read
 * from MainViewModel, and one navigation button per route in SECTIONS. The block given to produce
 * runs the three row loads.
 */
package playback

import android.os.Bundle
import app.navigation.movieButtons
import app.preferences.AppPreferences
import app.search.MainViewModel
import app.search.MoviesLoadJob
import c1.o_2
import session.Session

/**
 * The start screen: the user, the christmas, cinema and popular rows, and a button per section.
 */
class HomeScreen(
    private val session: Session,
    private val repository: MainViewModel,
    private val navController: k7.z_2,
    private val preferences: AppPreferences,
    private val userId: Long,
) : (Any?, Bundle, o_2, Int) -> Unit {
    override fun invoke(scope: Any?, arguments: Bundle, composer: o_2, changed: Int) {
        composer.text(session.userName.orEmpty())
        // Jobs 0 to 2 each fill one of the three rows below; job 0 fills christmasMovies.
        composer.produce("rows") { (0..2).forEach { MoviesLoadJob(it, repository).run() } }
        val rows = listOf("Weihnachten" to repository.christmasMovies, "Kino" to repository.cineMovies, "Beliebt" to repository.popularMovies)
        for ((name, row) in rows) {
            composer.text(name)
            movieButtons(composer, navController, composer.state(row))
        }
        // The route doubles as the button label, so each button's text is exactly the route it
        // opens.
        for (route in SECTIONS) composer.button(route) { navController.navigate(route) }
    }

    private companion object {
        /**
         * List order is button order; the provider entries are routes with a path segment, e.g.
         * provider/sky.
         */
        val SECTIONS = listOf(
            "news", "news_feed", "movies", "series", "favorites", "categories", "search", "profile", "christmas",
            "anime_screen", "kids", "superhero", "magic", "horror", "provider/netflix", "provider/disneyplus",
            "provider/appletv", "provider/amazonvideo", "provider/sky",
        )
    }
}
