/*
 * Turns a validated alias or CBU into navigation to the amount screen, and can be passed anywhere
 * a (ValidatedAliasCBU) -> Unit callback is expected. Before navigating, it rewrites the view
 * model's shared HomeAnalytics so that later events report an alias/CBU destinatary chosen from
 * the agenda button.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home

import ar.com.velnorex.modo.sdks.modo_envios.analytics.ButtonTappedType
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.validatedaliascbu.ValidatedAliasCBU
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.TransferType
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.destinatary.AliasCBUDestinatary
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.destinatary.DestinataryAccount
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.destinatary.DestinataryType
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.Screen

class AliasCbuNavigationLambda(private val viewModel: HomeViewModel) :
    (ValidatedAliasCBU) -> Unit {
    override fun invoke(cbu: ValidatedAliasCBU) {
        // Reset first so values from an earlier selection, such as a frequent contact position or
        // profile image flag, are not carried into this one.
        viewModel.homeAnalytics.resetValues()
        viewModel.homeAnalytics.destinataryType = DestinataryType.ALIAS_CBU
        viewModel.homeAnalytics.buttonType = ButtonTappedType.AGENDA

        viewModel.emitEvent(
            HomeEvent.NavigateBankContactFlowEvent(
                Screen.Amount(
                    destinatary = AliasCBUDestinatary(
                        name = cbu.name,
                        initials = cbu.initials,
                        account = DestinataryAccount.DestinataryAliasCBUAccount(cbu.account),
                        imageUrl = cbu.imageUrl,
                        cbu = cbu.account.cbu,
                        bank = cbu.account.bank
                    ),
                    transferType = TransferType.CBU,
                    amountByAmountId = mapOf()
                )
            )
        )
    }
}
