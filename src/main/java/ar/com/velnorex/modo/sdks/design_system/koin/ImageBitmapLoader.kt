package ar.com.velnorex.modo.sdks.design_system.koin

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import ar.com.velnorex.modo.sdks.design_system.commons.utils.ImageTransformationUtils
import ar.com.velnorex.modo.sdks.design_system.extensions.replaceColorsAsync
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import coil.ImageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult

/**
 * ImageBitmapLoader
 *
 * Clase responsable de cargar una imagen desde un URL utilizando Coil,
 * y posteriormente reemplazar los colores de píxeles según un mapa de traducción y un ThemeProvider,
 * con una tolerancia opcional.
 *
 * ### Flujo de trabajo:
 * 1. Usa Coil para obtener un [Bitmap] desde el [url].
 * 2. Genera el mapa de traducción de colores desde [ImageTransformationUtils].
 * 3. Invoca [replaceColorsAsync] para reemplazar los colores en el bitmap cargado.
 * 4. Devuelve el bitmap procesado o null si ocurre algún error.
 *
 * @constructor Crea un cargador de imágenes con color mapping.
 * @param context Contexto necesario para Coil y carga de recursos.
 * @param url URL de la imagen a cargar.
 * @param darkMode Si true, se aplican traducciones de colores para tema oscuro.
 * @param themeProvider Proveedor del tema para aplicar colores personalizados.
 * @param tolerance Tolerancia opcional para comparación de colores aproximados.
 */
internal class ImageBitmapLoader(
    private val context: Context,
    private val url: String,
    private val darkMode: Boolean,
    private val themeProvider: ThemeProvider,
    private val tolerance: Int?,
) {

    /**
     * Carga la imagen desde [url] y reemplaza los colores según [ThemeProvider].
     *
     * @return Bitmap con colores ajustados o null si ocurre un error.
     */
    suspend fun load(): Bitmap? {
        return try {
            // A new loader is built on every call and is not shared.
            val loader = ImageLoader.Builder(context).build()
            val request = ImageRequest.Builder(context)
                .data(url)
                .allowHardware(false)
                .build()

            // Any result other than a success returns null without throwing.
            val result = loader.execute(request) as? SuccessResult ?: return null

            // Drawables other than BitmapDrawable, such as vector or animated ones, also give
            // null.
            val drawable = result.drawable as? BitmapDrawable ?: return null
            val bitmap = drawable.bitmap ?: return null

            val translations = ImageTransformationUtils.getColorTranslations(context, darkMode)

            bitmap.replaceColorsAsync(themeProvider, translations, tolerance)

        } catch (e: Exception) {
            // Every exception becomes null, so callers cannot tell a network failure from a failed
            // recolor.
            e.printStackTrace()
            null
        }
    }
}
