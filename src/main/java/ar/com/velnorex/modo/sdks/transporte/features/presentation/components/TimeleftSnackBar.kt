/*
 * Draws a full-width, fixed-height, rounded snackbar row with a tinted icon followed by one text
 * label. Colours, sizes and typography all come from the theme. When no theme is passed, one is
 * resolved from Koin through get(). The label is built as an AnnotatedString so that part of the
 * title can be bolded while the rest keeps the theme's rewardsLBold style.
 */
package ar.com.velnorex.modo.sdks.transporte.features.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle

import ar.com.velnorex.modo.sdks.design_system.components.icon.Icon
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

import org.koin.androidx.compose.get

@Suppress("NestedBlockDepth")
@Composable
internal fun SnackBarSimple(
    iconResId: Int,
    titleText: String,
    boldText: String? = null,
    themeProvider: ThemeProvider = get()
) {
    val bg: Color = themeProvider.colors.default05
    val textColor: Color = themeProvider.colors.textLight
    val shape = RoundedCornerShape(themeProvider.radius.small)

    // Order matters here: clip comes before background so the fill keeps the rounded corners.
    // Padding comes last so it only insets the content and leaves the background edge to edge.
    val modifier = Modifier
        .fillMaxWidth()
        .height(themeProvider.spacing.xLarge)
        .clip(shape = shape)
        .background(color = bg)
        .padding(horizontal = themeProvider.spacing.medium)

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            iconResId = iconResId,
            tint = themeProvider.colors.default,
            width = themeProvider.iconDimension.small
        )

        // Renders the first occurrence of boldText inside titleText in bold
        val annotatedString = buildAnnotatedString {
            if (boldText != null && titleText.contains(boldText)) {
                // Example: titleText "Time left 5 min" with boldText "5 min" splits into ["Time
                // left ", ""], giving "Time left " in plain text, then "5 min" in bold, then an
                // empty tail.
                val parts = titleText.split(boldText)

                append(parts[0])

                withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(boldText)
                }

                if (parts.size > 1) {
                    append(parts[1])
                }
            } else {
                // This branch covers a null boldText and one that does not appear in the title, so
                // the full title is still shown, all in plain text.
                append(titleText)
            }
        }

        Text(
            text = annotatedString,
            color = textColor,
            style = themeProvider.typography.rewardsLBold
        )
    }
}
