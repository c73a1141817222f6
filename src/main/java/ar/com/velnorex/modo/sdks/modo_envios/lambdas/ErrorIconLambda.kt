/*
 * Renders the error-screen icon from an optional ServiceError, as a (Composer, Int) -> Unit
 * content block. IconUtil picks a local resource icon and the error's UI details give a remote
 * image path; both go to Icon as iconResId and iconName.
 */
package ar.com.velnorex.modo.sdks.modo_envios.lambdas

import androidx.compose.runtime.Composer
import ar.com.velnorex.modo.sdks.design_system.components.icon.Icon
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeBaseStyles
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.error.ServiceError
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.error.utils.IconUtil
import app.strings.StringDecoder

internal class ErrorIconLambda(
    private val serviceError: ServiceError?,
    private val themeProvider: ThemeProvider
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val icon = IconUtil.getIconForErrorScreen(serviceError)
        // Evaluates to null when serviceError or any nested level is null, because the safe calls
        // stop there instead of throwing.
        val partialUrl = serviceError?.errorDetails?.ui?.imageUrl
        // Width comes from the theme provider's dimension, while height comes from the
        // ThemeBaseStyles constant.
        Icon(
            provider = themeProvider,
            iconName = partialUrl,
            iconResId = icon,
            contentDescription = StringDecoder.decode("GM7j"),
            width = themeProvider.iconDimension.xxLarge,
            height = ThemeBaseStyles.IconDimension.xxLarge,
            isAlt = true
        )
    }
}
