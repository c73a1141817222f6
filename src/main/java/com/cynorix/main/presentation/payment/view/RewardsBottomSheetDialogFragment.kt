/*
 * Shows a bottom sheet listing the rewards passed in, on a themed background with rounded top
 * corners. onViewCreated first paints the background, then styles the title and fills the list
 * through BottomSheetRewardAdapter, with a vertical gap between rows.
 */
package com.cynorix.main.presentation.payment.view

import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cynorix.main.R
import com.cynorix.main.data.model.rewards.RewardResponse
import com.cynorix.main.databinding.BottomSheetDialogRewardsBinding
import com.cynorix.main.presentation.base.BaseBottomSheetDialogFragment
import com.cynorix.main.presentation.base.applyTextStyle
import com.cynorix.main.presentation.model.rewards.RewardViewHolderStyle
import com.cynorix.main.presentation.payment.adapter.BottomSheetRewardAdapter

class RewardsBottomSheetDialogFragment(private val rewardList: List<RewardResponse>) :
    BaseBottomSheetDialogFragment<BottomSheetDialogRewardsBinding>() {
    override fun getTheme(): Int {
        return R.style.BottomSheetMenuTheme
    }
    override fun getViewBinding(): BottomSheetDialogRewardsBinding =
        BottomSheetDialogRewardsBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpBackground()
        setUpComponents()
    }

    private fun setUpBackground() {
        val theme = getMPTheme()
        val shape = GradientDrawable().apply {
            this.shape = GradientDrawable.RECTANGLE
            // The values are x/y radius pairs in the order top-left, top-right, bottom-right,
            // bottom-left, so only the two top corners round by 60 px and the bottom edge stays
            // square.
            cornerRadii = floatArrayOf(60f,60f,60f,60f,0f,0f,0f,0f)
            setColor(theme.colors.backgroundHomeSection)
        }
        // The new drawable replaces whatever background the root view had before.
        binding.root.background = shape
    }

    private fun setUpComponents(){
        val theme = getMPTheme()
        binding.title.applyTextStyle(theme.colors.grayBlack, theme.fonts.bold)
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = BottomSheetRewardAdapter(rewardList,
            RewardViewHolderStyle(theme.colors.grayBlack, theme.fonts.medium, theme.colors.gray60, theme.fonts.regular, theme.colors.black, theme.colors.yellowDefault))
        // getDimensionPixelSize reads the gap from a dimension resource and converts it to whole
        // pixels for the screen density.
        val verticalSpaceHeight = requireContext().resources.getDimensionPixelSize(R.dimen.rewards_item_bottom_sheet_dialog)
        binding.list.addItemDecoration(VerticalSpaceItemDecoration(verticalSpaceHeight))
    }

    /**
     * Adds bottom spacing under every row except the last. With three items, positions 0 and 1 get
     * verticalSpaceHeight below them and position 2 gets none.
     */
    class VerticalSpaceItemDecoration(
        private val verticalSpaceHeight: Int
    ) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // No spacing after the last item
            (parent.adapter)?.let {
                if (parent.getChildAdapterPosition(view) == (it.itemCount - 1)) {
                    // Returning early leaves outRect as RecyclerView passed it in, so the last row
                    // gets no offset.
                    return
                }
            }
            // When the adapter is null, the last-row check is skipped and every row gets the gap.
            outRect.bottom = verticalSpaceHeight
        }
    }

}
