/*
 * Maps a GIF entity to the domain Gif, carrying over only its url.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.data.mappers

import ar.com.velnorex.modo.sdks.modo_feed.features.data.entity.GifEntity
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.Gif

fun GifEntity.toDomain() = Gif(
    url = url
)
