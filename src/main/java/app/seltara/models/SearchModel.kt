/*
 * Immutable record of six optional strings describing one channel, each defaulting to null.
 */
package app.seltara.models

data class SearchModel(
    val fr: String? = null,
    val ar: String? = null,
    val logo: String? = null,
    val channelsID: String? = null,
    val url: String? = null,
    val userAgent: String? = null
)
