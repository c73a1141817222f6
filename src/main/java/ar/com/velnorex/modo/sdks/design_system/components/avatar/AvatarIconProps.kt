/*
 * Icon resource and description used for the avatar's fallback icon.
 */
package ar.com.velnorex.modo.sdks.design_system.components.avatar

data class AvatarIconProps(
    val resId: Int,
    val contentDescription: String
)
