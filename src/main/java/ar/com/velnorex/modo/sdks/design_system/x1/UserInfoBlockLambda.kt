/*
 * Captures a theme and five strings and renders UserInfoBlock with them, in constructor order,
 * each time it is invoked. The fields are read-only vals, so showing a changed value needs a new
 * instance.
 */
package ar.com.velnorex.modo.sdks.design_system.x1

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

class UserInfoBlockLambda(
    val themeProvider: ThemeProvider,
    val name: String,
    val subtitle: String,
    val imageUrl: String,
    val badge: String,
    val status: String
) : @Composable ()->Unit {
    @Composable
    override operator fun invoke() {
        ar.com.velnorex.modo.sdks.design_system.components.userinfoblock.UserInfoBlock(
            themeProvider,
            name,
            subtitle,
            imageUrl,
            badge,
            status
        )
    }
}
