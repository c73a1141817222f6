/*
 * Passes a Play services task's cancellation on to a suspended coroutine. It holds the coroutine's
 * continuation and resumes it when the task reports cancellation.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.task;

import com.google.android.gms.tasks.OnCanceledListener;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;

public final class TaskCancelContinuation implements OnCanceledListener {
    public final Continuation continuation;

    public TaskCancelContinuation(SafeContinuation safeContinuation) {
        this.continuation = safeContinuation;
    }

    // A cancelled task resumes the waiting coroutine with a null result.
    @Override
    public final void onCanceled() {
        Continuation continuation = this.continuation;
        // Result.constructor_impl wraps null as a successful value, so the coroutine sees null
        // rather than an exception.
        continuation.resumeWith(Result.constructor_impl(null));
    }
}
