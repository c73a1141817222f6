/*
 * Drives a pending-QR screen that either processes the payment methods of a scanned payment or
 * waits for a QR cancellation result, and then navigates onward. In onViewCreated, paymentArg is
 * read from the navigation arguments. Styling and a forced Remote Config refresh are launched on
 * the main dispatcher. One of two observer paths is then registered, depending on whether the
 * session is paying. In the paying path, a SuccessPTM scan state shows the processing animation,
 * processes the payment methods and waits for BNPL discovery. It then either requests rewards and
 * installments, which lead to the MODO screen, or shows an unsupported-methods error. In the
 * cancellation path, the cancellation state leads to PIN, secure PIN or a generic error.
 */
package com.cynorix.main.presentation.prismav1

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.lifecycle.Observer
import androidx.navigation.NavDirections
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import ar.com.velnorex.modo.sdks.core.featureflags.RemoteConfig
import app.strings.StringDecoder
import com.cynorix.main.R
import com.cynorix.main.data.helper.AnalyticsHelper
import com.cynorix.main.data.model.payments.Payment
import com.cynorix.main.databinding.FragmentPaymentPrismaV1Binding
import com.cynorix.main.launcher.model.LaunchParams
import com.cynorix.main.main.MODOPagosSource
import com.cynorix.main.presentation.base.BaseFragment
import com.cynorix.main.presentation.base.applyTextStyle
import com.cynorix.main.presentation.helper.ErrorHelper
import com.cynorix.main.presentation.manager.ViewManager
import com.cynorix.main.presentation.payment.viewmodel.PaymentMethodsProcessingViewModel
import com.cynorix.main.presentation.qrscan.viewmodel.QRCancellationUiState
import com.cynorix.main.presentation.qrscan.viewmodel.QRScanUiState
import com.cynorix.main.presentation.qrscan.viewmodel.QrScanViewModel
import com.cynorix.main.utils.StatusBarUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Fragment used to process the payment methods and then navigate to the next screen once
 * all them are processed
 */
class PaymentPrismaV1Fragment : BaseFragment<FragmentPaymentPrismaV1Binding>() {

    /**
     * Set once in onViewCreated from the navigation arguments; every navigation and view model
     * call here reads it, so none of them may run before that assignment.
     */
    private lateinit var paymentArg: Payment

    companion object {
        private val CREATED: String = StringDecoder.decode("GsVGG")

        /**
         * JvmField exposes this as a plain static field to Java callers; it is the first
         * navigation argument of both PIN destinations used after a successful cancellation.
         */
        @JvmField
        val CLOSED: String = StringDecoder.decode("GsVGt")
    }

    /**
     * Both view models are obtained lazily through Koin on first access.
     */
    private val qrScanViewModel: QrScanViewModel by viewModel()

    private val paymentMethodsProcessingViewModel: PaymentMethodsProcessingViewModel by viewModel()

    /**
     * Reads the fragment's navigation arguments lazily when first accessed.
     */
    private val safeArgs: PaymentPrismaV1FragmentArgs by navArgs()

    // Polling variables, initialized with defaults
    private var ptmPollingInterval: Long = 3000L // Default 3 seconds
    private var ptmPollingMaxAttempts: Int = 20 // Default 20 attempts (60 seconds)

    /**
     * Injected RemoteConfig to read configuration values
     */
    private val remoteConfig: RemoteConfig by inject()

    /**
     * Registers the BNPL-discovery observer first and only then asks the view model to start the
     * loan lookup; only a true value acts, and null or false leave the screen as it is.
     */
    private fun fetchForLoansIfNeeded() {
        paymentMethodsProcessingViewModel
            .getBNPLDiscoveryHasFinished
            .observe(viewLifecycleOwner, Observer { hasFinished ->
                if (hasFinished == true) {
                    // Supported methods continue to the rewards and installments requests, whose
                    // completion is observed by setUpInstallmentsAndRewardsResponsesObserver.
                    if (hasSupportedPaymentMethods()) {
                        fetchForRewardsAndInstallments()
                    } else {
                        navigateToUnsupportedPaymentMethodsError()
                    }
                }
            })
        paymentMethodsProcessingViewModel.fetchForLoansIfNeeded()
    }

