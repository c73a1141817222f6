/*
 * Draws a one-line message bubble: a fixed-height row with a rounded background cut square at one
 * corner, a circular message icon on the left and ellipsized text after it. MessageBubble resolves
 * its colours once through getMessageBubbleStyles. It passes the same ThemeProvider, fetched from
 * Koin by default, to the private IconContainer for spacing, icon size and border colour. For
 * accessibility the row itself holds the text as its content description, while the visible Text
 * and the icon circle are marked invisible to users, so the text is not announced twice.
 */
package ar.com.velnorex.modo.sdks.design_system.components.messagebubble

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import ar.com.velnorex.modo.sdks.design_system.R
import ar.com.velnorex.modo.sdks.design_system.components.icon.Icon
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

import org.koin.androidx.compose.get

/**
 * The opt-in covers invisibleToUser, which is used here and in IconContainer.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun MessageBubble(
    text: String,
    variants: MessageBubbleVariants = MessageBubbleVariants.DARK,
    provider: ThemeProvider = get()
) {
    val styles = getMessageBubbleStyles(variants, provider)
    // clip runs before background so the fill follows the rounded shape, and the 0dp top-end
    // corner forms the bubble's tail. The fixed 48dp height is why the text below is limited to
    // one line.
    Row(
        modifier = Modifier
            .semantics(false) { contentDescription = text }
            .height(48.dp)
            .clip(
                RoundedCornerShape(
                    topStart = 20.dp,
                    topEnd = 0.dp,
                    bottomEnd = 18.dp,
                    bottomStart = 20.dp
                )
            )
            .background(styles.bubbleColor),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With Arrangement.Start the icon sits at the left and the text follows it, ending xxSmall
        // before the bubble's edge.
        IconContainer(styles.tintColor, styles.iconBackColor, provider)
        // The row already carries the text as its content description
        Text(
            modifier = Modifier
                .semantics { invisibleToUser() }
                .padding(end = provider.spacing.xxSmall),
            text = text,
            color = styles.textColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = provider.typography.captionMedium
        )
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun IconContainer(
    tintColor: Color,
    iconBackColor: Color,
    themeProvider: ThemeProvider
) {
    Box(
        modifier = Modifier.padding(
            horizontal = themeProvider.spacing.xxSmall,
            vertical = 0.dp
        ),
        contentAlignment = Alignment.TopStart
    ) {
        // The icon circle is sized to the theme's regular icon dimension, clipped to a circle and
        // outlined by a 0.75dp translucent black border, with the 27dp icon placed at its
        // top-start.
        Box(
            modifier = Modifier
                .semantics { invisibleToUser() }
                .size(themeProvider.iconDimension.regular)
                .clip(CircleShape)
                .border(0.75.dp, themeProvider.colors.opacityBlack05, CircleShape),
            contentAlignment = Alignment.TopStart
        ) {
            Icon(
                iconResId = R.drawable.icon_simple_message,
                contentDescription = stringResource(R.string.a11y_message_icon),
                width = 27.dp, height = 27.dp,
                background = iconBackColor,
                tint = tintColor
            )
        }
    }
}
