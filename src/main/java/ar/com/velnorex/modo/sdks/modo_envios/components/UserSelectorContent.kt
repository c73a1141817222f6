/*
 * Captures the texts, modifier, theme and click callback of a UserSelector in a composable lambda
 * object. Invoking the object renders the selector with those values.
 */
package ar.com.velnorex.modo.sdks.modo_envios.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.components.UserSelector

class UserSelectorContent(
    val modifier: Modifier,
    val themeProvider: ThemeProvider,
    val primaryText: String,
    val secondaryText: String,
    val selectedText: String,
    val onClick: () -> Unit,
    val changedFlags: Int,
    val flags: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The three strings and onClick pass straight through. onClick takes no arguments, so the
        // code that supplies it must already know which selection it concerns.
        UserSelector(
            modifier = modifier,
            themeProvider = themeProvider,
            primaryText = primaryText,
            secondaryText = secondaryText,
            selectedText = selectedText,
            onClick = onClick
        )
    }

}
