/*
 * Cancel action for the new-phone screen with the same rule as BackOrDismissAction and
 * TransferHistoryBackAction. It ends the module with a user-cancel result when the captured
 * previous route is the transfer entry screen, and otherwise pops one screen. Keep the three in
 * step if the rule should stay the same on every screen.
 */
package ar.com.velnorex.modo.sdks.modo_envios.navcallbacks

import androidx.navigation.NavHostController
import ar.com.velnorex.modo.sdks.core.router.BaseActivity
import ar.com.velnorex.modo.sdks.core.router.enums.ResultType
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.FinishModuleData
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.checkIfTransferToScreenIsPrevious
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.dismissModule

internal class NewPhoneBackAction(
    private val previousRoute: String?,
    private val activity: BaseActivity,
    private val navController: NavHostController
): () -> Unit {
    override fun invoke() {
        if (checkIfTransferToScreenIsPrevious(previousRoute)) {
            activity.dismissModule(
                data = FinishModuleData(null),
                result = ResultType.USER_CANCEL
            )
        } else {
            // popBackStack returns false when nothing can be popped, and that result is ignored
            // here.
            navController.popBackStack()
        }
    }

}
