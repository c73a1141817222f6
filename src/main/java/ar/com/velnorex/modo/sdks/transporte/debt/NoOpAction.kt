/*
 * Shared function object that does nothing, for places that require an action.
 */
package ar.com.velnorex.modo.sdks.transporte.debt

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
