package android.device;

import android.os.IMaxqEncryptService;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

/**
 * Each call is routed by the slot chosen in the last open. Slot 0 goes to the native reader
 * through fd, and any other slot goes to the maxqservice PSAM interface. An fd of -1 means the
 * reader is not open.
 */
public class IccManager {

	private static final String TAG = "IccManager";
	/**
	 * slot starts at 0, so calls made before any open take the native reader path and mostly
	 * return -1 or null.
	 */
	private int slot = 0;
	private IMaxqEncryptService mService;
	private int fd = -1;
	private SEManager mSEManager;
	private boolean card1_detected = false;
	private boolean card2_detected = false;
	private int volt = -1;
	private double voltSelect = 3.0;

	public IccManager() {
		// The service handle is fetched once here and used for every slot other than 0.
		mService = IMaxqEncryptService.Stub.asInterface(ServiceManager.getService("maxqservice"));
		mSEManager = new SEManager();
	}

	/**
	 * open icc
	 * 
	 * @return always true
	 */
	public boolean IccOpen() {
		return true;
	}

	/**
	 * close icc
	 * 
	 * @return always true
	 */
	public boolean IccClose() {
		return true;
	}

	/**
	 * set baudrate
	 * 
	 * @param slot Slot id
	 * @param baudrate the baudrate to set
	 * @return always true
	 */
	public boolean IccSetBaudrate(int slot, int baudrate) {
		return true;
	}

	/**
	 * found icc card
	 * 
	 * @return always null
	 */
	public byte[] IccFound() {
		return null;
	}

	/**
	 * select icc protocol
	 * 
	 * @return always 0
	 */
	public int IccSelect(char protocol) {
		return 0;
	}

	/**
	 * activate icc card
	 * 
	 * @return always null
	 */
	public byte[] IccAct(char protocol) {
		return null;
	}

	/**
	 * exchange apdu with icc card
	 * 
	 * @return always null
	 */
	public byte[] IccExapdu(byte[] btSendBuff, char sDataLen) {
		return null;
	}

	/**
	 * Open Slot Id
	 * 
	 * @param slot
	 *            Slot id
	 * @param pps
	 *            pps
	 * @param settings
	 *            setting
	 * 
	 * @return status Value
	 */
	public int open(byte slot, byte pps, byte settings) {
		// When fd is already open, the call returns 0 without reopening and selects slot 0 again.
		if (slot == 0) {
			if (fd > 0) {
				this.slot = slot;
				return 0;
			}
			fd = IccReaderNative.open();
			if (fd > 0) {
				this.slot = slot;
				return IccReaderNative.IccOpen(fd, pps, settings);
			}
			int ret = fd == 0 ? -1 : fd;
			fd = -1;
			return ret;
		} else {
			this.slot = slot;
			this.volt = settings;
			try {
				int ret = mService.psamOpen(slot, pps, settings);
				// The 300 ms wait applies to slots 1 and 2 only while detect has not recorded a
				// card there. Both flags start false, so the first open of either slot is always
				// delayed.
				if ((slot == 1 && !card1_detected) || (slot == 2 && !card2_detected)) {
					Log.e(TAG, "psam open delay ");
					Thread.sleep(300);
				}
				return ret;
			} catch (RemoteException e) {
				e.printStackTrace();
				return -1;
			}
			catch(Exception e){
				e.printStackTrace();
				return -1;
			}
		}
	}

	/**
	 * Close slot
	 * 
	 * @return status Value
	 */
	public int close() {
		// close acts on the slot from the last open. fd is reset to -1 so that later calls return
		// -1 and open can start the reader again.
		if (slot == 0) {
			if (fd > 0) {
				IccReaderNative.IccClose(fd);
				IccReaderNative.close(fd);
				fd = -1;
			}
			return 0;
		} else {
			try {
				return mService.psamClose();
			} catch (RemoteException e) {
				e.printStackTrace();
				return -1;
			}
		}
	}

	/**
	 * Detect a card in the opened slot
	 * 
	 * @return return 0 if ICC detected
	 */

