/*
 * Lists prize amounts as RecyclerView rows. Each amount is formatted as money and styled with the
 * text colour, font and background colour given at construction. Every bind rebuilds the row's
 * rounded background and sets the text and its style again, so a recycled row does not keep values
 * from its earlier item.
 */
package com.cynorix.main.presentation.payment.adapter

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cynorix.main.databinding.ItemScratchLosePrizeBinding
import com.cynorix.main.presentation.base.applyTextStyle
import com.cynorix.main.utils.FormatUtils

class ScratchAndWinLoseRewardAdapter(
    private val itemTextColor: Int,
    private val itemTextFont: String,
    private val itemBackgroundColor: Int,
    private val prizeList: List<Double>
) : RecyclerView.Adapter<ScratchAndWinLoseRewardAdapter.ViewHolder>() {

    /**
     * The holder is an inner class so that bind can reach the adapter's private helpers and style
     * fields.
     */
    inner class ViewHolder(private val binding: ItemScratchLosePrizeBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Double) {
            setBackground(binding)
            setItemText(binding, FormatUtils.formatMoneyNotDecimalSeperatorWithSymbol(item))
            setItemTextStyle(binding)
        }
    }

    private fun setBackground(binding: ItemScratchLosePrizeBinding) {
        // A new drawable on each bind keeps rows from sharing one mutable background. The radius
        // of 20 is in pixels, not dp.
        val gd = GradientDrawable()
        gd.shape = GradientDrawable.RECTANGLE
        gd.cornerRadius = 20f
        gd.setColor(itemBackgroundColor)
        binding.prizeLoseRewardContainer.background = gd
    }

    private fun setItemText(binding: ItemScratchLosePrizeBinding, itemText: String) {
        binding.itemPrizeLoseReward.text = itemText
    }

    private fun setItemTextStyle(binding: ItemScratchLosePrizeBinding) {
        binding.itemPrizeLoseReward.applyTextStyle(itemTextColor, itemTextFont)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemScratchLosePrizeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(prizeList[position])
    }

    /**
     * This returns the position as the id. setHasStableIds is not called here, so RecyclerView
     * does not treat these ids as stable.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemCount(): Int {
        return prizeList.size
    }
}
