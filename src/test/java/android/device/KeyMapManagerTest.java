/*
 * Checks that KeyMapManager maps codes from the key_map setting, leaves unmapped codes unchanged,
 * and rebuilds the map when the setting changes.
 */
package android.device;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.provider.Settings;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KeyMapManagerTest {

    @Test
    public void followsTheKeyMapSetting() {
        Context context = RuntimeEnvironment.getApplication();
        Settings.System.putString(context.getContentResolver(), "key_map", "131=280,132=281");
        KeyMapManager manager = new KeyMapManager(context);
        assertEquals(280, manager.getMappedKeyCode(131));
        assertEquals(281, manager.getMappedKeyCode(132));
        assertEquals(133, manager.getMappedKeyCode(133));

        Settings.System.putString(context.getContentResolver(), "key_map", "133=282");
        // The change notification is delivered on the main looper, so idling it lets the observer
        // run before the lookups.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(282, manager.getMappedKeyCode(133));
        // 131 maps to itself again because the new setting replaced the whole map rather than
        // adding to it.
        assertEquals(131, manager.getMappedKeyCode(131));
    }
}
