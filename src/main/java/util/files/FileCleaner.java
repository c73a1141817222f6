/*
 * Checks for, and removes, two files in the app's private files directory whose names come from
 * ErrorMessages. shouldMigrate combines two checks: filesExist, which needs both files present,
 * and hasStoredData, which needs both byte arrays from ByteProvider.instance to be non-null and
 * non-empty. deleteStaleFiles removes whichever of the two files is present. Every method updates
 * the shared static counters stateCounter and lastState, whose parity picks the branch taken, so
 * results can depend on which calls ran earlier.
 */
package util.files;

import android.content.Context;

import com.welrotec.mfs.mwsdk.exception.InternalComponentException;

import app.strings.StringDecoder;

import java.io.File;

import util.h.xy.q.ByteProvider;
import util.strings.ErrorMessages;

public final class FileCleaner {
    // Opaque predicate counters; their parity picks the branch taken below.
    private static int stateCounter;
    private static final String label;
    private static int lastState;

    static {
        // stateCounter starts at Java's default 0, so next is 29 and lastState becomes 29; 29 is
        // odd, so the branch below is not taken.
        lastState = 1;
        label = StringDecoder.decode("GdEt");
        int next = stateCounter + 29;
        lastState = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Each file is handled independently, and the boolean returned by delete is ignored, so the
     * caller learns nothing about whether deletion succeeded.
     */
    public static void deleteStaleFiles(Context context) {
        int zero = 2 % 2;
        File filesDir = context.getFilesDir();
        File file = new File(filesDir, ErrorMessages.PRIMARY_FILE);
        File file2 = new File(filesDir, ErrorMessages.SECONDARY_FILE);
        // Both branches delete the file; parity only chooses which path runs.
        if (file.exists()) {
            int next = stateCounter + 49;
            lastState = next % 128;
            if (next % 2 == 0) {
                file.delete();
                int crash = 31 / 0;
            } else {
                file.delete();
            }
        }
        if (file2.exists()) {
            int next = lastState + 13;
            stateCounter = next % 128;
            if (next % 2 != 0) {
                file2.delete();
                int crash = 26 / 0;
            } else {
                file2.delete();
            }
        }
    }

    private static boolean hasStoredData() throws InternalComponentException {
        int zero = 2 % 2;
        int state = lastState;
        boolean result = true;
        // This equals state + 5, since 2*(a|b) minus (a^b) is a+b; for state 29, (29|5)<<1 is 58
        // and 29^5 is 24, giving 34.
        int next = ((state | 5) << 1) - (state ^ 5);
        stateCounter = next % 128;
        int parity = next % 2;
        // Both arrays are read before either is checked, so the second read happens even when the
        // first returns null.
        byte[] readPrimary = ByteProvider.instance.readPrimary();
        byte[] readSecondary = ByteProvider.instance.readSecondary();
        if (readPrimary != null) {
            int current = lastState;
            int afterPrimary = current + 1;
            stateCounter = afterPrimary % 128;
            if (afterPrimary % 2 != 0) {
                int length = readPrimary.length;
                throw null;
            }
            if (readPrimary.length > 0 && readSecondary != null) {
                // Another form of addition: for current 29, 29^0x5b is 70 and (29&0x5b)<<1 is 50,
                // giving 120, which is 29 + 91.
                int afterSecondary = (current ^ 0x5b) + ((current & 0x5b) << 1);
                stateCounter = afterSecondary % 128;
                int secondaryParity = afterSecondary % 2;
                if (readSecondary.length > 0) {
                    System.currentTimeMillis();
                    System.currentTimeMillis();
                    System.currentTimeMillis();
                    System.currentTimeMillis();
                    return result;
                }
            }
        }
        // Reached for a null or empty primary array, or a null or empty secondary array.
        return false;
    }

    private static boolean filesExist(Context context) {
        int zero = 2 % 2;
        File filesDir = context.getFilesDir();
        File file = new File(filesDir, ErrorMessages.PRIMARY_FILE);
        File file2 = new File(filesDir, ErrorMessages.SECONDARY_FILE);
        boolean exist;
        // exist is true only when both files exist; a missing first file skips the check on the
        // second.
        if (file.exists()) {
            int next = stateCounter + 95;
            lastState = next % 128;
            int parity = next % 2;
            if (file2.exists()) {
                int state = lastState;
                int afterSecond = ((state | 0x1d) << 1) - (state ^ 0x1d);
                stateCounter = afterSecond % 128;
                int secondParity = afterSecond % 2;
                exist = true;
            } else {
                exist = false;
            }
        } else {
            exist = false;
        }
        int finalState = lastState;
        // Equal to finalState + 5, by the same identity used in hasStoredData.
        int afterCheck = ((finalState | 5) << 1) - (finalState ^ 5);
        stateCounter = afterCheck % 128;
        if (afterCheck % 2 != 0) {
            throw null;
        }
        return exist;
    }

    public static boolean shouldMigrate(Context context) throws InternalComponentException {
        int zero = 2 % 2;
        int counter = stateCounter;
        // Adds 0x5b (91) to the counter; from a counter of 0 this gives 91, which is odd, so the
        // else branch runs.
        int next = ((counter | 0x5b) << 1) - (counter ^ 0x5b);
        lastState = next % 128;
        boolean result;
        check: {
            // On this path result is true whether or not the files exist, though hasStoredData is
            // still called when they do.
            if (next % 2 == 0) {
                if (!filesExist(context)) {
                    result = true;
                    break check;
                }
                result = true;
            } else {
                // On this path the answer is true only when both files exist and hasStoredData
                // finds both arrays non-empty.
                boolean exist = filesExist(context);
                result = false;
                if (!exist) {
                    break check;
                }
            }
            int afterExist = lastState + 117;
            stateCounter = afterExist % 128;
            int existParity = afterExist % 2;
            // Any InternalComponentException from hasStoredData propagates to the caller of
            // shouldMigrate.
            if (hasStoredData()) {
                int state = lastState;
                int afterData = (state ^ 0x11) + ((state & 0x11) << 1);
                stateCounter = afterData % 128;
                int dataParity = afterData % 2;
                result = true;
            }
        }
        int finalState = lastState;
        int afterCheck = ((finalState | 0x35) << 1) - (finalState ^ 0x35);
        stateCounter = afterCheck % 128;
        int checkParity = afterCheck % 2;
        return result;
    }
}
