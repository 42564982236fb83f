/*
 * Finds a USB device by vendor and product id, asks the user for permission through a broadcast,
 * and once permission is granted starts a thread that reads from it in the background. The thread
 * does no USB work itself: it keeps posting message 1 to the Handler, and the Handler's thread
 * checks the device, opens a connection, claims interface 0 and does one bulk read from endpoint 0
 * into a FIFO queue. Callers drain that queue with IsThereAnyReceivedData and
 * GetReceivedDataFromQueue. WriteData opens its own connection and sends on endpoint 1. OpenDevice
 * has to run first, because it sets the UsbManager that every other path uses.
 */
package com.telsadex.vavabook;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Queue;

public class HidBridge
{
	/**
	 * Null until OpenDevice runs, so IsConnectedHID returns false before that.
	 */
	private UsbManager _usbManager;
	private UsbDevice _usbDevice;
	private Context _context;
	private int _productId;
	private int _vendorId;

	/**
	 * Guards the queue accessors, the whole write transfer, and the posting of each read request.
	 */
	private Object _locker = new Object();
	/**
	 * Each entry is the byte array from one successful bulk read, in arrival order.
	 */
	private Queue<byte[]> _receivedQueue;
	/**
	 * Used for both the PendingIntent and the receiver's filter, so the two must match for the
	 * permission answer to arrive.
	 */
	private static final String ACTION_USB_PERMISSION = "com.example.company.app.testhid.USB_PERMISSION";
	/**
	 * Key of the device in getDeviceList's map; the Handler checks that it is still present before
	 * each read.
	 */
	private String _deviceName;
	/**
	 * Non-null means a reader thread was started; StartReadingThread will not start a second one.
	 */
	private Thread _readingThread = null;
	private boolean _receiverRegistered = false;

	public HidBridge(Context context, int productId,
			int vendorId)
	{
		_context = context;
		_productId = productId;
		_vendorId = vendorId;
		_receivedQueue = new LinkedList<byte[]>();
	}

	/**
	 * The body is empty, so messages passed here are dropped; only the Log.e and Log.d calls reach
	 * android.util.Log.
	 */
	private void Log(String message)
	{
	}

	/**
	 * Scans the attached devices for one with the configured product and vendor ids. The Handler
	 * calls this on every tick, and a false result there stops the reader.
	 */
	public boolean IsConnectedHID()
	{
		if (_usbManager == null)
		{
			return false;
		}

		HashMap<String, UsbDevice> deviceList = _usbManager
				.getDeviceList();
		Iterator<UsbDevice> deviceIterator = deviceList
				.values().iterator();
		UsbDevice testDevice = null;
		while (deviceIterator.hasNext())
		{
			UsbDevice device = deviceIterator.next();

			if (device.getProductId() == _productId
					&& device.getVendorId() == _vendorId)
			{
				testDevice = device;
			}
		}

		if (testDevice == null)
		{
			deviceList.clear();
			return false;
		}

		deviceList.clear();
		return true;
	}

