/*
 * Shows a clickable promotion banner for one image URL: invoke fixes the description and click
 * action, sizes the banner to the promotion slot minus padding, rounds its corners and calls
 * ImageBanner.
 */
package ar.com.velnorex.modo.sdks.design_system.carouselcallbacks

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.design_system.components.carouselcomponents.ImageBanner
import ar.com.velnorex.modo.sdks.design_system.components.carouselcomponents.promotionItemHeight
import ar.com.velnorex.modo.sdks.design_system.components.carouselcomponents.promotionItemWidth
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

class ImageBannerLambda(
    private val imageUrl: String,
    private val verticalPadding: Dp,
    private val themeProvider: ThemeProvider
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The description is decoded during composition, not passed in.
        val contentDescription = StringDecoder.decode("GuwZ")
        // Every instance uses the same BannerClickAction, whatever its URL.
        val action = BannerClickAction
        // Padding comes off both edges, so if promotionItemHeight() returns 120 and
        // verticalPadding is 8.dp, the banner is 120.dp - 16.dp = 104.dp tall; clip after size
        // rounds that box.
        val modifier = Modifier
            .size(promotionItemWidth().dp, promotionItemHeight().dp.minus(verticalPadding.times(2)))
            .clip(RoundedCornerShape(16.dp))

        ImageBanner(
            imageUrl = imageUrl,
            contentDescription = contentDescription,
            onClick = action,
            modifier = modifier,
            themeProvider = themeProvider
        )
    }
}
