/*
 * Wraps the categories filter in a composable lambda object. A caller can then pass the current
 * category, the category list, the selection callback and the theme as one value and render them
 * later.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.filter_callbacks

import androidx.compose.runtime.Composable

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.model.Category
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.components.filters.CategoriesFilters

internal class CategoriesFilterContent(
    private val category: Category?,
    private val categories: List<Category>,
    private val onCategorySelected: (Category?) -> Unit,
    private val themeProvider: ThemeProvider
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Passes every stored value on unchanged, including a null category.
        CategoriesFilters(category, categories, onCategorySelected, themeProvider)
    }
}