    private fun fetchForRewardsAndInstallments() {
        paymentMethodsProcessingViewModel.fetchForRewardsAndInstallments(paymentArg)
    }

    private fun hasSupportedPaymentMethods(): Boolean {
        return paymentMethodsProcessingViewModel.hasSupportedPaymentMethods()
    }

    private fun initializeViews() {
        with(binding) {
            paymentMethodsProcessingLottieView.visibility = View.GONE
            textviewLoadingRewards.visibility = View.GONE
            textViewTitleError.visibility = View.VISIBLE
            textViewSubtitleError.visibility = View.VISIBLE
            imageViewIconError.setAnimation(
                ViewManager.getDrawableByError(
                    StringDecoder.decode("GsVGu")
                )
            )
        }
    }

    /**
     * Builds the error destination from the view model, adds the bank name and the payment, and
     * then clears shared state after navigating.
     */
    private fun navigateToUnsupportedPaymentMethodsError() {
        navigate(
            PaymentPrismaV1FragmentDirections.actionFragmentPrismaV1ToFragmentGenericError(
                paymentMethodsProcessingViewModel.createUnsupportedPaymentMethodError(
                    paymentArg
                )
            ).apply {
                setBankName(
                    paymentMethodsProcessingViewModel.getBankNameIfAccountPaymentMethod(paymentArg)
                )
                setPayment(paymentArg)
            }
        )
        qrScanViewModel.cleanAfterNavigation()
        // Removing the scan observers stops this view from reacting to a SuccessPTM again and
        // restarting the processing.
        qrScanViewModel.qrScanUiState.removeObservers(viewLifecycleOwner)
        // Resets the processing LiveData so that stale values are not replayed when this screen is
        // shown again.
        paymentMethodsProcessingViewModel.resetLiveDataValues()
    }

    /**
     * Observer of QR Cancellation UiState
     * Navigates to PIN or SecurePIN based on response, or handles errors
     */
    private fun observeQRCancellationUiState() {
        // Writing null back into the state from inside this observer triggers it once more with
        // null, which falls through to the else branch and does nothing.
        qrScanViewModel.qrCancellationUiState.observe(
            viewLifecycleOwner,
            Observer { state ->
                when (state) {
                    is QRCancellationUiState.Loading -> {
                        // If it's loading set the current UI state to the adding mode
                        binding.apply {
                            // While the cancellation is pending, the title, subtitle, icon and
                            // processing animation are all visible together.
                            textViewTitleError.visibility = View.VISIBLE
                            textViewSubtitleError.visibility = View.VISIBLE
                            imageViewIconError.visibility = View.VISIBLE
                            paymentMethodsProcessingLottieView.visibility = View.VISIBLE
                        }
                    }

                    is QRCancellationUiState.Success -> {
                        // Reset the view to clear UI
                        binding.apply {
                            textViewTitleError.visibility = View.GONE
                            textViewSubtitleError.visibility = View.GONE
                            imageViewIconError.visibility = View.GONE
                            paymentMethodsProcessingLottieView.visibility = View.GONE
                        }
                        // Reset the state to null to avoid infinite navigation loops
                        qrScanViewModel._qrCancellationUiState.value = null

                        // For PTM cancellations, handle PIN/SecurePIN navigation
                        val pin = state.response.pin
                        val secure = state.response.secure
                        // A PIN takes precedence: when the response has both a PIN and a secure
                        // PIN, only the PIN route is taken.
                        if (pin != null) {
                            // PIN navigation for PTM cancellations
                            navigate(
                                PaymentPrismaV1FragmentDirections.actionFragmentPrismaV1ToC2ModoNavigationPin(
                                    CLOSED,
                                    pin
                                )
                            )
                            qrScanViewModel.cleanAfterNavigation()
                            paymentMethodsProcessingViewModel.resetLiveDataValues()
                        } else if (secure != null) {
                            // SecurePIN navigation for PTM cancellations
                            navigate(
                                PaymentPrismaV1FragmentDirections.actionFragmentC2ModoToC2ModoSecureNavigationPin(
                                    CLOSED,
                                    secure
                                )
                            )
                            qrScanViewModel.cleanAfterNavigation()
                            paymentMethodsProcessingViewModel.resetLiveDataValues()
                        } else {
                            // No pin or secure provided: log and play the timeout audio as fallback
                            MODOPagosSource.SDKlogger.w(
                                "PaymentPrismaV1Fragment",
                                "✗ QR Cancellation succeeded but no PIN/SecurePIN provided"
                            )
                            // With neither value present, the screen stays here with all four
                            // views hidden, and only the log and the error sound signal the
                            // outcome.
                            playErrorSound(errorCode = "TIMEOUT")
                        }
                    }

                    is QRCancellationUiState.Error -> {
                        // Reset the view to clear UI
                        binding.apply {
                            // Views are hidden before navigating so that nothing stale is visible
                            // if the user comes back.
                            textViewTitleError.visibility = View.GONE
                            textViewSubtitleError.visibility = View.GONE
                            imageViewIconError.visibility = View.GONE
                            paymentMethodsProcessingLottieView.visibility = View.GONE
                        }
                        // Reset the state to null to avoid infinite navigation loops
                        qrScanViewModel._qrCancellationUiState.value = null

                        // On error navigate to generic error screen
                        navigate(
                            PaymentPrismaV1FragmentDirections.actionFragmentPrismaV1ToFragmentGenericError(
                                ErrorHelper.buildGeneralErrorModel(
                                    withRetry = false
                                )
                            )
                        )
                    }

                    // Other states are not handled for PTM cancellations
                    else -> {
                        // No-op for unsupported PTM cancellation states
                    }
                }
            }
        )
    }

