/*
 * Maps a double method entity into the domain model, converting both account entities through the
 * account mapper below and passing the header title and texts straight through.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.data.mappers

import ar.com.velnorex.modo.sdks.modo_feed.features.data.entity.DoubleMethodAccountEntity
import ar.com.velnorex.modo.sdks.modo_feed.features.data.entity.DoubleMethodEntity
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.DoubleMethod
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.DoubleMethodAccount

/**
 * The first and second accounts stay in their slots.
 */
internal fun DoubleMethodEntity.toDomain() = DoubleMethod(
    headerTitle = headerTitle,
    firstAccount = firstAccount.toDomain(),
    secondAccount = secondAccount.toDomain(),
    texts = texts
)

internal fun DoubleMethodAccountEntity.toDomain() = DoubleMethodAccount(
    imageURL = imageURL,
    text = text
)
