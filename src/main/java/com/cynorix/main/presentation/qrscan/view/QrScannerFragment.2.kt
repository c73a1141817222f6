/*
 * Runs the QR scanning screen: a CameraX preview plus an ML Kit barcode analyzer read codes from
 * camera frames, and startScan hands the raw text to QrScanViewModel, which parses it as a payment
 * or, in other process types, as a cancellation. Results come back through LiveData observers
 * registered in setUpObservers, each handled by a small class that receives this fragment and
 * calls its public methods to navigate, fetch payment data or show errors. A bottom sheet can be
 * dragged open to expand to full height and launch the transport SDK through Router, with the
 * outcome returning via resultLauncherTransportSdk. In debug mode on an emulator a text field
 * replaces the camera so a raw QR string can be typed and sent through the same startScan path.
 * Camera binding starts in onResume through setupCamera and checkCameraPermissions, while
 * viewModel.payment, countdownTimer, camera and light are state shared across these flows.
 */
package com.cynorix.main.presentation.qrscan.view

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import android.view.animation.DecelerateInterpolator
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ar.com.velnorex.modo.sdks.core.commons.debug.DebugManager
import ar.com.velnorex.modo.sdks.core.featureflags.RemoteConfig
import ar.com.velnorex.modo.sdks.core.router.Router
import ar.com.velnorex.modo.sdks.core.router.models.ResultData
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage
import com.cynorix.main.R
import com.cynorix.main.data.datasource.remote.RemoteErrorLogger
import com.cynorix.main.data.helper.AnalyticsHelper
import com.cynorix.main.data.model.payments.Payment
import com.cynorix.main.data.model.qr.QrRequest
import com.cynorix.main.data.model.qr.QrResponse
import com.cynorix.main.databinding.FragmentQrScanBinding
import com.cynorix.main.extensions.getScreenDimensions
import com.cynorix.main.launcher.model.LaunchParams.ProcessTypes
import com.cynorix.main.main.MODOPagosSource
import com.cynorix.main.presentation.MODOPagosInitializerViewModel
import com.cynorix.main.presentation.CynoRixActivity
import com.cynorix.main.presentation.base.BaseFragment
import com.cynorix.main.presentation.base.applyTextStyle
import com.cynorix.main.presentation.helper.ErrorHelper
import com.cynorix.main.presentation.model.ResponseErrorModel
import com.cynorix.main.presentation.model.ScreenDimensions
import com.cynorix.main.presentation.payment.viewmodel.PaymentMethodsProcessingViewModel
import com.cynorix.main.presentation.qrscan.viewmodel.CameraXViewModel
import com.cynorix.main.presentation.qrscan.viewmodel.QrScanViewModel
import com.cynorix.main.utils.DeviceUtils
import com.cynorix.main.utils.StatusBarUtils
import app.strings.StringDecoder
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The generic binding type is created by getViewBinding; all view access goes through binding, so
 * it is valid only between view creation and destruction.
 */
internal class QrScannerFragment : BaseFragment<FragmentQrScanBinding>() {
    /**
     * Used by setupCamera to build cameraSelector; this class does not reassign it, so the back
     * lens is always requested.
     */
    private var lensFacing: Int = CameraSelector.LENS_FACING_BACK
    private var previewView: PreviewView? = null
    /**
     * Both bind methods return without binding while this is null; it is assigned outside the code
     * shown here before binding can take effect.
     */
    var cameraProvider: ProcessCameraProvider? = null
    /**
     * Kept so a later bindPreviewUseCase can unbind the previous preview before creating a new
     * one.
     */
    private var previewUseCase: Preview? = null
    /**
     * Kept for the same reason as previewUseCase: rebinding first unbinds the old analysis use
     * case.
     */
    private var analysisUseCase: ImageAnalysis? = null
    private var cameraSelector: CameraSelector? = null
    /**
     * Assigned by whichever bindToLifecycle call succeeds last; shouldShowFlashlight checks
     * isInitialized before reading it.
     */
    private lateinit var camera: Camera
    /**
     * Reset to false on every setupCamera call, which runs on each onResume.
     */
    var stop = false
    /**
     * Torch state toggled by the flashlight click listener and passed to enableTorch.
     */
    private var light = false

    val viewModel: QrScanViewModel by viewModel()
    private val initializerViewModel: MODOPagosInitializerViewModel by viewModel()
    val paymentMethodsProcessingViewModel: PaymentMethodsProcessingViewModel by viewModel()

    private val debugManager: DebugManager by inject()
    val remoteConfig: RemoteConfig by inject()
    val router: Router by inject()

    private val safeArgs: QrScannerFragmentArgs by navArgs()
    /**
     * Captured in onViewCreated and written back by resetTransportSheetToMinimized, which onResume
     * calls, so onViewCreated must run before the first onResume reads it.
     */
    private lateinit var originalTransportBackground: Drawable
    /**
     * Stays true unless setUpClearFlagsIfNeeded sees the loyalty terms action; onDestroyView reads
     * it.
     */
    private var shouldClearWindowFlags: Boolean = true

