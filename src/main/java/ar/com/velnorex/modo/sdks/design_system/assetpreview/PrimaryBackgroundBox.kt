/*
 * Box-scoped composable that fills all the space it is given with the Material theme's primary
 * color by drawing an empty Row.
 */
package ar.com.velnorex.modo.sdks.design_system.assetpreview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun BoxScope.PrimaryBackgroundBox() {
    // fillMaxSize comes before background, so the color covers the full filled bounds; with no
    // children, the arrangement and alignment settings place nothing.
    Row(
        modifier =
        Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.primary),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
    }
}
