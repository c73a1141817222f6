/*
 * Plays a Lottie animation from a raw resource as a loading placeholder. The composition is loaded
 * from the resource and remembered, its progress is animated for the given number of iterations,
 * and that progress is fed to LottieAnimation inside a Box that carries the caller's modifier. A
 * preview stacks five loader rows.
 */
package ar.com.velnorex.modo.sdks.design_system.components.skeleton_loader

import androidx.annotation.RawRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ar.com.velnorex.modo.sdks.design_system.R
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun LottieSkeletonLoader(
    modifier: Modifier = Modifier,
    isPlaying: Boolean = false,
    @RawRes rawRes: Int,
    iterations: Int = Int.MAX_VALUE,
) {
    // Nothing is rendered unless the loader is playing.
    if (isPlaying) {
        // composition.value stays null until the resource is parsed, and that nullable value goes
        // to both the progress animation and LottieAnimation.
        val composition =
            rememberLottieComposition(
                LottieCompositionSpec.RawRes(rawRes),
            )

        // The default of Int.MAX_VALUE iterations is the value Lottie uses to repeat forever.
        val progress by animateLottieCompositionAsState(
            composition.value,
            iterations = iterations,
        )

        Box(modifier = modifier) {
            // Progress is passed as a lambda, so the animated state is read only when the lambda
            // is called.
            LottieAnimation(
                composition = composition.value,
                progress = { progress },
            )
        }
    }
}

@Preview
@Composable
fun SkeletonLoaderPreview() {
    Column(
        modifier = Modifier.height(200.dp).width(200.dp).padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Five identical rows share one 200dp by 200dp column.
        repeat(5) {
            LottieSkeletonLoader(
                modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                rawRes = R.raw.feed_row_loader,
            )
        }
    }
}
