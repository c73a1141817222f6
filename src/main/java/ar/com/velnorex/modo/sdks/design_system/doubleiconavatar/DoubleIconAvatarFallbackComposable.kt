/*
 * Exposes a composable lambda value that forwards a title, avatar props and two colors unchanged
 * to FallbackContent, so callers can pass the fallback around as a value.
 */
package ar.com.velnorex.modo.sdks.design_system.doubleiconavatar

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import ar.com.velnorex.modo.sdks.design_system.components.doubleiconavatar.DoubleIconAvatarProps
import ar.com.velnorex.modo.sdks.design_system.components.doubleiconavatar.FallbackContent

val fallbackContent = @Composable { title: String, props: DoubleIconAvatarProps, firstColorValue: Color, secondColorValue: Color ->
    FallbackContent(title, props, firstColorValue, secondColorValue)
}
