/*
 * Produces an integer status code by checking the runtime's security-related APIs and a value
 * derived from them. getCode gathers reflective Method handles into an ObjectList, encodes the
 * list, combines it with 131 freshly generated random bytes and maps the first resulting byte to a
 * status code. Depending on that code it may call a method resolved through CacheRegistry and
 * require it to echo a random int, and it may recover a 131-byte block from the combined bytes to
 * check a 128-entry table against three indices. Class and method names come from _decodeString,
 * _decrypt and StringTable; _decodeString depends on _seed and _decrypt on k2, and the static
 * initializer sets both before any call. _loadK2, _decrypt and getCode all read and advance the
 * static counters _stateIndex and _stateCounter, and the counters' parity decides several
 * branches, so reordering their updates changes which branches run.
 */
package util.h.xy.payment;

import android.content.Context;
import android.content.pm.SigningInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.mfs.mwsdk.exception.InternalComponentException;

import app.strings.StringDecoder;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.security.KeyStore;
import java.security.Provider;
import java.security.SecureRandom;
import java.util.Random;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import util.annotation.ReflectCodec;
import util.state.StatusCodeMapper;
import util.strings.HexCodec;
import util.lookup.PinningTrustManager;
import util.chars.Offsets;
import util.annotation.ObjectList;
import util.strings.StringTable;
import util.strings.ErrorMessages;
import util.codec4.ByteMixer;
import util.codec4.NameTable;
import util.session.CodeSource;
import util.sdk.core.context.ContextProvider;
import util.sdk.core.cache.CacheRegistry;

/**
 * getCode is the only instance member; every other member is static state or a static helper that
 * the initializer and getCode drive.
 */
public class IntegrityCheck implements CodeSource {

    /**
     * Character source for _decrypt; it stays null until _loadK2 runs in the static initializer,
     * which replaces it with an empty array.
     */
    private static byte[] k2 = null;
    private static int k2Base = 0;
    /**
     * Set once by _seed() and folded into every character _decodeString produces, so changing it
     * changes every decoded class and type name.
     */
    private static long _seed;
    /**
     * _stateIndex and _stateCounter work as a pair: each update adds a positive constant to a
     * value in 0..127, or to the other counter, and reduces modulo 128, so both stay in 0..127;
     * the parity of the sum before reduction picks branches in _decrypt and getCode.
     */
    private static int _stateIndex = 1;
    public static final String className;
    private static int _stateCounter;

    static {
        // _seed must run before any _decodeString call and _loadK2 before any _decrypt call;
        // running both first in the initializer guarantees that for getCode.
        _seed();
        // Traced from the default values: _loadK2 sees _stateCounter 0, sets _stateIndex to 39,
        // then sets _stateCounter to (39 + 0x7d) % 128 = 36.
        _loadK2();
        className = IntegrityCheck.class.getName();
        // With _stateIndex at 39 after _loadK2 this sum is 142, so _stateCounter starts at 14 when
        // getCode first runs.
        int sum = _stateIndex + 103;
        _stateCounter = sum % 128;
        int parity = sum % 2;
    }

