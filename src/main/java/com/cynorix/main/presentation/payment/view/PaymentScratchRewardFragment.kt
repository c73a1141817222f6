/*
 * Runs a scratch-card reward screen: the navigation argument seeds the view model, and each
 * onResume binds the first prize to the scratch card, whose listener reports a win or a loss.
 * Either result marks the game as played, shows the go-home control and asks the view model to
 * register the claim. The claim state is observed through ScratchRewardStateHandler, which is
 * given this fragment. Back presses, the header arrow and bottom-sheet buttons each end in
 * finishing the host activity, dismissing the sheet or resetting the card for another round.
 * isWebView and isScratchGamePlayable are the shared flags that pick among those exits.
 */
package com.cynorix.main.presentation.payment.view

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AlphaAnimation
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.navigation.navArgs
import ar.com.velnorex.modo.sdks.core.router.externalwebsites.ExternalWebsite
import app.strings.StringDecoder
import com.cynorix.main.R
import com.cynorix.main.databinding.FragmentPaymentScratchRewardBinding
import com.cynorix.main.presentation.base.BaseFragment
import com.cynorix.main.presentation.base.applyTextStyle
import com.cynorix.main.presentation.components.scratch.ScratchCardView
import com.cynorix.main.presentation.manager.ViewManager
import com.cynorix.main.presentation.model.BottomSheetScratchModel
import com.cynorix.main.presentation.model.ScratchAndWinRewardModel
import com.cynorix.main.presentation.model.scratchandwin.NextTimeTooltipArg
import com.cynorix.main.presentation.payment.viewmodel.PaymentScratchRewardViewModel
import com.cynorix.main.utils.DeviceUtils
import com.cynorix.main.utils.StatusBarUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class PaymentScratchRewardFragment : BaseFragment<FragmentPaymentScratchRewardBinding>() {

    /**
     * Set to true only when the terms link is opened, and cleared on the next onResume, so it is
     * true only while the external page is in front or just after returning from it.
     */
    private var isWebView: Boolean = false

    companion object {
        val TAG_SCRATCH_WARNING = StringDecoder.decode("Gs7Yb")
        val TAG_SCRATCH_REWARD = StringDecoder.decode("Gs7Y5")
    }

    /**
     * The scratch-and-win play response comes from these navigation arguments, so the view model
     * is empty until onViewCreated hands it over.
     */
    private val safeArgs: PaymentScratchRewardFragmentArgs by navArgs()
    private val viewModel: PaymentScratchRewardViewModel by viewModel()
    /**
     * Holds whichever bottom sheet was shown last, so later taps can dismiss it; a new sheet
     * replaces the reference without dismissing the old one.
     */
    private var scratchAndWinBottomSheetDialogFragment: ScratchAndWinBottomSheetDialogFragment? =
        null
    /**
     * Despite the name, this becomes true once a win or loss has been revealed, and from then on
     * resume, back and close all finish the activity.
     */
    var isScratchGamePlayable = false

    override fun getViewBinding(): FragmentPaymentScratchRewardBinding =
        FragmentPaymentScratchRewardBinding.inflate(layoutInflater)

    /**
     * The order matters: the view model receives the prizes before any view is themed or observed,
     * and onResume, which runs after this, reads prizes.first().
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setScratchAndWinPlayResponse(safeArgs.scratchAndWinPlayResponse)
        setupComponents()
        setupHandLottie()
        addListeners()
        setupObservers()
        setBackButtonAction()
    }

    /**
     * Each resume before a result rebuilds the card from the current first prize, including the
     * return from the terms page; after a result, coming back to this screen closes the activity
     * instead.
     */
    override fun onResume() {
        super.onResume()
        if (isScratchGamePlayable.not()) {
            isWebView = false
            setScratchView()
        } else {
            requireActivity().finish()
        }
    }

    private fun addListeners() {
        getBinding().scratchRewardGoHome.setOnClickListener {
            requireActivity().finish()
        }

        getBinding().buttonContinuePlaying.setOnClickListener {
            resetScratchCard()
        }
    }

    /**
     * Shared exit for the header back arrow and the system back callback: a finished game closes
     * the activity, otherwise the choice moves to handleBackActionIfComeFromWebView.
     */
    private fun buttomSheetCloseGame() {
        if (isScratchGamePlayable) {
            requireActivity().finish()
        } else {
            handleBackActionIfComeFromWebView()
        }
    }

    /**
     * Only on hdpi screens, the card's top margin is cleared and the lose tooltip's set to 8;
     * layout params take these values as pixels.
     */
    private fun checkScreenDensity() {
        val requireActivity = requireActivity()
        if (DeviceUtils.isScreenHdpi(requireActivity)) {
            getBinding().scratchView.let {
                val params = it.layoutParams as ConstraintLayout.LayoutParams
                params.topMargin = 0
                it.layoutParams = params
            }
            getBinding().tooltipLoseReward.let {
                val params = it.layoutParams as ConstraintLayout.LayoutParams
                params.topMargin = 8
                it.layoutParams = params
            }
        }
    }

    /**
     * The two nulls and false flags leave out the amount and image, unlike the success model;
     * titles come from string resources and are null if the fragment has no context.
     */
    private fun getClaimedResponseErrorModel(): BottomSheetScratchModel {
        return BottomSheetScratchModel(
            null,
            context?.getString(R.string.scratch_and_win_claimed_bottom_sheet_error_title),
            context?.getString(R.string.scratch_and_win_claimed_bottom_sheet_error_message),
            context?.getString(R.string.scratch_and_win_claimed_bottom_sheet_init),
            null,
            false,
            false
        )
    }

    /**
     * Reads the first prize only; claim is force-unwrapped, so a prize with no claim config throws
     * here, and an empty list throws IndexOutOfBoundsException. The last argument tells the sheet
     * whether more than one prize is in the list.
     */
    private fun getClaimedResponseSuccessModel(): BottomSheetScratchModel {
        return BottomSheetScratchModel(
            viewModel.prizes[0].config.prize.amount,
            viewModel.prizes[0].config.claim!!.title,
            viewModel.prizes[0].config.claim!!.message,
            context?.getString(R.string.scratch_and_win_claimed_bottom_sheet_init),
            null,
            true,
            false,
            viewModel.prizes[0].config.claim!!.image,
            viewModel.prizes.size > 1
        )
    }

    /**
     * When the terms page was opened, the back press is forwarded to the dispatcher; reached
     * through the back callback, that callback is already disabled, so dispatch passes to the next
     * handler.
     */
    private fun handleBackActionIfComeFromWebView() {
        if (isWebView) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        } else {
            // The activity is finished when getBankName() matches this string resource; the
            // continue-playing sheet below is still built and shown.
            if (getBankName() == getString(R.string.modo)) {
                requireActivity().finish()
            }
            // Only isShowContinuePlayingBottomSheet is set on this model; continue just dismisses
            // the sheet, and cancel closes the activity.
            scratchAndWinBottomSheetDialogFragment =
                ScratchAndWinBottomSheetDialogFragment.newInstance(
                    ScratchAndWinRewardModel(
                        bottomSheetStateConfig = BottomSheetScratchModel(
                            isShowContinuePlayingBottomSheet = true
                        )
                    ), viewModel.prizes.first()
                )
            scratchAndWinBottomSheetDialogFragment?.show(
                requireActivity().supportFragmentManager,
                StringDecoder.decode("Gs7Ya")
            )
            scratchAndWinBottomSheetDialogFragment?.setListener(object :
                ScratchAndWinBottomSheetDialogFragment.ScratchAndWinBottomSheetListener {
                override fun onContinueClick() {
                    scratchAndWinBottomSheetDialogFragment?.dialog?.dismiss()
                }

                override fun onCancelClick() {
                    requireActivity().finish()
                }
            })
        }
    }

    /**
     * The callback is tied to the activity's lifecycle, not the view's, and switches itself off on
     * the first press, so a second back press takes the default route.
     */
    private fun setBackButtonAction() {
        requireActivity().onBackPressedDispatcher.addCallback(requireActivity(),
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (isEnabled) {
                        isEnabled = false
                        buttomSheetCloseGame()
                    }
                }
            })
    }

    /**
     * Clears every result view and the sheet before resetting the card and view model, then
     * re-registers the observer and rebinds the card from whatever prizes.first() is after the
     * reset.
     */
    private fun resetScratchCard() {
        getBinding().continuePlayingText.visibility = View.GONE
        getBinding().handContainer.visibility = View.VISIBLE
        getBinding().confettiScratch.cancelAnimation()
        getBinding().confettiScratch.visibility = View.GONE
        getBinding().scratchRewardGoHome.visibility = View.GONE
        getBinding().tooltipLoseReward.visibility = View.GONE
        scratchAndWinBottomSheetDialogFragment?.dialog?.dismiss()
        getBinding().scratchView.resetScratch()
        viewModel.resetScratch()
        setupObservers()
        setScratchView()
    }

    /**
     * prizes.first() throws NoSuchElementException when the list is empty, so a prize must be
     * present before the first onResume.
     */
    private fun setScratchView() {
        val prize = viewModel.prizes.first()

        getBinding().scratchView.let {
            it.setPrizeData(prize)
            it.setListener(object : ScratchCardView.PrizeScratchStatusListener {
                // A win plays the confetti, shows go-home and, when more than one prize is listed,
                // the themed continue button, then reports the claim for this prize id.
                override fun winPrizeResultView() {
                    setupConfettiLottie()
                    isScratchGamePlayable = true
                    getBinding().scratchRewardGoHome.visibility = View.VISIBLE
                    if (viewModel.prizes.size > 1) {
                        with(getBinding()) {
                            continuePlayingText.visibility = View.VISIBLE
                            getMPTheme().let { theme ->
                                buttonContinuePlaying.setThemeStyle(
                                    backgroundColor = theme.colors.primaryDefault,
                                    backgroundPressedColor = theme.colors.primaryDark,
                                    disabledBackgroundColor = theme.colors.gray03,
                                    disabledTextColor = theme.colors.textDark,
                                    disabledBorderColor = theme.colors.gray40,
                                    fontStyle = theme.fonts.medium,
                                    borderRadius = theme.radius.button,
                                    border = false
                                )
                            }
                            buttonContinuePlaying.visibility = View.VISIBLE
                        }
                    }

                    viewModel.callScratchRewardClaimed(prize.id)
                }

                // A loss shows the next-time tooltip instead of confetti; the claim is reported
                // the same way, so both results reach the observed claim state.
                override fun losePrizeResultView() {
                    tooltipLoseReward(prize.config.nextTimeTooltip)
                    isScratchGamePlayable = true
                    getBinding().scratchRewardGoHome.visibility = View.VISIBLE
                    viewModel.callScratchRewardClaimed(prize.id)
                }
            })
        }
        // parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException on anything else, so bad prize colours fail the bind.
        val textColor = Color.parseColor(prize.config.prize.textColor)
        val bgColor = Color.parseColor(prize.config.prize.bgColor)
        val fontStyle = getMPTheme().fonts

        getBinding().scratchView.setThemeStyle(
            backgroundColor = bgColor,
            titleColor = textColor,
            titleFontStyle = fontStyle.bold,
            footerColor = textColor,
            footerFontStyle = fontStyle.medium,
            titleFontSize = textColor,
            footerFontSize = fontStyle.medium,
            scratchTextColor = textColor,
            scratchTextFontStyle = fontStyle.medium,
        )

        // The help button gets a listener only when the prize has terms; otherwise it keeps any
        // earlier listener or none.
        prize.termsAndConditions?.let { termsAndConditions ->
            getBinding().helpButton.setOnClickListener {
                isWebView = true
                ExternalWebsite.openUrl(requireContext(), termsAndConditions, null)
            }
        }

        // These are hidden on every bind, so a continue button left by the last result does not
        // stay on the fresh card.
        getBinding().buttonContinuePlaying.visibility = View.GONE
        getBinding().rootLotties.visibility = View.GONE
        getBinding().loadingLottie.visibility = View.GONE
    }

    /**
     * repeatCount 1 plays the confetti twice. Timeline: fade starts at 5500 ms if it is still
     * running, lasts 2000 ms, and the view is hidden at 7500 ms.
     */
    fun setupConfettiLottie() {
        getBinding().handContainer.visibility = View.GONE
        getBinding().confettiScratch.visibility = View.VISIBLE
        getBinding().scratchWinRewardContainer.visibility = View.VISIBLE
        getBinding().scratchConfettiImg.setImageResource(ViewManager.getDrawableByError(StringDecoder.decode("Gs7Y3")))
        getBinding().confettiScratch.let {
            it.setAnimation(R.raw.raspa_gana_confetti)
            it.enableMergePathsForKitKatAndAbove(true)
            it.playAnimation()
            it.repeatCount = 1

            // Fade the confetti out if it is still running after the first delay
            Handler(Looper.getMainLooper()).postDelayed({
                // If the animation already ended before 5500 ms, no fade runs and the view stays
                // visible.
                if (getBinding().confettiScratch.isAnimating) {
                    val fadeOut = AlphaAnimation(1f, 0f)
                    fadeOut.duration = 2000L
                    getBinding().confettiScratch.startAnimation(fadeOut)
                    Handler(Looper.getMainLooper()).postDelayed({
                        getBinding().confettiScratch.visibility = View.GONE
                    }, 2000L)
                }
            }, 5500L)
        }
    }

    /**
     * The hand animation loops from view creation and is hidden by the win or loss handlers, not
     * stopped.
     */
    private fun setupHandLottie() {
        getBinding().handScratch.setAnimation(ViewManager.getDrawableByError(StringDecoder.decode("Gs7YO")))
        getBinding().handScratch.playAnimation()
    }

    /**
     * Observing with viewLifecycleOwner drops the observer when the view is destroyed; each call
     * adds a new handler instance.
     */
    private fun setupObservers() {
        viewModel.scratchReWardClaimedResponseUiState.observe(
            viewLifecycleOwner,
            Observer(ScratchRewardStateHandler(this))
        )
    }

    internal fun setupComponents() {
        with(getBinding()) {
            getMPTheme().let { theme ->
                headerView.setThemeStyle(
                    textColor = theme.colors.textLight,
                    backgroundColor = theme.colors.backgroundLight,
                    titleFontStyle = theme.fonts.bold,
                    titleFontSize = 16f,
                    title = getString(R.string.scratch_and_win_header_title)
                )
                // The status bar colour is set here and again below with the same value.
                activity?.let { StatusBarUtils.setStatusBarColor(it, theme.colors.backgroundLight) }

                root.background.setTint(theme.colors.backgroundLight)

                checkScreenDensity()

                headerView.backButton?.setOnClickListener {
                    buttomSheetCloseGame()
                }

                activity?.let { StatusBarUtils.setStatusBarColor(it, theme.colors.backgroundLight) }
                scratchHandDescription.applyTextStyle(
                    textColor = theme.colors.textLight,
                    fontStyle = theme.fonts.medium
                )
                scratchTitleWinReward.applyTextStyle(
                    textColor = theme.colors.textLight,
                    fontStyle = theme.fonts.bold
                )
                scratchSubtitleWinReward.applyTextStyle(
                    textColor = theme.colors.textLight,
                    fontStyle = theme.fonts.medium
                )
                scratchRewardGoHome.applyTextStyle(
                    textColor = theme.colors.textLight,
                    fontStyle = theme.fonts.medium
                )
                getBinding().helpButton.setColorFilter(theme.colors.textLight)
            }
        }
    }

    /**
     * A first prize whose amount is exactly 0.0 shows no sheet at all. Otherwise isError chooses
     * the error or success model, and the sheet's buttons either reset the card or close the
     * activity.
     */
    fun showClaimedDialog(isError: Boolean) {
        if (viewModel.prizes[0].config.prize.amount == 0.0) return
        scratchAndWinBottomSheetDialogFragment =
            ScratchAndWinBottomSheetDialogFragment.newInstance(
                ScratchAndWinRewardModel(
                    bottomSheetStateConfig = if (isError) {
                        getClaimedResponseErrorModel()
                    } else {
                        getClaimedResponseSuccessModel()
                    }
                ), viewModel.prizes.first()
            )
        scratchAndWinBottomSheetDialogFragment?.show(
            requireActivity().supportFragmentManager,
            StringDecoder.decode("Gs7Yp")
        )
        scratchAndWinBottomSheetDialogFragment?.setBottomSheetRewardListener(object :
            ScratchAndWinBottomSheetDialogFragment.ScratchAndWinClaimedRewardBottomSheetListener {
            override fun onContinuePlayingClick() {
                resetScratchCard()
            }

            override fun onGoHomeClick() {
                requireActivity().finish()
            }
        })
    }

    /**
     * Hides the hand, fills the tooltip from the prize's next-time data and themes it, then offers
     * the continue button only when more than one prize is listed, matching the win path.
     */
    fun tooltipLoseReward(data: NextTimeTooltipArg) {
        getBinding().handContainer.visibility = View.GONE
        getBinding().tooltipLoseReward.let {
            it.setTitle(data.message)

            it.setImage(data.imageURI)

            it.setRewardsList(data.amounts)

            getMPTheme().let { theme ->
                it.setThemeStyle(
                    backgroundColor = theme.colors.backgroundLight,
                    strokeColor = theme.colors.gray08,
                    titleTextColor = theme.colors.textLight,
                    titleFontStyle = theme.fonts.medium,
                    descriptionTextColor = theme.colors.textLight,
                    descriptionFontStyle = theme.fonts.medium,
                    closeTextColor = theme.colors.gray03
                )
            }
            it.visibility = View.VISIBLE

            if (viewModel.prizes.size > 1) {
                with(getBinding()) {
                    continuePlayingText.visibility = View.VISIBLE
                    getMPTheme().let { theme ->
                        continuePlayingText.setTextColor(theme.colors.gray60)
                        buttonContinuePlaying.setThemeStyle(
                            backgroundColor = theme.colors.primaryDefault,
                            backgroundPressedColor = theme.colors.primaryDark,
                            disabledBackgroundColor = theme.colors.gray03,
                            disabledTextColor = theme.colors.textDark,
                            disabledBorderColor = theme.colors.gray40,
                            fontStyle = theme.fonts.medium,
                            borderRadius = theme.radius.button,
                            border = false
                        )
                    }
                    buttonContinuePlaying.visibility = View.VISIBLE
                }
            }
        }
    }
}
