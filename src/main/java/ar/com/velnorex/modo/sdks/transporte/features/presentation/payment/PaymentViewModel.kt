/*
 * Drives the debt payment screen. It loads the payment model into a state flow, runs the payment
 * and reports the outcome as one-shot events, and fetches the voucher for sharing. makePayment
 * stores the recovery id that getVoucher needs, so getVoucher does nothing until a payment has at
 * least created a recovery. launchUseCaseWithThrowable routes each failure to an error lambda, and
 * handleThrowable maps it into UI state or an error event.
 */
package ar.com.velnorex.modo.sdks.transporte.features.presentation.payment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ar.com.velnorex.modo.sdks.transporte.commons.UiState
import ar.com.velnorex.modo.sdks.transporte.extensions.launchUseCaseWithThrowable
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.model.debt_recovery.DebtRecoveryResponse
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.DebtPaymentModel
import ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.accounts.UpdateLastUsedAccountUseCase
import ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.debt_recovery.CreateDebtRecoveryUseCase
import ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.debt_recovery.GetDebtPaymentModelUseCase
import ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.debt_recovery.GetDebtRecoveryStatusUseCase
import ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.transport_certs.UpdateRemoteTransportCertsByAccountUseCase
import ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.voucher.GetVoucherUseCase
import ar.com.velnorex.modo.sdks.transporte.features.presentation.error.ErrorState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class PaymentViewModel(
    private val getDebtPaymentModelUseCase: GetDebtPaymentModelUseCase,
    private val createDebtRecoveryUseCase: CreateDebtRecoveryUseCase,
    private val getDebtRecoveryStatusUseCase: GetDebtRecoveryStatusUseCase,
    private val voucherUseCase: GetVoucherUseCase,
    private val updateRemoteTransportCertsByAccountUseCase: UpdateRemoteTransportCertsByAccountUseCase,
    private val updateLastUsedAccountUseCase: UpdateLastUsedAccountUseCase,
) : ViewModel() {

    /**
     * Set by makePayment as soon as a recovery is created, even if the status check then fails.
     */
    private var recoveryId: String? = null
    /**
     * Starts in Loading, so the screen shows a loader until getData succeeds or fails.
     */
    private val _uiState: MutableStateFlow<UiState<DebtPaymentModel>> =
        MutableStateFlow(UiState.Loading())
    val uiState: StateFlow<UiState<DebtPaymentModel>>
        get() = _uiState

    /**
     * With no replay and no extra buffer, an event emitted while nothing collects is dropped, not
     * kept for a later collector.
     */
    private val _eventFlow = MutableSharedFlow<PaymentEvent>()
    val eventFlow: SharedFlow<PaymentEvent> = _eventFlow.asSharedFlow()
    fun getData() {
        launchUseCaseWithThrowable(
            { throwable ->
                _uiState.value = handleThrowable(throwable)
            },
            {
                // Reset to Loading first, so a repeat call shows the loader again.
                _uiState.value = UiState.Loading()
                // On a failed result, getOrThrow sends the error to the first lambda, which stores
                // the mapped state.
                _uiState.value = UiState.Success(getDebtPaymentModelUseCase().getOrThrow())
            },
        )
    }

    fun getVoucher() {
        launchUseCaseWithThrowable(
            {
                // A voucher failure becomes a share error event and leaves uiState untouched.
                _eventFlow.emit(PaymentEvent.ShareVoucherError(handleThrowable(it).toErrorState()))
            },
            {
                // Without a recovery id from makePayment, the call returns quietly and emits
                // nothing.
                val recoveryId = recoveryId ?: return@launchUseCaseWithThrowable
                _eventFlow.emit(PaymentEvent.ShareVoucher(voucherUseCase(recoveryId).getOrThrow()))
            },
        )
    }

    fun makePayment() {
        launchUseCaseWithThrowable({ throwable ->
            _eventFlow.emit(
                when (val error = handleThrowable(throwable)) {
                    is TemporalError -> {
                        PaymentEvent.ShowPaymentPending(error.toErrorState())
                    }

                    is AppError -> {
                        val state = error.toErrorState()
                        if (state.mustLogout) {
                            PaymentEvent.UnpaidPaymentError(state)
                        } else {
                            PaymentEvent.ShowPaymentError(state)
                        }
                    }

                    else -> {
                        PaymentEvent.ShowPaymentError(error.toErrorState())
                    }
                },
            )
        }, {
            val debtRecovery = createDebtRecoveryUseCase().getOrThrow()
            recoveryId = debtRecovery.id
            // The status is read once, right after the recovery is created, with no repeated
            // checks.
            val debtRecoveryStatus = getDebtRecoveryStatusUseCase(debtRecovery.id).getOrThrow()
            // Maps the remote recovery status to the event shown on the confirmation screen
            when (debtRecoveryStatus.status) {
                DebtRecoveryResponse.DebtRecoveryStatusResponse.SUCCESS -> {
                    _eventFlow.emit(PaymentEvent.ShowPaymentSuccess)
                }

                DebtRecoveryResponse.DebtRecoveryStatusResponse.FAILED -> {
                    // FAILED and PENDING carry a default ErrorState, not one built from a
                    // throwable.
                    _eventFlow.emit(PaymentEvent.ShowPaymentError(ErrorState()))
                }

                DebtRecoveryResponse.DebtRecoveryStatusResponse.PENDING -> {
                    _eventFlow.emit(PaymentEvent.ShowPaymentPending(ErrorState()))
                }
            }
        },
        )
    }

    fun retry() {
        viewModelScope.launch {
            // Retry goes through the same event flow, so the collector is what pops the back
            // stack.
            _eventFlow.emit(PaymentEvent.RetryPayment)
        }
    }
}
