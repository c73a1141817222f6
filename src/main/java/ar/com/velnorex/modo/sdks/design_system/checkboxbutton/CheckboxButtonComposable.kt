/*
 * Packages a checkbox button's count, label, checked state, change callback and theme as a
 * parameterless composable that can be passed as content. Its fields are vals, so every invocation
 * renders the values given at construction.
 */
package ar.com.velnorex.modo.sdks.design_system.checkboxbutton

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.checkboxbutton.CheckboxButton
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

/**
 * Composable lambda that calls [CheckboxButton] with the captured arguments.
 */
internal class CheckboxButtonComposable(
    private val count: Int?,
    private val label: String,
    private val checked: Boolean,
    private val onCheckedChange: (Boolean) -> Unit,
    private val theme: ThemeProvider
) : @Composable () -> Unit {
    /**
     * The arguments are passed by position, so their order must match CheckboxButton's parameter
     * order.
     */
    @Composable
    override fun invoke() = CheckboxButton(
        count,
        label,
        checked,
        onCheckedChange,
        theme
    )
}
