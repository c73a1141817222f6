/*
 * Composable function object that renders PromoDetailComponent for one promo detail with the given
 * theme.
 */
package ar.com.velnorex.modo.sdks.modo_feed.composables

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.PromoDetail
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.components.PromoDetailComponent

class PromoDetailLambda(private val promoDetail: PromoDetail, private val themeProvider: ThemeProvider) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The theme provider is passed by position as the second argument.
        PromoDetailComponent(promoDetail = promoDetail, themeProvider)
    }
}
