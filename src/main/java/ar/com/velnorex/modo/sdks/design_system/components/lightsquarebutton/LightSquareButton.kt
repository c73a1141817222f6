/*
 * Draws a 48dp square Compose button with rounded corners whose colors follow its state, using a
 * theme taken from Koin's root scope unless one is passed in. Each recomposition derives a
 * ButtonStatus from the disabled flag and a pressed flag, then maps it to colors through
 * getBackgroundColor and getTextColor. The clickable modifier supplies the ripple and an empty
 * click handler. The tap detector sets the pressed flag and calls onTap.
 */
package ar.com.velnorex.modo.sdks.design_system.components.lightsquarebutton

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

import app.strings.StringDecoder

import org.koin.core.context.GlobalContext

/**
 * Exposed to Java callers as a plain static field rather than through a getter.
 */
@JvmField
val GIF_LABEL: String = StringDecoder.decode("GGcu")

/**
 * The default theme lookup is wrapped in remember with constant keys, so it runs once for this
 * composition slot and is then reused.
 */
@Composable
public fun LightSquareButton(
    title: String = StringDecoder.decode("GGcm"),
    disabled: Boolean = false,
    onTap: () -> Unit,
    themeProvider: ThemeProvider = GlobalContext.get().scopeRegistry.rootScope.let { scope ->
        remember(null, null) { scope.get<ThemeProvider>() }
    }
) {
    var isPressed by remember { mutableStateOf(false) }
    val mutableInteractionSource = remember { MutableInteractionSource() }

    // Disabled wins over pressed, so a disabled button always shows the DISABLED background.
    val buttonStatus = when {
        disabled -> ButtonStatus.DISABLED
        isPressed -> ButtonStatus.ACTIVE
        else -> ButtonStatus.ENABLED
    }
    val background = getBackgroundColor(status = buttonStatus, themeProvider = themeProvider)
    Box(
        modifier = Modifier
            .semantics { contentDescription = title }
            .size(size = 48.dp)
            .clip(shape = RoundedCornerShape(size = themeProvider.radius.medium))
            .background(color = background)
            .clickable(
                interactionSource = mutableInteractionSource,
                indication = when {
                    // A disabled button gets no ripple; otherwise the ripple uses the same color
                    // as the pressed background.
                    disabled -> null
                    else -> ripple(color = getBackgroundColor(status = ButtonStatus.ACTIVE, themeProvider = themeProvider))
                },
                enabled = !disabled,
                onClick = {}
            )
            // Taps are handled here so the pressed state can drive the background color
            .pointerInput(mutableInteractionSource) {
                detectTapGestures(
                    onPress = {
                        if (!disabled) {
                            // The flag turns true for the whole time a finger is down, which
                            // switches the background to ACTIVE.
                            isPressed = true
                            // Suspends until the pointer is released or the gesture is cancelled;
                            // the flag is reset in both cases.
                            tryAwaitRelease()
                            isPressed = false
                        }
                    },
                    onTap = {
                        if (!disabled) {
                            // This is the only place the callback runs, because the clickable's
                            // onClick does nothing.
                            onTap()
                        }
                    }
                )
            },
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = title,
            color = getTextColor(status = when {
                // The text never takes the ACTIVE color, so pressing changes only the background.
                disabled -> ButtonStatus.DISABLED
                else -> ButtonStatus.ENABLED
            }, themeProvider = themeProvider),
            style = themeProvider.typography.captionBold
        )
    }
}

@Composable
private fun getBackgroundColor(status: ButtonStatus, themeProvider: ThemeProvider): Color = when (status) {
    // Pressed state darkens to default20 and disabled uses gray03.
    ButtonStatus.ENABLED -> themeProvider.colors.light
    ButtonStatus.ACTIVE -> themeProvider.colors.default20
    ButtonStatus.DISABLED -> themeProvider.colors.gray03
}

@Composable
private fun getTextColor(status: ButtonStatus, themeProvider: ThemeProvider): Color = when (status) {
    // Enabled and pressed share one text color.
    ButtonStatus.ENABLED, ButtonStatus.ACTIVE -> themeProvider.colors.default
    ButtonStatus.DISABLED -> themeProvider.colors.gray20
}
