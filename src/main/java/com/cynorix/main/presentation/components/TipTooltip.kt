/*
 * Draws a tip bubble: a rounded, filled row holding an optional icon and a line of text, stacked
 * in a Column above a pointer drawable. borderColor sets the bubble's fill, border and pointer
 * tint. TipTooltipWithAnimation wraps the bubble in AnimatedVisibility. Its flag starts false and
 * is set to true once after the bubble enters composition, so the enter animation plays. That
 * wrapper passes position as the corner radius and null as borderColor, so its bubble is white and
 * its pointer keeps the drawable's own colors.
 */
package com.cynorix.main.presentation.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.cynorix.main.R
import com.cynorix.main.presentation.base.getFontFamily

@Composable
fun TipTooltip(
    iconRes: Int?, text: String, cornerRadius: Int, borderColor: Int?,
    textColor: Int, message: String
) {
    // One color serves as the border, the background and the pointer tint, with white as the
    // fallback when borderColor is null.
    val iconTint = borderColor?.let { Color(it) } ?: Color.White
    val context = LocalContext.current
    // The font family is looked up from message and the app assets at Medium weight. It is
    // separate from the displayed text.
    val fontFamily = getFontFamily(
        message,
        context.assets,
        FontWeight.Medium
    )

    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // Clipping comes before background so the fill follows the rounded corners. The border
        // uses the same shape and color, so it blends into the fill.
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(cornerRadius.dp))
                .border(
                    BorderStroke(1.dp, iconTint),
                    RoundedCornerShape(cornerRadius.dp)
                )
                .background(iconTint)
                .padding(horizontal = 12.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The spacer is added only together with the icon, so text without an icon starts
            // right at the padding.
            if (iconRes != null) {
                Image(
                    painter = painterResource(id = iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                )
                Spacer(modifier = Modifier.width(10.dp))
            }
            BasicText(
                text = text,
                modifier = Modifier
                    .wrapContentSize()
                    .background(Color.Transparent),
                style = TextStyle(
                    color = Color(textColor),
                    fontSize = 12.sp,
                    fontFamily = fontFamily
                )
            )
        }
        // The Column centers this box under the bubble. The 10dp padding keeps the pointer off the
        // edges.
        Box(modifier = Modifier.padding(horizontal = 10.dp)) {
            Image(
                painter = painterResource(id = R.drawable.ic_pointer_bottom_alert),
                contentDescription = null,
                colorFilter = if (borderColor != null) ColorFilter.tint(iconTint) else null
            )
        }
    }
}

@Composable
fun TipTooltipWithAnimation(
    text: String, position: Int, iconRes: Int?,
    textColor: Int, message: String
) {
    // remember keeps the flag across recompositions. Starting at false matters: AnimatedVisibility
    // that is visible from its first frame shows content without running the enter animation.
    val show = remember { mutableStateOf(false) }

    // Reveal the tooltip once it enters the composition
    LaunchedEffect(Unit) {
        show.value = true
    }

    AnimatedVisibility(
        visible = show.value,
        enter = fadeIn(animationSpec = spring(stiffness = 200f)) +
                slideInVertically(initialOffsetY = { it }),
        exit = fadeOut(animationSpec = spring(stiffness = 200f)) +
                slideOutVertically(targetOffsetY = { it })
    ) {
        // position is passed in the cornerRadius slot and borderColor is null.
        TipTooltip(iconRes, text, position, null, textColor, message)
    }
}
