package collections

/** The values of an array as a read-only collection (the settings screen copies its rows out of it). */
@Suppress("UNUSED_PARAMETER")
class ArrayCollection<T>(values: Array<T>, isVarargs: Boolean) : Collection<T> by values.asList()
