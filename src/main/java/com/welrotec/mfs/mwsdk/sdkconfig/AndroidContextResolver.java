package com.welrotec.mfs.mwsdk.sdkconfig;

import android.content.Context;

import util.sdk.core.context.AppContextHolder;
import util.sdk.core.constants.LogMessages;
import util.sdk.core.logging.SdkLogger;

/**
 * Class returns the Application {@code Context} of the {@code Application} from
 * which the SDK is being accessed.
 */
public final class AndroidContextResolver {
    private static int resultState = 1;
    private static int inputState;

    /**
     * this is a private constructor as this is an util class
     * and needs no construction parameters
     *
     */
    private AndroidContextResolver() {
    }

    /**
     * Method returns the android {@link android.content.Context} of the
     * application in which the SDK is integrated.
     *
     * @return The {@code android.content.Context}
     */
    public static Context getApplicationContext() {
        int b;
        int a;
        b = 2;
        a = b % b;
        SdkLogger.logDebug(LogMessages.tag, LogMessages.messagePrefix + LogMessages.messageSuffix);
        AppContextHolder applicationInfo;
        applicationInfo = AppContextHolder.getInstance();
        Context context = applicationInfo.getContext();

        // state arithmetic with no effect on the returned context
        int f = inputState;
        // Equals f + 0x4d, since 2*(f|k) - (f^k) = f + k; with inputState 0, g is 77 and
        // resultState becomes 77.
        int g = ((f | 0x4d) << 1) - (f ^ 0x4d);
        // Java's % keeps the sign of g, so resultState stays within -127..127.
        resultState = g % 128;
        int h = g % 2;

        // The provider's context is returned as is, with no null check.
        return context;
    }


}
