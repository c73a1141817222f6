/*
 * Holds the amount screen's UI state in one immutable data class, so a change means a new
 * instance, for example one made with the generated copy.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.amount

import ar.com.velnorex.modo.sdks.design_system.components.tooltip.TooltipVariants
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.account.SelectorAccount
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.transferreason.TransferReason

/**
 * The defaults describe the first render: no accounts, with isLoadingAccounts true and the main
 * button disabled. There is no tooltip text or resource id, and the tooltip variant is ErrorLight.
 */
internal data class AmountViewState(
    val accounts: List<SelectorAccount> = emptyList(),
    val isButtonDisabled: Boolean = true,
    val tooltipMessage: String? = null,
    val tooltipMessageResId: Int? = null,
    val availableBalanceLimit: String? = null,
    val tooltipVariant: TooltipVariants = TooltipVariants.ErrorLight,
    val isLoadingMainAction: Boolean = false,
    val isLoadingAccounts: Boolean = true,
    val isSilentlyGettingAccounts: Boolean = false,
    val isEarlyAlertsTooltipVisible: Boolean = false,
    val resetValidations: Boolean = false,
    val transferReasons: List<TransferReason> = emptyList(),
)
