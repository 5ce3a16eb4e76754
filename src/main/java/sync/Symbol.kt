package sync

/** A unique marker value, told apart by identity and named for debugging. */
class Symbol(@JvmField val symbol: String) {
    override fun toString(): String = "<$symbol>"
}
