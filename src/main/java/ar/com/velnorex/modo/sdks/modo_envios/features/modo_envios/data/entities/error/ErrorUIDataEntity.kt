package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.error

import ar.com.velnorex.modo.sdks.design_system.components.tooltip.TooltipVariants
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.error.ErrorUIComponent
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.error.ErrorUIData

import com.google.gson.annotations.SerializedName

import app.strings.StringDecoder

/**
 * Error UI data model received from network requests
 * @property component Component to manage user feedback
 * @property variant Variant of UI component
 * @property title UI title
 * @property description UI description
 * @property imageName Image name
 * @property imageUrl Image URL
 * @property actions Actions data model
 */
internal data class ErrorUIDataEntity(
    @SerializedName("component")
    val component: String,
    @SerializedName("variant")
    val variant: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("image_name")
    val imageName: String?,
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("actions")
    val actions: ErrorUIActionsEntity?
) {

    // Map the raw variant name to a tooltip variant, null when unknown
    private fun getVariant(variant: String?): TooltipVariants? = when (variant) {
        // Branches are tried top to bottom with case-sensitive equality, and the first two labels
        // are decoded on each call. The decoded text must match the server value exactly.
        StringDecoder.decode("GTas") -> TooltipVariants.ErrorLight
        StringDecoder.decode("GTad") -> TooltipVariants.ErrorDark
        "warningDark" -> TooltipVariants.WarningDark
        "warningLight" -> TooltipVariants.WarningLight
        else -> null
    }

    // Convert `ErrorUIDataEntity` data model from data layer to domain layer
    fun toDomain() = ErrorUIData(
        component = ErrorUIComponent.from(rawValue = component),
        variant = getVariant(variant),
        title = title,
        description = description,
        imageName = imageName,
        imageUrl = imageUrl,
        actions = actions?.toDomain()
    )

    /**
     * Overrides the generated toString with decoded labels for all seven fields.
     */
    override fun toString(): String {
        // Nullable fields print as "null", and actions embeds the nested entity's output. One log
        // line can carry the whole error tree.
        return StringDecoder.decode("GTav") + component +
                StringDecoder.decode("GTar") + variant +
                StringDecoder.decode("GTaS") + title +
                StringDecoder.decode("GTao") + description +
                StringDecoder.decode("GTa5") + imageName +
                StringDecoder.decode("GTab") + imageUrl +
                StringDecoder.decode("GTa8") + actions +
                ")"
    }
}
