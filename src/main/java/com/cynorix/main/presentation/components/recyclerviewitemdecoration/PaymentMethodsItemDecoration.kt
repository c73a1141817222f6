/*
 * Spaces items with spaceSize on each side, but uses marginRight as the outer edge: it sets the
 * left offset of the first item and the right offset of the last adapter item.
 */
package com.cynorix.main.presentation.components.recyclerviewitemdecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PaymentMethodsItemDecoration(private val spaceSize: Int, private val marginRight: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView, state: RecyclerView.State
    ) {
        val topPosition = parent.getChildAdapterPosition(view)
        if(topPosition == 0) {
            outRect.left = marginRight
        }
        else {
            outRect.left = spaceSize
        }

        // Example with 3 items: position 0 gets left marginRight and right spaceSize, position 2
        // gets left spaceSize and right marginRight; with no adapter the right offset is
        // spaceSize.
        outRect.right = parent.adapter?.itemCount?.minus(1)?.let {
            val position = parent.getChildAdapterPosition(view)
            if(position == it) {
                marginRight
            }
            else {
                spaceSize
            }
        } ?: spaceSize
    }
}
