/*
 * Singleton function object whose invoke does nothing, usable as an empty callback.
 */
package ar.com.velnorex.modo.sdks.transporte.offlineqr

internal object EmptyActionD : () -> Unit {
    override fun invoke() {}
}
