/*
 * Checks a typed alias or CBU through the view model's use case and emits a navigation event
 * through that view model. On success it can also build a bank contact from the result and the
 * view model's destination id. On failure it emits an error-screen event.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.tohistoryredirect

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.account.BankContactAccount
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.contact.BankContact

internal class ValidateAliasCbuLambda(
    private val viewModel: ToHistoryRedirectViewModel,
    private val alias: String
) {
    suspend operator fun invoke() {
        val responseWrapper = viewModel.getAliasCBUUseCase(alias, false)
        if (responseWrapper.isSuccess) {
            responseWrapper.item?.let { aliasCbu ->
                val bankContact = viewModel.destinationId?.let {
                    BankContact(
                        id = it,
                        bankName = aliasCbu.name,
                        bankInitials = aliasCbu.initials,
                        alias = aliasCbu.name,
                        imageUrl = aliasCbu.imageUrl,
                        bankContactAccount = BankContactAccount(
                            bankTitle = aliasCbu.account.bank,
                            bankAccount = alias
                        )
                    )
                }
                viewModel.emitEvent(
                    ToHistoryRedirectEvent.NavigateToNextScreenEvent(
                        bankContact = bankContact,
                        aliasCbu = aliasCbu
                    )
                )
            }
        }
        // Runs even after a success branch, so a response that carries both an item and an error
        // emits two events.
        responseWrapper.error?.let {
            viewModel.emitEvent(
                ToHistoryRedirectEvent.NavigateToErrorScreenEvent(
                    it
                )
            )
        }
    }
}
