/*
 * Gson-mapped home screen response that holds two separately wrapped lists: frequent contacts and
 * main actions.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.homeui

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.ItemsEntity
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.contact.FrequentContactEntity
import com.google.gson.annotations.SerializedName

/**
 * Each list comes in its own wrapper, which has its own items and service error.
 */
data class HomeFeaturesEntity(
    @SerializedName("frequent_contacts")
    val frequentContacts: ItemsEntity<FrequentContactEntity>,
    @SerializedName("main_actions")
    val mainActions: ItemsEntity<MainActionEntity>
)
