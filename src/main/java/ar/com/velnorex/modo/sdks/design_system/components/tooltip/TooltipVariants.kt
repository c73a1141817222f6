/*
 * Lists tooltip variants in light and dark, default ones also without icon.
 */
package ar.com.velnorex.modo.sdks.design_system.components.tooltip

enum class TooltipVariants {
    DefaultLight, DefaultDark, DefaultLightWithoutIcon, DefaultDarkWithoutIcon, ErrorLight, ErrorDark, WarningLight, WarningDark
}
