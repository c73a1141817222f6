/*
 * Fetches an SVG from a url as a Bitmap and reports progress through two MutableStates. The status
 * becomes LOADING before the suspending fetch, then SUCCESS or ERROR depending on whether a bitmap
 * came back.
 */
package ar.com.velnorex.modo.sdks.design_system.mainimagecontent

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import ar.com.velnorex.modo.sdks.design_system.commons.utils.ImageTransformationUtils
import ar.com.velnorex.modo.sdks.design_system.components.mainimage.ImageStatus
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

internal suspend fun MainImageRemoteSvgLoader(
    context: Context,
    url: String,
    cacheEnabled: Boolean,
    themeProvider: ThemeProvider,
    statusState: MutableState<ImageStatus>,
    resultState: MutableState<Bitmap?>
) {
    // This is set first, so readers can show loading while the call below suspends.
    statusState.value = ImageStatus.LOADING
    val bitmap = ImageTransformationUtils.loadRemoteSvgAsBitmap(
        context = context,
        url = url,
        enableColorCustomization = cacheEnabled,
        themeProvider = themeProvider
    )
    resultState.value = bitmap
    // The status comes from the value just stored: a null result gives ERROR, and any bitmap gives
    // SUCCESS.
    statusState.value =
        if(resultState.value != null)
            ImageStatus.SUCCESS
        else
            ImageStatus.ERROR
}
