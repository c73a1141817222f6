/*
 * Looks up a user by the typed phone number and reports the outcome as a one-time event. Loading
 * is switched on for the request and off again before any event is emitted.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.newphone

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.ApiResult
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.contact.Contact

import kotlinx.coroutines.flow.update

private suspend fun NewPhoneViewModel.lookupUserByPhone() {
    _uiState.update { it.copy(isLoading = true) }

    val result: ApiResult<Contact> = getUserByPhoneUseCase(phoneNumber.value.text)

    if (result.isSuccess) {
        result.item?.let {
            _uiState.update { state -> state.copy(isLoading = false) }
            emitEvent(
                NewPhoneEvent.NavigateToNextScreenEvent(it),
            )
        }
    }

    // This check is separate from the isSuccess check, so an error is reported whatever the
    // success flag says.
    result.error?.let {
        _uiState.update { state -> state.copy(isLoading = false) }
        emitEvent(
            NewPhoneEvent.NavigateToErrorScreenEvent(it),
        )
    }
}
