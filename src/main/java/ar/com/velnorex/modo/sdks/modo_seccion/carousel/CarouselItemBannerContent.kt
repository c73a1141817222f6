/*
 * Draws one carousel item as a rounded, clipped image banner that runs the item's action when
 * tapped. Each call reads the item's image URL and pairs it with a CarouselItemActionHandler for
 * the same index. It sizes the banner to the promotion slot minus padding and passes everything to
 * ImageBanner.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.carousel

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ar.com.velnorex.modo.sdks.design_system.components.carouselcomponents.promotionItemHeight
import ar.com.velnorex.modo.sdks.design_system.components.carouselcomponents.promotionItemWidth
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model.Carousel
import ar.com.velnorex.modo.sdks.modo_seccion.main.ModoSectionActivity
import app.strings.StringDecoder

class CarouselItemBannerContent(
    private val carousel: Carousel,
    private val index: Int,
    private val horizontalPadding: Dp,
    private val themeProvider: ThemeProvider,
    private val activity: ModoSectionActivity
) {
    @Composable
    operator fun invoke() {
        val imageUrl = carousel.items[index].imageUrl
        // The accessibility description is a decoded constant, so it is the same for every item.
        val contentDescription = StringDecoder.decode("GjtG")
        val action = CarouselItemActionHandler(carousel, index, activity)
        // Width removes horizontalPadding from both sides, while height removes a fixed 8 dp per
        // side; for example, if promotionItemHeight() returns 200, the banner is 184 dp tall.
        val modifier =
            Modifier
                .size(
                    width = promotionItemWidth().dp - (horizontalPadding * 2),
                    height = (promotionItemHeight() - (8 * 2)).dp
                )
                .clip(RoundedCornerShape(themeProvider.radius.large))

        ar.com.velnorex.modo.sdks.design_system.components.carouselcomponents.ImageBanner(
            imageUrl,
            contentDescription,
            action,
            modifier,
            themeProvider
        )
    }
}
