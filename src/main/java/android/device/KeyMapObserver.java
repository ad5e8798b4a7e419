/*
 * Forwards content-change notifications to a KeyMapManager, which logs them and reloads its key
 * map; callbacks run on the Handler passed to the parent observer.
 */
package android.device;

import android.database.ContentObserver;
import android.os.Handler;

public class KeyMapObserver extends ContentObserver {
    private Handler mHandler;
    private KeyMapManager mKeyMapManager;

    public KeyMapObserver(KeyMapManager keyMapManager) {
        // Uses the calling thread's Looper, which must exist.
        this(keyMapManager, new Handler());
    }

    public KeyMapObserver(KeyMapManager keyMapManager, Handler handler) {
        super(handler);
        this.mHandler = handler;
        this.mKeyMapManager = keyMapManager;
    }

    public void onChange(boolean selfChange) {
        if (this.mKeyMapManager != null) {
            this.mKeyMapManager.LogV("Service ContentObserver received notification");
            this.mKeyMapManager.updateKeyMap();
        }
    }
}
