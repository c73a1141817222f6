/*
 * Loads BNPL discovery data and turns it into loan payment methods in the session's shared payment
 * method list. invoke collects the discovery flow. Each emitted list is matched against the QR's
 * supported LOAN methods, and one Loan is appended per match. On any failure, every LOAN entry is
 * removed from the list instead.
 */
package com.cynorix.main.domain.usecase

import androidx.annotation.VisibleForTesting
import com.cynorix.main.data.model.carousel.PaymentMethod
import com.cynorix.main.data.model.loan.BNPLDiscoveryItemResponse
import com.cynorix.main.data.model.loan.Loan
import com.cynorix.main.data.model.qr.QrPaymentMethod
import com.cynorix.main.main.MODOPagosSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

internal class ProcessBNPLDiscoveryUseCase(
    private val getBNPLDiscoveryUseCase: GetBNPLDiscoveryUseCase
) {

    suspend operator fun invoke() {
        try {
            // flowOn moves only the upstream to IO, so collect, and with it the list change, runs
            // in the caller's context. catch handles upstream errors, and the outer try covers
            // exceptions thrown inside collect.
            getBNPLDiscoveryUseCase().flowOn(Dispatchers.IO)
                .catch { removeLoanPaymentMethods() }
                .collect { processLoanPaymentMethods(it) }
        } catch (_: Exception) {
            // Loans cannot be offered without discovery data
            removeLoanPaymentMethods()
        }
    }

    /**
     * The id and security-code rule come from the QR method, and the bank and terms details come
     * from the matching discovery item.
     */
    private fun createLoanPaymentMethod(
        loanPaymentMethod: QrPaymentMethod,
        loanResponse: BNPLDiscoveryItemResponse
    ): Loan {
        return Loan(
            id = loanPaymentMethod.id,
            qrPaymentMethodType = loanPaymentMethod.relatedPaymentMethodId,
            accountLastDigits = loanResponse.accountLastDigits,
            bankLogo = loanResponse.bankLogo,
            bankColor = loanResponse.bankColor,
            bankName = loanResponse.bankName,
            tycUrl = loanResponse.tycUrl,
            bankTycUrl = loanResponse.bankTycUrl,
            loanDetailsUrl = loanResponse.loanDetailsUrl,
        ).apply {
            // enabled is set to true so that SortPaymentMethodUseCase places the loan among usable
            // methods unless its funds are flagged insufficient.
            type = PaymentMethod.LOAN
            this.requireSecurityCode = loanPaymentMethod.requireSecurityCode
            this.enabled = true
        }
    }

    @VisibleForTesting
    internal fun removeLoanPaymentMethods() {
        // This removes every LOAN entry, including loans added by an earlier run.
        MODOPagosSource.session.lsPaymentMethods
            .removeAll { it.type == PaymentMethod.LOAN }
    }

    /**
     * A null supportedPaymentMethods adds nothing, and for duplicate discovery ids the first item
     * is used. Example: QR loan ids A and B with discovery ids B and C add only B.
     */
    @VisibleForTesting
    internal fun processLoanPaymentMethods(lsLoanPaymentMethodResponse: List<BNPLDiscoveryItemResponse>) {
        // Only loan methods the QR supports and discovery returned are added
        MODOPagosSource.session.qrResponse.supportedPaymentMethods
            ?.filter { it.type == PaymentMethod.LOAN }
            ?.forEach { loanPaymentMethod ->
                lsLoanPaymentMethodResponse.firstOrNull { it.id == loanPaymentMethod.id }
                    ?.let { loanResponse ->
                        MODOPagosSource.session.lsPaymentMethods
                            .add(createLoanPaymentMethod(loanPaymentMethod, loanResponse))
                    }
            }
    }
}
