/*
 * Back callback that decides at invoke time whether to pop the stack or finish the module, reading
 * the back stack fresh on every call.
 */
package ar.com.velnorex.modo.sdks.modo_envios.navcallbacks

import androidx.navigation.NavHostController
import ar.com.velnorex.modo.sdks.core.router.BaseActivity
import ar.com.velnorex.modo.sdks.core.router.enums.ResultType
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.FinishModuleData
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.dismissModule

// Goes back when there is a previous route, otherwise closes the module.
class BackOrDismissAction2(
    val navController: NavHostController,
    val activity: BaseActivity
) : () -> Unit {
    override fun invoke() {
        // Looked up per call, unlike AmountBackAction, which fixes the route at construction.
        val previousRoute = navController.previousBackStackEntry?.destination?.route

        if (previousRoute != null){
            navController.popBackStack()
        }
        else{

            // Reached when no entry lies below the current one; ends the module as a user cancel
            // with an empty FinishModuleData.
            dismissModule(
                activity = activity,
                result = FinishModuleData(null),
                resultType = ResultType.USER_CANCEL
            )
        }
    }
}
