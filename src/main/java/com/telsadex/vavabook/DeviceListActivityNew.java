/*
 * Scans for Bluetooth LE devices and returns a chosen device's name and address to the caller as
 * RESULT_OK. onCreate checks LE support, reads the caller's extras and the address stored in
 * shared preferences, then posts a message whose handler calls populateList. populateList builds
 * the shared list, adapter and RSSI map, and then starts a timed scan. Scan results hop to the UI
 * thread. A match with the stored address, when the caller reported no connection, stops the scan
 * and returns at once. Other matching devices are listed with their RSSI. When the timer expires,
 * the strongest device with the expected name is returned automatically, unless the user taps a
 * row first.
 */
package com.telsadex.vavabook;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/* File descriptions
 *    Scan BLE devices and list the results with their RSSI values.
 * */
public class DeviceListActivityNew extends Activity {
    public final static String TAG ="DeviceListActivity";
    /**
     * Static reference to the live activity, set in onCreate.
     */
    public static Context mContext ;
    private BluetoothAdapter mBluetoothAdapter;
    
    private TextView     mEmptyList;
    private boolean      mScanning;
    
    private final static int REQUEST_ENABLE_BT = 1;
    /**
     * Delay, in milliseconds, before the posted runnable stops the scan and runs the automatic
     * pick.
     */
    private static final long SCAN_PERIOD = 4000;	// LE Scan timeout: 4 sec


    
    private DeviceAdapter deviceAdapter;
    /**
     * The same list instance is handed to DeviceAdapter, so additions appear once
     * notifyDataSetChanged is called.
     */
    List<BluetoothDevice> deviceList;

    /**
     * Latest RSSI per device address. Both the automatic pick and the row display read it.
     */
    Map<String, Integer> devRssiValues;

    final String m_fcstrDeviceName = "BRAINCAMPUS";
    /**
     * saveAddress, from the caller's intent, only highlights a row. searchAddress, from
     * preferences, triggers the automatic return when seen.
     */
    String saveAddress="";
    String searchAddress="";
    /**
     * When true, scan results are always listed and the stored address never short-circuits the
     * scan.
     */
    private boolean mConnected = false;
    SharedPreferences penspf;
    String penspf_key="penaddress_key";
    String penspf_name="penaddress";

    private Handler mHandler;

    private Button buttonRealFinish;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
       
        setContentView(R.layout.device_list_new);
        mContext = this;

        mHandler = new Handler();


        getWindow().getAttributes().gravity= Gravity.TOP;
        mEmptyList = (TextView) findViewById(R.id.empty);

