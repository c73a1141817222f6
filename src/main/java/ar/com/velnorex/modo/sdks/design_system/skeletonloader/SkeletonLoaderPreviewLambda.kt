/*
 * Wraps the skeleton loader preview as a composable function object, for passing where content
 * lambdas are expected.
 */
package ar.com.velnorex.modo.sdks.design_system.skeletonloader

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.skeleton_loader.SkeletonLoaderPreview

class SkeletonLoaderPreviewLambda : @Composable () -> Unit {
    @Composable
    override fun invoke() = SkeletonLoaderPreview()
}
