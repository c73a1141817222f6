/*
 * Koin factory lambda that builds a PaymentViewModel from six use cases taken from the given
 * scope. They cover reading the debt payment model, creating a debt recovery and reading its
 * status, fetching a voucher, refreshing remote transport certificates and updating the last used
 * account.
 */
package ar.com.velnorex.modo.sdks.transporte.di

import androidx.lifecycle.ViewModel
import ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.accounts.UpdateLastUsedAccountUseCase
import ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.debt_recovery.CreateDebtRecoveryUseCase
import ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.debt_recovery.GetDebtPaymentModelUseCase
import ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.debt_recovery.GetDebtRecoveryStatusUseCase
import ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.transport_certs.UpdateRemoteTransportCertsByAccountUseCase
import ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.voucher.GetVoucherUseCase
import ar.com.velnorex.modo.sdks.transporte.features.presentation.payment.PaymentViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class PaymentViewModelFactory : (Scope, ParametersHolder) -> ViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): ViewModel {
        // Dependencies are resolved by type in argument order, and any missing definition makes
        // Koin throw before the view model exists. Params is never read, so callers cannot pass
        // values this way.
        return PaymentViewModel(
            getDebtPaymentModelUseCase = scope.get<GetDebtPaymentModelUseCase>(),
            createDebtRecoveryUseCase = scope.get<CreateDebtRecoveryUseCase>(),
            getDebtRecoveryStatusUseCase = scope.get<GetDebtRecoveryStatusUseCase>(),
            getVoucherUseCase = scope.get<GetVoucherUseCase>(),
            updateRemoteTransportCertsByAccountUseCase = scope.get<UpdateRemoteTransportCertsByAccountUseCase>(),
            updateLastUsedAccountUseCase = scope.get<UpdateLastUsedAccountUseCase>()
        )
    }
}
