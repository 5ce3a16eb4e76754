package com.jalvavia.tvmanager.db

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import category.CategoryItem
import com.jalvavia.tvmanager.data.CategoryType
import com.jalvavia.tvmanager.data.Channel
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.data.movie.Movie
import com.jalvavia.tvmanager.data.movie.MovieWatchHistory
import com.jalvavia.tvmanager.data.series.Series
import com.jalvavia.tvmanager.data.series.SeriesHistory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The local store of each profile's state: saved profiles, categories and channels as downloaded,
 * channels added to (local) categories, locks, hidden categories, positions after a move, movie
 * favourites and watch history, series history. Rows keep the items as JSON beside the columns
 * that are looked up or changed by the user.
 */
@Singleton
class TvDatabase(context: Context, name: String? = "tvmanager.db") : SQLiteOpenHelper(context, name, null, 1) {
    @Inject constructor(context: Context) : this(context, "tvmanager.db")

    val profileDao = ProfileDao(this)
    val categoryDao = CategoryDao(this)
    val channelDao = ChannelDao(this)
    val movieDao = MovieDao(this)
    val seriesDao = SeriesDao(this)

    override fun onCreate(db: SQLiteDatabase) {
        listOf(
            "CREATE TABLE profiles (id INTEGER PRIMARY KEY AUTOINCREMENT, json TEXT NOT NULL)",
            "CREATE TABLE categories (profile_id TEXT, type TEXT, id TEXT, json TEXT, is_local INTEGER, " +
                "locked INTEGER, hidden INTEGER, position INTEGER, PRIMARY KEY (profile_id, type, id))",
            "CREATE TABLE channels (profile_id TEXT, category_id TEXT, id TEXT, json TEXT, position INTEGER, " +
                "PRIMARY KEY (profile_id, category_id, id))",
            "CREATE TABLE channel_locks (profile_id TEXT, channel_id TEXT, PRIMARY KEY (profile_id, channel_id))",
            "CREATE TABLE movies (profile_id TEXT, id TEXT, json TEXT, favourite INTEGER DEFAULT 0, " +
                "PRIMARY KEY (profile_id, id))",
            "CREATE TABLE movie_history (profile_id TEXT, movie_id TEXT, position INTEGER, duration INTEGER, " +
                "watched INTEGER, PRIMARY KEY (profile_id, movie_id))",
            "CREATE TABLE series (profile_id TEXT, id TEXT, json TEXT, PRIMARY KEY (profile_id, id))",
            "CREATE TABLE series_history (profile_id TEXT, series_id TEXT, season TEXT, season_index INTEGER, " +
                "episode TEXT, episode_index INTEGER, episode_id TEXT, PRIMARY KEY (profile_id, series_id))",
        ).forEach(db::execSQL)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    internal fun <T> query(sql: String, vararg args: Any?, row: (Cursor) -> T): List<T> =
        readableDatabase.rawQuery(sql, args.map { it?.toString() }.toTypedArray()).use { cursor ->
            generateSequence { if (cursor.moveToNext()) row(cursor) else null }.toList()
        }

    internal fun exec(sql: String, vararg args: Any?) = writableDatabase.execSQL(sql, arrayOf(*args))

    internal fun upsert(table: String, values: ContentValues) =
        writableDatabase.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE)

    internal fun <T> transaction(block: () -> T): T {
        writableDatabase.beginTransaction()
        try {
            return block().also { writableDatabase.setTransactionSuccessful() }
        } finally {
            writableDatabase.endTransaction()
        }
    }

    companion object {
        internal val json = Json { ignoreUnknownKeys = true; encodeDefaults = true }
        internal fun flag(value: Boolean?) = if (value == true) 1 else 0
    }
}

/**
 * The lane the view models' database work runs on: one task at a time, in the order launched, so a
 * read (the resume offer after the player closes) sees the writes launched before it.
 */
val databaseDispatcher = Dispatchers.IO.limitedParallelism(1)

