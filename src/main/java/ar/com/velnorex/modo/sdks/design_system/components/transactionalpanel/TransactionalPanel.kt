/*
 * Renders a themed panel of action buttons. TransactionalPanel wraps its body in a StyledContainer
 * whose border, background and shadow come from the ThemeProvider. It hands the two button lists,
 * the optional overline and the theme to transactionalPanelContent, which builds that body.
 * SecondaryButton is a light-variant BasicButton with fixed gray colours and is visible only
 * inside this module. ThemeProvider defaults to a Koin lookup, so callers without a started Koin
 * context must pass one explicitly, as the preview does.
 */
package ar.com.velnorex.modo.sdks.design_system.components.transactionalpanel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import ar.com.velnorex.modo.sdks.design_system.commons.ThemeProviderPreviewParameter
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.BasicButton
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.FontSizes
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.MainButtonVariants
import ar.com.velnorex.modo.sdks.design_system.components.styledcontainer.MODOShadow
import ar.com.velnorex.modo.sdks.design_system.components.styledcontainer.StyledContainer
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.design_system.transactionalpanel.transactionalPanelContent
import app.strings.StringDecoder
import org.koin.androidx.compose.get

/**
 * Colours come from the theme rather than from parameters. Background and border are both gray03,
 * so the border does not stand out from the fill. Text and disabled colour are both textLight, so
 * a disabled label keeps the same colour as an enabled one. count is forwarded as iconRes
 * unchanged, including null.
 */
@Composable
internal fun SecondaryButton(
    onClick: () -> Unit,
    label: String,
    themeProvider: ThemeProvider = get(),
    count: Int?,
) {
    // Height wraps the label, and defaultMinSize keeps it at least 46dp when the parent sets no
    // larger minimum, so a short one-line label still gives a 46dp-tall button.
    BasicButton(
        modifier =
            Modifier
                .wrapContentHeight()
                .then(Modifier.defaultMinSize(minHeight = 46.dp)),
        onClick = onClick,
        text = label,
        themeProvider = themeProvider,
        backgroundColor = themeProvider.colors.gray03,
        borderColor = themeProvider.colors.gray03,
        textColor = themeProvider.colors.textLight,
        disabledColor = themeProvider.colors.textLight,
        iconTint = themeProvider.colors.gray08,
        variant = MainButtonVariants.LIGHT,
        fontSizes = FontSizes.OVERLINE_MEDIUM,
        iconRes = count,
    )
}

/**
 * Neither list is checked for size or content here. Both are passed on exactly as given, so the
 * number and order of buttons are decided by the caller and laid out by transactionalPanelContent.
 */
@Composable
fun TransactionalPanel(
    primaryButtons: List<TransactionalPanelButton>,
    secondaryButtons: List<TransactionalPanelButton>,
    overLine: String? = null,
    themeProvider: ThemeProvider = get(),
) {
    // Derived from the list on every composition. For example, secondaryButtons = listOf() gives
    // false and any non-empty list gives true. The flag is passed alongside the list itself into
    // the content builder.
    val showSecondaryButtons = secondaryButtons.isNotEmpty()
    // The shadow is rebuilt on each recomposition by copying the theme's x, y, blur and spread
    // into a MODOShadow one field at a time. Changing the theme's shadow values therefore changes
    // every panel.
    StyledContainer(
        themeProvider = themeProvider,
        borderWidth = themeProvider.strokes.small,
        backgroundColor = themeProvider.colors.backgroundHomeSection,
        shadow = MODOShadow(
            x = themeProvider.shadows.x,
            y = themeProvider.shadows.y,
            blur = themeProvider.shadows.blur,
            spread = themeProvider.shadows.spread
        )
    ) {
        // transactionalPanelContent returns a value that the trailing parentheses invoke at once.
        // Dropping them would create the content without running it, leaving the container empty.
        // The argument order is positional: flag, overline, theme, primary list, then secondary
        // list.
        transactionalPanelContent(showSecondaryButtons, overLine, themeProvider, primaryButtons, secondaryButtons)()
    }
}

/**
 * themeProvider is supplied by ThemeProviderPreviewParameter, so the preview never reaches the
 * Koin default and gets one rendering per theme that provider yields.
 */
