/*
 * Converts the home features entity to its domain model and maps each section's items and error
 * separately; the JvmName annotation sets the Java class name for these top-level functions.
 */
@file:JvmName("HomeFeaturesEntityKt")

package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.homeui

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.contact.toDomain
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.Items
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.homeui.HomeFeatures

/**
 * A null items list or error stays null and is not replaced by an empty value.
 */
fun HomeFeaturesEntity.toDomain() = HomeFeatures(
    frequentContacts = Items(
        frequentContacts.items?.map { it.toDomain() },
        frequentContacts.serviceError?.toDomain()
    ),
    mainActions = Items(
        mainActions.items?.map { it.toDomain() },
        mainActions.serviceError?.toDomain()
    )
)
