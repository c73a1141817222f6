/*
 * MainImage draws either a remote image from a URL or a drawable resource, centred in a Box, and
 * rejects calls that give both or neither. SVG URLs go to a loader function started in a
 * LaunchedEffect, which receives the status and bitmap state holders that the following when
 * reads. Other URLs go to Coil's AsyncImage, whose callbacks set that same status. While the
 * status is LOADING a progress indicator is drawn, and on ERROR the caller's placeholder is shown.
 * Drawable resources are drawn through painterResource unless caching is on and the local loader
 * has produced a bitmap.
 */
package ar.com.velnorex.modo.sdks.design_system.components.mainimage

import ar.com.velnorex.modo.sdks.design_system.mainimagecontent.MainImageRemoteSvgLoaderAlt
import ar.com.velnorex.modo.sdks.design_system.mainimagecontent.MainImageRemoteSvgLoader
import ar.com.velnorex.modo.sdks.design_system.mainimagecontent.MainImageLocalSvgLoader
import android.graphics.Bitmap
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import ar.com.velnorex.modo.sdks.design_system.commons.extensions.isSvgUrl
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import app.strings.StringDecoder
import coil.compose.AsyncImage
import org.koin.androidx.compose.get

/**
 * width, height and alpha reach only the drawable-resource loader, and backgroundColor is used
 * only as the progress indicator colour.
 */