	/**
	 * The loop does not break, so if several devices match, the last one iterated is kept.
	 * Returning true means a matching device was found and permission was requested, not that it
	 * was granted; the answer arrives later in mUsbReceiver.
	 */
	public boolean OpenDevice()
	{
		_usbManager = (UsbManager) _context.getSystemService(Context.USB_SERVICE);

		HashMap<String, UsbDevice> deviceList = _usbManager
				.getDeviceList();

		Iterator<UsbDevice> deviceIterator = deviceList
				.values().iterator();


		_usbDevice = null;

		while (deviceIterator.hasNext())
		{
			UsbDevice device = deviceIterator.next();
			if (device.getProductId() == _productId
					&& device.getVendorId() == _vendorId)
			{
				_usbDevice = device;
				_deviceName = _usbDevice.getDeviceName();
			}
		}

		if (_usbDevice == null)
		{
			deviceList.clear();
			return false;
		}

		int nFirstStart = 0;
		if (((MainActivity) MainActivity.mContext).m_nFirstStart == 1)
		{
			nFirstStart = 1;
		}

		// The system adds the device and the answer to this intent, so it is mutable; from Android
		// 14 a mutable one must name its package.
		PendingIntent intent = PendingIntent.getBroadcast(_context, 0,
				new Intent(ACTION_USB_PERMISSION).setPackage(_context.getPackageName()), PendingIntent.FLAG_MUTABLE);
		IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
		// The receiver is registered by the first call only; each call repeats the permission
		// request. From Android 14 a receiver of the app's own broadcasts must say it is not exported.
		if (_receiverRegistered == false)
		{
			if (Build.VERSION.SDK_INT >= 33)
				_context.registerReceiver(mUsbReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
			else
				_context.registerReceiver(mUsbReceiver, filter);
			_receiverRegistered = true;
		}
		// The call is asynchronous: the user's answer comes back as an ACTION_USB_PERMISSION
		// broadcast.
		_usbManager.requestPermission(_usbDevice, intent);

		Log("Found the device");

		deviceList.clear();

		return true;
	}

	/**
	 * No connection stays open between transfers, because each read and each write opens and
	 * closes its own, so stopping the thread is all that is released.
	 */
	public void CloseTheDevice()
	{
		Log("Release the device");
		StopReadingThread();

	}


	/**
	 * The flag is set before start() so the new thread's loop sees true on its first check.
	 */
	public void StartReadingThread()
	{
		if (_readingThread == null)
		{
			_readingThread = new Thread(readerReceiver);
			mbThreadRunning = true;
			_readingThread.start();
		} else
		{
			Log("Reading thread already started");
		}
	}

	/**
	 * The thread is not joined; it leaves its loop at the next check of mbThreadRunning, within
	 * one 20 or 40 ms sleep.
	 */
	public void StopReadingThread()
	{
		if (_readingThread != null)
		{
			_readingThread = null;
			mbThreadRunning = false;
		} else
		{
			Log("No reading thread to stop");
		}
	}

	/**
	 * Each call opens a new connection, claims interface 0 and sends the whole array on endpoint
	 * index 1. False comes only from a NullPointerException, for example when no device has been
	 * opened or openDevice returned null. A transfer that returns -1 still gives true.
	 */
	public boolean WriteData(byte[] data)
	{
		try
		{
			synchronized (_locker)
			{
				UsbInterface usbInterface = _usbDevice.getInterface(0);
				UsbEndpoint epOut = usbInterface.getEndpoint(1);
				UsbDeviceConnection connection = _usbManager
						.openDevice(_usbDevice);
				connection.claimInterface(usbInterface, true);
				int response = connection.bulkTransfer(epOut, data,
						data.length, 0);
				if (response != -1)
				{
					Log(String.format(
							"Written %s bytes to the dongle. Data written: %s",
							response, composeString(data)));
				} else
				{
					Log("Error happened while writing data. No ACK");
				}

				connection.releaseInterface(usbInterface);
				connection.close();
			}
		} catch (NullPointerException ex)
		{
			Log("Error happend while writing. Could not connect to the device or interface is busy?");
			Log.e("HidBridge", Log.getStackTraceString(ex));
			return false;
		}

		return true;
	}

	/**
	 * Takes the same lock as the other queue accessors.
	 */
	public boolean IsThereAnyReceivedData()
	{
		synchronized (_locker)
		{

			return !_receivedQueue.isEmpty();
		}
	}

	/**
	 * poll returns null when the queue is empty.
	 */
	public byte[] GetReceivedDataFromQueue()
	{
		synchronized (_locker)
		{


			return _receivedQueue.poll();
		}
	}

	public void CleardDataFromQueue()
	{
		synchronized (_locker)
		{

			while (!_receivedQueue.isEmpty())
			{

				_receivedQueue.poll();
			}
		}
	}

	/**
	 * Each pass posts a single read request, then sleeps 40 ms if data is still waiting in the
	 * queue and 20 ms otherwise. With no device the thread ends at once.
	 */
	private Runnable readerReceiver = new Runnable()
	{
		public void run()
		{

			if (_usbDevice == null)
			{
				Log("No device to read from");
				return;
			}

			while (mbThreadRunning == true)
			{
				synchronized (_locker)
				{
					Message msg = Message.obtain();
					msg.what = 1;
					// Drops any read request still pending, so at most one is queued even when the
					// Handler's thread is slower than the 20 ms cadence.
					handler.removeMessages(1);
					handler.sendMessage(msg);
				}

				if (IsThereAnyReceivedData() == true)
				{
					Sleep(40);
				} else
				{
					Sleep(20);
				}

			}
		}

	};

	/**
	 * On a grant that includes the device, starts the reader, runs the one-time MainActivity setup
	 * and sends the version info. On a denial, marks the HID as closed and stops the reader.
	 */
	private final BroadcastReceiver mUsbReceiver = new BroadcastReceiver()
	{

		public void onReceive(Context context, Intent intent)
		{
			String action = intent.getAction();
			if (ACTION_USB_PERMISSION.equals(action))
			{
				// Locks on the receiver object itself, not on _locker.
				synchronized (this)
				{
					UsbDevice usbDeviceTemp = (UsbDevice) intent
							.getParcelableExtra(UsbManager.EXTRA_DEVICE);

					if (intent.getBooleanExtra(
							UsbManager.EXTRA_PERMISSION_GRANTED, false))
					{
						if (usbDeviceTemp != null)
						{
							StartReadingThread();
							// Setting the value to 100 means this block runs only while it is 0.
							if (((MainActivity) MainActivity.mContext).m_nFirstStart2 == 0)
							{
								((MainActivity) MainActivity.mContext).m_nFirstStart2 = 100;
								
								((MainActivity) MainActivity.mContext).mGameView.mbFirstTimeProcess = false;
							}
							
							
							((MainActivity) MainActivity.mContext).SendVersionCIDPIDDataInfo();
							

						}
					} else
					{
						Log.d("TAG", "permission denied for the device "
								+ usbDeviceTemp);
						((MainActivity) MainActivity.mContext).mbHIDOpen = false;
						
						StopReadingThread();
						
					}
				}
			}
		}
	};

	/**
	 * Loop condition for the reader thread; set by StartReadingThread and cleared by
	 * StopReadingThread.
	 */
	boolean mbThreadRunning = false;

	/**
	 * Created with no Looper argument, so every read runs on the thread that built this HidBridge.
	 * Each message 1 checks that the device is present, reacquires it if needed, opens and claims,
	 * reads once, then releases.
	 */
	final Handler handler = new Handler()
	{
		public void handleMessage(Message msg)
		{
			int nMsgWhatTemp = msg.what;
			try
			{
				if (nMsgWhatTemp == 1)
				{
					if (IsConnectedHID() == false)
					{
						((MainActivity) MainActivity.mContext).mbHIDOpen = false;
						StopReadingThread();
						return;
					}

					// OpenDevice issues another permission request; this tick ends without
					// reading.
					if (_usbDevice == null)
					{
						OpenDevice();
						Log("No device. Recheking in 10 sec...");
						return;
					}

					readIntf = _usbDevice.getInterface(0);
					readEp = readIntf.getEndpoint(0);
					HashMap<String, UsbDevice> deviceListTemp = _usbManager
							.getDeviceList();
					// A device that was unplugged and replugged can get a new name, so a missing
					// key triggers a fresh OpenDevice before the read is given up.
					if (deviceListTemp.containsKey(_deviceName) == false)
					{
						Log("Failed to connect to the device. Retrying to acquire it.");
						OpenDevice();

						if (_usbManager.getDeviceList().containsKey(_deviceName) == false)
						{
							Log("No device. Recheking in 10 sec...");
							return;
						}
					}

					try
					{
						readConnection = _usbManager
								.openDevice(_usbDevice);
						// openDevice returns null when permission has not been granted.
						if (readConnection == null)
						{
							Log("Cannot start reader because the user didn't gave me permissions or the device is not present. Retrying in 2 sec...");
							return;
						}

						readConnection.claimInterface(readIntf, true);
					} catch (SecurityException ex)
					{
						Log("Cannot start reader because the user didn't gave me permissions. Retrying in 2 sec...");
						// Blocks the Handler's thread for 2 seconds; the retry itself comes from
						// the next message the reader posts.
						Sleep(2000);
						return;
					}

					if (readerStartedMsgWasShown == false)
					{
						Log("!!! Reader was started !!!");

						readerStartedMsgWasShown = true;
					}

					// Sized to the endpoint's max packet size, for example 64 bytes for a 64-byte
					// endpoint.
					byte[] buffer = new byte[readEp.getMaxPacketSize()];

					int readSize = readConnection
							.bulkTransfer(readEp, buffer,
									buffer.length, 50);

					// Worked example: 8 bytes read into a 64-byte buffer gives an 8-byte copy in
					// the queue. A zero-length read queues an empty array, and -1 (timeout or
					// error after 50 ms) queues nothing.
					if (readSize >= 0)
					{
						byte[] readData = new byte[readSize];
						for (int i = 0; i < readSize; i++)
						{
							readData[i] = buffer[i];
						}
						_receivedQueue.add(readData);
						Log(String.format(
								"Message received of lengths %s and content: %s",
								readSize, composeString(buffer)));
					} 

					// Released every tick, so the read connection never outlives one message.
					readConnection.releaseInterface(readIntf);
					readConnection.close();

				}
			} catch (NullPointerException ex)
			{
				Log("Error happened while reading. No device or the connection is busy");

				Log.e("HidBridge", Log.getStackTraceString(ex));
			} catch (ThreadDeath td)
			{
				// Releases the connection before the thread dies, then rethrows.
				if (readConnection != null)
				{
					readConnection.releaseInterface(readIntf);
					readConnection.close();
				}
				
				throw td;
			}
		}
	};

	/**
	 * An interrupt is swallowed, so interrupting never ends the reader loop; only mbThreadRunning
	 * does.
	 */
	private void Sleep(int msec)
	{
		try
		{
			Thread.sleep(msec);
		} catch (InterruptedException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Each byte is written as a signed decimal followed by a space. Worked example: {0x01,
	 * (byte)0xFF} gives "1 -1 ".
	 */
	private String composeString(byte[] message)
	{
		StringBuilder builder = new StringBuilder();

		for (byte vl : message)
		{
			builder.append(Byte.valueOf(vl));
			builder.append(" ");
		}

		return builder.toString();
	}

	/**
	 * These are reassigned on each read tick and reused by the ThreadDeath handler.
	 */
	UsbEndpoint readEp;

	UsbDeviceConnection readConnection = null;
	UsbInterface readIntf = null;
	/**
	 * Once set it stays true, so the start message is logged only once.
	 */
	boolean readerStartedMsgWasShown = false;
}
