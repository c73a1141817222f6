/*
 * Builds the lazy list of installment options. It adds one item per option, taking each item's
 * content type and content from lambdas over the same list. A single loan warning item is appended
 * last, and only when isEnabled is true.
 */
package com.cynorix.main.presentation.installments

import androidx.compose.foundation.lazy.LazyListScope
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import com.cynorix.main.data.model.installments.InstallmentOption

/**
 * Fills the installment list with one entry per option, followed by the loan warning
 * when [isEnabled] is set.
 */
class InstallmentsListBuilder(
    val list: List<InstallmentOption>,
    val isEnabled: Boolean,
    val index: Int,
    val onSelect: (InstallmentsSelectorActions) -> Unit,
    val selectedIndex: Int,
    val onBack: () -> Unit,
    val provider: ThemeProvider,
) : Function1<LazyListScope, Unit> {

    override fun invoke(lazyListScope: LazyListScope) {
        with(lazyListScope) {
            // Items get no key, so Compose identifies them by position; an empty list adds no
            // option items.
            items(
                count = list.size,
                key = null,
                contentType = ItemContentTypeLambda(list),
                itemContent = ItemContentLambda(list, index, isEnabled, onSelect, selectedIndex, onBack)
            )
            // For example, three options with isEnabled true give four entries; with false, three.
            if (isEnabled) {
                item(
                    key = null,
                    contentType = null,
                    content = LoanWarningItem(provider = provider),
                )
            }
        }
    }
}
