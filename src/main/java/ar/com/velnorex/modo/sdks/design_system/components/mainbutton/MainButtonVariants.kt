/*
 * Three main button colour variants: light, dark and success.
 */
package ar.com.velnorex.modo.sdks.design_system.components.mainbutton

enum class MainButtonVariants {
    LIGHT, DARK, SUCCESS
}
