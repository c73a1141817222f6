/*
 * Draws a fixed 52 dp circular slot with a transparent background, centred inside a row, and
 * places a large alpha-variant IconButton in it when action props are given. The slot has the same
 * size whether or not actionProps is null, so the row reserves the same space with or without an
 * action.
 */
package ar.com.velnorex.modo.sdks.design_system.topappbar.internal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ar.com.velnorex.modo.sdks.design_system.components.iconbutton.IconButton
import ar.com.velnorex.modo.sdks.design_system.components.iconbutton.IconButtonSize
import ar.com.velnorex.modo.sdks.design_system.components.iconbutton.IconButtonVariant
import ar.com.velnorex.modo.sdks.design_system.components.topappbar.TopAppBarActionProps
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

@Composable
fun RowScope.ActionIconContent(actionProps: TopAppBarActionProps?, themeProvider: ThemeProvider) {
    // Size is applied before background, so the transparent circle covers the full 52 dp box.
    Box(
        modifier =
            Modifier
                .size(52.dp)
                .background(Color.Transparent, CircleShape),
        contentAlignment = Alignment.Center
    ) {
        // With null props the Box stays empty; otherwise the icon resource and click handler come
        // straight from the props.
        actionProps?.let {
            IconButton(
                variant = IconButtonVariant.ALPHA,
                size = IconButtonSize.LARGE,
                iconRes = it.resId,
                onClick = it.action,
                provider = themeProvider
            )
        }
    }
}