	public int detect() {
		byte[] sysType = new byte[4];
		// Slot 0 reports a card only when one of the four sysType bytes equals 1. A nonzero native
		// result is passed through unchanged; otherwise the result is -1.
		if (slot == 0) {
			if (fd == -1)
				return fd;
			int ret = IccReaderNative.Detect(fd, sysType);
			if (ret != 0)
				return ret;
			ret = -1;
			for (int i = 0; i < 4; i++) {
				if (sysType[i] == 1) {
					ret = 0;
					break;
				}
			}
			return ret;
		} else {
			try {
				Log.e(TAG, "card1_detected >>>>>> " + card1_detected);
				Log.e(TAG, "card2_detected >>>>>> " + card2_detected);
				int detect = mService.psamDetect();
				// a previously detected card is lost: retry activation on each power source
				if (detect != 0 && ((slot == 1 && card1_detected) || (slot == 2 && card2_detected))) {
					// Up to three tries. For slot 2, each try first switches to power source 0, 1,
					// then 2. Slot 1 retries on the same source.
					for (int i = 0; i < 3; i++) {
						byte[] atr = new byte[124];
						if(slot == 2)
							mSEManager.selectPsam2PowerSource(i);
						int ret = mService.psamActivate(atr);
						// Only a positive activation result counts as success, and only then is
						// presence checked again. The loop stops at the first detect result of 0.
						if (ret > 0) {
							detect = mService.psamDetect();
							if (detect == 0)
								break;

						}
					}
				}
				// Any slot other than 1 updates card2_detected. A slot's flag always follows only
				// its latest detect result.
				if (detect == 0) {
					if (slot == 1)
						card1_detected = true;

					else
						card2_detected = true;

				} else {
					if (slot == 1)
						card1_detected = false;
					else
						card2_detected = false;
				}
				return detect;
			} catch (RemoteException e) {
				e.printStackTrace();
				return -1;
			}
		}
	}

	/**
	 * Slot reset
	 * 
	 * @param atr
	 *            atr received from SE
	 * @return return 0 if ICC reset success
	 */

	public int reset(byte[] atr) {
		if (slot == 0) {
			if (fd == -1)
				return fd;
			return IccReaderNative.Reset(fd, atr);
		} else {
			// Slots other than 0 always get -1 here; activate is the path for them.
			return -1;
		}
	}

	/**
	 * Slot activate
	 * 
	 * @param atr
	 *            atr current card
	 */

	public int activate(byte[] atr) {

		if (slot == 0) {
			if (fd == -1)
				return fd;

			// Slot 0 activation uses the same native reset as reset, so both return the reset
			// status and fill atr.
			return IccReaderNative.Reset(fd, atr);
		} else {
			double nV = 5.0;
			switch (volt) {
			case 1:
				nV = 3.0;
				break;
			case 2:
				nV = 5.0;
				break;
			case 3:
				nV = 1.8;
				break;
			}
			try {
				int ret = mService.psamActivate(atr);
				Log.e(TAG, "activate ret >>>>>> " + ret);
				// A result of zero or less triggers up to three more attempts. For slot 2, each
				// attempt switches power source first.
				if (ret <= 0) {
					for (int i = 0; i < 3; i++) {
						if (slot == 2) {
							mSEManager.selectPsam2PowerSource(i);
						}

						ret = mService.psamActivate(atr);
						if (ret > 0) {
							// voltSelect records which source worked: index 0, 1 and 2 as 1.8, 3
							// and 5. It keeps its previous value when every retry fails.
							if (i == 0)
								voltSelect = 1.8;
							else if (i == 1)
								voltSelect = 3;
							else if (i == 2)
								voltSelect = 5;
							break;
						}
					}
				}
				return ret;
			} catch (RemoteException e) {
				e.printStackTrace();
				return -1;
			}
		}
	}

	/**
	 * Slot reset extend
	 * 
	 * @param atr
	 *            atr received from SE
	 * @return return 0 if ICC reset success
	 */

	public int activateEx(byte[] atr) {
		// The extended reset exists only for slot 0; other slots always get -1.
		if (slot == 0) {
			if (fd == -1)
				return fd;
			return IccReaderNative.ResetEx(fd, atr);
		} else
			return -1;
	}

