/*
 * Loads a favourite account by id and writes it into the amount view model's shared state. It
 * raises the loading flag around the use-case call and puts a loaded phone account into the
 * current destinatary. Errors are logged and reported through an error event, and the
 * confirm-screen event is sent last with the transfer state as it then stands.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.amount

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.account.PhoneAccount
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.destinatary.DestinataryAccount
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.destinatary.PhoneDestinatary

import app.strings.StringDecoder

import kotlinx.coroutines.flow.update

/**
 * Writes to the view model's underscore state flows and calls its use case, logger and event
 * emitter directly, so anything collecting that view model's state sees each update made here.
 */
class FavoriteAccountLoader(
    private val viewModel: AmountViewModel,
    private val accountId: String,
) {

    suspend fun load() {
        viewModel._uiState.update { it.copy(isLoading = true) }

        val result = viewModel.getFavoriteAccountUseCase(accountId)

        if (result.isSuccess) {
            val item = result.item
            if (item != null) {
                // Assumes the use case returns a PhoneAccount; any other item type makes this cast
                // throw ClassCastException before the state is touched.
                val accountLoaded = item as PhoneAccount
                viewModel._transferState.update {
                    // Keeps the current destinatary's identity fields as they are and replaces
                    // only its account, so the contact shown stays the same.
                    it.copy(
                        destinatary = PhoneDestinatary(
                            userId = it.destinatary.userId,
                            formattedName = it.destinatary.formattedName,
                            initials = it.destinatary.initials,
                            profileImage = it.destinatary.profileImage,
                            type = it.destinatary.type,
                            account = DestinataryAccount.DestinataryPhoneAccount(accountLoaded),
                        ),
                    )
                }
            }
        }

        result.error?.let {
            viewModel.logger.error(
                StringDecoder.decode("GZetm"),
                it.error.toString(),
            )
            viewModel.emitEvent(
                AmountEvent.NavigateToErrorScreenEvent(
                    error = it,
                    state = viewModel._transferState.value,
                ),
            )
        }

        viewModel._uiState.update {
            it.copy(
                isLoading = false,
            )
        }

        // Carries the transfer state as it stands after the update above, including the loaded
        // account when there was one.
        viewModel.emitEvent(
            AmountEvent.NavigateToConfirmScreenEvent(
                viewModel._transferState.value,
            ),
        )
    }
}
