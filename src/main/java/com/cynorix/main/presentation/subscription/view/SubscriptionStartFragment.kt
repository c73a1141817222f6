/*
 * Drives the subscription start screen: it styles the loading view, registers observers, requests
 * cards and accounts, then reads the raw QR from the hosting activity's arguments and has the view
 * model parse it. When the session's parsed QR status matches one decoded value, it waits for loan
 * discovery to finish, processes the payment's methods, and then either requests rewards and
 * installments or routes to the unsupported-methods error. Any other status goes straight to the
 * view model's subscription navigation. Both error routes clean up in the same order: navigate,
 * clear view-model state, detach the QR state observer, then reset the processing LiveData.
 */
package com.cynorix.main.presentation.subscription.view

import android.os.Bundle
import android.util.Log
import android.view.View
import ar.com.velnorex.modo.sdks.core.router.BaseCompatActivity
import app.strings.StringDecoder
import com.cynorix.main.data.datasource.remote.RemoteErrorLogger
import com.cynorix.main.data.model.payments.Payment
import com.cynorix.main.databinding.FragmentSubscriptionStartBinding
import com.cynorix.main.launcher.model.SubscriptionBody
import com.cynorix.main.main.MODOPagosSource
import com.cynorix.main.presentation.MODOPagosInitializerViewModel
import com.cynorix.main.presentation.base.applyTextStyle
import com.cynorix.main.presentation.base.BaseFragment
import com.cynorix.main.presentation.helper.ErrorHelper
import com.cynorix.main.presentation.manager.ViewManager
import com.cynorix.main.presentation.payment.viewmodel.PaymentMethodsProcessingViewModel
import com.cynorix.main.presentation.subscription.viewmodel.SubscriptionStartViewModel
import com.cynorix.main.utils.StatusBarUtils
import kotlinx.coroutines.Dispatchers
import org.koin.androidx.viewmodel.ext.android.viewModel

class SubscriptionStartFragment : BaseFragment<FragmentSubscriptionStartBinding>() {

    private val initializerViewModel: MODOPagosInitializerViewModel by viewModel()
    val viewModel: SubscriptionStartViewModel by viewModel()
    val paymentMethodsProcessingViewModel: PaymentMethodsProcessingViewModel by viewModel()

    private fun fetchForLoansIfNeeded() {
        // The observer is attached before the fetch below is started, so a completion posted by
        // that fetch is seen; a false value does nothing.
        paymentMethodsProcessingViewModel.getBNPLDiscoveryHasFinished.observe(
            viewLifecycleOwner,
            FragmentLambdaObserver { finished ->
                if (finished) {
                    val payment = viewModel.payment
                    processPaymentMethods(payment)
                    // The payment methods are processed before this check runs, and both calls go
                    // to the same processing view model.
                    if (hasSupportedPaymentMethods()) {
                        fetchForRewardsAndInstallments(payment)
                    } else {
                        navigateToUnsupportedPaymentMethodsError()
                    }
                }
            })

        paymentMethodsProcessingViewModel.fetchForLoansIfNeeded()
    }
    fun processQrResponse() {
        // The status is read from the shared session object, not from this fragment's view models;
        // only one decoded status leads to the loan fetch.
        when (MODOPagosSource.session.qrResponse.status) {
            StringDecoder.decode("Gshb") -> fetchForLoansIfNeeded()
            else -> navigateAfterParseQRSubscription()
        }
    }
    fun processPaymentMethods(payment: Payment) = paymentMethodsProcessingViewModel.processPaymentMethods(payment)
    fun hasSupportedPaymentMethods() = paymentMethodsProcessingViewModel.hasSupportedPaymentMethods()

    fun navigateToUnsupportedPaymentMethodsError() {
        val payment = viewModel.payment
        SubscriptionStartFragmentDirections.actionFragmentSubscriptionStartToFragmentGenericError(
            paymentMethodsProcessingViewModel.createUnsupportedPaymentMethodError(payment)
        ).apply{
            // The bank name and payment are set on the directions before they are handed to
            // navigate.
            setBankName(paymentMethodsProcessingViewModel.getBankNameIfAccountPaymentMethod(payment))
            setPayment(payment)
        }.also {
            navigate(it)
            // Cleanup runs only after navigation, so the error screen already has its arguments.
            viewModel.cleanAfterNavigation()
            // Detaching this observer stops later QR state changes from acting on this fragment
            // after it has navigated away.
            viewModel.qrScanUiState.removeObservers(viewLifecycleOwner)
            paymentMethodsProcessingViewModel.resetLiveDataValues()
        }
    }
    fun fetchForRewardsAndInstallments(payment:Payment) {
        // The text is hidden in setUpComponents and shown only here, once the rewards and
        // installments requests start.
        binding.textviewLoadingRewards.visibility = View.VISIBLE
        paymentMethodsProcessingViewModel.fetchForRewardsAndInstallments(payment)
    }

