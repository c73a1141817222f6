/*
 * No-op callback object that AccountBalanceContent passes as the selector's click handler.
 */
package ar.com.velnorex.modo.sdks.transporte.offlineqr

internal object EmptyActionB : () -> Unit {
    override fun invoke() {}
}
