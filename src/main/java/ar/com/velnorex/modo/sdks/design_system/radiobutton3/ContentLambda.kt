/*
 * Calls the Content composable of the radio button section again with the title, subtitle, color
 * and ThemeProvider captured at construction, along with the stored change and default masks.
 */
package ar.com.velnorex.modo.sdks.design_system.radiobutton3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt

import ar.com.velnorex.modo.sdks.design_system.components.radioButtonSection.RadioButtonSectionKt
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

import kotlin.jvm.internal.Lambda

/**
 * color is stored as a Long and handed to Content without any conversion.
 */
class ContentLambda(
    private val title: String,
    private val subtitle: String,
    private val color: Long,
    private val themeProvider: ThemeProvider,
    private val changed: Int,
    private val defaults: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * changedFlags is not read. Instead, changed with bit 0 set goes through updateChangedFlags,
     * so 6 becomes 7, and defaults is passed on as captured.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        RadioButtonSectionKt.`_access$Content_cf5BqRc`(
            title,
            subtitle,
            color,
            themeProvider,
            composer,
            RecomposeScopeImplKt.updateChangedFlags(changed or 1),
            defaults
        )
    }

}
