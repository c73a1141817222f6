/*
 * Reads the frequent contacts from the home state and renders them. Taps go through
 * FrequentContactTransferLambda, so analytics picks the sheet type before onTransfer runs.
 */
package ar.com.velnorex.modo.sdks.modo_envios.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.contact.FrequentContact
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.HomeViewState
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.analytics.HomeAnalytics
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.components.FrequentContacts

@Composable
fun FrequentContactsSection(
    uiState: State<HomeViewState>,
    onTransfer: (BottomSheetType) -> Unit,
    analytics: HomeAnalytics,
) {
        // A null frequentContacts and a null items list both become an empty list, so
        // FrequentContacts never receives null.
        val contacts: List<FrequentContact> = uiState.value.frequentContacts?.items.orEmpty()

        // A new lambda object is built on each recomposition.
        FrequentContacts(
            contacts = contacts,
            onTransfer = FrequentContactTransferLambda(onTransfer, analytics),
        )
    }
