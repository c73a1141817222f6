/*
 * Maps a main action entity and its nested UI entity to domain models, field for field.
 */
@file:JvmName("MainActionEntityKt")

package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.homeui

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.homeui.MainAction
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.homeui.MainActionUI

fun MainActionEntity.toDomain() = MainAction(
    name = name,
    ui = ui.toDomain()
)

/**
 * All strings, colors included, are copied unchanged, with no parsing or validation.
 */
fun MainActionUIEntity.toDomain() = MainActionUI(
    cta = cta,
    icon = icon,
    foregroundColor = foregroundColor,
    backgroundColor = backgroundColor
)
