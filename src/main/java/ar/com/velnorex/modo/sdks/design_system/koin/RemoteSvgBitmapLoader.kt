package ar.com.velnorex.modo.sdks.design_system.koin

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.compose.ui.graphics.Color
import ar.com.velnorex.modo.sdks.design_system.commons.extensions.toHex
import ar.com.velnorex.modo.sdks.design_system.commons.utils.ImageTransformationUtils
import ar.com.velnorex.modo.sdks.design_system.extensions.getPropertyByName
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import coil.request.SuccessResult
import java.net.URL

/**
 * RemoteSvgBitmapLoader
 *
 * Carga un recurso SVG desde una URL remota, reemplaza los colores definidos en un mapa de traducción
 * (usando el [ThemeProvider] y el modo visual actual), y devuelve el resultado como [Bitmap].
 *
 * Esta clase combina lectura de red, transformación por texto (RegEx) y decodificación con Coil.
 *
 * ### Flujo principal:
 * 1. Descarga el contenido SVG desde [url].
 * 2. Aplica reemplazos de color definidos en [ImageTransformationUtils.getColorTranslations].
 * 3. Convierte los colores temáticos a formato hexadecimal.
 * 4. Usa Coil con SvgDecoder para renderizar el bitmap resultante.
 *
 * @constructor Crea un cargador remoto de SVG temáticos.
 * @param context Contexto necesario para Coil y recursos Android.
 * @param url URL del archivo SVG remoto.
 * @param darkMode Indica si se debe usar el conjunto de colores del tema oscuro.
 * @param themeProvider Proveedor que resuelve los nombres temáticos a colores concretos.
 */
internal class RemoteSvgBitmapLoader(
    private val context: Context,
    private val url: String,
    private val darkMode: Boolean,
    private val themeProvider: ThemeProvider,
) {

    /**
     * Ejecuta la descarga, personalización y decodificación del SVG remoto.
     *
     * @return Bitmap con los colores adaptados al tema o `null` si falla la carga.
     */
    suspend fun load(): Bitmap? {
        return try {
            // This is a blocking network read on whatever dispatcher calls load().
            val bytes = URL(url).readBytes()
            var svgContent = String(bytes, Charsets.UTF_8)

            val translations: Map<String, String> =
                ImageTransformationUtils.getColorTranslations(context, darkMode)

            // Tokens that do not resolve to a Compose Color are dropped, so their source colors
            // stay in the SVG.
            val pairs: List<Pair<String, String>> = translations
                .mapNotNull { (fromHex, toTokenName) ->
                    val newHex = (themeProvider.colors.getPropertyByName(toTokenName) as? Color)?.toHex()
                    newHex?.let { fromHex to it }
                }

            // With no pairs the pattern would be empty. An empty pattern matches at every
            // position, so the regex step is skipped instead.
            if (pairs.isNotEmpty()) {
                // Each hex is quoted literally. At a given position the alternation tries keys in
                // map order, so a shorter key that is a prefix of a later, longer one wins the
                // match.
                val old = pairs.joinToString("|") { (hex, _) -> Regex.escape(hex) }
                val re = Regex(old)

                // This is a single pass, so replaced text is never scanned again. For example, A→B
                // and B→C turn A into B, not C.
                svgContent = re.replace(svgContent, ColorMatchReplacer(pairs))
            }

            val request = ImageRequest.Builder(context)
                .data(svgContent.toByteArray(Charsets.UTF_8))
                .decoderFactory(SvgDecoder.Factory())
                .allowHardware(false)
                .build()

            // The loader is cached in ImageTransformationUtils and reused on later calls.
            val imageLoader = ImageTransformationUtils.imageLoader
                ?: run {
                    val reg = ComponentRegistry.Builder().add(SvgDecoder.Factory()).build()
                    ImageLoader.Builder(context).components(reg).build()
                        .also { ImageTransformationUtils.imageLoader = it }
                }

            val result = imageLoader.execute(request) as? SuccessResult
            // A failed result, or a drawable that is not a BitmapDrawable, yields null.
            val bmp = (result?.drawable as? BitmapDrawable)?.bitmap
            bmp
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
