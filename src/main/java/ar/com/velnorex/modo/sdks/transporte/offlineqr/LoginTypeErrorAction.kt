package ar.com.velnorex.modo.sdks.transporte.offlineqr

import ar.com.velnorex.modo.sdks.transporte.features.presentation.error.ErrorState

/**
 * Action callback for when the error state is LoginTypeError.
 */
class LoginTypeErrorAction(
    private val errorState: ErrorState?,
    private val onLoginTypeError: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // Any other error state, including null, makes this a no-op.
        if (errorState is ErrorState.LoginTypeError) {
            onLoginTypeError()
        }
    }
}
