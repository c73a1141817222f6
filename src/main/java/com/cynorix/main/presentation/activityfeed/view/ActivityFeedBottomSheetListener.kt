/*
 * Handles the callbacks of the activity feed's detail bottom sheet for ActivityFeedFragment. It
 * shares a mutable holder with the fragment. The fragment fills the holder when it shows a sheet,
 * and this listener clears it on close, so the next row tap can open a new sheet.
 */
package com.cynorix.main.presentation.activityfeed.view

import android.os.Bundle
import app.strings.StringDecoder
import com.cynorix.main.R
import com.cynorix.main.data.model.activityfeed.ActivityItem
import com.cynorix.main.launcher.model.LaunchParams
import com.cynorix.main.main.MODOPagosSource
import jp.wasabeef.blurry.Blurry
import androidx.navigation.Navigation
import kotlin.jvm.internal.Ref

internal class ActivityFeedBottomSheetListener(
    private val fragment: ActivityFeedFragment,
    private val dialogFragment: Ref.ObjectRef<BottomSheetFeedDialogFragment?>
) : BottomSheetFeedListener {
    override fun onBottomSheetClose() {
        // Removes the blur that the fragment placed on this same root view before it showed the
        // sheet.
        Blurry.delete(fragment.binding.root)
        dialogFragment.element = null
    }

    override fun onCancellationClick(activityItem: ActivityItem) {
        val bundle = Bundle()
        bundle.putString(StringDecoder.decode("GsCY"), activityItem.bankPaymentId)
        // The item's bankPaymentId is passed under a key from StringDecoder.
        Navigation.findNavController(fragment.binding.root).navigate(R.id.action_fragment_activity_feed_to_refund_detail_fragment, bundle)
        dialogFragment.element?.dismiss()
        // Marks the shared session as a refund process after the navigation to refund details has
        // been requested.
        MODOPagosSource.getSession().processType = LaunchParams.ProcessTypes.REFUND
    }
}
