/*
 * Holds six nullable string fields, each null when not given.
 */
package app.seltara.models

data class CategoryModel(
    val en: String? = null,
    val ar: String? = null,
    val logo: String? = null,
    val cid: String? = null,
    val type: String? = null,
    val key: String? = null
)
