/*
 * Shows a loading indicator with an optional title and description below it, styled with the
 * passed theme's spacing, typography and light text color. The column hangs from the top center
 * and is pushed down by offsetY, so the caller sets the vertical position instead of it being
 * centered.
 */
package com.cynorix.main.presentation.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.absoluteOffset
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ar.com.velnorex.modo.sdks.design_system.components.modoloading.ModoLoading
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

@Composable
fun LoadingScreenContent(
    theme: ThemeProvider,
    title: String?,
    description: String?,
    offsetY: Float,
) {
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .fillMaxSize()
    ) {
        // offsetY is read as dp, so 120f puts the column 120dp below the top edge, and a negative
        // value moves it up past the top.
        Column(
            modifier = Modifier
                .absoluteOffset(y = offsetY.dp)
                .align(Alignment.TopCenter),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ModoLoading()

            // This gap between the loader and the texts stays even when both title and description
            // are null.
            Spacer(modifier = Modifier.height(theme.spacing.small))

            // Title
            title?.let {
                // A null title emits nothing, so the description then sits directly under the
                // spacer.
                Text(
                    text = it,
                    style = theme.typography.h4Bold,
                    color = theme.colors.textLight,
                    textAlign = TextAlign.Center,
                )
            }

            // Description
            description?.let {
                // The 8dp top padding applies whether or not a title was shown, so it adds to the
                // spacer gap when the title is null.
                Text(
                    text = it,
                    textAlign = TextAlign.Center,
                    style = theme.typography.bodyRegular,
                    color = theme.colors.textLight,
                    modifier = Modifier.padding(top = 8.dp)
                )
            }
        }
    }

}
