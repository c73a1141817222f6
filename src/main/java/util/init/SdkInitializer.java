/*
 * Resets and restarts the SDK's components in one synchronized pass. start calls a fixed sequence
 * of component resets and clears stored keys and preferences. It then brings storage and services
 * back up, writes two computed preference values and connects the device channel. Many calls sit
 * in their own try block that discards the exception, so one failing component does not stop the
 * rest. A failure in ConfigLoader or SessionManager2 instead aborts start with an
 * InternalComponentException. decodeString builds the text for that error message, for one removed
 * preference key and for the two stored values, and reads the shared xorKey.
 */
package util.init;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.mfs.mwsdk.exception.InternalComponentException;

import java.lang.reflect.Method;

import util.annotation.MethodAnnotation;
import util.auth.AuthClient;
import util.blocks.CardDeleter;
import util.blocks.CardStatusChecker;
import util.blocks.ClockSync;
import util.blocks.DeviceInfo;
import util.blocks.TaskScheduler;
import util.card.json.MobileGatewayManager2;
import util.card.provision.BootstrapLoader;
import util.card.provision.PaymentChannels;
import util.chars.Triple2;
import util.chunkio.AppContext;
import util.chunkio.CryptoException;
import util.codec4.NativeGuard;
import util.components.CardLocker;
import util.components.ErrorLogger;
import util.components.ErrorReporter;
import util.components.ReportSender;
import util.sdk.core.context.AppContextHolder;
import util.cvm.verify.CvmVerifier;
import util.device.id.KeyVault;
import util.files.FileCleaner;
import util.h.xy.keystore.CardKeyStore;
import util.payment.EventLogger;
import util.prefs.PrefsInitializer;
import util.h.xy.prefs.PrefsStore;
import util.h.xy.q.ByteProvider;
import util.prefs.SecurePrefs;
import util.h.xy.state.ConfigLoader;
import util.h.xy.state.SessionManager2;
import util.storage.MetricsCollector;
import util.storage.SettingsLoader;
import util.storage.StorageCleaner;

public class SdkInitializer {
    /**
     * Read by decodeString; stays 0 until the static initializer runs initKey on class load.
     */
    private static int xorKey;

    static void initKey() {
        xorKey = 1284618241;
    }

    // Decodes an obfuscated string into result[0]: shifts each char, then rotates and optionally reverses the result.
    private static void decodeString(int lengthA, boolean flag, int lengthB, int encodedLength, String encoded, Object[] result) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        Triple2 triple = new Triple2();
        char[] decoded = new char[lengthB];

        triple.v0 = 0;
        // First pass: each output char is the input char plus lengthA, minus a mask derived from
        // xorKey; only the first lengthB input chars are read.
        while (triple.v0 < lengthB) {
            int charVal = chars[triple.v0];
            decoded[triple.v0] = (char) (charVal + lengthA);
            // The subtracted amount is the low 32 bits of the long XOR, and the compound
            // assignment narrows the result back to a char, so it wraps modulo 65536.
            decoded[triple.v0] -= (int)(xorKey ^ 0x27aa0f814c91b815L);
            triple.v0++;
        }

        // Rotates left by encodedLength: with lengthB 5 and encodedLength 2, "abcde" is copied to
        // temp, temp[0..1] lands at positions 3..4 and temp[2..4] at 0..2, giving "cdeab".
        if (encodedLength > 0) {
            triple.v2 = encodedLength;
            char[] temp = new char[lengthB];
            System.arraycopy(decoded, 0, temp, 0, lengthB);
            System.arraycopy(temp, 0, decoded, lengthB - triple.v2, triple.v2);
            System.arraycopy(temp, triple.v2, decoded, 0, lengthB - triple.v2);
        }

        // Reversal runs after the rotation, so the "cdeab" example becomes "baedc" when flag is
        // true.
        if (flag) {
            char[] reversed = new char[lengthB];
            triple.v0 = 0;
            while (triple.v0 < lengthB) {
                reversed[triple.v0] = decoded[lengthB - triple.v0 - 1];
                triple.v0++;
            }
            decoded = reversed;
        }

