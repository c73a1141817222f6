/*
 * Binds a MethodAmount and a theme into a composable lambda that draws FeedInfoAmount; the amount
 * is forwarded as the model itself, with no formatting done here.
 */
package ar.com.velnorex.modo.sdks.modo_feed.composables

import androidx.compose.runtime.Composable

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.MethodAmount
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.components.FeedInfoAmount

internal class FeedInfoAmountContent(
    private val amount: MethodAmount,
    private val theme: ThemeProvider
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        FeedInfoAmount(
            amount = amount,
            theme = theme
        )
    }
}
