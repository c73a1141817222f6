/*
 * Shared singleton callback whose invoke does nothing, usable wherever a () -> Unit is required.
 */
package ar.com.velnorex.modo.sdks.design_system.buttoncallbacks

internal data object NoOpCallback : () -> Unit {
    override fun invoke() {
        // Intentionally empty
    }
}
