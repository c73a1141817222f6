/*
 * Shows recent activity as a themed list. onViewCreated starts the loading animation, asks the
 * view model for the last payments, themes the header and status bar, and then observes the UI
 * state. A loading state toggles the two Lottie views, a success fills a RecyclerView with an
 * ActivityFeedAdapter, and an error with a payload opens the generic error screen. Tapping a row
 * blurs the screen and opens a detail bottom sheet. A holder shared with
 * ActivityFeedBottomSheetListener stops a second sheet from opening until the first is closed.
 */
package com.cynorix.main.presentation.activityfeed.view

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.strings.StringDecoder
import com.cynorix.main.R
import com.cynorix.main.data.datasource.remote.RemoteErrorLogger
import com.cynorix.main.data.model.activityfeed.ActivityItem
import com.cynorix.main.data.model.payments.Payment
import com.cynorix.main.databinding.FragmentActivityFeedBinding
import com.cynorix.main.domain.repository.WalletRepository
import com.cynorix.main.presentation.activityfeed.adapter.ActivityFeedAdapter
import com.cynorix.main.presentation.activityfeed.adapter.ActivityFeedViewHolderThemeStyle
import com.cynorix.main.presentation.activityfeed.adapter.AmountStyle
import com.cynorix.main.presentation.activityfeed.adapter.DateStyle
import com.cynorix.main.presentation.activityfeed.adapter.MerchantStyle
import com.cynorix.main.presentation.activityfeed.adapter.StatusStyle
import com.cynorix.main.presentation.activityfeed.viewmodel.ActivityFeedViewModel
import com.cynorix.main.presentation.base.BaseFragment
import com.cynorix.main.presentation.model.ResponseErrorModel
import com.cynorix.main.presentation.theme.MPTheme
import com.cynorix.main.utils.LottieUtils
import com.cynorix.main.utils.StatusBarUtils
import jp.wasabeef.blurry.Blurry
import kotlin.jvm.internal.Ref
import org.koin.android.ext.android.inject

internal class ActivityFeedFragment : BaseFragment<FragmentActivityFeedBinding>() {

    private val walletRepository: WalletRepository by inject()

    /**
     * Scoped to this fragment and created through viewModelFactory.
     */
    private val viewModel: ActivityFeedViewModel by viewModels { viewModelFactory }


    /**
     * Themes the header (bold title, size 16), the status bar and the root background from the
     * current MPTheme. Any exception is sent to RemoteErrorLogger so the screen does not crash.
     */
    private fun setupComponents() {
        try {
            val mpTheme = getMPTheme()

            binding.headerView.setThemeStyle(
                mpTheme.colors.textLight,
                mpTheme.colors.backgroundLight,
                mpTheme.fonts.bold,
                16f,
                getString(R.string.historial_de_compras)
            )
            activity?.let { StatusBarUtils.setStatusBarColor(it, mpTheme.colors.backgroundLight) }
            // backButton is nullable, so no listener is set when the header has none. A tap is
            // forwarded to the activity's back handling.
            binding.headerView.backButton?.setOnClickListener {
                activity?.onBackPressed()
            }

            binding.rootView.background.setTint(mpTheme.colors.backgroundLight)
        } catch (e: Exception) {
            RemoteErrorLogger.logError(
                e,
                StringBuilder(StringDecoder.decode("GsC8")),
                StringDecoder.decode("GsCH"),
                e
            )
        }
    }

    /**
     * Loads and plays the loading animation, then recolours it with three theme colours. A failure
     * is logged the same way as in setupComponents.
     */
    private fun setUpLottie() {
        try {
            binding.loadingLottie.setAnimation(R.raw.loading_lottie)
            binding.loadingLottie.playAnimation()
            val mpTheme = getMPTheme()
            LottieUtils.changeLoadingColor(
                binding.loadingLottie,
                mpTheme.colors.default,
                mpTheme.colors.opacityWhite70,
                mpTheme.colors.opacityWhite40
            )
        } catch (ex: Exception) {
            RemoteErrorLogger.logError(
                ex,
                StringBuilder(StringDecoder.decode("GsC5")),
                StringDecoder.decode("GsCb"),
                ex
            )
        }
    }


