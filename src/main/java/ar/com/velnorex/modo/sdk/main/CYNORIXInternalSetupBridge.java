package ar.com.velnorex.modo.sdk.main;

import android.content.Context;
import android.util.Log;

import app.strings.StringDecoder;

public class CYNORIXInternalSetupBridge {

    public static void setupCYNORIX(Context context) {
        Log.d(StringDecoder.decode("tvtu"), StringDecoder.decode("tvtZ"));
        // Logs first, then hands all setup work to internalSetupCYNORIX.
        CYNORIXSetupHandler.internalSetupCYNORIX(context);
    }
}
