/*
 * Shows a remote image as a composable function object: invoke builds a Coil ImageRequest for the
 * stored URL with crossfade on, then passes it to AsyncImage.
 */
package ar.com.velnorex.modo.sdks.design_system.carouselcallbacks

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.AsyncImage
import coil.request.ImageRequest

class AsyncImageLambda(
    private val imageUrl: String,
    private val contentDescription: String,
    private val modifier: Modifier
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // FillBounds stretches the image to the modifier's bounds without keeping aspect ratio, so
        // it may distort.
        val scale = ContentScale.FillBounds
        val request = ImageRequest.Builder(LocalContext.current)
            .data(imageUrl)
            .crossfade(true)
            .build()

        AsyncImage(
            model = request,
            contentDescription = contentDescription,
            modifier = modifier,
            contentScale = scale
        )
    }
}
