/*
 * Stand-in for the terminal's magnetic stripe reader (the magreader_jni library): a Robolectric
 * shadow of android.device.MagCardNative holding the last card a caller swiped, up to three tracks.
 */
package terminal;

import android.device.MagCardNative;
import java.nio.charset.StandardCharsets;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Tracks from swipe stay in a static array until close clears them. open gives fd 9 whatever dps
 * is, and only fd 9 passes checkDev. getAllStripInfo packs each present track as its number, a
 * length byte and its bytes.
 */
@Implements(MagCardNative.class)
public class ShadowMagCardNative {
    private static final int READER_FD = 9;
    private static final byte[][] tracks = new byte[3][];

    /** Swipes a card with these tracks; null where a track is absent. */
    public static void swipe(String track1, String track2, String track3) {
        String[] swiped = {track1, track2, track3};
        for (int i = 0; i < 3; i++) {
            tracks[i] = swiped[i] == null ? null : swiped[i].getBytes(StandardCharsets.US_ASCII);
        }
    }

    @Implementation
    protected static int open(int dps) {
        return READER_FD;
    }

    @Implementation
    protected static int checkDev(int fd) {
        return fd == READER_FD ? 0 : -1;
    }

    /** Writes, for each track present, its number, its length and its bytes. */
    @Implementation
    protected static int getAllStripInfo(int fd, byte[] stripInfo) {
        if (checkDev(fd) != 0) {
            return -1;
        }
        int written = 0;
        for (int i = 0; i < 3; i++) {
            if (tracks[i] != null) {
                stripInfo[written++] = (byte) (i + 1);
                stripInfo[written++] = (byte) tracks[i].length;
                System.arraycopy(tracks[i], 0, stripInfo, written, tracks[i].length);
                written += tracks[i].length;
            }
        }
        return written;
    }

    @Implementation
    protected static int getSingleStripInfo(int fd, int trackNumber, byte[] stripInfo) {
        if (checkDev(fd) != 0 || trackNumber < 1 || trackNumber > 3) {
            return -1;
        }
        byte[] track = tracks[trackNumber - 1];
        if (track == null) {
            return 0;
        }
        System.arraycopy(track, 0, stripInfo, 0, track.length);
        return track.length;
    }

    @Implementation
    protected static int close(int fd) {
        swipe(null, null, null);
        return checkDev(fd);
    }
}
