/*
 * Ignores its Int argument and returns a fixed -1000.
 */
package ar.com.velnorex.modo.sdks.modo_envios.navcallbacks

object NegativeDurationProvider: (Int) -> Int {
    override fun invoke(p1: Int): Int {
        return -1000
    }
}
