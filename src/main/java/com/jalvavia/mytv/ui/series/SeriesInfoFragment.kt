/*
 * Displays the selected series and turns its fetched detail into a season and episode list.
 * onViewBound observes seriesVM.selectedSeries with a SeriesDetailObserver bound to the view
 * lifecycle and attaches the button listeners. handleSeriesDetail branches on the Resource status:
 * two statuses only log, and the third parses the detail payload by server key. It then stores the
 * resulting SeriesDetailList on the fragment and in seriesVM.seriesDetail and launches
 * loadSeriesInfo.
 */
package com.jalvavia.mytv.ui.series

import android.annotation.SuppressLint
import com.jalvavia.mytv.manage.ServerType
import com.jalvavia.stalker.api.model.seriesdetail.SeriesDetail
import com.jalvavia.tvmanager.data.series.Series
import com.jalvavia.xstream.api.model.seriesdetail.XstreamSeriesDetail
import dagger.hilt.android.AndroidEntryPoint
import app.ui.clicks.FragmentClickListener
import app.ui.clicks2.ActionClickListener
import app.series.SeriesInfoClickListener
import kotlinx.coroutines.launch
import timber.log.Timber
import resource.Resource
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import model.Episode
import seriesdata.Season
import seriesdata.SeriesDetailList
import seriesdata.SeasonSorter
import seriesdata.XstreamSeasonSorter

@AndroidEntryPoint
class SeriesInfoFragment : Hilt_SeriesInfoFragment() {

    /**
     * Null until a series is selected or when the selected series has no cover.
     */
    val poster: String? get() = seriesVM.selectedSeries.value?.cover

    @SuppressLint("ResourceType")
    override fun onViewBound() {
        seriesVM.selectedSeries.observe(
            viewLifecycleOwner,
            SeriesDetailObserver(this@SeriesInfoFragment)
        )

        binding!!.actionButton.setOnClickListener(ActionClickListener(10, this@SeriesInfoFragment))

        binding!!.infoButton.setOnClickListener(SeriesInfoClickListener(this@SeriesInfoFragment))

        binding!!.secondaryButton.setOnClickListener(FragmentClickListener(5, this@SeriesInfoFragment))
    }

    private var viewCache: MutableMap<Int, Any> = LinkedHashMap()

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    override fun clearCache() {
        viewCache.clear()
    }

