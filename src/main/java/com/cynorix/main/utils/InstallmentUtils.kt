/*
 * Builds display strings for installment plans and interest rates from Installments values and
 * CFT/TNA/TEA rates, using the context's string resources and FormatUtils for money and percentage
 * formatting. calculateTea derives an effective annual rate from the nominal rate by monthly
 * compounding, and getInterestRateLabel calls it only when no TEA is supplied. Labels that should
 * not be shown come back as null, so callers must handle a null result.
 */
package com.cynorix.main.utils

import android.content.Context
import app.strings.StringDecoder
import com.cynorix.main.R
import com.cynorix.main.data.model.carousel.PaymentMethod
import com.cynorix.main.data.model.installments.Installments
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.pow

internal class InstallmentUtils(
    private val mContext: Context
) {

    companion object {
        @JvmField
        internal val PLAN_Z_PARAM_KEY = StringDecoder.decode("G05uc")
    }

    internal fun formatLabelInstallments(
        installments: Installments
    ): String {
        // A quantity of zero or one with no label gets the fixed credit-payment resource; this
        // test reads quantity, while the other branches print realQuantity.
        return if (installments.quantity <= 1 && installments.label.isNullOrEmpty()) {
            mContext.getString(R.string.inACreditPayment)
        } else if (installments.label.isNullOrEmpty()) {
            StringBuilder(StringDecoder.decode("G05uB"))
                .append(installments.realQuantity)
                .append(StringDecoder.decode("G05ui"))
                .append(FormatUtils.formatMoney(installments.amount))
                .toString()
        } else {
            // A present label goes through formatLabelForInstallmentSelector, then "
            // <realQuantity>x $<amount>" is appended, so realQuantity 3 adds " 3x $" followed by
            // the formatted amount.
            val quantityMsg = FormatUtils.formatLabelForInstallmentSelector(installments.label)
                .plus(" ${installments.realQuantity}x $${FormatUtils.formatMoney(installments.amount)}")
            quantityMsg
        }
    }

    internal fun formatLoanInstallments(
        installments: Installments,
        stringRes: Int
    ): String {
        // stringRes must take two format arguments: the quantity as text, then the formatted
        // amount.
        return mContext.getString(
            stringRes,
            installments.quantity.toString(),
            FormatUtils.formatMoney(
                installments.amount
            )
        )
    }

    fun getCfTeaLabel(
        cft: Double?,
        paymentMethodType: String?
    ): String? {
        return cft?.let {
            // Loan methods get the label for any non-null cft, including zero or negative values;
            // other methods get it only when cft is positive, and otherwise get null.
            when {
                paymentMethodType == PaymentMethod.LOAN ->
                    StringBuilder(StringDecoder.decode("G05uL"))
                        .append(FormatUtils.formatInterestRates(it))
                        .append('%')
                        .toString()
                it > 0 ->
                    StringBuilder(StringDecoder.decode("G05uL"))
                        .append(FormatUtils.formatInterestRates(it))
                        .append('%')
                        .toString()

                else -> return@let null
            }
        }
    }

    fun calculateTea(
        cft: Double?,
        tna: Double?,
        methodType: String?
    ): Double? {
        // A null tna or null cft gives null; cft only gates the result and never enters the
        // arithmetic.
        return tna?.let {
            if (cft != null) {
                if (methodType == PaymentMethod.LOAN) {
                    // Nominal annual rate compounded monthly: tna 60 gives 0.05 per month, 1.05^12
                    // - 1 ≈ 0.795856, so 79.5856, which RoundingMode.DOWN truncates to 79.58
                    // rather than rounding.
                    val monthlyRate = (tna / 100.0) / 12.0
                    val result = ((1 + monthlyRate).pow(12.0)) - 1
                    BigDecimal(result * 100)
                        .setScale(2, RoundingMode.DOWN)
                        .toDouble()
                } else {
                    if (cft > 0) {
                        val monthlyRate = (tna / 100.0) / 12.0
                        val result = ((1 + monthlyRate).pow(12.0)) - 1
                        BigDecimal(result * 100)
                            .setScale(2, RoundingMode.DOWN)
                            .toDouble()
                    } else {
                        null
                    }
                }
            } else {
                null
            }
        }
    }

    fun getInterestRateLabel(
        cft: Double?,
        tna: Double?,
        methodType: String?,
        tea: Double?
    ): String? {
        // A supplied tea wins; otherwise it is computed, and here the computed value is never null
        // because tna is non-null and cft is positive.
        return if (tna != null && cft != null && cft > 0) {
            var calculatedTea = tea

            if (calculatedTea == null) {
                calculatedTea = calculateTea(cft, tna, methodType)
            }

            calculatedTea?.let {
                StringBuilder(StringDecoder.decode("G05uh"))
                    .append(FormatUtils.formatInterestRates(it))
                    .append(StringDecoder.decode("G05uW"))
                    .append(FormatUtils.formatInterestRates(tna))
                    .append('%')
                    .toString()
            }
        } else {
            null
        }
    }
}
