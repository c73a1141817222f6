/*
 * Does the same user-cancel dismissal as DismissModuleAction but has public visibility, so code
 * outside this module can also pass it as a callback. Each call ends the module with null finish
 * data and never checks the back stack.
 */
package ar.com.velnorex.modo.sdks.modo_envios.navcallbacks

import ar.com.velnorex.modo.sdks.core.router.BaseActivity
import ar.com.velnorex.modo.sdks.core.router.enums.ResultType
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.FinishModuleData
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.dismissModule

class DismissModuleCancelAction(private val activity: BaseActivity): () -> Unit {
    override fun invoke() {
        activity.dismissModule(
            data = FinishModuleData(null),
            result = ResultType.USER_CANCEL
        )
    }
}
