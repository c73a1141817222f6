/*
 * Click callback for tappable text that forwards the text's action to actionBuilder with the
 * captured activity and navigation controller.
 */
package ar.com.velnorex.modo.sdks.modo_feed.composables

import androidx.navigation.NavHostController
import ar.com.velnorex.modo.sdks.modo_feed.commons.utils.actionBuilder
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.TappableText
import ar.com.velnorex.modo.sdks.modo_feed.main.FeedMODOActivity

class TappableTextActionLambda(
    private val tappableText: TappableText,
    private val activity: FeedMODOActivity,
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        // Unlike the fixed bottom button callbacks, this call supplies no view model.
        actionBuilder(
            action = tappableText.action,
            activity = activity,
            navController = navController
        )
    }
}
