/*
 * Renders a promotions carousel section. PromotionCarrousel gets the hosting activity and a fixed
 * 8 dp horizontal padding, then passes the header model and a list of page lambdas to
 * CarouselSectionContent. buildCarrousel builds those pages, one per item, and each page draws a
 * banner by its index.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.features.presentation.components.promotionscarrousel

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model.Carousel
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model.CarouselItemModelData
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model.HeaderModel
import ar.com.velnorex.modo.sdks.modo_seccion.carousel.CarouselSectionContent
import ar.com.velnorex.modo.sdks.modo_seccion.carousel.CarouselItemBannerContent
import ar.com.velnorex.modo.sdks.modo_seccion.main.ModoSectionActivity
import org.koin.androidx.compose.get

@Composable
internal fun PromotionCarrousel(
    model: HeaderModel? = null,
    carousel: Carousel,
    provider: ThemeProvider = get()
) {
    // This composable must be hosted by a ModoSectionActivity, because the cast throws a
    // ClassCastException in any other context.
    val context = LocalContext.current as ModoSectionActivity
    val horizontalPadding = 8.dp
    BoxWithConstraints {
        CarouselSectionContent(
            provider,
            model,
            buildCarrousel(carousel, context, horizontalPadding, provider),
        )
    }
}

/** Builds one composable page per carousel item, in item order. */
private fun buildCarrousel(
    component: Carousel,
    context: ModoSectionActivity,
    horizontalPadding: Dp,
    themeProvider: ThemeProvider
) = component.items.foldIndexed<CarouselItemModelData, Array<@Composable () -> Unit>>(
    emptyArray()
) { index, acc, _ ->
    acc + {
        // Each page receives the whole carousel plus its own index rather than the item itself, so
        // three items give pages drawing indices 0, 1 and 2, and no items give an empty array.
        CarouselItemBannerContent(
            component,
            index,
            horizontalPadding,
            themeProvider,
            context
        )
    }
}
