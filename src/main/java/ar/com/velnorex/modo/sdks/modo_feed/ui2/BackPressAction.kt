/*
 * Handles a back press. When there is no earlier destination, or when forceDismiss is set, it
 * dismisses the module with an ERROR no-action result; otherwise it pops one destination off the
 * navigation stack.
 */
package ar.com.velnorex.modo.sdks.modo_feed.ui2

import androidx.navigation.NavHostController
import ar.com.velnorex.modo.sdks.core.router.enums.ResultType
import ar.com.velnorex.modo.sdks.core.router.models.ResultData
import ar.com.velnorex.modo.sdks.modo_feed.main.FeedMODOActivity

class BackPressAction(
    private val navController: NavHostController,
    private val forceDismiss: Boolean,
    private val activity: FeedMODOActivity
) : () -> Unit {
    override fun invoke() {
        if (navController.previousBackStackEntry == null || forceDismiss) {
            activity.dismissModule(ResultData.noActionRequired(emptyMap(), ResultType.ERROR))
        } else {
            navController.popBackStack()
        }
    }
}
