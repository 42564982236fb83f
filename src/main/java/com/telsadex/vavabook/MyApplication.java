/*
 * Holds app-wide state: the Bluetooth UART connection state and service, text sending over that
 * link, and plain fields for screen size, bee house layout, file folders, sound and version that
 * other classes read and set. The state and service are static, so every reference to this object
 * sees the same pair. SendBtString works only after SetmState and SetmService have been called.
 */
package com.telsadex.vavabook;

import android.app.Application;
import android.os.Bundle;

import java.io.UnsupportedEncodingException;

public class MyApplication extends Application {
    private static final int REQUEST_SELECT_DEVICE = 1;
    private static final int REQUEST_ENABLE_BT = 2;
    private static final int UART_PROFILE_READY = 10;
    public static final String TAG = "nRFUART";
    static final int UART_PROFILE_CONNECTED = 20;
    static final int UART_PROFILE_DISCONNECTED = 21;
    private static final int STATE_OFF = 10;
    /**
     * Static and starts disconnected, so SendBtString returns 0 until SetmState gives it another
     * value.
     */
    private static int mState = UART_PROFILE_DISCONNECTED;
    public static UartService mService = null;
    
	public MyApplication()
	{
		// Runs after the field initializer, so nImsiTest is 50, not 100, once construction ends.
		nImsiTest = 50;
		m_classBeeHouseClassMain = new BeeHouseClassMain();
		m_classBeeHouseClassPlay = new BeeHouseClassMain();
	}
	 
    public void onCreate(Bundle savedInstanceState) {
    }
	
	public int GetmState() {
		return mState;
	}

	public void SetmState(int newState) {
		mState = newState;
	}
	
	public UartService GetmService() {
		return mService;
	}

	public void SetmService(UartService service) {
		mService = service;
	}
	
	public int SendBtString(String sMsgTx) {
        
		// Any state other than UART_PROFILE_DISCONNECTED, such as 20 or 10, counts as connected
		// and goes on to the write.
		if (mState == UART_PROFILE_DISCONNECTED) {
			return 0;
        } else {
        	try {          		
	    		byte[] value = sMsgTx.getBytes("UTF-8");
	    		mService.writeRXCharacteristic(value);
	    	} catch (UnsupportedEncodingException e) {
	    		e.printStackTrace();
	    		return 0;
	    	}
        	
        	return 1;
		}
	}
    
	
	final int m_nFinalWidth = 1080;
	final int m_nFinalHeight = 1920;
	
	final int m_finalnBeeHouseSize = 9;
	final int m_nfinalBeeHouseSize = 9;
	final int m_nfinalBeeIconSize = 36;
	
	int m_nBeeIconSelectedNo = -1;
	
	boolean m_bCIDPIDPass = false;
	
	BeeHouseClassMain m_classBeeHouseClassMain;
	BeeHouseClassMain m_classBeeHouseClassPlay;
	
	String m_strTokFileNamePlay = null;
	String m_strTokFileName = null;
	
	String m_strTokFileDir = "/sdcard/VAVABOARD/";
	String m_strTokFileDirCompare = "/sdcard/VAVABOARD/";
	
	boolean m_bSoundEffect = true;
	
	String m_strAppVersion = "20060201";
	
	HidBridge m_HidBridge = null;
	
	public int nImsiTest = 100;
}
