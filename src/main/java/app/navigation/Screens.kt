package app.navigation

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.preferences.AppPreferences
import app.search.MainViewModel
import app.search.SearchJob
import app.search.SearchViewModel
import app.search.SeriesFetchJob
import app.search.TmdbMovie
import c1.o_2
import com.example.jellyclient2025.api.BackendRetrofitClient
import com.example.jellyclient2025.api.SeriesItem
import k7.z_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import search.ItemMapper
import search.LayoutState
import search.SearchSource
import session.Session
import tasks.catalogStates

/** Each movie as a button to its detail route. */
fun movieButtons(composer: o_2, navController: z_2, movies: Any?) {
    for (movie in movies as List<*>? ?: emptyList<Any>()) {
        movie as TmdbMovie
        composer.button(ItemMapper().label(movie)) { navController.navigate("movie_detail/${movie.id}") }
    }
}

/** Each series as a button to its detail route. */
fun seriesButtons(composer: o_2, navController: z_2, series: Any?) {
    for (item in series as List<*>? ?: emptyList<Any>()) {
        item as SeriesItem
        composer.button(item.name) { navController.navigate("series_detail/${item.id}/false") }
    }
}

/** news (0), news_feed (1) and movie_detail (2). */
class ContentScreen private constructor(
    private val navController: z_2,
    private val source: Any?,
    private val repository: MainViewModel?,
    private val id: Int,
) : (Any?, Bundle, o_2, Int) -> Unit {
    constructor(navController: z_2, preferences: AppPreferences, userId: Long, layout: LayoutState, id: Int) :
        this(navController, layout, null, id)

    constructor(navController: z_2, preferences: AppPreferences, userId: Long, source: SearchSource, id: Int) :
        this(navController, source, null, id)

    constructor(session: Session, repository: MainViewModel, navController: z_2, userId: Long) :
        this(navController, null, repository, 2)

    override fun invoke(scope: Any?, arguments: Bundle, composer: o_2, changed: Int) {
        when (id) {
            0 -> {
                val layout = source as LayoutState
                composer.produce(id) { layout.load() }
                seriesButtons(composer, navController, composer.state(layout.cache.itemsState))
            }
            1 -> {
                val feed = source as SearchSource
                composer.produce(id) { feed.load() }
                movieButtons(composer, navController, composer.state(feed.items))
            }
            else -> {
                val itemId = arguments.getString("itemId")!!
                val movie = composer.produce(itemId) { repository!!.api.getMovie(itemId) } ?: return
                composer.text("${movie.title} (${movie.year})")
                composer.text(movie.overview.orEmpty())
                composer.button("Abspielen") { repository!!.startPlayback(movie.url.orEmpty(), true, movie.id, movie.title) }
                composer.button("Als gesehen markieren") { repository!!.updateWatchedStatus(true, movie.id) }
            }
        }
    }
}

/** movies (0) and series (1). */
class ListScreen(private val navController: z_2, preferences: AppPreferences, userId: Long, private val id: Int) :
    (Any?, Bundle, o_2, Int) -> Unit {
    override fun invoke(scope: Any?, arguments: Bundle, composer: o_2, changed: Int) {
        val api = BackendRetrofitClient.api
        if (id == 0) {
            movieButtons(composer, navController, composer.produce(id) { api.getMovies("all").items })
        } else {
            seriesButtons(composer, navController, composer.produce(id) { api.getAllSeries().items })
        }
    }
}

/** favorites and series_detail. */
class DetailScreen private constructor(
    private val repository: MainViewModel,
    private val navController: z_2,
    private val series: Boolean,
) : (Any?, Bundle, o_2, Int) -> Unit {
    constructor(repository: MainViewModel, session: Session, navController: z_2, preferences: AppPreferences) :
        this(repository, navController, false)

    constructor(session: Session, repository: MainViewModel, preferences: AppPreferences, navController: z_2) :
        this(repository, navController, true)

    override fun invoke(scope: Any?, arguments: Bundle, composer: o_2, changed: Int) {
        if (!series) {
            composer.produce(0) { repository.refreshMainItems("favorites") }
            movieButtons(composer, navController, composer.state(repository.mainItems))
            return
        }
        val itemId = arguments.getString("itemId")!!
        val is4k = arguments.getBoolean("is4k")
        val item = composer.produce(itemId) {
            SeriesFetchJob(if (is4k) 1 else 0, itemId).run().also { repository.upNextItems.value = it.episodes }
        } ?: return
        composer.text(item.name)
        if (!is4k) composer.button("4K") { navController.navigate("series_detail/$itemId/true") }
        for (episode in item.episodes) {
            composer.button(ItemMapper().label(episode)) {
                repository.startPlayback(episode.url.orEmpty(), true, episode.id, episode.title)
            }
        }
    }
}

