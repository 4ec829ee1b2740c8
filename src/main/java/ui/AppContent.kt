/*
 * Builds the navigation graph from every view model and store that the screens use, then hands it
 * to the nav host together with the start route.
 */
package ui

import app.navigation.AppNavGraph
import app.preferences.AppPreferences
import app.search.CatalogViewModel
import app.search.LibraryViewModel
import app.search.MainViewModel
import app.search.ScheduleViewModel
import app.search.SearchViewModel
import app.search.SeriesListViewModel
import app.search.TimestampViewModel
import search.ItemMapper
import search.KidsStore
import search.LayoutState
import search.MagicStore
import search.SearchSource
import session.Session

object AppContent {
    /** Shows the app's routes, starting at home when logged in, else at login. */
    @JvmStatic
    fun render(
        navController: k7.z_2,
        session: Session,
        repository: MainViewModel,
        cache: TimestampViewModel,
        searchSource: SearchSource,
        layout: LayoutState,
        searchViewModel: SearchViewModel,
        christmasStore: LibraryViewModel,
        kidsStore: KidsStore,
        superheroStore: SeriesListViewModel,
        magicStore: MagicStore,
        mapper: ItemMapper,
        preferences: AppPreferences,
        animeStore: CatalogViewModel,
        horrorStore: ScheduleViewModel,
        action: la.a_2,
        composer: c1.o_2,
        flags: Int,
    ) {
        // The graph is rebuilt on every render call from the instances passed in, so the screens
        // get these holders from here.
        val graph = AppNavGraph(
            session, repository, navController, preferences, session.userId, layout, searchSource, searchViewModel, mapper, action,
            christmasStore, animeStore, kidsStore, superheroStore, magicStore, horrorStore,
        )
        // The start route is chosen when render runs: a stored access token leads to home, and no
        // token leads to login.
        navController.navHost(if (session.isLoggedIn) "home" else "login", graph)
    }
}
