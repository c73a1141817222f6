/*
 * Runs one identity check for the given identifier and records the loading flag, result data and
 * error in the view model's UI state, each update copying the latest state so earlier fields are
 * kept.
 */
package ar.com.velnorex.modo.sdks.vatauth.confirmidentity

import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.presentation.screens.confirmIdentity.ConfirmIdentityViewModel

suspend fun CheckIdentityCoroutine(model: ConfirmIdentityViewModel, identifier: String) {
    model._uiState.value = model._uiState.value.copy(isCheckLoading = true)
    val result = model.checkIdentityUseCase.invoke(identifier)
    if (result.isSuccess()) {
        result.item?.let { model._uiState.value = model._uiState.value.copy(uiCheckData = it) }
    }
    // The error is recorded whether or not the success check passed.
    result.error?.let { model._uiState.value = model._uiState.value.copy(uiCheckError = it) }
    model._uiState.value = model._uiState.value.copy(isCheckLoading = false)
}
