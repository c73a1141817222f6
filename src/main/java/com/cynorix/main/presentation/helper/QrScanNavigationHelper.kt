/*
 * Turns a parsed QR, cancellation, deeplink or subscription response into the NavDirections the
 * caller should follow. Every public entry first asks ErrorHelper for an error model built from
 * the response's general data. A non-null model always leads to that entry's generic error
 * destination, with the payment attached. Only without a model does the response's status or
 * operation type, compared with decoded constants, choose the screen. A value that matches no
 * branch falls back to a generic error action with no model. Some branches also set the shared
 * session's process type to REFUND, so choosing a direction can change session state.
 */
package com.cynorix.main.presentation.helper

import androidx.navigation.NavDirections
import app.strings.StringDecoder
import com.cynorix.main.data.model.cancellation.QrCancellationResponse
import com.cynorix.main.data.model.payments.Payment
import com.cynorix.main.data.model.payments.PaymentStatusEnum
import com.cynorix.main.data.model.qr.QrResponse
import com.cynorix.main.launcher.model.LaunchParams
import com.cynorix.main.main.MODOPagosSource
import com.cynorix.main.presentation.ecommerce.view.EcommerceStartFragmentDirections
import com.cynorix.main.presentation.model.toQrResponseGeneralData
import com.cynorix.main.presentation.model.loyalty.toLoyaltyAcceptanceModel
import com.cynorix.main.presentation.prismav1.PaymentPrismaV1FragmentDirections
import com.cynorix.main.presentation.qrscan.view.QrScannerFragmentDirections
import com.cynorix.main.presentation.subscription.view.SubscriptionStartFragmentDirections

