/*
 * A shared callback that ignores every call, for slots requiring a handler.
 */
package ar.com.velnorex.modo.sdks.transporte.k0

internal object NoOpCallback : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
