/*
 * Holds a second composable lambda with the same four parameters and the same forwarding to
 * FallbackContent as fallbackContent; only the property name differs.
 */
package ar.com.velnorex.modo.sdks.design_system.doubleiconavatar

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import ar.com.velnorex.modo.sdks.design_system.components.doubleiconavatar.DoubleIconAvatarProps
import ar.com.velnorex.modo.sdks.design_system.components.doubleiconavatar.FallbackContent

val fallbackContentLambda = @Composable { title: String, props: DoubleIconAvatarProps, firstColorValue: Color, secondColorValue: Color ->
        FallbackContent(title, props, firstColorValue, secondColorValue)
    }
