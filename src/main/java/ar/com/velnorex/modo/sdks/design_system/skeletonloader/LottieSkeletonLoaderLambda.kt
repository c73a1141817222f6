/*
 * Captures the skeleton loader settings as constructor values and draws LottieSkeletonLoader with
 * them when invoked as composable content.
 */
package ar.com.velnorex.modo.sdks.design_system.skeletonloader

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ar.com.velnorex.modo.sdks.design_system.components.skeleton_loader.LottieSkeletonLoader

/**
 * These values are fixed at construction, so changing playback or the row or column counts needs a
 * new instance.
 */
class LottieSkeletonLoaderLambda(
    private val modifier: Modifier,
    private val isPlaying: Boolean,
    private val rowCount: Int,
    private val columnCount: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        LottieSkeletonLoader(
            modifier = modifier,
            isPlaying = isPlaying,
            rowCount = rowCount,
            columnCount = columnCount
        )
    }
}
