/*
 * Four navigation button kinds: back, close, options and custom.
 */
package ar.com.velnorex.modo.sdks.design_system.components.navigationbutton

enum class NavigationButtonVariant {
    BACK, CLOSE, OPTIONS, CUSTOM
}
