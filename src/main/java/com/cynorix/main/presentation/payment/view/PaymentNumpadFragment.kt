/*
 * Shows a Compose numpad screen where the user types a payment amount, then sends the payment on
 * to the payment-methods screen. The view model's current UI state holds the typed amount. On
 * continue, that amount overwrites the payment received as a navigation argument. Any loyalty
 * argument is passed along unchanged.
 */
package com.cynorix.main.presentation.payment.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import androidx.navigation.navArgs
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import com.cynorix.main.data.model.payments.Payment
import com.cynorix.main.databinding.FragmentPaymentNumpadBinding
import com.cynorix.main.presentation.base.BaseFragment
import com.cynorix.main.presentation.payment.viewmodel.PaymentNumpadViewModel
import com.cynorix.main.utils.StatusBarUtils
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class PaymentNumpadFragment : BaseFragment<FragmentPaymentNumpadBinding>() {

    private val safeArgs by navArgs<PaymentNumpadFragmentArgs>()
    /**
     * Resolved from the Koin scope only on first use, which happens in onCreateView when setting
     * the status bar color.
     */
    private val themeProvider: ThemeProvider by lazy {
        getKoinScope().get<ThemeProvider>()
    }

    private val paymentNumpadViewModel: PaymentNumpadViewModel by viewModel()

    override fun getViewBinding(): FragmentPaymentNumpadBinding =
        FragmentPaymentNumpadBinding.inflate(layoutInflater)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view returned by the base call is discarded, because the ComposeView below replaces
        // it as the fragment's content.
        super.onCreateView(inflater, container, savedInstanceState)

        // Match the status bar to the theme's light background
        activity?.let {
            StatusBarUtils.setStatusBarColor(it, themeProvider.colors.backgroundLight.toArgb())
        }

        return ComposeView(requireContext()).apply {
            setContent {
                PaymentNumpadScreen(
                    onBackClick = ::navigateBack,
                    onContinueClick = ::navigateToPaymentMethods,
                )
            }
        }
    }

    internal fun navigateBack() {
        findNavController().navigateUp()
    }

    internal fun navigateToPaymentMethods() {
        val paymentMethods = PaymentNumpadFragmentDirections.actionFragmentNumpadToFragmentMethods(
            updatePaymentAmounts(safeArgs.payment),
        )
        // Loyalty is optional, so setLoyalty is called only when an argument was supplied.
        navigate(
            if (safeArgs.loyalty != null) {
                paymentMethods.setLoyalty(safeArgs.loyalty!!)
            } else {
                paymentMethods
            },
        )
    }

    private fun updatePaymentAmounts(payment: Payment): Payment {
        // Mutates the navigation-argument object in place rather than copying it. Original and
        // total end up equal, so entering 150 gives 150.0 for both.
        payment.totalAmount = paymentNumpadViewModel.currentUiState.amount.toDouble()
        payment.originalAmount = payment.totalAmount
        return payment
    }
}
