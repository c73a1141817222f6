/*
 * Shows an error screen inside a Compose view by passing navigation arguments, with fallbacks for
 * missing ones, into a Koin-provided view model. The view model is initialized from those values.
 * Its state supplies the layout data, and its event stream is collected by a
 * GenericErrorEventCollector that receives this fragment. The public navigate methods leave the
 * screen: they open a deep link, finish the activity, or move to payment methods, the Prisma V1
 * payment screen or the QR scanner, carrying the payment along.
 */
package com.cynorix.main.presentation.error.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.fragment.navArgs
import ar.com.velnorex.modo.sdks.design_system.components.extendedlayout.ExtendedLayout
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import app.strings.StringDecoder
import com.cynorix.main.data.model.payments.Payment
import com.cynorix.main.databinding.FragmentGenericErrorBinding
import com.cynorix.main.presentation.base.BaseFragment
import com.cynorix.main.presentation.error.viewmodel.GenericErrorViewModel
import com.cynorix.main.presentation.externalnavigation.DeeplinkExternalNavigationHandler
import com.cynorix.main.presentation.helper.ErrorHelper
import com.cynorix.main.presentation.model.ResponseErrorModel
import com.cynorix.main.utils.StatusBarUtils
import org.koin.androidx.compose.koinViewModel
import org.koin.android.ext.android.inject

/**
 * Fragment that shows a generic error screen, rendered with ExtendedLayout
 * from the state of GenericErrorViewModel.
 */
class GenericErrorFragment : BaseFragment<FragmentGenericErrorBinding>() {

    private val safeArgs: GenericErrorFragmentArgs by navArgs()
    private val themeProvider: ThemeProvider by inject()

    override fun getViewBinding(): FragmentGenericErrorBinding {
        return FragmentGenericErrorBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base class's returned view is not used; the ComposeView built below becomes the
        // fragment's view.
        super.onCreateView(inflater, container, savedInstanceState)

        // The status bar colour is only set while the fragment is attached to an activity; with no
        // activity this step is skipped.
        activity?.let {
            StatusBarUtils.setStatusBarColor(
                it,
                themeProvider.colors.backgroundLight.toArgb()
            )
        }

        // Each nullable argument gets a default so the screen always receives non-null inputs;
        // qrValue and bankName share the same decoded fallback string.
        val errorModel = safeArgs.errorModel ?: ErrorHelper.buildGeneralErrorModel()
        val payment = safeArgs.payment ?: Payment()
        val qrValue = safeArgs.qrValue ?: StringDecoder.decode("GsyM")
        val bankName = safeArgs.bankName ?: StringDecoder.decode("GsyM")
        // No fallback is needed here because the value is passed straight into a non-null Boolean
        // parameter.
        val isBnpl = safeArgs.isBnpl

        return requireContext().let { ctx ->
            ComposeView(ctx).apply {
                setContent {
                    GenericErrorScreen(
                        model = errorModel,
                        payment = payment,
                        qrValue = qrValue,
                        bankName = bankName,
                        isBnpl = isBnpl
                    )
                }
            }
        }
    }

    @Composable
    fun GenericErrorScreen(
        model: ResponseErrorModel,
        payment: Payment,
        qrValue: String,
        bankName: String,
        isBnpl: Boolean,
        viewModel: GenericErrorViewModel = koinViewModel()
    ) {
        val context = LocalContext.current

        // Keyed on all five inputs, so initialize runs again only when one of them changes, not on
        // every recomposition.
        LaunchedEffect(model, payment, qrValue, bankName, isBnpl) {
            viewModel.initialize(model, payment, qrValue, bankName, isBnpl, context)
        }

        // The Unit key starts one collector for the life of this composition; collect suspends
        // until the effect is cancelled when the composable leaves.
        LaunchedEffect(Unit) {
            viewModel.uiEvent.collect(GenericErrorEventCollector(this@GenericErrorFragment))
        }

        val uiState by viewModel.uiState.collectAsState()
        val extendedData = uiState.extendedData
        // Nothing is drawn until the view model provides extendedData, so a null value leaves the
        // screen empty.
        if (extendedData != null) {
            ExtendedLayout(false, data = extendedData)
        }
    }

    /**
     * Opens the URL outside this screen, then finishes the host activity so the user does not come
     * back to the error screen.
     */
    fun navigateToDeepLink(failRedirectUrl: String) {
        val context  = requireContext()
        DeeplinkExternalNavigationHandler.navigate(
            context,
            failRedirectUrl
        )
        navigateToHome()
    }

    fun navigateToHome() {
        requireActivity().finish()
    }

    fun navigateToPaymentMethods(payment: Payment) {
        navigate(
            GenericErrorFragmentDirections
                .actionFragmentGenericErrorToFragmentPaymentMethods(payment)
        )
    }

    /**
     * The payment is a required argument of the action, while the QR value is set afterwards on
     * the generated directions object.
     */
    fun navigateToPrismaV1(payment: Payment, qrValue: String) {
        navigate(
            GenericErrorFragmentDirections
                .actionFragmentGenericErrorToPaymentPrismaV1Fragment(payment).apply {
                    setQrValue(qrValue)
                }
        )
    }

    /**
     * This action takes no required arguments, so the payment is attached through its setter.
     */
    fun navigateToQrScan(payment: Payment) {
        navigate(
            GenericErrorFragmentDirections
                .actionFragmentGenericErrorToFragmentQrScan()
                .setPayment(payment)
        )
    }
}
