/*
 * Shows one icon-plus-label strip beside a payment method, either as a reward summary
 * (processRewardByPaymentMethod) or as a best-installment summary (processInstallments). Both
 * methods share one inflated binding and toggle its root between VISIBLE and GONE, starting
 * hidden. Each call only overwrites the background, icon and label it touches. As a result,
 * whatever styling an earlier call left stays in place.
 */
package com.cynorix.main.presentation.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.cynorix.main.R
import com.cynorix.main.data.model.installments.InstallmentOption
import com.cynorix.main.data.model.rewards.RewardResponse
import com.cynorix.main.databinding.ItemRewardsOnPaymentMethodsBinding

import app.strings.StringDecoder

class RewardOnPaymentMethodView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: ItemRewardsOnPaymentMethodsBinding


    init {
        val inflater = LayoutInflater.from(context)
        // attachToParent is true, so the inflated layout is added under this ConstraintLayout at
        // construction.
        binding = ItemRewardsOnPaymentMethodsBinding.inflate(inflater, this, true)

        binding.root.visibility = GONE
    }


    /**
     * Shows the strip and returns true only when the list is non-empty and the first entry's
     * totalRewardAmount is above zero. Otherwise it hides the strip and returns false. Example:
     * three entries all in the coupon mode with a first total of 150.0 pick the plural coupon text
     * and coupon icon, and the label reads 3 followed by that text.
     */
    internal fun processRewardByPaymentMethod(rewardInfo: List<RewardResponse>): Boolean {
        // Only the first entry's total is checked; an empty list gives 0.0, which fails the test
        // below.
        val totalRewardsAmount = rewardInfo.firstOrNull()?.totalRewardAmount ?: 0.0
        var isCoupon = false

        if(rewardInfo.isNotEmpty() && totalRewardsAmount > 0.0) {
            // A single entry with a different discountMode switches to the generic reward texts
            // and diamond icon.
            isCoupon = rewardInfo.all { it.discountMode == StringDecoder.decode("GsdtM") }

            val rewardText = when {
                isCoupon && rewardInfo.size == 1 -> R.string.reward_coupon_on_payment_method_single
                isCoupon && rewardInfo.size > 1 -> R.string.reward_coupon_on_payment_method_plural
                !isCoupon && rewardInfo.size == 1 -> R.string.reward_on_payment_method_single
                
                else -> R.string.reward_on_payment_method_plural
            }

            val iconRson = if(isCoupon) R.drawable.ic_coupon_modo_sdk else R.drawable.ic_diamond_modo_sdk

            // background
            binding.root.setBackgroundResource(R.drawable.bg_reward_on_payment_method)

            //Icon
            val drawable = ContextCompat.getDrawable(context, iconRson)
            // mutate gives this view its own drawable state, so later changes do not affect other
            // users of the same resource.
            val mutableDrawable = drawable?.mutate()
            icon.setImageDrawable(mutableDrawable)

            // label
            label.text = "${rewardInfo.size} ${context.getString(rewardText)}"

            binding.root.visibility = VISIBLE
            return true
        } else {
            binding.root.visibility = GONE
            return false
        }
    }

    /**
     * Prefers the interest-free plan with the most payments, meaning zero cost and zero rate with
     * more than one payment, and returns hasReward true. Otherwise it falls back to the highest
     * quantity overall with hasReward false. A null or empty list gives the fallback text with
     * false. Example: interest-free 3 and 6 plus a costed 12 give 6 and true; with no
     * interest-free entries, 12 and false.
     */
    private fun setInstallmentsAmount(installments: List<InstallmentOption>?): Pair<String, Boolean> {
        var hasReward = true
        var installmentMaxValue = if (!installments.isNullOrEmpty()) {
            val installmentsWithoutCost = installments.filter { 
                it.totalFinancialCost == 0.0 && it.annualNominalRate == 0.0 && it.installment.realQuantity > 1
            }
            val maxInstallments = installmentsWithoutCost.maxByOrNull { it.installment.realQuantity }

            when {
                maxInstallments != null -> {
                    hasReward = true
                    "${StringDecoder.decode("Gsdg")}${maxInstallments.installment.realQuantity}${StringDecoder.decode("GsdK")}"
                }
                installments.maxByOrNull { it.installment.realQuantity } != null -> {
                    hasReward = false
                    // The last suffix depends on whether that quantity exceeds one.
                    val maxInstallment = installments.maxByOrNull { it.installment.realQuantity }!!
                    "${StringDecoder.decode("Gsdg")}${maxInstallment.installment.realQuantity}${StringDecoder.decode("Gsdtf")}${if (maxInstallment.installment.realQuantity > 1) StringDecoder.decode("Gsdtt") else StringDecoder.decode("Gsde")}"
                }
                else -> {
                    hasReward = false
                    StringDecoder.decode("Gsde")
                }
            }
        } else {
            hasReward = false
            StringDecoder.decode("Gsde")
        }

        return Pair(installmentMaxValue,hasReward)
    }

    /**
     * An empty text hides the strip. An interest-free plan gets the confetti icon on the light
     * background. Otherwise the icon is hidden and white text sits on the dark background.
     */
    internal fun processInstallments(installment: List<InstallmentOption>){
        val (installmentValue, hasReward) = setInstallmentsAmount(installment)

        if(installmentValue.isEmpty()){
            binding.root.visibility = GONE
        } else {
            binding.root.visibility = VISIBLE

            if(hasReward) {
                // background
                binding.root.setBackgroundResource(R.drawable.bg_reward_on_payment_method)
                //Icon
                binding.ivDiamond.setImageResource(R.drawable.ic_confetti_on_payment_method)
            } else{
                binding.ivDiamond.visibility = GONE
                label.setTextColor(resources.getColor(R.color.white, null))
                binding.root.setBackgroundResource(R.drawable.bg_reward_on_payment_method_dark)
            }

            label.text = installmentValue
        }
    }

    /**
     * These accessors expose the binding's views and are also used internally to set the icon and
     * label.
     */
    val icon: ImageView
        get() = binding.ivDiamond

    val label: TextView
        get() = binding.labelRewards
}
