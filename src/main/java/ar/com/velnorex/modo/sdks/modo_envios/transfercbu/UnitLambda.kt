/*
 * Reusable no-argument callback singleton whose invoke does nothing.
 */
package ar.com.velnorex.modo.sdks.modo_envios.transfercbu

private object UnitLambda : () -> Unit {
    override fun invoke() { /* noop */ }
}
