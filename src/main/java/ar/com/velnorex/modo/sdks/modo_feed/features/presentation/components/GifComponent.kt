package ar.com.velnorex.modo.sdks.modo_feed.features.presentation.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ar.com.velnorex.modo.sdks.design_system.components.giphy.GiphyGif
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.Gif

/**
 * Renders a GIF media item.
 *
 * @param gif The GIF data model containing the media URL and other properties.
 */
@Composable
fun GifComponent(
    gif: Gif,
) {
    // Clipping the Box rounds the GIF's corners at 18dp whatever GiphyGif draws.
    Box(
        modifier = Modifier
            .clip(shape = RoundedCornerShape(18.dp)),
        contentAlignment = Alignment.Center
    ) {
        // Infinite card dimensions are passed on and the Box adds no size of its own, so the final
        // size depends on the parent's constraints.
        GiphyGif(
            url = gif.url,
            height = Dp.Infinity,
            width = Dp.Infinity,
        )
    }
}
