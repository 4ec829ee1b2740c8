/*
 * Registers the navigation destinations on the builder handed to invoke, pairing each route
 * pattern with a newly built screen object wrapped in k1.g_2. The constructor captures the shared
 * collaborators once, and invoke passes subsets of them to the screen constructors, so every
 * screen that takes the session, repository, navController or preferences gets the same instance.
 * Routes that carry values declare argument lists whose names match the placeholders in their
 * pattern; the others pass null. Several screen classes serve more than one route, told apart by
 * which constructor is used or by a trailing int.
 */
package app.navigation;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import playback.HomeScreen;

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

import session.Session;

/**
 * Serves as the graph-building callback: invoke receives the builder as its receiver, mutates it
 * and returns Unit.
 */
public final class AppNavGraph implements Function1 {
    public final Session session;
    public final MainViewModel repository;
    public final k7.z_2 navController;
    public final AppPreferences preferences;
    /**
     * A primitive copied in at construction, so every screen built in invoke sees this value even
     * if the caller's user changes later.
     */
    public final long userId;
    public final LayoutState layout;
    public final SearchSource searchSource;
    public final SearchViewModel searchViewModel;
    public final ItemMapper mapper;
    public final la.a_2 logout;
    public final LibraryViewModel christmasStore;
    public final CatalogViewModel animeStore;
    public final KidsStore kidsStore;
    public final SeriesListViewModel superheroStore;
    public final MagicStore magicStore;
    public final ScheduleViewModel horrorStore;

    public AppNavGraph(
        Session session,
        MainViewModel repository,
        k7.z_2 navController,
        AppPreferences preferences,
        long userId,
        LayoutState layout,
        SearchSource searchSource,
        SearchViewModel searchViewModel,
        ItemMapper mapper,
        la.a_2 logout,
        LibraryViewModel christmasStore,
        CatalogViewModel animeStore,
        KidsStore kidsStore,
        SeriesListViewModel superheroStore,
        MagicStore magicStore,
        ScheduleViewModel horrorStore
    ) {
        this.session = session;
        this.repository = repository;
        this.navController = navController;
        this.preferences = preferences;
        this.userId = userId;
        this.layout = layout;
        this.searchSource = searchSource;
        this.searchViewModel = searchViewModel;
        this.mapper = mapper;
        this.logout = logout;
        this.christmasStore = christmasStore;
        this.animeStore = animeStore;
        this.kidsStore = kidsStore;
        this.superheroStore = superheroStore;
        this.magicStore = magicStore;
        this.horrorStore = horrorStore;
    }

