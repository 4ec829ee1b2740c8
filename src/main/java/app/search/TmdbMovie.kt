package app.search

data class TmdbMovie(
    val id: String,
    val title: String,
    val year: Int? = null,
    val overview: String? = null,
    val url: String? = null,
    val frameRate: Float = 0f,
)
