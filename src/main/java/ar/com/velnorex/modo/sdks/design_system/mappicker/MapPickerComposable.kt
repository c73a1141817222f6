/*
 * Bundles a map picker's title, checked and enabled flags, label, nested content and theme into a
 * parameterless composable. The captured content lambda is handed on to MapPicker, not invoked
 * here.
 */
package ar.com.velnorex.modo.sdks.design_system.mappicker

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.mappicker.MapPicker
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

/**
 * Composable lambda that calls [MapPicker] with the captured arguments.
 */
internal class MapPickerComposable(
    private val title: String,
    private val checked: Boolean,
    private val enabled: Boolean,
    private val label: String,
    private val content: @Composable () -> Unit,
    private val theme: ThemeProvider
) : @Composable () -> Unit {
    /**
     * The arguments are passed by position, so a change to MapPicker's parameter order needs the
     * same change here. Swapping the two Booleans or the two Strings would still compile.
     */
    @Composable
    override fun invoke() = MapPicker(
        title,
        checked,
        enabled,
        label,
        content,
        theme
    )
}
