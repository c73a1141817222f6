/*
 * Callback that does nothing, usable wherever a () -> Unit is required.
 */
package ar.com.velnorex.modo.sdks.modo_envios.events

object NoOpCallback : () -> Unit {
  override fun invoke() {}
}
