/*
 * A composable lambda with no fields that draws FeedEmptyListComponent, so every instance renders
 * the same content.
 */
package ar.com.velnorex.modo.sdks.modo_feed.composables

import androidx.compose.runtime.Composable

import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.components.FeedEmptyListComponent

internal class FeedEmptyListContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        FeedEmptyListComponent()
    }
}
