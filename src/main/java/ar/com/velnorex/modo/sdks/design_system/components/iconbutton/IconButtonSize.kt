package ar.com.velnorex.modo.sdks.design_system.components.iconbutton

enum class IconButtonSize {
    SMALL, LARGE
}
