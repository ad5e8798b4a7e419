/*
 * Swipes a card carrying only track 2 and a "0123" track 3 into ShadowMagCardNative, then reads it
 * back through MagCardNative. It reads both the combined buffer and a single track, and checks
 * what a closed fd gives.
 */
package android.device;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import terminal.ShadowMagCardNative;

@RunWith(RobolectricTestRunner.class)
public class MagCardNativeTest {

    @Test
    public void readsASwipedCard() {
        String track2 = "4012345678909=25121011000012345678";
        ShadowMagCardNative.swipe(null, track2, "0123");
        int fd = MagCardNative.open(0);
        assertEquals(0, MagCardNative.checkDev(fd));

        byte[] all = new byte[512];
        int written = MagCardNative.getAllStripInfo(fd, all);
        // Each track takes a number byte, a length byte and its characters, and the absent track 1
        // adds nothing. That gives 2 + 34 + 2 + 4 = 42 bytes.
        assertEquals(2 + track2.length() + 2 + 4, written);
        assertEquals(2, all[0]);
        assertEquals(track2.length(), all[1]);
        // Track 3's number byte follows track 2's 34 characters, at index 36.
        assertEquals(3, all[2 + track2.length()]);

        byte[] single = new byte[128];
        int length = MagCardNative.getSingleStripInfo(fd, 2, single);
        assertEquals(track2, new String(single, 0, length, StandardCharsets.US_ASCII));
        assertEquals(-1, MagCardNative.getSingleStripInfo(fd, 4, single));

        assertEquals(0, MagCardNative.close(fd));
        // After close, the combined read yields 0 bytes rather than an error.
        assertEquals(0, MagCardNative.getAllStripInfo(fd, all));
    }
}