    /**
     * Observer of QR UiState - starts processing the payment methods once the QR was read
     */
    private fun observeQRUiState() {
        // Only SuccessPTM is acted on; the order matters because the processing view must be
        // visible before the requests start, and the loan lookup is registered last.
        qrScanViewModel.qrScanUiState.observe(viewLifecycleOwner, Observer { state ->
            when (state) {
                is QRScanUiState.SuccessPTM -> {
                    setUpPaymentMethodsProcessingView()
                    processPaymentMethods(paymentArg)
                    fetchForLoansIfNeeded()
                }

                else -> {
                    // Other states are not handled here
                }
            }
        })
    }


    /**
     * Process the payment methods
     */
    private fun processPaymentMethods(payment: Payment) {
        paymentMethodsProcessingViewModel.processPaymentMethods(payment)
    }

    /**
     * Sets up the UI components with the user style applied
     */
    private fun setUpComponent() {
        // For a REFUND process type, the subtitle shows the cancellation text; every other process
        // type shows the pending-QR body.
        binding.textViewSubtitleError.setText(
            if (MODOPagosSource.session.processType == LaunchParams.ProcessTypes.REFUND) {
                R.string.cancellation_pending_qr_subtitle_2
            } else {
                R.string.PENDING_QR_SC2_BODY
            }
        )
        // Header, texts, root background and status bar all take their colors and fonts from the
        // same theme object.
        val theme = getMPTheme()
        binding.headerView.apply {
            setThemeStyle(
                textColor = theme.colors.textLight,
                headerColor = theme.colors.backgroundLight,
                textFont = theme.fonts.bold,
                titleSize = 16f
            )
        }
        binding.textViewTitleError.applyTextStyle(
            color = theme.colors.textLight,
            typeface = theme.fonts.bold,
            size = 16f
        )
        binding.textViewSubtitleError.applyTextStyle(
            color = theme.colors.textLight,
            typeface = theme.fonts.regular,
            size = 15f
        )
        binding.textviewLoadingRewards.applyTextStyle(
            color = theme.colors.textLight,
            typeface = theme.fonts.medium,
            size = 16f
        )
        binding.rootConstraint.setBackgroundColor(theme.colors.backgroundLight)
        // The status bar is only recoloured while the fragment is attached to an activity.
        activity?.let { StatusBarUtils.setStatusBarColor(it, theme.colors.backgroundLight) }
        // The header's back button is nullable; when it exists, it delegates to the activity's
        // back dispatcher, so any registered back callbacks still apply.
        binding.headerView.backButton?.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    private fun setUpInstallmentsAndRewardsResponsesObserver() {
        // getContentIfNotHandled returns the value only on the first read, so a retained event
        // that is redelivered after a configuration change does not navigate a second time.
        paymentMethodsProcessingViewModel.installmentsAndRewardsRequestsHaveFinished.observe(
            viewLifecycleOwner,
            Observer { event ->
                event.getContentIfNotHandled()?.let { shouldNavigateToMODO ->
                    if (shouldNavigateToMODO) {
                        // A false result leaves the user here; navigation is also skipped when the
                        // fragment has no view.
                        view?.findNavController()?.navigate(
                            PaymentPrismaV1FragmentDirections
                                .actionFragmentPrismaV1ToFragmentMODO()
                        )
                    }
                }
            }
        )
    }

    /**
     * Calling this method will set the view properly to show the process started
     */
    private fun setUpPaymentMethodsProcessingView() {
        // Replaces the error state set by initializeViews with the loading animation and the
        // rewards text.
        with(binding) {
            textViewTitleError.visibility = View.GONE
            textViewSubtitleError.visibility = View.GONE
            imageViewIconError.visibility = View.GONE
            paymentMethodsProcessingLottieView.visibility = View.VISIBLE
            textviewLoadingRewards.visibility = View.VISIBLE
            // The focus event moves accessibility services to the animation so that screen reader
            // users hear that processing has started.
            paymentMethodsProcessingLottieView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            paymentMethodsProcessingLottieView.setAnimation(
                ViewManager.getDrawableByError(
                    StringDecoder.decode("GsVGE")
                )
            )
            paymentMethodsProcessingLottieView.playAnimation()
        }
    }

    /**
     * A retry-enabled generic error that carries the QR value and the payment; it reads
     * paymentArg, so it only works after onViewCreated has assigned it.
     */
    override fun getNavDirectionsToUnAuthorizedScreen(): NavDirections {
        return PaymentPrismaV1FragmentDirections.actionFragmentPrismaV1ToFragmentGenericError(
            ErrorHelper.buildGeneralErrorModel(
                withRetry = true
            )
        ).setQrValue(paymentArg.qrValue).setPayment(paymentArg)
    }

    /**
     * The inflated binding is handed to BaseFragment, which exposes it through binding.
     */
    override fun getViewBinding(): FragmentPaymentPrismaV1Binding {
        return FragmentPaymentPrismaV1Binding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must precede the observer setup below, because every observer callback and navigation
        // reads paymentArg.
        paymentArg = safeArgs.paymentMethods

        // Apply the user style, then force-refresh Remote Config from backend
        CoroutineScope(Dispatchers.Main).launch {
            // Dispatchers.Main posts this block rather than running it inline, so the styling and
            // subtitle text are applied after the rest of onViewCreated, including
            // initializeViews.
            setUpComponent()
            // The fetch result is only logged here; a failure does not change the screen's flow.
            val fetchSuccessful = remoteConfig.fetchRemoteConfig(forceRefresh = true)
            if (fetchSuccessful) {
                MODOPagosSource.SDKlogger.d("PaymentPrismaV1Fragment", "Remote Config: Fetched successfully from backend")
            } else {
                MODOPagosSource.SDKlogger.w("PaymentPrismaV1Fragment", "Remote Config: Fetch failed, using defaults or cached values")
            }
        }

        /**
         * Set MODO observers just if Prisma is processing a payment
         */
        if (MODOPagosSource.session.isPaying) {
            // The analytics event is only logged for a payment, not for a cancellation.
            AnalyticsHelper.logEventByName(StringDecoder.decode("GsVGz"))
            // Setup observers for payment methods
            setUpInstallmentsAndRewardsResponsesObserver()
            // Observe QR UI state
            observeQRUiState()
        } else {
            // When a cancellation is being processed observe the QR cancellation response
            observeQRCancellationUiState()
        }
        // Sets up the current UI state to manage the animation and UI elements
        initializeViews()
    }
}
