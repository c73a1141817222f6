/*
 * Builds a full-screen, centred dialog: an optional top bar, a weighted middle column with the
 * body, title and subtitle, then up to two buttons at the bottom. A button appears only when both
 * its label and its handler are non-null, and a null enabled flag renders it disabled. The
 * handlers are wrapped and remembered per instance.
 */
package ar.com.velnorex.modo.sdks.design_system.j1

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.ButtonType
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.MainButton
import ar.com.velnorex.modo.sdks.design_system.components.topappbar.TopAppBar
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import app.strings.StringDecoder

/**
 * Nullable parameters mark optional pieces, not errors, and every field is read-only.
 */
internal class DialogContent(
    private val showTopBar: Boolean,
    private val theme: ThemeProvider,
    private val onNavigateBack: (() -> Unit)?,
    private val primaryLabel: String?,
    private val onPrimaryClick: (() -> Unit)?,
    private val primaryEnabled: Boolean?,
    private val secondaryLabel: String?,
    private val onSecondaryClick: (() -> Unit)?,
    private val secondaryEnabled: Boolean?,
    private val topBarContent: (@Composable () -> Unit)?,
    private val bodyContent: (@Composable () -> Unit)?,
    private val title: String,
    private val subtitle: String?,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .testTag(tag = StringDecoder.decode("Gu2u")),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The leading spacer is emitted only together with the bar, so hiding the bar removes
            // both.
            if (showTopBar) {
                Spacer(modifier = Modifier.height(height = theme.spacing.xxxSmall))
                TopAppBar(
                    themeProvider = theme,
                    onNavigationClick = onNavigateBack,
                    content = OptionalContentWrapper(topBarContent),
                )
            }
            // Weight 1 makes this column take all the height left after the top bar and the
            // buttons, which pushes the buttons to the bottom.
            Column(
                modifier = Modifier.weight(weight = 1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Body content, when supplied, is drawn above the title; a null body draws
                // nothing, but the spacer below is still emitted.
                bodyContent?.invoke()
                Spacer(
                    modifier = Modifier
                        .height(height = theme.spacing.xxSmall),
                )
                Text(
                    text = title,
                    color = theme.colors.textLight,
                    textAlign = TextAlign.Center,
                    style = theme.typography.h4Bold,
                )
                Spacer(
                    modifier = Modifier
                        .height(height = theme.spacing.xxSmall),
                )
                // A null subtitle omits only the text; the spacer above it remains.
                if (subtitle != null) {
                    Text(
                        text = subtitle,
                        color = theme.colors.textLight,
                        textAlign = TextAlign.Center,
                        style = theme.typography.bodyRegular,
                    )
                }
            }
            // A label with a null handler, or a handler with a null label, shows no button, and a
            // null primaryEnabled becomes false.
            if (primaryLabel != null && onPrimaryClick != null) {
                // Remember keyed on the handler keeps the same wrapper across recompositions until
                // a different handler instance arrives.
                MainButton(
                    text = primaryLabel,
                    onClick = remember(onPrimaryClick) { PrimaryButtonClick(onPrimaryClick) },
                    isEnabled = primaryEnabled ?: false,
                    themeProvider = theme,
                    type = ButtonType.PRIMARY,
                )
            }
            // The secondary button follows the same both-non-null rule, uses the tertiary style,
            // and gets its own spacer above it.
            if (secondaryLabel != null && onSecondaryClick != null) {
                Spacer(modifier = Modifier.height(height = theme.spacing.xxSmall))
                MainButton(
                    text = secondaryLabel,
                    onClick = remember(onSecondaryClick) { TertiaryButtonClick(onSecondaryClick) },
                    isEnabled = secondaryEnabled ?: false,
                    themeProvider = theme,
                    type = ButtonType.TERTIARY,
                )
            }
        }
    }
}
