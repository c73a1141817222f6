/*
 * Public singleton action whose invoke does nothing. Declaring it as a data object gives it a
 * toString that prints its name.
 */
package ar.com.velnorex.modo.sdks.design_system.carouselcallbacks

data object EmptyAction : () -> Unit {
    override fun invoke() {
        // Intentionally empty
    }
}
