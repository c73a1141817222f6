/*
 * Wraps the ActionIcons composable in an object that is itself a @Composable () -> Unit, binding a
 * label, two shared boolean states and a theme so the content can be passed to any slot expecting
 * a composable lambda.
 */
package ar.com.velnorex.modo.sdks.modo_feed.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.components.ActionIcons

internal class ActionIconsContent(
    private val label: String,
    private val expandedState: MutableState<Boolean>,
    private val codeState: MutableState<Boolean>,
    private val theme: ThemeProvider
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ActionIcons(
            label = label,
            expandedState = expandedState,
            codeState = codeState,
            theme = theme
        )
    }
}
