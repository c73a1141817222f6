/*
 * Draws a 40 dp square, rounded with the theme's small radius, that holds either a tinted icon or
 * a short text and calls onClick when tapped. Its colors come from the ThemeProvider and depend on
 * two inputs: a local press flag, which takes priority, and isSelected. The tap detector's onPress
 * sets that flag, so the button redraws in pressed colors while the finger is down. It returns to
 * its normal colors on release or cancel.
 */
package ar.com.velnorex.modo.sdks.design_system.components.multiselectorbutton

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ar.com.velnorex.modo.sdks.design_system.R
import ar.com.velnorex.modo.sdks.design_system.components.icon.Icon
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

import app.strings.StringDecoder

import org.koin.androidx.compose.get

@Composable
fun MultiSelectorButton(
    text: String? = null,
    isSelected: Boolean = false,
    @DrawableRes badgeCount: Int? = null,
    onClick: () -> Unit = {},
    provider: ThemeProvider = get()
) {
    val backgroundColor: Color
    val textColor: Color

    // Local pressed flag, kept across recompositions; it is true only between a press and its
    // release or cancellation.
    var showDebug by remember { mutableStateOf(value = false) }

    // Pressed beats selected: a selected button that is being held shows gray08, not the default
    // color.
    backgroundColor = when {
        showDebug -> provider.colors.gray08
        isSelected -> provider.colors.default
        else -> provider.colors.gray03
    }

    // Text and icon share this color, so both follow the same pressed and selected states.
    textColor = when {
        showDebug -> provider.colors.black
        isSelected -> provider.colors.white
        else -> provider.colors.black
    }

    // Exactly one of text or icon must be provided.
    require(value = (badgeCount == null) != (text == null)){
        // Builds the exception message; require throws IllegalArgumentException when both or
        // neither of badgeCount and text are given, e.g. text "A" with a null badgeCount passes,
        // while both null fails.
        StringDecoder.decode("GGeT")
    }

    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .testTag(tag = StringDecoder.decode("GGeG"))
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(size = provider.radius.small)
            )
            .size(size = 40.dp)
            .pointerInput(Unit) {
                // tryAwaitRelease suspends until the pointer lifts or the gesture is cancelled, so
                // showDebug is reset in both cases; onTap fires only for a completed tap.
                detectTapGestures(
                    onPress = {
                        showDebug = true
                        tryAwaitRelease()
                        showDebug = false
                    },
                    onTap = { onClick() }
                )
            }
    ) {
        // badgeCount is used as a drawable resource id and is drawn at the theme's xSmall icon
        // size, tinted with textColor.
        badgeCount?.let {
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier
                    .let { innerScope ->
                        innerScope
                            .testTag(tag = stringResource(id = R.string.a11y_generic_icon))
                    }
            ) {
                Icon(
                    width = provider.iconDimension.xSmall, height = provider.iconDimension.xSmall,
                    tint = textColor,
                    iconResId = it
                )
            }
        }

        // Given the require above, this branch runs exactly when the icon branch does not, so only
        // one child is ever drawn.
        if (badgeCount == null && text != null){
            Text(
                text = text,
                color = textColor,
                style = provider.typography.overLineLMedium
            )
        }
    }
}
