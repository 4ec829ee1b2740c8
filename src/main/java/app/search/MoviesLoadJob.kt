/*
 * Loads one movie category from the backend into the matching list of the holder: kind 0
 * christmas, 1 cine, any other popular.
 */
package app.search

/**
 * Lädt Filme verschiedener Kategorien vom Backend.
 */
internal class MoviesLoadJob(private val kind: Int, private val repository: MainViewModel) {
  suspend fun run() {
    val api = repository.api
        val target = when (kind) {
            0 -> repository.christmasMovies
            1 -> repository.cineMovies
            else -> repository.popularMovies
        }
        try {
            val res = when (kind) {
                0 -> api.getChristmasMovies().items
                1 -> api.getCineMovies().items
                else -> api.getPopularMovies().items
            }
            target.value = res
        } catch (e: Exception) {
            // Any exception empties the target list instead of keeping its old contents.
            target.value = emptyList<TmdbMovie>()
        }
  }
}