	/**
	 * Slot transmit
	 * 
	 * @param apduCommand
	 *            input apdu command
	 * @param apduCommandLen
	 *            input apdu width
	 * @param apduRecv
	 *            return apdu which received from SE
	 * @param apduRecvLen
	 *            return apdu width from apduRecv
	 * @return status Value
	 */
	public int apduTransmit(byte[] apduCommand, int apduCommandLen, byte[] apduRecv, byte[] apduRecvLen) {
		if (slot == 0) {
			if (fd == -1)
				return fd;
			return IccReaderNative.ApduTransmit(fd, apduCommand, apduCommandLen, apduRecv, apduRecvLen);
		} else {
			try {
				return mService.psamApduTransmit(apduCommand, apduCommandLen, apduRecv, apduRecvLen);
			} catch (RemoteException e) {
				e.printStackTrace();
				return -1;
			}
		}
	}

	/**
	 * Remove card
	 * 
	 * @return return 0 if remove card success
	 */
	public int remove() {
		// For slot 0, remove and deactivate both eject the card. Other slots return 0 here without
		// contacting the service.
		if (slot == 0) {
			if (fd == -1)
				return fd;
			return IccReaderNative.Eject(fd);
		} else
			return 0;
	}

	/**
	 * Deactivate card from slot
	 * 
	 * @return return 0 if deactivate success
	 */
	public int deactivate() {
		if (slot == 0) {
			if (fd == -1)
				return fd;
			return IccReaderNative.Eject(fd);
		} else {
			try {
				return mService.psamDeactivate();
			} catch (RemoteException e) {
				e.printStackTrace();
				return -1;
			}
		}
	}

	/**
	 * Set Param of sam
	 * 
	 * @return status Value, -1 on remote failure
	 */
	public int setParam(int option, byte[] data) {
		// Parameter calls go to the service whatever slot was opened, and a failed remote call is
		// reported as -1.
		try {
			return mService.psamSetParam(option, data);
		} catch (RemoteException e) {
			e.printStackTrace();
			return -1;
		}
	}

	/**
	 * GetParam of sam
	 * 
	 * @return status Value, -1 on remote failure
	 */
	public int getParam(int option, byte[] data) {
		try {
			return mService.psamGetParam(option, data);
		} catch (RemoteException e) {
			e.printStackTrace();
			return -1;
		}

	}

	/**
	 * Set baudrate of sam. be careful use this function
	 * 
	 * @param nPort sam index
	 * @param baudrate baudrate
	 * @return 0 if success, else fail
	 */
	public int setBaudrate(int nPort, int baudrate) {
		try {
			return mService.psamSetBaudrate(nPort, baudrate);
		} catch (RemoteException e) {
			e.printStackTrace();
			return -1;
		}
	}

	/**
	 * Set voltage of sam. be careful use this function
	 * 
	 * @param class_mode voltage class
	 * 
	 * @return 0 if success, else fail
	 */
	public int setVoltageClass(int class_mode) {
		try {
			return mService.psamSetVoltageClass(class_mode);
		} catch (RemoteException e) {
			e.printStackTrace();
			return -1;
		}

	}

	/**
	 * get voltage of sam. be careful use this function
	 * 
	 * @return voltage class, -1 on remote failure
	 */
	public int getVoltageClass() {
		try {
			return mService.psamGetVoltageClass();
		} catch (RemoteException e) {
			e.printStackTrace();
			return -1;
		}
	}

	/**
	 * Returns the card type from the service, or -1 when the remote call fails.
	 */
	public int getCardType() {
		try {
			return mService.psamGetCardType();
		} catch (RemoteException e) {
			e.printStackTrace();
			return -1;
		}
	}

	/**
	 * Enable/disable auto-response
	 * 
	 * @param bEnable 0:disable
	 * 
	 * @return 0 if success, else fail
	 */
	public int getResponseEnable(byte bEnable) {
		if (slot == 0) {
			if (fd == -1)
				return fd;
			return IccReaderNative.GetResponseEnable(fd, bEnable);
		} else {
			try {
				return mService.psamGetResponseEnable(bEnable);
			} catch (RemoteException e) {
				e.printStackTrace();
				return -1;
			}
		}
	}