internal class QrScanNavigationHelper {
    companion object {

        /**
         * Fallback for any unmatched status or operation type: the QR scanner's generic error
         * action with a null error model. The refund and PrismaV1 payment entries use it too.
         */
        private fun emptyNavDirections(): NavDirections {
            return QrScannerFragmentDirections.actionFragmentQrScannerToFragmentGenericError(
                null
            )
        }

        private fun navigateQrOpen(payment: Payment, qrResponse: QrResponse): NavDirections {
            // Only the one decoded operation type leads to the numpad with the payment; any other
            // value gets the fallback.
            return if (qrResponse.operationType == StringDecoder.decode("GsOE")) {
                QrScannerFragmentDirections.actionFragmentQrScannerToFragmentNumpad(
                    payment
                )
            } else {
                emptyNavDirections()
            }
        }

        /**
         * Routing for closed QRs of the loyalty operation type. Example: showPrepayment true with
         * prepaymentType "subscription" opens the TycAcceptance screen, and true with any other
         * type opens membership acceptance. False or null goes to payment methods.
         */
        private fun handleLoyalty(payment: Payment, qrResponse: QrResponse): NavDirections {
            val loyaltyBenefits = qrResponse.loyaltyBenefits
            // Comparing with true covers both null benefits and a null flag, and each of those
            // drops to the else branch. Inside this branch, the smart cast makes loyaltyBenefits
            // non-null.
            return if (loyaltyBenefits?.showPrepayment == true) {
                if (loyaltyBenefits.prepaymentType == "subscription") {
                    QrScannerFragmentDirections.actionFragmentQrScannerToFragmentLoyaltyTycAcceptance(
                        payment,
                        loyaltyBenefits.toLoyaltyAcceptanceModel()
                    )
                } else {
                    QrScannerFragmentDirections.actionFragmentQrScannerToFragmentLoyaltyMembershipAcceptance(
                        payment,
                        loyaltyBenefits.toLoyaltyAcceptanceModel()
                    )
                }
            } else {
                // Benefits without prepayment still reach payment methods, with their acceptance
                // model attached as loyalty data.
                if (loyaltyBenefits != null) {
                    QrScannerFragmentDirections.actionFragmentQrScannerToFragmentMethods(payment)
                        .setLoyalty(loyaltyBenefits.toLoyaltyAcceptanceModel())
                } else {
                    QrScannerFragmentDirections.actionFragmentQrScannerToFragmentMethods(payment)
                }
            }
        }

        private fun handleAnnulmentOrRefund(payment: Payment, qrResponse: QrResponse): NavDirections {
            // Requires the original payment's status to equal the APPROVED constant's name and a
            // method already set on the payment. A null originalPayment or a null method gets the
            // fallback.
            return if (qrResponse.originalPayment?.status == PaymentStatusEnum.APPROVED.name
                && payment.method != null
            ) {
                // Set while the confirm direction is being chosen, before any navigation happens.
                // The process type changes only on this branch.
                MODOPagosSource.session.processType = LaunchParams.ProcessTypes.REFUND
                QrScannerFragmentDirections.actionFragmentQrScannerToFragmentConfirm(payment)
            } else {
                emptyNavDirections()
            }
        }

        private fun navigateQrClosed(payment: Payment, qrResponse: QrResponse): NavDirections {
            // Two operation types share the annulment/refund check, one goes to loyalty handling,
            // and any other value gets the fallback.
            return when (qrResponse.operationType) {
                StringDecoder.decode("GsOj"),
                StringDecoder.decode("GsOZ") -> {
                    handleAnnulmentOrRefund(payment, qrResponse)
                }

                StringDecoder.decode("GsOm") -> {
                    handleLoyalty(payment, qrResponse)
                }

                else -> {
                    emptyNavDirections()
                }
            }
        }

        private fun navigateByQrStatus(payment: Payment, qrResponse: QrResponse): NavDirections {
            // The first decision for a scanned QR: one status treats it as open, another as
            // closed, and any other status gets the fallback.
            return when (qrResponse.status) {
                StringDecoder.decode("GsOT") -> {
                    navigateQrOpen(payment, qrResponse)
                }

                StringDecoder.decode("GsOu") -> {
                    navigateQrClosed(payment, qrResponse)
                }

                else -> {
                    emptyNavDirections()
                }
            }
        }

        /**
         * Entry for a scanned payment QR. Example: with no error model, the open status and the
         * operation type that navigateQrOpen accepts, this yields the numpad direction. A non-null
         * model yields the error direction whatever the status is.
         */
        fun navigateAfterParseQRPayment(payment: Payment, qrResponse: QrResponse): NavDirections {
            val errorModel = ErrorHelper.buildResponseErrorModelFromQrScan(
                qrResponse.toQrResponseGeneralData(),
                payment = payment
            )
            return errorModel?.let {
                QrScannerFragmentDirections.actionFragmentQrScannerToFragmentGenericError(
                    it
                ).setPayment(payment)
            } ?: navigateByQrStatus(payment, qrResponse)
        }

        fun navigateAfterParseQRFromRefund(
            payment: Payment,
            qrResponse: QrCancellationResponse
        ): NavDirections {
            // Passes the refund flag to ErrorHelper; every other entry leaves that argument at its
            // default.
            val errorModel = ErrorHelper.buildResponseErrorModelFromQrScan(
                qrResponse.toQrResponseGeneralData(),
                payment = payment,
                isRefundProcess = true
            )
            return errorModel?.let {
                QrScannerFragmentDirections.actionFragmentQrScannerToFragmentGenericError(
                    it
                ).setPayment(payment)
            } ?: run {
                // Two operation types go straight to confirm. Unlike handleAnnulmentOrRefund, this
                // path neither checks the original payment's status nor sets the session's process
                // type.
                when (qrResponse.operationType) {
                    StringDecoder.decode("GsOd"),
                    StringDecoder.decode("GsOI") -> {
                        QrScannerFragmentDirections.actionFragmentQrScannerToFragmentConfirm(
                            payment
                        )
                    }

                    else -> {
                        emptyNavDirections()
                    }
                }
            }
        }

        /**
         * Every direction here starts from the ecommerce start fragment. Its fallback is therefore
         * that fragment's own error action with a null model, not emptyNavDirections.
         */
        fun navigateAfterParseQRDeepLink(payment: Payment, qrResponse: QrResponse): NavDirections {
            val errorModel = ErrorHelper.buildResponseErrorModelFromQrScan(
                qrResponse.toQrResponseGeneralData(),
                payment = payment
            )
            return (errorModel?.let {
                EcommerceStartFragmentDirections.actionFragmentEcommerceStartToFragmentGenericError(
                    it
                ).setPayment(payment)
            } ?: run {
                // Only one decoded status opens payment methods; every other status is treated as
                // an error.
                if (qrResponse.status == StringDecoder.decode("GsOz")) {
                    EcommerceStartFragmentDirections
                        .actionFragmentEcommerceStartToFragmentMethods(payment)
                } else {
                    EcommerceStartFragmentDirections.actionFragmentEcommerceStartToFragmentGenericError(
                        null
                    )
                }
            }) as NavDirections
        }

        /**
         * Same shape as the deeplink entry, but every direction starts from the subscription start
         * fragment.
         */
        fun navigateAfterParseQRSubscription(payment: Payment, qrResponse: QrResponse): NavDirections {
            val errorModel = ErrorHelper.buildResponseErrorModelFromQrScan(
                qrResponse.toQrResponseGeneralData(),
                payment = payment
            )
            return (errorModel?.let {
                SubscriptionStartFragmentDirections.actionFragmentSubscriptionStartToFragmentGenericError(
                    it
                ).setPayment(payment)
            } ?: run {
                if (qrResponse.status == StringDecoder.decode("GsOb")) {
                    SubscriptionStartFragmentDirections
                        .actionFragmentSubscriptionStartToFragmentMethods(payment)
                } else {
                    SubscriptionStartFragmentDirections.actionFragmentSubscriptionStartToFragmentGenericError(
                        null
                    )
                }
            }) as NavDirections
        }

        @JvmStatic
        fun navigateAfterPrismaV1PaymentScreen(
            payment: Payment,
            qrResponse: QrResponse
        ): NavDirections {
            val errorModel = ErrorHelper.buildResponseErrorModelFromQrScan(
                qrResponse.toQrResponseGeneralData(),
                payment = payment
            )
            return (
                    errorModel?.let {
                        QrScannerFragmentDirections.actionFragmentQrScannerToFragmentGenericError(it)
                            .setPayment(payment)
                    } ?: run {
                        when (qrResponse.operationType) {
                            StringDecoder.decode("GsO3"),
                            StringDecoder.decode("GsON") -> {
                                // Same approval and method check as handleAnnulmentOrRefund, but
                                // the confirm direction comes from the PrismaV1 fragment.
                                if (qrResponse.originalPayment?.status == PaymentStatusEnum.APPROVED.name
                                    && payment.method != null
                                ) {
                                    MODOPagosSource.session.processType =
                                        LaunchParams.ProcessTypes.REFUND
                                    PaymentPrismaV1FragmentDirections.actionFragmentPrismaV1ToFragmentConfirm(
                                        payment
                                    )
                                } else {
                                    emptyNavDirections()
                                }
                            }

                            StringDecoder.decode("GsOO") -> {
                                PaymentPrismaV1FragmentDirections.actionFragmentPrismaV1ToFragmentPaymentMethods(
                                    payment
                                )
                            }

                            else -> {
                                emptyNavDirections()
                            }
                        }
                    }
                    )
        }

        @JvmStatic
        fun navigateAfterPrismaV1CancellationScreen(
            payment: Payment,
            qrCancellationResponse: QrCancellationResponse
        ): NavDirections {
            val errorModel = ErrorHelper.buildResponseErrorModelFromQrScan(
                qrCancellationResponse.toQrResponseGeneralData(),
                payment = payment
            )
            return (errorModel?.let {
                PaymentPrismaV1FragmentDirections.actionFragmentPrismaV1ToFragmentGenericError(
                    it
                ).setPayment(payment)
            } ?: run {
                // With no error model, the cancellation always goes to confirm; no status or
                // operation type is examined.
                PaymentPrismaV1FragmentDirections.actionFragmentPrismaV1ToFragmentConfirm(payment)
            })
        }
    }
}
