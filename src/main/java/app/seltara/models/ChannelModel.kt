/*
 * Groups logo, channelsID, fr, ar, url and userAgent; any field may be left null.
 */
package app.seltara.models

data class ChannelModel(
    val logo: String? = null,
    val channelsID: String? = null,
    val fr: String? = null,
    val ar: String? = null,
    val url: String? = null,
    val userAgent: String? = null
)
