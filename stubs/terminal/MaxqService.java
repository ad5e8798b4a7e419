/*
 * Stand-in for the terminal's maxqservice system service: an IMaxqEncryptService.Stub playing PSAM
 * slots 1 and 2, each holding a Card that a caller inserts or takes out. Slot 2 is powered by the
 * source ShadowSEManager last selected.
 */
package terminal;

import android.os.IMaxqEncryptService;
import java.util.HashMap;
import java.util.Map;

public class MaxqService extends IMaxqEncryptService.Stub {
    private final Card[] slots = new Card[3];
    private int selected;
    private final Map<Integer, byte[]> params = new HashMap<>();
    private int voltageClass;

    /** Puts a card in slot 1 or 2; null takes it out. */
    public void insert(int slot, Card card) {
        slots[slot] = card;
    }

    /** The card in the selected slot, when its supply is the source it needs. */
    private Card powered() {
        Card card = slots[selected];
        if (card == null || (selected == 2 && card.source >= 0 && card.source != ShadowSEManager.source)) {
            return null;
        }
        return card;
    }

    @Override
    public int psamOpen(byte slot, byte pps, byte settings) {
        if (slot != 1 && slot != 2) {
            return -1;
        }
        selected = slot;
        return 0;
    }

    @Override
    public int psamClose() {
        return 0;
    }

    @Override
    public int psamDetect() {
        return powered() == null ? 1 : 0;
    }

    @Override
    public int psamActivate(byte[] atr) {
        Card card = powered();
        return card == null ? 0 : card.reset(atr);
    }

    @Override
    public int psamApduTransmit(byte[] apduCommand, int apduCommandLen, byte[] apduRecv, byte[] apduRecvLen) {
        Card card = powered();
        return card == null ? -1 : card.transmit(apduCommand, apduCommandLen, apduRecv, apduRecvLen);
    }

    @Override
    public int psamDeactivate() {
        Card card = slots[selected];
        if (card != null) {
            card.powerDown();
        }
        return 0;
    }

    @Override
    public int psamSetParam(int option, byte[] data) {
        params.put(option, data.clone());
        return 0;
    }

    @Override
    public int psamGetParam(int option, byte[] data) {
        byte[] value = params.get(option);
        if (value == null) {
            return -1;
        }
        System.arraycopy(value, 0, data, 0, Math.min(value.length, data.length));
        return value.length;
    }

    @Override
    public int psamSetBaudrate(int nPort, int baudrate) {
        return (nPort == 1 || nPort == 2) && baudrate > 0 ? 0 : -1;
    }

    @Override
    public int psamSetVoltageClass(int class_mode) {
        voltageClass = class_mode;
        return 0;
    }

    @Override
    public int psamGetVoltageClass() {
        return voltageClass;
    }

    @Override
    public int psamGetCardType() {
        Card card = slots[selected];
        return card == null ? -1 : card.protocol();
    }

    @Override
    public int psamGetResponseEnable(byte bEnable) {
        return powered() == null ? -1 : 0;
    }
}
