/*
 * Copies a code entity's header title and text into the domain Code model unchanged.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.data.mappers

import ar.com.velnorex.modo.sdks.modo_feed.features.data.entity.CodeEntity
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.Code

internal fun CodeEntity.toDomain() = Code(
    headerTitle = headerTitle,
    text = text
)
