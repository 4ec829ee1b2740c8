/*
 * Plain data classes that Gson reads from backend answers or writes as request bodies; as data
 * classes they compare, hash and print by value.
 */
package com.example.jellyclient2025.api

import app.search.TmdbMovie

/** A list answer; only the search fills [actors]. */
data class Items<T>(val items: List<T> = emptyList(), val actors: List<BackendActor>? = null)

data class BackendActor(val name: String)

/**
 * date_created keeps the JSON key so Gson maps it by name; it is null when the answer omits it.
 */
data class SeriesItem(val id: String, val name: String, val date_created: String?, val episodes: List<TmdbMovie> = emptyList())

data class CastCrew(val names: List<String>)

data class Genre(val id: String, val name: String)

data class LoginResult(val accessToken: String, val userId: Long, val userName: String, val serverId: String)

data class PlaybackStartRequest(val itemId: String, val mediaSourceId: String, val positionTicks: Long, val serverId: String?)

data class UpdateInfo(val version: String, val url: String)
