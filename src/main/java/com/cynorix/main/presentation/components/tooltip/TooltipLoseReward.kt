/*
 * Custom tooltip view showing a title, a background image loaded through Coil and a grid of reward
 * amounts. setRewardsList must run before setThemeStyle, because setThemeStyle builds the list
 * adapter from rewardsList. Reading that lateinit field unset throws
 * UninitializedPropertyAccessException. setThemeStyle first tints the container. It then gives the
 * bubble and its pointer the same color, styles the title, and finally sets the grid's adapter,
 * column count and item decoration. binding is inflated by the constructor chain, so the other
 * setters can be called right away.
 */
package com.cynorix.main.presentation.components.tooltip

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import coil.Coil
import coil.request.ImageRequest
import com.cynorix.main.databinding.TooltipLoseRewardBinding
import com.cynorix.main.presentation.base.applyTextStyle
import com.cynorix.main.presentation.components.recyclerviewitemdecoration.ScratchAndWinLoseRewardItemDecoration
import com.cynorix.main.presentation.payment.adapter.ScratchAndWinLoseRewardAdapter
import com.cynorix.main.utils.DeviceUtils

class TooltipLoseReward : ConstraintLayout {

    private lateinit var binding: TooltipLoseRewardBinding
    /**
     * Assigned only by setRewardsList and read only when setListStyle builds the adapter.
     */
    private lateinit var rewardsList: List<Double>


    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init()
    }

    private fun init() {
        val inflater = LayoutInflater.from(context)
        binding = TooltipLoseRewardBinding.inflate(inflater, this, true)
    }

    private fun setBackground(backgroundColor: Int) {
        val drawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            // The corner radius is in raw pixels, so it looks larger or smaller depending on
            // screen density.
            cornerRadius = 60f
            setColor(backgroundColor)
        }
        binding.bg.background = drawable
        // The pointer is tinted with the bubble color so both read as one shape.
        binding.modoTooltipPointerDown.setColorFilter(backgroundColor)
    }

    private fun setContainerColor(color: Int) {
        // Tints whatever drawable the layout already assigned as the container's background,
        // rather than replacing it.
        binding.containerTooltip.background.setTint(color)
    }

    private fun setListStyle(itemTextColor: Int, itemTextFont: String, itemBackgroundColor: Int) {
        with(binding.recyclerPrizeLoseReward) {
            // The adapter gets the item colors and font along with the current rewardsList, so the
            // list must be set first.
            adapter = ScratchAndWinLoseRewardAdapter(
                itemTextColor,
                itemTextFont,
                itemBackgroundColor,
                rewardsList
            )
            // hdpi screens get 3 columns, others 4. For example, 8 rewards fill rows of 3, 3 and 2
            // on hdpi, but two full rows of 4 elsewhere.
            layoutManager = if (DeviceUtils.isScreenHdpi(context)) {
                GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
            } else {
                GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false)
            }
            addItemDecoration(ScratchAndWinLoseRewardItemDecoration(2))
        }
    }

    private fun setTextStyle(fontColor: Int, font: String) {
        binding.titleScratchAndWinLose.applyTextStyle(fontColor, font)
    }

    internal fun setImage(imageUri: String) {
        val imageView = binding.scratchAndWinTooltipLoseBackground
        val request = ImageRequest.Builder(imageView.context)
            .data(imageUri)
            .target(imageView)
            .build()

        // enqueue starts the load asynchronously; the image view updates once Coil delivers the
        // result.
        Coil.imageLoader(imageView.context).enqueue(request)
    }

    internal fun setRewardsList(rewards: List<Double>) {
        // Keeps the given list as is; it only reaches the grid when setThemeStyle is called
        // afterwards.
        this.rewardsList = rewards
    }

    internal fun setThemeStyle(
        backgroundColorContainer: Int,
        backgroundColor: Int,
        fontColor: Int,
        font: String,
        itemTextColor: Int,
        itemTextFont: String,
        itemBackgroundColor: Int
    ) {
        setContainerColor(backgroundColorContainer)
        setBackground(backgroundColor)
        setTextStyle(fontColor, font)
        setListStyle(itemTextColor, itemTextFont, itemBackgroundColor)
    }

    internal fun setTitle(title: String) {
        binding.titleScratchAndWinLose.text = title
    }
}