    private fun getCardsAndAccounts(){
        initializerViewModel.cardsAndAccountsLoadFinished.observe(
            viewLifecycleOwner,
            FragmentLambdaObserver(CardsLoadedObserver(this))
        )
        // The result arrives through cardsAndAccountsLoadFinished, which is observed above before
        // this request is made.
        initializerViewModel.getCardsAndAccounts(Dispatchers.IO, Dispatchers.Main)
    }

    fun navigateAfterParseQRSubscription(){
        viewModel.navigateAfterParseQRSubscription()
    }
    fun navigateToGeneralError(){
        SubscriptionStartFragmentDirections.actionFragmentSubscriptionStartToFragmentGenericError(
            ErrorHelper.buildGeneralErrorModel(true)
        ).apply{
            setPayment(viewModel.payment)
        }.also {
            navigate(it)
            viewModel.cleanAfterNavigation()
            viewModel.qrScanUiState.removeObservers(viewLifecycleOwner)
            paymentMethodsProcessingViewModel.resetLiveDataValues()
        }
    }

    private fun getSubscriptionBodyAndParseRawQr(){
        try {
            // A missing activity, a different activity type, or a missing or non-String value
            // makes this cast throw, and the catch below handles it.
            val rawQR = (activity as BaseCompatActivity).arguments.get("rawQr") as String

            viewModel.subscriptionBody = SubscriptionBody(rawQR)
            viewModel.parseRawQR(viewModel.subscriptionBody.rawQr)
        }  catch (e: Exception) {
            // Any failure while reading or parsing the QR is logged and sends the user to the
            // general error screen.
            Log.e(StringDecoder.decode("GshS"), StringDecoder.decode("Gsho"), e)
            navigateToGeneralError()
        }
    }

    private fun setUpComponents() {
        binding.loadingLottie.run {
            setAnimation(ViewManager.getDrawableByError(StringDecoder.decode("Gsh8")))
            playAnimation()
        }

        // The text takes its colour and font from the theme; the also block then hides it until
        // rewards start loading.
        mpTheme.run {
            binding.textviewLoadingRewards.apply {
                applyTextStyle(colors.textLight, fonts.medium)
            }.also {
                binding.textviewLoadingRewards.visibility = View.GONE
            }
        }
        setUpStatusBar()
    }




    override fun getViewBinding(): FragmentSubscriptionStartBinding {
        return FragmentSubscriptionStartBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Components are set up first, and observers are attached before the two calls that
        // trigger the results they handle.
        setUpComponents()
        setUpObservers()
        getCardsAndAccounts()
        getSubscriptionBodyAndParseRawQr()
    }

    private fun setUpObservers() {
        setUpQrScanUiStateObserver()
        setUpInstallmentsAndRewardsResponsesObserver()
        setUpNavDirectionsObserver()
    }

    private fun setUpQrScanUiStateObserver() {
        viewModel.qrScanUiState.observe(viewLifecycleOwner, FragmentLambdaObserver(UiStateHandler(this)))
    }

    private fun setUpInstallmentsAndRewardsResponsesObserver() {
        paymentMethodsProcessingViewModel.installmentsAndRewardsRequestsHaveFinished.observe(
            viewLifecycleOwner,
            FragmentLambdaObserver(QrParseEventHandler(this))
        )
    }

    private fun setUpNavDirectionsObserver() {
        viewModel.navDirections.observe(
            viewLifecycleOwner,
            FragmentLambdaObserver(NavigationEventHandler(this))
        )
    }
    private fun setUpStatusBar() {
        try {
            binding.rootConstraint.setBackgroundColor(mpTheme.colors.backgroundLight)
            activity?.let {
                StatusBarUtils.setStatusBarColor(it, mpTheme.colors.backgroundLight)
            }
        } catch (e: Exception) {
            // A failure while styling the background or status bar is sent to the remote logger
            // instead of stopping the screen setup.
            RemoteErrorLogger.logError(e, StringBuilder(StringDecoder.decode("GshH")), StringDecoder.decode("GshQ"), e)
        }
    }
}
