/*
 * Example: a contact card in the reader slot, through IccManager. Run with
 * mvn -q test -Dtest=ReaderExample
 */
package example;

import android.device.IccManager;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import terminal.Card;
import terminal.ShadowIccReaderNative;

/**
 * Runs one IccManager session against a processor card given to ShadowIccReaderNative: open,
 * detect, activate into an ATR buffer, send one APDU and print its reply, then deactivate and
 * close.
 */
@RunWith(RobolectricTestRunner.class)
public class ReaderExample {

    @Test
    public void run() {
        // The host's part: a processor card sits in the stand-in reader.
        ShadowIccReaderNative.insert(new Card(new byte[] {0x3B, 0x02, 0x14, 0x50}));

        IccManager icc = new IccManager();
        icc.open((byte) 0, (byte) 0, (byte) 0);
        System.out.println("detect: " + icc.detect());
        byte[] atr = new byte[32];
        icc.activate(atr);
        // Four is the length of the ATR the inserted Card was built with.
        System.out.println("ATR: " + hex(atr, 4));

        // Lc 0x03 announces three data bytes, so the length is 5 + 3; the loopback Card answers 0A
        // 0B 0C 90 00.
        byte[] command = {0x00, (byte) 0xB0, 0x00, 0x00, 0x03, 0x0A, 0x0B, 0x0C};
        byte[] reply = new byte[64];
        byte[] replyLength = new byte[1];
        icc.apduTransmit(command, command.length, reply, replyLength);
        System.out.println("reply: " + hex(reply, replyLength[0]));

        icc.deactivate();
        icc.close();
    }

    /**
     * Arrays.copyOf pads with zero bytes when length exceeds the array, and throws on a negative
     * length.
     */
    private static String hex(byte[] bytes, int length) {
        StringBuilder text = new StringBuilder();
        for (byte b : Arrays.copyOf(bytes, length)) {
            text.append(String.format("%02X ", b));
        }
        return text.toString().trim();
    }
}
