/*
 * Declares the contact-card reader's entry points as static natives backed by the iccreader_jni
 * library. Each call after open takes an int fd, which close also takes at the end. IccOpen,
 * Detect, Reset, ApduTransmit and the calls below them serve processor cards. The Sle4442_,
 * Sle4436_, Sle4428_ and At88sc102_ groups serve those memory-card families. Results come back as
 * an int, or as a byte[] for memory reads, and further output goes into caller-supplied arrays
 * such as atr and sysType.
 */
package android.device;

/**
 * JNI bridge to the terminal's contact-card reader, the path IccManager takes for slot 0.
 */
public class IccReaderNative {

	static {
		// Loaded once when the class initializes; if the library is missing, first use throws
		// UnsatisfiedLinkError.
		System.loadLibrary("iccreader_jni");
	}

	public static native int open();
	public static native int close(int fd);
	/**
	 * pps and settings are passed through as single bytes; IccManager.open takes three bytes, the
	 * first of them the slot.
	 */
	public static native int IccOpen(int fd, byte pps, byte settings);
	public static native int IccClose(int fd);
	public static native int Detect(int fd, byte[] sysType);
	public static native int Reset(int fd, byte[] atr);
	public static native int ResetEx(int fd, byte[] atr);
	/**
	 * The reply goes into apduRecv and its length into the one-element apduRecvLen array, so a
	 * length above 127 reads back negative as a Java byte.
	 */
	public static native int ApduTransmit(int fd, byte[] apduCommand, int apduCommandLen, byte[] apduRecv,
			byte[] apduRecvLen);
	public static native int Eject(int fd);
	public static native int GetResponseEnable(int fd, byte bEnable);
	public static native int SetETU(int fd, int etu);

	public static native int Sle4442_Reset(int fd, byte[] atr);
	/**
	 * Memory reads hand back the bytes themselves rather than a status; the IccManager tests
	 * expect null from the matching manager calls when a read cannot be served.
	 */
	public static native byte[] Sle4442_ReadMainMemory(int fd, int add, int length);
	public static native int Sle4442_WriteMainMemory(int fd, int add, byte[] data, int length);
	public static native byte[] Sle4442_ReadProtectionMemory(int fd, int add, int length);
	public static native int Sle4442_WriteProtectionMemory(int fd, int add, byte[] data, int length);
	public static native int Sle4442_VerifyPassword(int fd, byte[] data);
	public static native int Sle4442_ChangePassword(int fd, byte[] data);
	public static native int Sle4442_ReadErrorCounter(int fd, byte[] data);

	public static native int Sle4436_Reset(int fd, byte[] atr);
	public static native byte[] Sle4436_ReadMemory(int fd, int add, int length);
	public static native int Sle4436_WriteMemory(int fd, int add, byte[] data, int length);
	public static native int Sle4436_WriteCarry(int fd, int f_add, int l_add, byte[] data, int length);
	public static native int Sle4436_VerifyPassword(int fd, byte[] data);
	/**
	 * Takes both a challenge and a data_kw array and returns the response bytes rather than a
	 * status code.
	 */
	public static native byte[] Sle4436_Authenticate(int fd, int add, byte[] data_challenge, byte[] data_kw);
	public static native int Sle4436_RegIncrease(int fd, int add);
	public static native int Sle4436_ReadBit(int fd, byte[] data);
	public static native int Sle4436_WriteBit(int fd);
	public static native int Sle4436_ReloadByte(int fd);
	public static native int Sle4436_DecValue(int fd, int value);

	public static native int Sle4428_Reset(int fd, byte[] atr);
	public static native byte[] Sle4428_ReadMemory(int fd, int add, int length);
	public static native int Sle4428_WriteMemory(int fd, int add, byte[] data, int length);
	public static native int Sle4428_Password(int fd, int add, byte[] data);

	/**
	 * AT88SC102 calls name the parameter address where the SLE groups use add, and VerifyPassword
	 * also takes a type.
	 */
	public static native byte[] At88sc102_Read(int fd, int address, int length);
	public static native int At88sc102_Write(int fd, int address, byte[] data, int length);
	public static native int At88sc102_VerifyPassword(int fd, int type, byte[] data, int length);
}
