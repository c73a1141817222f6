/*
 * Maps a feed information entity into its domain model. The avatar and the optional tappable text
 * are converted with the mappers below, while the title, colors and text content are copied
 * unchanged.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.data.mappers

import ar.com.velnorex.modo.sdks.modo_feed.features.data.entity.FeedInformationAvatarEntity
import ar.com.velnorex.modo.sdks.modo_feed.features.data.entity.FeedInformationEntity
import ar.com.velnorex.modo.sdks.modo_feed.features.data.entity.TappableTextEntity
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.FeedInformation
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.FeedInformationAvatar
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.TappableText

internal fun FeedInformationEntity.toDomain() = FeedInformation(
    avatar = avatar.toDomain(),
    title = title,
    titleColor = titleColor,
    textContentColor = textContentColor,
    textContent = textContent,
    tappableText = tappableText?.toDomain()
)

internal fun FeedInformationAvatarEntity.toDomain() = FeedInformationAvatar(
    backgroundColor = backgroundColor,
    iconName = iconName,
    imageURL = imageURL,
    tintColor = tintColor
)

internal fun TappableTextEntity.toDomain() = TappableText(
    label = label,
    action = action.toDomain()
)
