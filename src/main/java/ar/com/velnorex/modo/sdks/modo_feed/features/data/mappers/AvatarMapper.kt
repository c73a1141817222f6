/*
 * Converts the three avatar entity shapes from the feed data layer into the matching design system
 * feed row avatar data classes, with one extension for each entity type. Each function copies its
 * fields one to one, with no defaults or validation, so null or empty values in the entity reach
 * the UI model unchanged.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.data.mappers

import ar.com.velnorex.modo.sdks.design_system.components.feedrow.FeedRowAvatarDataClass
import ar.com.velnorex.modo.sdks.design_system.components.feedrow.FeedRowDoubleAvatarDataClass
import ar.com.velnorex.modo.sdks.design_system.components.feedrow.FeedRowUserAvatarDataClass
import ar.com.velnorex.modo.sdks.modo_feed.features.data.entity.FeedRowAvatarEntity
import ar.com.velnorex.modo.sdks.modo_feed.features.data.entity.FeedRowDoubleAvatarEntity
import ar.com.velnorex.modo.sdks.modo_feed.features.data.entity.FeedRowUserAvatarEntity

internal fun FeedRowAvatarEntity.toDomain() = FeedRowAvatarDataClass(
    backgroundColor = backgroundColor,
    foregroundColor = foregroundColor,
    iconName = iconName,
    imageUrl = imageUrl,
    initials = initials,
    tintColor = tintColor,
)

/**
 * Both fallback colors and both per-image fallbacks are carried over as they are; this mapper
 * never chooses between an image URL and its fallback.
 */
internal fun FeedRowDoubleAvatarEntity.toDomain() = FeedRowDoubleAvatarDataClass(
    firstImageUrl = firstImageUrl,
    iconsFallbackBackgroundColor = iconsFallbackBackgroundColor,
    iconsFallbackTintColor = iconsFallbackTintColor,
    firstImageFallback = firstImageFallback,
    secondImageFallback = secondImageFallback,
    secondImageUrl = secondImageUrl,
)

internal fun FeedRowUserAvatarEntity.toDomain() = FeedRowUserAvatarDataClass(
    imageUrl = imageUrl,
    initials = initials,
    floatingIconName = floatingIconName,
)
