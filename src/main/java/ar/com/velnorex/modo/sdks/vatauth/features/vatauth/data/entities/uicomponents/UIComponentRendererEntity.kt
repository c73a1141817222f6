/*
 * Wraps a UIComponentEntity under the ui key. ServiceErrorEntity uses this wrapper as the type of
 * its error_details field.
 */
package ar.com.velnorex.modo.sdks.vatauth.features.vatauth.data.entities.uicomponents

import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.domain.models.uicomponents.UIComponentRenderer
import com.google.gson.annotations.SerializedName

data class UIComponentRendererEntity(
    @SerializedName("ui") val ui: UIComponentEntity
) {
    fun toDomain(): UIComponentRenderer = UIComponentRenderer(
        ui = ui.toDomain()
    )
}
