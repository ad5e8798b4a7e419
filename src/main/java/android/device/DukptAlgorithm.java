/*
 * Declares static native entry points for DUKPT PIN block and track data work, implemented in the
 * dukptAlgorithm library and called without creating an instance.
 */
package android.device;

public class DukptAlgorithm {

	static {
		// Runs once at class initialization, so the library is loaded before any native method
		// runs; if it is missing, loading this class fails.
		System.loadLibrary("dukptAlgorithm");
	}
	
	public static native int dukptPinblock(int mode, int dukpt_key_index, byte[] ksn, byte[] pin, byte[] outpindata);
	public static native int dukptGetPinblock(int mode, int dukpt_key_index, byte[] ksn, byte[] inpan, int inpinlen,
														byte[] pin, byte[] outpindata);
	public static native int getEncTrackData(int type, int dukpt_key_index, byte[] ksn, byte[] iv, byte[] rawTrack,
			int[] tracklen, byte[] trackdata1, byte[] trackdata2, byte[] trackdata3, byte[] dataout, byte[] data_kcv,
			int[] outlen);
}
