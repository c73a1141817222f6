/*
 * Callback that ends the module with empty finish data and a user-cancel result each time it is
 * invoked, whatever the current screen or the back stack holds.
 */
package ar.com.velnorex.modo.sdks.modo_envios.navcallbacks

import ar.com.velnorex.modo.sdks.core.router.BaseActivity
import ar.com.velnorex.modo.sdks.core.router.enums.ResultType
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.FinishModuleData
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.dismissModule

internal class DismissModuleAction(private val activity: BaseActivity): () -> Unit {
    override fun invoke() {
        activity.dismissModule(
            data = FinishModuleData(null),
            result = ResultType.USER_CANCEL
        )
    }
}
