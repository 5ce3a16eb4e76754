package ad

/** An item a text row shows: its [label] (a season's title in the season list). */
open class ItemData(@JvmField val label: String)
