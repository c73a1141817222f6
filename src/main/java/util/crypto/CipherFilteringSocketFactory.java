/*
 * Wraps another SSLSocketFactory so that the sockets it creates, and the cipher-suite lists it
 * reports, are limited to a fixed list of 25 suite names. That list is built once in the static
 * initializer. initKeys first sets the key fields that both private decoders read, and each name
 * is then recovered from an encoded string by decodeText or decodeKeyed. Each createSocket
 * overload takes a socket from the delegate and passes it to configureSocket. configureSocket
 * narrows the socket's enabled suites through filterAllowed, then picks its enabled protocols by
 * whether a decoded protocol name appears among those the socket supports.
 */
package util.crypto;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.strings.StringDecoder;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import util.chars.Bits;
import util.chars.Triple2;

/**
 * Implements a drop in replacement for an SSLSocketFactory that filters out
 * undesirable cipher suites.
 */
final class CipherFilteringSocketFactory extends SSLSocketFactory {

    /**
     * Shared key material read by decodeText and decodeKeyed. Both fields stay zero until initKeys
     * runs, so any decode done earlier would produce different characters.
     */
    private static int keyInt; private static long keyLong;

    /**
     * Must be called before the first decode. The static initializer calls it right after fetching
     * the reflection names and before decoding temp[0].
     */
    static void initKeys() {
        keyInt = 1284618306;
        keyLong = 8733901838498111143L;
    }

    // Counters feeding opaque predicates.
    private static int opCounterA, opCounterB;
    private static int textCounterA, textCounterB = 1;

    // Shifts each character, rotates the result and optionally reverses it.
    private static void decodeText(int initialOffset, boolean swapLetters, int indexOffset, int transformOffset, String enc, java.lang.Object[] out) {
        // The string is turned into a char array only when it is non-null. With a null input,
        // encCar stays null and the loop throws NullPointerException as soon as indexOffset is
        // above zero.
        java.lang.Object source = enc;
        if (enc != null) {
            int counter = textCounterB + 71;
            textCounterA = counter % 128;
            if (counter % 2 != 0) {
                source = enc.toCharArray();
                int trap = 18 / 0;
            } else {
                source = enc.toCharArray();
            }
        }
        char[] encCar = (char[]) source;
        Triple2 tr = new Triple2();
        // The result always has exactly indexOffset characters. Only that many leading characters
        // of enc are read, so a longer input has its tail ignored and a shorter one throws
        // ArrayIndexOutOfBoundsException.
        char[] plainCar = new char[indexOffset];
        for (tr.lo = 0; tr.lo < indexOffset; tr.lo++) {
            tr.mid = encCar[tr.lo];
            // Each character gets initialOffset added and then the low 32 bits of the key
            // expression subtracted. The char cast and the compound subtraction both narrow the
            // value, so the arithmetic wraps modulo 65536.
            plainCar[tr.lo] = (char) (tr.mid + initialOffset);
            plainCar[tr.lo] -= (int) (keyInt
                    ^ 0x27aa0f814c91b815L);
            int counter = textCounterA + 7;
            textCounterB = counter % 128;
        }

        // Rotates left by transformOffset. For example, "abcde" with offset 2 becomes "cdeab".
        // Zero or a negative offset skips this step, and an offset equal to the length leaves the
        // text unchanged. An offset above the length gives arraycopy a negative count, which makes
        // it throw.
        if (transformOffset > 0) {
            tr.hi = transformOffset;
            // The rotation copies out of a separate snapshot because both arraycopy calls write
            // into plainCar, and copying from plainCar itself would overwrite characters that have
            // not yet been moved.
            char chars[] = new char[plainCar.length];
            System.arraycopy(plainCar, 0, chars, 0, plainCar.length);
            System.arraycopy(chars, 0, plainCar, plainCar.length - tr.hi, tr.hi);
            System.arraycopy(chars, tr.hi, plainCar, 0, plainCar.length - tr.hi);
        }

        // Reversal runs after the rotation, so the order matters. Continuing the example, "cdeab"
        // becomes "baedc", while reversing first and then rotating would give "cbaed".
        if (swapLetters) {
            int counter = textCounterA + 27;
            textCounterB = counter % 128;
            char reversed[] = new char[plainCar.length];
            for (tr.lo = 0; tr.lo < reversed.length; tr.lo++) {
                int loopCounter = textCounterA + 59;
                textCounterB = loopCounter % 128;
                reversed[tr.lo] = plainCar[reversed.length - tr.lo - 1];
            }
            plainCar = reversed;
        }
        // The decoded text is handed back through the one-element array. Each caller casts out[0]
        // to String and interns it.
        out[0] = new String(plainCar);
    }

