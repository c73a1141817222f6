@file:JvmName("SelectorAccountEntityKt")

package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.account

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.ItemsEntity
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.bank.toDomain
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.currency.toDomain
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.Items
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.account.AdditionalText
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.account.Balance
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.account.SelectorAccount
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.account.SelectorAccountLimits
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.account.TooltipError

internal fun ItemsEntity<SelectorAccountEntity>?.toDomain(): Items<SelectorAccount>? {
    // A missing wrapper maps to null rather than to an empty Items.
    if (this == null) return null
    // A null items list stays null instead of becoming empty, and serviceError is converted only
    // when it is present.
    return Items(
        items?.map { entity -> entity.toDomain() },
        serviceError?.toDomain()
    )
}

internal fun AdditionalTextEntity.toDomain(): AdditionalText = AdditionalText(
    type = type,
    text = text
)

internal fun BalanceEntity.toDomain(): Balance = Balance(
    number = number,
    formatted = formatted
)

internal fun SelectorAccountEntity.toDomain() = SelectorAccount(
    id = id,
    cbuHash = cbuHash,
    lastDigits = lastDigits,
    type = type.toDomain(),
    currency = currency.toDomain(),
    bank = bank.toDomain(),
    balance = balance?.toDomain(),
    limits = limits?.toDomain(),
    isFavorite = isFavorite,
    isAbleToSend = isAbleToSend,
    additionalText = additionalText?.toDomain(),
    tooltip = tooltip?.toDomain()
)

/**
 * Copies the three limit values without any check on their range or order.
 */
internal fun SelectorAccountLimitsEntity.toDomain(): SelectorAccountLimits = SelectorAccountLimits(
    transferLimitMin = transferLimitMin,
    transferLimitMax = transferLimitMax,
    baseTransferLimitMax = baseTransferLimitMax
)

internal fun TooltipErrorEntity.toDomain(): TooltipError = TooltipError(
    type = type,
    text = text
)
