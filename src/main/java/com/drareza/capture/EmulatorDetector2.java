/*
 * Decides whether the app runs on an emulator by chaining three checks and stopping at the first
 * positive one: Build field values, then files and system properties, then installed, launchable
 * or running packages. Instances come only from create, which binds to the application context
 * held by OmContextProvider. The constructor fills knownPackages, which the package check reads.
 * The path, marker and probe tables are static, built once when the class loads, and most entries
 * are resolved through StringDecoder. setDebug only switches on Log.d output of each stage and of
 * the device summary; it never changes the verdict.
 */
package com.drareza.capture;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.util.Log;

import com.drareza.vuonboardingsdk.emulatorDetector.OmContextProvider;

import app.strings.StringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EmulatorDetector2 {

    /**
     * Paths whose mere existence counts as evidence; checkArtifacts tries this table before any
     * other file table.
     */
    private static final String[] primaryPaths = {
            StringDecoder.decode("G0Dt"), StringDecoder.decode("G0DG")
    };

    // Searched for in file contents and also expected as a property value
    private static final String[] contentMarkers = {
            StringDecoder.decode("G0DT")
    };

    /**
     * Consulted only after the content search in filesContainMarker has found nothing.
     */
    private static final String[] secondaryPaths = {
            StringDecoder.decode("G0Du"), StringDecoder.decode("G0DZ")
    };

    /**
     * Entries without a directory are resolved by new File against the process working directory,
     * and this table only counts when checkEmulatorProps has already passed.
     */
    private static final String[] x86Files = {
            "ueventd.android_x86.rc", "x86.prop", "ueventd.ttVM_x86.rc", StringDecoder.decode("G0Dm"), StringDecoder.decode("G0Dj"), StringDecoder.decode("G0DE"), StringDecoder.decode("G0DD"), "ueventd.vbox86.rc"
    };

    private static final String[] andyFiles = {
            StringDecoder.decode("G0DM"), "ueventd.andy.rc"
    };

    private static final String[] noxFiles = {
            StringDecoder.decode("G0DY"), StringDecoder.decode("G0Dz"), "ueventd.nox.rc"
    };

    private static final String[] extraPaths = {
            StringDecoder.decode("G0DC")
    };

    private static final String[] additionalPaths = {
            StringDecoder.decode("G0DR"), StringDecoder.decode("G0D0"), StringDecoder.decode("G0Ds"), StringDecoder.decode("G0Dd"), StringDecoder.decode("G0DI")
    };

    // System property name paired with the expected value, or null when only its presence counts
    private static final StringPair[] emulatorProbes = {
            new StringPair(StringDecoder.decode("G0Dv"), null),
            new StringPair(StringDecoder.decode("G0Dr"), null),
            new StringPair(StringDecoder.decode("G0DS"), null),
            new StringPair(StringDecoder.decode("G0Do"), null),
            new StringPair(StringDecoder.decode("G0D5"), null),
            new StringPair(StringDecoder.decode("G0Db"), "unknown"),
            new StringPair(StringDecoder.decode("G0D8"), "unknown"),
            new StringPair(StringDecoder.decode("G0DH"), contentMarkers[0]),
            new StringPair(StringDecoder.decode("G0DQ"), null),
            new StringPair(StringDecoder.decode("G0Da"), null),
            new StringPair(StringDecoder.decode("G0Dy"), StringDecoder.decode("G0DF")),
            new StringPair(StringDecoder.decode("G0DX"), StringDecoder.decode("G0D3")),
            new StringPair(StringDecoder.decode("G0DO"), StringDecoder.decode("G0Dp")),
            new StringPair(StringDecoder.decode("G0DN"), StringDecoder.decode("G0Dp")),
            new StringPair(StringDecoder.decode("G0Dn"), null)
    };

    private final Context context;
    private boolean debug = false;
    /**
     * Package names probed through launch intents in hasEmulatorApps; the list is raw, so entries
     * are cast to String when read.
     */
    private final List knownPackages = new ArrayList();

    /**
     * Private, so construction goes through create, which checks for a context first.
     */
    private EmulatorDetector2(Context context) {
        this.context = context;
        knownPackages.add(StringDecoder.decode("G0Dq"));
        knownPackages.add(StringDecoder.decode("G0DP"));
        knownPackages.add(StringDecoder.decode("G0Dl"));
    }

    /**
     * Reads a system property through reflection; returns null when it cannot be read.
     */
    private String getSystemProperty(Context mContext, String prop) {
        // SystemProperties is loaded by name through the caller's class loader, and its static
        // get(String) is invoked reflectively; the class passed as receiver is ignored for a
        // static method. Any failure, such as a missing class or method or an invocation error,
        // falls through to null, which checkEmulatorProps treats as an absent property.
        try {
            ClassLoader cl = mContext.getClassLoader();
            @SuppressWarnings("rawtypes")
            Class SystemProperties = cl.loadClass("android.os.SystemProperties");
            //Parameters Types
            @SuppressWarnings("rawtypes")
            Class[] paramTypes = {String.class};
            Method get = SystemProperties.getMethod("get", paramTypes);

            //Parameters
            Object[] params = {prop};
            String value = (String) get.invoke(SystemProperties, params);
            return value;
        } catch (Exception ignored) {
        }

        return null;
    }

    /**
     * Silent unless setDebug(true) was called; the log tag is the runtime class name.
     */
    private void log(String msg) {
        if (debug) {
            Log.d(getClass().getName(), msg);
        }
    }


    /**
     * Returns true at the first matching group, in the order written. Because && binds tighter
     * than ||, the x86 table is consulted only when checkEmulatorProps reports five or more
     * property hits, and checkEmulatorProps itself runs only if every earlier group failed. The
     * second argument of each hasFileIn call only labels the debug log line.
     */
    private boolean checkArtifacts() {
        if (hasFileIn(primaryPaths, StringDecoder.decode("G0D2"))
                || hasFileIn(andyFiles, StringDecoder.decode("G0D4"))
                || hasFileIn(noxFiles, StringDecoder.decode("G0D1"))
                || filesContainMarker()
                || hasFileIn(secondaryPaths, StringDecoder.decode("G0D9"))
                || checkEmulatorProps() && hasFileIn(x86Files, StringDecoder.decode("G0Dw"))
                || hasFileIn(extraPaths, StringDecoder.decode("G0DU"))
                || hasFileIn(additionalPaths, StringDecoder.decode("G0D7"))) {
            return true;
        }

        return false;
    }

    /**
     * Stops at the first existing path and logs which group matched; an empty table yields false.
     */
    private boolean hasFileIn(String[] paths, String type) {
        for (String path : paths) {
            File file = new File(path);
            if (file.exists()) {
                log(StringDecoder.decode("G0Dx") + type + StringDecoder.decode("G0DV"));
                return true;
            }
        }
        return false;
    }

    /**
     * Two kinds of evidence are used. Seven groups of comparisons each add one point to
     * buildParams, while the long OR chain below decides on its own. Example: MANUFACTURER equal
     * to "unknown" plus a HARDWARE match gives 2 points, which returns true even if nothing in the
     * chain matches; a single point is not enough.
     */
    private boolean checkBuildProps() {
        int buildParams = 0;
        if (Build.PRODUCT.equals(StringDecoder.decode("G0Dc")) ||
                Build.PRODUCT.equals(StringDecoder.decode("G0DA")) ||
                Build.PRODUCT.equals(StringDecoder.decode("G0DB")) ||
                Build.PRODUCT.equals(StringDecoder.decode("G0DJ")) ||
                Build.PRODUCT.equals("vbox86p")) {
            buildParams++;
        }
        // Exact, case-sensitive match; a device reporting this value scores one point here, not a
        // verdict.
        if (Build.MANUFACTURER.equals("unknown"))  {
            buildParams++;
        }
        if (Build.BRAND.equals(StringDecoder.decode("G0Di")) ||
                Build.BRAND.equalsIgnoreCase(StringDecoder.decode("G0Dh")) ||
                Build.BRAND.equals(StringDecoder.decode("G0DL")) ||
                Build.BRAND.equals(StringDecoder.decode("G0D6")) ||
                Build.BRAND.equals(StringDecoder.decode("G0Dk"))) {
            buildParams++;
        }
        if (Build.DEVICE.equals(StringDecoder.decode("G0Di")) ||
                Build.DEVICE.equals(StringDecoder.decode("G0DL")) ||
                Build.DEVICE.equals(StringDecoder.decode("G0D6")) ||
                Build.DEVICE.equals(StringDecoder.decode("G0Dk")) ||
                Build.DEVICE.equals("vbox86p")){
            buildParams++;
        }
        if (Build.MODEL.equals(StringDecoder.decode("G0DW")) ||
                Build.MODEL.equals(StringDecoder.decode("G0Dg")) ||
                Build.MODEL.equals(StringDecoder.decode("G0DK")) ||
                Build.MODEL.equals(StringDecoder.decode("G0De")) ||
                Build.MODEL.equals(StringDecoder.decode("G0Dtf"))) {
            buildParams++;
        }
        if (Build.HARDWARE.equals(StringDecoder.decode("G0Dtt"))) {
            buildParams++;
        }
        // contains rather than equals, so the marker may sit anywhere in the fingerprint.
        if (Build.FINGERPRINT.contains(StringDecoder.decode("G0DJ")) ||
                Build.FINGERPRINT.contains(StringDecoder.decode("G0DtG"))) {
            buildParams++;
        }
        // Any single match here is decisive, whatever buildParams holds. Several entries
        // lower-case the Build field first, which makes their comparison case-insensitive on that
        // side.
        if (Build.FINGERPRINT.startsWith(StringDecoder.decode("G0Di"))
                || Build.MODEL.contains(StringDecoder.decode("G0DtT"))
                || Build.MODEL.toLowerCase().contains(StringDecoder.decode("G0Dtu"))
                || Build.MODEL.contains(StringDecoder.decode("G0DtZ"))
                || Build.MODEL.contains(StringDecoder.decode("G0De"))
                || Build.MANUFACTURER.contains(StringDecoder.decode("G0Dtm"))
                || Build.HARDWARE.equals(StringDecoder.decode("G0Dtj"))
                || Build.HARDWARE.equals("vbox86")
                || Build.PRODUCT.equals(StringDecoder.decode("G0DW"))
                || Build.PRODUCT.equals(StringDecoder.decode("G0DtT"))
                || Build.PRODUCT.equals(StringDecoder.decode("G0DtE"))
                || Build.PRODUCT.equals("vbox86p")
                || Build.BOARD.toLowerCase().contains(StringDecoder.decode("G0DtD"))
                || Build.BOOTLOADER.toLowerCase().contains(StringDecoder.decode("G0DtD"))
                || Build.HARDWARE.toLowerCase().contains(StringDecoder.decode("G0DtD"))
                || Build.PRODUCT.toLowerCase().contains(StringDecoder.decode("G0DtD"))
                || Build.SERIAL.toLowerCase().contains(StringDecoder.decode("G0DtD"))
                || Build.HOST.contains(StringDecoder.decode("G0DtM"))
                || Build.MANUFACTURER.startsWith(StringDecoder.decode("G0DtY"))
                || Build.DEVICE.startsWith(StringDecoder.decode("G0DtY"))
                || Build.MODEL.startsWith(StringDecoder.decode("G0DtY"))
                || Build.BRAND.startsWith(StringDecoder.decode("G0Di"))
                || Build.HARDWARE.startsWith("vbox86")
                ||(Build.BRAND.startsWith(StringDecoder.decode("G0Di")) && Build.DEVICE.startsWith(StringDecoder.decode("G0Di")))) {
            return true;
        }

        if (StringDecoder.decode("G0DtT").equals(Build.PRODUCT)) {
            return true;
        }
        // One matching group is tolerated; a second one tips the result.
        if (buildParams >= 2) {
            return true;
        }
        return false;
    }

    /**
     * Mostly prefix tests, so any name beginning with a listed prefix matches. One entry requires
     * an exact name, and another counts only when Build.PRODUCT also starts with a given prefix.
     * Callers pass package names, and in the running-services scan fully qualified service class
     * names.
     */
    private boolean isEmulatorPackage(String packageName) {
        if (packageName.startsWith(StringDecoder.decode("G0Dtz"))) {
            return true;
        }
        if (packageName.startsWith(StringDecoder.decode("G0DtC"))) {
            return true;
        }
        if (packageName.startsWith(StringDecoder.decode("G0DtR"))) {
            return true;
        }
        if (packageName.startsWith(StringDecoder.decode("G0Dt0"))) {
            return true;
        }
        if (packageName.startsWith(StringDecoder.decode("G0Dts"))) {
            return true;
        }
        if (packageName.startsWith(StringDecoder.decode("G0Dtd")) && Build.PRODUCT.startsWith(StringDecoder.decode("G0DtI"))) {
            return true;
        }
        if (packageName.startsWith(StringDecoder.decode("G0Dtv"))) {
            return true;
        }
        if (packageName.startsWith(StringDecoder.decode("G0Dtr"))) {
            return true;
        }
        if (packageName.startsWith(StringDecoder.decode("G0DtS"))) {
            return true;
        }
        if (packageName.equals(StringDecoder.decode("G0Dto"))) {
            return true;
        }
        return false;
    }

    /**
     * Method for detecting known apps and packages.
     */
    private boolean hasEmulatorApps() {
        // Four sources are checked in turn, each returning at its first hit: launch intents for
        // knownPackages, activities matching a decoded action and category, all installed
        // applications, and running services.
        PackageManager pm = context.getPackageManager();
        //check for known apps that can be launched
        for (Object packageName : knownPackages) {
            // A launch intent alone is not enough; it must also resolve to at least one default
            // activity.
            Intent launchIntent = pm.getLaunchIntentForPackage((String) packageName);
            if (launchIntent != null) {
                List activities = pm.queryIntentActivities(launchIntent, PackageManager.MATCH_DEFAULT_ONLY);
                if (!activities.isEmpty()) return true;
            }
        }
        Intent emulatorExclusiveApps = new Intent(StringDecoder.decode("G0Dt5"), null);
        emulatorExclusiveApps.addCategory(StringDecoder.decode("G0Dtb"));
        List activitiesList = pm.queryIntentActivities(emulatorExclusiveApps, 0);

        // check every package name
        for (int i = 0; i < activitiesList.size(); i++) {
            ResolveInfo info = (ResolveInfo) activitiesList.get(i);

            if (isEmulatorPackage(info.activityInfo.packageName)) {
                return true;
            }
        }

        // Covers every installed package, including those with no activity matching the query
        // above.
        List<ApplicationInfo> installedApplications = pm.getInstalledApplications(PackageManager.GET_META_DATA);
        for (ApplicationInfo info : installedApplications) {
            if (isEmulatorPackage(info.packageName)) {
                return true;
            }
        }

        ActivityManager manager = (ActivityManager) context.getSystemService(StringDecoder.decode("G0Dt8"));
        // At most 30 services are returned. Each service's fully qualified class name is matched
        // against the same prefixes as package names.
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(30);
        for (ActivityManager.RunningServiceInfo service : services) {
            if (isEmulatorPackage(service.service.getClassName())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Reads at most the first 1024 bytes of each of two fixed files, turns them into a String with
     * the platform charset, and searches that text for each content marker. Missing or unreadable
     * files are skipped. A read error is printed, and the check continues with whatever the buffer
     * holds.
     */
    private boolean filesContainMarker() {
        for (File file : new File[]{new File(StringDecoder.decode("G0DtH")), new File(StringDecoder.decode("G0DtQ"))}) {
            if (file.exists() && file.canRead()) {
                byte[] data = new byte[1024];
                try {
                    InputStream inStream = new FileInputStream(file);
                    inStream.read(data);
                    inStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String str = new String(data);
                for (String marker : contentMarkers) {
                    if (str.contains(marker)) {
                        log(StringDecoder.decode("G0Dta"));
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Counts system properties that are present or hold the expected value.
     */
    private boolean checkEmulatorProps() {
        // Each probe scores at most one point. A probe with a null expected value scores when the
        // property can be read at all; otherwise the read value must contain the expected
        // substring. With 15 probes, any 5 hits return true: for example, four readable
        // presence-only properties plus one matching value.
        int chances = 0;
        for (StringPair pair : emulatorProbes) {
            String value = getSystemProperty(context, pair.first);
            if (pair.second == null && value != null) {
                ++chances;
            }
            if (value != null && pair.second != null && value.contains(pair.second)) {
                ++chances;
            }
        }

        if (chances >= 5) {
            log(StringDecoder.decode("G0Dty"));
            return true;
        }
        return false;
    }

    /**
     * Builds a one-line summary of PRODUCT, MANUFACTURER, BRAND, DEVICE, MODEL, HARDWARE and
     * FINGERPRINT, with decoded labels between the values; isEmulator logs it in debug mode.
     */
    public static String getDeviceInfo() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("G0DtF"));
        sb.append(Build.PRODUCT).append(StringDecoder.decode("G0DtX"));
        sb.append(Build.MANUFACTURER).append(StringDecoder.decode("G0Dt3"));
        sb.append(Build.BRAND).append(StringDecoder.decode("G0DtO"));
        sb.append(Build.DEVICE).append(StringDecoder.decode("G0Dtp"));
        sb.append(Build.MODEL).append(StringDecoder.decode("G0DtN"));
        sb.append(Build.HARDWARE).append(StringDecoder.decode("G0Dtn"));
        sb.append(Build.FINGERPRINT);
        return sb.toString();
    }

    /**
     * Fails fast with IllegalArgumentException when OmContextProvider has no application context,
     * so OmContextProvider must hold one before this is called.
     */
    public static EmulatorDetector2 create() {
        if (OmContextProvider.getAppContext() == null) {
            throw new IllegalArgumentException(StringDecoder.decode("G0Dtq"));
        }

        return new EmulatorDetector2(OmContextProvider.getAppContext());
    }

    /**
     * Returns this so the call can be chained after create.
     */
    public EmulatorDetector2 setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    /**
     * Detecting Emulators
     */
    public boolean isEmulator() {
        // Stages run from Build fields to file and property artifacts to package scans, each only
        // while the result is still false, so a device caught early skips the package queries.
        boolean result = false;
        log(EmulatorDetector2.getDeviceInfo());
        result = checkBuildProps();
        log(StringDecoder.decode("G0DtP") + result);
        if (!result) {
            result = checkArtifacts();
            log(StringDecoder.decode("G0Dtl") + result);
        }
        if (!result) {
            result = hasEmulatorApps();
            log(StringDecoder.decode("G0Dt2") + result);
        }
        return result;
    }
}
