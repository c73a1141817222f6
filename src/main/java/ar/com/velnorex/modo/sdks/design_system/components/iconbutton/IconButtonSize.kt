package ar.com.velnorex.modo.sdks.design_system.components.iconbutton

/**
 * Side of the button, in dp.
 */
enum class IconButtonSize(val size: Int) {
    SMALL(32),
    LARGE(48)
}
