/*
 * Gives the slide-in start offset: always -1000 pixels, whatever the full width.
 */
package ar.com.velnorex.modo.sdks.modo_feed.inject

object InitialOffsetLambda : Function1<Int, Int> {
    override fun invoke(fullWidth: Int): Int {
        return -1000
    }
}
