/*
 * Keeps a queue of scratch-and-win prizes and reports the claim of a prize through LiveData UI
 * state. The screen fills the queue with setScratchAndWinPlayResponse and drops the head with
 * resetScratch after each scratch. callScratchRewardClaimed sends the claim to the wallet
 * repository and moves the claim state through Loading, then Success or Error, and back to Init.
 * The cashback state starts at Init and is only reset to Init in this class.
 */
package com.cynorix.main.presentation.payment.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.cynorix.main.R
import com.cynorix.main.data.model.scratchandwin.ScratchAndWinCashbackResponse
import com.cynorix.main.domain.repository.WalletRepository
import com.cynorix.main.presentation.model.ErrorResources
import com.cynorix.main.presentation.model.ResponseErrorModel
import com.cynorix.main.presentation.model.UiState
import com.cynorix.main.presentation.model.scratchandwin.PrizeElementArg
import com.cynorix.main.presentation.model.scratchandwin.ScratchAndWinNavArg

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * payment flow viewModel
 */
class PaymentScratchRewardViewModel(private val walletRepository: WalletRepository) :
    ViewModel() {

    /**
     * lateinit, so setScratchAndWinPlayResponse must run before resetScratch reads it, or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    lateinit var prizes: List<PrizeElementArg>

    private val _scratchReWardClaimedResponseUiState = MutableLiveData<UiState<Unit>>(UiState.Init())
    var scratchReWardClaimedResponseUiState: LiveData<UiState<Unit>> =
        _scratchReWardClaimedResponseUiState

    private val _scratchCashbackResponseUiState = MutableLiveData<UiState<ScratchAndWinCashbackResponse>>(UiState.Init())
    var scratchCashbackResponseUiState: LiveData<UiState<ScratchAndWinCashbackResponse>> =
        _scratchCashbackResponseUiState

    fun setScratchAndWinPlayResponse(scratchAndWinPlayResponse: ScratchAndWinNavArg) {
        prizes = scratchAndWinPlayResponse.prizes
    }

    /**
     * Every failed claim gets this same model; nothing from the thrown exception is shown.
     */
    private fun getGenericResponseErrorModel() = ResponseErrorModel(
        titleResourceId = R.string.invalid_load_game,
        subTitleResourceId = R.string.working_around_to_fix_problem,
        buttonTextResourceId = R.string.ir_al_inicio,
        errorResource = ErrorResources.ERROR_DEFAULT.value,
        showCloseIcon = true
    )

    /**
     * Removes the first prize: [a, b, c] becomes [b, c], and a list of one or zero prizes becomes
     * empty. subList returns a view backed by the previous list rather than a new copy.
     */
    fun resetScratch() {
        if (prizes.size > 1) {
            prizes = prizes.subList(1, prizes.size)
        } else {
            prizes = listOf()
        }
    }

    fun initCashackUiState() {
        _scratchCashbackResponseUiState.value = UiState.Init()
    }

    fun callScratchRewardClaimed(prizeId: String) {
        // flowOn moves only the repository's upstream work to IO, so the operators below run on
        // viewModelScope's main dispatcher. That makes setting the value directly legal.
        // onCompletion sits upstream of catch, so a failure gives Loading, Init, Error, Init, and
        // a success gives Loading, Success, Init. catch only handles upstream exceptions, not ones
        // thrown inside collect.
        viewModelScope.launch {
            walletRepository.postScratchAndWinRewardClaimed(prizeId)
                .flowOn(context = Dispatchers.IO)
                .onStart {
                    _scratchReWardClaimedResponseUiState.value = UiState.Loading()
                }
                .onCompletion {
                    _scratchReWardClaimedResponseUiState.value = UiState.Init()
                }
                .catch {
                    _scratchReWardClaimedResponseUiState.value =
                        UiState.Error(getGenericResponseErrorModel())
                    initRewardClaimed()
                }
                .collect {
                    _scratchReWardClaimedResponseUiState.value = UiState.Success(Unit)
                }
        }
    }

    fun initRewardClaimed() {
        _scratchReWardClaimedResponseUiState.value = UiState.Init()
    }

}
