/*
 * Draws a full-width section header row with an uppercased title and an optional clickable action
 * at the trailing edge. DividerTitleSectionMODO lays out the row and hands the action, when one is
 * given, to TextAction. TextAction shows the action title, recolors it while a press is held and
 * calls the click handler on tap. Colors, spacing and typography all come from the ThemeProvider.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.features.presentation.deprecablecomponents

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import ar.com.velnorex.modo.sdks.design_system.components.dividertitle.DividerTitleAction
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import app.strings.StringDecoder
import org.koin.androidx.compose.get

private val rowHeight = 40.dp

@Composable
fun DividerTitleSectionMODO(
    title: String,
    action: DividerTitleAction? = null,
    provider: ThemeProvider = get()
) {
    // The bottom padding is applied after the fixed height, so it shrinks the content area inside
    // the 40 dp instead of adding to it, and SpaceBetween pushes the action to the far edge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(rowHeight)
            .padding(
                bottom = provider.spacing.xxxSmall
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Kotlin's uppercase() uses the invariant locale, so the title does not depend on the
        // device language.
        Text(
            text = title.uppercase(),
            color = provider.colors.textLight,
            style = provider.typography.titleMedium
        )
        // With a null action, only the title is shown.
        action?.let {
            TextAction(it, provider)
        }
    }
}

@Composable
internal fun TextAction(
    action: DividerTitleAction,
    provider: ThemeProvider
) {
    val defaultColor = provider.colors.default
    val textLight = provider.colors.textLight
    // The color is remembered so the pressed color survives recomposition, and it starts as
    // textLight.
    var textActionColor by remember { mutableStateOf(textLight) }
    Text(
        text = action.title,
        modifier = Modifier
            .pointerInput(key1 = Unit) {
                // Highlight the text while pressed, then restore its color
                detectTapGestures(
                    onPress = {
                        textActionColor = defaultColor
                        tryAwaitRelease()
                        textActionColor = textLight
                    },
                    onTap = { action.onClick() }
                )
            }
            .testTag(StringDecoder.decode("GmeT")),
        color = textActionColor,
        style = provider.typography.captionLink
    )
}