    companion object {
        @JvmStatic
        fun handleSeriesDetail(
            fragment: SeriesInfoFragment,
            series: Series,
            resource: Resource<*>
        ) {
            // Branches on the status enum's ordinal; any ordinal other than 0, 1 or 2 does
            // nothing.
            when (resource.status.ordinal) {

                2 -> {
                    // Logged only when a Timber tree is planted; the error branch below logs
                    // without that check.
                    if (Timber.treeCount() > 0) Timber.i("Loading")
                }

                1 -> {
                    Timber.e(resource.message)
                }

                0 -> {
                    // flavor is a constant that matches none of the listed strings, so the when
                    // always yields the else branch, ServerType.STALKER.
                    val flavor = "fourknlGeneral"
                    val serverType = when (flavor) {
                        "stalker" -> ServerType.STALKER
                        "xstream" -> ServerType.XSTREAM
                        "iptv" -> ServerType.IPTV
                        "formula" -> ServerType.FORMULA
                        "living" -> ServerType.LIVING
                        "free" -> ServerType.FREE
                        "nano" -> ServerType.NANO
                        "nlplayer" -> ServerType.NL_PLAYER
                        "mytvprosnl" -> ServerType.MYTV_PRO_NL
                        "fourknl" -> ServerType.FOURK_NL
                        "mytvultranl" -> ServerType.MYTV_ULTRA_NL
                        else -> ServerType.STALKER
                    }
                    // Throws NullPointerException if this status arrives without data.
                    val data = resource.data!!
                    if (Timber.treeCount() > 0) Timber.d("FUCK -> " + serverType.key)

                    // The server key picks the payload class and parser. A key not listed yields
                    // an empty SeriesDetailList, and a payload of another class makes the cast
                    // throw ClassCastException.
                    val detailList = when (serverType.key) {
                        "stalker" -> {
                            val detail = data as SeriesDetail
                            val seasons = LinkedHashSet<Season>()
                            val js = detail.js
                            if (js != null) {
                                val seasonItems = js.seasons
                                if (seasonItems != null) {
                                    for (item in seasonItems) {
                                        // Keeps the text after the first colon: an id "3:2" gives
                                        // "2", an id with no colon gives "1", and a null id stays
                                        // null, which then prints as "null" in the season id and
                                        // title.
                                        val seasonId = item.id?.substringAfter(":", "1")
                                        val episodes = LinkedHashSet<Episode>()
                                        val episodeNumbers = item.episodeNumbers
                                        if (episodeNumbers != null) {
                                            // Episodes are added in sorted order, and the
                                            // LinkedHashSet keeps that order while storing equal
                                            // Episode values once.
                                            for (number in episodeNumbers.sorted()) {
                                                // The id and the title both use the integer value,
                                                // so inputs that parse to the same number produce
                                                // the same episode id.
                                                val episodeNumber = number.toInt()
                                                episodes.add(
                                                    Episode(
                                                        episodeNumber.toString(),
                                                        "Episode $episodeNumber", "", ""
                                                    )
                                                )
                                            }
                                        }
                                        seasons.add(
                                            Season(
                                                seasonId.toString(), "Season $seasonId",
                                                item.cover.toString(), episodes.toList()
                                            )
                                        )
                                    }
                                }
                            }
                            SeriesDetailList(seasons.toList().sortedWith(SeasonSorter()))
                        }

                        "xstream", "nlplayer", "living", "formula", "nano" -> {
                            val detail = data as XstreamSeriesDetail
                            val seasons = LinkedHashSet<Season>()
                            // Collect the distinct seasons first, then attach their episodes
                            val seasonSet = LinkedHashSet<Season>()
                            val items = detail.episodes?.items
                            if (items != null) {
                                for (item in items) {
                                    // First pass: one empty Season per item. Items sharing a
                                    // season number collapse only as far as Season's equals treats
                                    // them as equal.
                                    seasonSet.add(
                                        Season(
                                            item.season.toString(), "Season " + item.season,
                                            "", ArrayList()
                                        )
                                    )
                                }
                            }
                            // Second pass: every season rescans all items, so 3 seasons of 30
                            // episodes each cost 3 × 90 = 270 comparisons.
                            for (season in seasonSet) {
                                val episodes = LinkedHashSet<Episode>()
                                val seasonEpisodes = detail.episodes?.items
                                if (seasonEpisodes != null) {
                                    for (item in seasonEpisodes) {
                                        // Seasons and items are matched on the string form of the
                                        // season number, the same form used as the season id
                                        // above.
                                        if (season.id == item.season.toString()) {
                                            episodes.add(
                                                Episode(
                                                    item.id.toString().replace("\"", ""),
                                                    "Episode " + item.episodeNum,
                                                    detail.info?.cover,
                                                    item.containerExtension.toString()
                                                )
                                            )
                                        }
                                    }
                                }
                                // A new Season replaces the placeholder so that the collected
                                // episodes are attached; its cover is left empty.
                                seasons.add(Season(season.id, season.title, "", episodes.toList()))
                            }
                            if (Timber.treeCount() > 0) {
                                Timber.d("SeasonList: " + seasons.toList().toString())
                            }
                            SeriesDetailList(seasons.toList().sortedWith(XstreamSeasonSorter()))
                        }

                        else -> SeriesDetailList(ArrayList())
                    }

                    // The list is stored on the fragment and published to seriesVM.seriesDetail
                    // before loadSeriesInfo is launched, so that call starts after both hold it.
                    fragment.seriesInfo = detailList
                    fragment.seriesVM.seriesDetail.value = fragment.seriesInfo
                    fragment.lifecycleScope.launch {
                        loadSeriesInfo(
                            fragment = fragment,
                            series
                        )
                    }
                }
            }
        }
    }
}
