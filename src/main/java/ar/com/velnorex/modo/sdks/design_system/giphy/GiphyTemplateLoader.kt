package ar.com.velnorex.modo.sdks.design_system.giphy

import android.util.Log
import androidx.compose.ui.graphics.Color
import ar.com.velnorex.modo.sdks.design_system.commons.extensions.toHex
import app.strings.StringDecoder
import java.io.InputStream

/**
 * Carga una plantilla de Giphy desde un InputStream y la adapta con el API Key y fondo.
 *
 * - Lee el contenido como String.
 * - Reemplaza **##GIPHY_KEY##** por el API Key.
 * - Reemplaza **##GIPHY_BACKGROUND##** por el color hexadecimal definido por [backgroundColor].
 * - (Opcional) Si se proveen [placeholder] y [replacement], también realiza esa sustitución.
 * - Devuelve el contenido como String o el valor por defecto en caso de error.
 *
 * @param stream InputStream de la plantilla.
 * @param apiKey API Key a insertar en el template.
 * @param backgroundColor Color de fondo para reemplazar el placeholder; si es null, se usa el valor por defecto.
 * @param placeholder Texto del placeholder opcional a reemplazar.
 * @param replacement Texto de reemplazo para [placeholder].
 */
internal class GiphyTemplateLoader(
    private val stream: InputStream,
    private val apiKey: String,
    private val backgroundColor: Color?,
    private val placeholder: String?,
    private val replacement: String?,
) {
    /**
     * Ejecuta la carga y adaptación de la plantilla.
     *
     * @return Contenido final, o el valor por defecto si ocurre un error.
     * @throws Exception si la API Key está vacía.
     */
    suspend fun load(): String {
        // Usado como fondo cuando no hay color y como resultado ante errores
        val fallback = StringDecoder.decode("GtsE")
        // An empty key throws outside the try, so it reaches the caller instead of turning into
        // the fallback string.
        return if (apiKey.isNotEmpty()) {
            try {
                // `use` closes the stream even when reading fails, so this loader can be run only
                // once per stream.
                var content = stream.bufferedReader().use { it.readText() }
                // String.replace swaps every occurrence, not just the first.
                content = content.replace("##GIPHY_KEY##", apiKey)
                val newBG = backgroundColor?.toHex()
                // With no color, the same fallback value fills the background slot that is
                // returned on errors.
                content = content.replace("##GIPHY_BACKGROUND##", newBG ?: fallback)
                // This runs last, so it can also rewrite text that was just put in for the key or
                // background.
                if (placeholder != null && replacement != null) {
                    content = content.replace(placeholder, replacement)
                }

                content
            } catch (e: Exception) {
                // Any failure after the key check is logged and ends as the fallback, never as
                // partial content.
                Log.e(
                    StringDecoder.decode("GtsM"),
                    "${StringDecoder.decode("GtsD")}$e"
                )
                fallback
            }
        } else {
            throw Exception(StringDecoder.decode("GtsY"))
        }
    }
}
