/*
 * Builds a three-weight Compose FontFamily whose fonts load from the app's assets. Each name in
 * ThemeSetup.Fonts is first mapped to an asset path by getFontFileName.
 */
package ar.com.velnorex.modo.sdks.design_system.commons.utils

import android.content.res.AssetManager
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeSetup

class FontHelperImpl : FontHelper {
    /**
     * The result is a decoded prefix, then fileName, then one of two decoded endings. If fileName
     * already contains the decoded part, the second decoded string is appended; otherwise the part
     * itself is appended.
     */
    private fun getFontFileName(fileName: String): String {
        var name = StringDecoder.decode("GtaZi")
        name += fileName
        val part = StringDecoder.decode("GtaZk")
        name += if (fileName.contains(part)) StringDecoder.decode("GtaZ6") else part
        return name
    }

    override fun getFontFamily(
        fonts: ThemeSetup.Fonts,
        assetManager: AssetManager,
    ): FontFamily {
        // Regular, medium and bold map to the Normal, Medium and Bold weights, each loaded through
        // the given AssetManager.
        return FontFamily(
            Font(getFontFileName(fonts.regular), assetManager, weight = FontWeight.Normal),
            Font(getFontFileName(fonts.medium), assetManager, weight = FontWeight.Medium),
            Font(getFontFileName(fonts.bold), assetManager, weight = FontWeight.Bold),
        )
    }
}
