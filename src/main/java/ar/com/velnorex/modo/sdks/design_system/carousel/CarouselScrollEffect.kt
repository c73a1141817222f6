/*
 * Runs as a coroutine effect and does nothing when no initial page is given or the account list is
 * empty.
 */
package ar.com.velnorex.modo.sdks.design_system.carousel

import androidx.compose.foundation.pager.PagerState

import kotlinx.coroutines.CoroutineScope

// Scrolls the pager to the requested page, clamped to the bounds of the list.
internal class CarouselScrollEffect(
    private val initialPage: Int?,
    private val accounts: List<Any>,
    private val pagerState: PagerState
) : suspend CoroutineScope.() -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        initialPage?.let { target ->
            if (accounts.isNotEmpty()) {
                // Example: a target of 7 with 3 accounts becomes page 2, and a target of -1
                // becomes page 0.
                val safePage = target.coerceIn(0, accounts.lastIndex)
                // Skips the scroll when the pager already shows that page.
                if (safePage != pagerState.currentPage) {
                    pagerState.scrollToPage(safePage)
                }
            }
        }
    }
}
