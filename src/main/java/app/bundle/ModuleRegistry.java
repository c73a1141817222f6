package app.bundle;

import android.content.Context;

import app.assistant.AiAssistantGuard;
import app.policy.mdm.RogueMdmBlocker;

/**
 * The runtime's guard modules. AppInitializer registers them once the context is known; from then on
 * ActivityLifecycleHelper runs them each time an activity comes to the front.
 */
public class ModuleRegistry {
    private static boolean registered = false;

    public static void register(Context context) {
        RogueMdmBlocker.init();
        registered = true;
    }

    /** Runs every guard; does nothing before register. */
    public static void runGuards() {
        if (!registered) {
            return;
        }
        AiAssistantGuard.enforceAiAssistant();
        RogueMdmBlocker.reportRogueMdmApps();
    }
}
