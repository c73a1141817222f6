package com.cynorix.main.presentation.payment.view

import android.view.animation.AccelerateDecelerateInterpolator
import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.modoloading.ModoLoading
import com.cynorix.main.databinding.FragmentPaymentPendingBinding
import com.cynorix.main.utils.StatusBarUtils

/**
 * Renders the pending-fragment loader and aligns it with the center view.
 * Receives the fragment and binding.
 */
internal class PendingLoaderContent(
    private val fragment: PaymentPendingFragment,
    private val binding: FragmentPaymentPendingBinding
) {

    @Composable
    fun renderContent() {
        // Null colors fall back to the loader's default styling.
        val customColors = fragment.safeArgs.loaderCustomColor
        if (customColors == null) {
            ModoLoading()
        } else {
            ModoLoading(
                primaryColor = customColors.customBackgroundColor,
                secondaryColor = customColors.customSolidTrackColor,
                tertiaryColor = customColors.customOpacityTrackColor,
                quaternaryColor = customColors.customDotsColor,
            )
        }

        val context = fragment.requireContext()
        // A missing status bar height counts as 0, so the loader then uses the raw screen
        // coordinate.
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(context) ?: 0

        // Wait for layout to get the actual position of the centerView
        binding.centerView.post {
            alignLoader(binding, fragment, statusBarHeight)
        }
    }

    companion object {
        fun alignLoader(
            binding: FragmentPaymentPendingBinding,
            fragment: PaymentPendingFragment,
            statusBarHeight: Int
        ) {
            // Get the position of the centerView on the screen
            val location = IntArray(2)
            binding.centerView.getLocationOnScreen(location)
            // location[1] is the screen Y of centerView. For example, Y 900 with a 60 px status
            // bar gives translationY 840.
            val centerYOnScreen = location[1]

            // If swipe position is available, start from there and animate
            // If not, directly place at the target position
            fragment.safeArgs.positionSwipe.let { initialOffset ->
                if (initialOffset != null) {
                    // Start from swipe position and animate to center
                    binding.loadingLottie.translationY =
                        initialOffset.y - statusBarHeight

                    // Eases in and out over 500 ms from the swipe point to the centered target.
                    binding.loadingLottie.animate()
                        .translationY((centerYOnScreen - statusBarHeight).toFloat())
                        .setDuration(500)
                        .setInterpolator(AccelerateDecelerateInterpolator())
                        .start()
                } else {
                    // Directly place at target position (no animation)
                    binding.loadingLottie.translationY =
                        (centerYOnScreen - statusBarHeight).toFloat()
                }
            }
        }
    }
}
