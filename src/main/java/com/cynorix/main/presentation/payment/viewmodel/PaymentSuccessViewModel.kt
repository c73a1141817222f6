/*
 * Backs the payment success screen by exposing the voucher result and merchant data, deciding
 * whether to show the tip component, and recording first-time modal state and analytics. Merchant
 * data is loaded once at construction through the use case and merged into a StateFlow. Voucher
 * and first-time lookups run in viewModelScope and post their results to LiveData. Tip display
 * counts persist in shared preferences, and setEnableTipFeature both publishes the flag and logs
 * the success event.
 */
package com.cynorix.main.presentation.payment.viewmodel

import android.graphics.Bitmap

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.cynorix.main.data.SharedPreferencesManager
import com.cynorix.main.data.helper.AnalyticsHelper
import com.cynorix.main.data.model.response.ResponseResult
import com.cynorix.main.data.model.voucher.VoucherResponse
import com.cynorix.main.domain.repository.FtuModalRepository
import com.cynorix.main.domain.repository.WalletRepository
import com.cynorix.main.domain.usecase.InsertFtuModalDataBaseUseCase
import com.cynorix.main.domain.usecase.LoadMerchantDataInSuccessPaymentUseCase
import com.cynorix.main.main.MODOPagosSource
import com.cynorix.main.presentation.model.payment.MerchantDataModel

import app.strings.StringDecoder

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * payment flow viewModel
 */
internal class PaymentSuccessViewModel(
    private val walletRepository: WalletRepository,
    private val ftuModalRepository: FtuModalRepository,
    private  val sharedPreferencesManager: SharedPreferencesManager,
    private val loadMerchantDataUseCase: LoadMerchantDataInSuccessPaymentUseCase
) : ViewModel() {
    /**
     * Holds whatever ResponseResult the repository returns from getVoucher; no loading state is
     * posted before the call.
     */
    private val _voucherResponseResult = MutableLiveData<ResponseResult<VoucherResponse>>()
    val voucherResponseResult: LiveData<ResponseResult<VoucherResponse>> = _voucherResponseResult

    private val _bitmapVoucher = MutableLiveData<Bitmap>()
    val bitMapVoucher: LiveData<Bitmap> = _bitmapVoucher

    private val _enableTipFeature = MutableLiveData<Boolean>()
    val enableTipFeature: LiveData<Boolean>
        get() = _enableTipFeature

    private val _merchantDataModel = MutableStateFlow(MerchantDataModel())
    val merchantDataModel: StateFlow<MerchantDataModel> = _merchantDataModel

    var isSharingVoucher = false
    /**
     * Runs synchronously in the constructor, so merchantDataModel already holds the merchant data
     * before any collector subscribes.
     */
    init {
         loadMerchantData()
    }
    private fun loadMerchantData() {
        updateRecipient(loadMerchantDataUseCase.invoke())
    }
    /**
     * Name, icon and label are always replaced. imageUrl and contentDescription fall back to the
     * current value when the new one is null, so a null imageUrl keeps the default model's
     * imageUrl.
     */
    private fun updateRecipient(newRecipient: MerchantDataModel) {
        _merchantDataModel.update { merchantDataModel ->
            merchantDataModel.copy(
                recipientName = newRecipient.recipientName,
                defaultIcon = newRecipient.defaultIcon,
                label = newRecipient.label,
                imageUrl = newRecipient.imageUrl ?: merchantDataModel.imageUrl,
                contentDescription = newRecipient.contentDescription
                    ?: merchantDataModel.contentDescription
            )
        }
    }
    fun getVoucher(referenceId: String) {
        viewModelScope.launch {
            // postValue delivers on the main thread later; if two results are posted before
            // dispatch, observers see only the last one.
            _voucherResponseResult.postValue(walletRepository.getVoucher(referenceId))
        }
    }

    fun setEnableTipFeature(enabledTipFeature: Boolean){
        // Uses setValue, so this must be called on the main thread. The value is published before
        // the analytics event is logged.
        this._enableTipFeature.value=enabledTipFeature
        logSucceededEvent(enabledTipFeature)
    }
    fun insertFtuModalDataBase(userId: String, onCompletion: (Boolean) -> Unit) {
        viewModelScope.launch {
            // Builds a fresh use case on each call. Any Exception thrown out of invoking it
            // reports false; otherwise the use case decides when the callback runs and with what.
            try {

                val insertFtuModalDataBaseUseCase = InsertFtuModalDataBaseUseCase(ftuModalRepository)
                insertFtuModalDataBaseUseCase(userId) { result ->
                    onCompletion(result)
                }
            } catch (e: Exception) {
                onCompletion(false)
            }
        }
    }

    /**
     * Returns a new LiveData on each call, empty until the coroutine posts, so callers must
     * observe this exact instance.
     */
    fun isFirstTime(userId: String): LiveData<Boolean> {
        val result = MutableLiveData<Boolean>()
        viewModelScope.launch {
           result.postValue(ftuModalRepository.isFirstTime(userId))
        }
        return result
    }


    /**
     * This check has a side effect. With maxDisplayCount 3 and a stored count of 2, it returns
     * true and the count becomes 3; the next call sees 3 > 3 and returns false. A null max always
     * returns false without incrementing.
     */
    fun shouldDisplayTipUIComponent(maxDisplayCount: Int?, key: SharedPreferencesManager.Key): Boolean {
        val currentDisplayCount = sharedPreferencesManager.readLong(key, 0)
        val shouldDisplay = maxDisplayCount != null && maxDisplayCount > currentDisplayCount
        if (shouldDisplay) {
            incrementTipDisplayCount(key)
        }
        return shouldDisplay
    }

    /**
     * Also callable directly, which counts a display without checking any maximum.
     */
    fun incrementTipDisplayCount(key: SharedPreferencesManager.Key) {
        // Leer el contador actual de las preferencias compartidas
        val currentCount = sharedPreferencesManager.readLong(key, 0)
        // Incrementar el contador y guardarlo nuevamente
        sharedPreferencesManager.save(key, currentCount + 1)
    }

    fun logBottomSheetAnalytics(isTipsFlow: Boolean,paymentId: String) {
        AnalyticsHelper.logPaymentGiveTip(isTipsFlow,paymentId)
    }

    /**
     *  logs the payment success event, chosen by whether a payment is in progress
     * @param tipEnable {Boolean} - if the tip component is enabled
     * */
    private fun logSucceededEvent(tipEnable:Boolean){
        val eventName: String
        // tipsShowed is written only when a payment is in progress, so the other branch logs with
        // whatever tipsShowed value was left from earlier.
        if (MODOPagosSource.session.isPaying){
            AnalyticsHelper.eventProperty.tipsShowed = tipEnable
            eventName = StringDecoder.decode("GsxTd")
        }
        else{
            eventName = StringDecoder.decode("GsxTI")
        }
        AnalyticsHelper.logEventByName(eventName)
    }

}
