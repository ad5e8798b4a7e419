/*
 * Wraps a key store in static calls: on SDK levels 0x16 and 0x1b they go to the native
 * LicenseKeystore library, otherwise reads and writes go to UFSMaster reserved-data calls and init
 * and release do nothing but return 0.
 */
package android.device;

import android.os.Build;

public class LicenseKeystore {
    private static native int init();

    private static native int readKey(int index, byte[] result);

    private static native int release();

    private static native int writeKey(int index, byte[] buffer, int offsetBytes);

    static {
        // The library is loaded only on these two SDK levels, so the native methods can be reached
        // only there.
        if (Build.VERSION.SDK_INT == 0x16 || Build.VERSION.SDK_INT == 0x1b) {
            System.loadLibrary("LicenseKeystore");
        }
    }

    public static int initStore() {
        if (Build.VERSION.SDK_INT == 0x16 || Build.VERSION.SDK_INT == 0x1b) {
            return init();
        }
        return 0;
    }

    public static int releaseStore() {
        if (Build.VERSION.SDK_INT == 0x16 || Build.VERSION.SDK_INT == 0x1b) {
            return release();
        }
        return 0;
    }

    public static int readStore(int offsetBytes, byte[] sizeBytes) {
        if (Build.VERSION.SDK_INT == 0x16 || Build.VERSION.SDK_INT == 0x1b) {
            return readKey(offsetBytes, sizeBytes);
        }
        // Passes the buffer first, offsetBytes second, and the buffer's full length as the count.
        return UFSMaster.ReadRsvData(sizeBytes, offsetBytes, sizeBytes.length);
    }

    public static int writeStore(int info, byte[] modeFlag, int length) {
        if (Build.VERSION.SDK_INT == 0x16 || Build.VERSION.SDK_INT == 0x1b) {
            return writeKey(info, modeFlag, length);
        }
        return UFSMaster.WriteRsvData(modeFlag, info, length);
    }
}
