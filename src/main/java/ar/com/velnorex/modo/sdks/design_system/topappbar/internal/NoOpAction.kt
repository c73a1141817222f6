/*
 * Singleton callback whose invocation does nothing and returns Unit.
 */
package ar.com.velnorex.modo.sdks.design_system.topappbar.internal

object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
