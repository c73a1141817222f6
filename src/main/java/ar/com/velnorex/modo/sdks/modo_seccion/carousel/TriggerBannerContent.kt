/*
 * Draws a carousel trigger as a rounded banner with text and an icon, and runs the trigger's
 * action when tapped. The icon name is resolved through getIconByName, and the tap is handled by a
 * TriggerActionHandler. The size starts from the same promotion slot that the item banners use, so
 * widths match when both get the same horizontal padding.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.carousel

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ar.com.velnorex.modo.sdks.design_system.commons.utils.getIconByName
import ar.com.velnorex.modo.sdks.design_system.components.carouselcomponents.promotionItemHeight
import ar.com.velnorex.modo.sdks.design_system.components.carouselcomponents.promotionItemWidth
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model.Trigger
import ar.com.velnorex.modo.sdks.modo_seccion.main.ModoSectionActivity

class TriggerBannerContent(
    private val trigger: Trigger,
    private val horizontalPadding: Dp,
    private val verticalPadding: Dp,
    private val themeProvider: ThemeProvider,
    private val activity: ModoSectionActivity
) {
    @Composable
    operator fun invoke() {
        val text = trigger.text
        val action = TriggerActionHandler(trigger, activity)
        // Unlike the item banners, height removes the given verticalPadding per side instead of a
        // fixed 8 dp. CarouselSectionContent passes its spacing here, so with a slot height of 200
        // and 12 dp spacing the banner is 176 dp tall.
        val modifier =
            Modifier
                .size(
                    width = promotionItemWidth().dp - (horizontalPadding * 2),
                    height = promotionItemHeight().dp - (verticalPadding * 2)
                )
                .clip(RoundedCornerShape(themeProvider.radius.large))

        ar.com.velnorex.modo.sdks.design_system.components.carouselcomponents.ImageBannerTrigger(
            modifier,
            text,
            getIconByName(trigger.iconName),
            action,
            themeProvider
        )
    }
}
