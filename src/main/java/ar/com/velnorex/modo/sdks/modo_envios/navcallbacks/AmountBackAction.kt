/*
 * Back handler for the amount screen that either ends the module as a user cancellation or pops
 * one entry, depending on the route captured when the screen was composed.
 */
package ar.com.velnorex.modo.sdks.modo_envios.navcallbacks

import androidx.navigation.NavHostController
import ar.com.velnorex.modo.sdks.core.router.BaseActivity
import ar.com.velnorex.modo.sdks.core.router.enums.ResultType
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.FinishModuleData
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.checkIfTransferToScreenIsPrevious
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.dismissModule

// Closes the module when the previous route is the transfer-to screen, otherwise goes back.
class AmountBackAction(
    val previousRoute: String?,
    val activity: BaseActivity,
    val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        // previousRoute is fixed at construction, so later back stack changes do not alter which
        // branch runs.
        if (checkIfTransferToScreenIsPrevious(previousRoute)) {

            // Reports a cancel with an empty FinishModuleData instead of navigating.
            dismissModule(
                activity = activity,
                result = FinishModuleData(null),
                resultType = ResultType.USER_CANCEL
            )
        }else{
            navController.popBackStack()
        }
    }
}
