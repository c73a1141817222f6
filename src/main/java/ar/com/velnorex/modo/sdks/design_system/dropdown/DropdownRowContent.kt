/*
 * Draws the dropdown's header row, which is 48dp tall and full width, with the label taking the
 * spare width and a chevron icon at the end. The start padding comes from calculateStartPadding
 * using textAlign and withPadding. The end padding is theme xxSmall only when withPadding is true.
 * The chevron's angle is read from rotationState, so the caller can animate it, for example from 0
 * to 180 degrees, and this row recomposes with each new value without the object being rebuilt.
 */
package ar.com.velnorex.modo.sdks.design_system.dropdown

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ar.com.velnorex.modo.sdks.design_system.R
import ar.com.velnorex.modo.sdks.design_system.components.dropdown.calculateStartPadding
import ar.com.velnorex.modo.sdks.design_system.components.icon.Icon
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

internal class DropdownRowContent(
    private val withPadding: Boolean,
    private val theme: ThemeProvider,
    private val textAlign: TextAlign,
    private val label: String,
    private val textColor: Color,
    private val rotationState: State<Float>,
    private val isActive: Boolean,
) {

    @Composable
    operator fun invoke() {
        // The content description is resolved from string resources during composition, so it
        // follows the current locale for screen readers.
        val cd = stringResource(id = R.string.a11y_arrow_down)

        // A 48dp height minus 6dp top and bottom padding leaves 36dp for the label and icon.
        // Left-aligned labels use Arrangement.Start; any other textAlign value centres the row's
        // children.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .padding(
                        start = calculateStartPadding(textAlign, withPadding, theme),
                        top = 6.dp,
                        end = if (withPadding) theme.spacing.xxSmall else 0.dp,
                        bottom = 6.dp,
                    ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = if (textAlign == TextAlign.Left) Arrangement.Start else Arrangement.Center,
        ) {
            // weight(1f) gives the label all width the icon does not use, so a long label stays
            // within that span instead of pushing the chevron off the row.
            Text(
                modifier = Modifier.weight(1f),
                text = label,
                color = textColor,
                textAlign = textAlign,
                style = theme.typography.callOutMedium,
            )
            // The rotation is applied to the Box, so the chevron turns about the box's centre.
            Box(
                modifier = Modifier.rotate(rotationState.value),
                contentAlignment = Alignment.TopStart,
            ) {
                // The icon is tinted gray08 while isActive is true and black otherwise.
                Icon(
                    iconResId = R.drawable.icon_simple_chevrondown,
                    contentDescription = cd,
                    width = theme.iconDimension.medium,
                    height = theme.iconDimension.medium,
                    tint = if (isActive) theme.colors.gray08 else theme.colors.black,
                )
            }
        }
    }
}
