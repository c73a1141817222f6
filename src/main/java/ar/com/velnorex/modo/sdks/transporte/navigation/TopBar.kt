/*
 * Draws a top bar inside ResponsiveContainer: a back icon button, a title that fills the remaining
 * width and, on the right, either a rounded "Salir" chip or an empty spacer as wide as the button.
 * The chip's visibility and click handler are read through one remembered derived state, and a
 * preview renders the bar with a theme from the preview parameter provider.
 */
package ar.com.velnorex.modo.sdks.transporte.navigation

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ar.com.velnorex.modo.sdks.design_system.commons.ThemeProviderPreviewParameter
import ar.com.velnorex.modo.sdks.design_system.components.responsivecontainer.ResponsiveContainer
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import app.strings.StringDecoder

@Composable
fun TopBar(
    themeProvider: ThemeProvider,
    title: String,
    onBack: () -> Unit,
    visible: Boolean = false,
    onAction: () -> Unit = {}
) {
    // Pairs the chip's visibility flag with its click handler in one remembered derived state that
    // is read below.
    val visibilityState by remember {
        derivedStateOf {
            visible to onAction
        }
    }

    ResponsiveContainer(
        provider = themeProvider,
        background = themeProvider.colors.backgroundLight,
        content = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The 48.dp size is shared by the back button, its icon and the spacer, so when
                // the chip is hidden the title's slot has 48.dp on both sides.
                val ICON_SIZE = 48.dp
                IconButton(
                    onClick = onBack,
                    modifier = Modifier.size(ICON_SIZE)
                ) {
                    // The icon fills the 48.dp button, but 12.dp of padding on each side leaves a
                    // 24.dp glyph.
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = "Back",
                        tint = themeProvider.colors.default,
                        modifier = Modifier
                            .size(ICON_SIZE)
                            .padding(12.dp)
                    )
                }

                // weight(1f) gives the title all the width left after the fixed-size button and
                // the trailing chip or spacer.
                Text(
                    text = title,
                    color = themeProvider.colors.textDark,
                    fontFamily = themeProvider.typography.regular,
                    fontSize = 18.sp,
                    modifier = Modifier.weight(1f)
                )

                // When the flag is true the chip is drawn; otherwise a 48.dp spacer takes its
                // place.
                if (visibilityState.first) {
                    // Padding comes before background, so the rounded fill sits inside a 4.dp
                    // vertical and 2.dp horizontal margin; because clickable comes after
                    // background, only that inner area takes taps.
                    Box(
                        modifier = Modifier
                            .padding(vertical = 4.dp, horizontal = 2.dp)
                            .background(
                                color = themeProvider.colors.default,
                                shape = RoundedCornerShape(20.dp)
                            )
                            .clickable(onClick = visibilityState.second)
                            .animateContentSize(),
                    ) {
                        // The label uses the bar's own background colour and is drawn over the
                        // chip's default-coloured fill.
                        Text(
                            text = "Salir",
                            color = themeProvider.colors.backgroundLight,
                            fontFamily = themeProvider.typography.regular,
                            modifier = Modifier.padding(4.dp, 0.dp)
                        )
                    }
                } else {
                    Spacer(modifier = Modifier.width(ICON_SIZE))
                }
            }
        }
    )

}

/**
 * Preview only: visible keeps its default of false, so the spacer is drawn instead of the chip.
 */
@Preview
@Composable
fun TopBarExample(
    @PreviewParameter(ThemeProviderPreviewParameter::class) themeProvider: ThemeProvider,
) {
    TopBar(
        themeProvider = themeProvider,
        title = StringDecoder.decode("GMFv"),
        onBack = {}
    )
}
