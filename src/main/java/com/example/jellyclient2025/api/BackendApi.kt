package com.example.jellyclient2025.api

import app.search.TmdbMovie
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The backend's calls; paths are relative to the base URL of [BackendRetrofitClient].
 */
interface BackendApi {
    @GET("movies/christmas") suspend fun getChristmasMovies(): Items<TmdbMovie>

    @GET("movies/cine") suspend fun getCineMovies(): Items<TmdbMovie>

    @GET("movies/popular") suspend fun getPopularMovies(): Items<TmdbMovie>

    /** A category name, `all`, `news`, `favorites` or a genre id. */
    @GET("movies/{category}")
    suspend fun getMovies(
        @Path("category") category: String,
        @Query("filter") filter: String? = null,
        @Query("year") year: String? = null,
    ): Items<TmdbMovie>

    @GET("search")
    suspend fun search(@Query("q") query: String, @Query("limit") limit: Int, @Query("lang") lang: String?): Items<TmdbMovie>

    @GET("movie/{id}") suspend fun getMovie(@Path("id") id: String): TmdbMovie

    @GET("series") suspend fun getAllSeries(): Items<SeriesItem>

    @GET("series/{id}") suspend fun getSeries(@Path("id") id: String): SeriesItem

    @GET("series/{id}/4k") suspend fun getSeries4k(@Path("id") id: String): SeriesItem

    /** [names] is a comma list of provider names. */
    @GET("provider/{names}")
    suspend fun getProviderMovies(@Path("names") names: String, @Query("page") page: Int, @Query("pageSize") pageSize: Int): Items<TmdbMovie>

    @GET("genres") suspend fun getGenres(): Items<Genre>

    @FormUrlEncoded
    @POST("login")
    suspend fun login(@Field("user") user: String, @Field("password") password: String): LoginResult

    /** Returns the watched list after the change. */
    @POST("watched") suspend fun setWatched(@Query("id") id: String, @Query("watched") watched: Boolean): Items<TmdbMovie>

    @POST("playback/start") suspend fun reportPlaybackStart(@Body request: PlaybackStartRequest)

    @POST("playback/stopped") suspend fun reportPlaybackStopped(@Query("serverId") serverId: String, @Query("itemId") itemId: String)

    @POST("playback/progress")
    suspend fun saveProgress(@Query("serverId") serverId: String, @Query("itemId") itemId: String, @Query("positionTicks") positionTicks: Long)
}
