/*
 * Three states of a light square button: enabled, active and disabled.
 */
package ar.com.velnorex.modo.sdks.design_system.components.lightsquarebutton

enum class ButtonStatus {
    ENABLED, ACTIVE, DISABLED
}
