/*
 * Draws a tappable option made of an icon, a title and an optional subtitle, in one of three
 * layouts chosen by `position`. `SelectableButton` only dispatches. Each layout function remembers
 * its own interaction source and wraps its row with `getOnTap`. It then stacks
 * `SelectableButtonRow` for the title and, when a subtitle is given, `SelectableButtonHelper`
 * below it. Colors, text style, icons and the click handler all come from the shared `StateData`,
 * so one state object drives both the look and the behaviour. The `ThemeProvider` defaults to a
 * Koin `get()` lookup and is used here only for icon sizes.
 */
package ar.com.velnorex.modo.sdks.design_system.components.selectablebutton

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ar.com.velnorex.modo.sdks.design_system.commons.extensions.clickableWithoutRipple
import ar.com.velnorex.modo.sdks.design_system.components.icon.Icon
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import app.strings.StringDecoder
import org.koin.androidx.compose.get

@Composable
fun SelectableButton(
    title: String,
    subtitle: String? = null,
    state: StateData,
    position: SelectableButtonPosition = SelectableButtonPosition.LEFT,
    provider: ThemeProvider = get()
) {
    // LEFT puts the icon before the text and fills the width. RIGHT puts the icon after the text.
    // CENTER matches LEFT's order but does not fill the width, so the row wraps its content.
    when (position) {
        SelectableButtonPosition.LEFT ->
            SelectableButtonLeft(title, state, subtitle, provider)

        SelectableButtonPosition.RIGHT ->
            SelectableButtonRight(title, state, subtitle, provider)

        SelectableButtonPosition.CENTER ->
            SelectableButtonCenter(title, state, subtitle, provider)
    }
}

@Composable
fun SelectableButtonCenter(
    title: String,
    state: StateData,
    subtitle: String? = null,
    provider: ThemeProvider = get()
) {
    // Remembered so the same source survives recomposition. It only takes effect when
    // `state.onClick` is non-null.
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        modifier = Modifier.getOnTap(state, interactionSource),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only the CENTER layout sets an explicit medium width and height. The other layouts rely
        // on `Icon`'s own defaults.
        Icon(iconResId = state.icon,
            contentDescription = StringDecoder.decode("GTYD"),
            width = provider.iconDimension.medium, height = provider.iconDimension.medium)
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            SelectableButtonRow(title, state = state)
            // A null subtitle leaves out the second line entirely.
            subtitle?.let { SelectableButtonHelper(it, state, provider) }
        }
    }
}

@Composable
fun SelectableButtonHelper(
    title: String,
    state: StateData,
    provider: ThemeProvider = get()
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Uses `titleStyle` with `helperColor`, so the subtitle shares the title's typography but
        // not its color.
        Text(
            text = title,
            color = state.helperColor,
            style = state.titleStyle
        )
        // The helper icon is optional and goes through `toInt()` before use as a resource id. Only
        // its height is set, to xxSmall.
        state.helperIcon?.let {
            Icon(
                iconResId = it.toInt(),
                contentDescription = StringDecoder.decode("GTYY"),
                height = provider.iconDimension.xxSmall
            )
        }
    }
}

@Composable
fun SelectableButtonLeft(
    title: String,
    state: StateData,
    subtitle: String? = null,
    provider: ThemeProvider = get()
) {
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .getOnTap(state, interactionSource),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // No size is passed here, unlike the CENTER layout.
        Icon(iconResId = state.icon, contentDescription = StringDecoder.decode("GTYC"))
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            SelectableButtonRow(title, state = state)
            subtitle?.let { SelectableButtonHelper(it, state, provider) }
        }
    }
}

@Composable
fun SelectableButtonRight(
    title: String,
    state: StateData,
    subtitle: String? = null,
    provider: ThemeProvider = get()
) {
    val interactionSource = remember { MutableInteractionSource() }
    // With two children, SpaceBetween keeps the text column at the start and pushes the icon to
    // the far end.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .getOnTap(state, interactionSource),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            SelectableButtonRow(title, state = state)
            subtitle?.let { SelectableButtonHelper(it, state, provider) }
        }

        Icon(iconResId = state.icon, contentDescription = StringDecoder.decode("GTY0"))
    }
}

@Composable
fun SelectableButtonRow(
    title: String,
    modifier: Modifier = Modifier,
    state: StateData
) {
    // The `modifier` argument is applied only here, and the callers in this file never pass one.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            color = state.titleColor,
            style = state.titleStyle
        )
    }
}

/**
 * With no `onClick`, chaining the empty `Modifier` changes nothing, so the row is not clickable.
 * Otherwise the tap runs the handler through `clickableWithoutRipple`, sharing the caller's
 * remembered interaction source.
 */
private fun Modifier.getOnTap(
    state: StateData, interactionSource: MutableInteractionSource
) = then(state.onClick?.let {
    clickableWithoutRipple(
        interactionSource = interactionSource,
        onClick = { it() }
    )
} ?: Modifier)
