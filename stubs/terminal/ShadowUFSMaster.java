/*
 * Stand-in for the terminal's reserved storage area (the UFSMaster JNI library): a Robolectric
 * shadow of android.device.UFSMaster that keeps the area in memory, zeros at the start.
 */
package terminal;

import android.device.UFSMaster;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * One static 4096-byte area, zeroed at the start, is shared by all calls. A read or write answers
 * -1 when it would run past the area or past the buffer.
 */
@Implements(UFSMaster.class)
public class ShadowUFSMaster {
    private static final int AREA_SIZE = 4096;
    private static final byte[] area = new byte[AREA_SIZE];

    @Implementation
    protected static int ReadRsvData(byte[] buffer, int offset, int length) {
        if (!fits(buffer, offset, length)) {
            return -1;
        }
        System.arraycopy(area, offset, buffer, 0, length);
        return length;
    }

    @Implementation
    protected static int WriteRsvData(byte[] buffer, int offset, int length) {
        if (!fits(buffer, offset, length)) {
            return -1;
        }
        System.arraycopy(buffer, 0, area, offset, length);
        return length;
    }

    private static boolean fits(byte[] buffer, int offset, int length) {
        return offset >= 0 && length >= 0 && length <= buffer.length && offset + length <= AREA_SIZE;
    }
}
