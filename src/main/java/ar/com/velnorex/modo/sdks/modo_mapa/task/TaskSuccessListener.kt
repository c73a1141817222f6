/*
 * Forwards each Task success to TaskResumeLambda, which resumes the waiting coroutine.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.task

import com.google.android.gms.tasks.OnSuccessListener

class TaskSuccessListener(private val callback: TaskResumeLambda) : OnSuccessListener<Any?> {
    override fun onSuccess(it: Any?) {
        callback(it)
    }
}
