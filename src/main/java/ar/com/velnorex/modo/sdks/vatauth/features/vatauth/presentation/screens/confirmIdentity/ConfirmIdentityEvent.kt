/*
 * Sealed set of one-shot events the confirm-identity view model emits.
 */
package ar.com.velnorex.modo.sdks.vatauth.features.vatauth.presentation.screens.confirmIdentity

sealed class ConfirmIdentityEvent {
    data object NavigateToNextScreenEvent : ConfirmIdentityEvent()
}
