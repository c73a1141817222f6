/*
 * Builds the click handler for a feed row's reaction, passing the row's transfer id and its
 * current reacted state to the view model.
 */
package ar.com.velnorex.modo.sdks.modo_feed.ui

import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.FeedDetailsScreen
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.FeedRow
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.viewmodels.FeedDetailsViewModel
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.views.feeddetails.onReactionClick

import app.strings.StringDecoder

/**
 * The screen must be a FeedRow or the cast throws. A missing transferId falls back to a decoded
 * constant string, and a null reaction counts as not reacted, so false is passed.
 */
fun ReactionClickLambda(
    screen: FeedDetailsScreen,
    viewModel: FeedDetailsViewModel,
): () -> Unit = {
    val reactId = (screen as FeedRow).transferId
    viewModel.onReactionClick(reactId ?: StringDecoder.decode("GDDZ"), screen.feedItem.reaction?.reacted == true)
}
