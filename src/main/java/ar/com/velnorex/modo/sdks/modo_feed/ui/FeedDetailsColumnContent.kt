/*
 * Renders the body of a feed detail screen as a composable with a ColumnScope receiver that takes
 * a divider thickness. The inner column takes weight 1f, so it fills whatever height the enclosing
 * column leaves after the optional full-width divider and FixedBottomComponent. Those two sit
 * outside the scroll, so they stay in place while the sections scroll. Each entry of
 * details.sections is matched by its model type to a presentation component. The shared modifier
 * goes to several section components, not to the column itself. The same viewModel handles
 * reaction clicks on feed rows and is passed as the scheme for the fixed bottom.
 */
package ar.com.velnorex.modo.sdks.modo_feed.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import ar.com.velnorex.modo.sdks.design_system.components.feedrow.FeedRow as FeedRowComponent
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.DoubleMethod
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.FeedDetails
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.FeedInformation
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.FeedRow
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.Gif
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.components.CodeComponent
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.components.DoubleMethodComponent
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.components.FeedInfoCashback as FeedInfoCashbackComponent
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.components.FeedInfoCashbackItemComponent
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.components.FeedInformation as FeedInformationComponent
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.components.FixedBottomComponent
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.components.FullWidthHorizontalDivider
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.components.GifComponent
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.components.PaymentMethodInfoComponent
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.components.PromoDetailComponent
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.viewmodels.FeedDetailsViewModel

/**
 * Builds the details body: a scrollable list of sections separated by dividers, followed by
 * an optional full-width divider and the fixed bottom component.
 */
fun FeedDetailsColumnContent(
    scrollState: ScrollState,
    showDivider: Boolean,
    details: FeedDetails,
    navController: NavHostController,
    viewModel: FeedDetailsViewModel,
    modifier: Modifier,
    themeProvider: ThemeProvider,
): @Composable ColumnScope.(thickness: Dp) -> Unit = { thickness ->
    Column(
        modifier = Modifier
            .weight(weight = 1f)
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Sections are matched by runtime type and drawn in list order. A FeedRow gets a click
        // handler from ReactionClickLambda, which casts its screen back to FeedRow, so that
        // handler must only be built for FeedRow sections, as it is here. Types not listed fall
        // into else and render nothing. The divider check below still runs for them, so an unknown
        // section in the middle of the list still gets a divider after it.
        details.sections.forEachIndexed { index, it ->
            when (it) {
                is FeedRow -> FeedRowComponent(
                    it.feedItem,
                    false,
                    isDetail = true,
                    onClick = ReactionClickLambda(it, viewModel),
                )

                is FeedInformation -> FeedInformationComponent(
                    modifier = modifier,
                    navController = navController,
                    feedInformation = it,
                )

                is ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.FeedInfoCashback -> FeedInfoCashbackComponent(
                    feedInfoCashback = it,
                    modifier = modifier,
                )

                is DoubleMethod -> DoubleMethodComponent(
                    doubleMethod = it,
                    modifier = modifier,
                )

                is ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.PaymentMethodInfo -> PaymentMethodInfoComponent(
                    paymentMethodInfo = it,
                    modifier = modifier,
                )

                is ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.Code -> CodeComponent(
                    code = it,
                )

                is Gif -> GifComponent(it)
                is ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.FeedInfoCashbackItem -> FeedInfoCashbackItemComponent(
                    feedInfoCashback = it,
                    imageSize = themeProvider.iconDimension.regular,
                )

                is ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.PromoDetail -> PromoDetailComponent(it)
                else -> {}
            }

            // Draws a divider after every section except the last. With three sections, indexes 0
            // and 1 get one and index 2 does not. For an empty list the loop body never runs, so
            // no divider is drawn.
            if (index < details.sections.size - 1) {
                // Inner dividers are fixed at 0.5.dp and inset only at the end by the theme's
                // small spacing. The full-width divider below differs: its thickness comes from
                // the caller.
                HorizontalDivider(
                    modifier = Modifier.padding(
                        start = 0.dp,
                        top = 0.dp,
                        end = themeProvider.spacing.small,
                        bottom = 0.dp,
                    ),
                    thickness = 0.5.dp,
                    color = themeProvider.colors.gray08,
                )
            }
        }
    }

    if (showDivider) {
        // Separates the scroll area from the fixed bottom only when showDivider is true, using the
        // thickness the lambda is invoked with.
        FullWidthHorizontalDivider(thickness)
    }

    FixedBottomComponent(
        fixedBottom = details.fixedBottom,
        navController = navController,
        scheme = viewModel,
    )
}
