/*
 * Holds a ThemeProvider and passes it to the user info block's FallbackIcon when invoked as a
 * composable, so the icon can be handed around as a plain composable value.
 */
package ar.com.velnorex.modo.sdks.design_system.x1

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

class UserInfoBlockFallbackIconLambda(
    val themeProvider: ThemeProvider
) : @Composable ()->Unit {
    @Composable
    override operator fun invoke() {
        ar.com.velnorex.modo.sdks.design_system.components.userinfoblock.FallbackIcon(
            themeProvider
        )
    }
}
