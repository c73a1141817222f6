package ar.com.velnorex.modo.sdks.design_system.components.mainbutton

enum class FontSizes {
    SMALL, OVERLINE_MEDIUM, REGULAR
}