/** Saved portals (profiles). */
class ProfileDao(private val db: TvDatabase) {
    /** Stores a profile; one with id 0 is new and gets the next id. Returns it with its id. */
    fun save(profile: Profile): Profile = db.transaction {
        val id = if (profile.id != 0L) profile.id
        else db.writableDatabase.insertOrThrow("profiles", null, ContentValues().apply { put("json", "{}") })
        profile.copy(id = id).also {
            db.exec("UPDATE profiles SET json = ? WHERE id = ?", TvDatabase.json.encodeToString(Profile.serializer(), it), id)
        }
    }

    fun getAll(): List<Profile> = db.query("SELECT json FROM profiles ORDER BY id") {
        TvDatabase.json.decodeFromString(Profile.serializer(), it.getString(0))
    }

    fun delete(id: Long) = db.exec("DELETE FROM profiles WHERE id = ?", id)
}

/** Categories of each profile and type, with the user's flags and order. */
class CategoryDao(private val db: TvDatabase) {
    /**
     * Stores the categories as the portal lists them. New ones come in portal order; ones already
     * stored keep their flags and position.
     */
    fun saveDownloaded(profileId: String, type: CategoryType, items: List<CategoryItem>) = db.transaction {
        items.forEachIndexed { index, item ->
            val stored = item.copy(profileId = profileId, type = type, isLocal = false)
            db.exec(
                "INSERT OR IGNORE INTO categories VALUES (?, ?, ?, ?, 0, ?, ?, ?)",
                profileId, type.name, item.id, "", TvDatabase.flag(item.locked), TvDatabase.flag(item.hidden), index
            )
            db.exec(
                "UPDATE categories SET json = ? WHERE profile_id = ? AND type = ? AND id = ?",
                TvDatabase.json.encodeToString(CategoryItem.serializer(), stored), profileId, type.name, item.id
            )
        }
    }

    /** The categories of a profile and type in the user's order; hidden ones only if asked. */
    fun getCategories(profileId: String, type: CategoryType, includeHidden: Boolean): List<CategoryItem> =
        db.query(
            "SELECT json, locked, hidden, position FROM categories WHERE profile_id = ? AND type = ? " +
                (if (includeHidden) "" else "AND hidden = 0 ") + "ORDER BY position, rowid",
            profileId, type.name
        ) {
            TvDatabase.json.decodeFromString(CategoryItem.serializer(), it.getString(0)).copy(
                locked = it.getInt(1) == 1, hidden = it.getInt(2) == 1, position = it.getInt(3)
            )
        }

    /** Every TV category of a profile (downloaded and local, hidden too), e.g. to add a channel to. */
    suspend fun getAllCategories(profileId: String): List<CategoryItem> =
        withContext(Dispatchers.IO) { getCategories(profileId, CategoryType.TV, true) }

    /** Adds a category the user made; it gets a new id and goes last. Returns it as stored. */
    fun addLocal(profileId: String, item: CategoryItem): CategoryItem = db.transaction {
        val type = item.type ?: CategoryType.TV
        val position = db.query(
            "SELECT COALESCE(MAX(position) + 1, 0) FROM categories WHERE profile_id = ? AND type = ?", profileId, type.name
        ) { it.getInt(0) }.first()
        val stored = item.copy(
            id = item.id ?: "local-" + UUID.randomUUID(), profileId = profileId, type = type, isLocal = true, position = position
        )
        db.exec(
            "INSERT OR REPLACE INTO categories VALUES (?, ?, ?, ?, 1, ?, ?, ?)", profileId, type.name, stored.id,
            TvDatabase.json.encodeToString(CategoryItem.serializer(), stored),
            TvDatabase.flag(stored.locked), TvDatabase.flag(stored.hidden), position
        )
        stored
    }

    /** Writes the locked and hidden flags of each item as they are now. */
    fun saveFlags(items: List<CategoryItem>) = db.transaction {
        items.forEach {
            db.exec(
                "UPDATE categories SET locked = ?, hidden = ? WHERE profile_id = ? AND type = ? AND id = ?",
                TvDatabase.flag(it.locked), TvDatabase.flag(it.hidden), it.profileId, it.type?.name, it.id
            )
        }
    }

