/*
 * Drives the e-commerce start screen, which shows a loading animation while it gathers what a
 * payment needs and then routes to the next screen or to an error. On view creation it styles the
 * screen and attaches LiveData observers. It then starts loading cards and accounts and reads the
 * deep-link arguments from the host activity to parse the QR payload. The observer handler classes
 * receive this fragment and call back into its internal functions. Every exit path navigates away,
 * clears view-model state and detaches the QR observer, so the flow restarts clean.
 */
package com.cynorix.main.presentation.ecommerce.view

import android.os.Bundle
import android.util.Log
import android.view.View
import ar.com.velnorex.modo.sdks.core.router.BaseCompatActivity
import com.cynorix.main.data.datasource.remote.RemoteErrorLogger
import com.cynorix.main.data.model.payments.Payment
import com.cynorix.main.databinding.FragmentEcommerceStartBinding
import com.cynorix.main.launcher.model.DeepLinkBody
import com.cynorix.main.main.MODOPagosSource
import com.cynorix.main.presentation.MODOPagosInitializerViewModel
import com.cynorix.main.presentation.base.BaseFragment
import com.cynorix.main.presentation.base.applyTextStyle
import com.cynorix.main.presentation.ecommerce.viewmodel.EcommerceStartViewModel
import com.cynorix.main.presentation.helper.ErrorHelper
import com.cynorix.main.presentation.manager.ViewManager
import com.cynorix.main.presentation.model.ResponseErrorModel
import com.cynorix.main.presentation.payment.viewmodel.PaymentMethodsProcessingViewModel
import com.cynorix.main.utils.StatusBarUtils
import protection.strings.StringDecoder
import kotlinx.coroutines.Dispatchers
import org.koin.androidx.viewmodel.ext.android.viewModel

class EcommerceStartFragment : BaseFragment<FragmentEcommerceStartBinding>() {
    internal val viewModel: EcommerceStartViewModel by viewModel()
    private val initializerViewModel: MODOPagosInitializerViewModel by viewModel()
    internal val paymentMethodsProcessingViewModel: PaymentMethodsProcessingViewModel by viewModel()

