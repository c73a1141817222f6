@file:JvmName("BankContactAccountEntityKt")

package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.account

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.bank.toDomain
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.account.BankContactAccount

internal fun BankContactAccountEntity.toDomain() = BankContactAccount(
    bank = this.bank.toDomain(),
    cbu = this.cbu
)
