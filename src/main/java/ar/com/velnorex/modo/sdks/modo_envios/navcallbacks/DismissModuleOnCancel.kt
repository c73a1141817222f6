/*
 * Supplies a no-argument callback that closes the module through the feature's dismissModule,
 * reporting a user cancellation.
 */
package ar.com.velnorex.modo.sdks.modo_envios.navcallbacks

import ar.com.velnorex.modo.sdks.core.router.BaseActivity
import ar.com.velnorex.modo.sdks.core.router.enums.ResultType
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.FinishModuleData

class DismissModuleOnCancel(
    private val activity: BaseActivity,
) : () -> Unit {
    override fun invoke() {
        // The finish data is always built with null, and the result type is fixed to USER_CANCEL
        // no matter when the callback fires.
        ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.dismissModule(
            activity,
            FinishModuleData(null),
            ResultType.USER_CANCEL,
        )
    }
}
