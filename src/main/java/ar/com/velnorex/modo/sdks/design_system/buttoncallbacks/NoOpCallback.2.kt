package ar.com.velnorex.modo.sdks.design_system.buttoncallbacks

/**
 * One shared instance for callbacks that must do nothing.
 */
object NoOpCallback : () -> Unit {
    override fun invoke() {
    }
}
