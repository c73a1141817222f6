/*
 * Holds a cashback item, its two paddings and the theme in an object that can be passed wherever a
 * composable lambda is expected. Invoking it renders FeedInfoCashbackItemComponent with exactly
 * those values.
 */
package ar.com.velnorex.modo.sdks.modo_feed.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.FeedInfoCashbackItem
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.components.FeedInfoCashbackItemComponent

class FeedInfoCashbackItemLambda(
    private val item: FeedInfoCashbackItem,
    private val horizontalPadding: Dp,
    private val verticalPadding: Dp,
    private val themeProvider: ThemeProvider,
) : @Composable () -> Unit {
    /**
     * The values are fixed at construction, so a different item or padding needs a new instance.
     */
    @Composable
    override fun invoke() {
        FeedInfoCashbackItemComponent(
            item = item,
            horizontalPadding = horizontalPadding,
            verticalPadding = verticalPadding,
            themeProvider = themeProvider
        )
    }
}
