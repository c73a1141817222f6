/*
 * Lists six arrow spots, three along the top, three along the bottom.
 */
package ar.com.velnorex.modo.sdks.design_system.components.tooltip

enum class TooltipArrowPosition {
    TopLeft, TopCenter, TopRight, BottomLeft, BottomCenter, BottomRight
}
