/*
 * Exposes MultiSelectorButton as a composable lambda; unlike the avatar, loading and toast
 * wrappers, its theme provider is non-null and is forwarded with no Koin fallback.
 */
package ar.com.velnorex.modo.sdks.design_system.multiselector

import androidx.compose.runtime.Composable

import ar.com.velnorex.modo.sdks.design_system.components.multiselectorbutton.MultiSelectorButton
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

val multiSelectorButton = @Composable { text: String, isSelected: Boolean, badgeCount: Int?, onClick: () -> Unit, themeProvider: ThemeProvider ->
    MultiSelectorButton(text, isSelected, badgeCount, onClick, themeProvider)
}
