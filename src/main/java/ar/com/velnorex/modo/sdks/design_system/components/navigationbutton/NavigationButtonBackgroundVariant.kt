/*
 * Two navigation button backgrounds: default or floating.
 */
package ar.com.velnorex.modo.sdks.design_system.components.navigationbutton

enum class NavigationButtonBackgroundVariant {
    DEFAULT, FLOATING
}
