/*
 * Shows a fully expanded bottom sheet asking whether to leave a tip and reports the answer through
 * an optional TipBottomSheetListener. The caller registers the listener with setTipActionListener.
 * The leave button calls onTipConfirmed; the cancel button and cancelling the dialog both call
 * onTipCancelled. Each button notifies the listener first and then dismisses the sheet.
 */
package com.cynorix.main.presentation.payment.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.cynorix.main.R
import com.cynorix.main.databinding.TipBottomSheetDialogFragmentBinding
import com.cynorix.main.presentation.base.BaseBottomSheetDialogFragment
import com.cynorix.main.presentation.base.applyTextStyle
import com.cynorix.main.utils.ColorUtils
import com.cynorix.main.utils.LottieUtils
import com.cynorix.main.utils.toHex

class TipBottomSheetDialogFragment :
    BaseBottomSheetDialogFragment<TipBottomSheetDialogFragmentBinding>() {

    /**
     * Stays null until setTipActionListener is called. Every use goes through ?., so without a
     * listener the buttons only dismiss the sheet.
     */
    private var listener: TipBottomSheetListener? = null

    override fun getTheme(): Int {
        return R.style.BottomSheetMenuTheme
    }

    override fun getViewBinding() = TipBottomSheetDialogFragmentBinding.inflate(layoutInflater)

    /**
     * Runs only when the dialog is cancelled, for example by the back press, not when it is
     * dismissed. The buttons call dismiss, so they do not trigger this a second time.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onTipCancelled()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.parent as View).let { parentView ->
            val behaviour = BottomSheetBehavior.from(parentView)
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
        }
        setUpComponents()
        setClickListeners()
    }

    private fun setClickListeners() {
        with(binding) {
            btCancelTip.setOnClickListener {
                listener?.onTipCancelled()
                this@TipBottomSheetDialogFragment.dismiss()
            }
            btLeaveTip.setOnClickListener {
                listener?.onTipConfirmed()
                this@TipBottomSheetDialogFragment.dismiss()
            }
        }
    }

    private fun setUpComponents() {
        with(binding) {
            val theme = getMPTheme()
            tipContainer.background =
                AppCompatResources.getDrawable(requireContext(), R.drawable.bg_bottom_sheet)
            // The tint is applied after the drawable is assigned, so it colours the
            // bg_bottom_sheet shape with the theme's section background.
            tipContainer.background.setTint(theme.colors.backgroundHomeSection)
            tvTipTitle.applyTextStyle(theme.colors.black, theme.fonts.bold)
            tvTipMessage.applyTextStyle(theme.colors.black, theme.fonts.regular)
            btLeaveTip.setThemeStyle(
                theme.colors.primaryDefault,
                theme.colors.primaryDark,
                theme.colors.gray03,
                theme.colors.textDark,
                theme.colors.gray40,
                theme.fonts.medium,
                theme.radius.button,
                false
            )
            btCancelTip.applyTextStyle(theme.colors.black, theme.fonts.medium)
            tipLottie.setAnimation(R.raw.tip_lottie)
            // ColorUtils.isDarkColor checks the same background colour the container uses. On a
            // light background the animation keeps the colours from its own file.
            if (ColorUtils.isDarkColor(theme.colors.backgroundHomeSection)) {
                LottieUtils.changeTipLottieColors(
                    tipLottie,
                    toHex(theme.colors.default),
                    toHex(theme.colors.dark),
                    toHex(theme.colors.black),
                    toHex(theme.colors.yellowDefault),
                    toHex(theme.colors.default),
                    toHex(theme.colors.accent)
                )
            }
        }
    }

     fun setTipActionListener(listener: TipBottomSheetListener) {
        this.listener = listener
    }

    interface TipBottomSheetListener {
        fun onTipConfirmed()
        fun onTipCancelled()
    }

}
