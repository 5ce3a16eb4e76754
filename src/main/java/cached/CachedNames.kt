package cached

/** A descriptor that keeps its element names in a ready-made set. */
interface CachedNames {
    fun names(): Set<Any?>
}
