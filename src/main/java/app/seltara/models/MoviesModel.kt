/*
 * Holds name, thumbnail, genre, url and userAgent as nullable strings that default to null.
 */
package app.seltara.models

data class MoviesModel(
        val name: String? = null,
        val thumbnail: String? = null,
        val genre: String? = null,
        val url: String? = null,
        val userAgent: String? = null
)
