/*
 * Hands a fresh AccessToken, built from the Context that access$61100 returns for the enclosing
 * service, to the captured listener's onCodeRequired callback; the enclosing task posts it through
 * AppContextHolder once the secure wallet is found enrolled.
 */
package util.provisioning2;

import android.content.Context;

import com.welrotec.mfs.mwsdk.provisioning.listener.EnrollingServiceListener;

import util.sdk.core.auth.AccessToken;

final class ProvisioningServiceImpl$14$3 implements Runnable {
    private static int runSeed;
    private static int runState = 1;
    final ProvisioningServiceImpl$14 parent;

    ProvisioningServiceImpl$14$3(ProvisioningServiceImpl$14 outer) {
        this.parent = outer;
    }

    @Override  // java.lang.Runnable
    public void run() {
        int ignored = 2 % 2;
        EnrollingServiceListener enrollingServiceListener = this.parent.val$listener;
        ProvisioningServiceImpl provisioningServiceImpl = this.parent.this$0;
        Context context = ProvisioningServiceImpl.access$61100(provisioningServiceImpl);
        AccessToken accessToken = new AccessToken(context);
        enrollingServiceListener.onCodeRequired(accessToken);
        // After the callback, runSeed is mixed with 0x61 and the remainder modulo 128 is stored in
        // runState; the callback has already run by this point.
        int seed = runSeed;
        int mixed = (seed ^ 0x61) + ((seed & 0x61) << 1);
        runState = mixed % 128;
        if (mixed % 2 == 0) {
            int unreachable = 99 / 0;
        }
    }
}
