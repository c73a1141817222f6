/*
 * A shared no-argument callback whose invocation does nothing and returns Unit.
 */
package ar.com.velnorex.modo.sdks.design_system.navigationbutton

internal object EmptyCallback : Function0<Unit> {
    override fun invoke() { }
}
