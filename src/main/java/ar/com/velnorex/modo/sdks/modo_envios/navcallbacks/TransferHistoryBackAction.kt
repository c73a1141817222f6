/*
 * Cancel action for the transfer-history screen. It ends the module with a user-cancel result when
 * the route captured at construction is the transfer entry screen, and otherwise pops one screen.
 * The rule matches BackOrDismissAction and NewPhoneBackAction.
 */
package ar.com.velnorex.modo.sdks.modo_envios.navcallbacks

import androidx.navigation.NavHostController
import ar.com.velnorex.modo.sdks.core.router.BaseActivity
import ar.com.velnorex.modo.sdks.core.router.enums.ResultType
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.FinishModuleData
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.checkIfTransferToScreenIsPrevious
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.dismissModule

internal class TransferHistoryBackAction(
    private val previousRoute: String?,
    private val activity: BaseActivity,
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        if (checkIfTransferToScreenIsPrevious(previousRoute)) {
            activity.dismissModule(
                data = FinishModuleData(null),
                result = ResultType.USER_CANCEL
            )
        } else {
            // If nothing can be popped, popBackStack returns false, and that result is not
            // checked.
            navController.popBackStack()
        }
    }

}
