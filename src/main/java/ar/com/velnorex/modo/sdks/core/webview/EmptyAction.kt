/*
 * A no-argument function that does nothing, shared through one companion instance.
 */
package ar.com.velnorex.modo.sdks.core.webview

internal class EmptyAction : () -> Unit {
    override fun invoke() = Unit

    companion object {
        val instance = EmptyAction()
    }
}
