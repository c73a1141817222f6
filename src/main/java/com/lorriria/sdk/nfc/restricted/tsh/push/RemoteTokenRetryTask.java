/*
 * Runnable that the push manager posts to the main looper for replenishment messages with a
 * non-empty token id; when run, it wraps that id in a TokenizedCard and requests replenishment.
 */
package com.lorriria.sdk.nfc.restricted.tsh.push;

import com.lorriria.sdk.nfc.restricted.tsh.helpers.TokenizedCard;

class RemoteTokenRetryTask implements Runnable {
    final PushTokenManager pushTokenManager;
    final String pushToken;
    public RemoteTokenRetryTask(PushTokenManager manager, String pushToken) {
        this.pushTokenManager = manager;
        this.pushToken = pushToken;
    }
    @Override
    public void run() {
        new TokenizedCard(pushToken).updateReplenishment(true);
    }
}
