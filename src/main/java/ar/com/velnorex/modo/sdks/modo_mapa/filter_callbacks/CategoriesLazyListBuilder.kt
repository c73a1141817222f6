/*
 * Fills a lazy list with a single item: a wrapping row of chips, one per category. The highlighted
 * chip is tracked in an integer state that is shared with the caller and updated on each tap.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.filter_callbacks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier

import ar.com.velnorex.modo.sdks.design_system.components.chip.Chip
import ar.com.velnorex.modo.sdks.design_system.components.chip.ChipSize
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.model.Category

internal class CategoriesLazyListBuilder(
    private val themeProvider: ThemeProvider,
    private val categories: List<Category>,
    private val selectedCategoryState: MutableIntState,
    private val onCategorySelected: (Category) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // All chips sit inside one lazy item, so they are not lazily created one by one. FlowRow
        // wraps them onto as many lines as the width needs, with the same small spacing in both
        // directions.
        scope.item {
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(themeProvider.spacing.xxSmall),
                horizontalArrangement = Arrangement.spacedBy(themeProvider.spacing.xxSmall)
            ) {
                categories.forEach { category ->
                    val isSelected = selectedCategoryState.intValue == category.id

                    Chip(
                        category.title,
                        isSelected,
                        ChipSize.LARGE,
                        category.squareImage,
                        {
                            // The state is written before the callback runs, so the callback
                            // already sees the new id in the shared state.
                            selectedCategoryState.intValue = category.id
                            onCategorySelected(category)
                        }
                    )
                }
            }
        }
    }
}
