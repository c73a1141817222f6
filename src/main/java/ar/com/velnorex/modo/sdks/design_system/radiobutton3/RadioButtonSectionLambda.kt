/*
 * Holds every argument of a RadioButtonSection call and repeats that call when invoked as a
 * two-argument composable function. The section is therefore composed again with the same
 * modifier, texts, selected and enabled states, variant, theme and click handler.
 */
package ar.com.velnorex.modo.sdks.design_system.radiobutton3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier

import ar.com.velnorex.modo.sdks.design_system.components.radioButtonSection.RadioButtonSectionKt
import ar.com.velnorex.modo.sdks.design_system.components.radioButtonSection.RadioButtonSectionVariant
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

import kotlin.jvm.internal.Lambda

/**
 * onClick is stored and passed on unwrapped, so each repeated call gives the section the same
 * callback instance.
 */
class RadioButtonSectionLambda(
    private val modifier: Modifier,
    private val title: String,
    private val subtitle: String,
    private val contentDescription: String,
    private val selected: Boolean,
    private val enabled: Boolean,
    private val variant: RadioButtonSectionVariant,
    private val themeProvider: ThemeProvider,
    private val onClick: () -> Unit,
    private val changed: Int,
    private val defaults: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * The supplied changedFlags is dropped. The stored changed gains bit 0 before
     * updateChangedFlags, so 0x10 becomes 0x11, and defaults is forwarded exactly as it was
     * captured.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        RadioButtonSectionKt.RadioButtonSection(
            modifier,
            title,
            subtitle,
            contentDescription,
            selected,
            enabled,
            variant,
            themeProvider,
            onClick,
            composer,
            RecomposeScopeImplKt.updateChangedFlags(changed or 1),
            defaults
        )
    }

}
