/*
 * Stand-in for the terminal's PIN/key device (the dukptAlgorithm library): a Robolectric shadow of
 * android.device.DukptAlgorithm holding, per key index, an initial key (IPEK) and initial KSN that a
 * caller injects, and deriving each transaction's key as ANSI X9.24-1 TDES DUKPT does.
 */
package terminal;

import android.device.DukptAlgorithm;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Keeps, per key index, an injected initial key and 10-byte KSN in static maps shared by every
 * call, so inject must come first. Each encrypting call raises that KSN's low 21-bit counter,
 * copies the KSN out through ksn, and rebuilds the key from the initial one by one
 * nonReversibleKey step per set counter bit, high to low. That key is then varied at byte 7 for
 * PIN blocks or byte 5 for track data before two-key triple DES. The mode and type arguments are
 * never read, and any failure answers -1.
 */
@Implements(DukptAlgorithm.class)
public class ShadowDukptAlgorithm {
    private static final Map<Integer, byte[]> ipeks = new HashMap<>();
    private static final Map<Integer, byte[]> ksns = new HashMap<>();

    /** Injects a 16-byte IPEK and a 10-byte initial KSN under index. */
    public static void inject(int index, byte[] ipek, byte[] ksn) {
        ipeks.put(index, ipek.clone());
        ksns.put(index, ksn.clone());
    }

    /**
     * Advances the KSN's 21-bit counter under index, writes the KSN into ksn and answers that
     * transaction's key, or null for an index with no key.
     */
    private static byte[] nextKey(int index, byte[] ksn) throws Exception {
        byte[] current = ksns.get(index);
        if (current == null || ksn == null || ksn.length < 10) {
            return null;
        }
        long register = 0;
        for (int i = 2; i < 10; i++) {
            register = (register << 8) | (current[i] & 0xFF);
        }
        long counter = (register & 0x1FFFFF) + 1;
        register = (register & ~0x1FFFFFL) | (counter & 0x1FFFFF);
        for (int i = 9; i >= 2; i--) {
            current[i] = (byte) (register >> (8 * (9 - i)));
        }
        System.arraycopy(current, 0, ksn, 0, 10);

        byte[] key = ipeks.get(index).clone();
        long ksnRegister = register & ~0x1FFFFFL;
        for (long bit = 0x100000; bit > 0; bit >>= 1) {
            if ((counter & bit) != 0) {
                ksnRegister |= bit;
                key = nonReversibleKey(key, ksnRegister);
            }
        }
        return key;
    }

    /** X9.24's non-reversible key generation: the right half, then the left under the C0C0 variant. */
    private static byte[] nonReversibleKey(byte[] key, long ksnRegister) throws Exception {
        byte[] data = new byte[8];
        for (int i = 0; i < 8; i++) {
            data[i] = (byte) (ksnRegister >> (8 * (7 - i)));
        }
        byte[] variant = key.clone();
        for (int i : new int[] {0, 1, 2, 3, 8, 9, 10, 11}) {
            variant[i] ^= (byte) 0xC0;
        }
        byte[] next = new byte[16];
        System.arraycopy(halfKey(key, data), 0, next, 8, 8);
        System.arraycopy(halfKey(variant, data), 0, next, 0, 8);
        return next;
    }

