/*
 * Applies configuration updates as queued JobIntentService work. Work arrives through enqueueWork,
 * for example from the broadcast receiver. onHandleWork reads the action extra and, through the
 * shared ConfigParser.instance, either parses a raw payload, parses a JSON payload, or calls reset
 * for the clear action. onStartCommand stores the application context in AppContextHolder when
 * none is held yet. The static counters sequenceCounter and lastSequence are read and rewritten
 * across these methods, reduced modulo 128 on each update.
 */
package com.welrotec.mfs.mwsdk.mobilegateway;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.welrotec.mfs.mwsdk.mobilegateway.exception.MGException;

import app.strings.StringDecoder;

import org.json.JSONException;

import util.card.json.ConfigParser;
import util.sdk.core.context.AppContextHolder;
import util.log.SecureLogManager;
import util.strings.ErrorMessages;

public class MGConfigurationChangeService extends JobIntentService {
    private static final String decryptedTag;
    private static int sequenceCounter;
    private static int lastSequence;

    /**
     * The job id passed on is 104 when lastSequence + 77 is even and 110 when it is odd. With
     * lastSequence at its initial 58, 58 + 77 = 135 is odd, so 110 is used and sequenceCounter
     * becomes 135 % 128 = 7.
     */
    public static void enqueueWork(Context context, Intent intent) {
        int i = 2 % 2;
        int i1 = lastSequence + 77;
        sequenceCounter = i1 % 128;
        int i2 = i1 % 2 == 0 ? 104 : 110;
        enqueueWork(context, MGConfigurationChangeService.class, i2, intent);
    }

    @Override // android.app.Service
    public void onDestroy() {
        int i = 2 % 2;
        int i1 = lastSequence;
        int i2 = (i1 ^ 59) + ((i1 & 59) << 1);
        sequenceCounter = i2 % 128;
        if (i2 % 2 == 0) {
            super.onDestroy();
            throw null;
        }
        super.onDestroy();
    }

