/*
 * Lays out a carousel section: an optional header row above a horizontal carousel whose items come
 * from buildCarrousel, optionally followed by a trigger banner. The grid spacing is derived from
 * the width available in the given BoxWithConstraintsScope. It serves as the header's side padding
 * and as the padding passed to buildCarrousel, Carrousel and TriggerBannerContent, so the header
 * and the items share the same inset. Header taps go through HeaderRightActionHandler, and trigger
 * taps go through TriggerBannerContent.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.carousel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ar.com.velnorex.modo.sdks.design_system.commons.utils.getGridSpacing
import ar.com.velnorex.modo.sdks.design_system.components.carouselcomponents.Carrousel
import ar.com.velnorex.modo.sdks.design_system.components.dividertitle.DividerTitleAction
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model.Carousel
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model.HeaderModel
import ar.com.velnorex.modo.sdks.modo_seccion.features.presentation.components.promotionscarrousel.buildCarrousel
import ar.com.velnorex.modo.sdks.modo_seccion.features.presentation.deprecablecomponents.DividerTitleSectionMODO
import ar.com.velnorex.modo.sdks.modo_seccion.main.ModoSectionActivity

class CarouselSectionContent(
    private val themeProvider: ThemeProvider,
    private val carousel: Carousel,
    private val activity: ModoSectionActivity,
    private val headerModel: HeaderModel?,
    private val spacing: Dp
) {
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        // This is recomputed from scope.maxWidth on every composition, so a change in available
        // width re-derives the padding for both the header and the carousel items.
        var padding = getGridSpacing(scope.maxWidth, themeProvider)
        val carrouselItems = buildCarrousel(carousel, activity, padding, themeProvider)
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The header box, with its side padding and its xxSmall bottom spacing, is emitted
            // only when headerModel is non-null; otherwise the carousel starts at the top of the
            // column.
            headerModel?.let {
                Box(
                    modifier = Modifier.padding(
                        start = padding,
                        top = 0.dp,
                        end = padding,
                        bottom = themeProvider.spacing.xxSmall
                    ),
                    contentAlignment = Alignment.TopStart
                ) {
                    DividerTitleSectionMODO(
                        headerModel.title,
                        headerModel.right?.let {
                            DividerTitleAction(it.text, HeaderRightActionHandler(headerModel, activity))
                            },
                        themeProvider
                    )
                    Spacer(Modifier.height(themeProvider.spacing.xxxSmall))
                }
            }
            Carrousel(
                carrouselItems,
                padding,
                spacing,
                carousel.trigger?.let {
                    @Composable {
                        TriggerBannerContent(
                            it,
                            padding,
                            spacing,
                            themeProvider,
                            activity
                        )()
                    }
                }
            )
        }
    }
}
