/*
 * Checks the data layer without screens: row jobs, series and provider flows, the six catalog
 * stores, MainViewModel actions, SearchViewModel's saved query, the series date sort, preference
 * defaults and UpdateUiState's value semantics. Requests made inside TestBackend.stopped fail,
 * which the failure checks rely on. await and settle wait for suspend work and conditions from the
 * test thread.
 */
package app

import app.preferences.AppPreferences
import app.search.CatalogViewModel
import app.search.DateCreatedComparator
import app.search.LibraryViewModel
import app.search.MainViewModel
import app.search.MoviesLoadJob
import app.search.PrefsReadJob
import app.search.ScheduleViewModel
import app.search.SearchJob
import app.search.SearchViewModel
import app.search.SeriesFetchJob
import app.search.SeriesListViewModel
import app.search.TimestampViewModel
import app.search.TmdbMovie
import app.search.UpdateUiState
import com.example.jellyclient2025.api.BackendActor
import com.example.jellyclient2025.api.BackendRetrofitClient
import com.example.jellyclient2025.api.SeriesItem
import com.example.jellyclient2025.api.UpdateInfo
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import search.KidsStore
import search.LayoutState
import search.MagicStore
import java.time.LocalDateTime

/** The view models, jobs and preferences against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class DataTest {
    private val url = TestBackend.url
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Casts every element to TmdbMovie, so a list of any other type throws.
     */
    private fun ids(list: Any?) = (list as List<*>).map { (it as TmdbMovie).id }

    @Test
    fun homeRowsLoadAndAFailureEmptiesTheRow() {
        val vm = MainViewModel()
        await { (0..2).forEach { MoviesLoadJob(it, vm).run() } }
        assertEquals(listOf("m1", "m2"), ids(vm.christmasMovies.value))
        assertEquals(listOf("m2", "m4", "m6"), ids(vm.cineMovies.value))
        assertEquals(listOf("m1", "m5", "m10"), ids(vm.popularMovies.value))
        // With the backend stopped, job 0 replaces the row with an empty list instead of keeping
        // m1 and m2.
        TestBackend.stopped { await { MoviesLoadJob(0, vm).run() } }
        assertEquals(emptyList<TmdbMovie>(), vm.christmasMovies.value)
    }

    @Test
    fun seriesAndProvidersLoad() {
        assertEquals(listOf("s1e1", "s1e2"), await { SeriesFetchJob(0, "s1").run() }.episodes.map { it.id })
        // Job 0 asks for the regular episodes of s1, and job 1 for the 4K ones.
        assertEquals(listOf("s1e1_4k", "s1e2_4k"), await { SeriesFetchJob(1, "s1").run() }.episodes.map { it.id })
        val vm = MainViewModel()
        // first() waits for the first list that each provider flow emits.
        assertEquals(listOf("m2", "m4", "m5"), ids(await { vm.amazonItems.first() }))
        assertEquals(listOf("m1", "m8"), ids(await { vm.netflixItems.first() }))
        assertEquals(listOf("m7", "m8", "m10"), ids(await { vm.skyItems.first() }))
    }

    @Test
    fun catalogsAreBusyWhileLoadingAndEmptyOnFailure() {
        val catalogs = mapOf(
            LibraryViewModel() to listOf("m1", "m2"), CatalogViewModel() to listOf("m3", "m9"),
            KidsStore() to listOf("m3", "m7"), ScheduleViewModel() to listOf("m4", "m8"),
            MagicStore() to listOf("m3", "m7"), SeriesListViewModel() to listOf("m5", "m9"),
        )
        // viewModelScope dispatches on Main.immediate, so each store's launch runs up to its
        // request inside the constructor and leaves the flag true. mapNotNull drops
        // LibraryViewModel, which has no flag, leaving five.
        assertEquals(List(5) { true }, catalogs.keys.mapNotNull { tasks.catalogStates(it).second?.value })
        for ((store, expected) in catalogs) {
            val (uiState, isBusy) = tasks.catalogStates(store)
            // Once each store holds its own list, its busy flag must be false again.
            assertTrue(settle { ids(uiState.value) == expected })
            if (isBusy != null) assertEquals(false, isBusy.value)
        }
        // A store built while the backend is stopped still lowers its flag, and its list stays
        // empty.
        val failed = TestBackend.stopped { KidsStore().also { assertTrue(settle { it.isBusy.value == false }) } }
        assertEquals(emptyList<Any>(), failed.uiState.value)
    }

    @Test
    fun mainViewModelRefreshesWatchesAndPlays() {
        val vm = MainViewModel()
        vm.refreshMainItems("favorites")
        vm.refreshSearchResults("lena")
        vm.updateWatchedStatus(true, "m4")
        // One settle condition waits for the search result and the watched update together.
        assertTrue(settle { ids(vm.searchResults.value) == listOf("m1", "m2") && ids(vm.watchedState.value).contains("m4") })
        assertEquals(listOf("m1", "m7", "m10"), ids(vm.mainItems.value))
        // loadingFlag is false once the favorites load has ended.
        assertEquals(false, vm.loadingFlag.value)
        vm.updateWatchedStatus(false, "m4")
        assertTrue(settle { !ids(vm.watchedState.value).contains("m4") })
        vm.startPlayback("http://h/m2.mp4", true, "m2", "Holly Lane Heist")
        // The event channel's first item is the movie that startPlayback was given.
        assertEquals("m2", ids(listOf(await { vm.eventChannel.first() })).single())
        assertEquals("http://h/m2.mp4", vm.selectedUrl.value)
        TestBackend.stopped {
            vm.refreshMainItems("cine")
            assertTrue(settle { vm.errorMessage.value != null })
        }
        // A failed refresh sets errorMessage but keeps the earlier mainItems.
        assertEquals(listOf("m1", "m7", "m10"), ids(vm.mainItems.value))
        vm.clearSelections()
        // clearSelections empties the items and nulls the url and the error.
        assertEquals(emptyList<Any>(), vm.mainItems.value)
        assertNull(vm.selectedUrl.value)
        assertNull(vm.errorMessage.value)
    }

    @Test
    fun searchRestoresSavesFailsSoftlyAndResets() {
        val prefs = AppPreferences(app)
        val api = BackendRetrofitClient.api
        await { prefs.saveLastSearchQuery("holloway") }
        // With firstLoad set, the first view model clears the saved query instead of restoring it.
        SearchViewModel.firstLoad = true
        val first = SearchViewModel(api, prefs)
        assertTrue(settle { prefs.lastSearchQuery.value == "" })
        assertEquals("", first.queryCopy.value)
        await { prefs.saveLastSearchQuery("ab") }
        val short = SearchViewModel(api, prefs)
        settle(300)
        // A saved query of two letters is not restored.
        assertEquals("", short.queryCopy.value)
        await { prefs.saveLastSearchQuery("holloway") }
        val vm = SearchViewModel(api, prefs)
        assertTrue(settle { vm.itemsCopy.value.isNotEmpty() })
        assertEquals("holloway", vm.queryCopy.value)
        // A longer saved query is restored and searched, which fills both movies and actors.
        assertEquals(listOf("m5", "m9"), ids(vm.itemsCopy.value))
        assertEquals(listOf(BackendActor("Dax Holloway")), vm.actorsCopy.value)
        TestBackend.stopped { await { SearchViewModel.performSearch(vm, "lena", forceCheck = true) } }
        // A forced search saves its query even when the request fails, while the results and
        // lastQuery keep the previous search.
        assertEquals("lena", prefs.lastSearchQuery.value)
        assertEquals(listOf("m5", "m9"), ids(vm.itemsCopy.value))
        assertEquals("holloway", vm.lastQuery)
        await { SearchJob(2, vm).run() }
        // SearchJob 2 copies the query saved by the failed search into queryCopy.
        assertEquals("lena", vm.queryCopy.value)
        vm.reset()
        // reset clears the saved query, the results and lastQuery.
        assertTrue(settle { prefs.lastSearchQuery.value == "" })
        assertEquals(emptyList<TmdbMovie>(), vm.itemsCopy.value)
        assertEquals("", vm.lastQuery)
    }

    @Test
    fun seriesSortNewestFirstWithUndatedLast() {
        val cache = TimestampViewModel()
        await { LayoutState(cache).load() }
        assertEquals(listOf("s2", "s1"), (cache.itemsState.value as List<*>).map { (it as SeriesItem).id })
        cache.itemsState.value = emptyList<Any>()
        await { LayoutState(cache).load() }
        // loaded is still true, so the second load returns without fetching and the cleared list
        // stays empty.
        assertEquals(emptyList<Any>(), cache.itemsState.value)
        val dates = listOf(null, "2021-01-01T00:00:00Z", "kaputt", "2022-05-01T10:00:00+02:00", "2022-05-01T09:00:00Z")
        val sorted = dates.map { SeriesItem(it ?: "none", "", it) }.sortedWith(DateCreatedComparator(cache, 0))
        // Dated entries come newest first and are compared as instants: 10:00 at +02:00 is 08:00
        // UTC, which is earlier than 09:00 UTC on the same day, so dates[4] leads dates[3]. The
        // null date and the unparsable one follow, with null first.
        assertEquals(listOf(dates[4], dates[3], dates[1], "none", "kaputt"), sorted.map { it.id })
        // Parsing converts the offset time to UTC before dropping the zone, which gives 08:00.
        assertEquals(LocalDateTime.of(2022, 5, 1, 8, 0), TimestampViewModel.parseDateTime(cache, dates[3]))
    }

    @Test
    fun preferencesReadWithTheirDefaults() {
        val defaults = AppPreferences(app)
        // Jobs 0 to 4 default to de, false, false, null and null.
        assertEquals(listOf("de", false, false, null, null), (0..4).map { await { PrefsReadJob(it, defaults).run() } })
        app.getSharedPreferences("settings", 0).edit().putString("ui_language", "en").putString("language", "fr")
            .putString("stored_setting", "x").commit()
        // commit writes synchronously, so fresh AppPreferences instances read the new values; the
        // keys ui_language, stored_setting and language map to jobs 0, 3 and 4.
        assertEquals(listOf("en", "x", "fr"), listOf(0, 3, 4).map { await { PrefsReadJob(it, AppPreferences(app)).run() } })
    }

    @Test
    fun updateStateIsAValue() {
        val info = UpdateInfo("2.0", "http://h/app.apk")
        // The one-argument form equals the state with no update and no info.
        assertEquals(UpdateUiState(0), UpdateUiState(false, null))
        assertEquals(UpdateUiState(true, info).hashCode(), UpdateUiState(true, UpdateInfo("2.0", "http://h/app.apk")).hashCode())
        assertNotEquals(UpdateUiState(true, info), UpdateUiState(false, info))
        // Equal fields give equal hashes, a different flag breaks equality, and toString uses the
        // data-class format.
        assertEquals("UpdateUiState(hasUpdate=true, info=$info)", UpdateUiState(true, info).toString())
    }
}
