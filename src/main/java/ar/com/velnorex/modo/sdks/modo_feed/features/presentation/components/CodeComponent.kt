/*
 * Renders a code card with an optional header and a gray row that shows either the code text or a
 * masked placeholder, next to two action buttons. CodeComponent owns two remembered states, an
 * expanded flag and the displayed text, and passes both to ActionIcons. ActionIcons flips the
 * flag, rewrites the displayed text to match it and picks the toggle icon from it. The copy button
 * always puts the real code on the clipboard, whatever is currently shown.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ContentCopy
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.Code

import app.strings.StringDecoder

import org.koin.androidx.compose.get

/**
 * Mutates states owned by the caller, so the caller must read the same state instances it passes
 * in for the change to show up on recomposition.
 */
@Composable
fun ActionIcons(
    code: String,
    expandedState: MutableState<Boolean>,
    codeState: MutableState<String>,
    theme: ThemeProvider = get()
) {
    // Shows the real code when expanded, a masked placeholder otherwise
    fun codeToShow(
        expandedState: MutableState<Boolean>, codeState: MutableState<String>, code: String
    ) {
        // Reads the flag after the click has flipped it. For example, true becomes false on click,
        // so the placeholder dots are written.
        when (expandedState.value) {
            true -> codeState.value = code
            false -> codeState.value = "・・・・・・・・"
        }
    }

    val manager = LocalClipboardManager.current
    // Chosen again on every recomposition from the current flag, then resolved at runtime as a
    // drawable resource name via getIdentifier.
    val iconActionName =
        if (expandedState.value) StringDecoder.decode("GEhG") else StringDecoder.decode("GEhT")
    Row(
        modifier = Modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
    ) {
        // The click lambda is remembered with the three arguments as keys, so it is rebuilt only
        // when a state object or the code string changes.
        IconButton(
            onClick = remember(expandedState, codeState, code) {
                {
                    expandedState.value = !expandedState.value
                    codeToShow(expandedState, codeState, code)
                }
            },
            content = {
                val context = LocalContext.current
                Icon(
                    painter = painterResource(
                        id = context.resources.getIdentifier(iconActionName, "drawable", context.packageName)
                    ),
                    contentDescription = null
                )
            }
        )
        // Copies the code parameter rather than codeState, so the real code is copied even while
        // the placeholder is shown.
        IconButton(
            onClick = { manager.setText(AnnotatedString(code)) },
            content = {
                Icon(
                    imageVector = Icons.Outlined.ContentCopy,
                    contentDescription = null,
                    tint = theme.colors.greenDefault
                )
            }
        )
    }
}

@Composable
fun CodeComponent(
    code: Code, modifier: Modifier = Modifier, theme: ThemeProvider = get()
) {
    // Starts expanded, which is why codeState begins with the real text rather than the
    // placeholder.
    val expandedState = remember { mutableStateOf(true) }
    val codeState = remember { mutableStateOf(code.text) }

    // The expanded code uses the caption style, and the collapsed placeholder dots use the larger
    // h3 style.
    val style = when (expandedState.value) {
        true -> theme.typography.captionRegular
        false -> theme.typography.h3Medium
    }

    // Clip and full width are applied before the caller's modifier, so the caller's modifier is
    // drawn inside the rounded clip.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(theme.radius.large))
            .fillMaxWidth()
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header box is emitted only when headerTitle is non-null.
        code.headerTitle?.let {
            Box(
                modifier = Modifier.padding(
                    horizontal = 0.dp, vertical = theme.spacing.xxSmall
                ), contentAlignment = Alignment.TopStart
            ) {
                Text(text = it, style = theme.typography.callOutMedium)
            }
        }
        // The background comes before the padding, so the gray fills the full width, including the
        // padded area.
        Row(
            modifier = Modifier
                .background(theme.colors.gray03)
                .fillMaxWidth()
                .padding(
                    start = theme.spacing.medium,
                    end = theme.spacing.small
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = codeState.value, style = style
            )
            ActionIcons(code.text, expandedState, codeState, theme)
        }
    }
}
