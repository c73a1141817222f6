package app.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import app.bundle.ModuleRegistry;
import app.AppContext;

import java.util.List;

public class AppInitializer {
        private static boolean dynamicInitDone = false;
        
        public static void init(Context context) {
                if (dynamicInitDone) { // ensure the code only triggers once
                        return;
                }
                // The flag is set before any step runs, so a failure part-way through is never
                // retried by a later call.
                dynamicInitDone = true;
                
                // Natives must be registered before the first native call below, setApplication.
                NativeBridge.loadNatives(); // first, register the native methods

                // Must come before registerModules, because listInstalledPackages reads the
                // package manager through AppContext.
                AppContext.set(context.getApplicationContext());
                
                // Receives the context as passed in, which may be the Application itself rather
                // than getApplicationContext().
                NativeBridge.setApplication(context);
                
                registerModules(context);
        }
        
        private static void registerModules(Context context) {                
                String[] strings = listInstalledPackages();
                // With no package list the native call is skipped, but ModuleRegistry still
                // registers.
                if (strings != null) {
                        NativeBridge.gYHy41(strings);
                }
                
                ModuleRegistry.register(context);
        }
        
        /**
         * Returns an empty array when no applications are listed, and null only if the package
         * manager returns null.
         */
        static String[] listInstalledPackages() {
                List<ApplicationInfo> apps = AppContext.get().getPackageManager().getInstalledApplications(
                PackageManager.GET_META_DATA);
                if (apps != null) {
                        String[] strings = new String[apps.size()];
                        for (int i=0; i < apps.size(); i++) {
                                strings[i] = apps.get(i).packageName;
                        }
                        
                        return strings;
                }
                
                return null;
        }
}
