/*
 * Forwards each integer passed to it, unchanged, to the wrapped callback.
 */
package ar.com.velnorex.modo.sdks.core.webview

internal class IntCallbackAdapter(
    private val callback: (Int) -> Unit
) : (Int) -> Unit {
    override fun invoke(progress: Int) {
        callback(progress)
    }
}
