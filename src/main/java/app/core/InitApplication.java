package app.core;

import android.app.Application;

public class InitApplication extends Application {
            
        static {
                // Runs when the class loads, before onCreate.
                NativeLoader.staticInit();
        }
        
        @Override public void onCreate() {
                super.onCreate();

                // Returns at once if a provider already initialised the app.
                AppInitializer.init(this);
        }
}
