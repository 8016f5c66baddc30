package app.seltara.utils

import app.seltara.models.SearchModel
import app.seltara.models.sort.ArNameComparator
import app.seltara.models.sort.FrNameComparator
import java.util.Locale

/**
 * Searches the channels FindSearch loaded, which it keys by their French and their Arabic names.
 */
object SearchFirestore {
    /**
     * The channels with a name that contains the text, each once, in name order: Arabic names on an
     * Arabic locale, French ones otherwise.
     */
    @JvmStatic
    fun getFieldValue(search: HashMap<String?, SearchModel>, text: String): MutableList<SearchModel> {
        val found = LinkedHashSet<SearchModel>()
        for ((name, model) in search) {
            if (name != null && name.contains(text, ignoreCase = true)) found.add(model)
        }
        val order = if (Locale.getDefault().language == "ar") ArNameComparator.INSTANCE else FrNameComparator.INSTANCE
        return found.sortedWith(order).toMutableList()
    }
}