        result[0] = new String(decoded);
    }

    private static final String className = SdkInitializer.class.getName();

    static {
        // Sets xorKey at class load, before start can call decodeString.
        initKey();
    }

    /**
     * Synchronized on the class, so two concurrent calls cannot interleave their teardown and
     * restart steps; fullInit adds the re-initialization of ByteProvider, CardLocker and
     * CardDeleter.
     */
    @MethodAnnotation
    public static synchronized void start(boolean fullInit) throws InternalComponentException {
        // The application context is used for most of the reset; the fullInit block and a few
        // later calls pass the holder's context directly.
        Context context = AppContextHolder.getInstance().getContext().getApplicationContext();

        {
            MobileGatewayManager2.getInstance().resetSecureStorage(null, false, context);
            NativeGuard.initialize(context);
            EventLogger.getInstance().flush();
            // Only CryptoException is ignored here; any other exception from AppContext.initialize
            // escapes start.
            try {
                AppContext.initialize(context);
            } catch (CryptoException e) {
            }

            // Each call below is isolated, so an exception in one component is discarded and the
            // next one still runs.
            try {
                TaskScheduler.INSTANCE.shutdown();
            } catch(Exception e) {

            }
            try {
                SettingsLoader.INSTANCE.reset();
            } catch(Exception e) {

            }
            try {
                ErrorLogger.INSTANCE.flush();
            } catch(Exception e) {

            }
            try {
                DeviceInfo.INSTANCE.release();
            } catch(Exception e) {

            }
            try {
                StorageCleaner.INSTANCE.cleanUp();
            } catch(Exception e) {

            }
            try {
                ReportSender.INSTANCE.send();
            } catch(Exception e) {

            }
            try {
                ClockSync.INSTANCE.sync();
            } catch(Exception e) {

            }
            try {
                ErrorReporter.INSTANCE.report();
            } catch(Exception e) {

            }
            try {
                MetricsCollector.INSTANCE.flush();
            } catch(Exception e) {

            }
            // The listener is cleared only if deleteAll returns normally, and only
            // InternalComponentException is swallowed; other exceptions propagate out of start.
            try {
                CardDeleter.INSTANCE.deleteAll();
                AuthClient.INSTANCE.setListener(null);
            }
            catch(InternalComponentException e) {

            }
            // Not guarded: an exception here aborts start before config, session and prefs are
            // handled.
            ByteProvider.INSTANCE.reset();
            try {
                ConfigLoader loader = ConfigLoader.getInstance();
                // ConfigLoader is initialized only when it has no context yet, so a repeated start
                // does not initialize it again.
                if(loader.getAppContext() == null) {
                    loader.init(context);
                }

                SessionManager2 sessionManager2 = SessionManager2.getInstance();
                sessionManager2.invalidate();
            } catch (Exception e) {
                // A failure loading config or invalidating the session is fatal: the process id,
                // read by reflection, feeds a decodeString length, and the result becomes the
                // message of the thrown exception, with the original exception as its cause.
                int pid;
                try {
                    Class processClass = Class.forName("android.os.Process");
                    Method method = processClass.getMethod("myPid");
                    pid = (Integer) method.invoke(null);
                } catch (Throwable e2) {
                    // Reflection failures are rethrown unchecked; when a cause is present, such as
                    // the target exception inside an InvocationTargetException, the cause is
                    // rethrown instead.
                    if(e2.getCause() != null)
                        throw rethrow(e2.getCause());
                    else
                        throw rethrow(e2);
                }

                Object[] decodeResult = new Object[1];
                decodeString(113 - View.resolveSizeAndState(0, 0, 0), false, 56 + (pid >> 22), 9 - (ViewConfiguration.getFadingEdgeLength() >> 16), "", decodeResult);
                throw new InternalComponentException(((String) decodeResult[0]).intern(), e);
            }

            // Reached only after config and session succeed; unguarded, so a failure here ends
            // start.
            CardLocker.INSTANCE.lock();

            try {
                KeyVault ks = KeyVault.getInstance(AppContextHolder.getInstance().getContext());
                ks.clear();
            } catch(Exception e) {

            }

            // When SecurePrefs.hasDefault is true, one computed key is removed before all secure
            // prefs are cleared below; that key's length depends on the sign of the elapsed CPU
            // time, read by reflection.
            if (SecurePrefs.hasDefault(context)) {
                long cpuTime;
                try {
                    Class processClass = Class.forName("android.os.Process");
                    Method method = processClass.getMethod("getElapsedCpuTime");
                    cpuTime = (Long) method.invoke(null);
                } catch (Throwable e) {
                    if(e.getCause() != null)
                        throw rethrow(e.getCause());
                    else
                        throw rethrow(e);
                }

                Object[] decodeResult = new Object[1];
                decodeString(123 - (ViewConfiguration.getDoubleTapTimeout() >> 16), true, 8 + ExpandableListView.getPackedPositionChild(0), 6 + (cpuTime < 0L ? -1 : (cpuTime == 0L ? 0 : 1)), "", decodeResult);
                SecurePrefs.removePref(context, ((String) decodeResult[0]).intern());
            }

            SecurePrefs.clearPrefs(context);

            // Without fullInit these three init calls are skipped.
            if (fullInit) {
                Context appContext = AppContextHolder.getInstance().getContext();
                ByteProvider.INSTANCE.init(appContext);
                CardLocker.INSTANCE.setContext(appContext);
                CardDeleter.INSTANCE.prepare(appContext);
            }
        }

        // Restart phase: these calls run unguarded in this order, so an exception here leaves
        // every later step undone.
        BootstrapLoader.INSTANCE.start();
        PaymentChannels.isPaymentReady();
        CardProvisionClient.CardLookup.refresh();
        CvmVerifier.resetState();
        FileCleaner.deleteStaleFiles(AppContextHolder.getInstance().getContext());

        // Failures while starting preferences or checking for the card key are discarded.
        try {
            PrefsInitializer.ensureStarted();
        } catch(Exception e) {

        }

        try {
            CardKeyStore.isKeyPresent();
        } catch(Exception e) {

        }

        // PrefsStore is cleared before the two computed values below are saved, so this clear
        // cannot remove them.
        PrefsStore.clearPrefs();

        {
            // decodeResult is reused; each value is interned and passed on before the next
            // decodeString call overwrites slot 0.
            Object[] decodeResult = new Object[1];
            decodeString(68 + TextUtils.indexOf("", "", 0), false, 6 - TextUtils.indexOf("", ""), Color.rgb(0, 0, 0) + 16777219, "", decodeResult);
            PrefsStore.saveSecondary(((String) decodeResult[0]).intern());

            long elapsedRealtime = SystemClock.elapsedRealtime();
            decodeString(68 - (ViewConfiguration.getJumpTapTimeout() >> 16), false, 6 - View.resolveSize(0, 0), 2 + (elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1)), "", decodeResult);
            PrefsStore.writeToDeviceAlt(((String) decodeResult[0]).intern());
        }

        // The device channel connects last, after storage and preferences are in place.
        CardStatusChecker.DeviceChannel.connect();
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // T is inferred as an unchecked type at each call site, so checked throwables pass the
        // compiler; the RuntimeException return type lets callers write throw rethrow(...) and end
        // the path.
        throw (T) th;
    }
}
