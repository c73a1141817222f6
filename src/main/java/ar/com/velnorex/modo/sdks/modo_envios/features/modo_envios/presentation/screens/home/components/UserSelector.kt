/*
 * Draws a tappable user tile 76dp wide, with an avatar on top and a centered name of at most two
 * lines below it. A press-and-release gesture sets a boolean that animates the tile's opacity
 * between full and half, and only a completed tap calls the caller's callback. Screen readers get
 * a single description, the primary text, from the outer column, because the avatar and the text
 * are both hidden from them. Two more functions show one tile alone and three tiles in a row, each
 * using a theme from a preview parameter provider.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import ar.com.velnorex.modo.sdks.design_system.R
import ar.com.velnorex.modo.sdks.design_system.commons.ThemeProviderPreviewParameter
import ar.com.velnorex.modo.sdks.design_system.components.useravatar.UserAvatar
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeBaseStyles
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

import app.strings.StringDecoder

import org.koin.core.context.GlobalContext

/**
 * invisibleToUser needs the experimental opt-in. The default theme provider is looked up inside
 * remember with no keys, so Koin is asked only once while this call site stays in composition.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun UserSelector(
    modifier: Modifier = Modifier,
    // Resolved from the global Koin root scope when not supplied
    provider: ThemeProvider = remember {
        // Koin's get throws if Koin hasn't been started or no ThemeProvider is defined.
        GlobalContext.get().scopeRegistry.rootScope.get<ThemeProvider>()
    },
    primaryText: String,
    secondaryText: String? = null,
    imageUrl: String? = null,
    onClick: () -> Unit = {}
){
    // Set to true only while a pointer is held down.
    var isPressed by remember { mutableStateOf(false) }
    // Opacity goes to 1 on release and 0.5 on press, easing over 200 ms. The Text below also
    // applies this alpha, so the two multiply: a pressed name reaches 0.5 × 0.5 = 0.25.
    val animateOpacity by animateFloatAsState(
        targetValue = if (!isPressed) 1F else 0.5F,
        animationSpec = tween(durationMillis = 200),
        label = StringDecoder.decode("GmDj")
    )

    // The caller's modifier comes first in the chain. The fixed 76dp width is applied after it.
    Column(modifier = modifier
        .semantics { contentDescription = primaryText }
        .pointerInput(Unit) {
            // tryAwaitRelease suspends until the pointer is released or the gesture is cancelled,
            // and returns in both cases, so isPressed always resets. onTap fires only for a
            // completed tap.
            detectTapGestures(
                onPress = {
                    isPressed = true
                    tryAwaitRelease()
                    isPressed = false
                },
                onTap = { onClick() }
            )
        }
        .alpha(animateOpacity)
        .width(76.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        // Hidden from accessibility so that only the column's description is announced.
        Box(modifier = Modifier
                .semantics { invisibleToUser() }
                .padding(
                    horizontal = ThemeBaseStyles.Spacing.xxSmall,
                    vertical = 0.dp
                ),
            contentAlignment = Alignment.TopStart
        ) {
            UserAvatar(
                provider,
                R.drawable.icon_simple_modo,
                secondaryText,
                imageUrl
            )
        }

        Spacer(modifier = Modifier.height(ThemeBaseStyles.Spacing.xxxSmall))

        // The width matches the column. Long names wrap onto a second line and then end in an
        // ellipsis.
        Text(text = primaryText,
            modifier = Modifier
                .semantics { invisibleToUser() }
                .alpha(animateOpacity)
                .width(76.dp),
            color = provider.colors.textLight,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = provider.typography.overLineLRegular )
    }
}

/**
 * Shows one tile with primary text and an image URL but no secondary text, so UserAvatar receives
 * null for it.
 */
@Composable
fun UserSelectorPreview(@PreviewParameter(ThemeProviderPreviewParameter::class) provider: ThemeProvider) {
    UserSelector(provider = provider,
        primaryText = StringDecoder.decode("GmDD"),
        imageUrl = StringDecoder.decode("GmDM"))
}

@Composable
fun UserSelectorUrlPreview(@PreviewParameter(ThemeProviderPreviewParameter::class) provider: ThemeProvider) {
    // Three tiles sit 2dp apart in a white row 120dp tall.
    Row(modifier = Modifier
            .padding(vertical = 4.dp)
            .height(120.dp)
            .background(Color.White),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.Top) {
        // All three tiles share this one secondary text.
        val secondaryText = StringDecoder.decode("GmDC")
        UserSelector(
            provider = provider,
            primaryText = StringDecoder.decode("GmDz"),
            secondaryText = secondaryText,
            imageUrl = StringDecoder.decode("GmDR")
        )
        UserSelector(provider = provider,
            primaryText = StringDecoder.decode("GmD0"),
            secondaryText = secondaryText,
            imageUrl = StringDecoder.decode("GmDs"))
        UserSelector(provider = provider,
            primaryText = StringDecoder.decode("GmDd"),
            secondaryText = secondaryText,
            imageUrl = StringDecoder.decode("GmDI"))
    }
}
