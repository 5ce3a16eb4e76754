package result

/** A step of the start-up load as shown to the user. */
sealed class LoadingResult {
    data class Loading(val message: String) : LoadingResult()
    data class Error(val message: String) : LoadingResult()
}
