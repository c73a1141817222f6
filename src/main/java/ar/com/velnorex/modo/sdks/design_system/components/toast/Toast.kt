/*
 * Draws a one-row toast: the given text, with an optional leading icon, inside a filled box with
 * rounded corners and a border. The colors, the icon and its description come from getToastStyles
 * for the chosen variant. Radius, spacing, icon size and typography come from the ThemeProvider,
 * which defaults to the one resolved through Koin's get().
 */
package ar.com.velnorex.modo.sdks.design_system.components.toast

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import ar.com.velnorex.modo.sdks.design_system.components.mainimage.MainImage
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

import org.koin.androidx.compose.get

@Composable
fun Toast(
    text: String,
    variant: ToastVariants,
    themeProvider: ThemeProvider = get(),
) {
    // getToastStyles is itself composable because it reads string resources, so it runs again on
    // every recomposition.
    val toastStyles = getToastStyles(
        variant = variant,
        themeProvider = themeProvider,
    )

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Clip comes before border and background so the fill is cut to the same small-radius
        // shape the border uses. Padding comes last, so it insets the content rather than the
        // border.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(themeProvider.radius.small))
                .border(
                    border = BorderStroke(width = 1.dp, color = toastStyles.strokeColor),
                    shape = RoundedCornerShape(themeProvider.radius.small)
                )
                .background(toastStyles.backgroundColor)
                .padding(
                    horizontal = themeProvider.spacing.xSmall, vertical = themeProvider.spacing.xxSmall
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Default variants carry no icon, so neither the image nor its spacer is emitted and
            // the text starts right at the padding.
            toastStyles.icon?.let { icon ->
                MainImage(
                    modifier = Modifier
                        .align(Alignment.Top)
                        .size(themeProvider.iconDimension.small)
                        .testTag("toastIcon"),
                    placeholderRes = icon,
                    contentDescription = toastStyles.iconDescription
                )

                Spacer(modifier = Modifier.width(themeProvider.spacing.xSmall))
            }

            // The text is centered against the row height, so a short line sits level with the
            // middle of the icon, while the icon stays at the top when the text wraps.
            Text(
                modifier = Modifier.align(Alignment.CenterVertically),
                text = text,
                style = themeProvider.typography.captionRegular,
                color = toastStyles.textColor
            )
        }
    }
}
