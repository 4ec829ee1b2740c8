/*
 * Collects the screen state of the main UI: each list or value lives in an m1_2 field, most paired
 * with a u0_2 built over it, and all start as an empty list, FALSE or null. Five provider rows are
 * built in the constructor through loadProviderItems. The public actions only launch coroutines in
 * viewModelScope, passing this model, and return at once. The static getters hand out the m1_2
 * fields to code that is given the model, and clearSelections puts a chosen subset of fields back
 * to their starting values.
 */
package app.search;

import ab.m1_2;
import ab.t0_2;
import ab.u0_2;
import ab.y0_2;
import ab.z0_2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.example.jellyclient2025.api.BackendApi;
import com.example.jellyclient2025.api.BackendRetrofitClient;

import actions.WatchedStatusCoroutine;
import q7.a1_2;
import tasks.ProviderFetchCoroutine;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class MainViewModel extends ViewModel {
    /**
     * The api is fetched once from BackendRetrofitClient.INSTANCE when the model is created and
     * kept for its whole lifetime.
     */
    public final BackendApi api = BackendRetrofitClient.INSTANCE.getApi();

    /**
     * loadingFlag starts as Boolean.FALSE, unlike the list fields; loadingFlow is the u0_2 built
     * over it.
     */
    public final m1_2 loadingFlag;
    public final u0_2 loadingFlow;

    /**
     * mainItems through castItems each start as the shared empty list, each with its own u0_2
     * built over it.
     */
    public final m1_2 mainItems;
    public final u0_2 mainItemsFlow;

    public final m1_2 favoriteItems;
    public final u0_2 favoriteItemsFlow;

    public final m1_2 recentItems;
    public final u0_2 recentItemsFlow;

    public final m1_2 trendingItems;
    public final u0_2 trendingItemsFlow;

    public final m1_2 newItems;
    public final u0_2 newItemsFlow;

    public final m1_2 popularItems;
    public final u0_2 popularItemsFlow;

    public final m1_2 continueItems;
    public final u0_2 continueItemsFlow;

    public final m1_2 seriesItems;
    public final u0_2 seriesItemsFlow;

    public final m1_2 movieItems;
    public final u0_2 movieItemsFlow;

    public final m1_2 episodeItems;
    public final u0_2 episodeItemsFlow;

    /**
     * selectedItem has no u0_2 partner, yet it starts as an empty list and clearSelections resets
     * it.
     */
    public final m1_2 selectedItem;

    public final m1_2 selectedDetail;
    public final u0_2 selectedDetailFlow;

    /**
     * errorMessage starts null rather than as an empty list; clearSelections restores that with
     * m(null).
     */
    public final m1_2 errorMessage;
    public final u0_2 errorMessageFlow;

    public final m1_2 watchedState;
    public final u0_2 watchedStateFlow;

    public final m1_2 favoriteState;
    public final u0_2 favoriteStateFlow;

    public final m1_2 searchResults;
    public final u0_2 searchResultsFlow;

    public final m1_2 genreItems;
    public final u0_2 genreItemsFlow;

    public final m1_2 studioItems;
    public final u0_2 studioItemsFlow;

    public final m1_2 castItems;
    public final u0_2 castItemsFlow;

    /**
     * The five provider fields are t0_2 values from loadProviderItems, not m1_2 holders, and
     * clearSelections never touches them.
     */
    public final t0_2 netflixItems;

    public final t0_2 disneyItems;

    public final t0_2 amazonItems;

    public final t0_2 appleItems;

    public final t0_2 skyItems;

    /**
     * upNextItems is assigned after the provider fields and is reset by clearSelections.
     */
    public final m1_2 upNextItems;

    public final u0_2 upNextItemsFlow;

    /**
     * selectedUrl, subtitleUrl and audioUrl start null; clearSelections resets the first two but
     * leaves audioUrl as it is.
     */
    public final m1_2 selectedUrl;

    public final u0_2 selectedUrlFlow;

    /**
     * resumeFlag holds a list, not a Boolean: it starts as the empty list and clearSelections sets
     * it back to one.
     */
    public final m1_2 resumeFlag;

    public final m1_2 subtitleUrl;

    public final u0_2 subtitleUrlFlow;

    public final m1_2 audioUrl;

    public final u0_2 audioUrlFlow;

    /**
     * downloadStatus is a list state and is the last field clearSelections resets.
     */
    public final m1_2 downloadStatus;

    public final u0_2 downloadStatusFlow;

    /**
     * eventChannel is created with z0_2.b(1, 5, null), has no u0_2 partner and is left alone by
     * clearSelections.
     */
    public final y0_2 eventChannel;

    /**
     * christmasMovies, cineMovies and popularMovies start empty, have no u0_2 partner and are not
     * reset by clearSelections.
     */
    public final m1_2 christmasMovies;

    public final m1_2 cineMovies;

    public final m1_2 popularMovies;

    public MainViewModel() {
        // One emptyList instance is shared by every list field; Kotlin's emptyList is read-only,
        // so no field can change it for the others.
        List emptyState = CollectionsKt.emptyList();
        this.loadingFlag = z0_2.c(Boolean.FALSE);
        this.loadingFlow = new u0_2(loadingFlag);

        this.mainItems = z0_2.c(emptyState);
        this.mainItemsFlow = new u0_2(mainItems);

        this.favoriteItems = z0_2.c(emptyState);
        this.favoriteItemsFlow = new u0_2(favoriteItems);

        this.recentItems = z0_2.c(emptyState);
        this.recentItemsFlow = new u0_2(recentItems);

        this.trendingItems = z0_2.c(emptyState);
        this.trendingItemsFlow = new u0_2(trendingItems);

        this.newItems = z0_2.c(emptyState);
        this.newItemsFlow = new u0_2(newItems);

        this.popularItems = z0_2.c(emptyState);
        this.popularItemsFlow = new u0_2(popularItems);

        this.continueItems = z0_2.c(emptyState);
        this.continueItemsFlow = new u0_2(continueItems);

        this.seriesItems = z0_2.c(emptyState);
        this.seriesItemsFlow = new u0_2(seriesItems);

        this.movieItems = z0_2.c(emptyState);
        this.movieItemsFlow = new u0_2(movieItems);

        this.episodeItems = z0_2.c(emptyState);
        this.episodeItemsFlow = new u0_2(episodeItems);

        this.selectedItem = z0_2.c(emptyState);
        this.selectedDetail = z0_2.c(emptyState);
        this.selectedDetailFlow = new u0_2(selectedDetail);

        this.errorMessage = z0_2.c(null);
        this.errorMessageFlow = new u0_2(errorMessage);

        this.watchedState = z0_2.c(emptyState);
        this.watchedStateFlow = new u0_2(watchedState);

        this.favoriteState = z0_2.c(emptyState);
        this.favoriteStateFlow = new u0_2(favoriteState);

        this.searchResults = z0_2.c(emptyState);
        this.searchResultsFlow = new u0_2(searchResults);

        this.genreItems = z0_2.c(emptyState);
        this.genreItemsFlow = new u0_2(genreItems);

        this.studioItems = z0_2.c(emptyState);
        this.studioItemsFlow = new u0_2(studioItems);

        this.castItems = z0_2.c(emptyState);
        this.castItemsFlow = new u0_2(castItems);
        // These calls come after the fields above are assigned but before upNextItems and the
        // later fields, which are still unset while each loadProviderItems call runs.
        netflixItems = loadProviderItems("Netflix");
        disneyItems = loadProviderItems("Disney");
        // Comma-joined names are passed through unchanged as a single providerName string.
        amazonItems = loadProviderItems("Amazon,Prime,MGM");
        appleItems = loadProviderItems("Apple");
        skyItems = loadProviderItems("Sky,Wow");

        this.upNextItems = z0_2.c(emptyState);
        this.upNextItemsFlow = new u0_2(upNextItems);
        z0_2.c(emptyState);
        z0_2.c(emptyState);
        z0_2.c(emptyState);
        this.selectedUrl = z0_2.c(null);
        this.selectedUrlFlow = new u0_2(selectedUrl);
        this.resumeFlag = z0_2.c(emptyState);
        this.subtitleUrl = z0_2.c(null);
        this.subtitleUrlFlow = new u0_2(subtitleUrl);
        this.audioUrl = z0_2.c(null);
        this.audioUrlFlow = new u0_2(audioUrl);

        this.downloadStatus = z0_2.c(emptyState);
        this.downloadStatusFlow = new u0_2(downloadStatus);

        this.eventChannel = z0_2.b(1, 5, null);

        this.christmasMovies = z0_2.c(emptyState);
        this.cineMovies = z0_2.c(emptyState);
        this.popularMovies = z0_2.c(emptyState);
    }

    /**
     * The static getters return the m1_2 fields themselves rather than the u0_2 wrappers; each
     * takes the model as its only argument.
     */
    public static final m1_2 getStudioItems(MainViewModel mainViewModel) {
        return mainViewModel.studioItems;
    }

    public static final m1_2 getSelectedDetail(MainViewModel mainViewModel) {
        return mainViewModel.selectedDetail;
    }

    public static final m1_2 getGenreItems(MainViewModel mainViewModel) {
        return mainViewModel.genreItems;
    }

    public static final m1_2 getRecentItems(MainViewModel mainViewModel) {
        return mainViewModel.recentItems;
    }

    public static final m1_2 getMainItems(MainViewModel mainViewModel) {
        return mainViewModel.mainItems;
    }

    public static final m1_2 getSearchResults(MainViewModel mainViewModel) {
        return mainViewModel.searchResults;
    }

    public static final m1_2 getMovieItems(MainViewModel mainViewModel) {
        return mainViewModel.movieItems;
    }

    public static final m1_2 getWatchedState(MainViewModel mainViewModel) {
        return mainViewModel.watchedState;
    }

    public static final m1_2 getSelectedItem(MainViewModel mainViewModel) {
        return mainViewModel.selectedItem;
    }

    public static final m1_2 getDownloadStatus(MainViewModel mainViewModel) {
        return mainViewModel.downloadStatus;
    }

    public static final m1_2 getTrendingItems(MainViewModel mainViewModel) {
        return mainViewModel.trendingItems;
    }

    public static final m1_2 getPopularItems(MainViewModel mainViewModel) {
        return mainViewModel.popularItems;
    }

    public static final m1_2 getFavoriteState(MainViewModel mainViewModel) {
        return mainViewModel.favoriteState;
    }

    public static final m1_2 getResumeFlag(MainViewModel mainViewModel) {
        return mainViewModel.resumeFlag;
    }

    public static final m1_2 getFavoriteItems(MainViewModel mainViewModel) {
        return mainViewModel.favoriteItems;
    }

    public static final m1_2 getSeriesItems(MainViewModel mainViewModel) {
        return mainViewModel.seriesItems;
    }

    public static final m1_2 getCastItems(MainViewModel mainViewModel) {
        return mainViewModel.castItems;
    }

    public static final m1_2 getNewItems(MainViewModel mainViewModel) {
        return mainViewModel.newItems;
    }

    public static final m1_2 getUpNextItems(MainViewModel mainViewModel) {
        return mainViewModel.upNextItems;
    }

    public static final m1_2 getContinueItems(MainViewModel mainViewModel) {
        return mainViewModel.continueItems;
    }

    /**
     * Each call launches a fresh RefreshCoroutine built with 1, and nothing cancels an earlier
     * one, so two quick calls can both be running.
     */
    public final void refreshMainItems(String query) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshCoroutine(this, query, null, 1));
    }

    /**
     * Same coroutine class as refreshMainItems, built with 23 instead of 1.
     */
    public final void refreshSearchResults(String query) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshCoroutine(this, query, null, 23));
    }

    /**
     * The coroutine takes tmdbId before watched, the reverse of this method's parameter order.
     */
    public final void updateWatchedStatus(boolean watched, String tmdbId) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WatchedStatusCoroutine(this, tmdbId, watched, null));
    }

    /**
     * PlayItemCoroutine receives the arguments reordered as itemId, playNow, startUrl, item and
     * then the model; keep that order when changing the signature.
     */
    public final void startPlayback(String startUrl, boolean playNow, String itemId, String item) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlayItemCoroutine(itemId, playNow, startUrl, item, this, null));
    }

    // Resets the list states to empty and clears the nullable selections.
    public final void clearSelections() {
        // List fields are reset through n(null, emptyState) and nullable ones through m(null).
        // recentItems, trendingItems, newItems, popularItems, episodeItems, selectedDetail,
        // loadingFlag, audioUrl and the provider fields keep their current values.
        List emptyState = CollectionsKt.emptyList();
        m1_2 mutableStateFlow = this.seriesItems;
        mutableStateFlow.n(null, emptyState);
        m1_2 mutableStateFlow2 = this.movieItems;
        mutableStateFlow2.n(null, emptyState);
        m1_2 mutableStateFlow3 = this.watchedState;
        mutableStateFlow3.n(null, emptyState);
        m1_2 mutableStateFlow4 = this.resumeFlag;
        mutableStateFlow4.n(null, emptyState);
        m1_2 mutableStateFlow5 = this.upNextItems;
        mutableStateFlow5.n(null, emptyState);
        m1_2 mutableStateFlow6 = this.mainItems;
        mutableStateFlow6.n(null, emptyState);
        m1_2 mutableStateFlow7 = this.favoriteItems;
        mutableStateFlow7.n(null, emptyState);
        m1_2 mutableStateFlow8 = this.selectedItem;
        mutableStateFlow8.n(null, emptyState);
        m1_2 mutableStateFlow9 = this.continueItems;
        mutableStateFlow9.n(null, emptyState);
        m1_2 mutableStateFlow10 = this.favoriteState;
        mutableStateFlow10.n(null, emptyState);
        m1_2 mutableStateFlow11 = this.searchResults;
        mutableStateFlow11.n(null, emptyState);
        m1_2 mutableStateFlow12 = this.studioItems;
        mutableStateFlow12.n(null, emptyState);
        m1_2 mutableStateFlow13 = this.genreItems;
        mutableStateFlow13.n(null, emptyState);
        m1_2 mutableStateFlow14 = this.castItems;
        mutableStateFlow14.n(null, emptyState);
        this.errorMessage.m(null);
        this.selectedUrl.m(null);
        this.subtitleUrl.m(null);
        m1_2 mutableStateFlow15 = this.downloadStatus;
        mutableStateFlow15.n(null, emptyState);
    }

    /**
     * Wraps a ProviderFetchCoroutine built with 20, this model and providerName in q7.y0_2 and
     * q7.g0_2 together with a1_2(20, 56, false), then passes the e field and viewModelScope to
     * q7.o_2.a; viewModelScope is cancelled when the model is cleared.
     */
    public final t0_2 loadProviderItems(String providerName) {
        return q7.o_2.a(new q7.g0_2(
                new q7.y0_2(
                        new ProviderFetchCoroutine(20, this, providerName), null, 0),
                        new a1_2(20, 56, false)).e,
                ViewModelKt.getViewModelScope(this));
    }
}