    /** Stores the list's order as the categories' positions. */
    fun savePositions(items: List<CategoryItem>) = db.transaction {
        items.forEachIndexed { index, it ->
            it.position = index
            db.exec(
                "UPDATE categories SET position = ? WHERE profile_id = ? AND type = ? AND id = ?",
                index, it.profileId, it.type?.name, it.id
            )
        }
    }
}

/** Channels of each category of a profile: downloaded ones and ones the user added; channel locks. */
class ChannelDao(private val db: TvDatabase) {
    /** Stores a genre's channels as downloaded; ones already stored keep their position. */
    fun saveDownloaded(profileId: String, categoryId: String, channels: List<Channel>) = db.transaction {
        channels.forEachIndexed { index, channel -> put(profileId, categoryId, channel, index, false) }
    }

    /**
     * The channels of a category in the user's order, with their lock, and favourite when the
     * channel is in one of the profile's local categories.
     */
    fun getChannels(profileId: String, categoryId: String): List<Channel> = db.query(
        "SELECT c.json, EXISTS (SELECT 1 FROM channel_locks l WHERE l.profile_id = c.profile_id AND l.channel_id = c.id), " +
            "EXISTS (SELECT 1 FROM channels f JOIN categories k ON k.profile_id = f.profile_id AND k.id = f.category_id " +
            "AND k.type = 'TV' AND k.is_local = 1 WHERE f.profile_id = c.profile_id AND f.id = c.id) " +
            "FROM channels c WHERE c.profile_id = ? AND c.category_id = ? ORDER BY c.position, c.rowid",
        profileId, categoryId
    ) {
        TvDatabase.json.decodeFromString(Channel.serializer(), it.getString(0)).copy(
            locked = it.getInt(1) == 1, isFavorite = it.getInt(2) == 1
        )
    }

    /** Adds a channel to a category (the user's favourites); it goes last. */
    fun addToCategory(profileId: String, categoryId: String, channel: Channel) = db.transaction {
        val position = db.query(
            "SELECT COALESCE(MAX(position) + 1, 0) FROM channels WHERE profile_id = ? AND category_id = ?", profileId, categoryId
        ) { it.getInt(0) }.first()
        put(profileId, categoryId, channel, position, true)
    }

    /** Takes a channel out of every local category of the profile. */
    fun removeFavorite(profileId: String, channelId: String) = db.exec(
        "DELETE FROM channels WHERE profile_id = ? AND id = ? AND category_id IN " +
            "(SELECT id FROM categories WHERE profile_id = ? AND type = 'TV' AND is_local = 1)",
        profileId, channelId, profileId
    )

    fun setLocked(profileId: String, channelId: String, locked: Boolean) =
        if (locked) db.exec("INSERT OR IGNORE INTO channel_locks VALUES (?, ?)", profileId, channelId)
        else db.exec("DELETE FROM channel_locks WHERE profile_id = ? AND channel_id = ?", profileId, channelId)

    /** Stores the list's order as the positions of the channels in the category. */
    fun savePositions(profileId: String, categoryId: String, channels: List<Channel>) = db.transaction {
        channels.forEachIndexed { index, channel ->
            db.exec(
                "UPDATE channels SET position = ? WHERE profile_id = ? AND category_id = ? AND id = ?",
                index, profileId, categoryId, channel.id
            )
        }
    }

    private fun put(profileId: String, categoryId: String, channel: Channel, position: Int, replace: Boolean) {
        val stored = TvDatabase.json.encodeToString(Channel.serializer(), channel.copy(categoryId = categoryId))
        db.exec(
            "INSERT OR ${if (replace) "REPLACE" else "IGNORE"} INTO channels VALUES (?, ?, ?, ?, ?)",
            profileId, categoryId, channel.id, stored, position
        )
        db.exec(
            "UPDATE channels SET json = ? WHERE profile_id = ? AND category_id = ? AND id = ?",
            stored, profileId, categoryId, channel.id
        )
    }
}

/** Movies a profile opened, its favourites and its watch history. */
class MovieDao(private val db: TvDatabase) {
    /** Keeps the movie (so favourites and history can list it), leaving its favourite flag. */
    fun save(profileId: String, movie: Movie) = db.transaction {
        val stored = TvDatabase.json.encodeToString(Movie.serializer(), movie)
        db.exec("INSERT OR IGNORE INTO movies (profile_id, id, json) VALUES (?, ?, ?)", profileId, movie.id, stored)
        db.exec("UPDATE movies SET json = ? WHERE profile_id = ? AND id = ?", stored, profileId, movie.id)
    }