    override fun getViewBinding() = FragmentEcommerceStartBinding.inflate(layoutInflater)
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Observers are attached before the loads and the QR parse start, so their results reach
        // an observer that is already registered.
        super.onViewCreated(view, savedInstanceState)
        setUpComponents()
        setUpObservers()
        getCardsAndAccounts()
        getDeepLinkBodyAndParseRawQr()
    }

    private fun setUpObservers() {
        setUpQrScanUiStateObserver()
        setUpInstallmentsAndRewardsResponsesObserver()
        setUpNavDirectionsObserver()
    }

    private fun setUpInstallmentsAndRewardsResponsesObserver() {
        paymentMethodsProcessingViewModel.installmentsAndRewardsRequestsHaveFinished.observe(
            viewLifecycleOwner,
            QrDeepLinkHandler(this),
        )
    }

    private fun setUpNavDirectionsObserver() {
        viewModel.navDirections.observe(viewLifecycleOwner, NavigationHandler(this))
    }

    private fun setUpQrScanUiStateObserver() {
        viewModel.qrScanUiState.observe(viewLifecycleOwner, UiStateHandler(this))
    }

    private fun setUpComponents() {
        // Styling failures are only logged remotely, so the screen still proceeds with loading
        // even if the theme or animation cannot be applied.
        try {
            val binding = getBinding()
            val theme = getMPTheme()

            // Loading lottie
            binding.loadingLottie.setAnimation(ViewManager.getDrawableByError(TAG_LOADER))
            binding.loadingLottie.playAnimation()
            binding.textviewLoadingRewards.applyTextStyle(
                theme.colors.textLight,
                theme.fonts.medium,
                16.0f,
            )
            // Hidden at start and shown only once rewards and installments are being fetched, in
            // fetchForRewardsAndInstallments.
            binding.textviewLoadingRewards.visibility = View.GONE

            binding.rootConstraint.setBackgroundColor(theme.colors.backgroundLight)
            activity?.let {
                StatusBarUtils.setStatusBarColor(it, theme.colors.backgroundLight)
            }
        } catch (e: Exception) {
            RemoteErrorLogger.logError(
                e,
                StringBuilder(StringDecoder.decode("GsQtY")),
                StringDecoder.decode("GsQtz"),
                e,
            )
        }
    }

    private fun getDeepLinkBodyAndParseRawQr() {
        try {
            val deepLinkMapKey = StringDecoder.decode("GsQtZ")
            // The cast assumes the host is a BaseCompatActivity; any other host throws here, and
            // the catch below sends the user to the general error screen.
            val arguments = (activity as BaseCompatActivity).arguments
            val containsDeepLinkMap = arguments.containsKey(deepLinkMapKey)
            val thirdFieldKey = StringDecoder.decode("GsQtm")
            val firstFieldKey = StringDecoder.decode("GsQtj")
            // Arguments come in two shapes: either nested under one map key or flat in the
            // arguments themselves. Both branches build the same three-field body, with the second
            // field always read from the successRedirectUrl key.
            val deepLinkBody =
                when (containsDeepLinkMap) {
                    true -> {
                        (arguments.get(deepLinkMapKey) as Map<*, *>).run {
                            DeepLinkBody(
                                this[firstFieldKey].toString(),
                                this[TAG_DEEP_LINK_SUCCESS_REDIRECT].toString(),
                                this[thirdFieldKey].toString(),
                            )
                        }
                    }

                    false -> {
                        DeepLinkBody(
                            arguments.get(firstFieldKey).toString(),
                            arguments.get(TAG_DEEP_LINK_SUCCESS_REDIRECT).toString(),
                            arguments.get(thirdFieldKey).toString(),
                        )
                    }
                }

            viewModel.setDeepLinkBody(deepLinkBody)
            // The QR text is read back from the view model after it is stored, so parsing uses the
            // body exactly as the view model kept it.
            viewModel.parseRawQR(viewModel.deepLinkBody.qrProcessed)
        } catch (e: Exception) {
            Log.e(StringDecoder.decode("GsQtE"), StringDecoder.decode("GsQtD"), e)
            navigateToQrScannedError(ErrorHelper.buildGeneralErrorModel(true))
        }
    }

    private fun getCardsAndAccounts() {
        initializerViewModel.cardsAndAccountsLoadFinished.observe(
            viewLifecycleOwner,
            CardsAccountsLoadedHandler(this),
        )
        // The caller passes the dispatchers explicitly, IO for the work and Main for the result,
        // so the observer attached above gets its update on the main thread.
        initializerViewModel.getCardsAndAccounts(Dispatchers.IO, Dispatchers.Main)
    }

    // region Functions used by observers
    internal fun processQrResponse() {
        // If the QR amount exceeds the user's available limit, the loan lookup is skipped and
        // navigation happens at once; otherwise loans are checked first.
        if (!MODOPagosSource.session.qrResponse.exceedUserAvailableLimit) {
            fetchForLoansIfNeeded()
        } else {
            navigateAfterParseQRDeepLink()
        }
    }

    private fun fetchForLoansIfNeeded() {
        // A new observer is attached on each call, and PaymentLoadedHandler continues the flow
        // once the loan discovery finishes.
        paymentMethodsProcessingViewModel.getBNPLDiscoveryHasFinished.observe(
            viewLifecycleOwner,
            PaymentLoadedHandler(this),
        )
        paymentMethodsProcessingViewModel.fetchForLoansIfNeeded()
    }

    internal fun navigateAfterParseQRDeepLink() = viewModel.navigateAfterParseQRDeepLink()

    internal fun hasSupportedPaymentMethods() = paymentMethodsProcessingViewModel.hasSupportedPaymentMethods()

    internal fun processPaymentMethods(payment: Payment) = paymentMethodsProcessingViewModel.processPaymentMethods(payment)

    internal fun fetchForRewardsAndInstallments(payment: Payment) {
        // Shows the rewards loading text, which setUpComponents hid, for as long as this fetch is
        // running.
        getBinding().textviewLoadingRewards.visibility = View.VISIBLE
        paymentMethodsProcessingViewModel.fetchForRewardsAndInstallments(payment)
    }

    internal fun navigateToUnsupportedPaymentMethodsError() {
        val payment = viewModel.payment
        // The generic error destination gets an unsupported-method error built from the current
        // payment, plus that payment and any bank name returned for an account payment method.
        val action =
            EcommerceStartFragmentDirections
                .actionFragmentEcommerceStartToFragmentGenericError(
                    paymentMethodsProcessingViewModel.createUnsupportedPaymentMethodError(
                        payment,
                    ),
                ).apply {
                    setBankName(paymentMethodsProcessingViewModel.getBankNameIfAccountPaymentMethod(payment))
                    setPayment(payment)
                }
        navigate(action)
        // After navigating, state is cleared and the QR observer removed, so returning to this
        // screen does not replay the old QR state and navigate again.
        viewModel.cleanAfterNavigation()
        viewModel.qrScanUiState.removeObservers(viewLifecycleOwner)
        paymentMethodsProcessingViewModel.resetLiveDataValues()
    }

    /**
     * Shared error exit, used both by the deep-link catch block above and by the observers. It
     * carries the current payment along with the error.
     */
    internal fun navigateToQrScannedError(errorParam: ResponseErrorModel) {
        navigate(
            EcommerceStartFragmentDirections
                .actionFragmentEcommerceStartToFragmentGenericError(errorParam)
                .setPayment(viewModel.payment),
        )

        viewModel.cleanAfterNavigation()
        paymentMethodsProcessingViewModel.resetLiveDataValues()
        viewModel.qrScanUiState.removeObservers(viewLifecycleOwner)
    }

    // end region
    private companion object {
        /**
         * Key passed to ViewManager to pick the loading animation.
         */
        private const val TAG_LOADER = "LOADER_LOTTIE"
        private const val TAG_DEEP_LINK_SUCCESS_REDIRECT = "successRedirectUrl"
    }
}
