/*
 * Four main button types: primary, primary grey, secondary and tertiary.
 */
package ar.com.velnorex.modo.sdks.design_system.components.mainbutton

enum class ButtonType {
    PRIMARY, PRIMARY_GREY, SECONDARY, TERTIARY
}
