/*
 * Maps a SuccessAccountEntity to the domain SuccessAccount, and JvmName sets the Java-visible
 * class that holds the top-level function.
 */
@file:JvmName("SuccessAccountEntityKt")

package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.account

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.bank.toDomain
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.currency.toDomain
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.account.SuccessAccount

internal fun SuccessAccountEntity.toDomain(): SuccessAccount = SuccessAccount(
    id = id,
    lastDigits = lastDigits,
    type = type.toDomain(),
    currency = currency.toDomain(),
    bank = bank.toDomain(),
    cbu = cbu
)
