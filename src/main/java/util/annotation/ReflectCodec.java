package util.annotation;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.strings.StringDecoder;

import java.io.UnsupportedEncodingException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;

import util.chars.Range;
import util.chars.Triple2;

public final class ReflectCodec {
    private static char[] charTable;
    private static int keyA;
    private static int keyMask;
    // primitive type name -> type descriptor
    private static final HashMap<String, String> cache;
    private static boolean useBytes;
    private static boolean useReverse;
    private static int stateLow = 1;
    private static int stateHigh = 0;
    private static int tempA = 0;
    private static int tempB = 1;

    private static void decodeLookup(int offset, boolean reverse, int length, int factor,
                                     String data, Object[] result) {
        if ((2 % 2) != 0) ;
        tempB = (tempA + 41) % 128;
        if (((tempA + 41) % 2) == 0) ;

        char[] charData = (data != null) ? data.toCharArray() : null;
        Triple2 indexes = new Triple2();
        char[] chars = new char[length];

        indexes.lo = 0;
        while (indexes.lo < length) {
            indexes.mid = charData[indexes.lo];
            chars[indexes.lo] = (char) (indexes.mid + offset);
            chars[indexes.lo] -= (int) (keyMask ^ 0x27aa0f814c91b815L);
            indexes.lo++;
        }

        // rotate left by factor
        if (factor > 0) {
            tempB = (tempA + 27) % 128;
            if (((tempA + 27) % 2) == 0) ;
            indexes.hi = factor;
            char[] rotated = new char[length];
            System.arraycopy(chars, 0, rotated, 0, length);
            System.arraycopy(rotated, 0, chars, length - indexes.hi, indexes.hi);
            System.arraycopy(rotated, indexes.hi, chars, 0, length - indexes.hi);
        }

        if (reverse) {
            char[] reversed = new char[length];
            indexes.lo = 0;
            tempA = (tempB + 31) % 128;
            if (((tempB + 31) % 2) != 0) ;
            while (indexes.lo < length) {
                int step = tempA + 33;
                tempB = step % 128;
                int next;
                if (step % 2 == 0) {
                    reversed[indexes.lo] = chars[(length >>> indexes.lo) % 1];
                    next = indexes.lo >> 1;
                } else {
                    reversed[indexes.lo] = chars[length - indexes.lo - 1];
                    next = indexes.lo + 1;
                }
                indexes.lo = next;
            }
            tempB = (tempA + 45) % 128;
            if (((tempA + 45) % 2) != 0) ;
            chars = reversed;
        }

        result[0] = new String(chars);
    }

