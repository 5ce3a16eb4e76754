package model

/**
 * One episode of a season, as listed in the episode rows: [id] is the episode number the portal
 * plays it by, [imageUrl] its picture, [containerExtension] the file type where the portal gives one.
 */
data class Episode(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val imageUrl: String?,
    @JvmField val containerExtension: String,
)
