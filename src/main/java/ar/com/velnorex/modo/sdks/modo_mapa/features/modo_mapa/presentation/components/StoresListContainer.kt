/*
 * Shows a centered title with the store count, followed by a capped-height lazy list of the
 * stores. Before anything is drawn, each store's distance is computed from the given location, or
 * from fixed fallback coordinates when the location is null. The list is then sorted by that
 * distance, with the selected store placed first. Row rendering, click handling and the list's
 * scroll state and coroutine scope are delegated to StoreListContent.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_mapa.R
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.model.Store
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.commons.haversineDistance
import ar.com.velnorex.modo.sdks.modo_mapa.ui.StoreListContent
import com.google.android.gms.maps.model.LatLng
import org.koin.core.context.GlobalContext

@Composable
fun StoresListContainer(
    stores: List<Store>,
    latLng: LatLng?,
    withPromo: Boolean,
    selectedStore: Store? = null,
    // Resolved once from Koin's root scope and remembered across recompositions
    provider: ThemeProvider = GlobalContext.get().scopeRegistry.rootScope.let { scope ->
        remember(null, null) { scope.get<ThemeProvider>() }
    },
    onStoreClick: (Store) -> Unit,
) {
    // This writes into each Store passed in, so the caller's objects keep the new distance. It
    // runs again on every recomposition.
    stores.forEach {
        it.distance = haversineDistance(
            lat1 = (latLng?.latitude ?: -34.6037),
            lon1 = (latLng?.longitude ?: -58.3816),
            lat2 = it.latitude,
            lon2 = it.longitude,
        )
    }
    // Example: stores at distances 3, 1 and 2, with the 2 one selected, become the order [2, 1,
    // 3]. The selected store is matched by id and put first even if it is not in stores.
    val sortedStores = stores.sortedBy { it?.distance }.let { list ->
        selectedStore?.let {
            listOf(selectedStore) + list.filter { it.id != selectedStore.id }
        } ?: list
    }

    // A count of exactly 1 uses the singular title. Zero and every larger count use the plural
    // one.
    val textTitle = stringResource(
        when (stores.size) {
            1 -> R.string.bottom_sheet_store_title
            else -> R.string.bottom_sheet_stores_title
        },
    )
    // The count is taken from stores, not sortedStores. Example: three stores with a promo give "3
    // <title> <promo suffix>".
    val finalText = if (withPromo) {
        "${stores.size} $textTitle ${stringResource(R.string.bottom_sheet_final_title_with_promo)}"
    } else {
        "${stores.size} $textTitle ${stringResource(R.string.bottom_sheet_final_title)}"
    }

    Text(
        modifier = Modifier.fillMaxWidth(),
        text = finalText,
        textAlign = TextAlign.Center,
        style = provider.typography.callOutMedium,
    )
    // With an empty list, only the title is shown.
    if (stores.isNotEmpty()) {
        Spacer(Modifier.size(provider.spacing.regular))
        // The list state and coroutine scope are remembered here so they survive recomposition,
        // and both are handed to StoreListContent.
        val lazyListState = rememberLazyListState()
        val coroutineScope = rememberCoroutineScope()

        // This gives the LazyColumn a finite maximum height of 1000.dp, so it never measures
        // against an unbounded height.
        Column(
            modifier = Modifier.heightIn(min = provider.spacing.xSmall, max = 1000.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                state = lazyListState,
                horizontalAlignment = Alignment.CenterHorizontally,
                content = StoreListContent(
                    storesList = sortedStores,
                    selectedStore = selectedStore,
                    onStoreClick = onStoreClick,
                    coroutineScope = coroutineScope,
                    lazyListState = lazyListState,
                ),
            )
        }
    }
}
