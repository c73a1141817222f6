/*
 * Click action for a feed item that opens a detail sheet for it and blurs the feed behind. The new
 * sheet is stored in the shared dialogRef, replacing any earlier one. The same ref is passed to
 * the cancellation listener, so both refer to the sheet now showing.
 */
package com.cynorix.main.presentation.activityfeed.view

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import app.strings.StringDecoder
import com.cynorix.main.data.model.activityfeed.ActivityItem
import jp.wasabeef.blurry.Blurry
import kotlin.jvm.internal.Ref

class ShowFeedDetailAction(
    private val dialogRef: Ref.ObjectRef<BottomSheetFeedDialogFragment?>,
    private val fragment: ActivityFeedFragment,
    private val recyclerView: RecyclerView,
) : (ActivityItem) -> Unit {
    override fun invoke(activityItem: ActivityItem) {
        dialogRef.element = BottomSheetFeedDialogFragment.newInstance(
            activityItem,
            fragment.activityFeedViewHolderStyle,
        )
        dialogRef.element?.show(
            fragment.requireActivity().supportFragmentManager,
            StringDecoder.decode("GsCtf"),
        )

        // The listener is attached just after show is called. The sheet reads its listener field
        // only when a tap or dismissal happens.
        dialogRef.element?.setCancellationClickListener(
            LoadViewDataCancellation(fragment, dialogRef),
        )
        // Applying filter to the background
        Blurry.with(recyclerView.context)
            .sampling(1)
            .radius(25)
            .color(Color.parseColor(StringDecoder.decode("GsCtt")))
            .animate(500)
            .onto(fragment.binding.rootView)
    }
}