    private fun setUpObservers() {
        val viewModelFeed = viewModel.lastPaymentsUiState
        // Observing with viewLifecycleOwner stops callbacks once the fragment's view is destroyed.
        // A null success payload becomes an empty list, so the adapter is still built, with zero
        // rows. On error, navigation happens only when both the error and its errorPayload are
        // non-null; otherwise the state is ignored.
        viewModelFeed.observe(viewLifecycleOwner, Observer { state ->
            state.handleUiState(
                loadingCallback = { isLoading(it) },
                successCallback = { (payload, _) ->
                    loadViewData(payload ?: emptyList())
                },
                errorCallback = { error ->
                    error?.errorPayload?.let { navigateToGeneralError(it) }
                })
        })
    }

    private fun isLoading(state: Boolean) {
        binding.loadingLottie.isVisible = state
        binding.lottieView.isVisible = state
    }

    /**
     * Each successful load builds a new adapter and a new sheet holder, so clicks on the new list
     * are guarded only by the new holder.
     */
    private fun loadViewData(lastPayments: List<ActivityItem>) {
        val dialogFragment = Ref.ObjectRef<BottomSheetFeedDialogFragment?>()
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = ActivityFeedAdapter(
                requireActivity(),
                getActivityFeedViewHolderStyle(),
                lastPayments,
                ActivityFeedAdapter.OnActivityItemClick { activityItem ->
                    // Blur the screen and show the item detail sheet, one at a time
                    if (dialogFragment.element == null) {
                        // The blur is applied before the sheet is shown.
                        Blurry.with(context).onto(binding.root)
                        // Storing the sheet in the holder is what blocks later taps. The
                        // listener's onBottomSheetClose sets it back to null.
                        dialogFragment.element = BottomSheetFeedDialogFragment(
                            activityItem,
                            ActivityFeedBottomSheetListener(this@ActivityFeedFragment, dialogFragment)
                        ).also { it.show(childFragmentManager, BOTTOM_SHEET_FEED) }
                    }
                }
            )

        }
    }

    /**
     * The generic error action takes the error model together with a payment. Here that payment is
     * always a freshly constructed Payment().
     */
    private fun navigateToGeneralError(errorModel: ResponseErrorModel?) {
        val payment = Payment()
        val action = ActivityFeedFragmentDirections
            .actionFragmentActivityFeedToFragmentGenericError(errorModel)
            .setPayment(payment)
        navigate(action)
    }

    /**
     * Maps theme colours and fonts to per-element row styles: merchant size 15, status 14, amount
     * 20 and date 14. systemErrorDark becomes StatusStyle's fontColorRejected, next to gray60 for
     * the normal status colour.
     */
    private fun getActivityFeedViewHolderStyle(): ActivityFeedViewHolderThemeStyle {
        val theme: MPTheme = getMPTheme()
        return ActivityFeedViewHolderThemeStyle(
            MerchantStyle(
                theme.colors.textLight,
                theme.fonts.medium,
                15f
            ),
            StatusStyle(
                theme.colors.gray60,
                theme.colors.systemErrorDark,
                theme.fonts.regular,
                14f
            ),
            AmountStyle(
                theme.colors.textLight,
                theme.colors.gray60,
                theme.fonts.regular,
                20f
            ),
            DateStyle(theme.colors.gray60, theme.fonts.regular, 14f),
            theme.colors.primaryLight,
            theme.colors.default
        )
    }

    /**
     * Inflated with no parent view.
     */
    override fun getViewBinding(): FragmentActivityFeedBinding = FragmentActivityFeedBinding.inflate(layoutInflater)

    /**
     * Order: the animation starts first, the data request is issued next, the header is themed,
     * and the state observer is attached last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpLottie()
        viewModel.getLastPayments()
        setupComponents()
        setUpObservers()
    }

    companion object {
        /**
         * Tag under which the detail sheet is shown in childFragmentManager.
         */
        private val BOTTOM_SHEET_FEED = StringDecoder.decode("GsCS")
        @JvmField
        val BANK_PAYMENT_ID = StringDecoder.decode("GsCr")
    }
}
