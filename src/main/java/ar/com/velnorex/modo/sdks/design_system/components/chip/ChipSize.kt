/*
 * Two chip sizes: small and large.
 */
package ar.com.velnorex.modo.sdks.design_system.components.chip

enum class ChipSize {
    SMALL, LARGE
}
