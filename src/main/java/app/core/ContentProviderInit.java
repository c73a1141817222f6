package app.core;

import android.content.ContentProvider;

/**
 * Content-provider hook: initialises the application from a provider's context,
 * guarded against double initialisation.
 */
public class ContentProviderInit {
        
        private static boolean onCreateHookCalled = false;
        
        public static void initFromProvider(ContentProvider provider) {
                if (onCreateHookCalled) { // ensure the code only triggers once
                        return;
                }
                // The flag is set before init runs, so a second provider call returns even if
                // initialisation throws.
                onCreateHookCalled = true;
                
                AppInitializer.init(provider.getContext().getApplicationContext());
        }
}
