/*
 * A shared singleton callback whose invocation does nothing and returns at once.
 */
package ar.com.velnorex.modo.sdks.transporte.compose

internal object EmptyAction : () -> Unit {
  override fun invoke() {
  }
}
