/*
 * Wraps Toast in a composable lambda that passes text and variants through and gets the theme
 * provider from Koin when the caller passes null.
 */
package ar.com.velnorex.modo.sdks.design_system.toast

import org.koin.androidx.compose.get
import androidx.compose.runtime.Composable

import ar.com.velnorex.modo.sdks.design_system.components.toast.Toast
import ar.com.velnorex.modo.sdks.design_system.components.toast.ToastVariants
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

val toast = @Composable { text: String, variants: ToastVariants, themeProvider: ThemeProvider? ->
    Toast(text, variants, themeProvider ?: get())
}