    /**
     * Returns the members of enabled that also appear in allowedSuites, keeping enabled's order
     * and any duplicates it holds. An empty input gives an empty array. The list is copied into a
     * LinkedList because the list returned by Arrays.asList is fixed-size, and retainAll on it
     * would throw UnsupportedOperationException as soon as it had to remove an element.
     */
    private static String[] filterAllowed(String[] enabled) {
        List<String> enabledList = new LinkedList<>(Arrays.asList(enabled));
        enabledList.retainAll(allowedSuites);
        String[] ciphers = enabledList.toArray(new String[enabledList.size()]);
        int counter = opCounterB + 67;
        opCounterA = counter % 128;
        return ciphers;
    }

    /**
     * Assigned once, at the end of the static initializer, as a fixed-size list over the 25
     * decoded names. filterAllowed only calls contains on it, through retainAll.
     */
    private static final List<String> allowedSuites;

    // XORs every character after the first four with the key and one of those four.
    private static void decodeKeyed(String enc, int rotation, java.lang.Object[] out) {
        // As in decodeText, the string is converted to a char array only when it is non-null.
        java.lang.Object source = enc;
        int counter = textCounterA + 109;
        int next = counter % 128;
        textCounterB = next;
        if (counter % 2 == 0) {
            throw null;
        }
        if (enc != null) {
            next += 75;
            textCounterA = next % 128;
            if (next % 2 != 0) {
                enc.toCharArray();
                throw null;
            }
            source = enc.toCharArray();
        }
        char[] encCar = (char[]) source;
        Bits bits = new Bits();
        // The key-dependent permutation from Bits supplies the array that the loop below rewrites
        // and that the result is cut from.
        char[] rotatedCar = Bits.permute(keyLong ^ 0xed025ea1d8387e4fL, encCar, rotation);
        // Each position from 4 onward is XORed with one of the first four characters, chosen by
        // index mod 4, and with (index - 4) times the key value, cut to 16 bits by the char cast.
        // At index 4 the multiplier is 0, so only rotatedCar[0] is mixed in. At index 6,
        // rotatedCar[2] and twice the key are mixed in. Positions 0 to 3 are never written.
        for (bits.high = 4; bits.high < rotatedCar.length; bits.high++) {
            int loopCounter = textCounterB + 61;
            textCounterA = loopCounter % 128;
            bits.low = bits.high - 4;
            rotatedCar[bits.high] =
                    (char) (rotatedCar[bits.high]
                            ^ rotatedCar[bits.high % 4]
                            ^ bits.low
                            * (keyLong
                                    ^ 0xed025ea1d8387e4fL));
        }
        // The first four characters serve only as mixing input and are left out of the result, so
        // the output is four characters shorter than the permuted array. An array shorter than
        // four makes the count negative, and the String constructor throws.
        String plain = new String(rotatedCar, 4, rotatedCar.length - 4);
        int after = textCounterB + 49;
        textCounterA = after % 128;
        out[0] = plain;
    }