    private static byte[] halfKey(byte[] key, byte[] data) throws Exception {
        byte[] right = Arrays.copyOfRange(key, 8, 16);
        byte[] block = xor(data, right);
        Cipher des = Cipher.getInstance("DES/ECB/NoPadding");
        des.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, 0, 8, "DES"));
        return xor(des.doFinal(block), right);
    }

    private static byte[] xor(byte[] a, byte[] b) {
        byte[] out = new byte[a.length];
        for (int i = 0; i < a.length; i++) {
            out[i] = (byte) (a[i] ^ b[i]);
        }
        return out;
    }

    /** The key with byte offset XORed with FF in both halves: 7 for the PIN variant, 5 for data. */
    private static byte[] variant(byte[] key, int offset) {
        byte[] out = key.clone();
        out[offset] ^= (byte) 0xFF;
        out[offset + 8] ^= (byte) 0xFF;
        return out;
    }

    private static byte[] tdes(byte[] key, byte[] iv, byte[] data) throws Exception {
        byte[] key24 = Arrays.copyOf(key, 24);
        System.arraycopy(key, 0, key24, 16, 8);
        Cipher cipher = Cipher.getInstance(iv == null ? "DESede/ECB/NoPadding" : "DESede/CBC/NoPadding");
        SecretKeySpec spec = new SecretKeySpec(key24, "DESede");
        if (iv == null) {
            cipher.init(Cipher.ENCRYPT_MODE, spec);
        } else {
            cipher.init(Cipher.ENCRYPT_MODE, spec, new IvParameterSpec(iv, 0, 8));
        }
        return cipher.doFinal(data);
    }

    @Implementation
    protected static int dukptPinblock(int mode, int dukpt_key_index, byte[] ksn, byte[] pin, byte[] outpindata) {
        try {
            byte[] key = nextKey(dukpt_key_index, ksn);
            if (key == null || pin == null || pin.length < 8) {
                return -1;
            }
            System.arraycopy(tdes(variant(key, 7), null, Arrays.copyOf(pin, 8)), 0, outpindata, 0, 8);
            return 0;
        } catch (Exception e) {
            return -1;
        }
    }

    /** Builds the ISO 9564 format 0 PIN block from the PIN and PAN digits, then encrypts it. */
    @Implementation
    protected static int dukptGetPinblock(int mode, int dukpt_key_index, byte[] ksn, byte[] inpan, int inpinlen,
            byte[] pin, byte[] outpindata) {
        if (inpinlen < 4 || inpinlen > 12 || inpan == null || inpan.length < 13) {
            return -1;
        }
        StringBuilder pinField = new StringBuilder(String.format("0%X", inpinlen));
        pinField.append(new String(pin, 0, inpinlen, StandardCharsets.US_ASCII));
        while (pinField.length() < 16) {
            pinField.append('F');
        }
        String pan = new String(inpan, StandardCharsets.US_ASCII);
        String panField = "0000" + pan.substring(pan.length() - 13, pan.length() - 1);
        byte[] block = new byte[8];
        for (int i = 0; i < 8; i++) {
            int pinByte = Integer.parseInt(pinField.substring(2 * i, 2 * i + 2), 16);
            block[i] = (byte) (pinByte ^ Integer.parseInt(panField.substring(2 * i, 2 * i + 2), 16));
        }
        return dukptPinblock(mode, dukpt_key_index, ksn, block, outpindata);
    }

    @Implementation
    protected static int getEncTrackData(int type, int dukpt_key_index, byte[] ksn, byte[] iv, byte[] rawTrack,
            int[] tracklen, byte[] trackdata1, byte[] trackdata2, byte[] trackdata3, byte[] dataout, byte[] data_kcv,
            int[] outlen) {
        try {
            byte[] key = nextKey(dukpt_key_index, ksn);
            if (key == null || iv == null || iv.length < 8 || tracklen == null || tracklen.length < 3) {
                return -1;
            }
            byte[][] trackdata = {trackdata1, trackdata2, trackdata3};
            int offset = 0;
            for (int i = 0; i < 3; i++) {
                System.arraycopy(rawTrack, offset, trackdata[i], 0, tracklen[i]);
                offset += tracklen[i];
            }
            byte[] dataKey = variant(key, 5);
            byte[] encrypted = tdes(dataKey, iv, Arrays.copyOf(rawTrack, (rawTrack.length + 7) / 8 * 8));
            System.arraycopy(encrypted, 0, dataout, 0, encrypted.length);
            outlen[0] = encrypted.length;
            System.arraycopy(tdes(dataKey, null, new byte[8]), 0, data_kcv, 0, 3);
            return 0;
        } catch (Exception e) {
            return -1;
        }
    }
}