    @Override
    public final Object invoke(Object obj) {
        k7.x_2 navGraphBuilder = (k7.x_2) obj;
        // Fails fast if the builder is null, before any route is registered.
        Intrinsics.checkNotNullParameter(navGraphBuilder, "$this$NavHost");

        // Each registration passes the builder, the route pattern, an optional argument list and
        // the wrapped screen. The last int is 254 wherever the list is null and 252 wherever a
        // list is given, so a new route should keep that pairing.
        oa.a_2.f0(
            navGraphBuilder,
            "home",
            null,
            new k1.g_2(-1066589848, new HomeScreen(session, repository, navController, preferences, userId), true),
            254
        );

        oa.a_2.f0(
            navGraphBuilder,
            "news",
            null,
            new k1.g_2(-1179889583, new ContentScreen(navController, preferences, userId, layout, 0), true),
            254
        );

        // movies and series share ListScreen with the same captured values; only the trailing 0 or
        // 1 tells the two registrations apart.
        oa.a_2.f0(
            navGraphBuilder,
            "movies",
            null,
            new k1.g_2(1461140208, new ListScreen(navController, preferences, userId, 0), true),
            254
        );

        oa.a_2.f0(
            navGraphBuilder,
            "series",
            null,
            new k1.g_2(-192797297, new ListScreen(navController, preferences, userId, 1), true),
            254
        );

        // DetailScreen is built here with repository first, while series_detail below uses another
        // constructor that takes session first, so these are two different overloads.
        oa.a_2.f0(
            navGraphBuilder,
            "favorites",
            null,
            new k1.g_2(-1846734802, new DetailScreen(repository, session, navController, preferences), true),
            254
        );

        oa.a_2.f0(
            navGraphBuilder,
            "categories",
            null,
            new k1.g_2(794294989, new SimpleScreen(navController, preferences), true),
            254
        );

        // ContentScreen has three overloads in this graph: news gets layout and 0, news_feed gets
        // searchSource and 1, and movie_detail below gets session, repository, navController and
        // userId.
        oa.a_2.f0(
            navGraphBuilder,
            "news_feed",
            null,
            new k1.g_2(-859642516, new ContentScreen(navController, preferences, userId, searchSource, 1), true),
            254
        );

        oa.a_2.f0(
            navGraphBuilder,
            "search",
            null,
            new k1.g_2(1781387275, new ViewModelScreen(navController, userId, searchViewModel), true),
            254
        );

        // login uses the SimpleScreen constructor that takes preferences first, a different
        // overload from the one used for categories above.
        oa.a_2.f0(
            navGraphBuilder,
            "login",
            null,
            new k1.g_2(127449770, new SimpleScreen(preferences, navController), true),
            254
        );

        // profile is the only destination that receives the logout callback.
        oa.a_2.f0(
            navGraphBuilder,
            "profile",
            null,
            new k1.g_2(-1526487735, new ProfileScreen(mapper, preferences, repository, session, logout), true),
            254
        );

        // The declared name itemId must stay identical to the {itemId} placeholder in the pattern
        // registered next.
        List<k7.f_2> arguments = CollectionsKt.listOf(a.a_2.A("itemId", new t.y1_2(25)));
        oa.a_2.f0(
            navGraphBuilder,
            "movie_detail/{itemId}",
            arguments,
            new k1.g_2(485929181, new ContentScreen(session, repository, navController, userId), true),
            252
        );

        // itemId and is4k are set up by NavConfigLambda cases 1 and 2, each of which writes a
        // different value into the argument's type field. Both names match the two path
        // placeholders of the pattern below.
        List<k7.f_2> arguments2 = CollectionsKt.listOf(new k7.f_2[]{
            a.a_2.A("itemId", new NavConfigLambda(1)),
            a.a_2.A("is4k", new NavConfigLambda(2))
        });
        oa.a_2.f0(
            navGraphBuilder,
            "series_detail/{itemId}/{is4k}",
            arguments2,
            new k1.g_2(-1168008324, new DetailScreen(session, repository, preferences, navController), true),
            252
        );

        // The five provider routes share ProviderScreen with the same repository, navController
        // and userId and differ only in the trailing int: 2, 3, 4, 5 and 0 in registration order.
        // actor_detail at the end reuses the remaining value, 1.
        oa.a_2.f0(
            navGraphBuilder,
            "provider/netflix",
            null,
            new k1.g_2(1473021467, new ProviderScreen(repository, navController, userId, 2), true),
            254
        );

        oa.a_2.f0(
            navGraphBuilder,
            "provider/disneyplus",
            null,
            new k1.g_2(-180916038, new ProviderScreen(repository, navController, userId, 3), true),
            254
        );

        oa.a_2.f0(
            navGraphBuilder,
            "provider/appletv",
            null,
            new k1.g_2(-1834853543, new ProviderScreen(repository, navController, userId, 4), true),
            254
        );

        oa.a_2.f0(
            navGraphBuilder,
            "provider/amazonvideo",
            null,
            new k1.g_2(806176248, new ProviderScreen(repository, navController, userId, 5), true),
            254
        );

        oa.a_2.f0(
            navGraphBuilder,
            "provider/sky",
            null,
            new k1.g_2(-847761257, new ProviderScreen(repository, navController, userId, 0), true),
            254
        );

        // The six themed routes from christmas to horror each hand their own store to
        // ViewModelScreen along with a distinct trailing int from 0 to 5. The search route above
        // uses a different three-argument overload that takes no int.
        oa.a_2.f0(
            navGraphBuilder,
            "christmas",
            null,
            new k1.g_2(1793268534, new ViewModelScreen(navController, christmasStore, userId, 0), true),
            254
        );

        oa.a_2.f0(
            navGraphBuilder,
            "anime_screen",
            null,
            new k1.g_2(139331029, new ViewModelScreen(navController, animeStore, userId, 1), true),
            254
        );

        oa.a_2.f0(
            navGraphBuilder,
            "kids",
            null,
            new k1.g_2(-1514606476, new ViewModelScreen(navController, kidsStore, userId, 2), true),
            254
        );

        oa.a_2.f0(
            navGraphBuilder,
            "superhero",
            null,
            new k1.g_2(753474078, new ViewModelScreen(navController, superheroStore, userId, 3), true),
            254
        );

        oa.a_2.f0(
            navGraphBuilder,
            "magic",
            null,
            new k1.g_2(-900463427, new ViewModelScreen(navController, magicStore, userId, 4), true),
            254
        );

        oa.a_2.f0(
            navGraphBuilder,
            "horror",
            null,
            new k1.g_2(1740566364, new ViewModelScreen(navController, horrorStore, userId, 5), true),
            254
        );

        // genreId and genreName fill path segments, while filter and year come from the query part
        // of the pattern; all four names must match its placeholders.
        List<k7.f_2> arguments3 = CollectionsKt.listOf(new k7.f_2[]{
            a.a_2.A("genreId", new t.y1_2(23)),
            a.a_2.A("genreName", new t.y1_2(24)),
            a.a_2.A("filter", new t.y1_2(26)),
            a.a_2.A("year", new t.y1_2(27))
        });
        oa.a_2.f0(
            navGraphBuilder,
            "genre_results/{genreId}/{genreName}?filter={filter}&year={year}",
            arguments3,
            new k1.g_2(86628859, new GenreScreen(navController, userId), true),
            252
        );

        // actorName is declared for the single path placeholder of actor_detail, which reuses
        // ProviderScreen, the class the provider routes use.
        List<k7.f_2> arguments4 = CollectionsKt.listOf(a.a_2.A("actorName", new t.y1_2(28)));
        oa.a_2.f0(
            navGraphBuilder,
            "actor_detail/{actorName}",
            arguments4,
            new k1.g_2(-1567308646, new ProviderScreen(repository, navController, userId, 1), true),
            252
        );

        // The builder is changed in place, so nothing but Unit is returned.
        return Unit.INSTANCE;
    }
}
