/*
 * Binds one DoubleMethodAccount and a theme into a composable lambda that draws a DoubleMethodRow
 * for that account; unlike the wrappers that take a modifier, this one has none to pass through.
 */
package ar.com.velnorex.modo.sdks.modo_feed.composables

import androidx.compose.runtime.Composable

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.DoubleMethodAccount
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.components.DoubleMethodRow

internal class DoubleMethodRowContent(
    private val account: DoubleMethodAccount,
    private val theme: ThemeProvider
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        DoubleMethodRow(
            account = account,
            theme = theme
        )
    }
}
