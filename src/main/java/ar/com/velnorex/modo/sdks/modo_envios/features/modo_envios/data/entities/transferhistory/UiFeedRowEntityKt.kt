@file:JvmName("UiFeedRowEntityKt")

package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.transferhistory

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.transferhistory.UiFeedRow

/**
 * This delegates to the nested mappers and changes no values itself.
 */
fun UiFeedRowEntity.toDomain() = UiFeedRow(
    textData.toDomain(),
    amount.toDomain()
)
