/*
 * Immutable snapshot of the new-phone screen, replaced as a whole through copy in the view model's
 * StateFlow.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.newphone

import ar.com.velnorex.modo.sdks.design_system.components.tooltip.TooltipVariants
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.error.ServiceError

/**
 * The defaults describe an idle screen: not loading, button enabled, no error and no tooltip, with
 * ErrorLight as the variant.
 */
data class NewPhoneState(
    val isLoading: Boolean = false,
    val isButtonDisabled: Boolean = false,
    val error: ServiceError? = null,
    val tooltipMessage: String? = null,
    val tooltipVariant: TooltipVariants = TooltipVariants.ErrorLight
)
