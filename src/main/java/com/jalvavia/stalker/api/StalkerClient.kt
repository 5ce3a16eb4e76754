package com.jalvavia.stalker.api

import category.CategoryItem
import com.jalvavia.stalker.api.model.Page
import com.jalvavia.stalker.api.model.epg.EpgContentDetail
import com.jalvavia.stalker.api.model.movie.MovieItem
import com.jalvavia.stalker.api.model.series.SeriesItem
import com.jalvavia.stalker.api.model.seriesdetail.SeriesDetail
import com.jalvavia.stalker.api.model.shortepg.ShortEpgItem
import com.jalvavia.tvmanager.data.Channel
import com.jalvavia.tvmanager.data.Profile
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.JsonPrimitive
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Client of a Stalker-style middleware portal: every call is a GET of `<portal>/server/load.php`
 * with `type` and `action`, the device MAC in a cookie and, after the handshake, the session token
 * as a bearer header; answers are JSON `{"js": ...}`. The portal and MAC come from the [Profile].
 * Calls block: run them off the main thread.
 */
@Singleton
class StalkerClient(private val timeoutMs: Int) {
    @Inject constructor() : this(15000)

    /** The portal refused or failed a call (unknown MAC, bad answer, HTTP error). */
    class PortalException(message: String) : IOException(message)

    private val json = Json { ignoreUnknownKeys = true; coerceInputValues = true; isLenient = true }
    private val tokens = ConcurrentHashMap<String, String>()

    /**
     * Logs in to the portal at [url] as the device [mac]: handshake, the device's profile and its
     * account dates. Throws [PortalException] when the portal does not know the MAC.
     */
    fun login(url: String, mac: String): Profile {
        val start = Profile(url = url, mac = mac)
        tokens.remove(key(start))
        val info = call(start, "stb", "get_profile").jsonObject
        if (info.text("status") != "0") throw PortalException(info.text("msg") ?: "Portal refused the device $mac")
        return accountInfo(start.copy(name = info.text("name"), username = info.text("login"), hasActivePortal = true))
    }

    /** The profile with the account's start and expire dates as the portal has them now. */
    fun accountInfo(profile: Profile): Profile {
        val info = call(profile, "account_info", "get_main_info").jsonObject
        return profile.copy(startDate = info.text("start_date"), expireDate = info.text("end_date"))
    }

    fun tvGenres(profile: Profile): List<CategoryItem> = list(profile, "itv", "get_genres", CategoryItem.serializer())

    /** Every channel of a TV genre (all pages). */
    fun channels(profile: Profile, genreId: String): List<Channel> =
        allPages { page(profile, "itv", Channel.serializer(), "genre" to genreId, "p" to "$it") }

    fun channelLink(profile: Profile, channel: Channel): String = createLink(profile, "itv", channel.cmd)

    /** The programmes of a channel from now on ([size] of them). */
    fun shortEpg(profile: Profile, channelId: String, size: Int = 4): List<ShortEpgItem> =
        list(profile, "itv", "get_short_epg", ShortEpgItem.serializer(), "ch_id" to channelId, "size" to "$size")

    /** The programmes of a channel on a day ([date] as yyyy-MM-dd). */
    fun dayEpg(profile: Profile, channelId: String, date: String): List<EpgContentDetail> = allPages {
        page(profile, "itv", EpgContentDetail.serializer(), "ch_id" to channelId, "date" to date, "p" to "$it",
            action = "get_simple_data_table")
    }

    fun movieCategories(profile: Profile): List<CategoryItem> = list(profile, "vod", "get_categories", CategoryItem.serializer())

    /** One page (from 1) of the movies of a category. */
    fun movies(profile: Profile, categoryId: String, page: Int): Page<MovieItem> =
        page(profile, "vod", MovieItem.serializer(), "category" to categoryId, "p" to "$page")

    /** One page of the movies whose name contains [query]. */
    fun searchMovies(profile: Profile, query: String, page: Int = 1): Page<MovieItem> =
        page(profile, "vod", MovieItem.serializer(), "search" to query, "p" to "$page")

    fun movieLink(profile: Profile, cmd: String?): String = createLink(profile, "vod", cmd)

    fun seriesCategories(profile: Profile): List<CategoryItem> = list(profile, "series", "get_categories", CategoryItem.serializer())

    /** One page (from 1) of the series of a category. */
    fun series(profile: Profile, categoryId: String, page: Int): Page<SeriesItem> =
        page(profile, "series", SeriesItem.serializer(), "category" to categoryId, "p" to "$page")

