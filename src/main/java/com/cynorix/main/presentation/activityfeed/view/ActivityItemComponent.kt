/*
 * Fills and styles one activity-feed row held in an ItemActivityBinding, through two stateless
 * companion functions. loadData writes the merchant, status label, prefixed amount, spoken amount,
 * icon and date from an ActivityItem. style then colours the same views from an
 * ActivityFeedViewHolderThemeStyle and picks some colours by status. Both compare the status
 * string with PaymentStatusEnum names, so a status outside those names gets no label and falls to
 * the default colour branches.
 */
package com.cynorix.main.presentation.activityfeed.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import app.strings.StringDecoder
import com.cynorix.main.R
import com.cynorix.main.data.model.activityfeed.ActivityItem
import com.cynorix.main.data.model.payments.PaymentStatusEnum
import com.cynorix.main.databinding.ItemActivityBinding
import com.cynorix.main.presentation.activityfeed.adapter.ActivityFeedViewHolderThemeStyle
import com.cynorix.main.presentation.base.applyTextStyle
import com.cynorix.main.utils.FormatUtils

class ActivityItemComponent {

    companion object {

        fun loadData(context: Context, binding: ItemActivityBinding, activityItem: ActivityItem) {
            binding.textviewMerchant.text = activityItem.merchantName

            // Status is a plain string matched against enum names. ANNULED and REFUNDED share the
            // cancellation label, and any other value leaves the text the view already had.
            when (activityItem.status) {
                PaymentStatusEnum.APPROVED.name ->
                    binding.textviewStatus.text = context.getString(R.string.pagaste)
                PaymentStatusEnum.ANNULED.name ->
                    binding.textviewStatus.text = context.getString(R.string.cancelacion_exitosa)
                PaymentStatusEnum.REFUNDED.name ->
                    binding.textviewStatus.text = context.getString(R.string.cancelacion_exitosa)
                PaymentStatusEnum.REJECTED.name ->
                    binding.textviewStatus.text = context.getString(R.string.rechazado)
                PaymentStatusEnum.PENDING.name ->
                    binding.textviewStatus.text = context.getString(R.string.pendiente)
                PaymentStatusEnum.IN_PROCESS.name ->
                    binding.textviewStatus.text = context.getString(R.string.en_proceso)
                else -> {}
            }

            // The formatted money always follows this decoded prefix.
            val loweredAmountSign = StringDecoder.decode("GsCtZ")
            var amountText = loweredAmountSign + FormatUtils.formatMoney(activityItem.totalAmount)
            // Cancelled means ANNULED or REFUNDED. This one flag drives both the amount prefix and
            // the icon below.
            val isAnnulled = activityItem.status == PaymentStatusEnum.ANNULED.name ||
                activityItem.status == PaymentStatusEnum.REFUNDED.name
            // Only items that are not cancelled get this second decoded prefix, placed in front of
            // the first one. So they carry two prefixes and cancelled items carry one.
            if (!isAnnulled) {
                amountText = StringDecoder.decode("GsCtm") + amountText
            }

            // The spoken text uses the raw number, not the formatted text. For example, an amount
            // of 1500 is read as "1500.0" followed by the decoded suffix.
            binding.textviewAmount.contentDescription =
                activityItem.totalAmount.toDouble().toString() + StringDecoder.decode("GsCtj")
            binding.textviewAmount.text = amountText

            binding.imageview.setImageResource(
                if (isAnnulled) R.drawable.ic_image_cancellation else R.drawable.ic_paying
            )

            binding.textviewDate.text = "\u00b7 " + FormatUtils.formatDate(activityItem.createdAt)
        }

        /**
         * Applies theme colours, fonts and sizes to the views that loadData filled. activityItem
         * is read only for its status, to pick the rejected status colour and the approved amount
         * colour.
         */
        fun style(
            binding: ItemActivityBinding,
            activityItem: ActivityItem,
            style: ActivityFeedViewHolderThemeStyle,
        ) {
            // Merchant Name Style
            binding.textviewMerchant.applyTextStyle(
                textColor = style.merchantStyle.fontColor,
                fontType = style.merchantStyle.fontType,
                fontSize = style.merchantStyle.fontSize,
            )

            // Status Style
            binding.textviewStatus.applyTextStyle(
                textColor = if (activityItem.status == PaymentStatusEnum.REJECTED.name) {
                    // Only REJECTED gets this colour. Every other status, cancelled ones included,
                    // uses the normal status colour.
                    style.statusStyle.fontColorRejected
                } else {
                    style.statusStyle.fontColor
                },
                fontType = style.statusStyle.fontType,
                fontSize = style.statusStyle.fontSize,
            )

            // Amount style
            binding.textviewAmount.applyTextStyle(
                textColor = if (activityItem.status == PaymentStatusEnum.APPROVED.name) {
                    // APPROVED alone uses this colour. Pending, rejected, cancelled and unknown
                    // statuses all share the other amount colour.
                    style.amountStyle.fontColorApproved
                } else {
                    style.amountStyle.fontColorPendingRejected
                },
                fontType = style.amountStyle.fontType,
                fontSize = style.amountStyle.fontSize,
            )

            // Date style
            binding.textviewDate.applyTextStyle(
                textColor = style.dateStyle.fontColor,
                fontType = style.dateStyle.fontType,
                fontSize = style.dateStyle.fontSize,
            )

            // Details in the image
            val drawable = GradientDrawable()
            // An oval filled with imageBackgroundColor sits behind the icon, while the colour
            // filter tints the icon itself with imageColor.
            drawable.shape = GradientDrawable.OVAL
            drawable.cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
            drawable.setColor(style.imageBackgroundColor)
            binding.imageview.background = drawable
            binding.imageview.setColorFilter(style.imageColor)
        }
    }
}
