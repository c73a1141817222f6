/*
 * Carries the error content a feed shows: an icon name, a message, a button label and the action
 * behind that button.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.features.data.entity

import com.google.gson.annotations.SerializedName

data class FeedErrorEntity(
    @SerializedName("icon_name")
    val iconName: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("button_text")
    val buttonText: String,
    @SerializedName("action")
    val action: ActionEntity
)
