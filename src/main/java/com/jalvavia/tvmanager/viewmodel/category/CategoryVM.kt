package com.jalvavia.tvmanager.viewmodel.category

import android.app.Application
import androidx.lifecycle.ViewModel
import category.CategoryItem
import com.jalvavia.extension.json
import com.jalvavia.extension.sharedPrefs
import com.jalvavia.stalker.api.StalkerClient
import com.jalvavia.tvmanager.data.CategoryType
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.db.TvDatabase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * The categories of a profile's TV, movie and series lists and the user's changes to them: locks,
 * hidden ones, order, local categories. A list the store has no portal categories of yet is
 * downloaded from the portal of the stored profile first. [CategoryItem.selected] stands for
 * "shown" in the hide lists.
 */
class CategoryVM @Inject constructor(
    private val app: Application,
    val repository: TvDatabase,
    private val client: StalkerClient,
) : ViewModel() {

    fun getCategories(profileId: String, type: CategoryType, includeHidden: Boolean): Flow<List<CategoryItem>> = flow {
        val dao = repository.categoryDao
        if (dao.getCategories(profileId, type, true).none { !it.isLocal }) download(profileId, type)
        // The browsers (shown categories only) list the app's own lists first; the hide lists (all) only what can be hidden.
        emit((if (includeHidden) emptyList() else appLists(profileId, type)) + dao.getCategories(profileId, type, includeHidden).onEach { it.selected = it.hidden != true })
    }.flowOn(Dispatchers.IO)

    /** The app's own lists ahead of a movie or series list: the profile's favourites and history. */
    private fun appLists(profileId: String, type: CategoryType): List<CategoryItem> = when (type) {
        CategoryType.MOVIE -> listOf(CategoryItem("-4", profileId, name = "Favorites", type = type), CategoryItem("-5", profileId, name = "History", type = type))
        CategoryType.SERIES -> listOf(CategoryItem("-7", profileId, name = "Favorites", type = type), CategoryItem("-8", profileId, name = "History", type = type))
        CategoryType.TV -> emptyList()
    }

    private fun download(profileId: String, type: CategoryType) = runCatching {
        val profile = json.decodeFromString(Profile.serializer(), app.sharedPrefs().getString("portalUrl", "")!!)
        val items = when (type) {
            CategoryType.TV -> client.tvGenres(profile)
            CategoryType.MOVIE -> client.movieCategories(profile)
            CategoryType.SERIES -> client.seriesCategories(profile)
        }
        repository.categoryDao.saveDownloaded(profileId, type, items)
    }.onFailure(Timber::e)

    suspend fun savePositions(items: List<CategoryItem>) = withContext(Dispatchers.IO) {
        repository.categoryDao.savePositions(items)
    }

    /** Stores the category with its lock flipped; the item itself is left as it is. */
    fun toggleLock(category: CategoryItem) =
        repository.categoryDao.saveFlags(listOf(category.copy(locked = category.locked != true)))

    /** Stores the category with its hidden flag flipped; the item itself is left as it is. */
    fun toggleHidden(category: CategoryItem) =
        repository.categoryDao.saveFlags(listOf(category.copy(hidden = category.hidden != true)))

    fun addCategory(profile: Profile, category: CategoryItem) {
        repository.categoryDao.addLocal(profile.id.toString(), category)
    }

    /** The categories the user keeps shown. */
    fun filterSelected(list: List<CategoryItem>): List<CategoryItem> = list.filter { it.selected }

    /** Hides the categories not selected and shows the selected ones. */
    fun saveCategories(list: List<CategoryItem>) {
        list.forEach { it.hidden = !it.selected }
        repository.categoryDao.saveFlags(list)
    }
}
