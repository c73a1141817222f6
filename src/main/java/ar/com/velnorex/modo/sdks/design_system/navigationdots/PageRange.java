/*
 * Immutable pair of first and last page indices, compared by value; CarouselCollector swaps in new
 * instances to slide its page window.
 */
package ar.com.velnorex.modo.sdks.design_system.navigationdots;

import app.strings.StringDecoder;

public final class PageRange {
    public final int first;
    public final int last;

    public PageRange(int first, int last) {
        this.first = first;
        this.last = last;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PageRange)) {
            return false;
        }
        PageRange pageRange = (PageRange) o;
        if (this.first != pageRange.first) {
            return false;
        }
        return this.last == pageRange.last;
    }

    @Override
    public final int hashCode() {
        // Combines both fields with factor 31; e.g. (1,3) gives 1 * 31 + 3 = 34.
        return (Integer.hashCode(this.first) * 31) + Integer.hashCode(this.last);
    }

    @Override
    public final String toString() {
        // Builds decoded prefix, first, decoded separator, last, then a closing parenthesis.
        return StringDecoder.decode("GZ0C") + this.first + StringDecoder.decode("GZ0R") + this.last + ')';
    }
}
