/*
 * Handles a back press inside the module. When the controller reports that the module should be
 * dismissed, the hosting activity closes with a user-cancel result. Otherwise the navigation stack
 * is popped by one entry.
 */
package ar.com.velnorex.modo.sdks.modo_envios.navcallbacks

import androidx.navigation.NavHostController

import ar.com.velnorex.modo.sdks.core.router.BaseActivity
import ar.com.velnorex.modo.sdks.core.router.enums.ResultType
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.FinishModuleData
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.dismissModule
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.isDismissModule

class BackCancelAction(
    private val controller: NavHostController,
    private val activity: BaseActivity,
): () -> Unit {
    override operator fun invoke() {
        if (controller.isDismissModule()) {
            // No payload is passed, so the finish data carries null.
            activity.dismissModule(FinishModuleData(null), ResultType.USER_CANCEL)
        } else {
            controller.popBackStack()
        }
    }
}
