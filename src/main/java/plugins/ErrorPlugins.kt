package plugins

/** Reports errors that have nowhere else to go to the current thread's uncaught-exception handler. */
object ErrorPlugins {
    @JvmStatic
    fun onError(error: Throwable) {
        val thread = Thread.currentThread()
        thread.uncaughtExceptionHandler?.uncaughtException(thread, error) ?: error.printStackTrace()
    }
}
