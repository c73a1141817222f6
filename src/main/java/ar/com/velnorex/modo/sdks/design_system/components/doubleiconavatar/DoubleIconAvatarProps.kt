/*
 * Derives both icon sizes as 0.8 of the container size, once, at construction.
 */
package ar.com.velnorex.modo.sdks.design_system.components.doubleiconavatar

data class DoubleIconAvatarProps(
    val containerSize: Float,
) {
    private val fallbackIconsSizeRatio = 0.8

    private val iconSizeRatio = 0.8

    /**
     * Declared outside the constructor, so equals and copy ignore it, and copy recomputes it.
     */
    var iconSize: Double = containerSize * iconSizeRatio

    var fallbackIconSize: Double = containerSize * fallbackIconsSizeRatio
}
