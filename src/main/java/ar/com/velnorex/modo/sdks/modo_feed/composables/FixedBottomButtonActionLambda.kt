/*
 * Callback object that, when invoked, hands the fixed bottom button's action to actionBuilder
 * together with the activity, navigation controller and view model it captured.
 */
package ar.com.velnorex.modo.sdks.modo_feed.composables

import androidx.navigation.NavHostController
import ar.com.velnorex.modo.sdks.modo_feed.commons.utils.actionBuilder
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.FixedBottomButton
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.viewmodels.FeedDetailsViewModel
import ar.com.velnorex.modo.sdks.modo_feed.main.FeedMODOActivity

class FixedBottomButtonActionLambda(
    private val fixedBottomButton: FixedBottomButton,
    private val activity: FeedMODOActivity,
    private val navController: NavHostController,
    private val viewModel: FeedDetailsViewModel,
) : () -> Unit {
    /**
     * The action is read from fixedBottomButton on each call rather than stored separately, so
     * every invocation dispatches through actionBuilder again.
     */
    override fun invoke() {
        actionBuilder(
            action = fixedBottomButton.action,
            activity = activity,
            navController = navController,
            viewModel = viewModel
        )
    }
}
