package ar.com.velnorex.modo.sdks.modo_feed.features.data.mappers

import ar.com.velnorex.modo.sdks.modo_feed.commons.anyToDataClass
import ar.com.velnorex.modo.sdks.modo_feed.features.data.entity.CodeEntity
import ar.com.velnorex.modo.sdks.modo_feed.features.data.entity.DoubleMethodEntity
import ar.com.velnorex.modo.sdks.modo_feed.features.data.entity.FeedDetailsEntity
import ar.com.velnorex.modo.sdks.modo_feed.features.data.entity.FeedEntity
import ar.com.velnorex.modo.sdks.modo_feed.features.data.entity.FeedInfoCashbackEntity
import ar.com.velnorex.modo.sdks.modo_feed.features.data.entity.FeedInfoCashbackItemEntity
import ar.com.velnorex.modo.sdks.modo_feed.features.data.entity.FeedInformationEntity
import ar.com.velnorex.modo.sdks.modo_feed.features.data.entity.GifEntity
import ar.com.velnorex.modo.sdks.modo_feed.features.data.entity.PaymentMethodInfoEntity
import ar.com.velnorex.modo.sdks.modo_feed.features.data.entity.PromoDetailEntity
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.FeedDetails
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.FeedDetailsScreen

/**
 * The component string is compared by plain string equality against each FeedDetailsComponentType
 * name; the first match wins and its mapped entity is returned as a FeedDetailsScreen.
 */
internal fun dataToFeedDetailsComponent(component: String, data: Any): FeedDetailsScreen? {
    return when (component) {
        FeedDetailsComponentType.FeedRow.componentName -> {
            val dataClass = anyToDataClass(data, FeedEntity::class.java)
            dataClass.toDomain()
        }

        FeedDetailsComponentType.FeedInformation.componentName -> {
            val dataClass = anyToDataClass(data, FeedInformationEntity::class.java)
            dataClass.toDomain()
        }

        FeedDetailsComponentType.FeedInfoCashback.componentName -> {
            val dataClass = anyToDataClass(data, FeedInfoCashbackEntity::class.java)
            dataClass.toDomain()
        }

        FeedDetailsComponentType.PaymentMethodInfo.componentName -> {
            val dataClass = anyToDataClass(data, PaymentMethodInfoEntity::class.java)
            dataClass.toDomain()
        }

        FeedDetailsComponentType.DoubleMethod.componentName -> {
            val dataClass = anyToDataClass(data, DoubleMethodEntity::class.java)
            dataClass.toDomain()
        }

        FeedDetailsComponentType.Code.componentName -> {
            val dataClass = anyToDataClass(data, CodeEntity::class.java)
            dataClass.toDomain()
        }

        FeedDetailsComponentType.Gif.componentName -> {
            val dataClass = anyToDataClass(data, GifEntity::class.java)
            dataClass.toDomain()
        }

        FeedDetailsComponentType.PromoDetail.componentName -> {
            val dataClass = anyToDataClass(data, PromoDetailEntity::class.java)
            dataClass.toDomain()
        }

        // Merchant and method promos share one entity class and one mapper, so both names produce
        // a FeedInfoCashbackItem.
        FeedDetailsComponentType.MerchantPromo.componentName,
        FeedDetailsComponentType.MethodPromo.componentName -> {
            val dataClass = anyToDataClass(data, FeedInfoCashbackItemEntity::class.java)
            dataClass.toDomain()
        }

        else -> null
    }
}

/**
 * Sections are mapped in order, and an unknown component name leaves a null at its position
 * instead of being dropped: three sections whose middle name is unrecognised give a list of three
 * with null in the middle. A null navbar stays null, while fixedBottom is mapped without a null
 * check.
 */
internal fun FeedDetailsEntity.toDomain() = FeedDetails(
    navbar = navbar?.toDomain(),
    feedDetailsComponents = sections.map { section ->
        dataToFeedDetailsComponent(component = section.component, data = section.data)
    },
    fixedBottom = fixedBottom.toDomain()
)
