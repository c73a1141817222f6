/*
 * Five avatar sizes, from extra-extra small to medium.
 */
package ar.com.velnorex.modo.sdks.design_system.components.avatar

enum class AvatarSize {
    XXSMALL, XSMALL, SMALL, REGULAR, MEDIUM
}
