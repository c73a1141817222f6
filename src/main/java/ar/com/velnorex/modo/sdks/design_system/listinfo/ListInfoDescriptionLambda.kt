/*
 * Packs the arguments for a list info description into an object of composable function type, so
 * the row can be passed as content and drawn later.
 */
package ar.com.velnorex.modo.sdks.design_system.listinfo

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ar.com.velnorex.modo.sdks.design_system.components.listinfodescription.ListInfoDescription
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

class ListInfoDescriptionLambda(
    private val themeProvider: ThemeProvider,
    private val iconRes: Int?,
    private val iconTint: Int?,
    private val textColor: Color?,
    private val title: String,
    private val description: String,
    private val actionLabel: String,
    private val onClick: () -> Unit,
    private val onSecondaryClick: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Some values change names on the way: description becomes caption, actionLabel becomes
        // overline, and onClick becomes onIconClick. The nullable icon and color values pass
        // through unchanged.
        ListInfoDescription(
            themeProvider = themeProvider,
            iconRes = iconRes,
            iconTint = iconTint,
            textColor = textColor,
            title = title,
            caption = description,
            overline = actionLabel,
            onIconClick = onClick,
            onSecondaryClick = onSecondaryClick
        )
    }
}
