/*
 * Keeps the stored selected index in step with the pager's current page as a coroutine effect.
 * When they differ, it gives a short vibration, stores the new page and reports that account's id.
 */
package ar.com.velnorex.modo.sdks.design_system.carousel

import android.content.Context

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState

import ar.com.velnorex.modo.sdks.design_system.commons.utils.vibratePhone
import ar.com.velnorex.modo.sdks.design_system.components.carouselaccountselector.AccountSelectorModel

import kotlinx.coroutines.CoroutineScope

internal class CarouselPageChangeEffect(
    private val pagerState: PagerState,
    private val context: Context,
    private val onSelect: ((String) -> Unit)?,
    private val accounts: List<AccountSelectorModel>,
    private val selectedIndex: MutableIntState
) : suspend CoroutineScope.() -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Comparing first keeps repeated runs on the same page from vibrating or reporting twice.
        // For example, stored 0 with current page 1 fires once, and afterwards both values are 1.
        if (pagerState.currentPage != selectedIndex.intValue) {
            vibratePhone(context, 15)
            selectedIndex.intValue = pagerState.currentPage
            // This reads the index just written, so accounts must cover the current page.
            onSelect?.invoke(accounts[selectedIndex.intValue].accountId)
        }
    }
}
