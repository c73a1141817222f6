@file:JvmName("PhoneAccountEntityKt")

package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.account

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.bank.toDomain
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.currency.toDomain
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.account.PhoneAccount

internal fun PhoneAccountEntity.toDomain() = PhoneAccount(
    id = id,
    lastDigits = lastDigits,
    type = type.toDomain(),
    currency = currency.toDomain(),
    bank = bank.toDomain()
)
