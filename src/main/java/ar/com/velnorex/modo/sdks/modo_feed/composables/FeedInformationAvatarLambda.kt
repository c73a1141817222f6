/*
 * Renders the avatar of a feed information model as a design-system Icon, resolving its drawable
 * and both colours from names carried by the model.
 */
package ar.com.velnorex.modo.sdks.modo_feed.composables

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.R
import ar.com.velnorex.modo.sdks.design_system.commons.utils.getColorByName
import ar.com.velnorex.modo.sdks.design_system.commons.utils.getIconByName
import ar.com.velnorex.modo.sdks.design_system.components.icon.Icon
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.FeedInformation
import app.strings.StringDecoder

class FeedInformationAvatarLambda(
    private val themeProvider: ThemeProvider,
    private val feedInformation: FeedInformation,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // When the avatar has no icon name, a decoded fallback name is looked up instead. If no
        // drawable matches that name, icon_simple_bag is used. The width uses the regular icon
        // dimension and the height the xmedium one, so the icon need not be square. Background and
        // tint are each resolved through getColorByName from the avatar's own name fields.
        Icon(
            iconResId = getIconByName(
                iconName = feedInformation.avatar.iconName ?: StringDecoder.decode("GDju"),
                defaultIcon = R.drawable.icon_simple_bag
            ),
            width = themeProvider.iconDimension.regular,
            height = themeProvider.iconDimension.xmedium,
            background = getColorByName(
                name = feedInformation.avatar.background
            ),
            tint = getColorByName(
                name = feedInformation.avatar.tintColor
            )
        )
    }
}