    @Override // androidx.core.app.JobIntentService
    protected void onHandleWork(Intent intent) {
        int i = 2 % 2;
        SecureLogManager.logDebug(ErrorMessages.TAG, ErrorMessages.MSG_PART_3 + ErrorMessages.MSG_PART_4);
        // Action selector for the three branches below; when it is null, none of them runs and the
        // work item ends without effect.
        String stringExtra = intent.getStringExtra(ErrorMessages.EXTRA_KEY);
        if (stringExtra != null) {
            // Control-flow check derived from the object's identity hash
            int identityHashCode = System.identityHashCode(this);
            int i1 = ~identityHashCode;
            int i2 = ~(0x20082d9b & i1 | 0x20082d9b ^ i1);
            int i3 = ~identityHashCode;
            int i4 = i2 & 0x8f151240 | 0x8f151240 ^ i2 | ~(0x70eac43d | i3);
            int i5 = ~(0xdff7fbe6 & identityHashCode | 0xdff7fbe6 ^ identityHashCode);
            int i6 = -548031843 - ~((i4 & i5 | i4 ^ i5) * -84);
            int i7 = ~(identityHashCode | 0x70eac43d);
            int i8 = i7 & 0xdff7d264 | 0xdff7d264 ^ i7;
            int i9 = ~(i3 | 0x8f153bc2);
            int i10 = -(-((i8 & i9 | i8 ^ i9) * -84));
            int i11 = ~(i1 ^ 0x8f153bc2 | i1 & 0x8f153bc2);
            int identityHashCode2 = System.identityHashCode(this);
            int i12 = ~(0xd5a7ad0f ^ identityHashCode2 | 0xd5a7ad0f & identityHashCode2) * 420 + 1238077338;
            int i13 = ~identityHashCode2;
            int i14 = ~(i13 & 0xd5a7ad0f | i13 ^ 0xd5a7ad0f);
            int i15 = -(-((i14 & 0xc0822107 | 0xc0822107 ^ i14) * 420));
            if ((i6 ^ i10) + ((i10 & i6) << 1) + (i11 & 0x20080419 | i11 ^ 0x20080419) * 84 <= (i12 & i15) + (i15 | i12)) {
                stringExtra.equalsIgnoreCase(ErrorMessages.ACTION_RAW_CONFIG);
                throw null;
            }
            // A raw payload goes to parseRaw only if it is non-null and non-empty. Either way the
            // method returns at the end of this branch, so a raw action never reaches the JSON or
            // clear checks.
            if (stringExtra.equalsIgnoreCase(ErrorMessages.ACTION_RAW_CONFIG)) {
                String stringExtra2 = intent.getStringExtra(ErrorMessages.DATA_KEY);
                if (stringExtra2 != null) {
                    int i16 = lastSequence + 63;
                    sequenceCounter = i16 % 128;
                    int i17 = i16 % 2;
                    if (stringExtra2.length() > 0) {
                        int i18 = sequenceCounter;
                        int i19 = (i18 & 81) + (i18 | 81);
                        lastSequence = i19 % 128;
                        if (i19 % 2 != 0) {
                            ConfigParser.instance.parseRaw(stringExtra2);
                            int i20 = 49 / 0;
                        } else {
                            ConfigParser.instance.parseRaw(stringExtra2);
                        }
                    }
                }
                int i16 = lastSequence;
                int i17 = ((i16 | 35) << 1) - (i16 ^ 35);
                sequenceCounter = i17 % 128;
                if (i17 % 2 == 0) {
                    int i18 = 4 / 3;
                }
                return;
            }
        }
        // Labelled block: a non-JSON action breaks out to the clear check below, while a JSON
        // action returns from inside the block.
        l1: {
            if (stringExtra != null) {
                int i1 = lastSequence;
                int i2 = ((i1 | 81) << 1) - (i1 ^ 81);
                sequenceCounter = i2 % 128;
                if (i2 % 2 == 0) {
                    boolean equalsIgnoreCase = stringExtra.equalsIgnoreCase(ErrorMessages.ACTION_JSON_CONFIG);
                    int i3 = 37 / 0;
                    if (!equalsIgnoreCase) {
                        break l1;
                    }
                } else if (!stringExtra.equalsIgnoreCase(ErrorMessages.ACTION_JSON_CONFIG)) {
                    break l1;
                }
                int i4 = lastSequence + 117;
                sequenceCounter = i4 % 128;
                int i5 = i4 % 2;
                String stringExtra3 = intent.getStringExtra(ErrorMessages.DATA_KEY);
                // A missing or empty JSON payload is skipped. A JSONException or MGException from
                // parse is printed and swallowed, so the work item still completes normally.
                if (stringExtra3 != null && stringExtra3.length() > 0) {
                    int i6 = sequenceCounter;
                    int i7 = ((i6 | 93) << 1) - (i6 ^ 93);
                    lastSequence = i7 % 128;
                    int i8 = i7 % 2;
                    try {
                        ConfigParser.instance.parse(stringExtra3);
                    } catch (JSONException e) {
                        e.getMessage();
                        e.printStackTrace();
                    } catch (MGException e2) {
                        e2.getMessage();
                        e2.printStackTrace();
                    }
                }
                int i6 = lastSequence;
                int i7 = (i6 & 29) + (i6 | 29);
                sequenceCounter = i7 % 128;
                if (i7 % 2 == 0) {
                    int i8 = 4 % 4;
                }
                return;
            }
        }
        if (stringExtra != null) {
            int i1 = sequenceCounter + 125;
            lastSequence = i1 % 128;
            if (i1 % 2 != 0) {
                intent.getStringExtra(ErrorMessages.EXTRA_KEY).equalsIgnoreCase(ErrorMessages.ACTION_CLEAR_CONFIG);
                throw null;
            }
            // A case-insensitive match on the clear action calls reset on the shared parser; any
            // other action string is ignored.
            if (intent.getStringExtra(ErrorMessages.EXTRA_KEY).equalsIgnoreCase(ErrorMessages.ACTION_CLEAR_CONFIG)) {
                int i2 = sequenceCounter;
                int i3 = (i2 & 111) + (i2 | 111);
                lastSequence = i3 % 128;
                int i4 = i3 % 2;
                ConfigParser.instance.reset();
            }
        }
    }

    /**
     * The base class start handling runs first. Afterwards the application context is stored in
     * AppContextHolder only if none is held, so an existing context is never replaced. The return
     * value 1 equals Service.START_STICKY, which asks the system to recreate the service after it
     * is killed.
     */
    @Override // android.app.Service
    public int onStartCommand(Intent intent, int flags, int startId) {
        int i = 2 % 2;
        int i1 = lastSequence + 85;
        sequenceCounter = i1 % 128;
        int i2 = i1 % 2;
        super.onStartCommand(intent, flags, startId);
        if (AppContextHolder.getInstance().getContext() == null) {
            int i3 = lastSequence;
            int i4 = (i3 ^ 107) + ((i3 & 107) << 1);
            sequenceCounter = i4 % 128;
            if (i4 % 2 == 0) {
                AppContextHolder.getInstance().setContext(getApplicationContext());
                throw null;
            }
            AppContextHolder.getInstance().setContext(getApplicationContext());
            int i5 = sequenceCounter + 51;
            lastSequence = i5 % 128;
            if (i5 % 2 != 0) {
                int i6 = 3 % 4;
            }
        }
        int i3 = sequenceCounter + 109;
        lastSequence = i3 % 128;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return 1;
    }

    static {
        // Initial values: sequenceCounter is 1, and lastSequence is (1 & 57) + (1 | 57) = 1 + 57 =
        // 58, which is even.
        sequenceCounter = 1;
        decryptedTag = StringDecoder.decode("");
        int i = (1 & 57) + (1 | 57);
        lastSequence = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }
}
