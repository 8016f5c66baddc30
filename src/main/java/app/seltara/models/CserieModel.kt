/*
 * Six nullable strings with null defaults; data class equality compares all six.
 */
package app.seltara.models

data class CserieModel (
    val en: String? = null,
    val ar: String? = null,
    val logo: String? = null,
    val cat: String? = null,
    val cid: String? = null,
    val key: String? = null
)
