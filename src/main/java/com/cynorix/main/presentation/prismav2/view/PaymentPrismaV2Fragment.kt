/*
 * Shows a waiting screen for the payment passed in the navigation arguments while a view model
 * reports the payment's progress. onViewCreated stores the payment, reads the polling settings
 * from remote config and starts observing intentionUiState through UiStateObserverAdapter, which
 * forwards each state to UiStateHandler. The loading state fills in and styles the texts, success
 * and error both request a wallet balance update, and error then opens the generic error screen.
 * The payment must be assigned before any handler or error navigation runs, because reading the
 * lateinit field earlier throws.
 */
package com.cynorix.main.presentation.prismav2.view

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.NavDirections
import androidx.navigation.fragment.navArgs
import ar.com.velnorex.modo.sdks.core.featureflags.RemoteConfig
import app.strings.StringDecoder
import com.cynorix.main.R
import com.cynorix.main.data.model.carousel.PaymentMethod
import com.cynorix.main.data.model.payments.Payment
import com.cynorix.main.databinding.FragmentPaymentPrismaV2Binding
import com.cynorix.main.domain.repository.WalletRepository
import com.cynorix.main.presentation.base.BaseFragment
import com.cynorix.main.presentation.base.applyTextStyle
import com.cynorix.main.presentation.helper.ErrorHelper
import com.cynorix.main.presentation.manager.ViewManager
import com.cynorix.main.presentation.model.ResponseErrorModel
import com.cynorix.main.presentation.prismav2.viewmodel.PrismaV2ViewModel
import com.cynorix.main.utils.StatusBarUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

internal class PaymentPrismaV2Fragment : BaseFragment<FragmentPaymentPrismaV2Binding>() {

    private val safeArgs: PaymentPrismaV2FragmentArgs by navArgs()
    private lateinit var payment: Payment
    private val walletRepository: WalletRepository by inject()

    private val paymentPrismaV2ViewModel: PrismaV2ViewModel by viewModels {
        ViewModelFactoryProvider(
            this
        )
    }

    private val remoteConfig: RemoteConfig by inject()

    /**
     * These defaults, 3000 and 20, stay in effect until the coroutine in onViewCreated replaces
     * them with the remote config values.
     */
    private var ptmPollingInterval: Long = 3000
    private var ptmPollingMaxAttempts: Int = 20

    /**
     * Carries the error model, the payment and its QR value, so it depends on payment already
     * being set.
     */
    private fun getNavDirectionToError(errorModel: ResponseErrorModel) =
        PaymentPrismaV2FragmentDirections.actionFragmentPaymentPrismaV2ToGenericErrorFragment(
            errorModel
        ).setQrValue(payment.qrValue).setPayment(payment)

    /**
     * The unauthorized case uses the same generic error screen, with a general error model built
     * for the unauthorized case.
     */
    override fun getNavDirectionsToUnAuthorizedScreen(): NavDirections =
        getNavDirectionToError(ErrorHelper.buildGeneralErrorModel(forUnAuthorized = true))

    override fun getViewBinding(): FragmentPaymentPrismaV2Binding =
        FragmentPaymentPrismaV2Binding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigned before the observer is attached, because handler callbacks read payment.
        this.payment = safeArgs.payment

        // Polling settings come from remote config, falling back to the defaults
        CoroutineScope(Dispatchers.Main).launch {
            ptmPollingInterval =
                remoteConfig.getLong("time_interval", default = 3000)
            ptmPollingMaxAttempts =
                remoteConfig.getInt(StringDecoder.decode("Gscq"), default = 20)
        }

        // If attaching the observer throws, only the message is logged and setup continues, so the
        // screen then gets no state updates.
        try {
            paymentPrismaV2ViewModel.intentionUiState.observe(
                viewLifecycleOwner,
                UiStateObserverAdapter(UiStateHandler())
            )
        } catch (e: Exception) {
            Log.e(
                PaymentPrismaV2Fragment::class.simpleName,
                e.message.toString()
            )
        }

        binding.imageViewPaymentPrismaV2.setAnimation(
            ViewManager.getDrawableByError(
                StringDecoder.decode("Gsct9")
            )
        )
    }

    /**
     * Holds the callbacks that UiStateObserverAdapter calls for each state, and onIdle leaves the
     * screen unchanged.
     */
    inner class UiStateHandler() {


        fun onIdle() {

        }

        fun onLoading() {
            setUpComponent()
        }

        fun onSuccess(data: Any) {

            // On success, this handler only refreshes the wallet balance and stays on this screen.
            walletRepository.requestMoneyUpdate()

        }

        fun onError(errorModel: ResponseErrorModel) {

            // The balance refresh is requested before leaving, so the wallet reflects a failed
            // payment as well.
            walletRepository.requestMoneyUpdate()

            showError(errorModel)
        }
    }

    private fun setUpComponent() {

        // Back navigation stays disabled while the screen waits for a result.
        disableBackButton()

        // A null method or any type other than CREDIT uses the waiting-for-merchant texts. For
        // example, a CREDIT payment gets the prisma v2 title and subtitle.
        if ((payment.method)?.type == PaymentMethod.CREDIT) {
            binding.textViewTitleError.text =
                requireContext().getString(R.string.payment_prisma_v2_title)
            binding.textViewSubtitleError.text =
                requireContext().getString(R.string.payment_prisma_v2_title_subtitle)
        } else {
            binding.textViewTitleError.text =
                requireContext().getString(R.string.waiting_merchant)
            binding.textViewSubtitleError.text =
                requireContext().getString(R.string.thenYouCanConfirmThePayment)
        }

        // The same theme sets both text colors, the status bar color and the root background, so
        // the screen stays consistent.
        val theme = getMPTheme()

        binding.textViewTitleError.applyTextStyle(
            color = theme.colors.textLight,
            font = theme.fonts.bold,
            sizeSp = 16f
        )

        binding.textViewSubtitleError.applyTextStyle(
            color = theme.colors.textLight,
            font = theme.fonts.regular,
            sizeSp = 15f
        )

        // The status bar is only recolored while the fragment is attached to an activity.
        activity?.let { StatusBarUtils.setStatusBarColor(it, theme.colors.backgroundLight) }
        binding.rootConstraint.setBackgroundColor(theme.colors.backgroundLight)
    }

    private fun showError(errorModel: ResponseErrorModel) {
        navigate(getNavDirectionToError(errorModel))
    }
}
