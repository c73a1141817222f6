/*
 * Captures the text, enabled flag, tag variant, label and theme for DropdownSecondRow in a class
 * implementing a composable function type, so the dropdown's second row can be passed as slot
 * content and drawn by invoking it.
 */
package ar.com.velnorex.modo.sdks.design_system.composables

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.accountdropdown.DropdownSecondRow
import ar.com.velnorex.modo.sdks.design_system.components.tagstatus.TagStatusVariants
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

internal class DropdownSecondRowContent(
    val text: String,
    val isEnabled: Boolean,
    val variants: TagStatusVariants,
    val label: String,
    val themeProvider: ThemeProvider,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        DropdownSecondRow(
            text = text,
            isEnabled = isEnabled,
            variants = variants,
            label = label,
            themeProvider = themeProvider,
        )
    }
}
