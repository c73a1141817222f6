package ar.com.velnorex.modo.sdks.design_system.topappbar.internal

/**
 * The preview's action: does nothing.
 */
object SampleActionHandler : () -> Unit {
    override fun invoke() = Unit
}
