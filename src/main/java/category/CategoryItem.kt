package category

import com.jalvavia.tvmanager.data.CategoryType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A TV, movie or series category of one profile: as the portal lists it (its genre), or local
 * (made by the user, [isLocal]), with the user's flags and its [position] after a move.
 * Ids "-4"/"-5" (movie favourites/history) and "-7"/"-8" (series) are the app's own lists.
 */
@Serializable
data class CategoryItem(
    @JvmField val id: String? = null,
    @JvmField val profileId: String? = null,
    @JvmField val alias: String? = null,
    @SerialName("title") @JvmField val name: String? = null,
    @JvmField val type: CategoryType? = null,
    @JvmField val isLocal: Boolean = false,
    @JvmField var locked: Boolean? = false,
    @JvmField var hidden: Boolean? = false,
    @SerialName("censored") @JvmField val adult: Boolean? = false,
    @JvmField var selected: Boolean = false,
    @JvmField var position: Int = 0,
)
