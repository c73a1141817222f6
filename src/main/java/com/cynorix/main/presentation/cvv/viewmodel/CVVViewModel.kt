/*
 * Holds CVV screen state: two LiveData results filled by coroutine calls to WalletRepository, plus
 * mutable fields that the fragment's handlers read and write. Each request launches in
 * viewModelScope, so it is cancelled when the view model is cleared.
 */
package com.cynorix.main.presentation.cvv.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cynorix.main.data.model.intentions.IntentionsRequest
import com.cynorix.main.data.model.intentions.IntentionsResponse
import com.cynorix.main.data.model.payments.EncryptionKeyResponse
import com.cynorix.main.data.model.response.ResponseResult
import com.cynorix.main.domain.repository.WalletRepository
import kotlinx.coroutines.launch

class CVVViewModel(
    private val walletRepository: WalletRepository
) : ViewModel() {

    val rsaResult: MutableLiveData<ResponseResult<EncryptionKeyResponse>> = MutableLiveData()
    private val _paymentIntentionsResponseResult = MutableLiveData<ResponseResult<IntentionsResponse>>()
    val paymentIntentionsResponseResult get() = _paymentIntentionsResponseResult
    /**
     * Callers set this flag. RsaResultHandler navigates or re-enables the button only when it is
     * true.
     */
    var rsaCalledAgain: Boolean = false
    /**
     * Only a successful key response replaces this value, so it keeps the last good key across
     * failed requests.
     */
    var encryptionKeyResponse: EncryptionKeyResponse? = null

    fun getRSA() {
        viewModelScope.launch {
            // postValue delivers on the main thread, and if two posts land before dispatch,
            // observers see only the later one.
            rsaResult.postValue(walletRepository.getEncryptionKey())
        }
    }

    fun postIntentions(intentionsRequest: IntentionsRequest) {
        viewModelScope.launch {
            _paymentIntentionsResponseResult.postValue(walletRepository.createPaymentsIntentions(intentionsRequest))
        }
    }

}
