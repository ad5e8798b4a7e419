/*
 * Declares JNI entry points in the magreader_jni library, which is loaded when the class
 * initializes; three of them take an int fd.
 */
package android.device;

public class MagCardNative {
    public static native int checkDev(int fd);

    public static native int close(int fd);

    public static native int getAllStripInfo(int fd, byte[] stripInfo);

    public static native int getSingleStripInfo(int strip, int trackNumber, byte[] stripInfo);

    public static native int open(int dps);

    static {
        System.loadLibrary("magreader_jni");
    }
}
