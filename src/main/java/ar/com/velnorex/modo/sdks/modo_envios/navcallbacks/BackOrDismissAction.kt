/*
 * Back action that ends the whole module when the route captured at construction is the transfer
 * entry screen, and otherwise steps back one screen. Because previousRoute is fixed when the
 * action is built, the choice follows the back stack as it was then, not at the moment the user
 * presses back.
 */
package ar.com.velnorex.modo.sdks.modo_envios.navcallbacks

import androidx.navigation.NavHostController
import ar.com.velnorex.modo.sdks.core.router.BaseActivity
import ar.com.velnorex.modo.sdks.core.router.enums.ResultType
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.FinishModuleData
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.checkIfTransferToScreenIsPrevious
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.dismissModule

internal class BackOrDismissAction(
    private val previousRoute: String?,
    private val activity: BaseActivity,
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        // Close the whole module when the previous screen was the transfer entry, else just go back
        if (checkIfTransferToScreenIsPrevious(previousRoute)) {
            // Ends the module with empty finish data and a user-cancel result, and leaves the back
            // stack as it is.
            activity.dismissModule(
                data = FinishModuleData(null),
                result = ResultType.USER_CANCEL
            )
        } else {
            navController.popBackStack()
        }
    }

}
