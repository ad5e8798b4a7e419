package android.device;

/**
 * JNI bridge to the supply switch of PSAM slot 2.
 */
public class SEManager {

	static {
		// Loaded once when the class initializes; if the library is missing, first use throws
		// UnsatisfiedLinkError.
		System.loadLibrary("semanager_jni");
	}

	/**
	 * @param source 0, 1 or 2: 1.8 V, 3 V or 5 V
	 */
	public native int selectPsam2PowerSource(int source);
}