    static {
        // Any failure while building the list escapes through rethrow. Because it escapes a static
        // initializer, the JVM reports it as ExceptionInInitializerError, and allowedSuites is
        // never assigned.
        try {
            opCounterB = 1;
            // className names the class used for every reflective call below. methNameNormal names
            // one of its static methods that takes an int.
            String methNameNormal = StringDecoder.decode("Gv2C");
            String className = StringDecoder.decode("Gv2R");
            // The keys have to be set before the first decodeText call a few lines down.
            CipherFilteringSocketFactory.initKeys();
            // Holds the decoded suite names. Each of the 25 slots, 0 to 24, is filled exactly
            // once, in index order.
            String[] temp = new String[25];
            // Every decode argument is built by combining a literal number with a framework call
            // on zero or fixed inputs.
            int initial = ExpandableListView.getPackedPositionType(0L) + 159;
            long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
            int length = (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1) + 22;
            java.lang.Object[] out = new java.lang.Object[1];
            // The arguments are, in order: character offset, whether to reverse, number of
            // characters to read, and left-rotation count.
            decodeText(initial, false, length, View.MeasureSpec.makeMeasureSpec(0, 0) + 20, StringDecoder.decode("Gv20"), out);
            temp[0] = ((String) out[0]).intern();

            float maxVolume = AudioTrack.getMaxVolume();
            initial = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 158;
            int counter = opCounterB + 105;
            opCounterA = counter % 128;

            long cpuTime;
            try {
                // An exception thrown inside the invoked method arrives wrapped, with the real one
                // as its cause. The handler rethrows that cause, or the reflective failure itself
                // when there is no cause.
                cpuTime = (Long) Class.forName(className).getMethod("getElapsedCpuTime").invoke(null);
            } catch (Throwable th) {
                Throwable realthrow = th.getCause();
                if (realthrow != null) {
                    throw realthrow;
                }
                throw th;
            }
            out = new java.lang.Object[1];
            // Only the sign of cpuTime affects the call: the character count is 23 minus that
            // sign. A positive time gives 22 characters, and zero gives 23.
            decodeText(initial, false, 23 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1), 19 - View.resolveSize(0, 0), StringDecoder.decode("Gv2s"), out);
            temp[1] = ((String) out[0]).intern();

            out = new java.lang.Object[1];
            // In decodeKeyed calls, the second argument is the rotation passed on to Bits.permute.
            decodeKeyed(StringDecoder.decode("Gv2d"), ViewConfiguration.getFadingEdgeLength() >> 16, out);
            temp[2] = ((String) out[0]).intern();

            initial = View.getDefaultSize(0, 0) + 160;
            length = 39 - Color.blue(0);
            // probe is never decoded. It only serves as input to the TextUtils, KeyEvent and
            // MotionEvent calls that help form argument values.
            String probe = StringDecoder.decode("Gv2I");
            out = new java.lang.Object[1];
            decodeText(initial, true, length, -TextUtils.indexOf(probe, '0'), StringDecoder.decode("Gv2v"), out);
            temp[3] = ((String) out[0]).intern();

            out = new java.lang.Object[1];
            decodeKeyed(StringDecoder.decode("Gv2r"), ImageFormat.getBitsPerPixel(0) + 1, out);
            temp[4] = ((String) out[0]).intern();

            initial = 161 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            length = 37 - TextUtils.getOffsetAfter(probe, 0);
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            out = new java.lang.Object[1];
            decodeText(initial, false, length, (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 30, StringDecoder.decode("Gv2S"), out);
            temp[5] = ((String) out[0]).intern();

            out = new java.lang.Object[1];
            decodeText(160 - TextUtils.indexOf(probe, '0', 0), false, 37 - KeyEvent.getDeadChar(0, 0), View.getDefaultSize(0, 0) + 13, StringDecoder.decode("Gv2o"), out);
            temp[6] = ((String) out[0]).intern();

            out = new java.lang.Object[1];
            decodeKeyed(StringDecoder.decode("Gv25"), ViewConfiguration.getWindowTouchSlop() >> 8, out);
            temp[7] = ((String) out[0]).intern();

            float temp_float2 = PointF.length(0.0F, 0.0F);
            out = new java.lang.Object[1];
            decodeKeyed(StringDecoder.decode("Gv2b"), temp_float2 > 0.0F ? 1 : temp_float2 == 0.0F ? 0 : -1, out);
            temp[8] = ((String) out[0]).intern();

            out = new java.lang.Object[1];
            decodeText(TextUtils.indexOf(probe, probe, 0, 0) + 161, false, 35 - KeyEvent.keyCodeFromString(probe), 35 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), StringDecoder.decode("Gv28"), out);
            temp[9] = ((String) out[0]).intern();

            out = new java.lang.Object[1];
            decodeKeyed(StringDecoder.decode("Gv2H"), KeyEvent.getDeadChar(0, 0), out);
            temp[10] = ((String) out[0]).intern();

            out = new java.lang.Object[1];
            decodeKeyed(StringDecoder.decode("Gv2Q"), MotionEvent.axisFromString(probe) + 1, out);
            temp[11] = ((String) out[0]).intern();

            initial = TextUtils.indexOf(probe, '0', 0) + 163;
            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
            length = 36 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1);
            out = new java.lang.Object[1];
            decodeText(initial, false, length, 5 - (ViewConfiguration.getJumpTapTimeout() >> 16), StringDecoder.decode("Gv2a"), out);
            temp[12] = ((String) out[0]).intern();

