/*
 * Shows page-indicator dots for a pager. The public composable caps its height at the normal dot
 * size and passes the current page and dot count to NavigationDotsContent. A preview places it
 * under an 11-page HorizontalPager, so the selected page follows swipes. A helper builds a
 * DotIndicatorState from the dot count, container size, style, selection and visible range.
 */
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
import androidx.compose.ui.unit.IntSize
import ar.com.velnorex.modo.sdks.design_system.navigationdots.DotIndicatorState
import ar.com.velnorex.modo.sdks.design_system.navigationdots.NavigationDotsContent
import ar.com.velnorex.modo.sdks.design_system.navigationdots.NavigationDotsStyle
import ar.com.velnorex.modo.sdks.design_system.commons.utils.initMockThemeProviderForPreview
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import org.koin.androidx.compose.get

/**
 * The provider defaults to the ThemeProvider resolved by Koin's get(), so callers without that
 * Koin definition must pass one explicitly.
 */
@Composable
fun NavigationDots(
    modifier: Modifier = Modifier,
    provider: ThemeProvider = get(),
    currentPage: Int,
    dotCount: Int,
) {
    // heightIn only sets a maximum of NORMAL_DOT_SIZE, so a taller parent cannot stretch the dots,
    // but a smaller constraint still shrinks them.
    BoxWithConstraints(
        modifier = modifier.heightIn(
            max = NavigationDotsStyle.NORMAL_DOT_SIZE
        )
    ) {
        // The page index is passed as the key, so each page change supplies a new key value, while
        // dotCount is forwarded unchanged as initialCount.
        NavigationDotsContent(
            key = currentPage,
            initialCount = dotCount,
            themeProvider = provider
        )
    }
}

@Composable
fun NavigationDotsPreview() {
    val provider = initMockThemeProviderForPreview()
    // The page count of 11 matches dotCount = 11 below, so each page has one dot.
    val pagerState = rememberPagerState(pageCount = { 11 })

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(9f) gives the pager all leftover height, because the unweighted dots take only
        // their capped height.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .weight(9f)
                .background(provider.colors.backgroundLight)
        ) { page ->
            BasicText(text = page.toString())
        }

        // Reading pagerState.currentPage here recomposes this call with the new page after each
        // swipe.
        NavigationDots(
            provider = provider,
            currentPage = pagerState.currentPage,
            dotCount = 11
        )
    }
}

// The controller is created once; later changes to the arguments are not picked up.
@Composable
internal fun rememberIndicatorController(
    dotCount: Int,
    containerSize: IntSize,
    style: NavigationDotsStyle,
    currentPage: Int,
    visibleRange: IntRange
): DotIndicatorState {
    return remember {
        DotIndicatorState(
            dotCount = dotCount,
            containerSize = containerSize,
            style = style,
            selectedIndex = currentPage,
            startRange = visibleRange,
        )
    }
}
