/*
 * Drives IccManager on slot 0, which reaches the contact reader that ShadowIccReaderNative plays.
 * openWith puts a card in the reader and opens the slot. Each test then goes through one card
 * family's calls and checks that memory writes are refused until the right password is verified.
 * ShadowIccReaderNative's state is static, so tearDown closes, empties the reader and marks it
 * available again; otherwise a card or an unavailable reader would leak into the next test.
 */
package android.device;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import terminal.Card;
import terminal.ShadowIccReaderNative;

@RunWith(RobolectricTestRunner.class)
public class IccManagerReaderTest {
    private static final byte[] ATR = {0x3B, 0x02, 0x14, 0x50};
    private static final byte[] PASSWORD = {(byte) 0xFF, (byte) 0xFF, (byte) 0xFF};
    private static final byte[] WRONG = {1, 2, 3};
    private static final byte[] DATA = {0x11, 0x22, 0x33};

    private final IccManager icc = new IccManager();

    @After
    public void tearDown() {
        icc.close();
        ShadowIccReaderNative.insert(null);
        ShadowIccReaderNative.setAvailable(true);
    }

    private IccManager openWith(Card card) {
        ShadowIccReaderNative.insert(card);
        assertEquals(0, icc.open((byte) 0, (byte) 0, (byte) 0));
        return icc;
    }

    @Test
    public void processorCardExchangesAnApdu() {
        openWith(new Card(ATR));
        assertEquals(0, icc.detect());
        byte[] atr = new byte[32];
        // The reader path answers 0 on activate, not the ATR length that the PSAM slots give, but
        // it still fills atr.
        assertEquals(0, icc.activate(atr));
        assertArrayEquals(ATR, Arrays.copyOf(atr, ATR.length));
        assertEquals(0, icc.getResponseEnable((byte) 1));
        assertEquals(0, icc.setETU(372));

        byte[] reply = new byte[64];
        byte[] replyLength = new byte[1];
        // Lc is 2 and the length is 7 = 5 + Lc, so the reply is the two data bytes followed by 90
        // 00.
        byte[] command = {0x00, (byte) 0xA4, 0x04, 0x00, 0x02, 0x3F, 0x00};
        assertEquals(0, icc.apduTransmit(command, command.length, reply, replyLength));
        assertArrayEquals(new byte[] {0x3F, 0x00, (byte) 0x90, 0x00}, Arrays.copyOf(reply, replyLength[0]));

        assertEquals(0, icc.deactivate());
        // After deactivate the card is unpowered, so an exchange fails until activateEx powers it
        // again.
        assertEquals(-1, icc.apduTransmit(command, command.length, reply, replyLength));
        assertEquals(0, icc.activateEx(atr));
        assertEquals(0, icc.remove());
        assertEquals(0, icc.close());
    }

    @Test
    public void detectWithNoCardAnswersMinusOne() {
        openWith(null);
        assertEquals(-1, icc.detect());
        assertEquals(-1, icc.activate(new byte[32]));
    }

    @Test
    public void unavailableReaderFailsTheOpen() {
        ShadowIccReaderNative.setAvailable(false);
        assertNotEquals(0, icc.open((byte) 0, (byte) 0, (byte) 0));
    }

    @Test
    public void callsBeforeOpenAndAfterCloseFail() {
        ShadowIccReaderNative.insert(new Card(ATR, 256, PASSWORD));
        // Round 0 runs before any open and round 1 after a close. Both must give -1 or null
        // without reaching the inserted card.
        for (int round = 0; round < 2; round++) {
            assertEquals(-1, icc.detect());
            assertEquals(-1, icc.activate(new byte[32]));
            assertEquals(-1, icc.apduTransmit(new byte[4], 4, new byte[8], new byte[1]));
            assertEquals(-1, icc.sle4442_verifyPassword(PASSWORD));
            assertEquals(-1, icc.sle4436_decValue(1));
            assertNull(icc.sle4442_readMainMemory(0, 4));
            assertNull(icc.at88sc102_read(0, 4));
            assertEquals(0, icc.open((byte) 0, (byte) 0, (byte) 0));
            assertEquals(0, icc.close());
        }
    }

