/*
 * Lists what a top app bar draws behind it: light or image.
 */
package ar.com.velnorex.modo.sdks.design_system.components.topappbar

enum class TopAppBarBackgroundVariant {
    LIGHT, IMAGE
}
