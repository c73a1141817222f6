package util.strings;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.strings.StringDecoder;
import util.h.xy.keystore.ChannelType;
import util.shared.core.model.types.ProcessRole;
import util.chars.Holder;

import java.nio.ByteBuffer;

/**
 * A table of strings, rebuilt from one packed char table when the class loads. It also has lookups
 * that map an app name to a role or channel type by case-insensitive match.
 */
public final class StringConstants {
    /**
     * These fields are filled by the static initializer in declaration order. A read from another
     * class first triggers that initializer, so it gets the decoded value rather than the initial
     * null.
     */
    public static String decodedValue01 = null;
    public static String decodedValue02 = null;
    public static String decodedValue03 = null;
    public static String decodedValue04 = null;
    public static String decodedValue05 = null;
    public static String decodedValue06 = null;
    public static String decodedValue07 = null;
    public static String decodedValue08 = null;
    public static String decodedValue09 = null;
    public static String decodedValue10 = null;
    public static String decodedValue11 = null;
    public static String decodedValue12 = null;
    public static String decodedValue13 = null;
    public static String decodedValue14 = null;
    public static String decodedValue15 = null;
    public static String decodedValue16 = null;
    public static String decodedValue17 = null;
    public static String decodedValue18 = null;
    public static String decodedValue19 = null;
    public static String decodedValue20 = null;
    public static String decodedValue21 = null;
    public static String decodedValue22 = null;
    public static String decodedValue23 = null;
    public static String decodedValue24 = null;
    public static String decodedValue25 = null;
    public static String decodedValue26 = null;
    public static String decodedValue27 = null;
    public static String decodedValue28 = null;
    public static String decodedValue29 = null;
    public static String decodedValue30 = null;
    public static String decodedValue31 = null;
    public static String decodedValue32 = null;
    public static String decodedValue33 = null;
    public static String decodedValue34 = null;
    public static String decodedValue35 = null;
    public static String decodedValue36 = null;
    public static String decodedValue37 = null;
    public static String decodedValue38 = null;
    public static String decodedValue39 = null;
    public static String decodedValue40 = null;
    public static String decodedValue41 = null;
    public static String decodedValue42 = null;
    public static String decodedValue43 = null;
    public static String decodedValue44 = null;
    public static String decodedValue45 = null;
    public static String decodedValue46 = null;
    public static String decodedValue47 = null;
    public static String decodedValue48 = null;
    public static String decodedValue49 = null;
    public static String decodedValue50 = null;
    public static String decodedValue51 = null;
    public static String decodedValue52 = null;
    public static String decodedValue53 = null;
    public static String decodedValue54 = null;
    public static String decodedValue55 = null;
    public static String decodedValue56 = null;
    public static String decodedValue57 = null;
    public static String decodedValue58 = null;
    public static String decodedValue59 = null;
    public static String decodedValue60 = null;
    public static String decodedValue61 = null;
    public static String decodedValue62 = null;
    public static String decodedValue63 = null;
    public static String decodedValue64 = null;
    public static String decodedValue65 = null;
    public static String decodedValue66 = null;
    public static String decodedValue67 = null;
    public static String decodedValue68 = null;
    public static String decodedValue69 = null;
    public static String decodedValue70 = null;
    /**
     * Both fields are only ever assigned (other + k) % 128 with positive k, starting from 1 and 0.
     * They therefore stay within 0..127.
     */
    private static int sequenceState;
    private static int sequenceSeed;
    private static char[] encodedChars;
    private static long xorKey;
    private static int stepCounter = 1;
    private static int stepIndex = 0;