    fun setFavorite(profileId: String, movie: Movie, favorite: Boolean) = db.transaction {
        save(profileId, movie)
        db.exec("UPDATE movies SET favourite = ? WHERE profile_id = ? AND id = ?", TvDatabase.flag(favorite), profileId, movie.id)
    }

    fun isFavorite(profileId: String, movieId: String): Boolean =
        db.query("SELECT favourite FROM movies WHERE profile_id = ? AND id = ?", profileId, movieId) { it.getInt(0) == 1 }
            .firstOrNull() ?: false

    fun getFavorites(profileId: String): List<Movie> =
        db.query("SELECT json FROM movies WHERE profile_id = ? AND favourite = 1 ORDER BY rowid", profileId) {
            TvDatabase.json.decodeFromString(Movie.serializer(), it.getString(0))
        }

    /** Stores where the profile stopped in the movie (a new save makes it the most recent: REPLACE gives a new rowid). */
    fun saveWatchHistory(history: MovieWatchHistory) = db.upsert("movie_history", ContentValues().apply {
        put("profile_id", history.profileId)
        put("movie_id", history.movieId)
        put("position", history.position)
        put("duration", history.duration)
        put("watched", history.watched)
    })

    fun getWatchHistory(profileId: String, movieId: String): MovieWatchHistory? = db.query(
        "SELECT position, duration, watched FROM movie_history WHERE profile_id = ? AND movie_id = ?", profileId, movieId
    ) {
        MovieWatchHistory(
            movieId, profileId, if (it.isNull(0)) null else it.getLong(0), if (it.isNull(1)) null else it.getLong(1), it.getInt(2)
        )
    }.firstOrNull()

    /** Forgets where the profile stopped in the movie. */
    fun deleteWatchHistory(profileId: String, movieId: String) =
        db.exec("DELETE FROM movie_history WHERE profile_id = ? AND movie_id = ?", profileId, movieId)

    /** The movies the profile watched, most recent first. */
    fun getHistory(profileId: String): List<Movie> = db.query(
        "SELECT m.json FROM movie_history h JOIN movies m ON m.profile_id = h.profile_id AND m.id = h.movie_id " +
            "WHERE h.profile_id = ? ORDER BY h.rowid DESC", profileId
    ) { TvDatabase.json.decodeFromString(Movie.serializer(), it.getString(0)) }
}

/** Series a profile opened and where it is in each. */
class SeriesDao(private val db: TvDatabase) {
    fun save(profileId: String, series: Series) =
        db.exec("INSERT OR REPLACE INTO series VALUES (?, ?, ?)", profileId, series.id, TvDatabase.json.encodeToString(Series.serializer(), series))

    fun saveHistory(history: SeriesHistory) = db.upsert("series_history", ContentValues().apply {
        put("profile_id", history.profileId)
        put("series_id", history.seriesId)
        put("season", history.season)
        put("season_index", history.seasonIndex)
        put("episode", history.episode)
        put("episode_index", history.episodeIndex)
        put("episode_id", history.episodeId)
    })

    fun getHistory(profileId: String, seriesId: String): SeriesHistory? = db.query(
        "SELECT season, season_index, episode, episode_index, episode_id FROM series_history " +
            "WHERE profile_id = ? AND series_id = ?", profileId, seriesId
    ) { SeriesHistory(seriesId, profileId, it.getString(0), it.getInt(1), it.getString(2), it.getInt(3), it.getString(4)) }
        .firstOrNull()

    /** The series the profile watched, most recent first. */
    fun getWatched(profileId: String): List<Series> = db.query(
        "SELECT s.json FROM series_history h JOIN series s ON s.profile_id = h.profile_id AND s.id = h.series_id " +
            "WHERE h.profile_id = ? ORDER BY h.rowid DESC", profileId
    ) { TvDatabase.json.decodeFromString(Series.serializer(), it.getString(0)) }
}
