/*
 * Loads the recent payments and publishes each stage of that load as a UiState in LiveData.
 * Calling getLastPayments sets Loading, feeds every emitted item to a LastPaymentsCollector bound
 * to this view model, and on failure turns the exception into an Error state.
 */
package com.cynorix.main.presentation.activityfeed.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.strings.StringDecoder
import com.cynorix.main.data.model.activityfeed.ActivityItem
import com.cynorix.main.data.model.response.NetworkException
import com.cynorix.main.domain.repository.WalletRepository
import com.cynorix.main.presentation.helper.ErrorHelper
import com.cynorix.main.presentation.model.UiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

internal class ActivityFeedViewModel(
    private val walletRepository: WalletRepository
) : ViewModel() {

    /**
     * Starts as Init, so observers see an idle state before the first load is requested.
     */
    private val _lastPaymentsUiState = MutableLiveData<UiState<List<ActivityItem>>>(UiState.Init())
    var lastPaymentsUiState: LiveData<UiState<List<ActivityItem>>> = _lastPaymentsUiState

    fun getLastPayments() {
        // viewModelScope cancels this collection when the view model is cleared, so a request
        // still running is dropped.
        viewModelScope.launch {
            // Only the repository flow runs on IO; the operators below it run on the scope's main
            // dispatcher, which lets them set value directly.
            walletRepository.getLastPayments()
                .flowOn(Dispatchers.IO)
                .onStart { _lastPaymentsUiState.value = UiState.Loading(true) }
                .onCompletion { _lastPaymentsUiState.value = UiState.Init() }
                .catch {
                    // The Init set in onCompletion runs before this catch, so on failure the last
                    // state observers see is Error, not Init.
                    if (it is NetworkException) {
                        _lastPaymentsUiState.value = UiState.Error(ErrorHelper.buildErrorModelFromException(it))
                    } else {
                        _lastPaymentsUiState.value = UiState.Error(ErrorHelper.buildGeneralErrorModel(true))
                    }
                    // The log prefix is decoded at run time, and the throwable is passed so the
                    // stack trace is kept.
                    Log.e(this.javaClass.simpleName, "${StringDecoder.decode("GsRZ")}${it.message}", it)
                }
                .collect(LastPaymentsCollector(this@ActivityFeedViewModel))
        }
    }
}
