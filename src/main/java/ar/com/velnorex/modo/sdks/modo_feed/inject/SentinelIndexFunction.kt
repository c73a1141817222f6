package ar.com.velnorex.modo.sdks.modo_feed.inject

/**
 * Maps any index to the fixed value -1000.
 */
internal object SentinelIndexFunction : (Int) -> Int {
    /**
     * The argument is ignored, so every index, negatives included, yields -1000.
     */
    override fun invoke(index: Int): Int = -1000
}
