/*
 * Maps store entities to domain Store models, nested promotions included, and maps a domain
 * StoresBody into the StoresRequest entity. toStoresResponse calls toStore for each store. toStore
 * calls getApplications, which calls mapToPromotion for each promotion.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.mappers

import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.data.entities.Applications
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.data.entities.ResponseStores
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.data.entities.StoresRequest
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.model.Promotion
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.model.Store
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.model.Stores
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.model.StoresBody

import app.strings.StringDecoder

/**
 * Returns an empty list when promotions is null or empty. Otherwise every promotion is mapped in
 * order, so two entities give two Promotion models.
 */
internal fun getApplications(applications: Applications): List<Promotion> {
    applications.promotions?.takeIf { it.isNotEmpty() }?.let {
        return applications.promotions.map { promotion ->
            mapToPromotion(promotion)
        }
    } ?: return listOf()
}

/**
 * Copies fields one to one, except that the entity's promotionsBanks is stored as promotionBanks.
 */
internal fun mapToPromotion(promotionEntity: ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.data.entities.Promotion) =
    Promotion(
        id = promotionEntity.id,
        slug = promotionEntity.slug,
        title = promotionEntity.title,
        cardId = promotionEntity.cardId,
        promoValue = promotionEntity.promoValue,
        shortDescription = promotionEntity.shortDescription,
        daysOfWeek = promotionEntity.daysOfWeek,
        promotionBanks = promotionEntity.promotionsBanks,
    )

/**
 * distance always starts at 0.0 here, because no field of the entity feeds it.
 */
internal fun ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.data.entities.Store.toStore() = Store(
    id = id,
    fantasyName = fantasyName,
    legalName = legalName,
    cuit = cuit,
    address = address,
    district = district,
    state = state,
    zipCode = zipCode,
    longitude = longitude,
    latitude = latitude,
    landscapeImage = landscapeImage,
    portraitImage = portraitImage,
    squareImage = squareImage,
    paymentMethods = paymentMethods,
    categories = categories,
    subcategories = subcategories,
    applications = getApplications(applications),
    distance = 0.0
)

/**
 * source is set only when the applications flag is true and is otherwise null. textSearch becomes
 * null when it equals one decoded value. Null daysOfWeek or banks lists stay null, while non-null
 * lists are joined into one string with decoded separators.
 */
internal fun StoresBody.toStoresRequest() = StoresRequest(
    source = if (this.applications) StringDecoder.decode("GDNZ") else null,
    token = StringDecoder.decode("GDND"),
    boundaries = this.boundaries.toCommaSeparatedString(),
    limit = this.limit,
    textSearch = this.textSearch.takeIf { it != StringDecoder.decode("GDNm") },
    category = this.cat,
    daysOfWeek = this.daysOfWeek?.joinToString(StringDecoder.decode("GDNj")),
    bankIds = this.banks?.joinToString(StringDecoder.decode("GDNE"))
)

/**
 * Store order is kept, and each entry passes through toStore.
 */
internal fun ResponseStores.toStoresResponse() = Stores(
    stores = stores.map { store ->
        store.toStore()
    }
)
