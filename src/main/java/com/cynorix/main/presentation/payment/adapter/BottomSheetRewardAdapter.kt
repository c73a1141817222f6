/*
 * Shows each RewardResponse in a RecyclerView as one row, drawn by a BottomSheetRewardViewHolder,
 * with the same RewardViewHolderStyle passed to every row.
 */
package com.cynorix.main.presentation.payment.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cynorix.main.data.model.rewards.RewardResponse
import com.cynorix.main.databinding.BottomSheetRewardItemBinding
import com.cynorix.main.presentation.model.rewards.RewardViewHolderStyle
import com.cynorix.main.presentation.payment.holder.BottomSheetRewardViewHolder

class BottomSheetRewardAdapter(
    val list: List<RewardResponse>,
    private val rewardViewHolderStyle: RewardViewHolderStyle
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The cast always holds because onCreateViewHolder creates only BottomSheetRewardViewHolder.
     * The position indexes straight into list, so list must keep at least getItemCount entries.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BottomSheetRewardViewHolder).bind(list[position], rewardViewHolderStyle)
    }

    /**
     * The row is inflated without attaching it to parent, because RecyclerView adds the row view
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BottomSheetRewardViewHolder(
            parent.context,
            BottomSheetRewardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

}
