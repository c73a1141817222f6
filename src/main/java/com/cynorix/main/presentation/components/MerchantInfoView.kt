/*
 * A compound view that shows a total amount, an optional purchase and cash-withdrawal breakdown,
 * the selected installments, two interest-rate texts and an alert box. It inflates its layout once
 * during construction, and every accessor and method after that works on that binding.
 * setThemeStyle sets colors and fonts on these views. The show and hide methods change visibility
 * and text. showCashout sends each amount through setValue, which formats it and uses dots to
 * group the digits of the whole part.
 */
package com.cynorix.main.presentation.components

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.strings.StringDecoder
import com.cynorix.main.databinding.AmountIncludeViewBinding
import com.cynorix.main.databinding.CashoutAmountViewBinding
import com.cynorix.main.databinding.MerchantInfoViewBinding
import com.cynorix.main.presentation.base.applyTextStyle
import com.cynorix.main.utils.DimensionUtils
import java.util.Locale

class MerchantInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Set in the init block below, so the getters and methods can read it once construction has
     * finished.
     */
    lateinit var binding: MerchantInfoViewBinding

    init {
        init()
    }

    private fun init() {
        binding = MerchantInfoViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    // Groups the digits in threes with '.' as separator, up to billions
    private fun dots(integer: Long): String {
        // Each dot is inserted counting back from the end. After the first insert the next group
        // starts 7 characters from the end, which is 3 digits, a dot and 3 digits. For example,
        // 1234567 becomes "1234.567" and then "1.234.567".
        val builder = StringBuilder(integer.toString())
        if (builder.length > 3) {
            builder.insert(builder.length - 3, '.')
            if (builder.length > 7) {
                builder.insert(builder.length - 7, '.')
                if (builder.length > 11) {
                    // With more than twelve digits the leading digits stay together. For example,
                    // 1234567890123 becomes "1234.567.890.123".
                    builder.insert(builder.length - 11, '.')
                }
            }
        }
        return builder.toString()
    }

    /**
     * These getters expose inner views of the inflated layout so callers can change them directly.
     */
    val currencySymbol: TextView
        get() = binding.includeTotalAmount.tvSymbol

    val installment: TextView
        get() = binding.installments

    internal val totalAmountView: AmountIncludeViewBinding
        get() = binding.includeTotalAmount

    val tvCftan: TextView
        get() = binding.textviewCftea

    val tvTeaTna: TextView
        get() = binding.textViewTeaTna

    /**
     * Hides both the purchase and the withdrawal blocks. showCashout makes them visible again.
     */
    internal fun hideCashout() {
        binding.includeBuyAmount.root.visibility = View.GONE
        binding.includeWithdrawCash.root.visibility = View.GONE
    }

    internal fun setThemeStyle(
        textsColor: Int,
        totalAmountLabelFontFamily: String,
        totalAmountIntegerFontFamily: String,
        totalAmountDecimalFontFamily: String,
        yourPurchaseLabelFontFamily: String,
        installmentsFontFamily: String? = null,
        interestRatesFontFamily: String? = null,
        alertTextviewTitleColor: Int,
        alertTextviewTitleFontFamily: String,
        alertTextviewDescriptionColor: Int,
        alertTextviewDescriptionFontFamily: String,
        alertIconColor: Int,
        alertBackgroundColor: Int,
        alertCornerRadius: Float
    ) {
        // The fonts are split by role. The total label, the total amount parts, the purchase and
        // withdrawal rows, installments, interest rates and the alert title and description each
        // take their own font family, while all of them except the alert texts share textsColor.
        binding.tvTotalAmountLabel.applyTextStyle(
            textsColor,
            totalAmountLabelFontFamily
        )
        totalAmountView.tvComma.applyTextStyle(
            textsColor,
            totalAmountDecimalFontFamily
        )
        totalAmountView.tvSymbol.applyTextStyle(
            textsColor,
            totalAmountDecimalFontFamily
        )
        totalAmountView.tvInteger.applyTextStyle(
            textsColor,
            totalAmountIntegerFontFamily
        )
        totalAmountView.tvDecimal.applyTextStyle(
            textsColor,
            totalAmountIntegerFontFamily
        )
        binding.includeBuyAmount.tvBuyAmount.applyTextStyle(
            textsColor,
            yourPurchaseLabelFontFamily
        )
        binding.includeBuyAmount.amountBuyAmount.symbol.applyTextStyle(
            textsColor,
            yourPurchaseLabelFontFamily
        )
        binding.includeBuyAmount.amountBuyAmount.integer.applyTextStyle(
            textsColor,
            yourPurchaseLabelFontFamily
        )
        binding.includeBuyAmount.amountBuyAmount.decimal.applyTextStyle(
            textsColor,
            yourPurchaseLabelFontFamily
        )
        binding.includeWithdrawCash.tvWithdrawCash.applyTextStyle(
            textsColor,
            yourPurchaseLabelFontFamily
        )
        binding.includeWithdrawCash.amountWithdrawCash.symbol.applyTextStyle(
            textsColor,
            yourPurchaseLabelFontFamily
        )
        binding.includeWithdrawCash.amountWithdrawCash.integer.applyTextStyle(
            textsColor,
            yourPurchaseLabelFontFamily
        )
        installment.applyTextStyle(
            textsColor,
            installmentsFontFamily
        )
        binding.textviewCftea.applyTextStyle(
            textsColor,
            interestRatesFontFamily
        )
        binding.textViewTeaTna.applyTextStyle(
            textsColor,
            interestRatesFontFamily
        )
        binding.layoutModoAlert.alertTextViewTitle.applyTextStyle(
            alertTextviewTitleColor,
            alertTextviewTitleFontFamily
        )
        binding.layoutModoAlert.alertTextViewDescription.applyTextStyle(
            alertTextviewDescriptionColor,
            alertTextviewDescriptionFontFamily
        )
        binding.layoutModoAlert.alertImageView.setColorFilter(alertIconColor)

        // Set alert background
        val backgroundDrawable = GradientDrawable().apply {
            setColor(alertBackgroundColor)
            shape = GradientDrawable.RECTANGLE
            // The radius is given in dp and truncated to an Int before it is converted to pixels,
            // so 4.7f is treated as 4 dp.
            cornerRadius = DimensionUtils.dpToPx(alertCornerRadius.toInt()).toFloat()
        }
        binding.layoutModoAlert.root.background = backgroundDrawable
    }

    internal fun showCashout(buyAmount: Double, cashout: Double) {
        binding.includeBuyAmount.root.visibility = View.VISIBLE

        setValue(buyAmount, binding.includeBuyAmount.amountBuyAmount)

        binding.includeWithdrawCash.root.visibility = View.VISIBLE
        setValue(cashout, binding.includeWithdrawCash.amountWithdrawCash)
    }

    internal fun showCftea(value: String) {
        binding.textviewCftea.visibility = View.VISIBLE
        binding.textviewCftea.text = value
    }

    /**
     * An empty string hides the installments line. Any other string shows it with that text.
     */
    internal fun showInstallmentsSelected(installmentSelected: String) {
        if (installmentSelected.isNotEmpty()) {
            binding.installments.visibility = View.VISIBLE
            binding.installments.text = installmentSelected
        } else {
            binding.installments.visibility = View.GONE
        }
    }

    internal fun showTeaTna(value: String) {
        binding.textViewTeaTna.visibility = View.VISIBLE
        binding.textViewTeaTna.text = value
    }

    /**
     * If subtitle is null, the description is left as it is. An empty subtitle hides the
     * description, and a non-empty one replaces its text.
     */
    internal fun loadAlertMessage(title: String, subtitle: String? = null) {
        binding.layoutModoAlert.alertTextViewTitle.text = title
        subtitle?.let { subt ->
            if (subt.isNotEmpty()){
                binding.layoutModoAlert.alertTextViewDescription.text = subt
            } else {
                binding.layoutModoAlert.alertTextViewDescription.visibility = View.GONE
            }
        }
        // The alert box is only made visible here, when the title is non-empty. This method never
        // hides it.
        if (title.isNotEmpty()) {
            binding.layoutModoAlert.root.visibility = View.VISIBLE
        }
    }

    private fun setValue(value: Double, binding: CashoutAmountViewBinding) {
        // Formats with Locale.US, so the separator does not depend on the device locale. The next
        // lines split the result at the first '.' into a whole part and a fractional part.
        val amount = String.format(Locale.US, StringDecoder.decode("Gsdt7"), value)
        val integer = dots(amount.substringBefore('.').toLong())
        val decimal = amount.substringAfter('.').let {
            // A fractional part shorter than two characters gets another decoded string put in
            // front of it.
            if (it.length < 2) StringDecoder.decode("GsdtV") + it else it
        }
        // A fractional value above zero shows the whole part with a trailing comma and shows the
        // decimal view. Otherwise only the grouped whole part is shown and the decimal view is
        // hidden.
        if (decimal.toInt() > 0) {
            binding.integer.text = "$integer,"
            binding.decimal.visibility = View.VISIBLE
            binding.decimal.text = decimal
        } else {
            binding.integer.text = integer
            binding.decimal.visibility = View.GONE
        }
    }
}
