package app.resources;

import android.content.Context;

import app.AppContext;

/**
 * The app's resources looked up by name.
 */
public class ResourceProvider {
    /** The string array of that name, or null when the app has none. */
    public static String[] getStringArray(String name) {
        Context context = AppContext.get();
        int id = context.getResources().getIdentifier(name, "array", context.getPackageName());
        return id == 0 ? null : context.getResources().getStringArray(id);
    }
}
