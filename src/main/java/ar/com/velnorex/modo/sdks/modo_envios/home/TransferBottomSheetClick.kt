/*
 * Click action for the transfer button in the contact bottom sheet. It first hides the sheet. If a
 * validated alias or CBU is held, it then passes that value, the analytics and the navigation
 * callback to onTransferNavigation.
 */
package ar.com.velnorex.modo.sdks.modo_envios.home

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.validatedaliascbu.ValidatedAliasCBU
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.Screen
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.analytics.ContactBottomSheetAnalytics
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.onTransferNavigation

internal class TransferBottomSheetClick(
    private val onSheetVisibilityChange: (Boolean) -> Unit,
    private val validatedAliasCbu: ValidatedAliasCBU?,
    private val analytics: ContactBottomSheetAnalytics,
    private val onNavigate: (Screen) -> Unit
) : () -> Unit {
    override fun invoke() {
        // Hiding comes before the null check, so the sheet closes even when a null alias means no
        // navigation follows.
        onSheetVisibilityChange(false)
        validatedAliasCbu?.let {
            onTransferNavigation(
                validatedAliasCBU = it,
                analytics = analytics,
                onNavigate = onNavigate
            )
        }
    }
}
