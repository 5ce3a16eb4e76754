package com.jalvavia.mytv.ui.movie.viewmodel

import com.jalvavia.tvmanager.db.databaseDispatcher
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util.AppUtils
import category.CategoryItem
import com.jalvavia.extension.asFlow
import com.jalvavia.extension.json
import com.jalvavia.extension.sharedPrefs
import com.jalvavia.player.PlayerType
import com.jalvavia.stalker.api.StalkerClient
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.data.movie.Movie
import com.jalvavia.tvmanager.data.movie.MovieWatchHistory
import com.jalvavia.tvmanager.db.TvDatabase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import resource.Resource

/**
 * The movie screens' state (activity scope): the grid's movies (pages of a portal category, or the
 * profile's favourites or history), the movie picked for the info and player screens, where the
 * profile stopped in it, and its favourite flag.
 */
class MovieVM @Inject constructor(
    private val app: Application,
    store: TvDatabase,
    private val client: StalkerClient,
) : ViewModel() {
    private val movieDao = store.movieDao

    /** The movies of the grid; pages add to it. */
    val movies = MutableLiveData<List<Movie>>()
    private var movieList: List<Movie> = ArrayList()

    /** The category whose pages may reach the grid: the last one asked for, until a new list is set. */
    private var pagedCategory: CategoryItem? = null

    /** The movie the info and player screens show. */
    @JvmField
    val selectedMovie = MutableLiveData<Movie>()

    /** Fires when a favourite was added or taken out (its current value on start). */
    val favouriteChanged = MutableLiveData(true)

    val playerType = MutableLiveData<PlayerType>()

    /** Where the profile stopped in the selected movie: the player resumes from it. */
    var movieWatchHistory: MovieWatchHistory? = null
        private set

    private fun profile(): Profile =
        json.decodeFromString(Profile.serializer(), app.sharedPrefs().getString("portalUrl", "")!!)

    private suspend fun <T> io(block: () -> T): T? = withContext(databaseDispatcher) {
        runCatching(block).onFailure(Timber::e).getOrNull()
    }

    fun setList(list: ArrayList<Movie>) {
        pagedCategory = null
        movieList = list
        movies.value = list
    }

    /** Adds page [page] of the category's movies to the grid, unless another category was picked meanwhile. */
    fun getRows(profile: Profile, url: String, category: CategoryItem, page: Int) = viewModelScope.launch {
        pagedCategory = category
        val rows = io {
            AppUtils.toMovieList(profile.id.toString(), client.movies(profile.copy(url = url), category.id ?: "", page).data)
        }?.takeIf { category == pagedCategory } ?: return@launch
        movieList = movieList + rows
        movies.value = movieList
    }

    fun getFavoriteMovies(profile: Profile) = viewModelScope.launch {
        setList(ArrayList(io { movieDao.getFavorites(profile.id.toString()) }.orEmpty()))
    }

    fun getHistoryMovies(profile: Profile) = viewModelScope.launch {
        setList(ArrayList(io { movieDao.getHistory(profile.id.toString()) }.orEmpty()))
    }

    /** The movies whose name holds [query] (first page). */
    suspend fun search(query: String): List<Movie> = io {
        val profile = profile()
        AppUtils.toMovieList(profile.id.toString(), client.searchMovies(profile, query).data)
    }.orEmpty()

    /** Picks the movie for the info screen and keeps it in the store. */
    fun saveMovie(movie: Movie) {
        selectedMovie.value = movie
        updateMovie(movie)
    }

    /** Keeps the movie in the store (favourites and history list it from there). */
    fun updateMovie(movie: Movie) {
        viewModelScope.launch { io { movieDao.save(movie.profile ?: profile().id.toString(), movie) } }
    }

    /** The stream link of the movie, for the player. */
    fun getMovieLink(movie: Movie): MutableLiveData<Resource<String>> {
        val link = MutableLiveData<Resource<String>>(Resource.loading())
        viewModelScope.launch {
            link.value = Resource.fetch { client.movieLink(profile(), movie.cmd) }
        }
        return link
    }

    suspend fun getWatchHistory(profile: Profile, movie: Movie): MovieWatchHistory? =
        io { movieDao.getWatchHistory(profile.id.toString(), movie.id) }

    fun setMovieWatchHistory(history: MovieWatchHistory) {
        movieWatchHistory = history
    }

    fun saveWatchHistory(history: MovieWatchHistory) {
        movieWatchHistory = history
        viewModelScope.launch { io { movieDao.saveWatchHistory(history) } }
    }

    /** Forgets where the profile stopped in the movie: it plays from the start. */
    fun deleteMovie(movie: Movie) {
        movieWatchHistory = movieWatchHistory?.copy(position = null)
        viewModelScope.launch { io { movieDao.deleteWatchHistory(profile().id.toString(), movie.id) } }
    }

    /** Whether the movie is a favourite of the profile, again after each change. */
    fun isFavorite(movie: Movie): Flow<Boolean?> = favouriteChanged.asFlow().map {
        io { movieDao.isFavorite(movie.profile ?: profile().id.toString(), movie.id) }
    }

    fun addFavorite(movie: Movie) = setFavorite(movie, true)

    fun deleteFavorite(movie: Movie) = setFavorite(movie, false)

    private fun setFavorite(movie: Movie, favorite: Boolean) {
        viewModelScope.launch {
            io { movieDao.setFavorite(movie.profile ?: profile().id.toString(), movie, favorite) }
            favouriteChanged.value = true
        }
    }
}
