/*
 * Binds one loan payment-method card in a RecyclerView. bind sets the root's layout params and
 * tag, the bank and product title, and the bank color. It starts an asynchronous Coil load for the
 * logo, then fills the reward tooltip, installments, unsupported tag and accessibility
 * description. The tooltip reads the shared AnalyticsHelper counter, so it shows whatever that
 * list holds at bind time. styleView runs last, after every view has its content.
 */
package com.cynorix.main.presentation.payment.holder

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.strings.StringDecoder

import coil.Coil
import coil.request.ImageRequest

import com.cynorix.main.R
import com.cynorix.main.data.helper.AnalyticsHelper
import com.cynorix.main.data.model.loan.Loan
import com.cynorix.main.databinding.LoanCardItemBinding
import com.cynorix.main.presentation.base.applyTextStyle
import com.cynorix.main.presentation.model.styles.LoanViewHolderThemeStyle

internal class LoanViewHolder(
    private val context: Context,
    private val bankName: String,
    private val loanProductName: String,
    private val loanViewHolderThemeStyle: LoanViewHolderThemeStyle,
    private val params: ViewGroup.LayoutParams,
    private val binding: LoanCardItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Four separate theme styles are applied to four views. Each block reads fontColor, fontType
     * and fontSize from its own style object, which is the apply receiver.
     */
    private fun styleView(binding: LoanCardItemBinding) {
        loanViewHolderThemeStyle.productNameThemeStyle.apply {
            binding.productName.applyTextStyle(
                fontColor = this.fontColor,
                fontTypeRes = this.fontType,
                fontSize = this.fontSize
            )
        }
        loanViewHolderThemeStyle.loanBottomSheetThemeStyle.apply {
            binding.loanAvailable.text.applyTextStyle(
                fontColor = this.fontColor,
                fontTypeRes = this.fontType,
                fontSize = this.fontSize
            )
        }
        loanViewHolderThemeStyle.rewardTooltipThemeStyle.apply {
            binding.rewardOnPaymentMethod.getLabel().applyTextStyle(
                fontColor = this.fontColor,
                fontTypeRes = this.fontType,
                fontSize = this.fontSize
            )
        }
        loanViewHolderThemeStyle.loanTagNotAvailableThemeStyle.apply {
            binding.tagNoAvailablePaymentMethod.tvNoAvailablePaymentMethod
                .applyTextStyle(
                    fontColor = this.fontColor,
                    fontTypeRes = this.fontType,
                    fontSize = this.fontSize,
                )
        }
    }

    fun bind(loan: Loan) {
        binding.root.apply {
            layoutParams = params
            // Storing the Loan as the root view's tag lets code that holds only the view get back
            // the bound loan.
            tag = loan
            // The title uses loan.bankName, while the content description below uses the
            // constructor's bankName. The background drawable is mutated before recoloring so the
            // color changes only this card's drawable, not the shared resource state. bankColor
            // must be a string that Color.parseColor accepts, or it throws.
            binding.productName.text = loan.bankName + StringDecoder.decode("Gsw0") + loanProductName
            ((binding.background.background as GradientDrawable).mutate() as GradientDrawable)
                .setColor(Color.parseColor(loan.bankColor))
            val ivBankLogo = binding.ivBankLogo
            Coil.imageLoader(ivBankLogo.context).enqueue(
                ImageRequest.Builder(ivBankLogo.context)
                    .data(loan.bankLogo)
                    .target(ivBankLogo)
                    .build()
            )
            // Only counter entries whose paymentMethodId equals this loan's id are kept. An empty
            // result is still passed to the tooltip.
            val rewards = AnalyticsHelper.eventProperty.totalPromotionPaymentMethodsCounter
                .filter { it.paymentMethodId == loan.id }
            binding.rewardOnPaymentMethod.processRewardByPaymentMethod(rewards)

            // Installments are processed only when the list has more than one entry. For example,
            // three entries are processed, while a single entry or a null list leaves
            // maxInstallmentAvailable untouched.
            loan.installments?.let {
                if (it.size > 1) {
                    binding.maxInstallmentAvailable.processInstallments(it)
                }
            }

            // The unsupported tag is made visible, and its text set to the reason, only when
            // customReason is non-null.
            if (loan.unsupportedReason?.customReason != null) {
                binding.tagNoAvailablePaymentMethod.root.visibility = View.VISIBLE
                binding.tagNoAvailablePaymentMethod.tvNoAvailablePaymentMethod.text =
                    loan.unsupportedReason?.customReason
            }

            // The description is a decoded prefix, then bankName, separator, loanProductName,
            // separator and the loanAvailable string. For bank "A" and product "B", it reads
            // prefix, A, separator, B, separator, then the resource text.
            val separator = StringDecoder.decode("Gswr")
            contentDescription = StringDecoder.decode("Gswv") + bankName + separator +
                loanProductName + separator +
                this@LoanViewHolder.context.getString(R.string.loanAvailable)
        }
        styleView(binding)
    }
}
