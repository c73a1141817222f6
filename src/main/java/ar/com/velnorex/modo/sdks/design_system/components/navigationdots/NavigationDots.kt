package ar.com.velnorex.modo.sdks.design_system.components.navigationdots

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize
import ar.com.velnorex.modo.sdks.design_system.commons.utils.initMockThemeProviderForPreview
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import org.koin.androidx.compose.get

@Composable
fun NavigationDots(
    modifier: Modifier = Modifier,
    provider: ThemeProvider = get(),
    currentPage: Int,
    dotCount: Int,
) {
    // The height is capped at one normal dot, so maxHeight below is never more than
    // NORMAL_DOT_SIZE, whatever the caller's modifier allows.
    BoxWithConstraints(
        modifier = modifier.heightIn(
            max = DotStyle.NORMAL_DOT_SIZE
        )
    ) {
        // IntRange is inclusive at both ends, so (0,2) starts with three visible dots: indices 0,
        // 1 and 2.
        val indicatorController = rememberIndicatorController(
            dotCount = dotCount,
            containerSize = DpSize(maxWidth, maxHeight),
            style = DotStyle(),
            visibleRange = IntRange(0,2),
            currentPage = currentPage,
        )

        NavigationDotsContent(
            modifier = Modifier.fillMaxSize(),
            indicatorController = indicatorController,
            provider = provider
        )
    }
}

@Composable
fun NavigationDotsPreview() {
    val provider = initMockThemeProviderForPreview()
    // This page count must match dotCount below so that every pager page has its own dot.
    val pagerState = rememberPagerState(pageCount = { 11 })

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The pager is the only weighted child, so it takes all the height the dots leave.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .weight(9f)
                .background(provider.colors.backgroundLight)
        ) { page ->
            BasicText(text = page.toString())
        }

        // currentPage follows the pager, so the dots move when the user swipes.
        NavigationDots(
            provider = provider,
            currentPage = pagerState.currentPage,
            dotCount = 11
        )
    }
}

// The controller is created once; later changes to the arguments are not picked up.
@Composable
private fun rememberIndicatorController(
    dotCount: Int,
    containerSize: DpSize,
    style: DotStyle,
    currentPage: Int,
    visibleRange: IntRange
): IndicatorController {
    return remember {
        IndicatorController(
            numberOfDots = dotCount,
            containerSize = containerSize,
            style = style,
            initialVisibleRange = visibleRange,
            currentPage = currentPage,
        )
    }
}
