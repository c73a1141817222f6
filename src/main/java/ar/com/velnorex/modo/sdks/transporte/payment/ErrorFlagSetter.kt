package ar.com.velnorex.modo.sdks.transporte.payment

import androidx.compose.runtime.MutableState

/**
 * Sets the flag to true when invoked with a throwable.
 */
internal class ErrorFlagSetter(
    private val hasFatalErrorFlag: MutableState<Boolean>
) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        // The throwable is ignored: any error sets the flag, and nothing here resets it.
        hasFatalErrorFlag.value = true
    }
}
