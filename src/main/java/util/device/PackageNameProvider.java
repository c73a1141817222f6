/*
 * Exposes the app's package name as bytes in the platform default charset through ByteSource,
 * reading it from the shared app context on every call to a lazily created singleton.
 */
package util.device;

import util.sdk.core.context.AppContextHolder;
import util.security.core.source.ByteSource;

public final class PackageNameProvider implements ByteSource {
    private static PackageNameProvider instance = null;

    private PackageNameProvider() {
    }


    public static synchronized PackageNameProvider getInstance() {
        if (instance == null) {
            instance = new PackageNameProvider();
        }
        return instance;
    }

    private byte[] getPackageNameBytes() {
        return AppContextHolder.getInstance().getContext().getPackageName().getBytes();
    }

    @Override
    public byte[] getBytes() {
        return getPackageNameBytes();
    }
}
