package resource

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The state of a load: its [status], the [data] on success, the [message] on error. */
class Resource<out T>(@JvmField val status: Status, @JvmField val data: T?, @JvmField val message: String?) {
    enum class Status { SUCCESS, ERROR, LOADING }

    companion object {
        fun <T> success(data: T) = Resource(Status.SUCCESS, data, null)
        fun <T> error(message: String?) = Resource<T>(Status.ERROR, null, message)
        fun <T> loading() = Resource<T>(Status.LOADING, null, null)

        /** Runs [block] (a portal call) on the IO threads: its result, or its failure's message. */
        suspend fun <T> fetch(block: () -> T): Resource<T> = withContext(Dispatchers.IO) {
            runCatching { success(block()) }.getOrElse { error(it.message) }
        }
    }
}
