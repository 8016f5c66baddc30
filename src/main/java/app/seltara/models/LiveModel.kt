/*
 * Pairs a name with url and userAgent, each nullable and null by default.
 */
package app.seltara.models

data class LiveModel(

    val name: String? = null,
    val url: String? = null,
    val userAgent: String? = null,
)
