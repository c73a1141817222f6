/*
 * Handles the continue click of the invite-contact screen as a plain function object. When invoked
 * it reads the current recipient from Compose state and the transfer type from the current
 * back-stack entry's arguments. It then records the continue analytics event and passes an Amount
 * screen to the navigation callback.
 */
package ar.com.velnorex.modo.sdks.modo_envios.invitecontact

import androidx.compose.runtime.State
import androidx.navigation.NavController
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.TransferType
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.destinatary.Destinatary
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.Screen
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.amount.analytics.AmountAnalytics
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.analytics.HomeAnalytics
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.invitecontact.trackInviteContactContinueEvent

class ContinueClickAction(
    private val destinataryState: State<Destinatary?>,
    private val navController: NavController,
    private val homeAnalytics: HomeAnalytics,
    private val amountAnalytics: AmountAnalytics,
    private val onNavigate: (Screen) -> Unit
) : () -> Unit {
    override fun invoke() {
        // With no recipient the click does nothing: no event is tracked and no navigation happens.
        val dest = destinataryState.value ?: return
        // El tipo de transferencia llega como argumento de la pantalla actual
        val type = navController.currentBackStackEntry?.arguments
            ?.getParcelable<TransferType>("transfer_type_key")
            ?: TransferType.PHONE_NUMBER

        // The event is recorded before onNavigate is called.
        trackInviteContactContinueEvent(homeAnalytics, amountAnalytics)
        // The Amount screen receives the recipient, the resolved type (PHONE_NUMBER when no
        // argument is found) and an empty map.
        onNavigate(Screen.Amount(dest, type, emptyMap()))
    }
}
