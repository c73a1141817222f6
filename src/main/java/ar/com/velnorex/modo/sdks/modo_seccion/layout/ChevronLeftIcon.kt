/*
 * Draws the chevron_left vector as a decorative image with no content description, so
 * accessibility services skip it.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.layout

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import ar.com.velnorex.modo.sdks.modo_seccion.R

@Composable
internal fun ChevronLeftIcon() {
    Image(
        imageVector = ImageVector.vectorResource(R.drawable.chevron_left),
        contentDescription = null
    )
}
