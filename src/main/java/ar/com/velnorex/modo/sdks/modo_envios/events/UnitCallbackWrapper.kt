/*
 * Wraps a () -> Unit so each invoke simply runs the stored callback.
 */
package ar.com.velnorex.modo.sdks.modo_envios.events

class UnitCallbackWrapper(private val callback: () -> Unit) : () -> Unit {
  override fun invoke() { callback() }
}