    /** One page of the series whose name contains [query]. */
    fun searchSeries(profile: Profile, query: String, page: Int = 1): Page<SeriesItem> =
        page(profile, "series", SeriesItem.serializer(), "search" to query, "p" to "$page")

    /** The seasons of a series, each with its episode numbers. */
    fun seriesDetail(profile: Profile, seriesId: String): SeriesDetail =
        SeriesDetail(json.decodeFromJsonElement(SeriesDetail.Js.serializer(),
            call(profile, "series", "get_ordered_list", "movie_id" to seriesId, "season_id" to "0", "episode_id" to "0")))

    /** The stream of an episode: [season] is the season number, [episode] the episode number. */
    fun episodeLink(profile: Profile, seriesId: String, season: String, episode: Int): String {
        val entry = seriesDetail(profile, seriesId).js?.seasons?.firstOrNull { it.id?.substringAfter(":", "1") == season }
            ?: throw PortalException("No season $season in series $seriesId")
        return createLink(profile, "vod", entry.cmd, "series" to "$episode")
    }

    private fun createLink(profile: Profile, type: String, cmd: String?, vararg extra: Pair<String, String>): String {
        val link = call(profile, type, "create_link", "cmd" to (cmd ?: ""), *extra).jsonObject.text("cmd")
            ?: throw PortalException("No stream link")
        return link.substringAfter(' ')
    }

    private fun <T> list(profile: Profile, type: String, action: String, item: KSerializer<T>,
                         vararg params: Pair<String, String>): List<T> =
        json.decodeFromJsonElement(ListSerializer(item), call(profile, type, action, *params))

    private fun <T> page(profile: Profile, type: String, item: KSerializer<T>,
                         vararg params: Pair<String, String>, action: String = "get_ordered_list"): Page<T> =
        json.decodeFromJsonElement(Page.serializer(item), call(profile, type, action, *params))

    private fun <T> allPages(load: (Int) -> Page<T>): List<T> {
        val items = ArrayList<T>()
        var page = 1
        do {
            val next = load(page++)
            items += next.data
        } while (next.data.isNotEmpty() && items.size < next.totalItems)
        return items
    }

    /** One call's `js` answer; a first call (or one the portal no longer takes) does the handshake. */
    private fun call(profile: Profile, type: String, action: String, vararg params: Pair<String, String>): JsonElement {
        val token = tokens[key(profile)] ?: handshake(profile)
        return get(profile, token, type, action, params) ?: get(profile, handshake(profile), type, action, params)
            ?: throw PortalException("Portal refused the session")
    }

    private fun handshake(profile: Profile): String {
        val js = get(profile, null, "stb", "handshake", emptyArray()) ?: throw PortalException("Handshake refused")
        return (js.jsonObject.text("token") ?: throw PortalException("No token")).also { tokens[key(profile)] = it }
    }

    /** The `js` of an answer, or null when the portal does not take the token (HTTP 401). */
    private fun get(profile: Profile, token: String?, type: String, action: String, params: Array<out Pair<String, String>>): JsonElement? {
        val query = (listOf("type" to type, "action" to action) + params + ("JsHttpRequest" to "1-xml"))
            .joinToString("&") { (k, v) -> k + "=" + URLEncoder.encode(v, "UTF-8") }
        val connection = URL(api(profile) + "?" + query).openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = timeoutMs
            connection.readTimeout = timeoutMs
            connection.setRequestProperty("Cookie", "mac=" + URLEncoder.encode(profile.mac ?: "", "UTF-8") + "; stb_lang=en; timezone=UTC")
            if (token != null) connection.setRequestProperty("Authorization", "Bearer $token")
            val code = connection.responseCode
            if (code == HttpURLConnection.HTTP_UNAUTHORIZED && token != null) return null
            if (code != HttpURLConnection.HTTP_OK) throw PortalException("Portal answered HTTP $code to $action")
            val js = json.parseToJsonElement(connection.inputStream.bufferedReader().use { it.readText() }).jsonObject["js"]
            return if (js == null || js is JsonNull) throw PortalException("Portal gave no answer to $action") else js
        } finally {
            connection.disconnect()
        }
    }

    private fun key(profile: Profile) = api(profile) + "|" + profile.mac

    /** `<portal>/server/load.php` for a portal address given with or without its trailing `/c/`. */
    private fun api(profile: Profile): String =
        (profile.url ?: throw PortalException("Profile has no portal address")).trimEnd('/').removeSuffix("/c") + "/server/load.php"

    private fun JsonObject.text(name: String): String? = (this[name] as? JsonPrimitive)?.takeUnless { it is JsonNull }?.content
}
