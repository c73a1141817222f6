@file:JvmName("ValidatedAliasCBUEntityKt")

package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.validatedaliascbu

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.account.toDomain
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.validatedaliascbu.ValidatedAliasCBU

fun ValidatedAliasCBUEntity.toDomain(): ValidatedAliasCBU {
    return ValidatedAliasCBU(
        name = this.name,
        initials = this.initials,
        imageUrl = this.imageUrl,
        account = this.account.toDomain()
    )
}
