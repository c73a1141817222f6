/*
 * When run as a coroutine block, writes the chosen category's id into a shared int state.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.filter_callbacks

import androidx.compose.runtime.MutableIntState
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.model.Category
import kotlinx.coroutines.CoroutineScope

class CategorySelectCoroutine(private val category: Category?, private val categoryIdState: MutableIntState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A category whose id is 7 stores 7, and a null category stores 0.
        categoryIdState.intValue = category?.id ?: 0
    }
}
