/*
 * Recolors part of the scanner header title on each emitted tick and steps through a list of
 * colors. The index lives in a Ref.IntRef owned by the caller, so it keeps its value across
 * emissions.
 */
package com.cynorix.main.presentation.qrscan.view

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import app.strings.StringDecoder
import com.cynorix.main.databinding.FragmentQrScanBinding
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class HeaderColorCycler(
    private val fragment: QrScannerFragment,
    private val colors: ArrayList<Int>,
    private val colorIndex: Ref.IntRef,
) : FlowCollector<kotlin.Unit> {
    override suspend fun emit(value: kotlin.Unit) {
        val originalText = (fragment.binding as FragmentQrScanBinding).headerView.title.text
        val spannable = SpannableStringBuilder(originalText)
        // If the decoded marker is not in the title, no span is applied, but the index still
        // advances.
        val start = originalText.indexOf(StringDecoder.decode("GsBTO"))
        if (start != -1) {
            // The span covers nine characters from the match, so the title must run at least that
            // far past it. colors must not be empty for this lookup.
            spannable.setSpan(
                ForegroundColorSpan(
                    colors[colorIndex.element],
                ),
                start,
                start + 9,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            (fragment.binding as FragmentQrScanBinding).headerView.title.text = spannable
        }
        // Wraps around the list: with three colors, index 2 becomes (2+1)%3 = 0.
        colorIndex.element = (colorIndex.element + 1) % colors.size
    }
}