    // Builds a string from k2 as a running sum of its bytes.
    private static void _decrypt(int lengthSeed, byte indexSeed, short valueSeed, Object[] out) {
        int unused = 2 % 2;
        int counter = _stateCounter;
        // (a & b) + (a | b) equals a + b, so _stateIndex becomes (_stateCounter + 0x53) % 128;
        // this sum identity also appears as (a ^ b) + ((a & b) << 1) and ((a | b) << 1) - (a ^ b)
        // throughout the file.
        int sum = (counter & 0x53) + (counter | 0x53);
        int next = sum % 128;
        _stateIndex = next;
        int parity = sum % 2;
        int shifted = indexSeed + 26;
        // 0xffffffea is ~0x15, i.e. -22, so the start index works out to indexSeed + 4; the
        // callers pass indexSeed -1, which gives 3.
        int index = ((shifted | 0xffffffea) << 1) - (shifted ^ 0xffffffea);
        int quad = valueSeed * 4;
        // base, scaled and the mix terms below combine the seeds into the first character value;
        // for the callers' seeds (lengthSeed 0, valueSeed 0) mixB, mixD and every mix feeding
        // termC come to zero, so value reduces to base plus scaled.
        int base = 36669 + valueSeed * -196;
        int scaled = -(-((lengthSeed ^ 0x2cf | lengthSeed & 0x2cf) * -50));
        int partial = (base ^ scaled) + ((scaled & base) << 1);
        int notQuad = ~quad;
        int mixA = ~0x2cf & notQuad | 0xfffffd30 ^ notQuad;
        int mixB = ~(mixA & lengthSeed | mixA ^ lengthSeed);
        int notLength = ~lengthSeed;
        int mixC = notQuad ^ notLength | notQuad & notLength;
        int mixD = ~(mixC & 0x2cf | mixC ^ 0x2cf);
        int termB = (mixB & mixD | mixB ^ mixD) * 50;
        int partial2 = (partial & termB) + (termB | partial);
        int notQuad2 = ~quad;
        int mixE = ~(notQuad2 & notLength | notQuad2 ^ notLength);
        int mixF = ~(notQuad & 0x2cf | notQuad ^ 0x2cf);
        int mixG = mixE & mixF | mixE ^ mixF;
        int mixH = ~(notLength ^ 0x2cf | notLength & 0x2cf);
        int termC = (mixG & mixH | mixG ^ mixH) * 50;
        int value = (partial2 & termC) + (termC | partial2);
        // ~-x is x - 1, so length = 1 - 2 * lengthSeed: lengthSeed 0 gives one character and -1
        // gives three.
        int length = 0 - ~-(lengthSeed * 2);
        byte[] source = k2;
        char[] chars = new char[length];
        // 0xffffffda is ~0x25, and (a & ~c) + (a | ~c) equals a + ~c, so last = length - 1, the
        // final index of chars; for length 1 it is 0.
        int last = (length & ~0x25) + (length | 0xffffffda) + 37;
        int pos = -1;
        decode: {
            int step;
            if (source == null) {
                int nullSum = (next ^ 0x75) + ((next & 0x75) << 1);
                _stateCounter = nullSum % 128;
                if (nullSum % 2 != 0) {
                    throw null;
                }
                step = last;
            } else {
                // The first character is written before any byte of source is read; with length 1,
                // pos equals last at once and the method finishes without indexing k2, so the
                // empty k2 from _loadK2 is enough for the current callers.
                pos++;
                chars[pos] = (char) value;
                index++;
                if (pos == last) {
                    break decode;
                }
                // Later steps are source bytes at successive indices, read as signed bytes, so one
                // step can lower the running value by up to 128 or raise it by up to 127.
                step = source[index];
                int state = _stateIndex;
                int stateSum = (state ^ 0x6b) + ((state & 0x6b) << 1);
                _stateCounter = stateSum % 128;
                int stateParity = stateSum % 2;
            }
            while (true) {
                int delta = -(-step);
                // Sum identity again: value grows by step, and the char cast keeps only the low 16
                // bits, so the running value wraps instead of failing.
                value = ((value & delta) << 1) + (value ^ delta);
                int loopCounter = _stateCounter;
                int loopSum = (loopCounter & 1) + (loopCounter | 1);
                _stateIndex = loopSum % 128;
                int loopParity = loopSum % 2;
                pos++;
                chars[pos] = (char) value;
                index++;
                // index has already moved past the byte just used; for length above 1 the source
                // must hold at least indexSeed + 4 + length bytes, or the read below throws
                // ArrayIndexOutOfBoundsException.
                if (pos == last) {
                    break;
                }
                step = source[index];
                int state = _stateIndex;
                int stateSum = (state ^ 0x6b) + ((state & 0x6b) << 1);
                _stateCounter = stateSum % 128;
                int stateParity = stateSum % 2;
            }
        }
        // The result goes back through out[0]; every caller passes a one-element array.
        out[0] = new String(chars);
        int endSum = _stateIndex + 63;
        _stateCounter = endSum % 128;
        int endParity = endSum % 2;
    }

    // XORs each character with a key derived from its position, the given key and the seed.
    private static void _decodeString(String text, int key, Object[] out) {
        // A null text leaves chars null, so chars.length on the next lines throws
        // NullPointerException.
        char[] chars = (char[]) (text != null ? text.toCharArray() : text);
        Offsets offsets = new Offsets();
        // Offsets holds both the key and the loop index, so the two loops share one counter
        // object; the index is reset to 0 before each loop.
        offsets.key = key;
        int length = chars.length;
        long[] mixed = new long[length];
        offsets.index = 0;
        while (offsets.index < chars.length) {
            // Each character is XORed with index * key and with _seed XORed by a fixed constant;
            // only the low 16 bits survive the char cast below, so only those bits of the product
            // and of the constant matter. At index 0 the key has no effect and only the seed term
            // changes the character.
            mixed[offsets.index] = chars[offsets.index] ^ (long) offsets.index * offsets.key ^ (_seed ^ 0x7518866514724ad5L);
            offsets.index++;
        }
        // A second pass narrows each long to a char, so the output has exactly as many characters
        // as the input.
        char[] decoded = new char[length];
        offsets.index = 0;
        while (offsets.index < chars.length) {
            decoded[offsets.index] = (char) (int) mixed[offsets.index];
            offsets.index++;
        }
        out[0] = new String(decoded);
    }

