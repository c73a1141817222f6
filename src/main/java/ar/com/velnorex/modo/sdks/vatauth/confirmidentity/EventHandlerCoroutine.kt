/*
 * Suspending entry point that delegates directly to handleEvents, passing the view model and the
 * callback that receives target screens.
 */
package ar.com.velnorex.modo.sdks.vatauth.confirmidentity

import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.presentation.navigation.Screen
import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.presentation.screens.confirmIdentity.ConfirmIdentityViewModel
import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.presentation.screens.confirmIdentity.handleEvents

suspend fun EventHandlerCoroutine(
    model: ConfirmIdentityViewModel,
    onEvent: (Screen) -> Unit
) {
    handleEvents(model, onEvent)
}
