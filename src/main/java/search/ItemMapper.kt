/*
 * Formats a movie as its title plus its year in parentheses: title X with year 2020 gives "X
 * (2020)".
 */
package search

import app.search.TmdbMovie

class ItemMapper {
    fun label(movie: TmdbMovie) = "${movie.title} (${movie.year})"
}
