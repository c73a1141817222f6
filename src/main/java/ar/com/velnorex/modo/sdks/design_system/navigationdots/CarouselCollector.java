/*
 * Reacts to each emitted page index by moving a dot indicator's selection one step toward it, then
 * sliding a page window. The collector holds a DotIndicatorState and three shared snapshot states.
 * Each emit first updates the indicator. It either repaints two dots or, when the selection nears
 * an edge, shifts all dots and the visible range. It then records the index and moves the
 * PageRange by one if the index sits on its boundary.
 */
package ar.com.velnorex.modo.sdks.design_system.navigationdots;

import androidx.compose.runtime.IntState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.Color;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.ranges.IntRange;

import kotlinx.coroutines.flow.FlowCollector;

public final class CarouselCollector implements FlowCollector {
    public final DotIndicatorState carousel;
    public final MutableIntState previousIndex;
    /**
     * Holds PageRange values, which emit replaces rather than changes.
     */
    public final MutableState rangeState;
    /**
     * emit treats lastIndex minus one as the highest index at which the page window stops sliding
     * forward.
     */
    public final MutableIntState lastIndex;

    public CarouselCollector(DotIndicatorState carousel, MutableIntState previousIndex, MutableState rangeState,
            MutableIntState lastIndex) {
        this.carousel = carousel;
        this.previousIndex = previousIndex;
        this.rangeState = rangeState;
        this.lastIndex = lastIndex;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        int index = ((Number) value).intValue();
        DotIndicatorState carousel = this.carousel;
        update: {
            // Selection moves exactly one step per emit, whatever the distance; e.g. selected 5
            // and index 2 leaves selected 4.
            if (index != carousel.selectedIndex.getValue().intValue()) {
                int selected = carousel.selectedIndex.getValue();
                int dot = 0;
                if (selected > index) {
                    // With range 3..7, selected 5 and index 4, previous is 4, which equals 3 + 1
                    // and is at least 2, so the range becomes 2..6. With range 0..4 and selected
                    // 2, previous is 1, so only two dots are repainted.
                    if (carousel.selectedIndex.getValue().intValue() - 1 == carousel.visibleRange.getFirst() + 1) {
                        int previous = carousel.selectedIndex.getValue().intValue() - 1;
                        if (previous < 0 || previous >= 2) {
                            // Shift every dot one step to the right and move the visible window back.
                            carousel.shiftOffsets(carousel.dotStep);
                            carousel.visibleRange = new IntRange(carousel.visibleRange.getFirst() - 1,
                                    carousel.visibleRange.getLast() - 1);
                            MutableIntState selectedIndex = carousel.selectedIndex;
                            selectedIndex.setValue(selectedIndex.getValue().intValue() - 1);
                            int count = carousel.dotCount;
                            for (; dot < count; dot++) {
                                carousel.refreshDot(dot);
                            }
                            break update;
                        }
                    }
                    // The old dot is cleared before the index changes, because paintDot receives
                    // the current index.
                    carousel.paintDot(carousel.selectedIndex.getValue(), false);
                    MutableIntState selectedIndex = carousel.selectedIndex;
                    selectedIndex.setValue(selectedIndex.getValue().intValue() - 1);
                    carousel.paintDot(carousel.selectedIndex.getValue(), true);
                } else {
                    // With dotCount 10, range 0..4, selected 2 and index 3, next is 3, which
                    // equals 4 - 1, and 8 > 3, so the range becomes 1..5. With dotCount 5 the test
                    // fails and only dots 2 and 3 are repainted.
                    if (carousel.selectedIndex.getValue().intValue() + 1 == carousel.visibleRange.getLast() - 1) {
                        int dotCount = carousel.dotCount;
                        int next = carousel.selectedIndex.getValue().intValue() + 1;
                        if (dotCount - 2 > next || next > dotCount) {
                            // Shift every dot one step to the left and move the visible window forward.
                            carousel.shiftOffsets(-carousel.dotStep);
                            carousel.visibleRange = new IntRange(carousel.visibleRange.getFirst() + 1,
                                    carousel.visibleRange.getLast() + 1);
                            MutableIntState selectedIndex = carousel.selectedIndex;
                            selectedIndex.setValue(selectedIndex.getValue().intValue() + 1);
                            int total = carousel.dotCount;
                            for (; dot < total; dot++) {
                                carousel.refreshDot(dot);
                            }
                            break update;
                        }
                    }
                    carousel.paintDot(carousel.selectedIndex.getValue(), false);
                    MutableIntState selectedIndex = carousel.selectedIndex;
                    selectedIndex.setValue(selectedIndex.getValue().intValue() + 1);
                    carousel.paintDot(carousel.selectedIndex.getValue(), true);
                }
            }
        }
        MutableIntState previousIndex = this.previousIndex;
        // Recorded even when the index already equals the selection.
        previousIndex.setIntValue(index);
        MutableState rangeState = this.rangeState;
        IntState lastIndex = this.lastIndex;
        // Range (0,2) with index 2 and lastIndex 5 becomes (1,3). Index 4 on (2,4) stays, since 4
        // equals 5 - 1. The backward slide stops at index 0.
        if (index == ((PageRange) rangeState.getValue()).last && index != lastIndex.getIntValue() - 1) {
            rangeState.setValue(new PageRange(((PageRange) rangeState.getValue()).first + 1,
                    ((PageRange) rangeState.getValue()).last + 1));
        } else if (index == ((PageRange) rangeState.getValue()).first && index != 0) {
            rangeState.setValue(new PageRange(((PageRange) rangeState.getValue()).first - 1,
                    ((PageRange) rangeState.getValue()).last - 1));
        }
        return Unit.INSTANCE;
    }
}
