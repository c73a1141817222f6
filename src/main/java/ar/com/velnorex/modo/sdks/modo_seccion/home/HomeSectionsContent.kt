/*
 * Renders the home body as one vertically scrolling column that walks the section's list of
 * entries and picks a component for each by the runtime type of its data. The layout steps run
 * from outer to inner. A full-size Box paints the home background and honours the scaffold's top
 * inset. A Column inside it adds scrolling, a small top gap and regular spacing between entries.
 * Headers go only to the carousel, the selector list and the feed list, and only the feed list
 * receives the view model.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model.Carousel
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model.FeedError
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model.FeedList
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model.PaymentsManager
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model.SectionModo
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model.SelectorList
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model.TransactionalPanel
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model.WelcomeFeed
import ar.com.velnorex.modo.sdks.modo_seccion.features.presentation.components.FeedErrorComponent
import ar.com.velnorex.modo.sdks.modo_seccion.features.presentation.components.FeedListComponent
import ar.com.velnorex.modo.sdks.modo_seccion.features.presentation.components.PaymentsManagerComponent
import ar.com.velnorex.modo.sdks.modo_seccion.features.presentation.components.SelectorListComponent
import ar.com.velnorex.modo.sdks.modo_seccion.features.presentation.components.TransactionalPanelBuilder
import ar.com.velnorex.modo.sdks.modo_seccion.features.presentation.components.WelcomeFeedComponent
import ar.com.velnorex.modo.sdks.modo_seccion.features.presentation.components.promotionscarrousel.PromotionCarrousel
import ar.com.velnorex.modo.sdks.modo_seccion.features.presentation.viewmodels.SectionModoViewModel

/**
 * paddingValues is expected to come from the surrounding Scaffold; only its top value is applied,
 * so the start, end and bottom insets are ignored here.
 */
@Composable
fun HomeSectionsContent(
    paddingValues: PaddingValues,
    themeProvider: ThemeProvider,
    section: SectionModo,
    viewModel: SectionModoViewModel
) {
    // Background comes before padding in the modifier chain, so the colour also fills the strip
    // under the top bar inset rather than leaving it uncoloured.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(themeProvider.colors.backgroundHome)
            .padding(top = paddingValues.calculateTopPadding()),
        contentAlignment = Alignment.TopStart
    ) {
        // verticalScroll sits before the small top padding, so that gap scrolls away with the
        // content; the scroll state is remembered, so the position survives recomposition.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(top = themeProvider.spacing.small),
            verticalArrangement = Arrangement.spacedBy(themeProvider.spacing.regular),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Entries are drawn in list order, and an empty list leaves the column blank. Data of
            // any type not matched below falls to the empty else branch, which emits nothing and
            // so adds no extra spacedBy gap.
            section.sections.forEach { sectionModelModo ->
                when (val sectionData = sectionModelModo.data) {
                    is Carousel -> PromotionCarrousel(
                        header = sectionModelModo.header,
                        carousel = sectionData,
                        themeProvider = themeProvider
                    )

                    is TransactionalPanel -> TransactionalPanelBuilder(sectionData, themeProvider)

                    is SelectorList -> SelectorListComponent(
                        header = sectionModelModo.header,
                        list = sectionData,
                        themeProvider = themeProvider
                    )

                    is PaymentsManager -> PaymentsManagerComponent(
                        paymentsManagerData = sectionData,
                        themeProvider = themeProvider
                    )

                    is FeedList -> FeedListComponent(
                        header = sectionModelModo.header,
                        feedListData = sectionData,
                        themeProvider = themeProvider,
                        viewModel = viewModel
                    )

                    is WelcomeFeed -> {
                        // The welcome feed data is spread into separate arguments instead of
                        // passing the object, so a new field on it must be forwarded here to reach
                        // the component.
                        WelcomeFeedComponent(
                            userAvatar = sectionData.userAvatar,
                            title = sectionData.title,
                            subtitle = sectionData.subtitle,
                            titleColor = sectionData.titleColor,
                            subtitleColor = sectionData.subtitleColor,
                            eventTime = sectionData.eventTime,
                            themeProvider = themeProvider
                        )
                    }

                    is FeedError -> {
                        // The error entry's action is handed through as given, so whatever it
                        // triggers is defined by the data, not by this screen.
                        FeedErrorComponent(
                            iconName = sectionData.iconName,
                            message = sectionData.message,
                            buttonText = sectionData.buttonText,
                            action = sectionData.action,
                        )
                    }

                    else -> {}
                }
            }
        }
    }
}
