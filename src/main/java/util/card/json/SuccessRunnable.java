/*
 * Reports a successful terms fetch. It decodes a log tag and a message by shifting each char,
 * rotating and reversing them, logs the two strings, and then passes the task's payload and the
 * activation listener to the task's callback. The static counters are shared by all instances and
 * rewritten on each call.
 */
package util.card.json;

import android.graphics.Color;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.strings.StringDecoder;
import util.enrollment.ActivationListener;
import util.log.SecureLogManager;
import util.card.codec.chars.ShiftState;

final class SuccessRunnable implements Runnable {
    private static int decodeCounter;
    private static int decodeSeed = 1;
    private static int runSeed = 1;
    private static int runCounter;
    /**
     * XORed with a 64-bit constant and cast to int, so only the low 32 bits take part. The result
     * is subtracted from every shifted char.
     */
    private static int offsetKey = 1284618431;
    final ActivationListener listener;
    final TermsFetchTask termsFetchTask;

    SuccessRunnable(TermsFetchTask termsFetchTask, ActivationListener activationListener) {
        this.termsFetchTask = termsFetchTask;
        this.listener = activationListener;
    }

    // Shifts, rotates and optionally reverses the chars of input and stores the result in result[0].
    private static void toString(int shift, boolean reverse, int length, int rotation, String input, Object[] result) {
        int zero = 2 % 2;
        // A null `input` leaves `chars` null, and `length` must not exceed the input's length.
        char[] chars = (char[]) (input != null ? input.toCharArray() : input);
        ShiftState state = new ShiftState();
        char[] shifted = new char[length];
        state.index = 0;
        while (state.index < length) {
            state.current = chars[state.index];
            // The char casts make the sum and the subtraction wrap modulo 65536.
            shifted[state.index] = (char) (state.current + shift);
            shifted[state.index] -= (int) (offsetKey ^ 0x27aa0f814c91b815L);
            state.index++;
            int step = decodeSeed + 101;
            decodeCounter = step % 128;
            int parity = step % 2;
        }
        // Rotates left by `rotation`: chars from that index move to the front and the first
        // `rotation` chars move to the end. For example, "abcde" with rotation 2 becomes "cdeab".
        // The rotation must not exceed `length`.
        if (rotation > 0) {
            int step = decodeCounter + 39;
            decodeSeed = step % 128;
            int parity = step % 2;
            state.offset = rotation;
            char[] copy = new char[length];
            System.arraycopy(shifted, 0, copy, 0, length);
            System.arraycopy(copy, 0, shifted, length - state.offset, state.offset);
            System.arraycopy(copy, state.offset, shifted, 0, length - state.offset);
        }
        // Reversal happens after rotation, so "cdeab" becomes "baedc".
        if (reverse) {
            char[] reversed = new char[length];
            state.index = 0;
            while (state.index < length) {
                reversed[state.index] = shifted[length - state.index - 1];
                state.index++;
            }
            shifted = reversed;
        }
        result[0] = new String(shifted);
    }

    @Override
    public void run() {
        int zero = 2 % 2;
        int step = runCounter + 71;
        runSeed = step % 128;
        int parity = step % 2;
        String clientTag = CardClient.tag;
        long uptimeMillis = SystemClock.uptimeMillis();
        // The sign term is 1 whenever uptime is positive, which gives a shift of 244.
        int tagShift = 245 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        // Packed position 0 has type 0 and an unspecified-mode default size of 0, so the tag has
        // length 4 and rotation 3.
        int tagLength = 4 - ExpandableListView.getPackedPositionType(0L);
        int tagRotation = 3 - View.getDefaultSize(0, 0);
        Object[] tagResult = new Object[1];
        toString(tagShift, true, tagLength, tagRotation, StringDecoder.decode("GvqT8"), tagResult);
        String tag = ((String) tagResult[0]).intern();
        int messageShift = 240 - (ViewConfiguration.getPressedStateDuration() >> 16);
        // `Color.red(0)` is 0, so the length is 13. When the slop shift is 0, the rotation equals
        // that length, and the copy steps then leave the order unchanged.
        int messageLength = Color.red(0) + 13;
        int messageRotation = (ViewConfiguration.getWindowTouchSlop() >> 8) + 13;
        Object[] messageResult = new Object[1];
        toString(messageShift, true, messageLength, messageRotation, StringDecoder.decode("GvqTH"), messageResult);
        SecureLogManager.logDebug(tag, ((String) messageResult[0]).intern());
        // The callback receives the task's own payload together with the listener passed to the
        // constructor.
        this.termsFetchTask.callback.onSuccess(this.termsFetchTask.payload, this.listener);
        int endStep = runSeed + 61;
        runCounter = endStep % 128;
        int endParity = endStep % 2;
    }
}
