/*
 * Shows an image fetched from a URL by handing a Coil async painter to a Compose Image, passing
 * through the description, scaling and modifier. The default ContentScale.None draws the image at
 * its own size, without scaling.
 */
package com.cynorix.main.presentation.ui.components

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.rememberAsyncImagePainter

@Composable
fun AsyncImage(
    url: String,
    contentDescription: String? = null,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.None,
) {

    // The painter is remembered across recompositions, so redrawing with the same url does not
    // start a fresh painter.
    Image(
        painter = rememberAsyncImagePainter(url),
        contentDescription = contentDescription,
        contentScale = contentScale,
        modifier = modifier
    )

}
