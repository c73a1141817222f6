/*
 * Looks up a contact by phone number and turns the result into navigation events: a found contact
 * goes to the next screen, an error goes to the error screen.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transfertouser

suspend fun TransferToUserViewModel.FetchContactLambda(phoneNumber: String?) {
    val resultado = getUserByPhoneUseCase(phoneNumber)
    if (resultado.isSuccess()) {
        resultado.getItem()?.let { contact ->
            emitEvent(
                TransferToUserEvent.NavigateToContactNextScreenEvent(
                    contact = contact,
                ),
            )
        }
    }
    // This is checked independently of isSuccess, so any non-null error emits the error event,
    // even after a contact event was emitted.
    resultado.getError()?.let { error ->
        emitEvent(TransferToUserEvent.NavigateToErrorScreenEvent(error))
    }
}
