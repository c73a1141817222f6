/*
 * Gives each item a right offset of marginRight except the last adapter item, which gets 0, so
 * gaps fall only between items; with no adapter every item keeps marginRight.
 */
package com.cynorix.main.presentation.components.recyclerviewitemdecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ScratchAndWinLoseRewardItemDecoration(private val marginRight: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView, state: RecyclerView.State
    ) {
        outRect.right = parent.adapter?.itemCount?.minus(1)?.let {
            val position = parent.getChildAdapterPosition(view)

            if (position == it) 0 else marginRight
        } ?: marginRight
    }
}
