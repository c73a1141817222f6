/*
 * Calls BankIconRadioButtonSection again with the text, width and height captured at construction,
 * serving as a two-argument composable function object.
 */
package ar.com.velnorex.modo.sdks.design_system.radiobutton3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt

import ar.com.velnorex.modo.sdks.design_system.components.radioButtonSection.RadioButtonSectionKt

import kotlin.jvm.internal.Lambda

class BankIconRadioButtonSectionLambda(
    private val text: String,
    private val width: Float,
    private val height: Float,
    private val changed: Int,
    private val defaults: Int
) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    /**
     * The incoming changedFlags is ignored. The captured changed gets bit 0 set before
     * updateChangedFlags, so 4 becomes 5.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        RadioButtonSectionKt.`_access$BankIconRadioButtonSection_WMci_g0`(
            text,
            width,
            height,
            composer,
            RecomposeScopeImplKt.updateChangedFlags(changed or 1),
            defaults
        )
    }

}
