/*
 * Sealed set of avatar choices, so a `when` over it must handle both the two-image and
 * single-image cases.
 */
package ar.com.velnorex.modo.sdks.design_system.components.recipientdescription

sealed class RecipientDescriptionAvatarVariants {
    data class DoubleAvatar(
        val firstImageUrl: String,
        val secondImageUrl: String,
        val firstDefaultIcon: String? = null,
        val secondDefaultIcon: String? = null,
    ) : RecipientDescriptionAvatarVariants()

    /**
     * Unlike DoubleAvatar, the fallback icon here is a required Int, not an optional String.
     */
    data class SimpleAvatar(
        val imageUrl: String,
        val initials: String? = null,
        val defaultIcon: Int,
    ) : RecipientDescriptionAvatarVariants()
}
