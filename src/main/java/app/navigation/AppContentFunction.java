/*
 * Adapts a two-argument Kotlin function call into one call to ui.AppContent.render, forwarding the
 * sixteen references captured at construction. The constructor only stores them. Each invoke reads
 * them back in field order, adds the first argument as the composer and a flags value computed
 * from a constant, and returns Unit.INSTANCE, so callers get nothing back beyond what render does.
 */
package app.navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.preferences.AppPreferences;

import app.search.CatalogViewModel;
import search.ItemMapper;
import search.KidsStore;
import search.LayoutState;
import app.search.LibraryViewModel;
import search.MagicStore;
import app.search.MainViewModel;
import app.search.ScheduleViewModel;
import search.SearchSource;
import app.search.SearchViewModel;
import app.search.SeriesListViewModel;
import app.search.TimestampViewModel;

import session.Session;

public final class AppContentFunction implements Function2 {
    public final k7.z_2 navController;
    public final Session session;
    public final MainViewModel repository;
    public final TimestampViewModel cache;
    public final SearchSource searchSource;
    public final LayoutState layout;
    public final SearchViewModel searchViewModel;
    public final LibraryViewModel christmasStore;
    public final KidsStore kidsStore;
    public final SeriesListViewModel superheroStore;
    public final MagicStore magicStore;
    public final ItemMapper mapper;
    public final AppPreferences preferences;
    public final CatalogViewModel animeStore;
    public final ScheduleViewModel horrorStore;
    public final la.a_2 action;

    /**
     * The fields are final and set only here, so every invoke on one instance forwards the same
     * sixteen objects.
     */
    public AppContentFunction(
        k7.z_2 navController,
        Session session,
        MainViewModel repository,
        TimestampViewModel cache,
        SearchSource searchSource,
        LayoutState layout,
        SearchViewModel searchViewModel,
        LibraryViewModel christmasStore,
        KidsStore kidsStore,
        SeriesListViewModel superheroStore,
        MagicStore magicStore,
        ItemMapper mapper,
        AppPreferences preferences,
        CatalogViewModel animeStore,
        ScheduleViewModel horrorStore,
        la.a_2 action,
        int changed
    ) {
        this.navController = navController;
        this.session = session;
        this.repository = repository;
        this.cache = cache;
        this.searchSource = searchSource;
        this.layout = layout;
        this.searchViewModel = searchViewModel;
        this.christmasStore = christmasStore;
        this.kidsStore = kidsStore;
        this.superheroStore = superheroStore;
        this.magicStore = magicStore;
        this.mapper = mapper;
        this.preferences = preferences;
        this.animeStore = animeStore;
        this.horrorStore = horrorStore;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a c1.o_2 and the second an Integer; either cast throws
        // ClassCastException on any other type, before render is reached.
        c1.o_2 composer = (c1.o_2) obj;
        ((Integer) obj2).intValue();
        // The flags handed to render come from this fixed constant on every call, not from the
        // Integer argument, so two calls with different second arguments render with identical
        // flags.
        int flags = c1.v_2.J(2101249);
        // The references go in the same order as the fields are declared, with composer and flags
        // appended last; when render's parameter list changes, this call and the constructor must
        // change with it.
        ui.AppContent.render(
            navController,
            session,
            repository,
            cache,
            searchSource,
            layout,
            searchViewModel,
            christmasStore,
            kidsStore,
            superheroStore,
            magicStore,
            mapper,
            preferences,
            animeStore,
            horrorStore,
            action,
            composer,
            flags
        );
        return Unit.INSTANCE;
    }
}
