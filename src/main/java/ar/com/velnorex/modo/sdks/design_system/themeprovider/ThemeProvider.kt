/*
 * Declares what a theme holder exposes: ThemeSetup color, shadow, stroke and radius groups, the
 * ThemeBaseStyles singletons, and a setup call.
 */
package ar.com.velnorex.modo.sdks.design_system.themeprovider

interface ThemeProvider {
    val colors: ThemeSetup.Colors
    val spacing: ThemeBaseStyles.Spacing
    val iconDimension: ThemeBaseStyles.IconDimension
    val typography: ThemeBaseStyles.Typography
    val shadows: ThemeSetup.Shadows
    val strokes: ThemeSetup.Strokes
    val radius: ThemeSetup.Radius

    @Throws(IllegalAccessException::class)
    fun setup(themeSetup: ThemeSetup)
}
