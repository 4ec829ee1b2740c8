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

/**
 * Holds the objects that ui.AppContent.render needs and passes them on each time this function is
 * invoked with a composer.
 */
public final class AppContentFunction implements Function2 {
    public final k7.z_2 navController;
    public final Session session;
    public final MainViewModel repository;
    public final TimestampViewModel cache;
    public final SearchSource client;
    public final LayoutState settings;
    public final SearchViewModel config;
    public final LibraryViewModel store;
    public final KidsStore resolver;
    public final SeriesListViewModel dispatcher;
    public final MagicStore ratingSource;
    public final ItemMapper mapper;
    public final AppPreferences scope;
    public final CatalogViewModel tracker;
    public final ScheduleViewModel listener;
    public final la.a_2 action;

    public AppContentFunction(
        k7.z_2 navController,
        Session session,
        MainViewModel repository,
        TimestampViewModel cache,
        SearchSource client,
        LayoutState settings,
        SearchViewModel config,
        LibraryViewModel store,
        KidsStore resolver,
        SeriesListViewModel dispatcher,
        MagicStore ratingSource,
        ItemMapper mapper,
        AppPreferences scope,
        CatalogViewModel tracker,
        ScheduleViewModel listener,
        la.a_2 action,
        int changed
    ) {
        this.navController = navController;
        this.session = session;
        this.repository = repository;
        this.cache = cache;
        this.client = client;
        this.settings = settings;
        this.config = config;
        this.store = store;
        this.resolver = resolver;
        this.dispatcher = dispatcher;
        this.ratingSource = ratingSource;
        this.mapper = mapper;
        this.scope = scope;
        this.tracker = tracker;
        this.listener = listener;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a c1.o_2 and the second an Integer, or the casts throw.
        c1.o_2 composer = (c1.o_2) obj;
        ((Integer) obj2).intValue();
        // The incoming int is unboxed but not used; render gets flags computed from the constant
        // 2101249 instead.
        int flags = c1.v_2.J(2101249);
        // The arguments are positional, and several field names do not match their types (scope
        // holds AppPreferences and tracker holds CatalogViewModel), so match this order by type.
        ui.AppContent.render(
            navController,
            session,
            repository,
            cache,
            client,
            settings,
            config,
            store,
            resolver,
            dispatcher,
            ratingSource,
            mapper,
            scope,
            tracker,
            listener,
            action,
            composer,
            flags
        );
        return Unit.INSTANCE;
    }
}
