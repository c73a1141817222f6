/*
 * Captures a title, label, nested content and theme for MapPickerWithLabel, exposing it as a
 * parameterless composable that can be passed wherever composable content is expected.
 */
package ar.com.velnorex.modo.sdks.design_system.mappicker

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.mappicker.MapPickerWithLabel
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

/**
 * Composable lambda that calls [MapPickerWithLabel] with the captured arguments.
 */
internal class MapPickerWithLabelComposable(
    private val title: String,
    private val label: String,
    private val content: @Composable () -> Unit,
    private val theme: ThemeProvider
) : @Composable () -> Unit {
    /**
     * Title and label are both Strings passed by position, so a swapped order would still compile.
     */
    @Composable
    override fun invoke() = MapPickerWithLabel(
        title,
        label,
        content,
        theme
    )
}
