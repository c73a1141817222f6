package ar.com.velnorex.modo.sdks.modo_feed.features.data.mappers

import ar.com.velnorex.modo.sdks.modo_feed.features.data.entity.FixedBottomButtonEntity
import ar.com.velnorex.modo.sdks.modo_feed.features.data.entity.FixedBottomEntity
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.FixedBottom
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.FixedBottomButton

/**
 * A null primary button list stays null rather than becoming empty, while the secondary list is
 * mapped without a null check.
 */
internal fun FixedBottomEntity.toDomain() = FixedBottom(
    primaryButtons = primaryButtons?.map { it.toDomain() },
    secondaryButtons = secondaryButtons.map { it.toDomain() }
)

internal fun FixedBottomButtonEntity.toDomain() = FixedBottomButton(
    iconName = iconName,
    color = color,
    action = action.toDomain(),
    text = text
)
