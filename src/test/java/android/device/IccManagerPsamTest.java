/*
 * Drives IccManager's PSAM slots 1 and 2 through a MaxqService registered as the "maxqservice"
 * binder, while slot 0 still reaches ShadowIccReaderNative. setUp registers the service before
 * building the IccManager and puts slot 2's supply back on source 0. The tests therefore start
 * with no supply that a needing card accepts. tearDown closes the manager and empties the reader
 * so no card carries into the next test.
 */
package android.device;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.IMaxqEncryptService;
import android.os.RemoteException;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowServiceManager;
import terminal.Card;
import terminal.MaxqService;
import terminal.ShadowIccReaderNative;

@RunWith(RobolectricTestRunner.class)
public class IccManagerPsamTest {
    private static final byte[] ATR = {0x3B, (byte) 0x80, 0x01, 0x14};
    private static final byte[] PASSWORD = {(byte) 0xFF, (byte) 0xFF, (byte) 0xFF};
    private static final byte[] WRONG = {1, 2, 3};
    private static final byte[] DATA = {0x11, 0x22, 0x33};

    private final MaxqService service = new MaxqService();
    private IccManager icc;

    @Before
    public void setUp() {
        // Must come before new IccManager, since the test for remote failures relies on a manager
        // built after the binder it should use is registered.
        ShadowServiceManager.addBinderService("maxqservice", IMaxqEncryptService.class, service);
        icc = new IccManager();
        new SEManager().selectPsam2PowerSource(0);
    }

    @After
    public void tearDown() {
        icc.close();
        ShadowIccReaderNative.insert(null);
    }

    /**
     * Builds a card that slot 2 only powers when the selected supply equals source; the other
     * slots ignore the field.
     */
    private static Card needing(int source) {
        Card card = new Card(ATR);
        card.source = source;
        return card;
    }

    @Test
    public void slot1ExchangesAnApdu() {
        service.insert(1, new Card(ATR));
        assertEquals(0, icc.open((byte) 1, (byte) 0, (byte) 1));
        assertEquals(0, icc.detect());
        byte[] atr = new byte[32];
        // Unlike the reader path, which answers 0, a PSAM activate answers the ATR's length, here
        // 4.
        assertEquals(ATR.length, icc.activate(atr));
        assertArrayEquals(ATR, Arrays.copyOf(atr, ATR.length));
        assertEquals(0, icc.getResponseEnable((byte) 1));

        byte[] reply = new byte[64];
        byte[] replyLength = new byte[1];
        // Lc is 2 and a trailing Le byte makes 8 = 6 + Lc bytes, so the card echoes 55 66 and
        // appends 90 00.
        byte[] command = {0x00, (byte) 0xB0, 0x00, 0x00, 0x02, 0x55, 0x66, 0x00};
        assertEquals(0, icc.apduTransmit(command, command.length, reply, replyLength));
        assertArrayEquals(new byte[] {0x55, 0x66, (byte) 0x90, 0x00}, Arrays.copyOf(reply, replyLength[0]));
        assertEquals(0, icc.deactivate());
        assertEquals(0, icc.close());
    }

    @Test
    public void slot2ActivateRetriesTheSupplySources() {
        service.insert(2, needing(2));
        assertEquals(0, icc.open((byte) 2, (byte) 0, (byte) 2));
        // The card needs source 2 while setUp left source 0 selected, so this passes only if
        // activate moves the supply on until the card answers.
        assertTrue(icc.activate(new byte[32]) > 0);
        assertEquals(0, icc.detect());
    }

    @Test
    public void slot2DetectReactivatesALostCard() {
        service.insert(2, needing(1));
        icc.open((byte) 2, (byte) 0, (byte) 2);
        assertTrue(icc.activate(new byte[32]) > 0);
        assertEquals(0, icc.detect());

        // This cuts slot 2 back to a source the card refuses. A detect of 0 right after shows that
        // detect restores a working supply itself.
        new SEManager().selectPsam2PowerSource(0);
        assertEquals(0, icc.detect());

        service.insert(2, null);
        assertNotEquals(0, icc.detect());
        service.insert(2, needing(1));
        // Even with a card back in the slot, detect stays non-zero, so a removal is not undone by
        // detect alone.
        assertNotEquals(0, icc.detect());
    }

