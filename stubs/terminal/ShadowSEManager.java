/*
 * Stand-in for the supply switch of PSAM slot 2 (the SEManager JNI library): a Robolectric shadow of
 * android.device.SEManager that records the source selected, which MaxqService then uses for slot 2.
 */
package terminal;

import android.device.SEManager;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Only records the selected source and always answers 0.
 */
@Implements(SEManager.class)
public class ShadowSEManager {
    static int source;

    @Implementation
    protected int selectPsam2PowerSource(int selected) {
        source = selected;
        return 0;
    }
}
