/*
 * Copies a TextDataEntity's title, date and time, in that order, into a domain TextData.
 */
@file:JvmName("TextDataEntityKt")

package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.transferhistory

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.transferhistory.TextData

fun TextDataEntity.toDomain() = TextData(
    title,
    date,
    time
)
