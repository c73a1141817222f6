/*
 * Holds a Bitmap with its accessibility description, content scale and optional color filter, and
 * its composable invoke draws them through MainImageAsBitmap, so the instance is called like a
 * composable function.
 */
package ar.com.velnorex.modo.sdks.design_system.mainimagecontent

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import ar.com.velnorex.modo.sdks.design_system.components.mainimage.MainImageAsBitmap

class MainImageBitmapComposable internal constructor(
    val bitmap: Bitmap,
    val contentDescription: String,
    val contentScale: ContentScale,
    val colorFilter: ColorFilter?
) {
    @Composable
    operator fun invoke() {
        MainImageAsBitmap(
            bitmap = bitmap,
            contentDescription = contentDescription,
            scale = contentScale,
            filter = colorFilter
        )
    }
}
