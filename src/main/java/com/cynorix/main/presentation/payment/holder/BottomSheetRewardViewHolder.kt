/*
 * Fills one reward row in a bottom sheet list. bind first calls style to apply colors and fonts,
 * then sets the title and shows or hides the subtitle and the amount badge depending on whether
 * the reward's cap and amount are above zero. style only changes appearance, so calling it again
 * leaves the text as it is.
 */
package com.cynorix.main.presentation.payment.holder

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.strings.StringDecoder

import com.cynorix.main.R
import com.cynorix.main.data.model.rewards.RewardResponse
import com.cynorix.main.databinding.BottomSheetRewardItemBinding
import com.cynorix.main.presentation.base.applyTextStyle
import com.cynorix.main.presentation.model.rewards.RewardViewHolderStyle
import com.cynorix.main.utils.FormatUtils
import com.cynorix.main.utils.toHex

internal class BottomSheetRewardViewHolder(
    private val context: Context,
    private val binding: BottomSheetRewardItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(reward: RewardResponse, rewardViewHolderStyle: RewardViewHolderStyle) {
        style(rewardViewHolderStyle)
        binding.title.text = reward.title
        // The subtitle shows only when calculatedCap is above zero; zero or less sets it to GONE
        // so it takes no space. Both branches set visibility, so a recycled row never keeps the
        // previous reward's state.
        if (reward.calculatedCap > 0) {
            binding.subtitle.text = context.getString(
                R.string.reward_bottom_sheet_subtitle,
                FormatUtils.formatMoneyReward(reward.calculatedCap)
            )
            binding.subtitle.visibility = View.VISIBLE
        } else {
            binding.subtitle.visibility = View.GONE
        }

        // A null amount counts as 0.0, so a null, zero or negative amount hides the badge. For
        // example, an amount of 5.0 shows the decoded prefix followed by 5.0 formatted by
        // formatMoneyReward.
        if ((reward.amount ?: 0.0) > 0.0) {
            binding.droplet.setViewHeight(23)
            binding.droplet.text =
                StringDecoder.decode("GswZ") + FormatUtils.formatMoneyReward(reward.amount ?: 0.0)
            binding.droplet.visibility = View.VISIBLE
        } else {
            binding.droplet.visibility = View.GONE
        }
    }

    fun style(rewardViewHolderStyle: RewardViewHolderStyle) {
        binding.title.applyTextStyle(
            fontColor = rewardViewHolderStyle.titleColor,
            fontTypeRes = rewardViewHolderStyle.titleFontFamily
        )
        binding.subtitle.applyTextStyle(
            fontColor = rewardViewHolderStyle.subtitleColor,
            fontTypeRes = rewardViewHolderStyle.subtitleFontFamily
        )
        binding.droplet.setTextColor(rewardViewHolderStyle.amountTextColor)
        // The background color goes through toHex before it reaches setBackgroundColor, while the
        // text color is passed as it is.
        binding.droplet.setBackgroundColor(rewardViewHolderStyle.amountBackgroundColor.toHex())
    }
}
