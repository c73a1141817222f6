/*
 * Hosts the payment confirmation screen inside a ComposeView, after tinting the status bar with
 * the theme's light background color. Navigation arguments are read lazily from the fragment's
 * arguments bundle, and the payment they carry is forwarded to the error and pending destinations.
 * Resuming the fragment marks back navigation as enabled on the shared MODOPagosSource session.
 */
package com.cynorix.main.presentation.payment.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.IntOffset
import androidx.navigation.NavArgsLazy

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

import com.cynorix.main.data.model.remoteconfig.LoaderCustomColors
import com.cynorix.main.data.model.swipeData.SwipePosition
import com.cynorix.main.databinding.FragmentPaymentConfirmBinding
import com.cynorix.main.main.MODOPagosSource
import com.cynorix.main.presentation.base.BaseFragment
import com.cynorix.main.presentation.helper.ErrorHelper
import com.cynorix.main.utils.StatusBarUtils

import app.strings.StringDecoder

import org.koin.android.ext.android.getKoinScope

/**
 * Fragment for confirming a payment.
 */
class PaymentConfirmFragment : BaseFragment<FragmentPaymentConfirmBinding>() {
    // Creating a lazy-initialized variable safeArgs for the arguments passed to this fragment.
    internal val safeArgs: PaymentConfirmFragmentArgs by NavArgsLazy(PaymentConfirmFragmentArgs::class) {
        // Reading safeArgs before arguments are set throws IllegalStateException instead of
        // yielding defaults.
        arguments
            ?: throw IllegalStateException(
                "${StringDecoder.decode("Gs7ME")}$this${StringDecoder.decode("Gs7MD")}",
            )
    }

    /**
     * Resolved from the Koin scope on first access; the synchronized lazy makes concurrent first
     * reads share one instance.
     */
    private val themeProvider: ThemeProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get(ThemeProvider::class)
    }

    override fun getViewBinding() = FragmentPaymentConfirmBinding.inflate(layoutInflater)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Lets BaseFragment run its own setup; the view actually returned is the ComposeView
        // created below.
        super.onCreateView(inflater, container, savedInstanceState)

        // With no attached activity the status bar color is left unchanged.
        activity?.let {
            StatusBarUtils.setStatusBarColor(it, themeProvider.colors.backgroundLight.toArgb())
        }

        return ComposeView(requireContext()).apply {
            setContent {
                ConfirmScreenContent(fragment = this@PaymentConfirmFragment)
            }
        }
    }

    // Navigates to the generic error screen with an authentication failure
    internal fun navigateToGenericError() {
        // The error destination is flagged as BNPL and is given the same payment from the
        // navigation arguments.
        navigate(
            PaymentConfirmFragmentDirections
                .actionFragmentConfirmToFragmentGenericError(
                    ErrorHelper.buildAuthenticationFailedErrorModel(),
                ).setIsBnpl(true)
                .setPayment(safeArgs.payment),
        )
    }

    private fun navigateToPendingFragment(
        position: IntOffset? = null,
        loaderColors: LoaderCustomColors? = null,
    ) {
        // A missing position becomes SwipePosition(0, 0); for example IntOffset(120, 40) is passed
        // on as xPosition 120 and yPosition 40.
        navigate(
            PaymentConfirmFragmentDirections
                .actionFragmentConfirmToFragmentPending(
                    safeArgs.payment,
                    loaderColors,
                    SwipePosition(
                        xPosition = position?.x ?: 0,
                        yPosition = position?.y ?: 0,
                    ),
                ).apply {
                    // Loyalty is forwarded only when present in this fragment's arguments.
                    safeArgs.loyalty?.let { setLoyalty(it) }
                },
        )
    }

    override fun onResume() {
        super.onResume()

        MODOPagosSource.session.backNavigation = true
    }
}
