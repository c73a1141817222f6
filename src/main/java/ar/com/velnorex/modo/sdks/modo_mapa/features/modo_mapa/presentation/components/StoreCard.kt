package ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource

import ar.com.velnorex.modo.sdks.design_system.components.marchantcard.CTA
import ar.com.velnorex.modo.sdks.design_system.components.marchantcard.MerchantCard
import ar.com.velnorex.modo.sdks.design_system.components.marchantcard.MerchantCardVariant
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_mapa.R
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.model.Store
import ar.com.velnorex.modo.sdks.modo_mapa.main.MODOMapaActivity
import ar.com.velnorex.modo.sdks.modo_mapa.ui.MerchantCardDescriptionComposableLambda

import org.koin.androidx.compose.get

/**
 * Composable function that displays a card for a store.
 *
 * @param store The store object containing store details.
 * @param selected Flag indicating whether the store card is selected.
 * @param onStoreSelected Callback function invoked when the store is selected.
 * @param provider Theme provider used to style the card.
 */
@Composable
fun StoreCard(
    store: Store,
    selected: Boolean = false,
    onStoreSelected: (Store) -> Unit,
    provider: ThemeProvider = get()

) {
    // Opens the detail screen of a promotion
    fun redirectToDetail(activity: MODOMapaActivity, redirect: String) {
        activity.navigateToPromoDetail(redirect)
    }

    val context = LocalContext.current
    // The cast throws unless the card is hosted directly in a MODOMapaActivity context.
    val activity = context as MODOMapaActivity
    // Only the first application is used. With no applications, the card shows no promo text and
    // no chevron CTA.
    val redirect = store.applications.firstOrNull()
    // The promo text is the application's promoValue with the localized tag appended.
    val promoValue = if(redirect != null) redirect.promoValue + stringResource(R.string.promo_card_tag) else null
    val variant = if (selected) MerchantCardVariant.SELECTED else MerchantCardVariant.ENABLED
    // Arguments are positional, so their order must match MerchantCard's parameter order.
    MerchantCard(
        store.name,
        { MerchantCardDescriptionComposableLambda(store, provider) },
        store.squareImage,
        { },
        promoValue,
        if(redirect != null)
            CTA(
                icon = ar.com.velnorex.modo.sdks.design_system.R.drawable.icon_simple_chevronright,
                onClick = { redirectToDetail(activity, redirect.id) }
            )
        else null,
        { onStoreSelected(store) },
        variant = variant
    )
}
