/*
 * Zero-argument callback that always calls onShow with true.
 */
package ar.com.velnorex.modo.sdks.modo_envios.amount

internal class SetFlagTrueLambda(private val onShow: (Boolean) -> Unit) : () -> Unit {
    override fun invoke() = onShow(true)
}
