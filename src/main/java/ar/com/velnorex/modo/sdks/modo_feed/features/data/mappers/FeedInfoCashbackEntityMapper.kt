/*
 * Maps the cashback detail entities into domain models. The cashback block combines converted
 * method info, an optional promo detail and merchant info, and a promo detail in turn converts its
 * bank with the bank mapper here. Text, percentage, date and amount fields are copied unchanged.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.data.mappers

import ar.com.velnorex.modo.sdks.modo_feed.features.data.entity.BankEntity
import ar.com.velnorex.modo.sdks.modo_feed.features.data.entity.FeedInfoCashbackEntity
import ar.com.velnorex.modo.sdks.modo_feed.features.data.entity.FeedInfoCashbackItemEntity
import ar.com.velnorex.modo.sdks.modo_feed.features.data.entity.MethodAmountEntity
import ar.com.velnorex.modo.sdks.modo_feed.features.data.entity.PromoDetailEntity
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.Bank
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.FeedInfoCashback
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.FeedInfoCashbackItem
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.MethodAmount
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.PromoDetail

internal fun BankEntity.toDomain() = Bank(
    text = text,
    imageURL = imageURL
)

/**
 * A missing promo detail stays null, while method and merchant info are mapped without null
 * checks.
 */
internal fun FeedInfoCashbackEntity.toDomain() = FeedInfoCashback(
    methodInfo = methodInfo.toDomain(),
    promoDetail = promoDetail?.toDomain(),
    merchantInfo = merchantInfo.toDomain()
)

/**
 * An absent amount stays null in the domain item; the icon is converted without a null check.
 */
internal fun FeedInfoCashbackItemEntity.toDomain() = FeedInfoCashbackItem(
    header = header,
    icon = icon.toDomain(),
    title = title,
    amount = amount?.toDomain(),
    dateTime = dateTime
)

/**
 * The amount arrives already split into amountSign, integerPart, cent and moneySign, and this
 * mapper keeps those parts as they are, with no arithmetic or formatting.
 */
internal fun MethodAmountEntity.toDomain() = MethodAmount(
    amountSign = amountSign,
    cent = cent,
    integerPart = integerPart,
    moneySign = moneySign,
    amountSignColor = amountSignColor
)

internal fun PromoDetailEntity.toDomain() = PromoDetail(
    header = header,
    imageURL = imageURL,
    title = title,
    percentage = percentage,
    date = date,
    bank = bank.toDomain()
)