    private static void decodeWithKey(String optionalKey,
                                      int keyLength, int[] indexes, String data,
                                      Object[] result) {
        try {
            if ((2 % 2) != 0) ;
            Object bytesSource = data;
            int counter = (tempB + 5) % 128;
            tempA = counter;
            if (data != null) {
                counter++;
                tempB = counter % 128;
                String charsetName = StringDecoder.decode("GvRS");
                if (counter % 2 == 0) {
                    bytesSource = data.getBytes(charsetName);
                    int trap = 51 / 0;
                } else {
                    bytesSource = data.getBytes(charsetName);
                }
            }

            byte[] bytesData = (byte[]) bytesSource;
            char[] keyChars = (optionalKey != null ? optionalKey.toCharArray() : null);
            Range reusedRange = new Range();
            char[] table = charTable;
            if (table != null) {
                int tableLength = table.length;
                char[] decodedTable = new char[tableLength];
                for (int i = 0; i < tableLength; i++) {
                    decodedTable[i] = (char) (int) (table[i] ^ 0x1d264df622e5c874L);
                }
                table = decodedTable;
            }

            int tableXor = (int) (0x1d264df622e5c874L ^ keyA);
            if (useBytes) {
                byte[] bytes = bytesData;
                reusedRange.start = bytes.length;
                char[] chars = new char[reusedRange.start];
                reusedRange.end = 0;
                while (reusedRange.end < reusedRange.start) {
                    int pos = reusedRange.start - 1 - reusedRange.end;
                    chars[reusedRange.end] = (char) (table[bytes[pos] + keyLength] - tableXor);
                    reusedRange.end++;
                }
                result[0] = new String(chars);
            } else if (useReverse) {
                char[] keyChars2 = keyChars;
                tempA = (tempB + 93) % 128;
                if (((tempB + 93) % 2) == 0) ;
                reusedRange.start = keyChars2.length;
                char[] chars = new char[reusedRange.start];
                reusedRange.end = 0;
                while (reusedRange.end < reusedRange.start) {
                    int pos = reusedRange.start - 1 - reusedRange.end;
                    chars[reusedRange.end] = (char) (table[keyChars2[pos] - keyLength] - tableXor);
                    reusedRange.end++;
                }
                result[0] = new String(chars);
            } else {
                int[] idx = indexes;
                reusedRange.start = idx.length;
                char[] chars = new char[reusedRange.start];
                reusedRange.end = 0;
                while (reusedRange.end < reusedRange.start) {
                    tempB = (tempA + 85) % 128;
                    if (((tempA + 85) % 2) != 0) ;
                    int pos = reusedRange.start - 1 - reusedRange.end;
                    chars[reusedRange.end] = (char) (table[idx[pos] - keyLength] - tableXor);
                    reusedRange.end++;
                }
                result[0] = new String(chars);
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    static void initKeys() {
        keyMask = 1284618319;
        keyA = 585484528;
        useBytes = true;
        useReverse = true;
        charTable = new char[]{
                '\uc892', '\uc887', '\uc884',
                '\uc89d', '\uc891', '\uc886',
                '\uc8aa', '\uc8b2', '\uc8b3',
                '\uc899', '\uc88c', '\uc8b9',
                '\uc8ba'
        };
    }

    public static String describeClass(Class<?> cls, Class<? extends Annotation> filter) {
        if ((2 % 2) != 0) {
        }

        Method[] methods = getAnnotatedMethods(cls, filter);
        StringBuilder builder = new StringBuilder();
        String name = cls.getName();
        if (methods.length > 0) {
            int length;
            int i;
            stateHigh = (stateLow + 111) % 128;
            if (((stateLow + 111) % 2) != 0) {
                builder.append(name.replace('\u0007', '[')).append('b');
                length = methods.length;
                i = 1;
            } else {
                builder.append(name.replace('.', '/')).append(',');
                length = methods.length;
                i = 0;
            }

            stateLow = (stateHigh + 79) % 128;
            if (((stateHigh + 79) % 2) == 0) ;
            for (; i < length; i++) {
                builder.append(describeMethod(methods[i])).append(',');
            }

            builder.deleteCharAt(builder.length() - 1);
            stateLow = (stateHigh + 27) % 128;
            if (((stateHigh + 27) % 2) == 0) {
            }
        }

        return builder.toString();
    }

    public static String describeMethodOwner(Method method) {
        if ((2 % 2) != 0) {
        }
        String name = method.getDeclaringClass().getName();
        Object obj = name.replace('.', '/') + "," + describeMethod(method);
        stateLow = (stateHigh + 11) % 128;
        if (((stateHigh + 11) % 2) == 0) ;
        return (String) obj;
    }

    public static String describe(Object input,
                                  Class<? extends Annotation> filter) {
        if ((2 % 2) != 0) {
        }
        int base = stateHigh;
        int step = base + 65;
        stateLow = step % 128;
        boolean isMethod = input instanceof Method;
        if (step % 2 == 0) {
            int trap = 4 / 0;
        }
        if (isMethod) {
            String output = describeMethodOwner((Method) input);
            stateHigh = (stateLow + 9) % 128;
            if (((stateLow + 9) % 2) == 0) ;
            return output;
        }

        if (!(input instanceof Class)) {
            throw new IllegalArgumentException();
        }
        step = base + 11;
        stateLow = step % 128;
        String output;
        if (step % 2 == 0) {
            output = describeClass((Class<?>) input, filter);
            int trap = 31 / 0;
        } else {
            output = describeClass((Class<?>) input, filter);
        }
        return output;
    }

    public static String describeMethod(Method method) {
        if ((2 % 2) != 0) ;
        int step = stateHigh + 19;
        stateLow = step % 128;
        boolean isAbstract = Modifier.isAbstract(method.getModifiers());
        if (step % 2 == 0) {
            int trap = 47 / 0;
        }
        if (!isAbstract) {
            StringBuilder paramsBuilder = new StringBuilder();
            paramsBuilder.append(method.getName()).append(StringDecoder.decode("GvRo"));
            Class<?>[] params = method.getParameterTypes();

            int length;
            length = params.length;
            int i = 0;
            while (i < length) {
                stateHigh = (stateLow + 51) % 128;
                if (((stateLow + 51) % 2) != 0) {
                    paramsBuilder.append(typeDescriptor(params[i]));
                    i += 98;
                    continue;
                }
                paramsBuilder.append(typeDescriptor(params[i]));
                i++;
            }

            paramsBuilder.append(')').append(typeDescriptor(method.getReturnType())).append('|');
            paramsBuilder.append(Modifier.isStatic(method.getModifiers()) ? 1 : 0);
            CharSequence result = paramsBuilder.toString();
            stateHigh = (stateLow + 81) % 128;
            if (((stateLow + 81) % 2) == 0) ;
            return (String) result;
        }
        throw new IllegalArgumentException();
    }

    public static String typeDescriptor(Class<?> type) {
        if ((2 % 2) != 0) ;
        stateLow = (stateHigh + 15) % 128;
        if (((stateHigh + 15) % 2) == 0) {
            type.getName();
            type.isPrimitive();
            ((Object) null).hashCode();
            throw null;
        }
        String name = type.getName();
        String descriptor;
        if (type.isPrimitive()) {
            descriptor = cache.get(name);
            stateLow = (stateHigh + 21) % 128;
            if (((stateHigh + 21) % 2) == 0) ;
        } else {
            descriptor = type.isArray() ? name.replace('.', '/')
                    : new StringBuilder(StringDecoder.decode("GvR5")).append(name.replace('.', '/'))
                    .append(';').toString();
        }
        return descriptor;
    }

    public static byte[] encodeAnnotations(ObjectList getters)
            throws UnsupportedEncodingException {
        if ((2 % 2) != 0) ;
        stateHigh = (stateLow + 101) % 128;
        if (((stateLow + 101) % 2) == 0) ;
        byte[] encoded = encodeAnnotations(getters, MethodAnnotation.class);
        stateLow = (stateHigh + 11) % 128;
        if (((stateHigh + 11) % 2) == 0) {
            int trap = 9 / 0;
        }
        return encoded;
    }

    public static byte[] encodeAnnotations(ObjectList getters,
                                           Class<? extends Annotation> filter)
            throws UnsupportedEncodingException {
        if ((2 % 2) != 0) ;
        stateHigh = (stateLow + 65) % 128;
        if (((stateLow + 65) % 2) == 0) ;
        if ((getters != null) && (!getters.isEmpty())) {
            StringBuilder builder = new StringBuilder();

            int i;
            for (i = 0; i < getters.size(); i++) {
                stateLow = (stateHigh + 19) % 128;
                if (((stateHigh + 19) % 2) == 0) ;
                String desc = describe(getters.get(i), filter);
                if (desc.length() != 0) {
                    stateLow = (stateHigh + 51) % 128;
                    if (((stateHigh + 51) % 2) != 0) ;
                    builder.append(desc).append(':');
                }

                stateLow = (stateHigh + 103) % 128;
                if (((stateHigh + 103) % 2) == 0) ;
            }

            int length = builder.length();
            if (length == 0) {
                byte[] emptyChunk = {0};
                stateLow = (stateHigh + 49) % 128;
                if (((stateHigh + 49) % 2) == 0) {
                    int trap = 20 / 0;
                }
                return emptyChunk;
            }

            builder.setCharAt(length - 1, '\000');
            String output = builder.toString();
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            int offset = 158 - (packedPosition < 0L ? -1 : (packedPosition == 0L ? 0 : 1));
            boolean reverse = false;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            length = (scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1)) + 4;
            int factor = 5 - (ViewConfiguration.getJumpTapTimeout() >> 16);
            Object[] seed = new Object[1];
            decodeLookup(offset, reverse, length, factor, StringDecoder.decode("GvRb"), seed);
            return output.getBytes(((String) seed[0]).intern());
        }

        return new byte[]{0};
    }

    public static Method[] getAnnotatedMethods(Class<?> cls,
                                               Class<? extends Annotation> filter) {
        if ((2 % 2) != 0) ;
        ObjectList result = new ObjectList<Method>();
        Method[] methods = cls.getDeclaredMethods();
        int count = methods.length;
        stateHigh = (stateLow + 91) % 128;
        if (((stateLow + 91) % 2) == 0) ;
        // once an annotated method is found, only annotated methods are kept
        boolean found = false;
        for (int i = 0;
             i < count; i++) {
            Method method = methods[i];
            if (Modifier.isAbstract(method.getModifiers())) {
                continue;
            }

            if (filter != null) {
                int step = stateLow + 63;
                stateHigh = step % 128;
                boolean present = method.isAnnotationPresent(filter);
                if (step % 2 != 0) {
                    int trap = 95 / 0;
                }
                if (present) {
                    if (!found) {
                        result.clear();
                        stateLow = (stateHigh + 81) % 128;
                        if (((stateHigh + 81) % 2) != 0) ;
                        found = true;
                    }
                    result.add(method);
                    continue;
                }
            }
            if (!found) {
                stateLow = (stateHigh + 29) % 128;
                if (((stateHigh + 29) % 2) != 0) ;
                result.add(method);
            }
        }
        return (Method[]) result.toArray(new Method[result.size()]);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        try {
            stateLow = 1;
            String boot = StringDecoder.decode("GvRt");
            initKeys();
            cache = new HashMap<String, String>();
            int seedA = (ViewConfiguration.getEdgeSlop() >> 16) + 127;
            Object[] out0 = new Object[1];
            decodeWithKey(null, seedA, null, StringDecoder.decode("GvRG"), out0);
            String key0 = ((String) out0[0]).intern();

            String probe = StringDecoder.decode("GvRT");
            int seedB = 126 - MotionEvent.axisFromString(probe);
            Object[] out1 = new Object[1];
            decodeWithKey(null, seedB, null, StringDecoder.decode("GvRu"), out1);
            cache.put(key0, ((String) out1[0]).intern());

            long realtimeNanos = SystemClock.elapsedRealtimeNanos();
            int offsetA = 200 - (realtimeNanos < 0L ? -1 : (realtimeNanos == 0L ? 0 : 1));
            int lenA = (ViewConfiguration.getFadingEdgeLength() >> 16) + 4;
            float maxVolume = AudioTrack.getMaxVolume();
            int factorA = (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1)) + 3;
            Object[] out2 = new Object[1];
            decodeLookup(offsetA, false, lenA, factorA, StringDecoder.decode("GvRZ"), out2);
            String key1 = ((String) out2[0]).intern();

            int seedC = 127 - (ViewConfiguration.getJumpTapTimeout() >> 16);
            Object[] out3 = new Object[1];
            decodeWithKey(null, seedC, null, StringDecoder.decode("GvRm"), out3);
            cache.put(key1, ((String) out3[0]).intern());

            int offsetB = View.getDefaultSize(0, 0) + 193;
            int lenB = 4 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            long realtime = SystemClock.elapsedRealtime();
            int factorB = (realtime < 0L ? -1 : (realtime == 0L ? 0 : 1)) + 3;
            Object[] out4 = new Object[1];
            decodeLookup(offsetB, true, lenB, factorB, StringDecoder.decode("GvRj"), out4);
            String key2 = ((String) out4[0]).intern();

            int seedD = TextUtils.indexOf(probe, probe) + 127;
            Object[] out5 = new Object[1];
            decodeWithKey(null, seedD, null, StringDecoder.decode("GvRE"), out5);
            cache.put(key2, ((String) out5[0]).intern());

            int offsetC = TextUtils.lastIndexOf(probe, '0', 0) + 203;
            int lenC = TextUtils.indexOf(probe, '0', 0, 0) + 6;
            int factorC = KeyEvent.normalizeMetaState(0) + 5;
            Object[] out6 = new Object[1];
            decodeLookup(offsetC, true, lenC, factorC, StringDecoder.decode("GvRD"), out6);
            String key3 = ((String) out6[0]).intern();

            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            int offsetD = 173 - (packedPosition < 0L ? -1 : (packedPosition == 0L ? 0 : 1));
            int lenD = View.MeasureSpec.makeMeasureSpec(0, 0) + 1;
            long threadTime = SystemClock.currentThreadTimeMillis();
            int factorD = threadTime < -1L ? -1 : (threadTime == -1L ? 0 : 1);
            Object[] out7 = new Object[1];
            decodeLookup(offsetD, false, lenD, factorD, StringDecoder.decode("GvRM"), out7);
            cache.put(key3, ((String) out7[0]).intern());

            int seedE = 127 - (ViewConfiguration.getScrollBarSize() >> 8);
            Object[] out8 = new Object[1];
            decodeWithKey(null, seedE, null, StringDecoder.decode("GvRY"), out8);
            String key4 = ((String) out8[0]).intern();

            int seedF = Color.argb(0, 0, 0, 0) + 127;
            Object[] out9 = new Object[1];
            decodeWithKey(null, seedF, null, StringDecoder.decode("GvRz"), out9);
            cache.put(key4, ((String) out9[0]).intern());

            int offsetE = (ViewConfiguration.getTapTimeout() >> 16) + 198;
            int lenE = TextUtils.indexOf(probe, '0', 0, 0) + 5;
            long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int factorE = (actionKeyTimeout < 0L ? -1 : (actionKeyTimeout == 0L ? 0 : 1)) + 2;
            Object[] out10 = new Object[1];
            decodeLookup(offsetE, true, lenE, factorE, StringDecoder.decode("GvRC"), out10);
            String key5 = ((String) out10[0]).intern();

            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
            int seedG = 128 - (zoomTimeout < 0L ? -1 : (zoomTimeout == 0L ? 0 : 1));
            Object[] out11 = new Object[1];
            decodeWithKey(null, seedG, null, StringDecoder.decode("GvRR"), out11);
            cache.put(key5, ((String) out11[0]).intern());

            int offsetF = TextUtils.lastIndexOf(probe, '0', 0) + 197;
            stateLow = (stateHigh + 7) % 128;
            if (((stateHigh + 7) % 2) != 0) ;
            long elapsedCpu;
            try {
                elapsedCpu = ((Long) Class.forName(boot).getMethod("getElapsedCpuTime", (Class[]) null)
                        .invoke((Object) null, (Object[]) null)).longValue();
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) throw cause;
                else throw e;
            }
            double quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int factorG = (quartSec > 0.0 ? 1 : (quartSec == 0.0 ? 0 : -1)) + 1;
            int offsetG = 6 - (elapsedCpu < 0L ? -1 : (elapsedCpu == 0L ? 0 : 1));
            Object[] out12 = new Object[1];
            decodeLookup(offsetF, false, offsetG, factorG, StringDecoder.decode("GvR0"), out12);
            String key6 = ((String) out12[0]).intern();

            long zoomTimeout1 = ViewConfiguration.getZoomControlsTimeout();
            int offsetH = (zoomTimeout1 < 0L ? -1 : (zoomTimeout1 == 0L ? 0 : 1)) + 159;
            int lenF = -TextUtils.indexOf(probe, '0', 0, 0);
            int factorF = TextUtils.getOffsetAfter(probe, 0) + 1;
            Object[] out13 = new Object[1];
            decodeLookup(offsetH, true, lenF, factorF, StringDecoder.decode("GvRs"), out13);
            cache.put(key6, ((String) out13[0]).intern());

            long actionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout();
            int offsetI = (actionKeyTimeout1 < 0L ? -1 : (actionKeyTimeout1 == 0L ? 0 : 1)) + 194;
            int lenG = Color.alpha(0) + 6;
            int factorG2 = View.MeasureSpec.makeMeasureSpec(0, 0) + 4;
            Object[] out14 = new Object[1];
            decodeLookup(offsetI, true, lenG, factorG2, StringDecoder.decode("GvRd"), out14);
            String key7 = ((String) out14[0]).intern();

            double quartSec1 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int offsetJ = (quartSec1 > 0.0 ? 1 : (quartSec1 == 0.0 ? 0 : -1)) + 158;
            int lenH = (ViewConfiguration.getTouchSlop() >> 8) + 1;
            stateHigh = (stateLow + 81) % 128;
            if (((stateLow + 81) % 2) == 0) ;
            int pid;
            try {
                pid = ((Integer) Class.forName(boot).getMethod("myPid", (Class[]) null)
                        .invoke((Object) null, (Object[]) null)).intValue();
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) throw cause;
                else throw e;
            }
            int factorH = 1 - (pid >> 22);
            Object[] out15 = new Object[1];
            decodeLookup(offsetJ, true, lenH, factorH, StringDecoder.decode("GvRI"), out15);
            cache.put(key7, ((String) out15[0]).intern());

            float pointLength = PointF.length(0.0f, 0.0f);
            int offsetK = (pointLength > 0.0f ? 1 : (pointLength == 0.0f ? 0 : -1)) + 198;
            int lenI = View.combineMeasuredStates(0, 0) + 4;
            int factorI = -TextUtils.lastIndexOf(probe, '0', 0);
            Object[] out16 = new Object[1];
            decodeLookup(offsetK, true, lenI, factorI, StringDecoder.decode("GvRv"), out16);
            String key8 = ((String) out16[0]).intern();

            long actionKeyTimeout2 = ViewConfiguration.getGlobalActionKeyTimeout();
            int offsetL = (actionKeyTimeout2 < 0L ? -1 : (actionKeyTimeout2 == 0L ? 0 : 1)) + 175;
            int lenJ = (ViewConfiguration.getScrollBarSize() >> 8) + 1;
            int factorJ = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1;
            Object[] out17 = new Object[1];
            decodeLookup(offsetL, true, lenJ, factorJ, StringDecoder.decode("GvRr"), out17);
            cache.put(key8, ((String) out17[0]).intern());

            stateHigh = (stateLow + 79) % 128;
            if (((stateLow + 79) % 2) != 0) {
                throw null;
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }
}
