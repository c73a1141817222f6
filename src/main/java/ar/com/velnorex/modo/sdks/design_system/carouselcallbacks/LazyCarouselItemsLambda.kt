/*
 * Adds one lazy list entry per carousel content to a LazyListScope; both the count and each entry
 * come from the Ref's array, so replacing that array changes what later passes add.
 */
package ar.com.velnorex.modo.sdks.design_system.carouselcallbacks

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Ref

class LazyCarouselItemsLambda(
    // Shared reference; the current array is read each time it is needed.
    private val itemContents: Ref.ObjectRef<Array<@Composable () -> Unit>>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) = scope.items(count = itemContents.element.size) { index ->
        Box(modifier = Modifier.width(IntrinsicSize.Min), contentAlignment = Alignment.Center) {
            itemContents.element[index]()
        }
    }
}