/** categories and login. */
class SimpleScreen private constructor(
    private val navController: z_2,
    private val preferences: AppPreferences,
    private val login: Boolean,
) : (Any?, Bundle, o_2, Int) -> Unit {
    private val message = MutableStateFlow<String?>(null)

    constructor(navController: z_2, preferences: AppPreferences) : this(navController, preferences, false)

    constructor(preferences: AppPreferences, navController: z_2) : this(navController, preferences, true)

    override fun invoke(scope: Any?, arguments: Bundle, composer: o_2, changed: Int) {
        val api = BackendRetrofitClient.api
        if (!login) {
            for (genre in composer.produce(0) { api.getGenres().items }.orEmpty()) {
                composer.button(genre.name) { navController.navigate("genre_results/${genre.id}/${Uri.encode(genre.name)}") }
            }
            return
        }
        composer.state(message)?.let(composer::text)
        val user = composer.field("Benutzer", null) {}
        composer.field("Passwort", "Anmelden") { password ->
            composer.scope.launch {
                try {
                    preferences.saveLogin(api.login(user.text.toString(), password))
                    message.value = null
                    navController.navigate("home") { it.a("login", NavConfigLambda(0)) }
                } catch (e: Exception) {
                    message.value = "Anmeldung fehlgeschlagen: ${e.message}"
                }
            }
        }
    }
}

/** search, and the catalogs christmas (0) to horror (5). */
class ViewModelScreen private constructor(
    private val navController: z_2,
    private val viewModel: ViewModel,
    private val id: Int,
) : (Any?, Bundle, o_2, Int) -> Unit {
    constructor(navController: z_2, userId: Long, viewModel: SearchViewModel) : this(navController, viewModel, -1)

    constructor(navController: z_2, store: ViewModel, userId: Long, id: Int) : this(navController, store, id)

    override fun invoke(scope: Any?, arguments: Bundle, composer: o_2, changed: Int) {
        if (viewModel !is SearchViewModel) {
            val (uiState, isBusy) = catalogStates(viewModel)
            if (isBusy != null && composer.state(isBusy) == true) composer.text("L\u00e4dt\u2026")
            movieButtons(composer, navController, composer.state(uiState))
            return
        }
        composer.produce(0) { SearchJob(2, viewModel).run() }
        val query = composer.state(viewModel.queryCopy)
        val field = composer.field("Suche", "Suchen") { text ->
            viewModel.query.value = text
            viewModel.viewModelScope.launch { SearchViewModel.performSearch(viewModel, text, forceCheck = true) }
        }
        if (field.text.isEmpty()) field.setText(query)
        composer.button("Zur\u00fccksetzen") { viewModel.reset() }
        movieButtons(composer, navController, composer.state(viewModel.itemsCopy))
        for (actor in composer.state(viewModel.actorsCopy)) {
            composer.button(actor.name) { navController.navigate("actor_detail/${Uri.encode(actor.name)}") }
        }
    }
}

/** The user, the three switches, the watched list and logout. */
class ProfileScreen(
    private val mapper: ItemMapper,
    private val preferences: AppPreferences,
    private val repository: MainViewModel,
    private val session: Session,
    private val logout: la.a_2,
) : (Any?, Bundle, o_2, Int) -> Unit {
    override fun invoke(scope: Any?, arguments: Bundle, composer: o_2, changed: Int) {
        composer.text(session.userName.orEmpty())
        switch(composer, "Stereo", preferences.optionEnabled, preferences::setOptionEnabled)
        switch(composer, "Passthrough", preferences.secondOptionEnabled, preferences::setSecondOptionEnabled)
        switch(composer, "Bildwiederholrate anpassen", preferences.r, preferences::setRefreshRateMatching)
        composer.text("Gesehen")
        for (movie in composer.state(repository.watchedState) as List<*>) composer.text(mapper.label(movie as TmdbMovie))
        composer.button("Abmelden") { logout() }
    }

    private fun switch(composer: o_2, label: String, value: MutableStateFlow<Boolean>, set: (Boolean) -> Unit) {
        val on = composer.state(value)
        composer.button("$label: ${if (on) "an" else "aus"}") { set(!on) }
    }
}

/** provider/sky (0), actor_detail (1) and the providers 2 to 5. */
class ProviderScreen(
    private val repository: MainViewModel,
    private val navController: z_2,
    userId: Long,
    private val id: Int,
) : (Any?, Bundle, o_2, Int) -> Unit {
    override fun invoke(scope: Any?, arguments: Bundle, composer: o_2, changed: Int) {
        if (id == 1) {
            val name = arguments.getString("actorName")!!
            composer.text(name)
            composer.produce(name) { repository.refreshSearchResults(name) }
            movieButtons(composer, navController, composer.state(repository.searchResults))
            return
        }
        val items = when (id) {
            0 -> repository.skyItems
            2 -> repository.netflixItems
            3 -> repository.disneyItems
            4 -> repository.appleItems
            else -> repository.amazonItems
        }
        movieButtons(composer, navController, composer.produce(id) { items.first() })
    }
}

/** The movies of a genre, with the optional filter and year of the route. */
class GenreScreen(private val navController: z_2, userId: Long) : (Any?, Bundle, o_2, Int) -> Unit {
    override fun invoke(scope: Any?, arguments: Bundle, composer: o_2, changed: Int) {
        val genreId = arguments.getString("genreId")!!
        composer.text(arguments.getString("genreName").orEmpty())
        val movies = composer.produce(genreId) {
            BackendRetrofitClient.api.getMovies(genreId, arguments.getString("filter"), arguments.getString("year")).items
        }
        movieButtons(composer, navController, movies)
    }
}
