/*
 * Stand-in for the terminal's contact-card reader (the IccReaderNative JNI library): a Robolectric
 * shadow of android.device.IccReaderNative playing a reader with one card slot, into which a caller
 * inserts a Card or takes it out again.
 */
package terminal;

import android.device.IccReaderNative;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * One static slot and one open descriptor are shared by all calls. open gives fd 7, or -19 after
 * setAvailable(false), and every other call answers -1 unless passed that fd, until close clears
 * it. Card calls are handed to the inserted Card. The Sle4442, Sle4436, Sle4428 and At88sc102
 * calls also need the card's memory to be non-null, and most share the Sle4442 handlers, so the
 * chip type is never told apart. IccOpen, IccClose, SetETU and GetResponseEnable only check fd.
 * Detect sets sysType[0] to 1 only when a card is present. Sle4436_Authenticate never reads
 * data_kw.
 */
@Implements(IccReaderNative.class)
public class ShadowIccReaderNative {
    private static final int READER_FD = 7;
    private static boolean available = true;
    private static int openFd = -1;
    private static Card card;

    /** Puts a card in the slot; null takes it out. */
    public static void insert(Card inserted) {
        card = inserted;
    }

    public static void setAvailable(boolean isAvailable) {
        available = isAvailable;
    }

    private static int answer(int fd) {
        return fd > 0 && fd == openFd ? 0 : -1;
    }

    /** The card in the slot, when fd is the open reader's. */
    private static Card card(int fd) {
        return answer(fd) == 0 ? card : null;
    }

    /** The memory card in the slot, when fd is the open reader's. */
    private static Card memoryCard(int fd) {
        Card inSlot = card(fd);
        return inSlot != null && inSlot.memory != null ? inSlot : null;
    }

    @Implementation
    protected static int open() {
        if (!available) {
            return -19;
        }
        openFd = READER_FD;
        return openFd;
    }

    @Implementation
    protected static int close(int fd) {
        int ret = answer(fd);
        if (ret == 0) {
            openFd = -1;
        }
        return ret;
    }

    @Implementation
    protected static int IccOpen(int fd, byte pps, byte settings) {
        return answer(fd);
    }

    @Implementation
    protected static int IccClose(int fd) {
        return answer(fd);
    }

    @Implementation
    protected static int GetResponseEnable(int fd, byte bEnable) {
        return answer(fd);
    }

    @Implementation
    protected static int SetETU(int fd, int etu) {
        return answer(fd);
    }

    @Implementation
    protected static int Detect(int fd, byte[] sysType) {
        if (answer(fd) != 0) {
            return -1;
        }
        if (card != null) {
            sysType[0] = 1;
        }
        return 0;
    }

    @Implementation
    protected static int Reset(int fd, byte[] atr) {
        Card inSlot = card(fd);
        if (inSlot == null) {
            return -1;
        }
        inSlot.reset(atr);
        return 0;
    }

    @Implementation
    protected static int ResetEx(int fd, byte[] atr) {
        return Reset(fd, atr);
    }

    @Implementation
    protected static int ApduTransmit(int fd, byte[] apduCommand, int apduCommandLen, byte[] apduRecv,
            byte[] apduRecvLen) {
        Card inSlot = card(fd);
        return inSlot == null ? -1 : inSlot.transmit(apduCommand, apduCommandLen, apduRecv, apduRecvLen);
    }

    @Implementation
    protected static int Eject(int fd) {
        Card inSlot = card(fd);
        if (inSlot == null) {
            return -1;
        }
        inSlot.powerDown();
        return 0;
    }

    @Implementation
    protected static int Sle4442_Reset(int fd, byte[] atr) {
        return memoryCard(fd) == null ? -1 : Reset(fd, atr);
    }

    @Implementation
    protected static byte[] Sle4442_ReadMainMemory(int fd, int add, int length) {
        Card inSlot = memoryCard(fd);
        return inSlot == null ? null : inSlot.read(inSlot.memory, add, length);
    }

    @Implementation
    protected static int Sle4442_WriteMainMemory(int fd, int add, byte[] data, int length) {
        Card inSlot = memoryCard(fd);
        return inSlot == null ? -1 : inSlot.write(inSlot.memory, add, data, length);
    }

    @Implementation
    protected static byte[] Sle4442_ReadProtectionMemory(int fd, int add, int length) {
        Card inSlot = memoryCard(fd);
        return inSlot == null ? null : inSlot.read(inSlot.protection, add, length);
    }

