/*
 * Lays out composable pages in a horizontally scrolling lazy row, with an optional trigger page
 * added last, and gives a preview of three plain pages. The page array reaches
 * LazyCarouselItemsLambda inside a Ref.ObjectRef, and that lambda becomes the row's content.
 */
package ar.com.velnorex.modo.sdks.design_system.components.carouselcomponents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ar.com.velnorex.modo.sdks.design_system.carouselcallbacks.LazyCarouselItemsLambda
import ar.com.velnorex.modo.sdks.design_system.commons.ThemeProviderPreviewParameter
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import kotlin.jvm.internal.Ref

/**
 * A horizontally scrolling row of pages: [horizontalPadding] before the first and after the last,
 * [itemSpacing] between pages, and the [trigger] (if any) as a last page.
 */
@Composable
fun Carrousel(
    items: Array<@Composable () -> Unit>,
    horizontalPadding: Dp,
    itemSpacing: Dp,
    trigger: (@Composable () -> Unit)? = null,
) {
    val pages = Ref.ObjectRef<Array<@Composable () -> Unit>>()
    // Array plus builds a new array, so the caller's items stay as they were. For example, three
    // items and a trigger give four pages, with the trigger last. The pages are rebuilt on every
    // recomposition.
    pages.element = if (trigger != null) items + trigger else items
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = horizontalPadding),
        horizontalArrangement = Arrangement.spacedBy(itemSpacing),
        verticalAlignment = Alignment.CenterVertically,
        content = LazyCarouselItemsLambda(pages),
    )
}

/**
 * Renders three identical boxes and passes no trigger, using the theme given as a preview
 * parameter.
 */
@Composable
fun CarrouselPreview(@PreviewParameter(ThemeProviderPreviewParameter::class) themeProvider: ThemeProvider) {
    // Each box is promotionItemWidth() dp wide less twice the medium spacing, the same spacing the
    // row uses as padding on each side.
    val page: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .width(promotionItemWidth().dp - themeProvider.spacing.medium * 2)
                .height(promotionItemHeight().dp)
                .background(themeProvider.colors.default)
        )
    }
    Carrousel(
        items = arrayOf(page, page, page),
        horizontalPadding = themeProvider.spacing.medium,
        itemSpacing = themeProvider.spacing.xxSmall,
    )
}
