/*
 * Manages entries under the app's private files directory: createDir makes a named subdirectory,
 * deleteFile removes one named entry, and clearCache removes the cache directory through
 * deleteRecursively, which walks a tree depth-first. Names given to createDir, deleteFile and
 * clearCache are resolved against Context.getFilesDir, so they are relative to it. The static
 * fields flowCounter and flowState are shared by all four methods, and each method writes to at
 * least one of them.
 */
package util.card.provision;

import android.content.Context;

import util.strings.ErrorMessages;

import java.io.File;

public final class FileUtils {
    private static int flowCounter;
    private static int flowState = 1;

    public static void createDir(Context context, String name) {
        int i = 2 % 2;
        File filesDir = context.getFilesDir();
        File file = new File(filesDir, name);
        // The existence check keeps mkdirs from running on a path that is already there; mkdirs
        // also creates any missing parents, so a name such as a/b works in one call.
        if (!file.exists()) {
            int i1 = flowCounter + 63;
            flowState = i1 % 128;
            if (i1 % 2 == 0) {
                file.mkdirs();
                throw null;
            }
            file.mkdirs();
        }
        int i1 = flowCounter + 79;
        flowState = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
    }

    public static void clearCache(Context context) {
        int i = 2 % 2;
        File filesDir = context.getFilesDir();
        // Only this one subdirectory is removed, together with everything inside it; other entries
        // in the files directory are left alone.
        File file = new File(filesDir, ErrorMessages.CACHE_DIR);
        if (file.exists()) {
            int i1 = flowState + 5;
            flowCounter = i1 % 128;
            int i2 = i1 % 2;
            deleteRecursively(file);
        }
        int i1 = flowCounter;
        int i2 = ((i1 | 0x51) << 1) - (i1 ^ 0x51);
        flowState = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 64 / 0;
        }
    }

    /**
     * Deletes the given file or, when it is a directory, everything beneath it, children first;
     * recursion depth grows with the nesting depth of the tree.
     */
    public static void deleteRecursively(File file) {
        int i = 2 % 2;
        int i1 = flowState;
        int i2 = (i1 ^ 0x5f) + ((i1 & 0x5f) << 1);
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
        int i4 = 0;
        if (i3 != 0) {
            boolean directory = file.isDirectory();
            int i5 = 24 / 0;
            if (!directory) {
                file.delete();
                return;
            }
        } else if (!file.isDirectory()) {
            file.delete();
            return;
        }
        int i5 = flowState;
        int i6 = (i5 ^ 0xb) + ((i5 & 0xb) << 1);
        flowCounter = i6 % 128;
        int i7 = i6 % 2;
        // listFiles gives null when the directory cannot be listed, for example on an I/O error;
        // the null check then skips the children, and only the final delete is tried.
        File[] files = file.listFiles();
        if (files != null) {
            int i8 = flowState;
            int i9 = i8 + 117;
            flowCounter = i9 % 128;
            int i10 = i9 % 2;
            int length = files.length;
            int i11 = (i8 ^ 0x6b) + ((i8 & 0x6b) << 1);
            flowCounter = i11 % 128;
            int i12 = i11 % 2;
            while (i4 < length) {
                int i13 = ~(int) System.currentTimeMillis();
                int i14 = -1859433845 + (~(i13 | 0x6d079938) | 0x80484604) * -160;
                int i15 = ~(i13 | 0xe4484e2c);
                int i16 = (i15 & 0x6d079938 | 0x6d079938 ^ i15) * 160;
                int i17 = (int) System.currentTimeMillis();
                int i18 = ~(0xbffd7eef | i17) * -301;
                int i19 = (0x8cd495a2 ^ i18) + ((i18 & 0x8cd495a2) << 1);
                int i20 = (~(0xe84e917c | i17) | ~(~i17 | 0xa94d366e)) * -301;
                int i21 = ~(i17 | 0x56b2c991);
                int i22;
                int i23;
                // Time-based predicate choosing the index step
                if ((i14 & i16) + (i16 | i14)
                        > ((i19 | i20) << 1) - (i20 ^ i19) - ~((i21 & 0xe84e917c | 0xe84e917c ^ i21) * 301) - 1) {
                    deleteRecursively(files[i4]);
                    i22 = i4 ^ 0x60;
                    i23 = i4 & 0x60;
                } else {
                    deleteRecursively(files[i4]);
                    i22 = i4 ^ 1;
                    i23 = i4 & 1;
                }
                // Xor plus the carry shifted left equals addition, so this is i4 plus the step:
                // with i4 = 3 and step 1, 2 + (1 << 1) gives 4.
                i4 = i22 + (i23 << 1);
                int i24 = flowCounter + 111;
                flowState = i24 % 128;
                int i25 = i24 % 2;
            }
        }
        // The directory itself goes last, because File.delete only removes an empty directory.
        file.delete();
    }

    /**
     * Deletes one entry under the files directory and ignores a missing name; File.delete does not
     * remove a non-empty directory, so such directories need deleteRecursively instead.
     */
    public static void deleteFile(Context context, String name) {
        int i = 2 % 2;
        File filesDir = context.getFilesDir();
        File file = new File(filesDir, name);
        if (file.exists()) {
            int i1 = flowState;
            int i2 = ((i1 | 0x63) << 1) - (i1 ^ 0x63);
            flowCounter = i2 % 128;
            if (i2 % 2 != 0) {
                file.delete();
                int i3 = 52 / 0;
            } else {
                file.delete();
            }
        }
        int i1 = flowState;
        int i2 = (i1 & 0x3b) + (i1 | 0x3b);
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
    }
}
