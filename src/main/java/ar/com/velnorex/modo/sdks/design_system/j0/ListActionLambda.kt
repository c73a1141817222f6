/*
 * Stores every ListAction argument as a field and forwards them unchanged when invoked, so a list
 * action row can be handed over as a plain composable slot. The nullable colors are passed through
 * as null, without substitution.
 */
package ar.com.velnorex.modo.sdks.design_system.j0

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import ar.com.velnorex.modo.sdks.design_system.components.listaction.ListAction
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

internal class ListActionLambda(
    private val theme: ThemeProvider,
    private val position: Int,
    private val title: String,
    private val iconTint: Color?,
    private val textColor: Color?,
    private val backgroundColor: Color?,
    private val textStyle: TextStyle,
    private val enabled: Boolean,
    private val selected: Boolean,
    private val onClick: () -> Unit,
) : @Composable () -> Unit {
    /**
     * The fields are read-only, so a row with different arguments needs a new instance.
     */
    @Composable
    override fun invoke() {
        ListAction(
            provider = theme,
            position = position,
            text = title,
            iconTint = iconTint,
            textColor = textColor,
            backgroundColor = backgroundColor,
            textStyle = textStyle,
            enabled = enabled,
            selected = selected,
            onClick = onClick,
        )
    }
}
