/*
 * Converts a payment-method info entity to its domain model. Each bold and regular text entry goes
 * through the text mapper below, and the header and image values pass straight across.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.data.mappers

import ar.com.velnorex.modo.sdks.modo_feed.features.data.entity.PaymentMethodInfoEntity
import ar.com.velnorex.modo.sdks.modo_feed.features.data.entity.PaymentMethodInfoTextEntity
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.PaymentMethodInfo
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.PaymentMethodInfoText

/**
 * The trailing image is read from trailingImageUrl and stored as trailingImageURL, and the text
 * lists keep their order and size.
 */
fun PaymentMethodInfoEntity.toDomain(): PaymentMethodInfo = PaymentMethodInfo(
    headerTitle = this.headerTitle,
    imageURL = this.imageURL,
    boldTexts = this.boldTexts.map { it.toDomain() },
    regularTexts = this.regularTexts.map { it.toDomain() },
    trailingImageURL = this.trailingImageUrl
)

fun PaymentMethodInfoTextEntity.toDomain(): PaymentMethodInfoText = PaymentMethodInfoText(
    text = this.text,
    textColor = this.textColor
)
