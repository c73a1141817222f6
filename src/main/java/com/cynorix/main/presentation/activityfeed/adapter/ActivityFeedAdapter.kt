/*
 * Binds a fixed list of activity items into RecyclerView rows. Each row is inflated from
 * ItemActivityBinding, then filled and styled by ActivityItemComponent using the shared theme
 * style. Taps go to an OnActivityItemClick wrapper, which records the item's payment flow in the
 * analytics event properties before calling the supplied lambda.
 */
package com.cynorix.main.presentation.activityfeed.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.strings.StringDecoder
import com.cynorix.main.data.helper.AnalyticsHelper
import com.cynorix.main.data.model.activityfeed.ActivityItem
import com.cynorix.main.databinding.ItemActivityBinding
import com.cynorix.main.presentation.activityfeed.view.ActivityItemComponent

class ActivityFeedAdapter(
    private val context: Context,
    private val style: ActivityFeedViewHolderThemeStyle,
    private val dataSet: List<ActivityItem>,
    private val onLastPaymentListener: OnActivityItemClick
) :  RecyclerView.Adapter<ActivityFeedAdapter.ViewHolder>() {

    override fun getItemCount(): Int = dataSet.size

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val item = dataSet[position]
        viewHolder.bind(item)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        // Passing false for attach lets RecyclerView add the row itself; attaching it here would
        // make RecyclerView throw, because the view would already have a parent.
        val binding = ItemActivityBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(private val binding: ItemActivityBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(activityItem: ActivityItem) {
            ActivityItemComponent.loadData(context, binding, activityItem)
            ActivityItemComponent.style(binding, activityItem, style)

            binding.root.setOnClickListener {
                onLastPaymentListener.onClick(activityItem)
            }
        }
    }

    class OnActivityItemClick(val clickListener: (activityItem: ActivityItem) -> Unit) {
        fun onClick(activityItem: ActivityItem) {
            // A null payment flow falls back to a decoded constant string, so the analytics
            // property is overwritten on every tap.
            AnalyticsHelper.eventProperty.paymentFlow = activityItem.paymentFlow ?: StringDecoder.decode("Gszj")
            clickListener(activityItem)
        }
    }
}