    // Decodes the whole string table once, when the class is loaded.
    static {
        try {
            sequenceState = 1;
            // Every reflective lookup below resolves its class by this name through Class.forName
            // on each call. If the class or method is absent, the error has no cause, so the
            // rethrow block throws it directly.
            String className = StringDecoder.decode("GvQZE");
            // This must run before the first decodeString. That method reads encodedChars and
            // xorKey, and with a null table it would throw NullPointerException.
            initEncodedChars();
            // Color.argb(0, 0, 0, 0) is 0, so the offset is 37.
            int offset = 37 - Color.argb(0, 0, 0, 0);
            float complexToFloat = TypedValue.complexToFloat(0);
            // TypedValue.complexToFloat(0) is 0.0, whose sign term is 0, so the key is 30800.
            char key = (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 30800);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int count = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 28;
            // A fresh one-element array serves as the out parameter, and decodeString stores its
            // result in slot 0.
            Object[] out = new Object[1];
            decodeString(offset, key, count, out);
            // Each string is interned. Equal strings from this table then share one instance, so
            // they compare equal by reference as well as by equals.
            decodedValue01 = ((String) out[0]).intern();
            String sample = StringDecoder.decode("GvQZD");
            offset = TextUtils.lastIndexOf(sample, '0') + 67;
            // ImageFormat.getBitsPerPixel returns -1 for format 0, so the key is -1 - (-1) = 0.
            key = (char) (-1 - ImageFormat.getBitsPerPixel(0));
            count = TextUtils.indexOf(sample, sample, 0, 0) + 21;
            out = new Object[1];
            decodeString(offset, key, count, out);
            decodedValue02 = ((String) out[0]).intern();
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            // Any non-negative thread time compares greater than -1, which adds 1 and gives offset
            // 87.
            offset = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 86;
            // A packed position of 0L has the group type, 0, so the key is 57697.
            key = (char) (57697 - ExpandableListView.getPackedPositionType(0L));
            count = 23 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            out = new Object[1];
            decodeString(offset, key, count, out);
            decodedValue03 = ((String) out[0]).intern();
            offset = TextUtils.getOffsetAfter(sample, 0) + 110;
            key = (char) Color.blue(0);
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            // elapsedRealtimeNanos is positive once the device has booted, giving a count of 23 -
            // 1 = 22.
            count = 23 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
            out = new Object[1];
            decodeString(offset, key, count, out);
            decodedValue04 = ((String) out[0]).intern();
            complexToFloat = TypedValue.complexToFloat(0);
            offset = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 132;
            key = (char) (ViewConfiguration.getScrollBarSize() >> 8);
            count = KeyEvent.getDeadChar(0, 0) + 25;
            out = new Object[1];
            decodeString(offset, key, count, out);
            decodedValue05 = ((String) out[0]).intern();
            // makeMeasureSpec(0, 0) packs size 0 with mode 0, which is 0, so the offset is 157.
            offset = 157 - View.MeasureSpec.makeMeasureSpec(0, 0);
            key = (char) View.MeasureSpec.getSize(0);
            count = 23 - TextUtils.indexOf(sample, '0', 0);
            out = new Object[1];
            decodeString(offset, key, count, out);
            decodedValue06 = ((String) out[0]).intern();
            offset = 181 - ExpandableListView.getPackedPositionType(0L);
            key = (char) (MotionEvent.axisFromString(sample) + 15648);
            count = 9 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            out = new Object[1];
            decodeString(offset, key, count, out);
            decodedValue07 = ((String) out[0]).intern();
            offset = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 190;
            key = (char) KeyEvent.getDeadChar(0, 0);
            float minVolume = AudioTrack.getMinVolume();
            // AudioTrack.getMinVolume() is 0.0f, so the sign term is 0 and the count is 6.
            count = 6 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            out = new Object[1];
            decodeString(offset, key, count, out);
            decodedValue08 = ((String) out[0]).intern();
            // resolveSizeAndState(0, 0, 0) is 0, giving offset 196. The resolveSize call below
            // likewise gives count 8.
            offset = 196 - View.resolveSizeAndState(0, 0, 0);
            key = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
            count = View.resolveSize(0, 0) + 8;
            out = new Object[1];
            decodeString(offset, key, count, out);
            decodedValue09 = ((String) out[0]).intern();
            offset = 204 - TextUtils.indexOf(sample, sample, 0);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // elapsedRealtime is positive after boot, so the key is 1 - 1 = 0.
            key = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1);
            count = TextUtils.indexOf(sample, '0', 0, 0) + 7;
            out = new Object[1];
            decodeString(offset, key, count, out);
            decodedValue10 = ((String) out[0]).intern();
            // TextUtils.getOffsetBefore returns 0 at offset 0, so the offset is 210.
            offset = TextUtils.getOffsetBefore(sample, 0) + 210;
            key = (char) TextUtils.getCapsMode(sample, 0, 0);
            count = TextUtils.indexOf(sample, '0', 0, 0) + 10;
            out = new Object[1];
            decodeString(offset, key, count, out);
            decodedValue11 = ((String) out[0]).intern();
            offset = KeyEvent.getDeadChar(0, 0) + 219;
            elapsedRealtime = SystemClock.elapsedRealtime();
            key = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1);
            count = 6 - TextUtils.indexOf(sample, '0', 0, 0);
            out = new Object[1];
            decodeString(offset, key, count, out);
            decodedValue12 = ((String) out[0]).intern();
            offset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 226;
            key = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 5665);
            // Color.rgb(0, 0, 0) is opaque black, 0xFF000000 or -16777216, so the count is
            // -16777209 + 16777216 = 7.
            count = -16777209 - Color.rgb(0, 0, 0);
            out = new Object[1];
            decodeString(offset, key, count, out);
            decodedValue13 = ((String) out[0]).intern();
            offset = 232 - TextUtils.lastIndexOf(sample, '0');
            key = (char) (35961 - TextUtils.getOffsetBefore(sample, 0));
            // getBitsPerPixel(0) is -1, so the count is 11.
            count = ImageFormat.getBitsPerPixel(0) + 12;
            out = new Object[1];
            decodeString(offset, key, count, out);
            decodedValue14 = ((String) out[0]).intern();
            offset = TextUtils.indexOf(sample, '0', 0) + 245;
            key = (char) (TextUtils.indexOf(sample, sample, 0) + 53160);
            count = (ViewConfiguration.getScrollBarSize() >> 8) + 2;
            out = new Object[1];
            decodeString(offset, key, count, out);
            decodedValue15 = ((String) out[0]).intern();
            offset = 246 - KeyEvent.getDeadChar(0, 0);
            minVolume = AudioTrack.getMinVolume();
            // getMinVolume() is 0.0f, so the key is 31481.
            key = (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 31481);
            // Gravity.getAbsoluteGravity(0, 0) is 0, so the count is 4.
            count = 4 - Gravity.getAbsoluteGravity(0, 0);
            out = new Object[1];
            decodeString(offset, key, count, out);
            decodedValue16 = ((String) out[0]).intern();
            int parity = 2 % 2;
            // A failed reflective call stores its Throwable in e and breaks out of l2 into the
            // rethrow block. Normal completion breaks out of l1 and skips that block.
            l1: {
                Throwable e;
                l2: {
                    int intValue;
                    try {
                        // The result is unboxed. The invoked method must return an int, or the
                        // cast throws ClassCastException, which the catch turns into the rethrow
                        // path.
                        intValue = (Integer) Class.forName(className).getMethod("myPid", null).invoke(null, null);
                    } catch (Throwable caught) {
                        // The Throwable is kept so the block after l2 can rethrow its cause.
                        e = caught;
                        break l2;
                    }
                    key = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    count = View.MeasureSpec.getMode(0) + 3;
                    out = new Object[1];
                    decodeString((intValue >> 22) + 250, key, count, out);
                    decodedValue17 = ((String) out[0]).intern();
                    minVolume = AudioTrack.getMinVolume();
                    // getMinVolume() is 0.0f, so the offset is 253.
                    offset = 253 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    key = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1);
                    complexToFloat = TypedValue.complexToFloat(0);
                    count = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 3;
                    out = new Object[1];
                    decodeString(offset, key, count, out);
                    decodedValue18 = ((String) out[0]).intern();
                    offset = 232 - TextUtils.indexOf(sample, '0', 0);
                    key = (char) (35961 - View.MeasureSpec.getSize(0));
                    count = 11 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                    out = new Object[1];
                    decodeString(offset, key, count, out);
                    decodedValue19 = ((String) out[0]).intern();
                    // Color.rgb(0, 0, 0) is -16777216, so the offset is -16776972 + 16777216 =
                    // 244.
                    offset = -16776972 - Color.rgb(0, 0, 0);
                    int step = sequenceSeed + 59;
                    sequenceState = step % 128;
                    parity = step % 2;
                    long longValue;
                    try {
                        longValue = (Long) Class.forName(className).getMethod("getElapsedCpuTime", null).invoke(null, null);
                    } catch (Throwable caught) {
                        e = caught;
                        break l2;
                    }
                    count = 2 - TextUtils.indexOf(sample, sample);
                    out = new Object[1];
                    decodeString(offset, (char) (53161 - (longValue < 0L ? -1 : longValue == 0L ? 0 : 1)), count, out);
                    decodedValue20 = ((String) out[0]).intern();
                    offset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 246;
                    key = (char) (31481 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                    float length = PointF.length(0.0F, 0.0F);
                    // PointF.length(0, 0) is 0.0, so the count is 4.
                    count = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 4;
                    out = new Object[1];
                    decodeString(offset, key, count, out);
                    decodedValue21 = ((String) out[0]).intern();
                    offset = 255 - ImageFormat.getBitsPerPixel(0);
                    // Color.blue(0) is 0, so the key is 54646.
                    key = (char) (54646 - Color.blue(0));
                    count = TextUtils.indexOf(sample, sample, 0) + 18;
                    out = new Object[1];
                    decodeString(offset, key, count, out);
                    decodedValue22 = ((String) out[0]).intern();
                    offset = TextUtils.indexOf(sample, sample) + 274;
                    step = sequenceSeed + 125;
                    sequenceState = step % 128;
                    parity = step % 2;
                    try {
                        intValue = (Integer) Class.forName(className).getMethod("myTid", null).invoke(null, null);
                    } catch (Throwable caught) {
                        e = caught;
                        break l2;
                    }
                    // Color.alpha(0) is 0, so the count is 20.
                    count = Color.alpha(0) + 20;
                    out = new Object[1];
                    decodeString(offset, (char) (intValue >> 22), count, out);
                    decodedValue23 = ((String) out[0]).intern();
                    offset = KeyEvent.getDeadChar(0, 0) + 294;
                    try {
                        Object[] args = {sample};
                        intValue = (Integer) Class.forName(className).getMethod("getGidForName", String.class)
                                .invoke(null, args);
                    } catch (Throwable caught) {
                        e = caught;
                        break l2;
                    }
                    // combineMeasuredStates(0, 0) is 0, so the count is 27.
                    count = 27 - View.combineMeasuredStates(0, 0);
                    out = new Object[1];
                    decodeString(offset, (char) (intValue + 1), count, out);
                    decodedValue24 = ((String) out[0]).intern();
                    offset = (ViewConfiguration.getTouchSlop() >> 8) + 321;
                    key = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                    count = 10 - (ViewConfiguration.getTouchSlop() >> 8);
                    out = new Object[1];
                    decodeString(offset, key, count, out);
                    decodedValue25 = ((String) out[0]).intern();
                    elapsedRealtime = SystemClock.elapsedRealtime();
                    offset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 330;
                    key = (char) TextUtils.indexOf(sample, sample, 0);
                    count = 15 - Color.argb(0, 0, 0, 0);
                    out = new Object[1];
                    decodeString(offset, key, count, out);
                    decodedValue26 = ((String) out[0]).intern();
                    float maxVolume = AudioTrack.getMaxVolume();
                    // AudioTrack.getMaxVolume() is 1.0f, so the offset is 346. The next key gets 0
                    // from the zero length and is 13666.
                    offset = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 345;
                    length = PointF.length(0.0F, 0.0F);
                    key = (char) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 13666);
                    globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    count = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 9;
                    out = new Object[1];
                    decodeString(offset, key, count, out);
                    decodedValue27 = ((String) out[0]).intern();
                    minVolume = AudioTrack.getMinVolume();
                    offset = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 356;
                    key = (char) Color.blue(0);
                    elapsedRealtime = SystemClock.elapsedRealtime();
                    count = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 3;
                    out = new Object[1];
                    decodeString(offset, key, count, out);
                    decodedValue28 = ((String) out[0]).intern();
                    // Color.rgb(0, 0, 0) is -16777216, so the offset is 16777576 - 16777216 = 360.
                    offset = Color.rgb(0, 0, 0) + 16777576;
                    key = (char) (ViewConfiguration.getTouchSlop() >> 8);
                    count = (KeyEvent.getMaxKeyCode() >> 16) + 32;
                    out = new Object[1];
                    decodeString(offset, key, count, out);
                    decodedValue29 = ((String) out[0]).intern();
                    // Color.argb(0, 0, 0, 0) is 0, so the offset is 392.
                    offset = Color.argb(0, 0, 0, 0) + 392;
                    try {
                        Object[] args = {sample};
                        intValue = (Integer) Class.forName(className).getMethod("getGidForName", String.class)
                                .invoke(null, args);
                    } catch (Throwable caught) {
                        e = caught;
                        break l2;
                    }
                    count = TextUtils.indexOf(sample, sample, 0) + 15;
                    out = new Object[1];
                    decodeString(offset, (char) (intValue + 10636), count, out);
                    decodedValue30 = ((String) out[0]).intern();
                    length = PointF.length(0.0F, 0.0F);
                    // A zero length gives offset 407, and Color.red(0) gives key 55691.
                    offset = 407 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                    key = (char) (55691 - Color.red(0));
                    // getPackedPositionChild returns -1 for a position whose type is not child, so
                    // the count is 14.
                    count = ExpandableListView.getPackedPositionChild(0L) + 15;
                    out = new Object[1];
                    decodeString(offset, key, count, out);
                    decodedValue31 = ((String) out[0]).intern();
                    offset = TextUtils.getCapsMode(sample, 0, 0) + 421;
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    // complexToFraction(0, ...) is 0.0, so the key is 0 and the next count is 13.
                    key = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                    count = 13 - View.MeasureSpec.makeMeasureSpec(0, 0);
                    out = new Object[1];
                    decodeString(offset, key, count, out);
                    decodedValue32 = ((String) out[0]).intern();
                    // combineMeasuredStates(0, 0) and Color.red(0) are both 0, giving offset 434
                    // and key 65236.
                    offset = 434 - View.combineMeasuredStates(0, 0);
                    key = (char) (Color.red(0) + 65236);
                    count = Gravity.getAbsoluteGravity(0, 0) + 16;
                    out = new Object[1];
                    decodeString(offset, key, count, out);
                    decodedValue33 = ((String) out[0]).intern();
                    offset = View.MeasureSpec.makeMeasureSpec(0, 0) + 450;
                    step = sequenceSeed + 83;
                    sequenceState = step % 128;
                    parity = step % 2;
                    try {
                        intValue = (Integer) Class.forName(className).getMethod("myTid", null).invoke(null, null);
                    } catch (Throwable caught) {
                        e = caught;
                        break l2;
                    }
                    count = 12 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                    out = new Object[1];
                    decodeString(offset, (char) (42844 - (intValue >> 22)), count, out);
                    decodedValue34 = ((String) out[0]).intern();
                    length = PointF.length(0.0F, 0.0F);
                    offset = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 462;
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    // ViewConfiguration.getScrollFriction() is positive, so the key is 28415 - 1 =
                    // 28414.
                    key = (char) (28415 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                    count = MotionEvent.axisFromString(sample) + 12;
                    out = new Object[1];
                    decodeString(offset, key, count, out);
                    decodedValue35 = ((String) out[0]).intern();
                    offset = TextUtils.indexOf(sample, '0') + 474;
                    length = PointF.length(0.0F, 0.0F);
                    // A zero length gives key 56355.
                    key = (char) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 56355);
                    count = (byte) KeyEvent.getModifierMetaStateMask() + 12;
                    out = new Object[1];
                    decodeString(offset, key, count, out);
                    decodedValue36 = ((String) out[0]).intern();
                    // normalizeMetaState(0) is 0, so the offset is 484.
                    offset = KeyEvent.normalizeMetaState(0) + 484;
                    key = (char) (-1 - TextUtils.indexOf(sample, '0'));
                    count = 14 - (byte) KeyEvent.getModifierMetaStateMask();
                    out = new Object[1];
                    decodeString(offset, key, count, out);
                    decodedValue37 = ((String) out[0]).intern();
                    offset = 499 - Color.argb(0, 0, 0, 0);
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    // getPackedPositionForGroup(0) is 0L, so the key is 0. The count below is 7.
                    key = (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                    complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    count = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 7;
                    out = new Object[1];
                    decodeString(offset, key, count, out);
                    decodedValue38 = ((String) out[0]).intern();
                    offset = TextUtils.lastIndexOf(sample, '0', 0, 0) + 507;
                    key = (char) Gravity.getAbsoluteGravity(0, 0);
                    count = 4 - TextUtils.getCapsMode(sample, 0, 0);
                    out = new Object[1];
                    decodeString(offset, key, count, out);
                    decodedValue39 = ((String) out[0]).intern();
                    zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    offset = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 509;
                    key = (char) (-1 - TextUtils.indexOf(sample, '0'));
                    // resolveSize(0, 0) is 0, so the count is 5.
                    count = 5 - View.resolveSize(0, 0);
                    out = new Object[1];
                    decodeString(offset, key, count, out);
                    decodedValue40 = ((String) out[0]).intern();
                    offset = (byte) KeyEvent.getModifierMetaStateMask() + 516;
                    key = (char) KeyEvent.getDeadChar(0, 0);
                    count = 3 - TextUtils.getOffsetAfter(sample, 0);
                    out = new Object[1];
                    decodeString(offset, key, count, out);
                    decodedValue41 = ((String) out[0]).intern();
                    offset = 518 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                    key = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 11722);
                    count = 2 - KeyEvent.getDeadChar(0, 0);
                    out = new Object[1];
                    decodeString(offset, key, count, out);
                    decodedValue42 = ((String) out[0]).intern();
                    offset = View.MeasureSpec.getMode(0) + 226;
                    key = (char) (5665 - Color.alpha(0));
                    count = TextUtils.lastIndexOf(sample, '0', 0) + 8;
                    out = new Object[1];
                    decodeString(offset, key, count, out);
                    decodedValue43 = ((String) out[0]).intern();
                    step = sequenceSeed + 35;
                    sequenceState = step % 128;
                    parity = step % 2;
                    try {
                        longValue = (Long) Class.forName(className).getMethod("getElapsedCpuTime", null).invoke(null, null);
                    } catch (Throwable caught) {
                        e = caught;
                        break l2;
                    }
                    // AndroidCharacter.getMirror('0') returns '0', or 48, because '0' has no
                    // mirror. The key is 48 + 55251 = 55299.
                    key = (char) (AndroidCharacter.getMirror('0') + 55251);
                    count = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 15;
                    out = new Object[1];
                    decodeString((longValue < 0L ? -1 : longValue == 0L ? 0 : 1) + 519, key, count, out);
                    decodedValue44 = ((String) out[0]).intern();
                    offset = Color.argb(0, 0, 0, 0) + 535;
                    key = (char) (59663 - TextUtils.getOffsetAfter(sample, 0));
                    count = 21 - View.MeasureSpec.makeMeasureSpec(0, 0);
                    out = new Object[1];
                    decodeString(offset, key, count, out);
                    decodedValue45 = ((String) out[0]).intern();
                    maxVolume = AudioTrack.getMaxVolume();
                    // getMaxVolume() is 1.0f, so the offset is 556.
                    offset = 557 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                    key = (char) TextUtils.getCapsMode(sample, 0, 0);
                    count = 7 - TextUtils.lastIndexOf(sample, '0');
                    out = new Object[1];
                    decodeString(offset, key, count, out);
                    decodedValue46 = ((String) out[0]).intern();
                    offset = 564 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                    // resolveSize(0, 0) is 0, so the key is 54356.
                    key = (char) (View.resolveSize(0, 0) + 54356);
                    count = 9 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                    out = new Object[1];
                    decodeString(offset, key, count, out);
                    decodedValue47 = ((String) out[0]).intern();
                    offset = TextUtils.indexOf(sample, '0', 0, 0) + 574;
                    key = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                    count = (ViewConfiguration.getFadingEdgeLength() >> 16) + 3;
                    out = new Object[1];
                    decodeString(offset, key, count, out);
                    decodedValue48 = ((String) out[0]).intern();
                    // getBitsPerPixel(0) is -1, so the offset is 576.
                    offset = ImageFormat.getBitsPerPixel(0) + 577;
                    // A packed position of 0L has type 0, so the key is 28080.
                    key = (char) (28080 - ExpandableListView.getPackedPositionType(0L));
                    count = TextUtils.getCapsMode(sample, 0, 0) + 20;
                    out = new Object[1];
                    decodeString(offset, key, count, out);
                    decodedValue49 = ((String) out[0]).intern();
                    offset = 596 - KeyEvent.normalizeMetaState(0);
                    // Color.red(0) is 0, so the key is 24306.
                    key = (char) (24306 - Color.red(0));
                    count = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 28;
                    out = new Object[1];
                    decodeString(offset, key, count, out);
                    decodedValue50 = ((String) out[0]).intern();
                    offset = 624 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    // convertQuartSecToDecDegrees(0) is 0.0, so the key is 0.
                    key = (char) (convertQuartSecToDecDegrees > 0.0 ? 1
                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                    count = TextUtils.indexOf(sample, sample) + 21;
                    out = new Object[1];
                    decodeString(offset, key, count, out);
                    decodedValue51 = ((String) out[0]).intern();
                    offset = KeyEvent.keyCodeFromString(sample) + 645;
                    key = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 32297);
                    minVolume = AudioTrack.getMinVolume();
                    // getMinVolume() is 0.0f, so the count is 22.
                    count = 22 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                    out = new Object[1];
                    decodeString(offset, key, count, out);
                    decodedValue52 = ((String) out[0]).intern();
                    offset = TextUtils.indexOf(sample, sample, 0, 0) + 667;
                    key = (char) TextUtils.getTrimmedLength(sample);
                    // getDefaultSize(0, 0) is 0, so the count is 30.
                    count = 30 - View.getDefaultSize(0, 0);
                    out = new Object[1];
                    decodeString(offset, key, count, out);
                    decodedValue53 = ((String) out[0]).intern();
                    offset = 697 - TextUtils.getTrimmedLength(sample);
                    step = sequenceState + 13;
                    sequenceSeed = step % 128;
                    parity = step % 2;
                    try {
                        intValue = (Integer) Class.forName(className).getMethod("myTid", null).invoke(null, null);
                    } catch (Throwable caught) {
                        e = caught;
                        break l2;
                    }
                    count = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 23;
                    out = new Object[1];
                    decodeString(offset, (char) (intValue >> 22), count, out);
                    decodedValue54 = ((String) out[0]).intern();
                    offset = 720 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                    key = (char) View.MeasureSpec.getSize(0);
                    count = 23 - MotionEvent.axisFromString(sample);
                    out = new Object[1];
                    decodeString(offset, key, count, out);
                    decodedValue55 = ((String) out[0]).intern();
                    offset = Color.blue(0) + 744;
                    key = (char) (17194 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                    // getPackedPositionGroup(0L) is 0, so the count is 32. Color.blue(0) above
                    // gives offset 744.
                    count = ExpandableListView.getPackedPositionGroup(0L) + 32;
                    out = new Object[1];
                    decodeString(offset, key, count, out);
                    decodedValue56 = ((String) out[0]).intern();
                    offset = (ViewConfiguration.getEdgeSlop() >> 16) + 776;
                    globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    key = (char) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                    // resolveSizeAndState(0, 0, 0) is 0, so the count is 25.
                    count = View.resolveSizeAndState(0, 0, 0) + 25;
                    out = new Object[1];
                    decodeString(offset, key, count, out);
                    decodedValue57 = ((String) out[0]).intern();
                    offset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 801;
                    key = (char) (MotionEvent.axisFromString(sample) + 1);
                    count = (ViewConfiguration.getLongPressTimeout() >> 16) + 26;
                    out = new Object[1];
                    decodeString(offset, key, count, out);
                    decodedValue58 = ((String) out[0]).intern();
                    offset = 827 - (KeyEvent.getMaxKeyCode() >> 16);
                    key = (char) Gravity.getAbsoluteGravity(0, 0);
                    count = TextUtils.indexOf(sample, sample, 0, 0) + 34;
                    out = new Object[1];
                    decodeString(offset, key, count, out);
                    decodedValue59 = ((String) out[0]).intern();
                    offset = KeyEvent.keyCodeFromString(sample) + 861;
                    step = sequenceState + 9;
                    sequenceSeed = step % 128;
                    parity = step % 2;
                    try {
                        longValue = (Long) Class.forName(className).getMethod("getElapsedCpuTime", null).invoke(null, null);
                    } catch (Throwable caught) {
                        e = caught;
                        break l2;
                    }
                    // getMirror('0') is 48, so the count is 27.
                    count = AndroidCharacter.getMirror('0') - 21;
                    out = new Object[1];
                    decodeString(offset, (char) (10258 - (longValue < 0L ? -1 : longValue == 0L ? 0 : 1)), count, out);
                    decodedValue60 = ((String) out[0]).intern();
                    offset = 888 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    // Drawable.resolveOpacity(0, 0) returns 0 when both opacities are equal, so
                    // the key is 59252. The count below is 26.
                    key = (char) (59252 - Drawable.resolveOpacity(0, 0));
                    currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    count = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 25;
                    out = new Object[1];
                    decodeString(offset, key, count, out);
                    decodedValue61 = ((String) out[0]).intern();
                    offset = 913 - TextUtils.indexOf(sample, '0');
                    // Color.argb(0, 0, 0, 0) is 0, giving key 0. resolveSizeAndState then gives
                    // count 34.
                    key = (char) Color.argb(0, 0, 0, 0);
                    count = View.resolveSizeAndState(0, 0, 0) + 34;
                    out = new Object[1];
                    decodeString(offset, key, count, out);
                    decodedValue62 = ((String) out[0]).intern();
                    offset = TextUtils.getOffsetAfter(sample, 0) + 948;
                    key = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                    // MeasureSpec.getSize(0) is 0, so the count is 27.
                    count = View.MeasureSpec.getSize(0) + 27;
                    out = new Object[1];
                    decodeString(offset, key, count, out);
                    decodedValue63 = ((String) out[0]).intern();
                    // getDefaultSize(0, 0) is 0, so this read also starts at 226.
                    offset = View.getDefaultSize(0, 0) + 226;
                    key = (char) (5664 - TextUtils.lastIndexOf(sample, '0', 0, 0));
                    count = (KeyEvent.getMaxKeyCode() >> 16) + 7;
                    out = new Object[1];
                    decodeString(offset, key, count, out);
                    decodedValue64 = ((String) out[0]).intern();
                    offset = 975 - TextUtils.indexOf(sample, sample, 0);
                    key = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                    count = 8 - (ViewConfiguration.getLongPressTimeout() >> 16);
                    out = new Object[1];
                    decodeString(offset, key, count, out);
                    decodedValue65 = ((String) out[0]).intern();
                    // makeMeasureSpec(0, 0) is 0, so the offset is 983. getOffsetBefore below
                    // gives count 4.
                    offset = 983 - View.MeasureSpec.makeMeasureSpec(0, 0);
                    key = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
                    count = TextUtils.getOffsetBefore(sample, 0) + 4;
                    out = new Object[1];
                    decodeString(offset, key, count, out);
                    decodedValue66 = ((String) out[0]).intern();
                    offset = 987 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                    convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    key = (char) (convertQuartSecToDecDegrees > 0.0 ? 1
                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                    count = (byte) KeyEvent.getModifierMetaStateMask() + 23;
                    out = new Object[1];
                    decodeString(offset, key, count, out);
                    decodedValue67 = ((String) out[0]).intern();
                    offset = 1008 - TextUtils.indexOf(sample, '0', 0);
                    // Color.argb(0, 0, 0, 0) is 0, so the key is 36789 and the next count is 6.
                    key = (char) (Color.argb(0, 0, 0, 0) + 36789);
                    complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    count = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 6;
                    out = new Object[1];
                    decodeString(offset, key, count, out);
                    decodedValue68 = ((String) out[0]).intern();
                    convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    // The zero degree value gives offset 1015. combineMeasuredStates gives key
                    // 48177, and the positive friction gives count 7.
                    offset = 1015
                            - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                    key = (char) (View.combineMeasuredStates(0, 0) + 48177);
                    scrollFriction = ViewConfiguration.getScrollFriction();
                    count = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 6;
                    out = new Object[1];
                    decodeString(offset, key, count, out);
                    decodedValue69 = ((String) out[0]).intern();
                    offset = View.resolveSizeAndState(0, 0, 0) + 226;
                    key = (char) (5665 - TextUtils.getOffsetAfter(sample, 0));
                    // getPackedPositionChild(0L) is -1, so the count is 7.
                    count = 6 - ExpandableListView.getPackedPositionChild(0L);
                    out = new Object[1];
                    decodeString(offset, key, count, out);
                    decodedValue70 = ((String) out[0]).intern();
                    // This is the only exit that skips the rethrow block. Every other way into
                    // that block is a break l2, which sets e first.
                    break l1;
                }
                // A failed reflective call is rethrown with its underlying cause.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable throwable) {
            // A Throwable escaping a static initializer fails class initialization. An Error
            // propagates unchanged, while anything else is wrapped in ExceptionInInitializerError.
            // Every later use of the class then throws NoClassDefFoundError instead of retrying.
            throw rethrow(throwable);
        }
    }

    /**
     * Returns DEFAULT for null, empty or unmatched input. Candidates are tried in order TYPE_A,
     * TYPE_B, TYPE_C, and the first match wins. A candidate is decoded afresh on every call and
     * only if the earlier ones missed, so repeat calls repeat that work.
     */
    public static ProcessRole resolveProcessRole(String sourceApp) {
        try {
            int remainder = 2 % 2;
            ProcessRole role = ProcessRole.DEFAULT;
            // Null and empty input return DEFAULT without decoding anything.
            if (sourceApp != null && sourceApp.length() > 0) {
                int offset = ViewConfiguration.getTouchSlop() >> 8;
                char key = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 27313);
                String sample = StringDecoder.decode("GvQZz");
                // TextUtils.indexOf returns -1 when '0' is absent from sample, which makes the
                // count 10 rather than 9 - i.
                int count = 9 - TextUtils.indexOf(sample, '0');
                Object[] out = new Object[1];
                decodeString(offset, key, count, out);
                // The match ignores case, so any case variant of the decoded name maps to the same
                // role.
                if (sourceApp.equalsIgnoreCase(((String) out[0]).intern())) {
                    role = ProcessRole.TYPE_A;
                } else {
                    int step = sequenceSeed + 23;
                    sequenceState = step % 128;
                    int parity = step % 2;
                    int pid;
                    try {
                        pid = (Integer) Class.forName("android.os.Process").getMethod("myPid", null)
                                .invoke(null, null);
                    } catch (Throwable e) {
                        // Method.invoke wraps exceptions thrown by the target in
                        // InvocationTargetException. The cause is unwrapped here so the caller
                        // sees the original. Lookup failures carry no cause and are thrown as they
                        // are.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    key = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                    count = 4 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                    out = new Object[1];
                    // Linux process ids stay below 2^22, so pid >> 22 is 0 and the offset is 10.
                    decodeString((pid >> 22) + 10, key, count, out);
                    if (sourceApp.equalsIgnoreCase(((String) out[0]).intern())) {
                        step = sequenceSeed + 9;
                        sequenceState = step % 128;
                        parity = step % 2;
                        role = ProcessRole.TYPE_B;
                    } else {
                        // Searching backward from index 0 checks only the first char. The result
                        // is 0 if sample starts with '0' and -1 otherwise, giving an offset of 15
                        // or 14.
                        offset = TextUtils.lastIndexOf(sample, '0', 0) + 15;
                        key = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                        // resolveSizeAndState(0, 0, 0) is 0 under the UNSPECIFIED mode, so the
                        // count is 4.
                        count = 4 - View.resolveSizeAndState(0, 0, 0);
                        out = new Object[1];
                        decodeString(offset, key, count, out);
                        if (sourceApp.equalsIgnoreCase(((String) out[0]).intern())) {
                            step = sequenceSeed + 5;
                            sequenceState = step % 128;
                            if (step % 2 == 0) {
                                ProcessRole unusedRole = ProcessRole.TYPE_C;
                                ((Object) null).hashCode();
                                throw null;
                            }
                            role = ProcessRole.TYPE_C;
                            step = sequenceState + 1;
                            sequenceSeed = step % 128;
                            parity = step % 2;
                        }
                    }
                }
            }
            return role;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Returns DEFAULT for null, empty or unmatched input. TYPE_A is checked before TYPE_B, and the
     * TYPE_B name is decoded only when TYPE_A misses.
     */
    public static ChannelType resolveChannelType(String sourceApp) {
        int remainder = 2 % 2;
        ChannelType type = ChannelType.DEFAULT;
        l1: {
            if (sourceApp != null) {
                int step = sequenceSeed + 73;
                sequenceState = step % 128;
                if (step % 2 == 0) {
                    int length = sourceApp.length();
                    int trap = 85 / 0;
                    if (length <= 0) {
                        break l1;
                    }
                } else if (sourceApp.length() <= 0) {
                    break l1;
                }
                step = sequenceSeed + 69;
                sequenceState = step % 128;
                int parity = step % 2;
                int offset = 18 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                // View.getDefaultSize(0, 0) is 0 under the UNSPECIFIED mode, so the key is 11610.
                char key = (char) (View.getDefaultSize(0, 0) + 11610);
                int count = 9 - (ViewConfiguration.getEdgeSlop() >> 16);
                Object[] out = new Object[1];
                decodeString(offset, key, count, out);
                if (!sourceApp.equalsIgnoreCase(((String) out[0]).intern())) {
                    offset = (ViewConfiguration.getTapTimeout() >> 16) + 27;
                    // View.resolveSize(0, 0) is 0, so the key is 46386.
                    key = (char) (View.resolveSize(0, 0) + 46386);
                    count = (KeyEvent.getMaxKeyCode() >> 16) + 10;
                    out = new Object[1];
                    decodeString(offset, key, count, out);
                    if (sourceApp.equalsIgnoreCase(((String) out[0]).intern())) {
                        type = ChannelType.TYPE_B;
                        step = sequenceSeed + 13;
                        sequenceState = step % 128;
                        parity = step % 2;
                    }
                } else {
                    type = ChannelType.TYPE_A;
                }
            }
        }
        int step = sequenceSeed + 55;
        sequenceState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return type;
    }

    // Decodes length chars of the table from offset, XOR-ing each with the key and its position.
    private static void decodeString(int offset, char key, int length, Object[] out) {
        int remainder = 2 % 2;
        Holder holder = new Holder();
        // A negative length throws NegativeArraySizeException. Every index from offset to offset +
        // length - 1 must fall within 0..1021, or the table read throws
        // ArrayIndexOutOfBoundsException. A length of 0 yields an empty string.
        long[] values = new long[length];
        holder.value = 0;
        while (holder.value < length) {
            int step = stepCounter + 67;
            stepIndex = step % 128;
            int parity = step % 2;
            // Cast binds tighter than ^, and * binds tighter than ^, so each element is low16(enc
            // ^ C) ^ (index * (C ^ xorKey)) ^ key, where C is the long constant. The later cast to
            // char keeps only the low 16 bits. Index 0 gives a worked case: the product is 0 and
            // C's low 16 bits are 0xf586, so the output char is enc ^ 0xf586 ^ key.
            values[holder.value] = (char) (int) (encodedChars[holder.value + offset] ^ 0xb3142990a34af586L)
                    ^ holder.value * (0xb3142990a34af586L ^ xorKey) ^ key;
            // Overflow in the long product is harmless, because the low 16 bits of a product
            // depend only on the low 16 bits of its factors. Wrapping past Long.MAX_VALUE
            // therefore never changes a result char.
            holder.value++;
        }
        char[] chars = new char[length];
        holder.value = 0;
        int step = stepCounter + 119;
        stepIndex = step % 128;
        int parity = step % 2;
        while (holder.value < length) {
            chars[holder.value] = (char) (int) values[holder.value];
            holder.value++;
        }
        // Each char depends only on its table position, its index and the key, not on length. Two
        // reads with the same offset and key therefore agree on their common prefix.
        out[0] = new String(chars);
    }

    /**
     * Fills the 1022-char table and the key that decodeString works from. A second call replaces
     * both with the same data.
     */
    static void initEncodedChars() {
        try {
            char[] chars = new char[1022];
            // ByteBuffer's default order is big-endian, so each char takes two bytes, high byte
            // first. The decoded byte array must hold at least 2044 bytes, or get throws
            // BufferUnderflowException. That failure then propagates out of the static
            // initializer.
            ByteBuffer.wrap(StringDecoder.decode("GvQZM").getBytes(StringDecoder.decode("GvQZY"))).asCharBuffer().get(chars, 0, 1022);
            encodedChars = chars;
            // Only the low 16 bits of xorKey reach the output. The char casts in decodeString drop
            // everything above them.
            xorKey = 8093566152677044568L;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic casts are erased, so this cast is never checked at run time and the original
        // Throwable is thrown as is. The RuntimeException return type lets callers write "throw
        // rethrow(t)", which tells the compiler the path ends there.
        throw (T) thrown;
    }
}
