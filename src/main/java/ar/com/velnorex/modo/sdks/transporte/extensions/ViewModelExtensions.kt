package ar.com.velnorex.modo.sdks.transporte.extensions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Launches [block] in the ViewModel scope on [Dispatchers.IO], passing any thrown error to [onError].
 */
internal inline fun ViewModel.launchUseCaseWithThrowable(
    crossinline onError: suspend (Throwable) -> Unit = {},
    crossinline block: suspend () -> Unit
) {
    // onError runs inside the same coroutine, so it also executes on Dispatchers.IO rather than
    // the main thread.
    viewModelScope.launch(
        context = Dispatchers.IO,
        block = {
            try {
                block()
            } catch (throwable: Throwable) {
                onError(throwable)
            }
        }
    )
}
