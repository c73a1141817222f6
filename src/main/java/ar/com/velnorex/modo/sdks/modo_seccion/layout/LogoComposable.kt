/*
 * Draws the logo_modo vector at a fixed 90 by 20 dp size, centered inside a box that takes the
 * full available height.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.layout

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import ar.com.velnorex.modo.sdks.modo_seccion.R

@Composable
internal fun LogoComposable() {

    // fillMaxHeight plus Center alignment centers the logo vertically. For example, in a 56 dp
    // tall bar the 20 dp logo sits 18 dp from the top and bottom.
    Box(
        modifier = Modifier.fillMaxHeight(),
        contentAlignment = Alignment.Center
    ) {
        // Logo image
        Image(
            imageVector = ImageVector.vectorResource(R.drawable.logo_modo),
            modifier = Modifier.size(90.dp, 20.dp),
            contentDescription = null
        )
    }
}
