/*
 * Maps an action read by Gson, with label and type keys, to the domain UIComponentAction.
 */
package ar.com.velnorex.modo.sdks.vatauth.features.vatauth.data.entities.uicomponents

import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.domain.models.uicomponents.UIComponentAction
import com.google.gson.annotations.SerializedName

data class UIComponentActionEntity(
    @SerializedName("label") val label: String,
    @SerializedName("type") val type: String
) {
    /**
     * Copies both strings as they are; the type value is neither checked nor mapped here.
     */
    fun toDomain(): UIComponentAction = UIComponentAction(
        label = label,
        type = type
    )
}
