/*
 * Shows the installment selection step of a payment as Compose content hosted in a fragment, after
 * tinting the status bar with the theme's light background colour. The Payment read from the
 * navigation arguments acts as shared mutable state: the chosen installment, rate labels and CVV
 * are written into it, and that same object is then handed to the confirmation, CVV or generic
 * error destination, with the loyalty argument forwarded only when present. Values written after a
 * navigation call do not reach that destination, so addPaymentParams has to run before
 * navigateToConfirmation. The loan bottom sheet reports dismissal and acceptance of the terms to
 * the view model as actions, and opens loan links in an external website.
 */
package com.cynorix.main.presentation.payment.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ar.com.velnorex.modo.sdks.core.router.externalwebsites.ExternalWebsite
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import com.cynorix.main.R
import com.cynorix.main.data.model.carousel.PaymentMethod
import com.cynorix.main.data.model.installments.InstallmentOption
import com.cynorix.main.data.model.loan.Loan
import com.cynorix.main.data.model.payments.Payment
import com.cynorix.main.databinding.FragmentPaymentInstallmentSelectorBinding
import com.cynorix.main.presentation.base.BaseFragment
import com.cynorix.main.presentation.installments.InstallmentsSelectorActions
import com.cynorix.main.presentation.installments.InstallmentsSelectorViewModel
import com.cynorix.main.presentation.model.ResponseErrorModel
import com.cynorix.main.presentation.model.loyalty.LoyaltyAcceptanceModel
import com.cynorix.main.utils.InstallmentUtils
import com.cynorix.main.utils.PaymentUtils
import com.cynorix.main.utils.StatusBarUtils
import app.strings.StringDecoder
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class PaymentInstallmentSelectorFragment : BaseFragment<FragmentPaymentInstallmentSelectorBinding>() {

    private val safeArgs: PaymentInstallmentSelectorFragmentArgs by navArgs()

    private val viewModel: InstallmentsSelectorViewModel by viewModel()

    override fun getViewBinding(): FragmentPaymentInstallmentSelectorBinding {
        // Inflates from the fragment's own layoutInflater without a parent container.
        val inflated = FragmentPaymentInstallmentSelectorBinding.inflate(layoutInflater)
        return inflated
    }

    private val themeProvider: ThemeProvider by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The view returned by the base class is discarded, and the ComposeView built below
        // becomes the fragment's root view.
        super.onCreateView(inflater, container, savedInstanceState)
        // activity is null when the fragment is not attached, and then the status bar colour is
        // left unchanged; the Compose colour is converted to an ARGB int for the platform call.
        activity?.let { StatusBarUtils.setStatusBarColor(it, themeProvider.colors.backgroundLight.toArgb()) }

        return ComposeView(requireContext()).apply {
            setContent {
                // The composable receives this fragment instance.
                InstallmentsSelectorContent(this@PaymentInstallmentSelectorFragment)
            }
        }
    }

    /**
     * Navigate back.
     */
    private fun navigateBack() {
        findNavController().navigateUp()
    }

    /**
     * Navigate to pre-confirm screen.
     * @param cvv The CVV entered by the user, if any
     * @param padding The encryption padding of the CVV
     */
    private fun navigateToConfirmation(cvv: String?, padding: String?) {
        // A null cvv leaves any earlier cvv and padding on the payment untouched. A non-null cvv
        // always overwrites the padding too, so a null padding clears a previous one.
        cvv?.let {
            safeArgs.payment.cvv = it
            safeArgs.payment.cvvEncryptionPadding = padding
        }
        // The loyalty argument is set on the action only when it is non-null; otherwise the
        // destination keeps its default.
        navigate(
            PaymentInstallmentSelectorFragmentDirections
                .actionFragmentPaymentInstallmentSelectorToFragmentPaymentConfirm(
                    safeArgs.payment,
                ).also { action ->
                    safeArgs.loyalty?.let { action.setLoyalty(it) }
                },
        )
    }

    /**
     * Navigate to CVV entry screen.
     */
    private fun navigateToCvv(relatedMethod: PaymentMethod?) {
        navigate(
            PaymentInstallmentSelectorFragmentDirections
                .actionToFragmentCvv(
                    safeArgs.payment,
                    relatedMethod,
                ).also { action ->
                    safeArgs.loyalty?.let { action.setLoyalty(it) }
                },
        )
    }

    /**
     * Writes the chosen option onto the shared payment. If annualEffectiveRate is present, its
     * toString() is used as the effective rate; if it is null, the rate is computed with
     * calculateTea from the total financial cost, the nominal rate and the method's brand type.
     */
    private fun addPaymentParams(installmentOption: InstallmentOption) {
        safeArgs.payment.installment = installmentOption.installment
        val interestUtils = InstallmentUtils(requireContext())
        PaymentUtils.setInstallmentOptionParams(
            payment = safeArgs.payment,
            installmentOption = installmentOption,
            interestRateLabel = interestUtils.getInterestRateLabel(
                totalFinancialCost = installmentOption.totalFinancialCost,
                nominalRate = installmentOption.annualNominalRate,
                brandType = safeArgs.payment.method?.type,
                effectiveRate = installmentOption.annualEffectiveRate,
            ),
            cftTeaLabel = interestUtils.getCfTeaLabel(installmentOption.totalFinancialCost, safeArgs.payment.method?.type),
            effectiveRate = installmentOption.annualEffectiveRate?.toString()
                ?: interestUtils.calculateTea(installmentOption.totalFinancialCost, installmentOption.annualNominalRate, safeArgs.payment.method?.type).toString(),
        )
        // These copy the option's raw rates, so teaForLoan stays null when the option has no
        // effective rate, even though a computed value was stored above.
        safeArgs.payment.teaForLoan = installmentOption.annualEffectiveRate
        safeArgs.payment.tnaForLoan = installmentOption.annualNominalRate
    }

    private fun showLoanBottomSheet() {
        LoanBottomSheetDialogFragment.newInstance(safeArgs.payment).also { bottomSheet ->
            bottomSheet.show(requireActivity().supportFragmentManager, StringDecoder.decode("Gs7vo"))
            bottomSheet.setListener(object : LoanBottomSheetDialogFragment.LoanBottomSheetListener {
                // Evaluates to null when the payment method is not a Loan, and then all three link
                // callbacks do nothing.
                val loan = safeArgs.payment.method as? Loan

                override fun onDismissDialog() {
                    viewModel.onAction(InstallmentsSelectorActions.OnDismissDialog)
                }

                override fun onContinueClick() {
                    // The sheet is closed before the view model is told that the terms were
                    // accepted.
                    bottomSheet.dismiss()
                    viewModel.onAction(InstallmentsSelectorActions.OnLoanTermsAccepted)
                }

                override fun onTycLinkClick() {
                    loan?.tycUrl?.let { onLoanLinkClick(it) }
                }

                override fun onBankLinkClick() {
                    loan?.bankTycUrl?.let { onLoanLinkClick(it) }
                }

                override fun onMODOLinkClick() {
                    loan?.loanDetailsUrl?.let { onLoanLinkClick(it) }
                }
            })
        }
    }

    /**
     * Opens the link with a null third argument; a null url shows the terms error string as a
     * toast instead.
     */
    private fun onLoanLinkClick(url: String?) {
        if (url != null) {
            ExternalWebsite.openUrl(
                requireContext(),
                url,
                null,
            )
        } else {
            toast(requireActivity(), getString(R.string.bnpl_tyc_error))
        }
    }

    /**
     * Show generic error page.
     * @param payment The payment object
     * @param errorModel The error model to display
     */
    private fun showError(
        payment: Payment,
        loyalty: LoyaltyAcceptanceModel?,
        errorModel: ResponseErrorModel,
    ) {
        // The error destination gets the QR value and the payment from the parameter rather than
        // from the navigation arguments; loyalty is added only when non-null.
        navigate(
            PaymentInstallmentSelectorFragmentDirections
                .actionFragmentPaymentInstallmentSelectorToFragmentGenericError(
                    errorModel,
                ).setQrValue(payment.qrValue)
                .setPayment(payment)
                .also { action ->
                    loyalty?.let { action.setLoyalty(it) }
                },
        )
    }
}
