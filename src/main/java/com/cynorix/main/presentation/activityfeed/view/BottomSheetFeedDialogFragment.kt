/*
 * Bottom sheet that shows one activity-feed row in detail, built from Serializable values in its
 * arguments Bundle. onViewCreated reads an ActivityItem and a row style and fills the embedded row
 * through ActivityItemComponent. It then themes the refund row and shows that row only for
 * approved items. Taps on the refund row and the dialog's dismissal go to a
 * BottomSheetFeedListener set through setCancellationClickListener; until one is set, both events
 * are dropped.
 */
package com.cynorix.main.presentation.activityfeed.view

import android.os.Build
import android.os.Bundle
import android.view.View
import app.strings.StringDecoder
import com.cynorix.main.R
import com.cynorix.main.data.model.activityfeed.ActivityItem
import com.cynorix.main.data.model.payments.PaymentStatusEnum
import com.cynorix.main.databinding.BottomSheetFeedDialogLayoutBinding
import com.cynorix.main.databinding.ItemActivityBinding
import com.cynorix.main.presentation.activityfeed.adapter.ActivityFeedViewHolderThemeStyle
import com.cynorix.main.presentation.base.BaseBottomSheetDialogFragment
import com.cynorix.main.presentation.base.applyTextStyle

class BottomSheetFeedDialogFragment :
    BaseBottomSheetDialogFragment<BottomSheetFeedDialogLayoutBinding>() {

    /**
     * Held only in this field and not in the arguments, so it must be set on the instance that is
     * shown. While it is null, the tap and dismiss handlers do nothing.
     */
    private var bottomSheetFeedListener: BottomSheetFeedListener? = null

    override fun getTheme(): Int = R.style.BottomSheetMenuTheme

    override fun getViewBinding(): BottomSheetFeedDialogLayoutBinding =
        BottomSheetFeedDialogLayoutBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setting the information of the activity item
        val activityItem: ActivityItem? = arguments?.let {
            // On API 33 and above the typed getSerializable overload is used. Older versions use
            // the deprecated one with a safe cast, so a value of another type gives null instead
            // of an exception.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(StringDecoder.decode("GsCZ"), ActivityItem::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable(StringDecoder.decode("GsCZ")) as? ActivityItem
            }
        }
        val styleFromArgument = arguments?.let {
            @Suppress("DEPRECATION")
            val style = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(
                    StringDecoder.decode("GsCm"),
                    ActivityFeedViewHolderThemeStyle::class.java,
                )
            } else {
                it.getSerializable(StringDecoder.decode("GsCm"))
            } as? ActivityFeedViewHolderThemeStyle

            style
        }

        val itemActivityBinding: ItemActivityBinding = binding.itemActivity
        // Without an item the embedded row stays unbound. The style is applied only when both
        // values were read, because style needs the item's status.
        if (activityItem != null) {
            ActivityItemComponent.loadData(requireActivity(), itemActivityBinding, activityItem)
            if (styleFromArgument != null) {
                ActivityItemComponent.style(itemActivityBinding, activityItem, styleFromArgument)
            }
        }
        binding.imageViewRefund.setImageResource(R.drawable.ic_image_cancellation)
        // mutate gives this ImageView its own drawable state, so the tint below does not spread to
        // other users of the same drawable resource.
        binding.imageViewRefund.drawable.mutate()
        binding.imageViewRefund.setColorFilter(mpTheme.colors.systemErrorDark)
        binding.textViewRefund.applyTextStyle(
            fontType = mpTheme.fonts.regular,
            textColor = mpTheme.colors.systemErrorDark,
            fontSize = 15f,
        )
        binding.imageViewArrowRight.setColorFilter(mpTheme.colors.gray20)
        binding.rootLL.background.setTint(mpTheme.colors.backgroundLight)

        if (activityItem != null) {
            // INVISIBLE rather than GONE keeps the row's space in the layout for items that are
            // not approved. The click passes the item captured here to the listener.
            binding.clRefund.visibility =
                if (activityItem.status == PaymentStatusEnum.APPROVED.name) View.VISIBLE else View.INVISIBLE
            binding.clRefund.setOnClickListener { bottomSheetFeedListener?.onCancellationClick(activityItem) }
        }

        // Notifies the listener when the dialog is dismissed
        dialog?.setOnDismissListener {
            bottomSheetFeedListener?.onBottomSheetClose()
        }
    }

    fun setCancellationClickListener(bottomSheetFeedListener: BottomSheetFeedListener) {
        this.bottomSheetFeedListener = bottomSheetFeedListener
    }

    companion object {
        private val ACTIVITY_FEED_VIEW_HOLDER_STYLE = StringDecoder.decode("GsCt")
        private val ARG_ACTIVITY_ITEM = StringDecoder.decode("GsCG")

        /**
         * Creates the sheet with the item and the style stored as Serializable arguments. The
         * caller still has to show it and set the listener.
         */
        fun newInstance(
            activityItem: ActivityItem,
            activityFeedViewHolderThemeStyle: ActivityFeedViewHolderThemeStyle,
        ): BottomSheetFeedDialogFragment {
            val fragment = BottomSheetFeedDialogFragment()
            val args = Bundle()
            args.putSerializable(StringDecoder.decode("GsCs"), activityItem)
            args.putSerializable(StringDecoder.decode("GsCd"), activityFeedViewHolderThemeStyle)
            fragment.arguments = args
            return fragment
        }
    }
}
