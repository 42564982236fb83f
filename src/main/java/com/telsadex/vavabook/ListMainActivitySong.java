/*
 * A full-screen landscape screen that shows the theme title image, plays system sound 13 and waits
 * for a code from MainActivity's HID data source. A background thread polls
 * HIDProcessDataClassSong about every millisecond. The ten codes M0801 to M0701 return
 * nResultValue 0 to 9, and any other non-null code is returned as sResultValueString with
 * nResultValue -1, passed through the Handler. A touch returns -1 with "M0005". Pressing back or
 * pausing clears the static context, stops polling and finishes.
 */
package com.telsadex.vavabook;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

public class ListMainActivitySong extends Activity
{


	public static final String TAG = "DeviceListActivityStory";

	private BluetoothAdapter mBluetoothAdapter;
	private DeviceAdapter deviceAdapter;
	TextView mtvListTitle;
	private TextView mEmptyList;
	ImageView mImageView;
	private final int finalMaxListNum = 200;
	/**
	 * Set to this activity in onCreate and cleared in onBackPressed and onPause.
	 */
	public static Context mContext;

	/**
	 * Passes an unrecognized code from the polling thread to the Handler.
	 */
	String m_strImsiTemp;


	private List<Listviewitem> m_Listviewitem;

	/**
	 * Condition for the polling loop; cleared by the first non-null code and when the screen is
	 * left.
	 */
	boolean mCanRun = true;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		Log.d(TAG, "onCreate");
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

		setContentView(R.layout.list_main_song);

		((MainActivity)MainActivity.mContext).PlayOnlySystemImageForSongList(13);
		
		mImageView = (ImageView) findViewById(R.id.imageView1);
		mImageView.setImageBitmap(((MainActivity) MainActivity.mContext).mGameView.mThread.mBitmapThemeTitle);

		
		ListMainActivitySong.mContext = this;
		
		// Ends after the first non-null value or once mCanRun is cleared.
		new Thread(new Runnable()
		{
			public void run()
			{
				while (mCanRun)
				{
					String strValue = ((MainActivity) MainActivity.mContext).HIDProcessDataClassSong();
					if (strValue != null)
					{
						// Cleared first, so only one code is ever acted on.
						mCanRun = false;
						
						((MainActivity)MainActivity.mContext).StopMP3Process();
						
						// Matching ignores case, so "m0703" also matches M0703 and gives 7.
						if (strValue.compareToIgnoreCase("M0801") == 0)
						{
							Intent intent = new Intent();
							intent.putExtra("nResultValue", 0);
							setResult(Activity.RESULT_OK, intent);
							onBackPressed();
						} else if (strValue.compareToIgnoreCase("M0800") == 0)
						{
							Intent intent = new Intent();
							intent.putExtra("nResultValue", 1);
							setResult(Activity.RESULT_OK, intent);
							onBackPressed();
						}
						else if (strValue.compareToIgnoreCase("M0708") == 0)
						{
							Intent intent = new Intent();
							intent.putExtra("nResultValue", 2);
							setResult(Activity.RESULT_OK, intent);
							onBackPressed();
						}
						else if (strValue.compareToIgnoreCase("M0707") == 0)
						{
							Intent intent = new Intent();
							intent.putExtra("nResultValue", 3);
							setResult(Activity.RESULT_OK, intent);
							onBackPressed();
						}
						else if (strValue.compareToIgnoreCase("M0706") == 0)
						{
							Intent intent = new Intent();
							intent.putExtra("nResultValue", 4);
							setResult(Activity.RESULT_OK, intent);
							onBackPressed();
						}
						else if (strValue.compareToIgnoreCase("M0705") == 0)
						{
							Intent intent = new Intent();
							intent.putExtra("nResultValue", 5);
							setResult(Activity.RESULT_OK, intent);
							onBackPressed();
						}
						else if (strValue.compareToIgnoreCase("M0704") == 0)
						{
							Intent intent = new Intent();
							intent.putExtra("nResultValue", 6);
							setResult(Activity.RESULT_OK, intent);
							onBackPressed();
						}
						else if (strValue.compareToIgnoreCase("M0703") == 0)
						{
							Intent intent = new Intent();
							intent.putExtra("nResultValue", 7);
							setResult(Activity.RESULT_OK, intent);
							onBackPressed();
						}
						else if (strValue.compareToIgnoreCase("M0702") == 0)
						{
							Intent intent = new Intent();
							intent.putExtra("nResultValue", 8);
							setResult(Activity.RESULT_OK, intent);
							onBackPressed();
						}
						else if (strValue.compareToIgnoreCase("M0701") == 0)
						{
							Intent intent = new Intent();
							intent.putExtra("nResultValue", 9);
							setResult(Activity.RESULT_OK, intent);
							onBackPressed();
						} else
						{
							// Any other code goes through the Handler so that SendMessageProcess
							// runs on the main thread; returning here ends the polling thread.
							m_strImsiTemp = strValue;
							
							Message msg = Message.obtain(); 
							msg.what = 100;
							handler.sendMessage(msg);
							return;
						}
					}

					try
					{
						// A 1 ms pause between polls.
						Thread.sleep(1);
					}
					catch (InterruptedException e)
					{
						e.printStackTrace();
					}
				}

			}
		}).start();
		
		
		// Message 1 starts system sound 13 on the main thread once onCreate finishes.
		Message msg = Message.obtain();
		
