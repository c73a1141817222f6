/*
 * Two simple box backgrounds: light and dark.
 */
package ar.com.velnorex.modo.sdks.design_system.components.simplebox

enum class SimpleBoxBackgroundType {
    LIGHT, DARK
}
