/*
 * Four icon button styles: solid, floating, alpha and dash.
 */
package ar.com.velnorex.modo.sdks.design_system.components.iconbutton

enum class IconButtonVariant {
    SOLID, FLOATING, ALPHA, DASH
}
