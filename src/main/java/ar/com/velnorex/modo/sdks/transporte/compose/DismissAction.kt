/*
 * Same wrapping shape: invoking the object calls the stored action.
 */
package ar.com.velnorex.modo.sdks.transporte.compose

internal class DismissAction(private val action: () -> Unit) : () -> Unit {
  override fun invoke() { action() }
}
