/*
 * Duration function that always returns 1000 whatever the input; for example, both 0 and 300 give
 * 1000.
 */
package ar.com.velnorex.modo.sdks.modo_envios.navcallbacks

object ThousandMillisDuration : (Number) -> Int {
    override fun invoke(it: Number): Int {
        it.toInt()
        return 1000
    }
}
