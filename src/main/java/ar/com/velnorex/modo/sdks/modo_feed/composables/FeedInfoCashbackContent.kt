/*
 * Binds a FeedInfoCashback model, a modifier and a theme into a composable lambda that draws the
 * FeedInfoCashback component; the model and the composable share a simple name, told apart by
 * their imports from the model and components packages.
 */
package ar.com.velnorex.modo.sdks.modo_feed.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.FeedInfoCashback
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.components.FeedInfoCashback

internal class FeedInfoCashbackContent(
    private val cashback: FeedInfoCashback,
    private val modifier: Modifier,
    private val theme: ThemeProvider
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        FeedInfoCashback(
            cashback = cashback,
            modifier = modifier,
            theme = theme
        )
    }
}
