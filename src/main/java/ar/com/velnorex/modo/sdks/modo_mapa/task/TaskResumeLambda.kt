package ar.com.velnorex.modo.sdks.modo_mapa.task

import com.google.android.gms.tasks.Task
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resumes the coroutine with the result of the Task once it has succeeded
 */
class TaskResumeLambda(
    private val task: Task<Any?>,
    private val continuation: Continuation<Any?>
) : (Any?) -> Unit {
    /**
     * The argument is ignored and task.result is read instead, which is only valid after success.
     */
    override fun invoke(value: Any?) {
        continuation.resume(task.result)
    }
}
