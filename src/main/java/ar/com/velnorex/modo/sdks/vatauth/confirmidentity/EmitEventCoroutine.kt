/*
 * Suspends while emitting one screen event into the view model's event flow, where collectors of
 * that flow receive it.
 */
package ar.com.velnorex.modo.sdks.vatauth.confirmidentity

import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.presentation.screens.confirmIdentity.ConfirmIdentityEvent
import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.presentation.screens.confirmIdentity.ConfirmIdentityViewModel

suspend fun EmitEventCoroutine(model: ConfirmIdentityViewModel, event: ConfirmIdentityEvent) {
    model._eventFlow.emit(event)
}
