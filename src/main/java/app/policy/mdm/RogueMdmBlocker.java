package app.policy.mdm;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import app.resources.ResourceProvider;
import app.AppContext;
import app.core.NativeBridge;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

import static app.strings.StringDecoder.decode;

/**
 * Keeps its state in static fields, so one shared baseline serves all callers. Call init() or
 * reportRogueMdmApps() before the private helpers, which rely on the managers set there.
 */
public class RogueMdmBlocker {
    private static HashSet<String> whitelistedApps = new HashSet<>(); // Whitelisted device admin packages
    private static HashSet<String> lastRogueMDMApps = new HashSet<>(); // The last reported set of rogue MDM apps

    private static DevicePolicyManager mDevicePolicyManager = null;
    private static PackageManager mPackageManager = null;

    private static boolean initialized = false;

    private static Context context = null;

    /**
     * Inspects the device for any active device administrators that are neither part of the system
     * image nor whitelisted, and reports that set whenever it changes.
     */
    public static void reportRogueMdmApps() {
        if (!initialized) {
            init();
        }

        // The set is rebuilt on every call. A package with several admin components appears once
        // because the result is a HashSet.
        final HashSet<String> activeRogueAdmins = collectNonSystemAdminApps();

        // If the set of rogue apps has changed
        if (!activeRogueAdmins.equals(lastRogueMDMApps)) {
            // Remember the current set of rogue apps
            lastRogueMDMApps = activeRogueAdmins;

            // The baseline starts empty, so nothing is sent until a non-system, non-whitelisted
            // admin first appears. When the set drops back to empty, a placeholder is sent so the
            // change is still reported.
            final String list = activeRogueAdmins != null && !activeRogueAdmins.isEmpty()
                    ? activeRogueAdmins.stream().collect(Collectors.joining(decode("Gdbt")))
                    : decode("GdbG");

            final String[] args = {decode("GdbT"), list};
            NativeBridge.callWithDefaults(decode("Gdbu"), args);
        }
    }

    public static void init() {
        // Repeated calls return early, so whitelist entries are not loaded twice.
        if (initialized) return;

        final String[] whitelisted = ResourceProvider.getStringArray(
                decode("GdbZ")
        );

        // A null array leaves the whitelist empty, so every non-system admin counts as rogue.
        if (whitelisted != null) whitelistedApps.addAll(Arrays.asList(whitelisted));
        context = AppContext.get();

        // If this service is null, collectNonSystemAdminApps() returns an empty set on every call.
        mDevicePolicyManager = (DevicePolicyManager) context.getSystemService(decode("Gdbm"));
        mPackageManager = context.getPackageManager();

        initialized = true;
    }

    private static boolean isSystemApp(String packageName) {
        if (mPackageManager != null) {
            try {
                ApplicationInfo appInfo = mPackageManager.getApplicationInfo(packageName, 0);
                return (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            } catch (PackageManager.NameNotFoundException e) {
                // A package that cannot be resolved counts as non-system and will be reported
                // unless whitelisted.
                return false;
            }
        }

        return false;
    }

    private static void removeWhitelisted(HashSet<String> deviceAdmins,
                                          HashSet<String> whitelisted) {
        if (whitelisted == null || whitelisted.isEmpty()) return;

        // Removal goes through the iterator, because removing from the set inside a for-each loop
        // would throw ConcurrentModificationException.
        Iterator<String> iterator = deviceAdmins.iterator();

        while (iterator.hasNext()) {
            String admin = iterator.next();
            if (whitelisted.contains (admin)) {
                iterator.remove();
            }
        }
    }

    private static HashSet<String> collectNonSystemAdminApps() {
        if (mDevicePolicyManager == null) {
            return new HashSet<>();
        }

        final List<ComponentName> activeAdminsList = mDevicePolicyManager.getActiveAdmins();

        if (activeAdminsList == null || activeAdminsList.isEmpty()) {
            return new HashSet<>();
        }

        final HashSet<String> deviceAdmins = new HashSet<>();

        // Iterate over the list of active device administrators
        for (ComponentName admin : activeAdminsList) {
            // Get their respective package name
            final String packageName = admin.getPackageName();

            // Check if the package is part of the system image
            if (!isSystemApp(packageName)) {
                // If not, add it to the list
                deviceAdmins.add(packageName);
            }
        }

        removeWhitelisted(deviceAdmins, whitelistedApps);
        return deviceAdmins;
    }
}