	/**
	 * set etu
	 * 
	 * @param etu
	 *            etu Integer value
	 * @return return 0 if success
	 */

	public int setETU(int etu) {
		if (slot == 0) {
			if (fd == -1)
				return fd;
			return IccReaderNative.SetETU(fd, etu);
		} else
			return 0; // not supported for sam slots
	}

	/* SLE cards */

	public int sle4442_reset(byte[] atr) {
		// Memory card calls work only on slot 0 and return -1 or null while the reader is not
		// open. Other slots get 0, -1 or null depending on the call.
		if (slot == 0) {
			if (fd == -1)
				return fd;
			return IccReaderNative.Sle4442_Reset(fd, atr);
		} else
			return 0; // not supported for sam slots
	}

	/**
	 * Activation uses the same native reset as sle4442_reset.
	 */
	public int sle4442_activate(byte[] atr) {
		if (slot == 0) {
			if (fd == -1)
				return fd;
			return IccReaderNative.Sle4442_Reset(fd, atr);
		} else
			return 0; // not supported for sam slots
	}

	public byte[] sle4442_readMainMemory(int add, int length) {
		if (slot == 0) {
			if (fd == -1)
				return null;
			return IccReaderNative.Sle4442_ReadMainMemory(fd, add, length);
		} else
			return null; 
	}

	public int sle4442_writeMainMemory(int add, byte[] data, int length) {
		if (slot == 0) {
			if (fd == -1)
				return fd;
			return IccReaderNative.Sle4442_WriteMainMemory(fd, add, data, length);
		} else
			return -1; // not support sle4442_writeMainMemory
	}

	public byte[] sle4442_readProtectionMemory(int add, int length) {
		if (slot == 0) {
			if (fd == -1)
				return null;
			return IccReaderNative.Sle4442_ReadProtectionMemory(fd, add, length);
		} else
			return null; 
	}

	public int sle4442_writeProtectionMemory(int add, byte[] data, int length) {
		if (slot == 0) {
			if (fd == -1)
				return fd;
			return IccReaderNative.Sle4442_WriteProtectionMemory(fd, add, data, length);
		} else
			return -1; // not support Sle4442_WriteProtectionMemory
	}

	public int sle4442_verifyPassword(byte[] data) {
		if (slot == 0) {
			if (fd == -1)
				return fd;
			return IccReaderNative.Sle4442_VerifyPassword(fd, data);
		} else
			return -1; // not support Sle4442_VerifyPassword
	}

	public int sle4442_changePassword(byte[] data) {
		if (slot == 0) {
			if (fd == -1)
				return fd;
			return IccReaderNative.Sle4442_ChangePassword(fd, data);
		} else
			return -1; // not support Sle4442_ChangePassword
	}

	public int sle4442_readErrorCounter(byte[] data) {
		if (slot == 0) {
			if (fd == -1)
				return fd;
			return IccReaderNative.Sle4442_ReadErrorCounter(fd, data);
		} else
			return -1; // not support Sle4442_ReadErrorCounter
	}
	
	
	public int sle4436_reset(byte[] atr) {
		if (slot == 0) {
			if (fd == -1)
				return fd;
			return IccReaderNative.Sle4436_Reset(fd, atr);
		} else
			return 0; // not supported for sam slots
	}		

	public byte[] sle4436_readMemory(int add, int length) {
		if (slot == 0) {
			if (fd == -1)
				return null;
			return IccReaderNative.Sle4436_ReadMemory(fd, add, length);
		} else
			return null; // not support
	}
	
	public int sle4436_writeMemory(int add, byte[] data, int length) {
		if (slot == 0) {
			if (fd == -1)
				return fd;
			return IccReaderNative.Sle4436_WriteMemory(fd, add, data, length);
		} else
			return -1; // not support sle4436_writeMemory
	}
	
