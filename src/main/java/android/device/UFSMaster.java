/*
 * Exposes the reserved storage area as two static natives that take a caller's buffer with an
 * offset and length and return an int.
 */
package android.device;

/**
 * JNI bridge to the terminal's reserved storage area, where LicenseKeystore keeps its store on SDK
 * levels other than 22 and 27.
 */
public class UFSMaster {
    public static native int ReadRsvData(byte[] buffer, int offset, int length);

    public static native int WriteRsvData(byte[] buffer, int offset, int length);

    static {
        // This loads on first use of the class. If the library is missing, that first use fails
        // with UnsatisfiedLinkError.
        System.loadLibrary("ufsmaster_jni");
    }
}