    /**
     * Interval and total are both 5000 ms, so onTick does nothing useful and onFinish fires once,
     * five seconds after start, swapping the message to the focus hint; started from
     * setupComponents and cancelled when an error screen or the transport sheet takes over and in
     * onDestroy.
     */
    val countdownTimer = object : CountDownTimer(5000, 5000) {
        override fun onTick(millisUntilFinished: Long) {}
        override fun onFinish() {
            binding.textViewMessage.setText(getString(R.string.qr_scan_focus_label))
        }
    }

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is created. If any requested permission is denied, the session is marked
     * as back navigation and the screen is left; only when all are granted are the camera use
     * cases bound.
     */
    private val requestPermissionCameraLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { isGranted ->
            if (isGranted.containsValue(false)) {
                MODOPagosSource.session.isBackNavigation = true
                requireActivity().onBackPressedDispatcher.onBackPressed()
            } else {
                bindCameraUseCases()
            }
        }

    /**
     * Receives the result of the transport SDK launched in navigateToTransportSdk; non-OK results
     * and intents without the resultData extra are ignored.
     */
    val resultLauncherTransportSdk =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                val resultData = activityResult.data?.getParcelableExtra<ResultData>("resultData")
                // Handle the result data
                resultData?.let { handleResultDataFromTransportSdk(it) }
            }
        }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only debug mode on an emulator shows the simulated-read view; debug on a device and
        // every non-debug run show the real scan group.
        if (debugManager.isDebugMode) {
            if (DeviceUtils.isEmulator()) {
                binding.groupScan.isVisible = false
                binding.viewSimulateReadQr.root.isVisible = true
            } else {
                binding.groupScan.isVisible = true
                binding.viewSimulateReadQr.root.isVisible = false
            }
        } else {
            binding.groupScan.isVisible = true
            binding.viewSimulateReadQr.root.isVisible = false
        }

        // Save the original background to restore it later
        originalTransportBackground = binding.transportBottomSheet.root.background
        // Zero is a fully transparent color, so whatever lies behind the root view shows through.
        binding.root.setBackgroundColor(0)
        // Set before the observers and loads below so the view model already knows whether this is
        // a payment or refund flow.
        viewModel.setProcessType(MODOPagosSource.session.processType)
        // Clears previous analytics state, tags the bank source, then logs the screen event.
        AnalyticsHelper.apply {
            clear()
            eventProperty.setAppSource(getBankName())
            logEventByName(StringDecoder.decode("GsBtp"))
        }
        // Observers are attached before getCardsAndAccounts starts the load so its completion is
        // handled by CardsLoadStatusHandler.
        setUpObservers()

        getCardsAndAccounts()
        processBrandView()
        tryGetPaymentFromRefund()
        initSimulateScanQrView()
        // After a card was just authorized the snackbar is shown and the transport SDK
        // initialization is skipped for this view.
        if (safeArgs.hasJustAuthorizedCard) {
            setSnackBarIfNeeded()
        } else {
            initTransportQrSdk()
        }
    }

    /**
     * Wires and styles the debug-only raw QR input; the click runs validateRawQR.
     */
    private fun initSimulateScanQrView() {
        val theme = getMPTheme()
        binding.viewSimulateReadQr.buttonSimulateReading.setOnClickListener {
            validateRawQR()
        }

        // Aplicar tema y estilo
        binding.viewSimulateReadQr.apply {
            edittextRawQr.setHintTextColor(theme.colors.textGray)
            edittextRawQr.applyTextStyle(
                color = theme.colors.textLight,
                fontResource = theme.fonts.regular
            )

            buttonSimulateReading.setThemeStyle(
                primaryDefault = theme.colors.primaryDefault,
                primaryDark = theme.colors.primaryDark,
                white = theme.colors.gray03,
                textDark = theme.colors.textDark,
                primarySoft = theme.colors.gray40,
                fontResource = theme.fonts.medium,
                radiusResource = theme.radius.button,
                pressed = false
            )
        }
    }

    /**
     * Blank input is ignored. The cast requires the host activity to be CynoRixActivity.
     */
    private fun validateRawQR() {
        if (binding.viewSimulateReadQr.edittextRawQr.text.isNotBlank()) {
            val rawQR = binding.viewSimulateReadQr.edittextRawQr.text.toString()
            (activity as CynoRixActivity).hideKeyboard()
            // Typed text enters the same startScan path a camera read would use.
            startScan(rawQR)
        }
    }

    //region INTEGRACIÖN TRANSPORT SDK
    fun setTouchListener() {
        binding.transportBottomSheet.root.setOnTouchListener(object : View.OnTouchListener {
            private var initialY = 0f
            private var deltaY = 0f
            private var isAnimating = false

            override fun onTouch(view: View, event: MotionEvent?): Boolean {
                when (event?.action) {
                    MotionEvent.ACTION_DOWN -> {
                        initialY = event.y
                    }

                    MotionEvent.ACTION_MOVE -> {
                        deltaY = event.y - initialY
                        if (!isAnimating) {
                            showTransportSheetWithAnimation(deltaY)
                            isAnimating = true
                        }
                    }

                    MotionEvent.ACTION_UP -> {
                        showTransportSheetWithAnimation()
                        // The boolean tells getAccounts whether the current bank name equals the
                        // modo string resource.
                        viewModel.getAccounts(getBankName() == getString(R.string.modo))
                        isAnimating = false
                    }
                }
                return true
            }
        })
    }

    /**
     * Runs in lifecycleScope, so the suspend initialization is cancelled if the fragment is
     * destroyed first.
     */
    private fun initTransportQrSdk() {
        lifecycleScope.launch {
            viewModel.initTransportQrSdk(remoteConfig)
        }
    }

    /**
     * Only a result with a non-null paymentId and paymentSucceed exactly true leads anywhere;
     * failure, null flags or a missing id leave the user on this screen. The payment response is
     * built by the view model and passed to the next screen as a navigation argument.
     */
    fun handleResultDataFromTransportSdk(resultData: ResultData) {
        lifecycleScope.launch {
            if (resultData.paymentId != null) {
                if (resultData.paymentSucceed == true) {
                    val paymentResponse = viewModel.getPaymentResponseFromTransportSdk(resultData)
                    val navDirection =
                        QrScannerFragmentDirections.actionFragmentQrScannerToFragmentSlashScreen(
                            paymentResponse
                        )
                    val navController = findNavController()
                    navController.navigate(navDirection)
                }
            }
        }
    }

    /**
     * After one second the sheet animates over 400 ms to zero translation and full opacity; it has
     * a visible effect only if those properties were changed beforehand.
     */
    fun startSlideUpAnimation() {
        val root = binding.transportBottomSheet.root
        // Slide the sheet into place after a short delay
        root.postDelayed({
            root.animate()
                .translationY(0f)
                .alpha(1f)
                .setDuration(400)
                .setInterpolator(DecelerateInterpolator())
                .start()
        }, 1000)
    }

    /**
     * Hides the sheet's label, image and handle icons, makes the sheet visible, applies an
     * immediate drag-based height, then animates to full height. Example: sheet 200 px, screen
     * 2000 px, deltaY 50 sets 250 px at once, then the animator runs from 200 to 2000 over 300 ms,
     * since it starts at currentHeight rather than movedHeight.
     */
    private fun showTransportSheetWithAnimation(deltaY: Float = 0f) {
        val transportBottomSheet = binding.transportBottomSheet
        val textLabel = transportBottomSheet.label
        val textImage = transportBottomSheet.transportImage
        val imageLine = transportBottomSheet.imageViewLineUp
        val imageArrow = transportBottomSheet.imageViewArrowUp

        // Ocultar todos al inicio
        textLabel.isInvisible = true
        textImage.isInvisible = true
        imageLine.isInvisible = true
        imageArrow.isInvisible = true

        // Hacer visible el layout
        transportBottomSheet.root.isInvisible = false

        val screenHeight = binding.root.height

        // Before the first layout height is 0, so the measured height is used instead.
        val currentHeight =
            transportBottomSheet.root.height.takeIf { it > 0 } ?: transportBottomSheet.root.measuredHeight

        // Establecer altura basada en deltaY
        val movedHeight = (currentHeight + deltaY).toInt()
        // Only zero or positive offsets that keep the sheet within the screen are applied; an
        // upward drag gives a value below currentHeight and is skipped.
        if (movedHeight in currentHeight..screenHeight) {
            transportBottomSheet.root.updateLayoutParams {
                height = movedHeight
            }
        }

        // Detener el timer cuando se muestra el bottom sheet del Transport SDK
        countdownTimer.cancel()

        // Limpiar cualquier navegación pendiente
        viewModel.cleanAfterNavigation()

        // Animar hasta full-screen
        val animator = ValueAnimator.ofInt(currentHeight, screenHeight)
        animator.duration = 300
        animator.addUpdateListener { animator ->
            transportBottomSheet.root.updateLayoutParams {
                height = animator.animatedValue as Int
            }
        }

        animator.start()
    }

    /**
     * Undoes the expansion: shows the child views again, returns height to WRAP_CONTENT and
     * restores the saved background. It does not change the root's own visibility, so a sheet
     * hidden by navigateToTransportSdk stays hidden.
     */
    private fun resetTransportSheetToMinimized(): ConstraintLayout {
        val textLabel = binding.transportBottomSheet.label
        val textImage = binding.transportBottomSheet.transportImage
        val imageLine = binding.transportBottomSheet.imageViewLineUp
        val imageArrow = binding.transportBottomSheet.imageViewArrowUp

        textLabel.isVisible = true
        textImage.isVisible = true
        imageLine.isVisible = true
        imageArrow.isVisible = true

        // Restaurar el tamaño original
        return binding.transportBottomSheet.root.apply {
            layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
            background = originalTransportBackground
            requestLayout()
        }
    }

    /**
     * The launcher is passed to Router so the SDK's result returns to resultLauncherTransportSdk.
     * Afterwards both view models are cleared and the sheet and its children are hidden so the
     * expanded sheet is not shown on return.
     */
    fun navigateToTransportSdk(params: Map<String, Any>) {
        lifecycleScope.launch {
            router.navigateToTransportSDK(params, resultLauncherTransportSdk)
            viewModel.cleanAfterNavigation()
            paymentMethodsProcessingViewModel.resetLiveDataValues()
            binding.transportBottomSheet.root.isVisible = false
            binding.transportBottomSheet.label.isVisible = false
            binding.transportBottomSheet.transportImage.isVisible = false
            binding.transportBottomSheet.imageViewLineUp.isVisible = false
            binding.transportBottomSheet.imageViewArrowUp.isVisible = false
        }
    }

    /**
     * Unlike showError, the error screen gets only the error model, with no QR value or payment
     * attached.
     */
    fun showTransportSdkError(errorModel: ResponseErrorModel) {
        countdownTimer.cancel()
        val navDirections =
            QrScannerFragmentDirections.actionFragmentQrScannerToFragmentGenericError(errorModel)
        navigate(navDirections)
        viewModel.cleanAfterNavigation()
    }
    //endregion

    //region SERVICIOS
    private fun getCardsAndAccounts() {
        // In Refund process, we skip accounts fetch
        if (MODOPagosSource.session.processType != ProcessTypes.REFUND) {
            // Observed with viewLifecycleOwner so the handler is removed with the view; the load
            // is given IO and Main dispatchers.
            initializerViewModel.cardsAndAccountsLoadFinished
                .observe(viewLifecycleOwner, CardsLoadStatusHandler(this))
            initializerViewModel.getCardsAndAccounts(
                Dispatchers.IO,
                Dispatchers.Main
            )
        }
    }

    /**
     * Copies a Payment passed in the fragment arguments into the view model. API 33 and higher use
     * the typed getParcelable; older versions use the deprecated untyped one. When arguments are
     * missing or hold no Payment under the StringDecoder key, viewModel.payment keeps its existing
     * value.
     */
    private fun tryGetPaymentFromRefund() {
        if (Build.VERSION.SDK_INT >= 33) {
            if (arguments != null && requireArguments().getParcelable(
                    StringDecoder.decode("GsBta"),
                    Payment::class.java
                ) != null
            ) {
                viewModel.payment =
                    requireArguments().getParcelable(
                        StringDecoder.decode("GsBta"),
                        Payment::class.java
                    )!!
            }
        } else {
            if (arguments != null && requireArguments().getParcelable<Payment>(
                    StringDecoder.decode(
                        "GsBta"
                    )
                ) != null
            ) {
                viewModel.payment =
                    requireArguments().getParcelable<Payment>(StringDecoder.decode("GsBta"))!!
            }
        }
    }
 	//endregion

    //region SETUP NAV
    private fun getNavDirectionsToGenericError(errorModel: ResponseErrorModel): NavDirections =
        QrScannerFragmentDirections.actionFragmentQrScannerToFragmentGenericError(errorModel)
            .setQrValue(viewModel.payment.qrValue)
            .setPayment(viewModel.payment)

    /**
     * Only the loyalty terms acceptance action turns the flag off; nothing in this class turns it
     * back on, so onDestroyView then skips restoring the window.
     */
    fun setUpClearFlagsIfNeeded(navDirections: NavDirections) {
        if (navDirections.actionId == R.id.action_fragment_qr_scanner_to_fragment_loyalty_tyc_acceptance) {
            // In this case, we do not clear the flags when destroying the view
            shouldClearWindowFlags = false
        }
    }

    /**
     * The base class navigates here on an unauthorized response, reusing the generic error screen
     * with a general error model built with the flag true.
     */
    override fun getNavDirectionsToUnAuthorizedScreen(): NavDirections =
        getNavDirectionsToGenericError(ErrorHelper.buildGeneralErrorModel(true))
 	//endregion

    //region SETUP OBSERVERS

    private fun setUpObservers() {
        setUpQrScanUiStateObserver()
        setUpQrScanCancellationUiStateObserver()
        setUpInstallmentsAndRewardsResponsesObserver()
        setUpNavDirectionsObserver()
        setUpTransportQrSdkObserver()
    }

    private fun setUpQrScanUiStateObserver() {
        viewModel.qrScanUiState.observe(viewLifecycleOwner, QrPaymentStateObserver(this))
    }

    private fun setUpQrScanCancellationUiStateObserver() {
        viewModel.qrCancellationUiState.observe(viewLifecycleOwner, QrScanStateObserver(this))
    }

    private fun setUpInstallmentsAndRewardsResponsesObserver() {
        paymentMethodsProcessingViewModel.installmentsAndRewardsRequestsHaveFinished.observe(
            viewLifecycleOwner,
            PaymentProcessEventObserver(this)
        )
    }

    private fun setUpNavDirectionsObserver() {
        viewModel.navDirections.observe(viewLifecycleOwner, NavigationDirectionsHandler(this))
    }

    private fun setUpTransportQrSdkObserver() {
        viewModel.transportSdkUiState.observe(viewLifecycleOwner, TransportSdkStateObserver(this))
    }
 	//endregion

    @SuppressLint("SetTextI18n")
    fun setupComponents() {
        try {
            val theme = getMPTheme()

            binding.headerView.setThemeStyle(
                textColor = theme.colors.textDark,
                textAppearance = theme.fonts.bold,
                textSize = 16f,
                title = requireContext().getString(R.string.qr_scan_title)
            )

            binding.textViewMessage.applyTextStyle(
                color = theme.colors.white,
                fontResource = theme.fonts.medium
            )

            binding.brandView.description.applyTextStyle(
                color = theme.colors.white,
                fontResource = theme.fonts.medium
            )

            binding.textviewLoadingRewards.applyTextStyle(
                color = theme.colors.textLight,
                fontResource = theme.fonts.medium
            )

            // Setup Transport SDK styling
            binding.transportBottomSheet.root.setBackgroundColor(
                getMPTheme().colors.backgroundLight
            )
            binding.transportBottomSheet.label.applyTextStyle(
                color = theme.colors.textLight,
                fontResource = theme.fonts.bold,
                textSize = 16f
            )

            // Load transport icon from resources
            val transportDrawable = ContextCompat.getDrawable(
                requireContext(),
                ar.com.velnorex.modo.sdks.design_system.R.drawable.icon_simple_bus
            )
            binding.transportBottomSheet.transportImage.setImageDrawable(transportDrawable)

            // Create circular background programmatically
            val backgroundShape = android.graphics.drawable.GradientDrawable()
            backgroundShape.shape =
                android.graphics.drawable.GradientDrawable.OVAL // Forma circular
            backgroundShape.setCornerRadii(
                floatArrayOf(
                    0f,
                    0f,
                    0f,
                    0f,
                    0f,
                    0f,
                    0f,
                    0f
                )
            )
            backgroundShape.setColor(getMPTheme().colors.primaryDefault) // Usar primary.default

            // Set icon styling with circular background
            binding.transportBottomSheet.transportImage.background = backgroundShape
            binding.transportBottomSheet.transportImage
                .setColorFilter(getMPTheme().colors.white)

            handleBrandView()

            // While a payment is in progress the whole host activity is finished; otherwise a
            // normal back press is dispatched.
            binding.headerView.backButton?.setOnClickListener {
                if (MODOPagosSource.session.isPaying) {
                    requireActivity().finish()
                } else {
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }

            if (MODOPagosSource.session.processType == ProcessTypes.REFUND) {
                binding.headerView.setTitle(requireContext().getString(R.string.qr_scan_title_refund))
            }

            startShowZoomCameraTimer()
        } catch (exception: Exception) {
            val tag = QrScannerFragment::class.simpleName
            RemoteErrorLogger.logError(
                exception,
                StringBuilder(StringDecoder.decode("GsBtC")),
                tag,
                exception
            )
        }
    }

    /**
     * Used in the camera permission dialog; when the fragment has no context, a StringDecoder
     * string is returned instead of the label.
     */
    private fun getApplicationName(): String {
        val applicationInfo: ApplicationInfo? = context?.applicationInfo
        return if (applicationInfo != null) {
            getString(applicationInfo.labelRes)
        } else StringDecoder.decode("GsBe")
    }

    /**
     * Runs on every return to the screen: camera setup and mask are rebuilt, the torch ripple is
     * stopped, the back-navigation flag is cleared and the transport sheet is shrunk to its
     * minimized form.
     */
    override fun onResume() {
        super.onResume()
        setupCamera()
        createCameraMask(getMPTheme().colors.primaryDark)
        binding.rippleButton.stopRippleAnimation()
        MODOPagosSource.session.isBackNavigation = false
        resetTransportSheetToMinimized()
    }

    /**
     * While paying, the header color cycling runs in the view lifecycle scope and the brand image
     * and text show for banks other than modo. When not paying and the bank is modo they are made
     * invisible; other cases leave them unchanged.
     */
    private fun processBrandView() {
        if (MODOPagosSource.session.isPaying) {
            viewLifecycleOwner.lifecycleScope.launch {
                startColorAnimation()
            }
            if (getBankName() != getString(R.string.modo)) {
                binding.brandView.image.visibility = View.VISIBLE
                binding.brandView.description.visibility = View.VISIBLE
                binding.brandView.description.contentDescription =
                    getString(R.string.qr_scanner_fragment_content_description_con_el_respaldo_de_modo)
            }
        } else if (getBankName() == getString(R.string.modo)) {
            binding.brandView.image.visibility = View.INVISIBLE
            binding.brandView.description.visibility = View.INVISIBLE
        }
    }

    private fun handleBrandView() {
        // Hides the whole brand block exactly when the bank name equals the modo string.
        binding.brandView.root.isVisible = getBankName() != getString(R.string.modo)
    }

    // Emits periodically so the header color can cycle
    private fun colorTickerFlow(intervalMillis: Long): Flow<Unit> = flow {
        while (true) {
            emit(Unit)
            delay(intervalMillis)
        }
    }

    /**
     * Parses three color strings from StringDecoder, which throws IllegalArgumentException if one
     * is malformed, then every 1500 ms hands a tick to HeaderColorCycler. A fresh Ref.IntRef
     * starting at 0 is passed as a mutable counter holder. This suspends until the view lifecycle
     * scope is cancelled.
     */
    suspend fun startColorAnimation() {
        val colors = listOf(
            StringDecoder.decode("GsBt5"),
            StringDecoder.decode("GsBtb"),
            StringDecoder.decode("GsBt8")
        ).map {
            Color.parseColor(it)
        }
        colorTickerFlow(1500).collect(
            HeaderColorCycler(
                this,
                colors,
                Ref.IntRef()
            )
        )
    }

 	//region SETUP CAMERA

    private fun setupCamera() {
        stop = false
        previewView = binding.cameraPreview
        cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()

        val cameraXViewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
        )
            .get(CameraXViewModel::class.java)

        cameraXViewModel.processCameraProvider.observe(
            viewLifecycleOwner,
            CameraProviderCallback(this)
        )
    }

    private fun createCameraMask(borderColor: Int) {
        activity?.let { activity ->
            val screenDimensions = calculateScreenDimensions(activity)
            // Clearing first keeps repeated onResume calls from stacking another mask and scanner
            // line.
            binding.frameLayout.removeAllViews()

            val cameraMaskView = CameraMaskView(requireContext(), screenDimensions)
            binding.frameLayout.addView(cameraMaskView)
            val barcodeScannerView = BarScannerView(requireContext(), screenDimensions)
            barcodeScannerView.setColorRect(borderColor)
            binding.frameLayout.addView(barcodeScannerView)
            barcodeScannerView.startAnimation()
        }
    }

    /**
     * Pairs the activity's pixel dimensions with the display density so the overlay views can
     * convert between dp and px.
     */
    private fun calculateScreenDimensions(activity: Activity): ScreenDimensions {
        val scale = resources.displayMetrics.density
        val (width, height) = activity.getScreenDimensions()

        return ScreenDimensions(width, height, scale)
    }

    /**
     * Preview is bound before analysis; each is a separate bindToLifecycle call, so camera ends up
     * referring to the analysis binding.
     */
    private fun bindCameraUseCases() {
        bindPreviewUseCase()
        bindAnalyseUseCase()
    }

    /**
     * Returns quietly while no provider is set, unbinds any earlier preview, and binds a new one
     * to this fragment's lifecycle with the screen's aspect ratio. Binding failures are logged
     * remotely and the torch button is not set up.
     */
    private fun bindPreviewUseCase() {
        val localCameraProvider = cameraProvider ?: return
        previewUseCase?.let {
            localCameraProvider.unbind(it)
        }
        previewUseCase =
            Preview.Builder()
                .setTargetAspectRatio(getScreenAspectRatio())
                .build()
        previewUseCase!!.setSurfaceProvider(previewView!!.surfaceProvider)
        try {
            camera = cameraProvider!!.bindToLifecycle(
                this,
                cameraSelector!!,
                previewUseCase
            )
            setupLantern()
        } catch (exception: Exception) {
            RemoteErrorLogger.logError(
                exception,
                StringBuilder(StringDecoder.decode("GsB6")),
                TAG,
                exception
            )
        }
    }

    /**
     * Each call creates a new ML Kit scanner client and a new single-thread executor; frames are
     * analyzed off the main thread and each result is dispatched through processImageProxy.
     */
    private fun bindAnalyseUseCase() {
        val qrCodeAnalyzer = BarcodeScanning.getClient()
        val localCameraProvider = cameraProvider ?: return

        analysisUseCase?.let { localCameraProvider.unbind(it) }
        analysisUseCase = ImageAnalysis.Builder()
            .setTargetAspectRatio(getScreenAspectRatio())
            .build()

        val cameraExecutor = Executors.newSingleThreadExecutor()
        analysisUseCase?.setAnalyzer(cameraExecutor) { imageProxy ->
            processImageProxy(qrCodeAnalyzer, imageProxy)
        }

        try {
            camera = cameraProvider!!.bindToLifecycle(
                this,
                cameraSelector!!,
                analysisUseCase
            )
            setupLantern()
        } catch (exception: Exception) {
            RemoteErrorLogger.logError(
                exception,
                StringBuilder(StringDecoder.decode("GsBi")),
                TAG,
                exception
            )
        }
    }

    /**
     * On small screens the visible transport sheet leaves no room for the flashlight button.
     */
    private fun isFlashlightLayoutRestricted(): Boolean {
        return binding.transportBottomSheet.root.isVisible &&
            DeviceUtils.isSmallScreen(requireContext())
    }

    /**
     * Shows the flashlight button only when the bound camera has a flash and the layout allows it.
     * Each click flips light, starts or stops the ripple, updates the spoken description, restyles
     * the button and switches the torch. The finally block sets light to false after every call,
     * whether or not the button was shown or an exception was thrown.
     */
    private fun setupLantern() {
        try {
            val shouldShowFlashlight = shouldShowFlashlight()
            if (shouldShowFlashlight) {
                binding.flashlightImageview.visibility = View.VISIBLE

                val theme = getMPTheme()

                // 1. Get a reference to the ripple button
                val icon = binding.rippleButton

                // 2. Set the initial tint color based on the theme
                icon.setThemeStyle(
                    primaryDefault = theme.colors.grayWhite,
                    primaryDark = theme.colors.primaryDark,
                    white = theme.colors.primaryDefault,
                    textLight = theme.colors.grayWhite,
                    isActive = light
                )
                binding.rippleButton.contentDescription =
                    getString(R.string.qr_scanner_fragment_content_description_encender_linterna_boton_toca_dos_veces_para_activar)

                binding.flashlightImageview.setOnClickListener {
                    // 3. Toggle the state and manage the ripple inside the click listener
                    if (light) {
                        // Turning the light OFF
                        light = false

                        // Stop ripple animation
                        binding.rippleButton.stopRippleAnimation()

                        // Change icon description
                        binding.rippleButton.contentDescription =
                            getString(R.string.qr_scanner_fragment_content_description_se_desactivo_la_linterna_toca_dos_veces_para_activar)
                        // Focus events make screen readers announce the new description right
                        // away.
                        binding.rippleButton.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    } else {
                        // Turning the light ON
                        light = true

                        // Start ripple animation
                        binding.rippleButton.startRippleAnimation()

                        // Change icon description
                        binding.rippleButton.contentDescription =
                            getString(R.string.qr_scanner_fragment_content_description_se_activo_la_linterna_toca_dos_veces_para_desactivar)
                        binding.rippleButton.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    }

                    val theme = getMPTheme()
                    binding.rippleButton.setThemeStyle(
                        primaryDefault = theme.colors.grayWhite,
                        primaryDark = theme.colors.primaryDark,
                        white = theme.colors.primaryDefault,
                        textLight = theme.colors.grayWhite,
                        isActive = light
                    )
                    // 4. Enable or disable the torch
                    camera.cameraControl.enableTorch(light)
                }
            } else {
                binding.flashlightImageview.visibility = View.GONE
            }
        } catch (e: Exception) {
            Log.e(
                QrScannerFragment::class.simpleName,
                "${StringDecoder.decode("GsBtR")}${e.message}",
                e
            )
        } finally {
            light = false
        }
    }

    private fun shouldShowFlashlight(): Boolean {
        // Reading an uninitialized lateinit throws, so no camera yet means no flashlight.
        if (!::camera.isInitialized) return false
        return camera.cameraInfo.hasFlashUnit() && !isFlashlightLayoutRestricted()
    }

    /**
     * Picks the CameraX ratio nearest to the long side over the short side. Example: 1080x2340
     * gives 2.17, 0.39 from 16:9 and 0.83 from 4:3, so 16:9; 1200x1600 gives 1.33, so 4:3. A tie
     * goes to 4:3. When both sizes are 0 the ratio is NaN, every comparison fails and 16:9 is
     * returned.
     */
    private fun aspectRatio(
        width: Int,
        height: Int
    ): Int {
        val previewRatio = max(width, height).toDouble() / min(width, height)
        if (abs(previewRatio - 1.3333333333333333) <= abs(previewRatio - 1.7777777777777777)) {
            return AspectRatio.RATIO_4_3
        }
        return AspectRatio.RATIO_16_9
    }

    private fun getScreenAspectRatio(): Int {
        val metrics = DisplayMetrics()
        // Without an attached display the metrics stay at zero, which aspectRatio turns into 16:9.
        previewView?.display?.getRealMetrics(metrics)
        return aspectRatio(metrics.widthPixels, metrics.heightPixels)
    }

    /**
     * Converts the frame using its rotation so ML Kit reads it upright. Success goes to
     * BarcodeScanCallback; failure logs analytics and a message and shows a toast. The complete
     * listener closes the frame on both outcomes; CameraX delivers no more frames to the analyzer
     * until it is closed.
     */
    @SuppressLint("UnsafeOptInUsageError")
    private fun processImageProxy(
        barcodeScanner: BarcodeScanner,
        imageProxy: ImageProxy
    ) {
        val inputImage =
            InputImage.fromMediaImage(imageProxy.image!!, imageProxy.imageInfo.rotationDegrees)

        barcodeScanner.process(inputImage)
            .addOnSuccessListener(BarcodeScanCallback(this))
            .addOnFailureListener {
                AnalyticsHelper.logInterruptedEvent(StringDecoder.decode("GsBtm"))
                Log.e(TAG, "${StringDecoder.decode("GsBtj")}${it.message}", it)
                toast(requireActivity(), it.message.toString())
            }.addOnCompleteListener {
                imageProxy.close()
            }
    }

    /**
     * With the permission granted the use cases are bound at once. If the system says a rationale
     * should be shown, a dialog offers the app settings or leaves the screen; otherwise the system
     * prompt is launched, and its answer arrives in requestPermissionCameraLauncher.
     */
    fun checkCameraPermissions() {
        val cameraPermission = StringDecoder.decode("GsBL")
        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                cameraPermission
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // In this case, we only need to start camera preview
            bindCameraUseCases()
        } else {
            // In this case, we need to request user to grant permission
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(),
                    cameraPermission
                )
            ) {
                val alertDialog =
                    AlertDialog.Builder(context).setMessage(
                        getString(
                            R.string.allow_camera_subtitle,
                            getApplicationName()
                        )
                    ).setTitle(getString(R.string.allow_camera, getApplicationName()))
                        .setPositiveButton(R.string.open_settings) { _, _ ->
                            openAppSystemSettings()
                        }.setNegativeButton(R.string.no) { _, _ ->
                            activity?.onBackPressedDispatcher?.onBackPressed()
                        }
                        .create()
                alertDialog.show()
            } else {
                requestPermissionCameraLauncher.launch(
                    arrayOf(cameraPermission)
                )
            }
        }
    }

    //endregion

    private fun openAppSystemSettings() {
        try {
            startActivity(
                Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", this.context?.packageName, null)
                )
                    .apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
            )
        } catch (e: Exception) {
            RemoteErrorLogger
                .logError(
                    e,
                    StringBuilder(StringDecoder.decode("GsBtf")),
                    StringDecoder.decode("GsBtt"),
                    e
                )
        }
    }

    private fun startShowZoomCameraTimer() {
        countdownTimer.start()
    }

    /**
     * Shows the loader, stores the raw text in the payment and analytics, then parses it. Payment
     * flows call parseRawQR; every other process type needs bankPaymentId, and without it nothing
     * is parsed and the loader stays up.
     */
    fun startScan(rawQR: String) {
        AnalyticsHelper.logEventByName(StringDecoder.decode("GsBtH"))
        showLottie()
        viewModel.payment.qrValue = rawQR

        viewModel.setRawQR(rawQR)
        AnalyticsHelper.eventProperty.setQrValue(rawQR)

        if (MODOPagosSource.session.processType == ProcessTypes.PAYMENT) {
            viewModel.parseRawQR(rawQR)
        } else {
            viewModel.payment.bankPaymentId?.let {
                viewModel.parseRawQRCancellation(it, QrRequest(rawQR))
            }
        }
    }

    /**
     * Covers the camera with a themed loader, recolors the status bar and moves accessibility
     * focus to the animation; failures are logged remotely.
     */
    private fun showLottie() {
        try {
            binding.apply {
                val colors = getMPTheme().colors
                activity?.let {
                    StatusBarUtils.setStatusBarColor(it, colors.backgroundLight)
                }
                lottieView.isVisible = true
                lottieView.background.setTint(getMPTheme().colors.backgroundLight)
                loadingLottie.isVisible = true
                textviewLoadingRewards.isVisible = true
                loadingLottie.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                loadingLottie.setAnimation(R.raw.m_loader_modo)
                loadingLottie.playAnimation()
            }
        } catch (e: Exception) {
            RemoteErrorLogger.logError(
                e,
                StringBuilder(StringDecoder.decode("GsBtd")),
                StringDecoder.decode("GsBtI"),
                e
            )
        }
    }

    /**
     * These members are public so classes that receive this fragment can call the view models
     * through it.
     */
    fun navigateAfterParseQRPayment(payment: Payment, qrResponse: QrResponse) {
        viewModel.navigateAfterParseQRPayment(payment, qrResponse)
    }

    fun navigateAfterParseQRDeepLink(payment: Payment, qrResponse: QrResponse) {
        viewModel.navigateAfterParseQRDeepLink(payment, qrResponse)
    }

    fun navigateAfterProcessQRCancellationStatus() {
        viewModel.navigateAfterProcessQRCancellationStatus()
    }

    fun hasSupportedPaymentMethods(): Boolean =
        paymentMethodsProcessingViewModel.hasSupportedPaymentMethods()

    fun processPaymentMethods(payment: Payment) {
        paymentMethodsProcessingViewModel.processPaymentMethods(payment)
    }

    /**
     * Builds the unsupported-methods error with the bank name and payment, navigates, then clears
     * both view models so the same result is not handled twice.
     */
    fun navigateToUnsupportedPaymentMethodsError() {
        val payment = viewModel.payment
        QrScannerFragmentDirections.actionFragmentQrScannerToFragmentGenericError(
            paymentMethodsProcessingViewModel.createUnsupportedPaymentMethodError(
                payment
            )
        )
            .setBankName(
                paymentMethodsProcessingViewModel.getBankNameIfAccountPaymentMethod(
                    payment
                )
            )
            .setPayment(payment)
            .let(::navigate)

        viewModel.cleanAfterNavigation()
        paymentMethodsProcessingViewModel.resetLiveDataValues()
    }

    /**
     * The observer is registered right before the fetch so its finish is handled; each call adds
     * another observer.
     */
    fun fetchForLoansIfNeeded() {
        paymentMethodsProcessingViewModel.getBNPLDiscoveryHasFinished.observe(
            viewLifecycleOwner,
            PaymentResultHandler(this)
        )
        paymentMethodsProcessingViewModel.fetchForLoansIfNeeded()
    }

    fun fetchForRewardsAndInstallments(payment: Payment) {
        paymentMethodsProcessingViewModel.fetchForRewardsAndInstallments(payment)
    }

    /**
     * The timer is cancelled before leaving so the hint does not fire on the way out; the
     * navigation state is cleared afterwards.
     */
    fun showError(errorModel: ResponseErrorModel) {
        val navDirections = getNavDirectionsToGenericError(errorModel)
        countdownTimer.cancel()
        navigate(navDirections)

        viewModel.cleanAfterNavigation()
    }

    /**
     * Uses the fragment's own layoutInflater rather than the one passed to onCreateView.
     */
    override fun getViewBinding(): FragmentQrScanBinding {
        return FragmentQrScanBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Make the status bar transparent
        activity?.window?.apply {
            // Set before the base class inflates so the camera can show behind the status bar.
            statusBarColor = Color.TRANSPARENT
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun shouldHideStatusBar(): Boolean {
        return true
    }

    override fun getStatusBarColor(): Int {
        return ContextCompat.getColor(requireContext(), R.color.black)
    }

    /**
     * Shows a Compose snackbar for ten seconds; the same string is used for the message and the
     * spoken description.
     */
    private fun setSnackBarIfNeeded() {
        binding.composeView.setContent {
            SnackBarComposable(
                message = requireContext().getString(R.string.modo_card_issuance_in_process),
                contentDescription = requireContext().getString(R.string.modo_card_issuance_in_process),
                timeoutMillis = 10000L
            )
        }
    }

    /**
     * Restores system bar drawing and a light decor background for the next screen, unless the
     * loyalty terms path asked to keep the window as is.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (shouldClearWindowFlags) {
            activity?.window?.apply {
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                this.decorView.setBackgroundColor(getMPTheme().colors.backgroundLight)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer belongs to the fragment, not its view, so it is cancelled here.
        countdownTimer.cancel()
    }

    companion object {
        @JvmField
        val COLOR_GREEN_HEX: String = StringDecoder.decode("GsBx")

        @JvmField
        val COLOR_LIGHT_BLUE_HEX: String = StringDecoder.decode("GsBV")

        @JvmField
        val COLOR_ORANGE_HEX: String = StringDecoder.decode("GsBc")

        private val PAYMENT_ARGUMENT_KEY: String = StringDecoder.decode("GsBJ")
    }
}
