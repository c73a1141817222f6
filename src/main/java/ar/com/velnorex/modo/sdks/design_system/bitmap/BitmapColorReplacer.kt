package ar.com.velnorex.modo.sdks.design_system.bitmap

import android.graphics.Bitmap
import android.graphics.Color
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.toArgb
import ar.com.velnorex.modo.sdks.design_system.extensions.getPropertyByName
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

/**
 * BitmapColorReplacer
 *
 * Reemplaza colores de una imagen (bitmap) según un mapa de traducción y un proveedor de tema,
 * con tolerancia opcional para considerar colores aproximados.
 *
 * ### Flujo de trabajo:
 * 1. Extrae todos los píxeles del [bitmap].
 * 2. Prepara los pares de reemplazo usando el [translations] y el [themeProvider].
 * 3. Compara cada píxel con los colores originales (`from`) dentro de la tolerancia dada.
 * 4. Reemplaza el color original por el definido en [translations].
 * 5. Devuelve un nuevo bitmap con los colores modificados.
 *
 * @constructor Crea una instancia de reemplazo de colores.
 * @param bitmap Imagen origen donde se realizará el mapeo de colores.
 * @param themeProvider Proveedor de tema que resuelve los nombres a colores reales.
 * @param translations Mapeo de colores hexadecimales (`"#FFAABB" → "primary"`).
 * @param tolerance Tolerancia. Si es `null` o `<= 0`, se asume igualdad exacta.
 */
internal class BitmapColorReplacer(
    private val bitmap: Bitmap,
    private val themeProvider: ThemeProvider,
    private val translations: Map<String, String>,
    private val tolerance: Int?,
) {

    /**
     * Ejecuta el reemplazo de colores y genera una nueva instancia de [Bitmap].
     *
     * @return Nuevo bitmap con los colores reemplazados.
     */
    suspend fun replace(): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        val size = width * height
        // One Int per pixel in row-major order. A 3x2 bitmap gives 6 entries, and index 4 is row
        // 1, column 1.
        val pixels = IntArray(size)

        // Offset 0 and stride `width` pack the rows with no gaps, matching the index math above.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)

        // A bad hex key makes parseColor throw, and nothing here catches it.
        val replacements = translations.map { (fromHex, toTokenName) ->
            val fromColorInt = Color.parseColor(fromHex)
            // A token that does not resolve to a Compose Color maps back to its own color. With a
            // tolerance, nearby pixels then snap to that exact color.
            val targetColorInt =
                (themeProvider.colors.getPropertyByName(toTokenName) as? ComposeColor)?.toArgb()
                    ?: fromColorInt
            // Keys that parse to the same int, such as "#AABBCC" and "#aabbcc", collapse here and
            // the last one is kept.
            fromColorInt to targetColorInt
        }.toMap()

        val predicate = ColorCloseComparator(tolerance)

        for (i in pixels.indices) {
            val current = pixels[i]
            for ((keyColor, newColor) in replacements) {
                // Each key is checked against the untouched `current` value, so when several keys
                // match, the last matching one in map order wins.
                if (predicate(current, keyColor)) {
                    pixels[i] = newColor
                }
            }
        }

        // A null config falls back to ARGB_8888. The source bitmap is never modified.
        val config = bitmap.config ?: Bitmap.Config.ARGB_8888
        val newBitmap = Bitmap.createBitmap(width, height, config)
        newBitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return newBitmap
    }
}
