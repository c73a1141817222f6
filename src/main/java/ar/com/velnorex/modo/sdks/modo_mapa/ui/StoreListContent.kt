/*
 * Turns a list of stores into lazy-list rows, each a StoreCard followed by a 10 dp spacer. A
 * tapped card is passed to onSelect, then the list is scrolled back to the top on the given
 * coroutine scope.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.model.Store
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.components.StoreCard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class StoreListContent(
	private val stores: List<Store>,
	private val selectedStore: Store?,
	private val onSelect: (Store) -> Unit,
	private val scope: CoroutineScope,
	private val listState: LazyListState
) : (LazyListScope) -> Unit {

	override fun invoke(listScope: LazyListScope) {
		// Rows are indexed by position into stores, so an empty list adds no rows.
		listScope.items(stores.size) { idx ->
			val store = stores[idx]
			StoreCard(
				store = store,
				isSelected = selectedStore == store
			) {
				onSelect(store)
				// scrollToItem suspends, so it runs in a launched coroutine after the selection
				// callback has returned.
				scope.launch { listState.scrollToItem(0) }
			}
			Spacer(Modifier.size(10.dp))
		}
	}
}
