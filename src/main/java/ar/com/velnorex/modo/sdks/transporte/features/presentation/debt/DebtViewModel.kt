/*
 * Shows a debt taken from saved state and starts paying it. initialize must run first, because it
 * fills the lateinit debt and publishes Success, or calls ShowGenericError if the key is absent.
 * validateFundsAndStartPayment then either launches InsufficientFundsEmitter or saves the mapped
 * payment model and emits a navigation event.
 */
package ar.com.velnorex.modo.sdks.transporte.features.presentation.debt

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.transporte.commons.UiState
import ar.com.velnorex.modo.sdks.transporte.debt.InsufficientFundsEmitter
import ar.com.velnorex.modo.sdks.transporte.debt.ShowGenericError
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.DebtModel
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.mappers.payment.PaymentMapper
import ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.debt_recovery.SaveDebtPaymentModelUseCase
import ar.com.velnorex.modo.sdks.transporte.navigation.ScreenParams
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class DebtViewModel(
  private val savedStateHandle: SavedStateHandle,
  private val saveDebtPaymentModelUseCase: SaveDebtPaymentModelUseCase,
) : ViewModel() {
  private val _uiState = MutableStateFlow<UiState<DebtModel>>(UiState.Loading())
  val uiState: StateFlow<UiState<DebtModel>>
    get() = _uiState

  /**
   * This flow has no replay and no buffer, so an event emitted while nothing collects is dropped.
   */
  private val _eventFlow = MutableSharedFlow<DebtEvent>()
  val eventFlow: SharedFlow<DebtEvent> = _eventFlow.asSharedFlow()

  private lateinit var debt: DebtModel

  fun initialize() {
    savedStateHandle.get<DebtModel>(StringDecoder.decode("GMm3"))?.let { debt ->
      this.debt = debt
      _uiState.value = UiState.Success(debt)
    } ?: run {
      ShowGenericError(this)
    }
  }

  fun validateFundsAndStartPayment() {
    // A null or unparsable balance skips the check and the payment goes ahead, and an unparsable
    // total counts as 0.0. For example, a balance of "100" and a total of "150" give 100 < 150, so
    // the funds are insufficient.
    val accountBalance = debt.bankData.balance?.toDoubleOrNull()
    val debtAmount = debt.debtsData.totalDebt.toDoubleOrNull() ?: 0.0
    if (accountBalance != null && accountBalance < debtAmount) {
      viewModelScope.launch(block = InsufficientFundsEmitter(this))
    } else {
      startDebtPayment()
    }
  }

  private fun startDebtPayment() {
    viewModelScope.launch {
      // The save completes before the event is emitted, because both run in order inside one
      // coroutine.
      saveDebtPaymentModelUseCase(PaymentMapper.toDebtPaymentModel(debt))
      _eventFlow.emit(DebtEvent.NavigateToPaymentConfirmation(ScreenParams.PaymentConfirmationScreen))
    }
  }
}