	public int sle4436_writeCarry(int f_add, int l_add, byte[] data, int length) {
		if (slot == 0) {
			if (fd == -1)
				return fd;
			return IccReaderNative.Sle4436_WriteCarry(fd, f_add, l_add, data, length);
		} else
			return -1; // not support Sle4436_WriteCarry
	}
	
	public int sle4436_verifyPassword(byte[] data) {
		if (slot == 0) {
			if (fd == -1)
				return fd;
			return IccReaderNative.Sle4436_VerifyPassword(fd, data);
		} else
			return -1; // not support Sle4436_VerifyPassword
	}	

	public byte[] sle4436_authenticate(int add, byte[] data_challenge, byte[] data_kw) {
		if (slot == 0) {
			if (fd == -1)
				return null;
			return IccReaderNative.Sle4436_Authenticate(fd, add, data_challenge, data_kw);
		}			
		else
			return null; // not support
	}	
	
	public int sle4436_regIncrease(int add) {
		if (slot == 0) {
			if (fd == -1)
				return fd;
			return IccReaderNative.Sle4436_RegIncrease(fd, add);
		} else
			return -1; // not support Sle4436_RegIncrease
	}	
	
	public int sle4436_readBit(byte[] data) {
		if (slot == 0) {
			if (fd == -1)
				return fd;
			return IccReaderNative.Sle4436_ReadBit(fd, data);
		} else
			return -1; // not support Sle4436_ReadBit
	}	
	
	public int sle4436_writeBit() {
		if (slot == 0) {
			if (fd == -1)
				return fd;
			return IccReaderNative.Sle4436_WriteBit(fd);
		} else
			return -1; // not support Sle4436_WriteBit
	}	
	
	public int sle4436_reloadByte() {
		if (slot == 0) {
			if (fd == -1)
				return fd;
			return IccReaderNative.Sle4436_ReloadByte(fd);
		} else
			return -1; // not support Sle4436_ReloadByte
	}	
	
	public int sle4436_decValue(int value) {
		if (slot == 0) {
			if (fd == -1)
				return -1;
			return IccReaderNative.Sle4436_DecValue(fd, value);
		} else
			return -1; // not support Sle4436_DecValue
	}	

	public int sle4428_reset(byte[] atr) {
		if (slot == 0) {
			if (fd == -1)
				return fd;
			return IccReaderNative.Sle4428_Reset(fd, atr);
		} else
			return 0; // not supported for sam slots
	}		

	public byte[] sle4428_readMemory(int add, int length) {
		if (slot == 0) {
			if (fd == -1)
				return null;
			return IccReaderNative.Sle4428_ReadMemory(fd, add, length);
		} else
			return null; 
	}
	
	public int sle4428_writeMemory(int add, byte[] data, int length) {
		if (slot == 0) {
			if (fd == -1)
				return fd;
			return IccReaderNative.Sle4428_WriteMemory(fd, add, data, length);
		} else
			return -1; // not support sle4428_writeMemory
	}

	public int sle4428_password(int add, byte[] data) {
		if (slot == 0) {
			if (fd == -1)
				return fd;
			return IccReaderNative.Sle4428_Password(fd, add, data);
		} else
			return -1; // not support Sle4428_Password
	}
	
	/* AT88SC102 */
	public byte[] at88sc102_read(int address, int length) {
		// AT88SC102 calls serve only slot 0; other slots get null or -1.
		if (slot == 0) {
			if (fd == -1) {
				return null;
			}
			return IccReaderNative.At88sc102_Read(fd, address, length);
		}
		return null;
	}

	/* AT88SC102 */	
	public int at88sc102_write(int address, byte[] data, int length) {
		if (slot == 0) {
			if (fd == -1) {
				return fd;
			}
			return IccReaderNative.At88sc102_Write(fd, address, data, length);
		}
		return -1; 
	}	
	
	/* AT88SC102 */	
	public int at88sc102_VerifyPassword(int type, byte[] data, int length) {
		if (slot == 0) {
			if (fd == -1) {
				return fd;
			}
			return IccReaderNative.At88sc102_VerifyPassword(fd, type, data, length);
		}
		return -1; 
	}	
}