        // On a device without LE support the activity finishes and returns before any views or
        // handlers are set up.
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            Toast.makeText(this, "BLE\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\u02b4\ufffd \ufffd\u0738\ufffd\ufffd\ufffd\ufffd\u0534\u03f4\ufffd\n \ufffd\ufffd\ufffd\ufffd\ufffd\u03fd\u01fc\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\u03f4\ufffd", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        // Initializes a Bluetooth adapter.  For API level 18 and above, get a reference to
        // BluetoothAdapter through BluetoothManager.
        final BluetoothManager bluetoothManager =
                (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = bluetoothManager.getAdapter();
        if (mBluetoothAdapter == null) {
            Toast.makeText(this, "BLE\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\u02b4\ufffd \ufffd\u0738\ufffd\ufffd\ufffd\ufffd\u0534\u03f4\ufffd", Toast.LENGTH_SHORT).show();
            finish();

            return;
        }		
        
		/*
		 * read the saved device address and the connection state
		 */
        Intent intent = getIntent();
        // The caller supplies "address" and "connected". A missing "connected" extra counts as not
        // connected.
        saveAddress = intent.getStringExtra("address");
        mConnected = intent.getBooleanExtra("connected", false);

        Button btncancel = (Button) findViewById(R.id.btn_cancel);
        btncancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
                // The button toggles the scan. scanLeDevice switches its label between scan and
                // cancel.
                if ( !mScanning ) { // do scanning
                    deviceList.clear();
                    deviceAdapter.notifyDataSetChanged();
                    scanLeDevice(true);
                    if (mEmptyList != null) 
                        mEmptyList.setText(R.string.scanning);
                } else {
                    mEmptyList.setText(R.string.empty);
                    scanLeDevice(false);    // stop scanning
                }								
				
			}
		});


        // 화면켜진 상태 유지
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        
        // Mode 0 is MODE_PRIVATE. The name and key must match whatever code writes the stored
        // address.
        penspf = getSharedPreferences(penspf_name,0);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        
        // An empty default means no address is stored, so every matching device is simply listed.
        searchAddress = penspf.getString(penspf_key, "");
		// exit button: disconnect and kill the process
		buttonRealFinish = (Button) findViewById(R.id.btn_exit);
		buttonRealFinish.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {


				MyApplication globalVariable = (MyApplication) getApplicationContext() ;
				if(globalVariable.mService!= null) {
					globalVariable.mService.disconnect();
				}
				
				finish();
				((MainActivity)MainActivity.mContext).finish();

				// Killing the process ends the app outright, after the service disconnect and both
				// finish calls.
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		});

        // create threads
        Message msg = Message.obtain();
        // what=1 is the only value handleMessage acts on. It defers list creation and the first
        // scan until after onCreate returns.
        msg.what = 1;
        handler.sendMessage(msg);
    }
    
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
    	
	    return super.onKeyDown(keyCode, event);
    }
    
   
    /**
     * Replaces the list, adapter and RSSI map each time it runs, so any earlier results are
     * dropped along with the old adapter.
     */
    private void populateList() {
        /* Initialize device list container */

        Log.d(TAG, "populateList");
        deviceList = new ArrayList<BluetoothDevice>();
        deviceAdapter = new DeviceAdapter(this, deviceList);
        devRssiValues = new HashMap<String, Integer>();

        ListView newDevicesListView = (ListView) findViewById(R.id.new_devices);
        newDevicesListView.setAdapter(deviceAdapter);
        newDevicesListView.setOnItemClickListener(mDeviceClickListener);
        scanLeDevice(true); // start Scanning!
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only a cancelled enable request closes the screen. Any other result goes to the default
        // handling.
        if ((requestCode == REQUEST_ENABLE_BT) && (resultCode == Activity.RESULT_CANCELED)) {
            finish();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    public void onStart() {
        super.onStart();

        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A scan still running ends with the screen, and its timed auto-pick with it.
        if (mScanning)
            scanLeDevice(false);

    }
        
    private AdapterView.OnItemClickListener mDeviceClickListener = new AdapterView.OnItemClickListener() {
    	
        public void onItemClick(AdapterView<?> av, View v, int position, long arg3) {
        	Log.e("onclick","onclick");
            // Adapter positions index deviceList directly, because the adapter displays that same
            // list in order.
            BluetoothDevice device = deviceList.get(position);
            // Stops the scan and its timed auto-pick before returning. The chosen name and address
            // go back as RESULT_OK under the same keys AutoConnectProcee uses.
            scanLeDevice(false);

            Intent intent = new Intent();
            intent.putExtra("DEVICE_NAME", device.getName());
            intent.putExtra("DEVICE_ADDRESS", device.getAddress());
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    };
    
    /**
     * Scan BLE devices
     *
     */
	Runnable m_runnableScan = null;

    /**
     * With enable true it posts the timeout runnable first, then starts scanning. With enable
     * false it stops the scan and removes the pending runnable, so the timed automatic pick cannot
     * fire after a manual stop.
     */
    private void scanLeDevice(boolean enable) {
        /*
         * Scan BLE devices for a given period of time.
         *
         */
        final Button cancelButton = (Button) findViewById(R.id.btn_cancel);

        if (enable) {
        	// stop scannning automatically after SCAN_PERIOD
            mHandler.postDelayed(m_runnableScan = new Runnable() {
                @Override
                public void run() {
                    mScanning = false;
                    mBluetoothAdapter.stopLeScan(mLeScanCallback);
                    cancelButton.setText(R.string.scan);

                    if (deviceList.size() == 0)
                        mEmptyList.setText(R.string.empty);
                    invalidateOptionsMenu();


                    // Runs only when the full period elapses without a stop call. It may finish
                    // the activity with the strongest device.
                    GetConnectingCloseDevice();
                }
            }, SCAN_PERIOD);

            // mScanning is set before scanning begins, because the callback discards any result
            // that arrives while it is false.
            mScanning = true;
            mBluetoothAdapter.startLeScan(mLeScanCallback);



            cancelButton.setText(R.string.cancel);
        } else {
            mScanning = false;
            mBluetoothAdapter.stopLeScan(mLeScanCallback);
            cancelButton.setText(R.string.scan);

            mHandler.removeCallbacks(m_runnableScan);
            m_runnableScan = null;
        }
        invalidateOptionsMenu();
    }
   
    private BluetoothAdapter.LeScanCallback mLeScanCallback =
            new BluetoothAdapter.LeScanCallback() {
    	
    	/*
    	 * implement LeScanCallback for BLE scanning.
    	 */
        @Override
        public void onLeScan(final BluetoothDevice device, final int rssi, byte[] scanRecord) {
            // Results can arrive off the UI thread. Posting them to the UI thread keeps the list,
            // map and views on the thread that owns them.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Results delivered after a stop, but still queued for the UI thread, are
                    // ignored here.
                    if ( !mScanning )
                    {
                        return ; // Skip Scan Result
                    }
                    if ( mConnected ) {
                        addDevice(device, rssi);
                    }
                    else { // not connected

                        if (searchAddress.isEmpty()) { // saved address is empty
                            addDevice(device, rssi);
                        } else {
                            // address is not empty
                            if (device.getAddress().equals(searchAddress)) { // found saved device

                                // Stops the scan and cancels the timer before returning, so
                                // neither later results nor the timed pick act on a finishing
                                // activity.
                                scanLeDevice(false);
                                AutoConnectProcee(device); // find saved device
                            } else {

                                addDevice(device, rssi);
                            }
                        }
                    }



                }
            });
        }
    };



    /**
     * Shows a long toast, then returns the device under the same extra keys used by the row click.
     * This is the exit path for both the stored-address match and the timed pick.
     */
    void AutoConnectProcee(BluetoothDevice device)
    {

        Toast.makeText(getApplicationContext(), "핑거랑 보드와 자동으로 연결 되었습니다.", Toast.LENGTH_LONG).show();

        Intent intent = new Intent();
        intent.putExtra("DEVICE_NAME", device.getName());
        intent.putExtra("DEVICE_ADDRESS", device.getAddress());

        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    // connect to the found device with the strongest signal
    boolean GetConnectingCloseDevice()
    {
        // Holds the listed devices whose name equals m_fcstrDeviceName exactly, in list order.
        BluetoothDevice sPriorityBTDevices[] = new BluetoothDevice[100];
        int nPriorityBTDevicesCount =0;
        BluetoothDevice sCurrentDevice = null;

        for(int iLoop=0;iLoop<deviceList.size();iLoop++) {
            sCurrentDevice = deviceList.get(iLoop);
            if (sCurrentDevice.getName().equals(m_fcstrDeviceName)) {
                sPriorityBTDevices[nPriorityBTDevicesCount] = sCurrentDevice;
                nPriorityBTDevicesCount++;
            }
        }

        // Starting below any real RSSI lets the first candidate always win the first comparison.
        // For example, readings -70, -55 and -80 select index 1.
        int nMaxRssi = -500; // 최대 신호
        int nPosOfMax = -1;
        for(int iLoop=0;iLoop<nPriorityBTDevicesCount;iLoop++) {
            sCurrentDevice = sPriorityBTDevices[iLoop];
            int rssi = devRssiValues.get(sCurrentDevice.getAddress());

            // 높을 수록 유: -98 < -32
            if (rssi > nMaxRssi) {
                nMaxRssi = rssi;
                nPosOfMax = iLoop;
            }
        }

        // If no listed device matched, nothing happens and the scan screen stays open. The method
        // returns true in both cases.
        if (nPosOfMax>-1) {
            AutoConnectProcee(sPriorityBTDevices[nPosOfMax]);
        }
        return true;

    }
    
    /**
     * Updates the RSSI on every advertisement, but adds a device to the list only the first time
     * its address is seen. Devices with a null name, or a name of three characters or fewer, are
     * dropped.
     */
    private void addDevice(BluetoothDevice device, int rssi) {
        boolean deviceFound = false;
        
        for (BluetoothDevice listDev : deviceList) {
            if (listDev.getAddress().equals(device.getAddress())) {
                deviceFound = true;
                break;
            }
        }
        
        String strAddress = device.getAddress();
        strAddress = strAddress.substring(0, 2);

        String dname = device.getName();

        if (dname != null)
        {
            if (dname.length() > 3)
            {
               // check if it's braincampus pen..
                if (dname.compareToIgnoreCase(m_fcstrDeviceName)==0) {
                    // The RSSI is refreshed even for devices already listed. Without a notify call
                    // the row shows the new value only when it is next redrawn.
                    devRssiValues.put(device.getAddress(), rssi);

                    if (!deviceFound) {
                        deviceList.add(device);
                        // Hides the empty-list message as soon as the first matching device
                        // appears.
                        mEmptyList.setVisibility(View.GONE);
                        deviceAdapter.notifyDataSetChanged();
                    }
                }



            }
        }
    }
    
    
   

    
    /**
     * A device list adapter.
     *
     */
    class DeviceAdapter extends BaseAdapter {
        Context context;
        List<BluetoothDevice> devices;
        LayoutInflater inflater;
        HashMap<String, String> map;
	    
        public DeviceAdapter(Context context, List<BluetoothDevice> devices) {
            this.context = context;
            inflater = LayoutInflater.from(context);
            this.devices = devices;
            map = new HashMap<String, String>();
        }
        
        @Override
        public int getCount() {
            return devices.size();
        }
	    
        @Override
        public Object getItem(int position) {
            return devices.get(position);
        }
	    
        @Override
        public long getItemId(int position) {
            return position;
        }

        /* 
         * LE Device List(new tries)
         * 
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewGroup vg;
            
            // Reuses a recycled row when Android offers one, so every text field set below must be
            // reassigned on each call.
            if (convertView != null) {
                vg = (ViewGroup) convertView;
            } else {
                vg = (ViewGroup) inflater.inflate(R.layout.device_element_new, null);
            }
            
            BluetoothDevice device = devices.get(position);
            final TextView tvadd = ((TextView)vg.findViewById(R.id.address));
            final TextView tvname = ((TextView)vg.findViewById(R.id.name));
            final TextView tvpaired = (TextView) vg.findViewById(R.id.paired);
            final TextView tvrssi = (TextView) vg.findViewById(R.id.rssi);
            
            // Narrowing to byte keeps typical RSSI values such as -67 unchanged. A value of 0
            // leaves the rssi text as it was.
            final byte b = (byte) devRssiValues.get(device.getAddress()).intValue();    // rssi
            if (b != 0) {
                tvrssi.setText("Rssi = " + String.valueOf(b));
            }


            tvpaired.setText("");
            tvname.setText(device.getName());
            tvadd.setText(device.getAddress());


            // Marks the row whose address the caller passed in. The else branch resets the colors,
            // because a recycled row may still carry the highlight.
            if ( device.getAddress().equals(saveAddress) ) {
                tvname.setTextColor(Color.BLACK);
                tvname.setBackgroundColor(Color.parseColor("#FFFF24"));
                tvadd.setTextColor(Color.BLACK);
                tvadd.setBackgroundColor(Color.parseColor("#FFFF24"));

            } else {
                tvname.setTextColor(Color.WHITE);
                tvname.setBackgroundColor(Color.parseColor("#00ffffff"));
                tvadd.setTextColor(Color.WHITE);
                tvadd.setBackgroundColor(Color.parseColor("#00ffffff"));
            }
            
            return vg;
        }
    }

    public void doKeyCodeBack() {
    }

   
    // back key is ignored
    @Override
    public void onBackPressed() {




    }


    ///////////////////////////////////////////////////////////////////////
    //      THREADS
    //////////////////////////////////////////////////////////////////////
    final Handler handler = new Handler() {
        // The handler is created on the activity's main thread, so the one-second sleep holds that
        // thread before populateList builds the list and starts the scan.
        public void handleMessage(Message msg) {
            if (msg.what == 1){
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                populateList();
                Log.d("test", "thread running");
            }

        }
    };

}
