/*
 * Relays configuration-change broadcasts to MGConfigurationChangeService as queued background
 * work. onReceive logs a debug message and passes the intent to forwardToService. forwardToService
 * builds a new explicit intent for the service and copies the action extra into it. For raw or
 * JSON configuration actions it also copies the payload extra, then enqueues the new intent. Two
 * static counters are rewritten on each pass.
 */
package com.welrotec.mfs.mwsdk.mobilegateway;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.strings.StringDecoder;

import util.log.SecureLogManager;
import util.strings.ErrorMessages;

public class MGConfigurationChangeReceiver extends BroadcastReceiver {
    private static int sequenceCounter = 1;
    private static int lastSequence;
    private static final String decryptedTag = StringDecoder.decode("");

    static {
        sequenceCounter = 27 % 128;
        if (27 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Does nothing when context or intent is null. The payload under DATA_KEY is copied only when
     * the action string matches ACTION_RAW_CONFIG or ACTION_JSON_CONFIG, ignoring case, so a clear
     * request or an unknown action reaches the service without data.
     */
    private void forwardToService(Context context, Intent intent) {
        int i = 2 % 2;
        int i1 = sequenceCounter + 101;
        lastSequence = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        if (context != null && intent != null) {
            // Explicit intent aimed at the service class; only the extras copied below carry over,
            // not the received intent's action or its other extras.
            Intent intent2 = new Intent(context, MGConfigurationChangeService.class);
            if (intent.getStringExtra(ErrorMessages.EXTRA_KEY) != null) {
                int i2 = sequenceCounter;
                int i3 = (i2 ^ 69) + ((69 & i2) << 1);
                lastSequence = i3 % 128;
                if (i3 % 2 != 0) {
                    intent2.putExtra(ErrorMessages.EXTRA_KEY, intent.getStringExtra(ErrorMessages.EXTRA_KEY));
                    intent.getStringExtra(ErrorMessages.EXTRA_KEY).equalsIgnoreCase(ErrorMessages.ACTION_RAW_CONFIG);
                    ((Object) null).hashCode();
                    throw null;
                }
                intent2.putExtra(ErrorMessages.EXTRA_KEY, intent.getStringExtra(ErrorMessages.EXTRA_KEY));
                if (intent.getStringExtra(ErrorMessages.EXTRA_KEY).equalsIgnoreCase(ErrorMessages.ACTION_RAW_CONFIG) || intent.getStringExtra(ErrorMessages.EXTRA_KEY).equalsIgnoreCase(ErrorMessages.ACTION_JSON_CONFIG)) {
                    intent2.putExtra(ErrorMessages.DATA_KEY, intent.getStringExtra(ErrorMessages.DATA_KEY));
                }
            }
            // Enqueued even when the action extra is absent, in which case the service receives an
            // intent with no extras.
            MGConfigurationChangeService.enqueueWork(context, intent2);
            int i2 = sequenceCounter + 113;
            lastSequence = i2 % 128;
            if (i2 % 2 != 0) {
                int i3 = 5 % 5;
            }
        }
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        int i = 2 % 2;
        SecureLogManager.logDebug(ErrorMessages.TAG, ErrorMessages.MSG_PART_1 + ErrorMessages.MSG_PART_2);
        forwardToService(context, intent);
        int i1 = lastSequence;
        int i2 = ((i1 | 51) << 1) - (i1 ^ 51);
        sequenceCounter = i2 % 128;
        int i3 = i2 % 2;
    }
}
