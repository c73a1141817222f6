/*
 * Chooses the drawable for the error screen from the error's UI details.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.error.utils

import androidx.annotation.DrawableRes
import ar.com.velnorex.modo.sdks.design_system.R
import ar.com.velnorex.modo.sdks.design_system.commons.utils.iconsMapper
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.error.ServiceError

object IconUtil {
    @DrawableRes
    fun getIconForErrorScreen(serviceError: ServiceError?): Int? {
        val imageName = serviceError?.errorDetails?.ui?.imageName
        val imageUrl = serviceError?.errorDetails?.ui?.imageUrl
        // A non-null imageUrl wins and yields null even when imageName is set. Otherwise imageName
        // goes through iconsMapper. A null error, or one with neither value, gets the default
        // connection-error icon.
        return when {
            imageUrl != null -> null
            imageName != null -> iconsMapper(imageName)
            else -> R.drawable.icon_simple_error_connection
        }
    }
}
