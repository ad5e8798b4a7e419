/*
 * Turns the key_map setting into a SparseIntArray and answers lookups from it. The constructor
 * registers an observer on that setting's URI and then loads the map once. Each updateKeyMap
 * builds a new map and swaps it in whole. getMappedKeyCode falls back to the code it was given.
 */
package android.device;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;
import android.util.SparseIntArray;

/**
 * Keeps the key map held in the Settings.System value "key_map", such as "131=280,132=281": key code
 * = mapped key code, pairs split by commas. The KeyMapObserver it registers reloads the map when the
 * setting changes.
 */
public class KeyMapManager {
    private static final String TAG = "KeyMapManager";
    private static final String KEY_MAP = "key_map";
    private Context mContext;
    private SparseIntArray mKeyMap = new SparseIntArray();

    public KeyMapManager(Context context) {
        this.mContext = context;
        context.getContentResolver().registerContentObserver(Settings.System.getUriFor(KEY_MAP), false,
                new KeyMapObserver(this));
        // Needed because the observer only reacts to later changes, so a value already set before
        // construction would otherwise be ignored.
        updateKeyMap();
    }

    public void LogV(String msg) {
        Log.v(TAG, msg);
    }

    public void updateKeyMap() {
        SparseIntArray keyMap = new SparseIntArray();
        String value = Settings.System.getString(this.mContext.getContentResolver(), KEY_MAP);
        if (value != null) {
            // An empty value gives one empty piece without "=" and is skipped. A repeated key
            // keeps its last pair, since put overwrites. A non-numeric code such as "a=1" makes
            // parseInt throw, and the old map stays.
            for (String pair : value.split(",")) {
                String[] codes = pair.split("=");
                if (codes.length == 2) {
                    keyMap.put(Integer.parseInt(codes[0]), Integer.parseInt(codes[1]));
                }
            }
        }
        // Replacing the reference rather than clearing mMaskMap in place means a lookup never sees
        // a half-filled map.
        this.mKeyMap = keyMap;
    }

    public int getMappedKeyCode(int keyCode) {
        // With "131=280", 131 gives 280 and an unmapped 133 gives 133 back.
        return this.mKeyMap.get(keyCode, keyCode);
    }
}
