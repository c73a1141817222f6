/*
 * Shows a themed cash-out bottom sheet with two buttons. The scan button dismisses the sheet and
 * then asks the host to restart the flow through the callback. The later button only dismisses.
 * Every color, font and shape comes from mpTheme and is applied once, after the view is created.
 */
package com.cynorix.main.presentation.payment.view

import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import com.cynorix.main.R
import com.cynorix.main.databinding.BottomSheetCashoutBinding
import com.cynorix.main.presentation.base.BaseBottomSheetDialogFragment
import com.cynorix.main.presentation.base.applyTextStyle

/**
 * The callback is supplied by whoever creates the sheet and is used only by the scan button.
 */
class CashoutBottomSheetDialogFragment(
    private val callback: CashoutBottomSheetDialogFragmentRestartFlowCallback
) : BaseBottomSheetDialogFragment<BottomSheetCashoutBinding>() {

    override fun getTheme(): Int = R.style.BottomSheetMenuTheme

    override fun getViewBinding(): BottomSheetCashoutBinding = BottomSheetCashoutBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpComponents()
    }

    private fun setUpComponents() = with(binding) {
        val theme = mpTheme
        // The drawable must be assigned before the next line tints it, because setTint acts on
        // whatever drawable the view holds at that moment.
        bottomSheetBackground.background = AppCompatResources.getDrawable(requireContext(), R.drawable.bg_bottom_sheet)

        bottomSheetBackground.background.setTint(theme.colors.backgroundHomeSection)

        tvCashoutMoney.background.setTint(theme.colors.default)
        tvCashoutMoney.applyTextStyle(theme.colors.textDark, fontSize = 14f)
        tvCashoutDetail.applyTextStyle(theme.colors.textLight, theme.fonts.bold, 20f)

        // borderState = false makes this a filled primary button with no outline.
        btScanToCashout.setThemeStyle(
            primaryColor = theme.colors.primaryDefault,
            pressedColor = theme.colors.primaryDark,
            disabledColor = theme.colors.gray03,
            textColor = theme.colors.textDark,
            disableTextColor = theme.colors.gray40,
            font = theme.fonts.medium,
            shape = theme.radius.button,
            borderState = false
        )

        // The sheet is dismissed first, so it is already closing when the caller restarts the
        // flow.
        btScanToCashout.setOnClickListener {
            dismiss()
            callback.restartFlow()
        }

        btBetterLater.applyTextStyle(theme.colors.textLight, theme.fonts.medium, fontSize = 16f)

        btBetterLater.setOnClickListener { dismiss() }
    }
}
