/*
 * Holds the state of one feed item's details screen and hands each user action to a job launched
 * in viewModelScope, passing this view model and the call's arguments. The state flows are public
 * mutable fields, so code holding the view model, such as those jobs, can set them. The screen
 * observes them through the read-only getters. Jobs are cancelled with the scope when the view
 * model is cleared.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.presentation.viewmodels

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import ar.com.velnorex.modo.sdks.core.commons.logger.Logger
import ar.com.velnorex.modo.sdks.modo_feed.commons.UiState
import ar.com.velnorex.modo.sdks.modo_feed.features.data.model.ReactionRequest
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.FeedDetails
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.usecases.feeddetails.DownloadFileUseCase
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.usecases.feeddetails.FeedDetailsUseCase
import ar.com.velnorex.modo.sdks.modo_feed.feedpagejobs.FeedDetailsLoader
import ar.com.velnorex.modo.sdks.modo_feed.feedpagejobs.ReactionSender
import ar.com.velnorex.modo.sdks.modo_feed.feedpagejobs.ReceiptShareTask

import app.strings.StringDecoder

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class FeedDetailsViewModel(
    val useCase: FeedDetailsUseCase,
    val downloadFileUseCase: DownloadFileUseCase,
    val logger: Logger
) : ViewModel() {

    /**
     * Starts as Loading, so the screen shows a loading state until some holder of the view model
     * sets a result; nothing in this class changes it.
     */
    val feedDetailsStateFlow =
        MutableStateFlow<UiState<FeedDetails>>(UiState.Loading())
    /**
     * Starts false; within this class only setInvoiceLoaded writes it, and only back to false.
     */
    val feedInvoiceLoadingStateFlow = MutableStateFlow(false)

    fun feedDetailsState(): StateFlow<UiState<FeedDetails>> = feedDetailsStateFlow
    fun feedInvoiceLoadingState(): StateFlow<Boolean> = feedInvoiceLoadingStateFlow

    /**
     * Each call launches a new job with no guard, so repeated calls can run concurrently and race
     * to set the details state.
     */
    fun getFeedDetailsData(params: Map<String, String>) {
        viewModelScope.launch(block = FeedDetailsLoader(this, params))
    }

    fun reactionFeedActivity(reactionRequest: ReactionRequest) {
        viewModelScope.launch(block = ReactionSender(this, reactionRequest))
    }

    fun shareInvoice(
        context: Context,
        voucherUrl: String,
        gifUrl: String?
    ) {
        // The arguments are passed in a different order from this method's parameters: gifUrl
        // comes before context.
        viewModelScope.launch(block = ReceiptShareTask(this, gifUrl, context, voucherUrl))
    }

    fun setInvoiceLoaded() {
        // Setting false while already false emits nothing, because StateFlow drops updates that
        // equal the current value.
        feedInvoiceLoadingStateFlow.value = false
    }

    companion object {
        private val TAG = StringDecoder.decode("GEWY")
    }
}
