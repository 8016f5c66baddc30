/*
 * Two teams' ar and en names and logos, plus time and channelsID, all nullable and null by
 * default.
 */
package app.seltara.models

data class MatchesModel(
    val team1_ar:String? = null,
    val team2_ar:String? = null,
    val team1_en:String? = null,
    val team2_en:String? = null,
    val logo_team1: String? = null,
    val logo_team2: String? = null,
    val time: String? = null,
    val channelsID: String? = null,
)
