/*
 * Turns lists of RewardResponse into display strings and totals, sorting each reward by comparing
 * its promoValueType with decoded constants. In formatRewards, rewards of one type add their
 * amount and the rest add their promoValue, and the messages combine those sums with texts from
 * promoValueTypeChar and promoValueTypeWord. Every function is stateless and reads only its
 * arguments.
 */
package com.cynorix.main.utils

import com.cynorix.main.data.model.payments.Payment
import com.cynorix.main.data.model.rewards.RewardResponse
import app.strings.StringDecoder

internal class RewardUtils {

    companion object {

        private val PERCENT: String = StringDecoder.decode("G05t0");
        private val FIXED_AMOUNT: String = StringDecoder.decode("G05tR");

        private val SEPARATOR = StringDecoder.decode("G05ts");

        fun messageFixedAmount(reward: RewardResponse): String {
            // A null promoValueType is replaced by a decoded default before both lookups, and the
            // parts are joined with single spaces.
            return StringBuilder()
                .append(promoValueTypeChar(reward.promoValueType ?: StringDecoder.decode("G05Gm")))
                .append(' ')
                .append(String.format(StringDecoder.decode("G05Gj"), reward.promoValue))
                .append(' ')
                .append(promoValueTypeWord(reward.promoValueType ?: StringDecoder.decode("G05Gm")))
                .toString()
        }

        /**
         * Uses the same lookups as messageFixedAmount, but with its own default type and no value
         * in between.
         */
        fun messagePercent(reward: RewardResponse): String {
            return StringBuilder()
                .append(promoValueTypeChar(reward.promoValueType ?: StringDecoder.decode("G05GM")))
                .append(' ')
                .append(promoValueTypeWord(reward.promoValueType ?: StringDecoder.decode("G05GM")))
                .toString()
        }

        fun messageDiscount(reward: RewardResponse): String {
            // Only an exact match of the type appends calculatedCap formatted by FormatUtils; any
            // other type, null included, returns fixed text.
            return if (reward.promoValueType == StringDecoder.decode("G05GG")) {
                StringBuilder()
                    .append(StringDecoder.decode("G05GT"))
                    .append(FormatUtils.formatMoneyReward(reward.calculatedCap))
                    .toString()
            } else {
                (StringDecoder.decode("G05Gu"))
            }
        }

        fun promoValueTypeChar(promoValueType: String): String {
            // Two-way lookup, as in promoValueTypeWord: any type other than the one decoded key
            // falls to the else text.
            return when (promoValueType){
                StringDecoder.decode("G05Gz") -> StringDecoder.decode("G05GC")
                else -> StringDecoder.decode("G05GR")
            }
        }

        fun promoValueTypeWord(promoValueType: String): String {
            return when (promoValueType){
                StringDecoder.decode("G05Gs") -> StringDecoder.decode("G05Gd")
                else -> StringDecoder.decode("G05GI")
            }
        }

        private fun messageToolTipForceLabel(reward: RewardResponse): String {
            // A null or blank forceLabel falls back to decoded text; only a non-blank label is
            // returned as is.
            return when {
                // Si tiene label de force es preferible
                !reward.forceLabel.isNullOrBlank() -> {
                    reward.forceLabel
                }
                else -> {
                    StringDecoder.decode("G05tw")
                }
            }
        }

        /**
         * any stops at the first match and gives false for an empty list.
         */
        fun hasRewardFixedAmount(rewards: List<RewardResponse>): Boolean = rewards.any {
            it.promoValueType == StringDecoder.decode("G05tg")
        }

        fun hasRewardPercent(rewards: List<RewardResponse>): Boolean = rewards.any {
            it.promoValueType == StringDecoder.decode("G05Gf")
        }

        /**
         * Null rewards count as no reward.
         */
        fun hasReward(payment: Payment): Boolean =
            payment.rewards?.isNotEmpty() == true;

        fun formatRewards(rewards: List<RewardResponse>): String {
            var fixedAmount = 0.0
            var discountPercent = 0.0

            rewards.forEach { reward ->
                reward.amount?.let {
                    // This is reached only when amount is non-null, so a reward with a null amount
                    // adds nothing, not even its promoValue.
                    if (reward.promoValueType == StringDecoder.decode("G05tJ")) {
                        fixedAmount += it
                    } else {
                        reward.promoValue?.let {
                            discountPercent += it
                        }
                    }
                }
            }

            var messageFixedAmount = StringDecoder.decode("G05tA")
            var messagePercent = messageFixedAmount
            // The percent message is rebuilt for every non-matching reward, so it carries the
            // summed percent but the type text of the last such reward: two rewards with
            // promoValue 10 and 5 give 15, with the second reward's text.
            rewards.forEach { reward ->
                if (reward.promoValueType == StringDecoder.decode("G05tJ")) {
                    // A fixed sum of zero leaves this message at its starting value.
                    if (fixedAmount > 0) {
                        messageFixedAmount =
                            StringBuilder(StringDecoder.decode("G05tB"))
                                .append(FormatUtils.formatMoneyReward(fixedAmount))
                                .append(StringDecoder.decode("G05ti"))
                                .toString()
                    }
                } else {
                    messagePercent = String.format(
                        StringDecoder.decode("G05tk"),
                        discountPercent,
                    ) + RewardUtils.messagePercent(reward)
                }
            }

            // Empty messages are dropped before joining.
            return listOf(messageFixedAmount, messagePercent).filter {
                it.isNotEmpty()
            }.joinToString(StringDecoder.decode("G05tL"))
        }

        fun formatDiscount(rewards: List<RewardResponse>): Double {
            var fixedAmount = 0.0
            // Sums amount over rewards of the matching type; an empty list gives 0.0.
            rewards.forEach { reward ->
                reward.amount?.let {
                    if (reward.promoValueType == StringDecoder.decode("G05t7")) {
                        fixedAmount += it
                    }
                }
            }
            return fixedAmount
        }

        fun hasForceLabel(rewards: List<RewardResponse>): Boolean {
            // Because forEach is inline, the return inside it leaves hasForceLabel itself, so the
            // scan stops at the first non-blank label.
            rewards.forEach { reward ->
                reward.forceLabel?.let {
                    if (it.isNotBlank()) {
                        return true
                    }
                }
            }
            return false
        }


        fun formatForceLabel(rewards: List<RewardResponse>): String {
            val messageForceLabelList: MutableList<String> = mutableListOf()
            // messageToolTipForceLabel is called twice per reward, and entries it returns empty
            // are left out.
            rewards.forEach { reward ->
                if (messageToolTipForceLabel(reward).isNotEmpty()) {
                    messageForceLabelList.add(messageToolTipForceLabel(reward))
                }
            }
            return messageForceLabelList.joinToString(StringDecoder.decode("G05tV"))
        }

        fun setMsgToolTipContentDescription(rewards: List<RewardResponse>): String {

            // Matches by substring with contains, not by equality, and counts a null promoValue or
            // amount as 0.0.
            val discountsPercent: List<RewardResponse> =
                rewards.filter { it.promoValueType?.contains(StringDecoder.decode("G05Gr")) == true }
            val discountPercentAmount: Double = discountsPercent.map {
                it.promoValue ?: 0.0
            }.sum()

            val discountsFixedAmount: List<RewardResponse> =
                rewards.filter { reward ->
                    reward.promoValueType?.contains(StringDecoder.decode("G05GS")) == true
                }
            val discountFixedAmount: Double = discountsFixedAmount.map {
                it.amount ?: 0.0
            }.sum()

            val hasNotDiscountPercent = discountPercentAmount == 0.0
            // Both sums are truncated with toInt, and the four branches cover both, only fixed,
            // only percent and neither: a fixed 150.75 with a percent of 10.0 takes the first
            // branch and writes 150 and 10.
            return if (!hasNotDiscountPercent && discountFixedAmount != 0.0) {
                StringBuilder(StringDecoder.decode("G05G5"))
                    .append(discountFixedAmount.toInt())
                    .append(StringDecoder.decode("G05Gb"))
                    .append(discountPercentAmount.toInt())
                    .append(StringDecoder.decode("G05Go"))
                    .toString()
            } else if (discountPercentAmount == 0.0 && discountFixedAmount != 0.0) {
                StringBuilder(StringDecoder.decode("G05G5"))
                    .append(discountFixedAmount.toInt())
                    .append(StringDecoder.decode("G05G8"))
                    .toString()
            } else if (discountPercentAmount != 0.0 && discountFixedAmount == 0.0) {
                StringBuilder(StringDecoder.decode("G05G5"))
                    .append(discountPercentAmount.toInt())
                    .append(StringDecoder.decode("G05Go"))
                    .toString()
            } else {
                (StringDecoder.decode("G05GH"))
            }
        }
    }
}
