/*
 * Stand-in for a card in the terminal's reader slot or PSAM slots, shared by the reader and
 * maxqservice stand-ins. A processor card answers APDUs as a loopback test card does; a memory card
 * (SLE4442, SLE4436, SLE4428, AT88SC102) holds a memory, a password with an error counter of three
 * tries, SLE4442's protection memory and SLE4436's counter of units. Plain, not a model of the chips.
 */
package terminal;

import java.util.Arrays;

public class Card {
    final byte[] atr;
    /** null for a processor card */
    final byte[] memory;
    final byte[] protection = new byte[4];
    private byte[] password;
    private int tries = 3;
    private boolean verified;
    private boolean powered;
    /** The supply source (0, 1 or 2) the card needs in PSAM slot 2; -1 for any. */
    public int source = -1;
    public byte[] key = new byte[6];
    private int units;
    private int fullUnits;
    private byte bit;

    /** A processor card. */
    public Card(byte[] atr) {
        this.atr = atr;
        this.memory = null;
    }

    /** A memory card of size bytes, zeros at the start. */
    public Card(byte[] atr, int size, byte[] password) {
        this.atr = atr;
        this.memory = new byte[size];
        this.password = password.clone();
    }

    /** Loads SLE4436's counter; ReloadByte restores it to this. */
    public Card units(int units) {
        this.units = this.fullUnits = units;
        return this;
    }

    /** Powers the card up, fills atr and answers the ATR's length; a verified password is forgotten. */
    int reset(byte[] out) {
        powered = true;
        verified = false;
        System.arraycopy(atr, 0, out, 0, Math.min(atr.length, out.length));
        return atr.length;
    }

    void powerDown() {
        powered = false;
        verified = false;
    }

    /** The protocol from the ATR: T=0 unless TD1 names another. */
    int protocol() {
        if ((atr[1] & 0x80) == 0) {
            return 0;
        }
        return atr[2 + Integer.bitCount(atr[1] & 0x70)] & 0x0F;
    }

    /** Loopback: the command's data followed by 90 00; 67 00 when Lc disagrees with the length. */
    int transmit(byte[] command, int length, byte[] reply, byte[] replyLength) {
        if (!powered || memory != null) {
            return -1;
        }
        byte[] data = new byte[0];
        boolean wrongLength = length < 4;
        if (length > 5) {
            int lc = command[4] & 0xFF;
            wrongLength = length != 5 + lc && length != 6 + lc;
            data = Arrays.copyOfRange(command, 5, Math.min(5 + lc, length));
        }
        byte[] answer = wrongLength ? new byte[] {0x67, 0x00} : Arrays.copyOf(data, data.length + 2);
        if (!wrongLength) {
            answer[data.length] = (byte) 0x90;
        }
        System.arraycopy(answer, 0, reply, 0, answer.length);
        replyLength[0] = (byte) answer.length;
        return 0;
    }

    byte[] read(byte[] area, int add, int length) {
        if (add < 0 || length < 0 || add + length > area.length) {
            return null;
        }
        return Arrays.copyOfRange(area, add, add + length);
    }

    int write(byte[] area, int add, byte[] data, int length) {
        if (!verified || add < 0 || length < 0 || length > data.length || add + length > area.length) {
            return -1;
        }
        System.arraycopy(data, 0, area, add, length);
        return 0;
    }

    /** A wrong password costs a try; after three none works. */
    int verify(byte[] data) {
        if (tries == 0 || !Arrays.equals(data, password)) {
            tries = Math.max(0, tries - 1);
            verified = false;
            return -1;
        }
        tries = 3;
        verified = true;
        return 0;
    }

    int changePassword(byte[] data) {
        if (!verified) {
            return -1;
        }
        password = data.clone();
        return 0;
    }

    int errorCounter(byte[] data) {
        data[0] = (byte) tries;
        return 0;
    }

    int decrease(int value) {
        if (value < 0 || value > units) {
            return -1;
        }
        units -= value;
        return 0;
    }

    /** Increases the register at add by one. */
    int increase(int add) {
        if (add < 0 || add >= memory.length) {
            return -1;
        }
        return write(memory, add, new byte[] {(byte) (memory[add] + 1)}, 1);
    }

    /** Writes data at l_add and erases the stages from f_add below it. */
    int writeCarry(int f_add, int l_add, byte[] data, int length) {
        if (f_add < 0 || f_add > l_add || write(memory, l_add, data, length) != 0) {
            return -1;
        }
        Arrays.fill(memory, f_add, l_add, (byte) 0);
        return 0;
    }

    int reload() {
        if (!verified) {
            return -1;
        }
        units = fullUnits;
        return 0;
    }

    int writeBit() {
        bit = 1;
        return 0;
    }

    int readBit(byte[] data) {
        data[0] = bit;
        return 0;
    }

    /** The response to a challenge: each byte of it mixed with the card's key and the address. */
    byte[] authenticate(int add, byte[] challenge) {
        byte[] response = new byte[challenge.length];
        for (int i = 0; i < challenge.length; i++) {
            response[i] = (byte) (challenge[i] ^ key[i % key.length] ^ add);
        }
        return response;
    }
}
