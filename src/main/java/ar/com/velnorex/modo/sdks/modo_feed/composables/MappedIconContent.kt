/*
 * Draws an icon chosen at runtime by name, which iconsMapper turns into a resource id; the content
 * description is a decoded constant, the same for every icon.
 */
package ar.com.velnorex.modo.sdks.modo_feed.composables

import androidx.compose.runtime.Composable

import ar.com.velnorex.modo.sdks.design_system.commons.utils.iconsMapper
import ar.com.velnorex.modo.sdks.design_system.components.icon.Icon

import app.strings.StringDecoder

internal class MappedIconContent(
    private val iconName: String
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(
            iconResId = iconsMapper(iconName),
            contentDescription = StringDecoder.decode("GDjG")
        )
    }
}
