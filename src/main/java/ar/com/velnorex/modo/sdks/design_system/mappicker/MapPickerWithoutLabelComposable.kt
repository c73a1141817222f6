/*
 * Captures a label, nested content and theme for MapPickerWithoutLabel, exposed as a parameterless
 * composable. Unlike the other map picker wrappers, it carries no title.
 */
package ar.com.velnorex.modo.sdks.design_system.mappicker

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.mappicker.MapPickerWithoutLabel
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

/**
 * Composable lambda that calls [MapPickerWithoutLabel] with the captured arguments.
 */
internal class MapPickerWithoutLabelComposable(
    private val label: String,
    private val content: @Composable () -> Unit,
    private val theme: ThemeProvider
) : @Composable () -> Unit {
    /**
     * All three values are fixed at construction and forwarded by position on each composition.
     */
    @Composable
    override fun invoke() = MapPickerWithoutLabel(
        label,
        content,
        theme
    )
}
