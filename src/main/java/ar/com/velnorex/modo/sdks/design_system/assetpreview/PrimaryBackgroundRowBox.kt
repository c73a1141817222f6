/*
 * Box-scoped composable that paints the whole available area in the theme's primary color with an
 * empty Row, using the same modifiers as PrimaryBackgroundBox.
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
fun BoxScope.PrimaryBackgroundRowBox() {
    // Sizing is applied before background so that the color spans the entire filled area.
    Row(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.primary),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {}
}
