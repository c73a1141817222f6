/*
 * Avatar whose image URL and initials are both optional and null by default, while the floating
 * icon name is required.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model

data class UserAvatar(
    val imageUrl: String? = null,
    val initials: String? = null,
    val floatingIconName: String,
)
