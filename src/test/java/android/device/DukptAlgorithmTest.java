/*
 * Checks DukptAlgorithm against a key and KSN injected into ShadowDukptAlgorithm before each test.
 * One test follows the KSN counter across PIN-block calls. The other test decrypts the encrypted
 * track data itself with a fixed triple-DES key and compares it with the clear input.
 */
package android.device;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import terminal.ShadowDukptAlgorithm;

@RunWith(RobolectricTestRunner.class)
public class DukptAlgorithmTest {
    private static final int INDEX = 1;

    /**
     * The "10" prefix keeps leading zeros and keeps a sign byte from appearing. For example,
     * "00AB" becomes 0x1000AB, whose bytes are 10 00 AB, and dropping the first byte leaves 00 AB.
     * The text must have an even number of digits.
     */
    private static byte[] hex(String text) {
        byte[] bytes = new BigInteger("10" + text, 16).toByteArray();
        return Arrays.copyOfRange(bytes, 1, bytes.length);
    }

    @Before
    public void injectTheAnsiTestKey() {
        ShadowDukptAlgorithm.inject(INDEX, hex("6AC292FAA1315B4D858AB3A3D7D5933A"), hex("FFFF9876543210E00000"));
    }

    @Test
    public void pinBlockUnderTheFirstTransactionKey() {
        byte[] ksn = new byte[10];
        byte[] pinBlock = new byte[8];
        // The arguments are the PAN as ASCII, 4, and the PIN "1234" as ASCII. The call must write
        // the KSN it used, with the counter stepped from 00000 to 00001.
        assertEquals(0, DukptAlgorithm.dukptGetPinblock(0, INDEX, ksn, "4012345678909".getBytes(StandardCharsets.US_ASCII),
                4, "1234".getBytes(StandardCharsets.US_ASCII), pinBlock));
        assertArrayEquals(hex("FFFF9876543210E00001"), ksn);
        assertArrayEquals(hex("1B9C1845EB993A7A"), pinBlock);

        // The second call on the same index steps the counter again, to 00002.
        assertEquals(0, DukptAlgorithm.dukptPinblock(0, INDEX, ksn, new byte[8], pinBlock));
        assertArrayEquals(hex("FFFF9876543210E00002"), ksn);
        // INDEX + 1 was never injected, so the call must fail with -1.
        assertEquals(-1, DukptAlgorithm.dukptPinblock(0, INDEX + 1, ksn, new byte[8], pinBlock));
    }

    @Test
    public void encryptedTrackDataUnderTheFirstDataKey() throws Exception {
        byte[] track1 = "B4012345678909^TEST/CARD^2512101".getBytes(StandardCharsets.US_ASCII);
        byte[] track2 = "4012345678909=2512101".getBytes(StandardCharsets.US_ASCII);
        byte[] raw = new byte[track1.length + track2.length];
        System.arraycopy(track1, 0, raw, 0, track1.length);
        System.arraycopy(track2, 0, raw, track1.length, track2.length);
        byte[] iv = new byte[8];
        byte[][] clear = {new byte[80], new byte[40], new byte[110]};
        byte[] dataout = new byte[256];
        byte[] kcv = new byte[3];
        int[] outlen = new int[1];
        // The track lengths {32, 21, 0} tell it to split raw into track 1 and track 2 with no
        // track 3. Each track also comes back in clear in its own buffer.
        assertEquals(0, DukptAlgorithm.getEncTrackData(0, INDEX, new byte[10], iv, raw,
                new int[] {track1.length, track2.length, 0}, clear[0], clear[1], clear[2], dataout, kcv, outlen));
        assertArrayEquals(track1, Arrays.copyOf(clear[0], track1.length));
        assertArrayEquals(track2, Arrays.copyOf(clear[1], track2.length));

        // The 24 bytes repeat the first 8 at the end, the two-key form of a DESede key.
        byte[] key = hex("042666B4917BCFA368DE9628D0C67BC9042666B4917BCFA3");
        Cipher cipher = Cipher.getInstance("DESede/CBC/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "DESede"), new IvParameterSpec(iv));
        byte[] decrypted = cipher.doFinal(dataout, 0, outlen[0]);
        // raw is 32 + 21 = 53 bytes, so (53 + 7) / 8 * 8 = 56. The expected plaintext is raw
        // followed by three zero bytes of padding.
        assertArrayEquals(Arrays.copyOf(raw, (raw.length + 7) / 8 * 8), decrypted);
    }
}
