/*
 * Sets a bottom offset of marginBottom under every RecyclerView item except the last adapter item,
 * which gets none.
 */
package com.cynorix.main.presentation.components.recyclerviewitemdecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class InstallmentsItemDecoration(private val marginBottom: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView, state: RecyclerView.State
    ) {

        // With 5 items the last index is 4, so position 4 gets 0 and positions 0 to 3 get
        // marginBottom; with no adapter, marginBottom applies.
        outRect.bottom = parent.adapter?.itemCount?.minus(1)?.let {
            val position = parent.getChildAdapterPosition(view)
            if (position == it) 0 else marginBottom
        } ?: marginBottom

    }
}
