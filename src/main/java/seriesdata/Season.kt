package seriesdata

import ad.ItemData
import model.Episode

/** A season of a series with its episodes; [id] is the season number as text. */
data class Season(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val cover: String?,
    @JvmField val episodes: List<Episode>,
) : ItemData(title)

/** The seasons of one series, in the order they are shown. */
data class SeriesDetailList(@JvmField val seasons: List<Season>)

/** Orders seasons by their number (ids that are no number go last, by text). */
class SeasonSorter : Comparator<Season> {
    override fun compare(a: Season, b: Season): Int =
        compareValuesBy(a, b, { it.id.toIntOrNull() ?: Int.MAX_VALUE }, { it.id })
}

/** The xstream season lists are ordered the same way. */
typealias XstreamSeasonSorter = SeasonSorter
