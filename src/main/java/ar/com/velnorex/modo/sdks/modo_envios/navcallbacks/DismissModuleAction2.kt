/*
 * Callback that ends the module as a user cancellation with an empty FinishModuleData; it never
 * touches navigation.
 */
package ar.com.velnorex.modo.sdks.modo_envios.navcallbacks

import ar.com.velnorex.modo.sdks.core.router.BaseActivity
import ar.com.velnorex.modo.sdks.core.router.enums.ResultType
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.FinishModuleData
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.dismissModule

class DismissModuleAction2(
    val activity: BaseActivity,
) : () -> Unit {
    override fun invoke() {
        // Runs the same way on every invoke, wherever the back stack stands.
        dismissModule(
            activity = activity,
            result = FinishModuleData(null),
            resultType = ResultType.USER_CANCEL
        )
    }
}
