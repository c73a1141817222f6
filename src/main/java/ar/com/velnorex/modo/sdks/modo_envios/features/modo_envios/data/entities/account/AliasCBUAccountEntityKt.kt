@file:JvmName("AliasCBUAccountEntityKt")

package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.account

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.bank.toDomain
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.currency.toDomain
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.account.AliasCBUAccount
import app.strings.StringDecoder

/**
 * A null alias is replaced by a string from StringDecoder, and cbu, cuit and lastDigits pass
 * through unchanged.
 */
internal fun AliasCBUAccountEntity.toDomain() = AliasCBUAccount(
    cbu = this.cbu,
    alias = this.alias ?: StringDecoder.decode("GTbT"),
    cuit = this.cuit,
    lastDigits = this.lastDigits,
    type = this.type.toDomain(),
    currency = this.currency.toDomain(),
    bank = this.bank.toDomain()
)