            out = new java.lang.Object[1];
            decodeKeyed(StringDecoder.decode("Gv2y"), -1 - ExpandableListView.getPackedPositionChild(0L), out);
            temp[13] = ((String) out[0]).intern();

            out = new java.lang.Object[1];
            decodeText(Drawable.resolveOpacity(0, 0) + 161, true, (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 40, 39 - Color.red(0), StringDecoder.decode("Gv2F"), out);
            temp[14] = ((String) out[0]).intern();

            initial = 160 - View.getDefaultSize(0, 0);
            long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            length = (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) + 43;
            out = new java.lang.Object[1];
            decodeText(initial, true, length, 39 - (ViewConfiguration.getWindowTouchSlop() >> 8), StringDecoder.decode("Gv2X"), out);
            temp[15] = ((String) out[0]).intern();

            out = new java.lang.Object[1];
            decodeKeyed(StringDecoder.decode("Gv23"), MotionEvent.axisFromString(probe) + 1, out);
            temp[16] = ((String) out[0]).intern();

            int reflected;
            try {
                // The returned int only enters the next decode through (reflected + 20) >> 6. A
                // result of 0, for example, gives 20 >> 6 = 0, so the character offset is 160.
                reflected = (Integer) Class.forName(className).getMethod(methNameNormal, int.class).invoke(null, 0);
            } catch (Throwable th) {
                Throwable realthrow = th.getCause();
                if (realthrow != null) {
                    throw realthrow;
                }
                throw th;
            }
            length = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 42;
            float maxVolume2 = AudioTrack.getMaxVolume();
            out = new java.lang.Object[1];
            decodeText((reflected + 20 >> 6) + 160, true, length, (maxVolume2 > 0.0F ? 1 : maxVolume2 == 0.0F ? 0 : -1) + 19, StringDecoder.decode("Gv2O"), out);
            temp[17] = ((String) out[0]).intern();

            out = new java.lang.Object[1];
            decodeKeyed(StringDecoder.decode("Gv2p"), ExpandableListView.getPackedPositionGroup(0L), out);
            temp[18] = ((String) out[0]).intern();

            initial = -16777055 - Color.rgb(0, 0, 0);
            float temp_float3 = PointF.length(0.0F, 0.0F);
            length = 40 - (temp_float3 > 0.0F ? 1 : temp_float3 == 0.0F ? 0 : -1);
            out = new java.lang.Object[1];
            decodeText(initial, true, length, 37 - (ViewConfiguration.getJumpTapTimeout() >> 16), StringDecoder.decode("Gv2N"), out);
            temp[19] = ((String) out[0]).intern();

            int threadId;
            try {
                threadId = (Integer) Class.forName(className).getMethod("myTid").invoke(null);
            } catch (Throwable th) {
                Throwable realthrow = th.getCause();
                if (realthrow != null) {
                    throw realthrow;
                }
                throw th;
            }
            out = new java.lang.Object[1];
            // Only the bits of the thread id above bit 21 matter here. Any id below 4194304 shifts
            // to a rotation of 0.
            decodeKeyed(StringDecoder.decode("Gv2n"), threadId >> 22, out);
            temp[20] = ((String) out[0]).intern();

            initial = 159 - TextUtils.indexOf(probe, '0');
            long actionKeyTimeout2 = ViewConfiguration.getGlobalActionKeyTimeout();
            length = (actionKeyTimeout2 < 0L ? -1 : actionKeyTimeout2 == 0L ? 0 : 1) + 43;
            out = new java.lang.Object[1];
            decodeText(initial, true, length, 20 - ExpandableListView.getPackedPositionChild(0L), StringDecoder.decode("Gv2q"), out);
            temp[21] = ((String) out[0]).intern();

            out = new java.lang.Object[1];
            decodeKeyed(StringDecoder.decode("Gv2P"), -1 - TextUtils.lastIndexOf(probe, '0', 0, 0), out);
            temp[22] = ((String) out[0]).intern();

            initial = 160 - TextUtils.lastIndexOf(probe, '0', 0);
            counter = opCounterB + 113;
            opCounterA = counter % 128;
            try {
                // The same reflective method is called again rather than reusing the earlier
                // result, so each decode gets a fresh value.
                reflected = (Integer) Class.forName(className).getMethod(methNameNormal, int.class).invoke(null, 0);
            } catch (Throwable th) {
                Throwable realthrow = th.getCause();
                if (realthrow != null) {
                    throw realthrow;
                }
                throw th;
            }
            length = 42 - (reflected + 20 >> 6);
            counter = opCounterA + 7;
            opCounterB = counter % 128;
            int processId;
            try {
                // As with the thread id, only processId >> 22 is used, and it is added to 17 to
                // form the rotation.
                processId = (Integer) Class.forName(className).getMethod("myPid").invoke(null);
            } catch (Throwable th) {
                Throwable realthrow = th.getCause();
                if (realthrow != null) {
                    throw realthrow;
                }
                throw th;
            }
            out = new java.lang.Object[1];
            decodeText(initial, false, length, (processId >> 22) + 17, StringDecoder.decode("Gv2l"), out);
            temp[23] = ((String) out[0]).intern();

            initial = View.combineMeasuredStates(0, 0) + 161;
            counter = opCounterB + 107;
            opCounterA = counter % 128;
            try {
                reflected = (Integer) Class.forName(className).getMethod(methNameNormal, int.class).invoke(null, 0);
            } catch (Throwable th) {
                Throwable realthrow = th.getCause();
                if (realthrow != null) {
                    throw realthrow;
                }
                throw th;
            }
            long zoomTimeout2 = ViewConfiguration.getZoomControlsTimeout();
            int rotation = 41 - (zoomTimeout2 < 0L ? -1 : zoomTimeout2 == 0L ? 0 : 1);
            out = new java.lang.Object[1];
            decodeText(initial, false, 42 - (reflected + 20 >> 6), rotation, StringDecoder.decode("Gv22"), out);
            temp[24] = ((String) out[0]).intern();
            // Runs only after all 25 slots have been filled. An exception before this point leaves
            // allowedSuites unassigned.
            allowedSuites = Arrays.asList(temp);
        } catch (Throwable undeclared) { throw rethrow(undeclared); }
    }

    /**
     * Expects an SSLSocket. Any other socket from the delegate causes a ClassCastException.
     */
    private static void configureSocket(Socket socket) {
        int counter = opCounterA + 109;
        opCounterB = counter % 128;
        SSLSocket sslSocket = (SSLSocket) socket;
        // The cipher suites are narrowed first. The socket's own enabled list is filtered, not the
        // factory-wide one.
        sslSocket.setEnabledCipherSuites(filterAllowed(sslSocket.getEnabledCipherSuites()));
        // Protocol choice depends on what this particular socket supports, not on what it
        // currently has enabled.
        List<String> protocols = Arrays.asList(sslSocket.getSupportedProtocols());
        int initial = Color.red(0) + 159;
        String probe = StringDecoder.decode("Gv24");
        int length = 7 - TextUtils.indexOf(probe, probe);
        int rotation = 6 - Color.alpha(0);
        java.lang.Object[] out = new java.lang.Object[1];
        decodeText(initial, false, length, rotation, StringDecoder.decode("Gv21"), out);
        // When the decoded protocol name is missing from the supported list, exactly one decoded
        // protocol is enabled. Otherwise, two are enabled.
        if (!protocols.contains(((String) out[0]).intern())) {
            String[] enabled = new String[1];
            java.lang.Object[] single = new java.lang.Object[1];
            decodeText(TextUtils.getOffsetAfter(probe, 0) + 159, false, ExpandableListView.getPackedPositionGroup(0L) + 7,
                    4 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), StringDecoder.decode("Gv29"), single);
            enabled[0] = ((String) single[0]).intern();
            sslSocket.setEnabledProtocols(enabled);
            int after = opCounterA + 61;
            opCounterB = after % 128;
        } else {
            int after = opCounterB + 33;
            opCounterA = after % 128;
            String[] enabled = new String[2];
            java.lang.Object[] first = new java.lang.Object[1];
            decodeText(Color.green(0) + 159, false, (ViewConfiguration.getTapTimeout() >> 16) + 7,
                    TextUtils.getCapsMode(probe, 0, 0) + 4, StringDecoder.decode("Gv2w"), first);
            enabled[0] = ((String) first[0]).intern();
            java.lang.Object[] second = new java.lang.Object[1];
            decodeText(159 - Color.argb(0, 0, 0, 0), false, TextUtils.indexOf(probe, probe, 0) + 7,
                    TextUtils.indexOf(probe, probe) + 6, StringDecoder.decode("Gv2U"), second);
            enabled[1] = ((String) second[0]).intern();
            // This replaces the whole enabled-protocol set with the two decoded names.
            sslSocket.setEnabledProtocols(enabled);
        }
    }

    /**
     * Supplies every socket and every raw cipher list. It is not checked for null, so a null
     * factory shows up as a NullPointerException on first use.
     */
    private
    final SSLSocketFactory delegate;

    public CipherFilteringSocketFactory(SSLSocketFactory socketFactory) {
        this.delegate = socketFactory;
    }

    /**
     * Reports the delegate's default suites, narrowed to the allowed list.
     */
    @Override
    public String[] getDefaultCipherSuites() {
        int counter = opCounterB + 51;
        opCounterA = counter % 128;
        String[] ciphers = filterAllowed(delegate.getDefaultCipherSuites());
        int after = opCounterA + 35;
        opCounterB = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return ciphers;
    }

    /**
     * Reports the delegate's supported suites, narrowed in the same way, so callers never see a
     * suite outside the list.
     */
    @Override
    public String[] getSupportedCipherSuites() {
        int counter = opCounterA + 9;
        opCounterB = counter % 128;
        String[] ciphers = filterAllowed(delegate.getSupportedCipherSuites());
        int after = opCounterB + 19;
        opCounterA = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return ciphers;
    }

    /**
     * Layers onto an already connected socket through the delegate, then restricts the suites and
     * protocols of the returned socket.
     */
    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        int counter = opCounterB + 21;
        opCounterA = counter % 128;
        Socket retval;
        if (counter % 2 != 0) {
            retval = delegate.createSocket(socket, host, port, autoClose);
            configureSocket(retval);
            int trap = 51 / 0;
        } else {
            retval = delegate.createSocket(socket, host, port, autoClose);
            configureSocket(retval);
        }
        int after = opCounterB + 119;
        opCounterA = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return retval;
    }

    /**
     * Each overload follows the same order: create through the delegate, then configureSocket. The
     * socket is returned only after its suites and protocols are set.
     */
    @Override
    public Socket createSocket(String host, int port) throws IOException {
        int counter = opCounterB + 107;
        opCounterA = counter % 128;
        Socket retval;
        if (counter % 2 != 0) {
            retval = delegate.createSocket(host, port);
            configureSocket(retval);
            int trap = 92 / 0;
        } else {
            retval = delegate.createSocket(host, port);
            configureSocket(retval);
        }
        int after = opCounterB + 87;
        opCounterA = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return retval;
    }

    /**
     * Binds to the given local address and port through the delegate before the same configuration
     * is applied.
     */
    @Override
    public Socket createSocket(String host, int port, java.net.InetAddress localHost, int localPort)
            throws IOException {
        int counter = opCounterB + 13;
        opCounterA = counter % 128;
        Socket retval = delegate.createSocket(host, port, localHost, localPort);
        configureSocket(retval);
        int after = opCounterB + 117;
        opCounterA = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return retval;
    }

    /**
     * Same as the host-name variant, but connects to a resolved address.
     */
    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        int counter = opCounterB + 3;
        opCounterA = counter % 128;
        Socket retval;
        if (counter % 2 != 0) {
            retval = delegate.createSocket(host, port);
            configureSocket(retval);
            int trap = 44 / 0;
        } else {
            retval = delegate.createSocket(host, port);
            configureSocket(retval);
        }
        return retval;
    }

    /**
     * Address form with local binding, configured in the same way before it is returned.
     */
    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress,
            int localPort) throws IOException {
        int counter = opCounterB + 67;
        opCounterA = counter % 128;
        Socket retval;
        if (counter % 2 != 0) {
            retval = delegate.createSocket(address, port, localAddress, localPort);
            configureSocket(retval);
            int trap = 28 / 0;
        } else {
            retval = delegate.createSocket(address, port, localAddress, localPort);
            configureSocket(retval);
        }
        int after = opCounterA + 105;
        opCounterB = after % 128;
        if (after % 2 == 0) {
            int trap = 85 / 0;
        }
        return retval;
    }

    private static
    <T extends
            Throwable> RuntimeException rethrow(Throwable t)
            throws T {
        // The cast to T is erased to Throwable at runtime, so the original throwable, checked or
        // not, is thrown unchanged without wrapping. The RuntimeException return type lets callers
        // write throw rethrow(t), which satisfies the compiler's flow checks.
        throw (T) (t);
    }

}
