/*
 * Renders a compact status tag: a fixed-height rounded row with a variant icon followed by one
 * line of text. Colors, icon and its accessibility label come from getTagStatusConfig, which
 * combines the style and the variant. Spacing, icon size and typography come from the
 * ThemeProvider, which Koin resolves when the caller passes none.
 */
package ar.com.velnorex.modo.sdks.design_system.components.tagstatus

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import ar.com.velnorex.modo.sdks.design_system.components.icon.Icon
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

import org.koin.androidx.compose.get

@Composable
fun TagStatus(
    text: String,
    variant: TagStatusVariants,
    styles: TagStatusStyles = TagStatusStyles.SOLID,
    themeProvider: ThemeProvider = get(),
) {
    // Resolved again on each recomposition; for example, WARNING with GREY gives the warning icon
    // tinted with the dark warning color on a gray03 background.
    val tagStatusConfig = getTagStatusConfig(
        style = styles,
        variant = variant,
        themeProvider = themeProvider,
    )

    // Clipping comes before the background so the fill follows the 6dp rounded corners, and the
    // fixed 22dp height keeps every tag the same height whatever its text.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(6.dp))
            .height(22.dp)
            .background(tagStatusConfig.backgroundColor)
            .padding(start = themeProvider.spacing.xxxSmall),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            iconResId = tagStatusConfig.icon,
            contentDescription = stringResource(tagStatusConfig.iconDescription),
            height = themeProvider.iconDimension.xSmall,
            width = themeProvider.iconDimension.xSmall,
            tint = tagStatusConfig.iconColor,
        )
        // Limited to one line and ellipsized, so text wider than the parent allows is cut short
        // instead of wrapping.
        Text(
            text = text,
            modifier = Modifier.padding(
                start = 2.dp,
                top = themeProvider.spacing.xxxSmall,
                end = themeProvider.spacing.xxSmall,
                bottom = themeProvider.spacing.xxxSmall,
            ),
            color = tagStatusConfig.foregroundColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = themeProvider.typography.overLineMMedium,
        )
    }
}
