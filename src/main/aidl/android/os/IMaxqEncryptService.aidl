package android.os;

/**
 * The terminal's maxqservice: its PSAM slots, as IccManager calls them for every slot but 0.
 */
interface IMaxqEncryptService {
	int psamOpen(byte slot, byte pps, byte settings);
	int psamClose();
	int psamDetect();
	int psamActivate(out byte[] atr);
	int psamApduTransmit(in byte[] apduCommand, int apduCommandLen, out byte[] apduRecv, out byte[] apduRecvLen);
	int psamDeactivate();
	int psamSetParam(int option, in byte[] data);
	int psamGetParam(int option, out byte[] data);
	int psamSetBaudrate(int nPort, int baudrate);
	int psamSetVoltageClass(int class_mode);
	int psamGetVoltageClass();
	int psamGetCardType();
	int psamGetResponseEnable(byte bEnable);
}
