/*
 * Packages every argument of AccountDropdown into a class that implements a composable function
 * type, so the dropdown can be passed as slot content and rendered later by invoking it; each
 * property is forwarded unchanged under the same parameter name.
 */
package ar.com.velnorex.modo.sdks.design_system.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import ar.com.velnorex.modo.sdks.design_system.components.accountdropdown.AccountDropdown
import ar.com.velnorex.modo.sdks.design_system.components.tagstatus.TagStatusVariants
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

internal class AccountDropdownContent(
    val title: String,
    val subtitle: String,
    val description: String,
    val isEnabled: Boolean,
    val isSelected: Boolean,
    val expandedState: MutableState<Boolean>,
    val variants: TagStatusVariants,
    val tag: String,
    val themeProvider: ThemeProvider,
    val onClick: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // expandedState is forwarded as the same MutableState object rather than a read value, so
        // a write made through it from either side is seen by both.
        AccountDropdown(
            title = title,
            subtitle = subtitle,
            description = description,
            isEnabled = isEnabled,
            isSelected = isSelected,
            expandedState = expandedState,
            variants = variants,
            tag = tag,
            themeProvider = themeProvider,
            onClick = onClick,
        )
    }
}
