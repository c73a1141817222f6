package ar.com.velnorex.modo.sdks.modo_seccion.features.data.mappers

import ar.com.velnorex.modo.sdks.design_system.components.feedrow.FeedRowAvatarDataClass
import ar.com.velnorex.modo.sdks.design_system.components.feedrow.FeedRowDoubleAvatarDataClass
import ar.com.velnorex.modo.sdks.design_system.components.feedrow.FeedRowUserAvatarDataClass
import ar.com.velnorex.modo.sdks.modo_seccion.features.data.entity.FeedRowAvatarEntity
import ar.com.velnorex.modo.sdks.modo_seccion.features.data.entity.FeedRowDoubleAvatarEntity
import ar.com.velnorex.modo.sdks.modo_seccion.features.data.entity.FeedRowUserAvatarEntity

/**
 * Passes the colors, icon name, image URL and initials through unchanged.
 */
internal fun FeedRowAvatarEntity.toDomain(): FeedRowAvatarDataClass {
    return FeedRowAvatarDataClass(
        backgroundColor = backgroundColor,
        foregroundColor = foregroundColor,
        iconName = iconName,
        imageUrl = imageUrl,
        initials = initials,
        tintColor = tintColor
    )
}

/**
 * Keeps each image URL paired with its matching fallback, first with first and second with second.
 */
internal fun FeedRowDoubleAvatarEntity.toDomain(): FeedRowDoubleAvatarDataClass {
    return FeedRowDoubleAvatarDataClass(
        firstImageUrl = firstImageUrl,
        secondImageUrl = secondImageUrl,
        firstImageFallback = firstImageFallback,
        secondImageFallback = secondImageFallback,
        iconsFallbackBackgroundColor = iconsFallbackBackgroundColor,
        iconsFallbackTintColor = iconsFallbackTintColor
    )
}

/**
 * Carries over only the image URL, the initials and the floating icon name.
 */
internal fun FeedRowUserAvatarEntity.toDomain(): FeedRowUserAvatarDataClass {
    return FeedRowUserAvatarDataClass(
        imageUrl = imageUrl,
        initials = initials,
        floatingIconName = floatingIconName
    )
}