    @Test
    public void sle4442MemoryNeedsThePassword() {
        openWith(new Card(ATR, 256, PASSWORD));
        assertEquals(0, icc.sle4442_activate(new byte[4]));
        assertEquals(-1, icc.sle4442_verifyPassword(WRONG));
        assertEquals(-1, icc.sle4442_writeMainMemory(32, DATA, DATA.length));
        byte[] counter = new byte[1];
        assertEquals(0, icc.sle4442_readErrorCounter(counter));
        // One wrong try takes the counter from 3 to 2, and the write before verification was
        // refused.
        assertEquals(2, counter[0]);

        assertEquals(0, icc.sle4442_verifyPassword(PASSWORD));
        assertEquals(0, icc.sle4442_writeMainMemory(32, DATA, DATA.length));
        assertArrayEquals(DATA, icc.sle4442_readMainMemory(32, DATA.length));
        assertEquals(0, icc.sle4442_writeProtectionMemory(0, new byte[] {1}, 1));
        assertArrayEquals(new byte[] {1}, icc.sle4442_readProtectionMemory(0, 1));
        assertEquals(0, icc.sle4442_changePassword(WRONG));
        assertEquals(0, icc.sle4442_reset(new byte[4]));
        // changePassword replaced the password and reset dropped the verification, so WRONG is now
        // the password that verifies.
        assertEquals(0, icc.sle4442_verifyPassword(WRONG));
    }

    @Test
    public void sle4436CounterAndMemory() {
        openWith(new Card(ATR, 64, PASSWORD).units(10));
        assertEquals(0, icc.sle4436_reset(new byte[4]));
        assertEquals(-1, icc.sle4436_verifyPassword(WRONG));
        assertEquals(-1, icc.sle4436_writeMemory(8, DATA, DATA.length));
        // Decrementing units needs no password: 10 - 4 leaves 6, so the 7 that follows is refused.
        assertEquals(0, icc.sle4436_decValue(4));
        assertEquals(-1, icc.sle4436_decValue(7));

        assertEquals(0, icc.sle4436_verifyPassword(PASSWORD));
        assertEquals(0, icc.sle4436_writeMemory(8, DATA, DATA.length));
        assertArrayEquals(DATA, icc.sle4436_readMemory(8, DATA.length));
        assertEquals(0, icc.sle4436_reloadByte());
        // reloadByte restores the counter to 10, so taking all 10 succeeds.
        assertEquals(0, icc.sle4436_decValue(10));
    }

    @Test
    public void sle4428MemoryNeedsThePassword() {
        openWith(new Card(ATR, 1024, PASSWORD));
        assertEquals(0, icc.sle4428_reset(new byte[4]));
        assertEquals(-1, icc.sle4428_password(0, WRONG));
        assertEquals(-1, icc.sle4428_writeMemory(100, DATA, DATA.length));
        assertEquals(0, icc.sle4428_password(0, PASSWORD));
        assertEquals(0, icc.sle4428_writeMemory(100, DATA, DATA.length));
        assertArrayEquals(DATA, icc.sle4428_readMemory(100, DATA.length));
    }

    @Test
    public void at88sc102MemoryNeedsThePassword() {
        openWith(new Card(ATR, 128, PASSWORD));
        assertEquals(-1, icc.at88sc102_VerifyPassword(0, WRONG, WRONG.length));
        assertEquals(-1, icc.at88sc102_write(16, DATA, DATA.length));
        assertEquals(0, icc.at88sc102_VerifyPassword(0, PASSWORD, PASSWORD.length));
        assertEquals(0, icc.at88sc102_write(16, DATA, DATA.length));
        assertArrayEquals(DATA, icc.at88sc102_read(16, DATA.length));
    }
}
