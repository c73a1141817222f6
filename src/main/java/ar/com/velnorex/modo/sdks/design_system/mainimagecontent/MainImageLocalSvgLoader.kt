/*
 * Loads a local SVG resource as an ImageBitmap with theme color customization turned on. It then
 * stores the result in a MutableState, so composables that read the state get the new value.
 */
package ar.com.velnorex.modo.sdks.design_system.mainimagecontent

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap
import ar.com.velnorex.modo.sdks.design_system.commons.utils.ImageTransformationUtils
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

internal suspend fun MainImageLocalSvgLoader(
    isLocal: Boolean,
    context: Context,
    resId: Int?,
    themeProvider: ThemeProvider,
    width: Int?,
    height: Int?,
    alpha: Int?,
    resultState: MutableState<ImageBitmap?>
) {
    // When isLocal is false nothing is loaded, and resultState keeps its previous value.
    if(isLocal) {
        // resId must be non-null when isLocal is true, because the !! throws NullPointerException
        // otherwise.
        val bitmap = ImageTransformationUtils.loadLocalSvgAsBitmap(
            context = context,
            resId = resId!!,
            enableColorCustomization = true,
            themeProvider = themeProvider,
            width = width,
            height = height,
            tolerance = alpha
        )
        resultState.value = bitmap
    }
}
