package com.cynorix.main.presentation.installments

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

/**
 * Displays the loan warning message as a list item.
 *
 * @param provider The theme provider passed to the message.
 */
class LoanWarningItem(
    val provider: ThemeProvider
) : Function3<LazyItemScope, Composer, Int, Unit> {
    /**
     * The scope and the changed flags are not used. The message depends only on provider.
     */
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        LoanWarningMessage(provider = provider)
    }
}