@Composable
fun MainImage(
    modifier: Modifier = Modifier,
    scale: ContentScale? = null,
    url: String? = null,
    @DrawableRes placeholderRes: Int? = null,
    contentDescription: String? = null,
    placeholder: @Composable () -> Unit = {},
    themeProvider: ThemeProvider = get(),
    tint: Color? = null,
    backgroundColor: Color? = null,
    width: Int? = null,
    height: Int? = null,
    alpha: Int? = null,
    cacheEnabled: Boolean = false,
) {
    // The context is read here, during composition, because the loaders run inside LaunchedEffect
    // coroutines, where composition locals cannot be read.
    val context = LocalContext.current
    // A null tint gives a null filter, so the image keeps its own colours.
    val colorFilter = tint?.let { ColorFilter.tint(it) }
    val contentScale = scale ?: ContentScale.Fit

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // Exactly one of url and placeholderRes must be given
        require((url == null) != (placeholderRes == null)) { StringDecoder.decode("GGiE") }

        if (url != null) {
            // Both holders are keyed on url and cacheEnabled, so changing either one resets the
            // status to LOADING and clears the bitmap instead of showing the previous image.
            val imageStatus = remember(url, cacheEnabled) { mutableStateOf(ImageStatus.LOADING) }
            val imageResult = remember(url, cacheEnabled) { mutableStateOf<Bitmap?>(null) }

            when {
                // For remote images in SVG format...
                url.isSvgUrl() -> {
                    // 1) Download them manually with caching...
                    if (cacheEnabled) {
                        // The effect restarts when url or cacheEnabled changes, and the coroutine
                        // started for the old keys is cancelled.
                        LaunchedEffect(url, cacheEnabled) {
                            MainImageRemoteSvgLoader(
                                context,
                                url,
                                cacheEnabled,
                                themeProvider,
                                imageStatus,
                                imageResult
                            )
                        }
                        // 2) or without caching
                    } else {
                        LaunchedEffect(url, cacheEnabled) {
                            MainImageRemoteSvgLoaderAlt(
                                context,
                                url,
                                cacheEnabled,
                                themeProvider,
                                imageStatus,
                                imageResult
                            )
                        }
                    }

                    // A SUCCESS status with no bitmap falls back to the placeholder, and any
                    // status other than the three handled here draws nothing.
                    when (imageStatus.value) {
                        ImageStatus.LOADING -> MainImageProgressIndicator(backgroundColor, themeProvider)
                        ImageStatus.SUCCESS -> imageResult.value?.let {
                            MainImageAsBitmap(
                                bitmap = it,
                                contentDescription = contentDescription,
                                scale = contentScale,
                                filter = colorFilter
                            )
                        } ?: run {
                            placeholder()
                        }
                        ImageStatus.ERROR -> placeholder()
                        else -> Unit
                    }
                }
                // For other remote images use AsyncImage
                else -> {
                    // AsyncImage is composed even while loading, because only its callbacks move
                    // the status away from LOADING; the indicator or placeholder is then drawn
                    // over it in the same Box.
                    AsyncImage(
                        model = url,
                        contentDescription = contentDescription,
                        modifier = Modifier
                            .fillMaxSize()
                            .testTag(StringDecoder.decode("GGiZ")),
                        onSuccess = { imageStatus.value = ImageStatus.SUCCESS },
                        onError = { imageStatus.value = ImageStatus.ERROR },
                        contentScale = contentScale,
                        colorFilter = colorFilter
                    )

                    // There is no SUCCESS branch because AsyncImage already draws the loaded image
                    // itself.
                    when (imageStatus.value) {
                        ImageStatus.LOADING -> MainImageProgressIndicator(backgroundColor, themeProvider)
                        ImageStatus.ERROR -> placeholder()
                        else -> Unit
                    }
                }
            }
        }

        // Because of the check above, this block runs only when url is null.
        placeholderRes?.let {
            // This holder is keyed on the resource and the cache flag, so a new resource starts
            // again from null and uses the painter path until a bitmap arrives.
            val imageBitmap = remember(placeholderRes, cacheEnabled) { mutableStateOf<ImageBitmap?>(null) }

            // The loader runs whether or not caching is enabled, and it receives the flag itself.
            // When the flag is false, its bitmap is never read by the when below.
            LaunchedEffect(placeholderRes, cacheEnabled) {
                MainImageLocalSvgLoader(
                    cacheEnabled,
                    context,
                    placeholderRes,
                    themeProvider,
                    width,
                    height,
                    alpha,
                    imageBitmap
                )
            }

            when {
                // The cached bitmap is used only when caching is on and the loader has already
                // filled the holder. Until then the painter branch draws the resource straight
                // away, so resources never show a loading indicator.
                cacheEnabled && imageBitmap.value != null ->
                    Image(
                        bitmap = imageBitmap.value!!,
                        contentDescription = contentDescription,
                        modifier = Modifier
                            .fillMaxSize()
                            .testTag(StringDecoder.decode("GGim")),
                        contentScale = contentScale,
                        colorFilter = colorFilter
                    )
                else ->
                    Image(
                        painter = painterResource(id = placeholderRes),
                        contentDescription = contentDescription,
                        modifier = Modifier
                            .fillMaxSize()
                            .testTag(StringDecoder.decode("GGij")),
                        contentScale = contentScale,
                        colorFilter = colorFilter
                    )
            }
        }
    }
}

/**
 * The Android Bitmap is converted with asImageBitmap on every recomposition and is drawn to fill
 * the parent, using the given scale and filter.
 */
@Composable
fun MainImageAsBitmap(
    bitmap: Bitmap,
    contentDescription: String?,
    scale: ContentScale,
    filter: ColorFilter?
) {
    Image(
        bitmap.asImageBitmap(), contentDescription,
        modifier = Modifier
            .fillMaxSize()
            .testTag(StringDecoder.decode("GGiz")),
        contentScale = scale,
        colorFilter = filter
    )
}

/**
 * When no colour is passed, the theme's default colour is used, which comes from the injected
 * ThemeProvider unless one is supplied.
 */
@Composable
fun MainImageProgressIndicator(
    color: Color? = null,
    themeProvider: ThemeProvider = get()
) {
    CircularProgressIndicator(
        modifier = Modifier.testTag(StringDecoder.decode("GGiR")),
        color = color ?: themeProvider.colors.default
    )
}
