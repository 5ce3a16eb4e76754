package concurrent

import java.util.logging.Logger

/** A named unit of work. */
class Task(@JvmField val name: String)

/** A named queue that runs tasks in order. */
class TaskQueue(@JvmField val name: String)

/** Owns the logger that task runs are reported to. */
object TaskRunner {
    @JvmField
    val logger: Logger = Logger.getLogger(TaskRunner::class.java.name)
}
