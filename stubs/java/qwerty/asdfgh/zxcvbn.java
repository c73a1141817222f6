/*
 * Stand-in for the protection layer's native loader (qwerty.asdfgh.zxcvbn), whose native library
 * can't be had. lkjhgf() loads the stand-in library stubs/native/zxcvbn.c, which
 * stubs/native/build.py builds as libzxcvbn.so into the directory named by the system property
 * strings.native (default target/native, next to keys.txt and config.txt), and has it register
 * the natives of app.core.NativeBridge. The string table it serves makes each key read back as
 * itself, or as the value the file named by the system property strings.settings gives it.
 */
package qwerty.asdfgh;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class zxcvbn {

    private static boolean loaded;

    private zxcvbn() {
    }

    public static synchronized void lkjhgf() {
        File dir = new File(System.getProperty("strings.native", "target/native")).getAbsoluteFile();
        if (!loaded) {
            File lib = new File(dir, "libzxcvbn.so");
            // A native library binds to one class loader, and Robolectric loads the app's classes
            // in a fresh loader per sandbox, so each load goes through its own copy of the file.
            try {
                File copy = File.createTempFile("zxcvbn", ".so");
                try {
                    Files.copy(lib.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    System.load(copy.getAbsolutePath());
                } finally {
                    copy.delete(); // the loaded mapping stays valid
                }
            } catch (IOException e) {
                throw new UnsatisfiedLinkError("can't load " + lib + " (build it with stubs/native/build.py): " + e);
            }
            loaded = true;
        }
        try {
            register(Class.forName("app.core.NativeBridge", false, zxcvbn.class.getClassLoader()), dir.getPath());
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    private static native void register(Class<?> bridge, String dir);
}
