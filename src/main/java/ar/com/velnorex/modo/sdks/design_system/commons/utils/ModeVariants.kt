/*
 * Two display modes, light and dark, for design-system components.
 */
package ar.com.velnorex.modo.sdks.design_system.commons.utils

enum class ModeVariants {
    LIGHT, DARK
}
