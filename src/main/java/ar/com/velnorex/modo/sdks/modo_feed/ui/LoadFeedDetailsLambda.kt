/*
 * Produces a suspend lambda with a CoroutineScope receiver that asks the view model to load detail
 * data for params; nothing loads until a scope runs it.
 */
package ar.com.velnorex.modo.sdks.modo_feed.ui

import kotlinx.coroutines.CoroutineScope

import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.viewmodels.FeedDetailsViewModel

fun LoadFeedDetailsLambda(
    viewModel: FeedDetailsViewModel,
    params: Map<String, Any?>,
): suspend CoroutineScope.() -> Unit = {
    viewModel.getFeedDetailsData(params)
}