    static void _loadK2() {
        int unused = 2 % 2;
        int sum = _stateCounter + 39;
        // Same counter pattern as elsewhere: _stateIndex becomes (_stateCounter + 39) % 128.
        int next = sum % 128;
        _stateIndex = next;
        int parity = sum % 2;
        // k2 becomes an empty array, so _decrypt can produce only its first character without
        // reading k2.
        k2 = new byte[]{};
        k2Base = 236;
        int sum2 = (next & 0x7d) + (next | 0x7d);
        _stateCounter = sum2 % 128;
        int parity2 = sum2 % 2;
    }

    static void _seed() {
        _seed = 5679058561939922274L;
    }

    /**
     * Implements CodeSource. Reflective calls can throw checked exceptions that are not declared
     * here; all of them leave through sneakyThrow unchanged, so callers can receive exceptions
     * that the throws clause does not list.
     */
    @Override
    public int getCode() throws InternalComponentException {
        try {
            int unused = 2 % 2;
            // MeasureSpec.getMode(0) is 0 (UNSPECIFIED), so the key on the next call is 0xd50d + 0
            // = 54541.
            int modeOffset = -View.MeasureSpec.getMode(0);
            Object[] storeOut = new Object[1];
            _decodeString(StringDecoder.decode(""), (modeOffset ^ 0xd50d) + ((modeOffset & 0xd50d) << 1), storeOut);
            String storeClassName = (String) storeOut[0];
            long uptimeMillis = SystemClock.uptimeMillis();
            // The sign of the uptime is 1 once the device has been up for any time, so this key is
            // usually 9941.
            int randomKey = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 9940;
            Object[] randomOut = new Object[1];
            _decodeString(StringDecoder.decode(""), randomKey, randomOut);
            String randomClassName = (String) randomOut[0];
            // xorKey is later indexed at every position of block, so the hex text must decode to
            // at least as many bytes as block is walked.
            byte[] xorKey = HexCodec.decode(NameTable.primaryName);

            // These 131 random bytes are fed to ByteMixer.mix together with the encoded method
            // list and are XORed again into the recovered block, so a single getCode call uses the
            // same seed in both steps.
            byte[] localSeed = new byte[131];

            SecureRandom random;
            try {
                // On a reflective failure the cause, such as the exception an
                // InvocationTargetException wraps, is rethrown instead of the wrapper; the outer
                // catch then passes it on unchecked.
                random = (SecureRandom) Class.forName(randomClassName).getDeclaredConstructor(null).newInstance(null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            random.nextBytes(localSeed);

            // table receives the first 128 bytes of the recovered block and indices the next
            // three.
            byte[] table = new byte[128];

            byte[] indices = new byte[3];

            // Reflective lookups; methods missing on this device are skipped.
            ObjectList cd = new ObjectList();

            // Each lookup sits in its own try, so a missing class or method drops only that entry
            // and the remaining entries keep their relative order; the encoded bytes therefore
            // depend on what the runtime provides.
            try {
                Method base = Class.forName(storeClassName).getMethod(StringTable.decodedText54, String.class);
                cd.add(base);
            } catch (Exception e) {
            }

            try {
                cd.add(Class.forName(storeClassName).getMethod(StringTable.decodedText99));
            } catch (Exception e) {
            }

            try {
                Method noBase = Class.forName(storeClassName).getMethod(StringTable.decodedText40, String.class);
                cd.add(noBase);

            } catch (Exception e) {
            }

            try {
                Method noBase = Class.forName(storeClassName).getMethod(StringTable.decodedText40, String.class, String.class);
                cd.add(noBase);
            } catch (Exception e) {
            }

            try {
                Method noBase = Class.forName(storeClassName).getMethod(StringTable.decodedText40, String.class, Provider.class);
                cd.add(noBase);
            } catch (Exception e) {
            }

            try {
                Method base = Class.forName(storeClassName).getMethod(StringTable.decodedText05, InputStream.class, char[].class);
                cd.add(base);
            } catch (Exception e) {
            }

            try {
                Method noBase = Class.forName(storeClassName).getMethod(StringTable.decodedText05, KeyStore.LoadStoreParameter.class);
                cd.add(noBase);
            } catch (Exception e) {
            }

            try {
                Class<?> storeClass = Class.forName(storeClassName);
                String methodName = StringTable.decodedText101;
                Class[] parameterTypes = new Class[2];
                parameterTypes[0] = String.class;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                int elapsedSign = -(-(elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                Object[] typeOut = new Object[1];
                // The key is elapsedSign + 0xf82c, which is 63533 once the device has been up for
                // any time.
                _decodeString("", ((elapsedSign | 0xf82c) << 1) - (elapsedSign ^ 0xf82c), typeOut);
                parameterTypes[1] = Class.forName((String) typeOut[0]);
                cd.add(storeClass.getMethod(methodName, parameterTypes));
            } catch (Exception e) {
            }

            try {
                cd.add(KeyStore.TrustedCertificateEntry.class.getMethod(StringTable.decodedText85));
            } catch (Exception e) {
            }


            try {
                cd.add(KeyStore.TrustedCertificateEntry.class.getMethod(StringTable.decodedTextX1));
            } catch (Exception e) {
            }

            try {
                cd.add(KeyStore.TrustedCertificateEntry.class.getMethod(StringTable.decodedText68));
                int counter = _stateCounter;
                int sum = (counter & 0x4b) + (counter | 0x4b);
                _stateIndex = sum % 128;
                int parity = sum % 2;
            } catch (Exception e) {
            }

            try {
                Method noBase = Class.forName(randomClassName).getMethod(StringTable.decodedText07, byte[].class);
                cd.add(noBase);
            } catch (Exception e) {
            }

            try {
                cd.add(Class.forName(randomClassName).getMethod(StringTable.decodedTextX2, int.class));
            } catch (Exception e) {
            }

            try {
                cd.add(Random.class.getMethod(StringTable.decodedText30));
            } catch (Exception e) {
            }

            try {
                // SigningInfo exists only from API 28 (P), so on older devices nothing is added
                // here and the list is one entry shorter.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                } else {
                    int sum = _stateIndex + 113;
                    _stateCounter = sum % 128;
                    int parity = sum % 2;
                    cd.add(parity != 0 ? SigningInfo.class.getMethod(StringTable.decodedText42)
                            : SigningInfo.class.getMethod(StringTable.decodedText42));
                }
            } catch (Exception e) {
            }


            try {
                // The third parameter type is the class named by randomClassName, the same class
                // used to build the SecureRandom instances above.
                Method method = SSLContext.class.getMethod(StringTable.decodedText27, KeyManager[].class, TrustManager[].class, Class.forName(randomClassName));
                cd.add(method);
            } catch (Exception e) {
            }

            try {
                cd.add(SSLContext.class.getMethod(StringTable.decodedText40, String.class));
            } catch (Exception e) {
            }

            try {
                cd.add(SSLContext.class.getMethod(StringTable.decodedText40, String.class, String.class));
            } catch (Exception e) {
            }

            try {
                cd.add(SSLContext.class.getMethod(StringTable.decodedText40, String.class, Provider.class));
            } catch (Exception e) {
            }

            try {
                String methodName = StringTable.decodedTextX3;
                Class[] parameterTypes = new Class[2];
                // Color.blue(0) is 0, so the key is 49921.
                int colorKey = Color.blue(0) + 49921;
                Object[] typeOut = new Object[1];
                _decodeString("", colorKey, typeOut);
                Class<PinningTrustManager> managerClass = PinningTrustManager.class;
                parameterTypes[0] = Class.forName((String) typeOut[0]);
                parameterTypes[1] = String.class;
                cd.add(managerClass.getMethod(methodName, parameterTypes));
            } catch (Exception e) {
            }

            try {
                cd.add(TrustManagerFactory.class.getMethod(StringTable.decodedText40, String.class));
            } catch (Exception e) {
            }

            try {
                cd.add(TrustManagerFactory.class.getMethod(StringTable.decodedText40, String.class, String.class));
            } catch (Exception e) {
            }

            try {
                cd.add(TrustManagerFactory.class.getMethod(StringTable.decodedText40, String.class, Provider.class));
            } catch (Exception e) {
            }

            try {
                cd.add(TrustManagerFactory.class.getMethod(StringTable.decodedText27, Class.forName(storeClassName)));
            } catch (Exception e) {
            }

            try {
                cd.add(TrustManagerFactory.class.getMethod(StringTable.decodedText16));
                int counter = _stateCounter;
                int sum = (counter ^ 0x6f) + ((counter & 0x6f) << 1);
                _stateIndex = sum % 128;
                int parity = sum % 2;
            } catch (Exception e) {
            }

            try {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                // The key is zoomSign + 0xb40a: 46091 for a positive zoom-controls timeout.
                int zoomSign = -(-(zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                Object[] classOut = new Object[1];
                _decodeString("", ((zoomSign | 0xb40a) << 1) - (zoomSign ^ 0xb40a), classOut);
                cd.add(Class.forName((String) classOut[0]).getMethod(StringTable.decodedText31));
            } catch (Exception e) {
            }

            try {
                // resolveSizeAndState(0, 0, 0) returns 0 for an UNSPECIFIED spec with no state
                // bits, so the key is 22003.
                int sizeKey = View.resolveSizeAndState(0, 0, 0) + 22003;
                Object[] classOut = new Object[1];
                _decodeString("", sizeKey, classOut);
                Method method = Class.forName((String) classOut[0]).getMethod(StringTable.decodedText16);
                cd.add(method);
            } catch (Exception e) {
            }

            int sc;
            try {
                // rawData must be at least 132 bytes: byte 0 yields the status code and bytes 1 to
                // 131 are copied into block below.
                byte[] encodedData = ReflectCodec.encodeAnnotations(cd);

                byte[] rawData = ByteMixer.instance.mix(localSeed, encodedData);

                // The mapped code routes the rest of the method: -91 goes straight to the table
                // check, 111 first runs an echo check, and any other value is returned unchanged.
                sc = StatusCodeMapper.getInstance().toStatusCode(rawData[0]);

                if (sc != -91) {
                    int counter = _stateCounter;
                    int sum = counter + 39;
                    _stateIndex = sum % 128;
                    int parity = sum % 2;
                    if (sc == 111) {
                        // counter still holds _stateCounter as read before the previous update, so
                        // this branch's parity comes from _stateCounter + 93.
                        counter += 93;
                        _stateIndex = counter % 128;
                        int branch = counter % 2;
                        SecureRandom checkRandom;
                        if (branch != 0) {
                            try {
                                checkRandom = (SecureRandom) Class.forName(randomClassName).getDeclaredConstructor(null)
                                        .newInstance(null);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                        } else {
                            SecureRandom discardedRandom;
                            try {
                                discardedRandom = (SecureRandom) Class.forName(randomClassName).getDeclaredConstructor(null)
                                        .newInstance(null);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            discardedRandom.nextInt();
                            ContextProvider.getInstance().getContext();
                            ((Object) null).hashCode();
                            throw null;
                        }
                        // The cached lookup method must echo a fresh random value.
                        int nextInt = checkRandom.nextInt();
                        // The context becomes args[0] and the random int args[1], matching the
                        // two-parameter list (decoded type, int) that the lookup below resolves.
                        Context context = ContextProvider.getInstance().getContext();
                        int intValue;
                        try {
                            Object[] args = new Object[2];
                            args[1] = nextInt;
                            args[0] = context;
                            // Both echo checks use cache key 1362294876, so whichever runs first
                            // resolves the method and later calls in the same process reuse it.
                            Object method = CacheRegistry.methodCache.get(1362294876);
                            if (method == null) {
                                int argbOffset = -Color.argb(0, 0, 0, 0);
                                int packedType = -(-ExpandableListView.getPackedPositionType(0L));
                                // With argb(0,0,0,0) = 0, a packed type of 0 for position 0 and a
                                // scroll bar size under 256, the arguments come out as 20, (char)
                                // 0x2209 and 120; the cache-miss path in the table check computes
                                // the same three values.
                                Class checkerClass = (Class) CacheRegistry.loadClass((argbOffset & 0x14) + (argbOffset | 0x14),
                                        (char) ((packedType & 0x2209) + (packedType | 0x2209)),
                                        119 - ~(ViewConfiguration.getScrollBarSize() >> 8));
                                byte lengthSeed = (byte) 0;
                                byte indexSeed = (byte) (lengthSeed - 1);
                                Object[] nameOut = new Object[1];
                                // Seeds 0, -1 and 0 give length 1, so _decrypt returns a
                                // one-character method name without reading k2.
                                _decrypt(lengthSeed, indexSeed, (byte) (indexSeed + 1), nameOut);
                                String methodName = (String) nameOut[0];
                                Class[] parameterTypes = new Class[2];
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                // elapsedSign is the negated sign, so for a running device the key
                                // is 0xb388 - 1 = 45959; the matching lookup in the table check
                                // reaches the same key.
                                int elapsedSign = -(elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                                Object[] typeOut = new Object[1];
                                _decodeString("", ((elapsedSign | 0xb388) << 1) - (elapsedSign ^ 0xb388), typeOut);
                                parameterTypes[0] = Class.forName((String) typeOut[0]);
                                parameterTypes[1] = int.class;
                                method = checkerClass.getMethod(methodName, parameterTypes);
                                CacheRegistry.methodCache.put(1362294876, method);
                            }
                            // The call is static (null receiver) and the Integer result is
                            // unboxed, so a null return throws NullPointerException, which the
                            // catch below rethrows.
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // 808 marks a failed echo. On success the parity of _stateIndex + 0x5b
                        // picks 119 or -91, and only -91 continues into the table check.
                        if (intValue != nextInt) {
                            sc = 808;
                        } else {
                            int state = _stateIndex;
                            int stateSum = (state ^ 0x5b) + ((state & 0x5b) << 1);
                            _stateCounter = stateSum % 128;
                            if (stateSum % 2 != 0) {
                                sc = 119;
                            } else {
                                sc = -91;
                            }
                        }
                    }
                }

                // Every break out of the verify block below leaves sc at -91, the value it has on
                // entry, so only the explicit assignments inside change the result.
                if (sc == -91) {
                    int blockSum = _stateCounter + 97;
                    _stateIndex = blockSum % 128;
                    int blockParity = blockSum % 2;
                    byte[] block;
                    if (blockParity == 0) {
                        block = new byte[21602];
                    } else {
                        block = new byte[131];
                    }
                    for (int i = 0; i < 131; i++) {
                        int identityHashCode = System.identityHashCode(this);
                        int scaled = i * -782;
                        // The index arithmetic reduces to i + 1: partial is 1567 + i, and termA +
                        // termB is -1566 whatever the parity of identityHashCode and i, so
                        // block[i] = rawData[i + 1] and the status byte rawData[0] is skipped.
                        int partial = (0x310 ^ scaled) + ((scaled & 0x310) << 1) + ~i * -783;
                        int notHash = ~identityHashCode;
                        int mixA = 0xfffffffe ^ notHash | ~1 & notHash;
                        int termA = -(-(~(mixA ^ i | mixA & i) * -783));
                        int partial2 = (partial & termA) + (partial | termA);
                        int termB = (~(notHash & i | notHash ^ i) | 0xfffffffe) * 783;
                        block[i] = rawData[(partial2 & termB) + (partial2 | termB)];
                    }
                    int step;
                    // step is i + 20, and the update subtracts 19 (0xffffffed is ~0x12), so i
                    // advances by one each pass.
                    for (int i = 0; i < block.length; i = (step ^ 0xffffffed) + ((step & ~0x12) << 1)) {
                        byte mixedByte = (byte) (block[i] ^ xorKey[i]);
                        block[i] = mixedByte;
                        byte seedByte = localSeed[i];
                        // (~m & s) | (~s & m) is m ^ s, so each byte ends as rawData[i + 1] XOR
                        // xorKey[i] XOR localSeed[i].
                        block[i] = (byte) (~mixedByte & seedByte | ~seedByte & mixedByte);
                        step = (i & 0x14) + (i | 0x14);
                    }

                    int copied = 0;
                    while (copied < 128) {
                        // table[k] receives block[k] for k from 0 to 127, in order.
                        table[copied] = block[copied];
                        copied++;
                        int identityHashCode = System.identityHashCode(this);
                        int notHash = ~identityHashCode;
                        int maskA = ~(0x3f7fbfec | notHash) | ~(0xd4ddfbfb & identityHashCode | 0xd4ddfbfb ^ identityHashCode);
                        int maskB = ~(0xffefc7d7 | identityHashCode);
                        int maskC = ~(0x145dbbe8 ^ notHash | 0x145dbbe8 & notHash);
                        int left = -189758835 + (maskA & maskB | maskA ^ maskB) * 765 + (0xc0804013 ^ maskC | maskC & 0xc0804013) * 1530;
                        int maskD = ~(identityHashCode & 0x145dbbe8 | 0x145dbbe8 ^ identityHashCode);
                        int maskE = notHash & 0x3f6f87c4 | 0x3f6f87c4 ^ notHash;
                        int maskF = ~(maskE & 0xeba24417 | maskE ^ 0xeba24417);
                        int right = (maskD & maskF | maskD ^ maskF) * 765;
                        int hashAgain = System.identityHashCode(this);
                        int notHashAgain = ~hashAgain;
                        int maskG = ~(notHashAgain & 0xbb135b98 | 0xbb135b98 ^ notHashAgain | 0x59e550a6);
                        int maskH = ~(hashAgain & 0xe6feaf7f | 0xe6feaf7f ^ hashAgain);
                        if ((left & right) + (right | left) <= -1851846769 + (~(0xa61aaf59 & notHashAgain | 0xa61aaf59 ^ notHashAgain)
                                | ~(0xbb135b98 ^ hashAgain | 0xbb135b98 & hashAgain)) * 210
                                + (maskH & maskG | maskG ^ maskH) * 210) {
                            int quotient = 4 / 3;
                        }
                    }

                    int j = 0;
                    while (j < 3) {
                        int copyCounter = _stateCounter;
                        int copySum = (copyCounter & 0x7d) + (copyCounter | 0x7d);
                        _stateIndex = copySum % 128;
                        int copyParity = copySum % 2;
                        // (j ^ 0x80) + ((j & 0x80) << 1) is j + 128, and the two update steps
                        // subtract 23 and add 24, so indices holds block[128], block[129] and
                        // block[130].
                        indices[j] = block[(j ^ 0x80) + ((j & 0x80) << 1)];
                        int back = (j ^ 0xffffffe9) + ((j & ~0x16) << 1);
                        j = ((back | 0x18) << 1) - (back ^ 0x18);
                    }

                    // The three indices select entries of the table that are checked for range and order.
                    verify: {
                        int verifyState = _stateIndex;
                        int verifySum = (verifyState ^ 0xd) + ((verifyState & 0xd) << 1);
                        int verifyNext = verifySum % 128;
                        _stateCounter = verifyNext;
                        if (verifySum % 2 == 0) {
                            int zeroSum = (verifyNext ^ 0x71) + ((verifyNext & 0x71) << 1);
                            int zeroNext = zeroSum % 128;
                            _stateIndex = zeroNext;
                            int zeroParity = zeroSum % 2;
                            // On this path, zero indices end the check early with sc still -91.
                            byte leading = indices[0];
                            if (leading == 0) {
                                int zeroSum2 = ((zeroNext | 0x2f) << 1) - (zeroNext ^ 0x2f);
                                _stateCounter = zeroSum2 % 128;
                                if (zeroSum2 % 2 != 0 ? leading == 0 : indices[1] == 0) {
                                    if (indices[2] == 0) {
                                        break verify;
                                    }
                                }
                            }
                        }
                        int orderSum = _stateIndex + 99;
                        int orderNext = orderSum % 128;
                        _stateCounter = orderNext;
                        int orderParity = orderSum % 2;
                        byte first = indices[0];
                        // Indices are signed bytes; once each is known to be non-negative it is at
                        // most 127, so it fits the 128-entry table read below.
                        if (first < 0) {
                            break verify;
                        }
                        int signSum = (orderNext ^ 0x57) + ((orderNext & 0x57) << 1);
                        _stateIndex = signSum % 128;
                        int signParity = signSum % 2;
                        if (signParity == 0 ? indices[1] < 0 : indices[1] < 0) {
                            break verify;
                        }
                        byte third = indices[2];
                        if (third < 0) {
                            break verify;
                        }
                        orderNext += 51;
                        int distinctNext = orderNext % 128;
                        _stateIndex = distinctNext;
                        int distinctParity = orderNext % 2;
                        if (distinctParity == 0) {
                            byte second = indices[1];
                            break verify;
                        }
                        // The three indices must all differ; equal indices end the check with sc
                        // left at -91.
                        if (first == indices[1]) {
                            break verify;
                        }
                        distinctNext += 71;
                        int rangeNext = distinctNext % 128;
                        _stateCounter = rangeNext;
                        int rangeParity = distinctNext % 2;
                        if ((rangeParity != 0 ? indices[1] == third : indices[1] == third) || first == third) {
                            break verify;
                        }
                        byte valueB1 = table[first];
                        byte valueB2 = table[indices[1]];
                        byte valueB3 = table[third];
                        // table[first] must be non-negative and strictly below table[second]; the
                        // nested tests that follow keep all three values within 0..100.
                        if (valueB1 >= valueB2 || valueB1 < 0) {
                            break verify;
                        }
                        int lowSum = rangeNext + 107;
                        _stateIndex = lowSum % 128;
                        int lowParity = lowSum % 2;
                        if (valueB1 <= 100) {
                            int highSum = (rangeNext ^ 0x59) + ((rangeNext & 0x59) << 1);
                            _stateIndex = highSum % 128;
                            int highParity = highSum % 2;
                            if (valueB2 >= 0 && valueB2 <= 100) {
                                int checkSum = (rangeNext & 0x11) + (rangeNext | 0x11);
                                int checkNext = checkSum % 128;
                                _stateIndex = checkNext;
                                if (checkSum % 2 == 0) {
                                    ((Object) null).hashCode();
                                    throw null;
                                }
                                if (valueB3 >= 0 && valueB3 <= 100) {
                                    // A third value below the first gives 32260 or 801 depending
                                    // on the parity of checkNext + 0x49, a third value at or above
                                    // the second gives -91, and a value in between triggers a
                                    // second echo check. Example: values 10, 50, 30 take the echo
                                    // path, while 10, 50, 70 give -91.
                                    if (valueB3 < valueB1) {
                                        int failSum = (checkNext ^ 0x49) + ((checkNext & 0x49) << 1);
                                        _stateCounter = failSum % 128;
                                        sc = failSum % 2 != 0 ? 32260 : 801;
                                    } else if (valueB3 >= valueB2) {
                                        sc = -91;
                                    } else if (valueB3 >= valueB1 && valueB3 < valueB2) {
                                        checkNext += 105;
                                        _stateCounter = checkNext % 128;
                                        int echoParity = checkNext % 2;
                                        SecureRandom checkRandom;
                                        try {
                                            checkRandom = (SecureRandom) Class.forName(randomClassName)
                                                    .getDeclaredConstructor(null).newInstance(null);
                                        } catch (Throwable e) {
                                            Throwable cause = e.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw e;
                                        }
                                        int nextInt = checkRandom.nextInt();
                                        Context context = ContextProvider.getInstance().getContext();
                                        int intValue;
                                        try {
                                            Object[] args = new Object[2];
                                            args[1] = nextInt;
                                            args[0] = context;
                                            // Reuses the method stored under the same key as the
                                            // first echo check; only a cache miss resolves it
                                            // again.
                                            Object method = CacheRegistry.methodCache.get(1362294876);
                                            if (method == null) {
                                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                                int timeoutSign = -(globalActionKeyTimeout < 0L ? -1
                                                        : globalActionKeyTimeout == 0L ? 0 : 1);
                                                int flingOffset = -(ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                                int sizeOffset = -View.getDefaultSize(0, 0);
                                                Class checkerClass = (Class) CacheRegistry.loadClass((timeoutSign ^ 0x15)
                                                        + ((timeoutSign & 0x15) << 1),
                                                        (char) (((flingOffset | 0x2209) << 1) - (flingOffset ^ 0x2209)),
                                                        (sizeOffset & 0x78) + (sizeOffset | 0x78));
                                                byte lengthSeed = (byte) 0;
                                                byte indexSeed = (byte) (lengthSeed - 1);
                                                Object[] nameOut = new Object[1];
                                                _decrypt(lengthSeed, indexSeed, (byte) (indexSeed + 1), nameOut);
                                                String methodName = (String) nameOut[0];
                                                Class[] parameterTypes = new Class[2];
                                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                                int zoomSign = zoomControlsTimeout < 0L ? -1
                                                        : zoomControlsTimeout == 0L ? 0 : 1;
                                                int identityHashCode = System.identityHashCode(this);
                                                int notHash = ~identityHashCode;
                                                // The key expression cancels identityHashCode: with
                                                // a positive zoom-controls timeout (zoomSign 1) it
                                                // reduces to 11305669 - 245 * 0xb386 = 45959, the
                                                // same key as the first echo path.
                                                int keyPart = zoomSign * -244 + 11305668 - ~((~(notHash & ~0xb386
                                                        | 0xffff4c79 ^ notHash)
                                                        | ~(0xffff4c79 ^ zoomSign | ~0xb386 & zoomSign))
                                                        * -245) - 1;
                                                int keyPart2 = ~(0xffff4c79 ^ identityHashCode
                                                        | ~0xb386 & identityHashCode) * -245;
                                                int keyMask = ~(identityHashCode | 0xffff4c79);
                                                Object[] typeOut = new Object[1];
                                                _decodeString("",
                                                        (keyPart & keyPart2) + (keyPart | keyPart2)
                                                        - ~((zoomSign & keyMask | zoomSign ^ keyMask) * 245) - 1, typeOut);
                                                parameterTypes[0] = Class.forName((String) typeOut[0]);
                                                parameterTypes[1] = int.class;
                                                method = checkerClass.getMethod(methodName, parameterTypes);
                                                CacheRegistry.methodCache.put(1362294876, method);
                                            } else {
                                                int cachedSum = _stateIndex + 107;
                                                _stateCounter = cachedSum % 128;
                                                int cachedParity = cachedSum % 2;
                                            }
                                            intValue = (Integer) ((Method) method).invoke(null, args);
                                        } catch (Throwable e) {
                                            Throwable cause = e.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw e;
                                        }
                                        // A mismatch sets 808; a matching echo leaves sc at -91.
                                        if (intValue != nextInt) {
                                            sc = 808;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (UnsupportedEncodingException e) {
                // An UnsupportedEncodingException from the steps in this try becomes an unchecked
                // IllegalArgumentException with a fixed message.
                throw new IllegalArgumentException(ErrorMessages.illegalArgument);
            }

            int endCounter = _stateCounter;
            int endSum = (endCounter & 0x21) + (endCounter | 0x21);
            _stateIndex = endSum % 128;
            if (endSum % 2 == 0) {
                throw null;
            }
            // The result is -91, 808, 119, 801, 32260, or the mapper's value when it was neither
            // -91 nor 111.
            return sc;
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally; the throw keyword lets the catch end without
            // producing a value, and the original throwable propagates with its own type.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T has no runtime check, so the throwable is rethrown as is, whether checked
        // or unchecked.
        throw (T) thrown;
    }

}
