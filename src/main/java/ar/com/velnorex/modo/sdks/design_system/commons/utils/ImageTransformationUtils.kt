/*
 * Loads images into bitmaps, either from URLs through Coil or from local resource ids. Each bitmap
 * is passed, with the ThemeProvider and a color translation map, to replaceColorsAsync. The
 * translation map is parsed from a JSON asset with Gson and kept in this singleton after the first
 * successful read, so all loaders share it. imageLoader has to be assigned before either URL
 * loader runs.
 */
package ar.com.velnorex.modo.sdks.design_system.commons.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.design_system.extensions.replaceColorsAsync
import ar.com.velnorex.modo.sdks.design_system.extensions.toBitmap
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import coil.ImageLoader
import coil.request.ImageRequest
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.BufferedReader
import java.io.InputStreamReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ImageTransformationUtils {
    private val COLORS_TRANSLATION_FILE_NAME = StringDecoder.decode("GtaZJ")

    /**
     * Must be set before loadAsBitmap or loadRemoteSvgAsBitmap is called. Reading it while
     * unassigned throws UninitializedPropertyAccessException.
     */
    lateinit var imageLoader: ImageLoader
    /**
     * Shared by every caller; null means no parse has succeeded yet.
     */
    private var cachedColorTranslations: Map<String, String>? = null

    fun getColorTranslations(
        context: Context,
        enableColorCustomization: Boolean,
    ): Map<String, String> {
        // When customization is disabled, an empty map is returned without reading or filling the
        // cache.
        if (!enableColorCustomization) return emptyMap()

        return cachedColorTranslations ?: try {
            val reader = BufferedReader(InputStreamReader(context.assets.open("colors_translation.json")))
            val type = object : TypeToken<Map<String, String>>() {}.type
            val translations: Map<String, String> = Gson().fromJson(reader.readText(), type)
            cachedColorTranslations = translations
            translations
        } catch (_: Exception) {
            emptyMap()
        }
    }

    suspend fun loadAsBitmap(
        context: Context,
        url: String,
        enableColorCustomization: Boolean,
        themeProvider: ThemeProvider,
        tolerance: Int? = null,
    ): Bitmap {
        // Runs the network load and the color replacement on the IO dispatcher.
        return withContext(Dispatchers.IO) {
            // allowHardware(false) makes Coil return a software bitmap, whose pixels can be read,
            // which a hardware bitmap does not allow.
            val request = ImageRequest.Builder(context).data(url).allowHardware(false).build()
            // Assumes the result holds a BitmapDrawable; a null or different drawable makes this
            // cast throw.
            val bitmap = (imageLoader.execute(request).drawable as BitmapDrawable).bitmap
            bitmap.replaceColorsAsync(themeProvider, getColorTranslations(context, enableColorCustomization), tolerance)
        }
    }

    suspend fun loadLocalSvgAsBitmap(
        context: Context,
        resId: Int,
        enableColorCustomization: Boolean,
        themeProvider: ThemeProvider,
        width: Int? = null,
        height: Int? = null,
        tolerance: Int? = null,
    ): ImageBitmap {
        // A missing width or height falls back to 1. Unlike the URL loaders, this runs on the
        // caller's dispatcher.
        val bitmap = resId.toBitmap(context, width ?: 1, height ?: 1)
        val colors = getColorTranslations(context, enableColorCustomization)
        val transformedBitmap = bitmap.replaceColorsAsync(themeProvider, colors, tolerance)

        return transformedBitmap.asImageBitmap()
    }

    suspend fun loadRemoteSvgAsBitmap(
        context: Context,
        url: String,
        enableColorCustomization: Boolean,
        themeProvider: ThemeProvider,
    ): Bitmap {
        return withContext(Dispatchers.IO) {
            val request = ImageRequest.Builder(context).data(url).allowHardware(false).build()
            val bitmap = (imageLoader.execute(request).drawable as BitmapDrawable).bitmap
            // Same flow as loadAsBitmap, but tolerance is always passed as null.
            bitmap.replaceColorsAsync(themeProvider, getColorTranslations(context, enableColorCustomization), null)
        }
    }
}
