/*
 * Shows the categories in a scrollable column capped at 156 dp. The selected category's id is held
 * in an int state, which CategoriesLazyListBuilder reads along with the list and the selection
 * callback.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.components.filters

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.heightIn
import androidx.compose.ui.unit.dp

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.model.Category

import org.koin.androidx.compose.get

@Composable
fun CategoriesFilters(
    category: Category?,
    categories: List<Category>,
    onCategorySelected: (Category) -> Unit,
    provider: ThemeProvider = get(),
) {
    // A missing category maps to id 0. The state is created only once, so the effect below is what
    // updates it.
    val categoryIdState = remember { mutableIntStateOf(category?.id ?: 0) }

    // Keeps the selected id in sync when the selected category changes
    LaunchedEffect(category) {
        // Runs again whenever category changes, overwriting the id. If category becomes null, the
        // id goes back to 0.
        categoryIdState.intValue = category?.id ?: 0
    }

    // heightIn caps the list at 156 dp, so longer lists scroll inside that height.
    LazyColumn(modifier = Modifier.heightIn(max = 156.dp)) {
        CategoriesLazyListBuilder(
            provider = provider,
            categories = categories,
            categoryIdState = categoryIdState,
            onCategorySelected = onCategorySelected
        )
    }
}
