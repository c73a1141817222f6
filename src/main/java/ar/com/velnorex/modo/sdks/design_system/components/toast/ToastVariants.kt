/*
 * Lists toast variants: four tones, each in light and dark.
 */
package ar.com.velnorex.modo.sdks.design_system.components.toast

enum class ToastVariants {
    DefaultLight, DefaultDark, SuccessLight, SuccessDark, WarningLight, WarningDark, ErrorLight, ErrorDark
}
