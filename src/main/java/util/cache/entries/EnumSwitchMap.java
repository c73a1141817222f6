/*
 * Builds the lookup table that switches over CacheEntry.Kind use, mapping PRIMARY, SECONDARY and
 * TERTIARY ordinals to case numbers 1, 2 and 3, with each entry guarded so that a constant missing
 * at run time skips just that entry. Between the entries, the static initializer updates four
 * shared static counters, lastValue, seed, phase and offset, in a fixed order, and feeds
 * System.currentTimeMillis into seed. Each step reads counters written by earlier steps, so
 * reordering the blocks changes every later value.
 */
package util.cache.entries;

// Ordinal lookup table for switches over CacheEntry.Kind, interleaved with counter updates.
final class EnumSwitchMap {
    /**
     * Indexed by Kind ordinal and sized from values(), so any kind not written below keeps the int
     * default 0.
     */
    static final int[] $SwitchMap$util$cache$entries$CacheEntry$Kind;
    private static int lastValue;
    private static int seed;
    private static int phase;
    private static int offset;

    static {
        // phase and offset are not assigned here and start at 0.
        seed = 1;
        lastValue = 1;
        $SwitchMap$util$cache$entries$CacheEntry$Kind = new int[CacheEntry.Kind.values().length];
        firstEntry: {
            // A NoSuchFieldError from a missing constant jumps past this whole labelled block,
            // including its counter updates.
            try {
                $SwitchMap$util$cache$entries$CacheEntry$Kind[CacheEntry.Kind.PRIMARY.ordinal()] = 1;
            } catch (NoSuchFieldError e) {
                break firstEntry;
            }
            // With phase still 0, next is 119, so lastValue becomes 119.
            int next = phase + 119;
            lastValue = next % 128;
            int parity = next % 2;
            // exclusive works out to base ^ 0x71 and combined to base | 0x71, because (a & b) | (a
            // ^ b) equals a | b.
            int base = offset;
            int common = base & 0x71;
            int notCommon = ~common;
            int exclusive = (base | 0x71) & notCommon;
            int combined = -(-(exclusive & common | exclusive ^ common));
            int doubled = (common ^ combined | common & combined) << 1;
            int difference = -(combined & notCommon | common & ~combined);
            // Mixing in the clock makes seed differ from run to run, and since Java's % keeps the
            // sign of a negative result, seed can fall anywhere from -127 to 127.
            int time = (int) System.currentTimeMillis();
            int scaledDifference = difference * -167;
            int scaledDoubled = doubled * -167;
            int notDifference = ~difference;
            int notDoubled = ~doubled;
            int neither = ~(notDifference & notDoubled | notDifference ^ notDoubled);
            int invertedDoubled = ~doubled;
            int doubledNorTime = ~(invertedDoubled ^ time | invertedDoubled & time);
            int partial = (scaledDifference ^ scaledDoubled) + ((scaledDifference & scaledDoubled) << 1) - ~((neither & doubledNorTime | neither ^ doubledNorTime) * 336) - 1;
            int differenceNorDoubled = ~(difference ^ doubled | doubled & difference);
            int differenceNorTime = ~(difference ^ time | difference & time);
            int correction = -(-((differenceNorDoubled & differenceNorTime | differenceNorDoubled ^ differenceNorTime) * -168));
            int accumulated = (partial ^ correction) + ((correction & partial) << 1);
            int notTime = ~time;
            int timeNorDifference = ~(difference & notTime | notTime ^ difference);
            int adjustment = -(-((timeNorDifference & invertedDoubled | invertedDoubled ^ timeNorDifference) * 168));
            int result = ((accumulated | adjustment) << 1) - (adjustment ^ accumulated);
            seed = result % 128;
            if (result % 2 == 0) {
                int padding = 2 % 2;
            }
            int padding = 2 % 2;
        }
        secondEntry: {
            try {
                $SwitchMap$util$cache$entries$CacheEntry$Kind[CacheEntry.Kind.SECONDARY.ordinal()] = 2;
            } catch (NoSuchFieldError e) {
                break secondEntry;
            }
            int current = phase;
            // ((a | b) << 1) - (a ^ b) equals a + b, so next is phase + 29; with phase 0 that sets
            // lastValue to 29.
            int next = ((current | 0x1d) << 1) - (current ^ 0x1d);
            lastValue = next % 128;
            int parity = next % 2;
            int base = offset;
            // toggled is base ^ 0x4f and carry is (base & 0x4f) << 1, so toggled + carry equals
            // base + 0x4f.
            int toggled = base & ~0x4f | ~base & 0x4f;
            int carry = (base & 0x4f) << 1;
            int time = (int) System.currentTimeMillis();
            int scaledCarry = carry * -711;
            int scaledToggled = toggled * 713;
            int notToggled = ~toggled;
            int toggledNorCarry = ~(notToggled ^ carry | notToggled & carry);
            int notTime = ~time;
            int timeNorCarry = ~(notTime & carry | notTime ^ carry);
            int partial = (scaledCarry & scaledToggled) + (scaledCarry | scaledToggled) + (toggledNorCarry & timeNorCarry | toggledNorCarry ^ timeNorCarry) * -712;
            int mask = ~time | notToggled;
            int masked = ~(mask & carry | mask ^ carry);
            int union = carry & toggled | carry ^ toggled;
            int unionNorTime = ~(union & time | union ^ time);
            int correction = (unionNorTime & masked | masked ^ unionNorTime) * -712;
            int accumulated = ((partial | correction) << 1) - (correction ^ partial);
            int adjustment = -(-((notToggled ^ timeNorCarry | notToggled & timeNorCarry) * 712));
            int result = (accumulated ^ adjustment) + ((adjustment & accumulated) << 1);
            seed = result % 128;
            int resultParity = result % 2;
            int padding = 2 % 2;
            // An even result moves phase to (29 + 91) % 128 = 120 in the traced case, while an odd
            // one sets lastValue to (0 + 33) % 128 = 33.
            if (resultParity == 0) {
                int previous = lastValue;
                int updated = ((previous | 0x5b) << 1) - (previous ^ 0x5b);
                phase = updated % 128;
                int updatedParity = updated % 2;
            } else {
                int innerPadding = 2 % 2;
                int updated = phase + 33;
                lastValue = updated % 128;
                int updatedParity = updated % 2;
            }
        }
        thirdEntry: {
            try {
                // TERTIARY takes case number 3 in the table.
                $SwitchMap$util$cache$entries$CacheEntry$Kind[CacheEntry.Kind.TERTIARY.ordinal()] = 3;
            } catch (NoSuchFieldError e) {
                break thirdEntry;
            }
            // Tracing lastValue 29: next is 60 and phase becomes 60, stepped is 73 so lastValue
            // becomes 73, and the odd branch runs.
            int next = lastValue + 31;
            int wrapped = next % 128;
            phase = wrapped;
            int parity = next % 2;
            int padding = 2 % 2;
            int stepped = wrapped + 13;
            lastValue = stepped % 128;
            if (stepped % 2 == 0) {
                int reduced = seed % 125;
                // Same addition identity as above, so offset becomes reduced plus the signed value
                // of 0xffffef7a.
                offset = ((reduced | 0xffffef7a) << 1) - (reduced ^ 0xffffef7a);
                int third = reduced / 3;
            } else {
                int current = seed;
                // (a ^ b) + ((a & b) << 1) equals a + b, so sum is seed + 21 and offset is its
                // remainder mod 128.
                int sum = (current ^ 0x15) + ((current & 0x15) << 1);
                offset = sum % 128;
                int sumParity = sum % 2;
            }
            // Continuing the trace, wrapped goes from 60 to 115, leaving lastValue at 115.
            wrapped += 55;
            lastValue = wrapped % 128;
            int wrappedParity = wrapped % 2;
        }
        int padding = 2 % 2;
        // Runs whether or not any labelled block was skipped, recomputing seed from offset and the
        // current time with the same bit identities as the first block.
        int base = offset;
        int common = base & 0x13;
        int notCommon = ~common;
        int exclusive = (base | 0x13) & notCommon;
        int combined = exclusive & common | exclusive ^ common;
        int doubled = (common ^ combined | common & combined) << 1;
        int difference = -(combined & notCommon | common & ~combined);
        int time = (int) System.currentTimeMillis();
        int notDifference = ~difference;
        int notDoubled = ~doubled;
        int neither = ~(notDifference & notDoubled | notDifference ^ notDoubled);
        int notTime = ~time;
        int doubledNorTime = ~(notDoubled & notTime | notDoubled ^ notTime);
        int either = neither & doubledNorTime | neither ^ doubledNorTime;
        int union = difference | doubled;
        int unionNorTime = ~(union ^ time | union & time);
        int partial = difference * 253 - ~-(-(doubled * 253)) - 1 - ~-(-((either & unionNorTime | either ^ unionNorTime) * -252)) - 1;
        int correction = -(-(union * -252));
        int accumulated = (partial ^ correction) + ((partial & correction) << 1);
        int mask = ~doubled | notTime;
        int merged = difference & doubled | difference ^ doubled;
        int adjustment = (~(merged & time | merged ^ time) | ~(mask & difference | mask ^ difference)) * 252;
        int result = (accumulated ^ adjustment) + ((adjustment & accumulated) << 1);
        seed = result % 128;
        if (result % 2 == 0) {
            int previous = lastValue;
            int updated = ((previous | 0x1d) << 1) - (previous ^ 0x1d);
            phase = updated % 128;
            if (updated % 2 == 0) {
                ((EnumSwitchMap) null).superHashCode();
                throw null;
            }
        }
        int previous = lastValue;
        // Adds 53 to lastValue by the sum identity; a lastValue of 115 gives 168, so phase becomes
        // 40.
        int updated = (previous ^ 0x35) + ((previous & 0x35) << 1);
        phase = updated % 128;
        int updatedParity = updated % 2;
    }

    /**
     * Returns Object's identity-based hashCode for this instance.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
