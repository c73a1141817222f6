package ar.com.velnorex.modo.sdks.design_system.components.tooltip

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ar.com.velnorex.modo.sdks.design_system.R
import ar.com.velnorex.modo.sdks.design_system.components.mainimage.MainImage
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

import org.koin.androidx.compose.get

/**
 * Tooltip is a component that we can use to show extra information.
 *
 * @param text Words on the tooltip.
 *
 * @param variant The variant that defines the style of the Tooltip.
 *
 * @param position This defines the position of the Pointer with respect to the tooltip.
 */
@Composable
public fun Tooltip(
    text: String,
    variant: TooltipVariants,
    position: TooltipArrowPosition = TooltipArrowPosition.TopCenter,
    provider: ThemeProvider = get(),
) {
    val tooltipStyles = getTooltipStyles(variant, provider)
    val tooltipArrowPosition = getTooltipArrowPosition(position)

    // The column's horizontal alignment comes from the arrow position, so the arrow sits at the
    // start, centre or end under or over the bubble.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = tooltipArrowPosition.alignment,
    ) {
        // Exactly one of this branch and the one below runs, so the arrow is drawn once, either
        // above or below the bubble.
        if (tooltipArrowPosition.onTop) {
            TooltipArrow(style = tooltipStyles, arrowStyle = tooltipArrowPosition)
        }
        // Clip and border share the same corner radius so the 1dp stroke follows the rounded
        // outline. The background comes after clip, so it is clipped too.
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(tooltipStyles.cornerRadius))
                .border(
                    border = BorderStroke(
                        width = 1.dp,
                        color = tooltipStyles.strokeColor,
                    ),
                    shape = RoundedCornerShape(tooltipStyles.cornerRadius),
                )
                .background(color = tooltipStyles.backgroundColor)
                .padding(
                    start = tooltipStyles.leftPadding,
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The icon and its spacer are added only when the style has an icon; otherwise the
            // text starts right after the start padding.
            tooltipStyles.icon?.let {
                MainImage(
                    modifier = Modifier.size(size = provider.iconDimension.small),
                    placeholderRes = it,
                    contentDescription = tooltipStyles.iconDescription,
                    tint = tooltipStyles.iconTintColor,
                )
                Spacer(modifier = Modifier.width(width = provider.spacing.xxxSmall))
            }
            Text(
                text = text,
                modifier = Modifier
                    .padding(
                        end = tooltipStyles.rightPadding,
                        bottom = tooltipStyles.horizontalPadding,
                        top = tooltipStyles.horizontalPadding
                    ),
                color = tooltipStyles.textColor,
                style = tooltipStyles.font,
            )
        }
        if (!tooltipArrowPosition.onTop) {
            TooltipArrow(style = tooltipStyles, arrowStyle = tooltipArrowPosition)
        }
    }
}

/**
 * TooltipArrow is the arrow of tooltip that mark the position of the tooltip.
 *
 * @param style The tooltip style used to draw the arrow.
 *
 * @param arrowStyle That marks the position on the tooltip, the gravity on where is.
 */
@Composable
internal fun TooltipArrow(
    style: TooltipStyle,
    arrowStyle: TooltipArrowPositionStyle,
) {
    // Horizontal padding is equal on both sides, so rotating the box about its centre keeps the
    // arrow 10dp in from the same edge.
    Box(
        modifier = Modifier
            .padding(
                horizontal = 10.dp
            ).graphicsLayer {
                // Flip the pointer when it is drawn below the tooltip
                rotationZ = if (arrowStyle.onTop) 0f else 180f
            },
        contentAlignment = Alignment.TopStart,
    ) {
        // The arrow is tinted with the stroke colour, not the background, so it matches the
        // bubble's border.
        MainImage(
            modifier = Modifier
                .width(width = 22.dp)
                .height(height = 6.dp),
            contentDescription = stringResource(id = R.string.a11y_pointer_icon),
            placeholderRes = R.drawable.icon_simple_pointer,
            tint = style.strokeColor,
        )
    }
}
