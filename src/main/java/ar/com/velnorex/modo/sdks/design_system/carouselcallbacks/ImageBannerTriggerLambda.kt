/*
 * Shows a trigger banner with a fixed diamond icon and a fixed decoded label in a rounded slot
 * sized like the image banners, sending clicks to TriggerClickAction.
 */
package ar.com.velnorex.modo.sdks.design_system.carouselcallbacks

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.design_system.R
import ar.com.velnorex.modo.sdks.design_system.components.carouselcomponents.ImageBannerTrigger
import ar.com.velnorex.modo.sdks.design_system.components.carouselcomponents.promotionItemHeight
import ar.com.velnorex.modo.sdks.design_system.components.carouselcomponents.promotionItemWidth
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

class ImageBannerTriggerLambda(
    private val verticalPadding: Dp,
    private val themeProvider: ThemeProvider
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val icon = R.drawable.icon_simple_diamond
        // Same sizing as ImageBannerLambda: height is the slot height less twice verticalPadding,
        // e.g. 120 with 8.dp padding gives 104.dp. Changing only one of the two makes trigger and
        // image banners differ in height.
        val modifier = Modifier
            .size(promotionItemWidth().dp, promotionItemHeight().dp.minus(verticalPadding.times(2)))
            .clip(RoundedCornerShape(16.dp))
        // The decoded string is passed as the banner's text, even though the local is named id.
        val id = StringDecoder.decode("GuwT")
        val action = TriggerClickAction

        ImageBannerTrigger(
            modifier = modifier,
            text = id,
            iconRes = icon,
            onClick = action,
            provider = themeProvider
        )
    }
}
