/*
 * Holds the active theme for the design system: setup validates a ThemeSetup, installs its fonts
 * into the shared typography, then stores it. Colors, radius, shadows and strokes read that stored
 * setup and throw IllegalStateException until setup has succeeded. Icon dimensions, spacing and
 * typography come from ThemeBaseStyles singletons and can be read at any time.
 */
package ar.com.velnorex.modo.sdks.design_system.themeprovider

import android.content.Context
import ar.com.velnorex.modo.sdks.design_system.commons.utils.FontHelper
import app.strings.StringDecoder
import com.google.gson.JsonSyntaxException
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

internal class ThemeProviderImpl(private val context: Context) : ThemeProvider, KoinComponent {

    /**
     * Null until setup completes; a failed validation leaves the previous value in place.
     */
    private var themeSetup: ThemeSetup? = null

    override val colors: ThemeSetup.Colors get() = themeSetup?.colors ?: throw IllegalStateException(StringDecoder.decode("GZMTW"))

    override val iconDimension: ThemeBaseStyles.IconDimension get() = ThemeBaseStyles.IconDimension

    override val radius: ThemeSetup.Radius get() = themeSetup?.radius ?: throw IllegalStateException(StringDecoder.decode("GZMTe"))

    override val shadows: ThemeSetup.Shadows get() = themeSetup?.shadows ?: throw IllegalStateException(StringDecoder.decode("GZMTg"))

    @Throws(IllegalAccessException::class)
    override fun setup(themeSetup: ThemeSetup) {
        // Rejects invalid input before touching fonts or the stored setup.
        if (!themeSetup.validate()) throw JsonSyntaxException(StringDecoder.decode("GZMut"))

        val fonts = themeSetup.fonts
        val fontHelper: FontHelper = get()
        ThemeBaseStyles.Typography.setFontFamily(fontHelper.getFontFamily(fonts, context.assets))
        this.themeSetup = themeSetup
    }

    override val spacing: ThemeBaseStyles.Spacing get() = ThemeBaseStyles.Spacing

    override val strokes: ThemeSetup.Strokes get() = themeSetup?.strokes ?: throw IllegalStateException(StringDecoder.decode("GZMTK"))

    override val typography: ThemeBaseStyles.Typography get() = ThemeBaseStyles.Typography
}