    @Test
    public void samSettingsAreKept() {
        service.insert(1, new Card(ATR));
        icc.open((byte) 1, (byte) 0, (byte) 1);
        byte[] value = {0x12, 0x34};
        assertEquals(0, icc.setParam(5, value));
        byte[] read = new byte[2];
        assertEquals(2, icc.getParam(5, read));
        assertArrayEquals(value, read);
        // Option 6 was never set, so getParam has nothing to copy and answers -1.
        assertEquals(-1, icc.getParam(6, read));
        assertEquals(0, icc.setVoltageClass(3));
        assertEquals(3, icc.getVoltageClass());
        assertEquals(0, icc.setBaudrate(1, 9600));
        // ATR 3B 80 01 14 has TD1 present with no TA1, TB1 or TC1. TD1 is therefore 01, giving
        // protocol T=1.
        assertEquals(1, icc.getCardType());
    }

    @Test
    public void remoteFailuresAnswerMinusOne() {
        // Every method of this proxy throws RemoteException, and each IccManager call below must
        // turn that into -1 rather than let it escape.
        IMaxqEncryptService failing = (IMaxqEncryptService) Proxy.newProxyInstance(
                IMaxqEncryptService.class.getClassLoader(), new Class<?>[] {IMaxqEncryptService.class},
                (proxy, method, args) -> {
                    throw new RemoteException();
                });
        ShadowServiceManager.addBinderService("maxqservice", IMaxqEncryptService.class, failing);
        IccManager broken = new IccManager();
        assertEquals(-1, broken.open((byte) 1, (byte) 0, (byte) 0));
        assertEquals(-1, broken.detect());
        assertEquals(-1, broken.activate(new byte[32]));
        assertEquals(-1, broken.apduTransmit(new byte[4], 4, new byte[8], new byte[1]));
        assertEquals(-1, broken.getResponseEnable((byte) 1));
        assertEquals(-1, broken.deactivate());
        assertEquals(-1, broken.setParam(1, new byte[1]));
        assertEquals(-1, broken.getParam(1, new byte[1]));
        assertEquals(-1, broken.setBaudrate(1, 9600));
        assertEquals(-1, broken.setVoltageClass(1));
        assertEquals(-1, broken.getVoltageClass());
        assertEquals(-1, broken.getCardType());
        assertEquals(-1, broken.close());
    }

    @Test
    public void memoryCardCallsOnAPsamSlotLeaveTheReaderAlone() {
        ShadowIccReaderNative.insert(new Card(ATR, 256, PASSWORD));
        icc.open((byte) 1, (byte) 0, (byte) 0);
        assertEquals(0, icc.sle4442_reset(new byte[4]));
        // The wrong password has to stay away from the reader's card. Otherwise the error counter
        // read on slot 0 below would be 2, not 3.
        assertEquals(-1, icc.sle4442_verifyPassword(WRONG));
        assertEquals(-1, icc.sle4442_writeMainMemory(0, DATA, DATA.length));
        assertNull(icc.sle4442_readMainMemory(0, 4));
        assertEquals(0, icc.sle4436_reset(new byte[4]));
        assertEquals(-1, icc.sle4436_decValue(1));
        assertNull(icc.sle4436_authenticate(0, DATA, DATA));
        assertEquals(0, icc.sle4428_reset(new byte[4]));
        assertNull(icc.at88sc102_read(0, 4));
        assertEquals(-1, icc.at88sc102_write(0, DATA, DATA.length));
        assertEquals(0, icc.setETU(372));
        assertEquals(0, icc.remove());

        // Reopening slot 0 without a close in between must switch back to the reader. A counter of
        // 3 there proves no earlier memory call touched that card.
        assertEquals(0, icc.open((byte) 0, (byte) 0, (byte) 0));
        byte[] counter = new byte[1];
        assertEquals(0, icc.sle4442_readErrorCounter(counter));
        assertEquals(3, counter[0]);
    }

    @Test
    public void reopeningSlot0AfterAPsamSlotGoesBackToTheReader() {
        ShadowIccReaderNative.insert(new Card(ATR, 256, PASSWORD));
        service.insert(1, new Card(ATR));
        assertEquals(0, icc.open((byte) 0, (byte) 0, (byte) 0));
        // Opens slot 1 straight over an open slot 0. The close that follows must still leave slot
        // 0 usable when it is opened again.
        assertEquals(0, icc.open((byte) 1, (byte) 0, (byte) 1));
        assertEquals(0, icc.close());
        assertEquals(0, icc.open((byte) 0, (byte) 0, (byte) 0));
        byte[] counter = new byte[1];
        assertEquals(0, icc.sle4442_readErrorCounter(counter));
        assertEquals(3, counter[0]);
    }
}