		msg.what = 1;
		handler.sendMessage(msg); 
	}
	
	/**
	 * Any touch down ends the screen with -1 and "M0005". Every event is consumed.
	 */
	public boolean onTouchEvent(MotionEvent touchEvent)
	{
		switch (touchEvent.getAction())
		{
		case MotionEvent.ACTION_DOWN:
		{
			Intent intent = new Intent();
			intent.putExtra("nResultValue", -1);
			intent.putExtra("sResultValueString", "M0005");

			setResult(Activity.RESULT_OK, intent);
			onBackPressed();
		}
			break;
		case MotionEvent.ACTION_UP:
			break;
		case MotionEvent.ACTION_MOVE:
			break;
		}
		return true;

	}

	/**
	 * Message 1 plays the sound and 100 returns the stored code; 2 does nothing.
	 */
	final Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			int nMsgWhatTemp = msg.what;
			if(nMsgWhatTemp == 1) {
				((MainActivity)MainActivity.mContext).PlayOnlySystemMP3(13);
			} else if(nMsgWhatTemp == 2) {
				
			}
			else if(nMsgWhatTemp == 100) {
				
				SendMessageProcess();
			}
		} 
	};

	/**
	 * Reports the unrecognized code stored by the polling thread, then leaves.
	 */
	void SendMessageProcess()
	{
		Intent intent = new Intent();
		intent.putExtra("nResultValue", -1);
		intent.putExtra("sResultValueString", m_strImsiTemp);
		setResult(Activity.RESULT_OK, intent);
		onBackPressed();
	}

	/**
	 * Does not call super; it clears the static context, stops polling and finishes, so a result
	 * set just before stays in place.
	 */
	@Override
	public void onBackPressed()
	{
		mContext = null;
		mCanRun = false;
		
		finish();
	}

	public void addList(int resId, String str)
	{
		Listviewitem newlist = new Listviewitem(resId, str);
		m_Listviewitem.add(newlist);
	}

	/**
	 * A fixed pair of a numeric id and a display name.
	 */
	public class Listviewitem
	{
		private int idNum;
		private String name;

		public int getIdNum()
		{
			return idNum;
		}

		public String getName()
		{
			return name;
		}

		public Listviewitem(int idNum, String name)
		{
			this.idNum = idNum;
			this.name = name;
		}
	}

	public ListView newDevicesListView;
	private AdapterView.OnItemClickListener mDeviceClickListener = new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				
			}
		};
	
	@Override
	public void onStart()
	{
		super.onStart();
	}

	@Override
	public void onStop()
	{
		super.onStop();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}

	/**
	 * Pausing ends the screen for good rather than letting it resume.
	 */
	@Override
	protected void onPause()
	{
		super.onPause();

		mContext = null;
		mCanRun = false;
		finish();
	}

	private void showMessage(String string)
	{
		Toast.makeText(this, string, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Shows each item's name in the R.id.paired text view; an item's id is its position.
	 */
	class DeviceAdapter extends BaseAdapter
	{
		Context context;
		List<Listviewitem> devices;
		LayoutInflater inflater;

		public DeviceAdapter(Context context, List<Listviewitem> devices)
		{
			this.context = context;
			inflater = LayoutInflater.from(context);
			this.devices = devices;
		}

		@Override
		public int getCount()
		{
			return devices.size();
		}

		@Override
		public Object getItem(int position)
		{
			return devices.get(position);
		}

		@Override
		public long getItemId(int position)
		{
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			ViewGroup vg;

			// Reuses a recycled row when one is given and inflates a new one otherwise.
			if (convertView != null)
			{
				vg = (ViewGroup) convertView;
			} else
			{
				vg = (ViewGroup) inflater.inflate(R.layout.list_element, null);
			}

			TextView nameView = (TextView) vg
					.findViewById(R.id.paired);
			Listviewitem device = devices.get(position);
			final String name = device.getName();
			
			nameView.setVisibility(View.VISIBLE);
			nameView.setText(name);			
						
			return vg;
		}
	}

}
