/*
 * Round-trips five bytes through LicenseKeystore. It checks that initStore and releaseStore answer
 * 0, and that writeStore and readStore answer the number of bytes moved at offset 100.
 */
package android.device;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LicenseKeystoreTest {

    @Test
    public void writtenBytesReadBackFromTheReservedArea() {
        assertEquals(0, LicenseKeystore.initStore());
        byte[] licence = {1, 2, 3, 4, 5};
        assertEquals(5, LicenseKeystore.writeStore(100, licence, licence.length));
        byte[] buffer = new byte[5];
        assertEquals(5, LicenseKeystore.readStore(100, buffer));
        assertArrayEquals(licence, buffer);
        assertEquals(0, LicenseKeystore.releaseStore());
    }
}