    @Implementation
    protected static int Sle4442_WriteProtectionMemory(int fd, int add, byte[] data, int length) {
        Card inSlot = memoryCard(fd);
        return inSlot == null ? -1 : inSlot.write(inSlot.protection, add, data, length);
    }

    @Implementation
    protected static int Sle4442_VerifyPassword(int fd, byte[] data) {
        Card inSlot = memoryCard(fd);
        return inSlot == null ? -1 : inSlot.verify(data);
    }

    @Implementation
    protected static int Sle4442_ChangePassword(int fd, byte[] data) {
        Card inSlot = memoryCard(fd);
        return inSlot == null ? -1 : inSlot.changePassword(data);
    }

    @Implementation
    protected static int Sle4442_ReadErrorCounter(int fd, byte[] data) {
        Card inSlot = memoryCard(fd);
        return inSlot == null ? -1 : inSlot.errorCounter(data);
    }

    @Implementation
    protected static int Sle4436_Reset(int fd, byte[] atr) {
        return Sle4442_Reset(fd, atr);
    }

    @Implementation
    protected static byte[] Sle4436_ReadMemory(int fd, int add, int length) {
        return Sle4442_ReadMainMemory(fd, add, length);
    }

    @Implementation
    protected static int Sle4436_WriteMemory(int fd, int add, byte[] data, int length) {
        return Sle4442_WriteMainMemory(fd, add, data, length);
    }

    @Implementation
    protected static int Sle4436_WriteCarry(int fd, int f_add, int l_add, byte[] data, int length) {
        Card inSlot = memoryCard(fd);
        return inSlot == null ? -1 : inSlot.writeCarry(f_add, l_add, data, length);
    }

    @Implementation
    protected static int Sle4436_VerifyPassword(int fd, byte[] data) {
        return Sle4442_VerifyPassword(fd, data);
    }

    @Implementation
    protected static byte[] Sle4436_Authenticate(int fd, int add, byte[] data_challenge, byte[] data_kw) {
        Card inSlot = memoryCard(fd);
        return inSlot == null ? null : inSlot.authenticate(add, data_challenge);
    }

    @Implementation
    protected static int Sle4436_RegIncrease(int fd, int add) {
        Card inSlot = memoryCard(fd);
        return inSlot == null ? -1 : inSlot.increase(add);
    }

    @Implementation
    protected static int Sle4436_ReadBit(int fd, byte[] data) {
        Card inSlot = memoryCard(fd);
        return inSlot == null ? -1 : inSlot.readBit(data);
    }

    @Implementation
    protected static int Sle4436_WriteBit(int fd) {
        Card inSlot = memoryCard(fd);
        return inSlot == null ? -1 : inSlot.writeBit();
    }

    @Implementation
    protected static int Sle4436_ReloadByte(int fd) {
        Card inSlot = memoryCard(fd);
        return inSlot == null ? -1 : inSlot.reload();
    }

    @Implementation
    protected static int Sle4436_DecValue(int fd, int value) {
        Card inSlot = memoryCard(fd);
        return inSlot == null ? -1 : inSlot.decrease(value);
    }

    @Implementation
    protected static int Sle4428_Reset(int fd, byte[] atr) {
        return Sle4442_Reset(fd, atr);
    }

    @Implementation
    protected static byte[] Sle4428_ReadMemory(int fd, int add, int length) {
        return Sle4442_ReadMainMemory(fd, add, length);
    }

    @Implementation
    protected static int Sle4428_WriteMemory(int fd, int add, byte[] data, int length) {
        return Sle4442_WriteMainMemory(fd, add, data, length);
    }

    @Implementation
    protected static int Sle4428_Password(int fd, int add, byte[] data) {
        return Sle4442_VerifyPassword(fd, data);
    }

    @Implementation
    protected static byte[] At88sc102_Read(int fd, int address, int length) {
        return Sle4442_ReadMainMemory(fd, address, length);
    }

    @Implementation
    protected static int At88sc102_Write(int fd, int address, byte[] data, int length) {
        return Sle4442_WriteMainMemory(fd, address, data, length);
    }

    @Implementation
    protected static int At88sc102_VerifyPassword(int fd, int type, byte[] data, int length) {
        return Sle4442_VerifyPassword(fd, java.util.Arrays.copyOf(data, length));
    }
}