@Preview(showBackground = true)
@Composable
fun TransactionalPanelPreview(
    @PreviewParameter(ThemeProviderPreviewParameter::class) themeProvider: ThemeProvider,
) {
    // Stacks six panels from the top-left: 2 primary + 3 secondary, 1 + 3, 2 + 1, 2 + 2, 1 + 0,
    // and 1 + 0 with an overline. Together they cover both values of showSecondaryButtons and both
    // the null and set overline.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each panel sits in a 350dp-wide black box, so its own background, border and shadow show
        // against a dark backdrop at one fixed width.
        Box(modifier = Modifier.background(Color.Black).width(350.dp), contentAlignment = Alignment.TopStart) {
            TransactionalPanel(
                primaryButtons = listOf(
                    TransactionalPanelButton(
                        action = {},
                        text = StringDecoder.decode("GuCD")
                    ),
                    TransactionalPanelButton(
                        action = {},
                        text = StringDecoder.decode("GuCM")
                    )
                ),
                secondaryButtons = listOf(
                    TransactionalPanelButton(
                        action = {},
                        text = StringDecoder.decode("GuCY")
                    ),
                    TransactionalPanelButton(
                        action = {},
                        text = StringDecoder.decode("GuCz")
                    ),
                    TransactionalPanelButton(
                        action = {},
                        text = StringDecoder.decode("GuCC")
                    )
                ),
                themeProvider = themeProvider
            )
        }
        Box(modifier = Modifier.background(Color.Black).width(350.dp), contentAlignment = Alignment.TopStart) {
            TransactionalPanel(
                primaryButtons = listOf(
                    TransactionalPanelButton(
                        action = {},
                        text = StringDecoder.decode("GuCR")
                    )
                ),
                secondaryButtons = listOf(
                    TransactionalPanelButton(
                        action = {},
                        text = StringDecoder.decode("GuC0")
                    ),
                    TransactionalPanelButton(
                        action = {},
                        text = StringDecoder.decode("GuCs")
                    ),
                    TransactionalPanelButton(
                        action = {},
                        text = StringDecoder.decode("GuCd")
                    )
                ),
                themeProvider = themeProvider
            )
        }
        Box(modifier = Modifier.background(Color.Black).width(350.dp), contentAlignment = Alignment.TopStart) {
            TransactionalPanel(
                primaryButtons = listOf(
                    TransactionalPanelButton(
                        action = {},
                        text = StringDecoder.decode("GuCI")
                    ),
                    TransactionalPanelButton(
                        action = {},
                        text = StringDecoder.decode("GuCv")
                    )
                ),
                secondaryButtons = listOf(
                    TransactionalPanelButton(
                        action = {},
                        text = StringDecoder.decode("GuCr")
                    )
                ),
                themeProvider = themeProvider
            )
        }
        Box(modifier = Modifier.background(Color.Black).width(350.dp), contentAlignment = Alignment.TopStart) {
            TransactionalPanel(
                primaryButtons = listOf(
                    TransactionalPanelButton(
                        action = {},
                        text = StringDecoder.decode("GuCS")
                    ),
                    TransactionalPanelButton(
                        action = {},
                        text = StringDecoder.decode("GuCo")
                    )
                ),
                secondaryButtons = listOf(
                    TransactionalPanelButton(
                        action = {},
                        text = StringDecoder.decode("GuC5")
                    ),
                    TransactionalPanelButton(
                        action = {},
                        text = StringDecoder.decode("GuCb")
                    )
                ),
                themeProvider = themeProvider
            )
        }
        // The secondary list is empty, so showSecondaryButtons is false for this panel.
        Box(modifier = Modifier.background(Color.Black).width(350.dp), contentAlignment = Alignment.TopStart) {
            TransactionalPanel(
                primaryButtons = listOf(
                    TransactionalPanelButton(
                        action = {},
                        text = StringDecoder.decode("GuC8")
                    )
                ),
                secondaryButtons = listOf(),
                themeProvider = themeProvider
            )
        }
        // Identical to the previous panel except that overLine is set, so comparing the two shows
        // the overline's effect alone.
        Box(modifier = Modifier.background(Color.Black).width(350.dp), contentAlignment = Alignment.TopStart) {
            TransactionalPanel(
                primaryButtons = listOf(
                    TransactionalPanelButton(
                        action = {},
                        text = StringDecoder.decode("GuCH")
                    )
                ),
                secondaryButtons = listOf(),
                overLine = StringDecoder.decode("GuCQ"),
                themeProvider = themeProvider
            )
        }
    }
}
