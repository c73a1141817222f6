/*
 * Contract for turning a ThemeSetup.Fonts set into a Compose FontFamily, given an AssetManager to
 * load from.
 */
package ar.com.velnorex.modo.sdks.design_system.commons.utils

import android.content.res.AssetManager
import androidx.compose.ui.text.font.FontFamily
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeSetup

interface FontHelper {
    fun getFontFamily(
        fonts: ThemeSetup.Fonts,
        assetManager: AssetManager,
    ): FontFamily
}
