/*
 * Draws a full-width 40dp row with the uppercased title on one side and an optional tappable text
 * action on the other, styled from a ThemeProvider that Koin supplies when none is passed.
 * TextAction keeps its own color state: the default color while pressed, and the light text color
 * otherwise. Its action fires only on a completed tap. The preview shows the divider with and
 * without an action for each theme from ThemeProviderPreviewParameter.
 */
package ar.com.velnorex.modo.sdks.design_system.components.dividertitle

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import app.strings.StringDecoder

import ar.com.velnorex.modo.sdks.design_system.commons.ThemeProviderPreviewParameter
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

import org.koin.androidx.compose.get

@Composable
fun DividerTitle(
    title: String,
    action: DividerTitleAction? = null,
    provider: ThemeProvider = get()
) {
    // SpaceBetween pushes the action to the far end of the row. Top alignment keeps both texts on
    // the same top edge within the fixed height.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(rowHeight),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = title.uppercase(),
            style = provider.typography.titleMedium,
            color = provider.colors.textGray
        )

        // With no action, the row holds only the title.
        action?.let {
            TextAction(it, provider)
        }
    }
}

@Preview
@Composable
fun DividerTitlePreview(
    @PreviewParameter(ThemeProviderPreviewParameter::class) themeProvider: ThemeProvider
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // This preview action is a no-op lambda, so tapping it only shows the press color change.
        val someAction = DividerTitleAction(StringDecoder.decode("GG3j")) { }
        DividerTitle(StringDecoder.decode("GG3E"), provider = themeProvider)
        Spacer(modifier = Modifier.height(20.dp))
        DividerTitle(StringDecoder.decode("GG3D"), someAction, provider = themeProvider)
    }
}

@Composable
fun TextAction(action: DividerTitleAction, provider: ThemeProvider) {
    val defaultColor = provider.colors.default
    val grayColor = provider.colors.textLight
    // Neither remember nor pointerInput(Unit) is keyed on the provider. The colors captured at
    // first composition therefore stay in use for this text.
    var textActionColor by remember {
        mutableStateOf(grayColor)
    }
    Text(
        text = action.title,
        style = provider.typography.captionLink,
        color = textActionColor,
        modifier = Modifier
            .pointerInput(Unit) {
                // Highlights the text while pressed and restores the gray color on release
                detectTapGestures(
                    onPress = {
                        textActionColor = defaultColor
                        try {
                            // awaitRelease suspends until the pointer lifts and throws if the
                            // gesture is cancelled.
                            awaitRelease()
                            textActionColor = grayColor
                        } catch (e: Exception) {
                            // Restores gray on cancellation too, so the text never stays
                            // highlighted after an interrupted press.
                            textActionColor = grayColor
                        }
                    },
                    onTap = { action.action() }
                )
            }
            .testTag(StringDecoder.decode("GG3Y"))
    )
}

/**
 * Fixed height for every DividerTitle row, whether or not it shows an action.
 */
private val rowHeight = 40.dp
