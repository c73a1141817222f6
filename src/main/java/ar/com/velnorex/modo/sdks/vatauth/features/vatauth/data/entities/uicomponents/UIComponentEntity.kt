/*
 * Describes a UI component read by Gson and converts it to the domain UIComponent. Only imageUrl
 * is declared nullable, and each action in actions is converted to its domain form.
 */
package ar.com.velnorex.modo.sdks.vatauth.features.vatauth.data.entities.uicomponents

import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.domain.models.uicomponents.UIComponent
import com.google.gson.annotations.SerializedName

data class UIComponentEntity(
    @SerializedName("component") val component: String,
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("actions") val actions: List<UIComponentActionEntity>
) {
    fun toDomain(): UIComponent = UIComponent(
        component = component,
        title = title,
        description = description,
        imageUrl = imageUrl,
        actions = actions.map { it.toDomain() }
    )
}
