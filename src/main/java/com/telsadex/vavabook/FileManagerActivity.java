/*
 * Lists the files in the app's own folder (m_strTokFileDir) and finds ".vav" files elsewhere under
 * the scan folder, then lets the user rename listed files, move the found ones into the app
 * folder, or open the share and delete screens. AdapterAsyncTask reads CurPath through getDirInfo
 * into listAllItems, sorts it, copies it into listDispItems and installs a new adapter.
 * AdapterAsyncTask02 walks m_strScanDir through extensionFilter and getDirInfo02 into
 * listDispItems02, skipping files already in the app folder. Both counts reach their TextViews as
 * handler messages: what 1 carries the scan count and what 2 the listed count. onCreate must set
 * the layout and find the views before the lifecycle callbacks and tasks touch them.
 */
package com.telsadex.vavabook;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FileManagerActivity extends AppCompatActivity {

	/**
	 * Set to this activity in onCreate, after the layout is chosen, so it holds the most recently
	 * created instance.
	 */
	static Context mContext;

	ListView listView;
	EditText editView;

	/**
	 * Reset to 0 whenever an adapter is built and whenever fillter runs.
	 */
	int  totalSelected = 0;
	/**
	 * listAllItems is the full sorted listing of CurPath; listDispItems is the subset shown, and
	 * it is the adapter's source list.
	 */
	ArrayList<MyListItem> listAllItems = new ArrayList<MyListItem>();
	ArrayList<MyListItem> listDispItems = new ArrayList<MyListItem>();

	/**
	 * Results of the storage scan; listDispItems02 is what MoveHiddenToCurrentFiles moves, and it
	 * is emptied once the move finishes.
	 */
	ArrayList<MyListItem> listAllItems02 = new ArrayList<MyListItem>();
	ArrayList<MyListItem> listDispItems02 = new ArrayList<MyListItem>();

	MyListAdapterMy listadapter;
	private String 		root = Environment.getExternalStorageDirectory().getAbsolutePath();
    /**
     * Folder whose entries are listed; set to m_strTokFileDir in onCreate and changed by
     * itemClick. Rename joins it and a file name directly, with no separator added.
     */
    private String 		CurPath;
	/**
	 * Parallel lists: index i of each holds the name and the full path of the same entry, and
	 * folder names get a trailing "/".
	 */
	private ArrayList<String> 	itemFiles = new ArrayList<String>();
	private ArrayList<String> 	pathFiles = new ArrayList<String>();

	private ArrayList<String> 	itemFiles02 = new ArrayList<String>();
	private ArrayList<String> 	pathFiles02 = new ArrayList<String>();
	/**
	 * Captured when the rename dialog opens and read later by its OK button.
	 */
	int m_nPosition;
	ImageButton m_imageButton01, m_imageButton02, m_imageButton03, m_imageButtonSound, m_imageButtonHome;
	String m_strFileName;
	TextView textView,m_tvokFileNoSize,m_tvHiddenFileSize;

	/**
	 * Created on the thread that builds the activity, so handleMessage runs on the UI thread; arg1
	 * is the count to show, and what 1 targets the scan count while what 2 targets the listed
	 * count.
	 */
	final Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				m_tvHiddenFileSize.setText(""+msg.arg1);

			} else if (msg.what == 2) {
				m_tvokFileNoSize.setText(""+msg.arg1);
			}
		}
	};

	/**
	 * Each lifecycle callback below repeats this check so the sound icon matches the shared
	 * m_bSoundEffect flag whenever the screen comes back or leaves.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
        if(((MyApplication) getApplicationContext()).m_bSoundEffect)         {
            m_imageButtonSound.setImageResource(R.drawable.sound_on);
        }
        else {
            m_imageButtonSound.setImageResource(R.drawable.sound_off);
        }
	}

	@Override
	protected void onStart() {
		super.onStart();
        if(((MyApplication) getApplicationContext()).m_bSoundEffect)         {
            m_imageButtonSound.setImageResource(R.drawable.sound_on);
        }
        else {
            m_imageButtonSound.setImageResource(R.drawable.sound_off);
        }
	}

	@Override
	protected void onResume() {
		super.onResume();
        if(((MyApplication) getApplicationContext()).m_bSoundEffect)         {
            m_imageButtonSound.setImageResource(R.drawable.sound_on);
        }
        else {
            m_imageButtonSound.setImageResource(R.drawable.sound_off);
        }
	}

	@Override
	protected void onPause() {
		super.onPause();
        if(((MyApplication) getApplicationContext()).m_bSoundEffect)         {
            m_imageButtonSound.setImageResource(R.drawable.sound_on);
        }
        else {
            m_imageButtonSound.setImageResource(R.drawable.sound_off);
        }
	}

	@Override
	protected void onStop() {
		super.onStop();
        if(((MyApplication) getApplicationContext()).m_bSoundEffect)         {
            m_imageButtonSound.setImageResource(R.drawable.sound_on);
        }
        else {
            m_imageButtonSound.setImageResource(R.drawable.sound_off);
        }
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}



	/**
	 * Matched exactly and case-sensitively against the text from the last dot, so "song.vav" gives
	 * ".vav" and matches, while "SONG.VAV" does not.
	 */
	private static final ArrayList<String> EXTENSIONS = new ArrayList<String>(Arrays.asList(".vav"));

	/**
	 * The folder the storage scan walks.
	 */
	static String m_strScanDir = "/sdcard//";

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Window features must be requested before setContentView, so this step stays ahead of the
		// layout choice.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindowManager().getDefaultDisplay().getOrientation();

		// Screen size decides between portrait and landscape layouts: a 1080 by 1920 screen has
		// height greater than width and takes the portrait layout, while a square or wider screen
		// takes the horizontal one.
		Display display = getWindowManager().getDefaultDisplay();
		Rect rect = new Rect();
		display.getRectSize(rect);    //크기 읽어오기
		int dHeight = rect.height();
		int dWidth = rect.width();

		// Relies on main_test.mContext already holding the main screen, since it is cast and
		// called directly.
		boolean bTablet = ((main_test) main_test.mContext).checkTabletDeviceWithProperties();
		if(bTablet)
		{
			int nValue = ((main_test) main_test.mContext).checkTabletDeviceWithScreenSize();
			Log.d("testtest123", "nValue: " + nValue);
			// A return of 213 picks the "_x" layouts; any other tablet value picks the "_t"
			// layouts.
			if(nValue==213)
			{
				if(dHeight > dWidth){
					setContentView(R.layout.activity_file_manager_x);
				}
				else{
					setContentView(R.layout.activity_file_manager_horizontal_x);
				}
			}
			else
			{
				if(dHeight > dWidth){
					setContentView(R.layout.activity_file_manager_t);
				}
				else{
					setContentView(R.layout.activity_file_manager_horizontal_t);
				}
			}
		}
		else {
			if(dHeight > dWidth){
				setContentView(R.layout.activity_file_manager);
			}
			else{
				setContentView(R.layout.activity_file_manager_horizontal);
			}
		}

		mContext = this;


        // Flips the shared sound flag, shows a toast and swaps the icon to match.
        m_imageButtonSound = (ImageButton) findViewById(R.id.imageSound);
        m_imageButtonSound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(((MyApplication) getApplicationContext()).m_bSoundEffect)
                {
                    Toast.makeText( FileManagerActivity.this, "볼륨을 OFF 하였습니다.", Toast.LENGTH_SHORT).show();
                    ((MyApplication) getApplicationContext()).m_bSoundEffect = false;
                    m_imageButtonSound.setImageResource(R.drawable.sound_off);
                }
                else
                {
                    Toast.makeText( FileManagerActivity.this, "볼륨을 ON 하였습니다.", Toast.LENGTH_SHORT).show();
                    ((MyApplication) getApplicationContext()).m_bSoundEffect = true;
                    m_imageButtonSound.setImageResource(R.drawable.sound_on);
                }

            }
        });

        String strFilePath = ((MyApplication)getApplicationContext()).m_strTokFileDir;
        File file = new File(strFilePath);
        // Creates the app folder and its parents before it is listed; the result is not checked,
        // and an existing folder is left as it is.
        file.mkdirs();

        m_tvHiddenFileSize = (TextView) findViewById(R.id.imageViewHiddenFileText);
        m_tvokFileNoSize =  (TextView) findViewById(R.id.imageViewVavafileText);

        m_imageButtonHome = (ImageButton) findViewById(R.id.imageButtonHome);
        m_imageButtonHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CLEAR_TOP with SINGLE_TOP brings back an existing main_test and finishes the
                // screens above it, instead of stacking a new copy.
                Intent intent = new Intent(FileManagerActivity.this, main_test.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });

		// CurPath must be set before setupAdapter, because the background task reads it, and
		// setupList must run first, because onPostExecute calls listView.setAdapter.
		CurPath = ((MyApplication)getApplicationContext()).m_strTokFileDir;
		setupList();
		setupAdapter();
		setupFilter();
		// If the permission is asked for, the answer reloads both lists again through
		// onRequestPermissionsResult.
		setupPermission();


        m_imageButton03 = (ImageButton) findViewById(R.id.imageButtonshare);
        m_imageButton03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(FileManagerActivity.this, FileManagerShareActivity.class);
                // Share and delete both use request code 2; onActivityResult does not check the
                // code and reloads the app-folder list either way.
                startActivityForResult(intent, 2);
            }
        });

        m_imageButton01 = (ImageButton) findViewById(R.id.imageButtonMove);
        m_imageButton02 = (ImageButton) findViewById(R.id.imageButtonDel);

        m_imageButton01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MoveHiddenToCurrentFiles();
            }
        });


        m_imageButton02.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent intent = new Intent(FileManagerActivity.this, FileManagerDeleteActivity.class);
				startActivityForResult(intent, 2);
			}
		});


		// Position i indexes listDispItems, the list the adapter shows, so it works the same after
		// fillter has narrowed it.
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int i, long l) {
				//파일의 이름을 바꾸기 위해 에디트 창이 있는 다이얼로그를 띄운다.
				MyListItem  mi = listDispItems.get(i);

				AlertDialog.Builder alertDialog = new AlertDialog.Builder(FileManagerActivity.this);

				// Setting Dialog Title
				alertDialog.setTitle("파일 이름 변경");
				alertDialog.setMessage("변경 할 파일 이름을 넣어주세요.");

				final EditText name = new EditText(FileManagerActivity.this);
				name.setText(mi.name);

				alertDialog.setView(name);

				// Kept in fields because the OK listener runs later and reads them from there.
				m_strFileName = mi.name;
				m_nPosition = i;
				// Setting Positive "Yes" Button
				alertDialog.setPositiveButton("ok", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

						String strNew = name.getText().toString();

						File f = new File(CurPath+m_strFileName);
						File f1 = new File(CurPath+strNew);

						// When renameTo fails, the dialog closes with no change and no toast.
						if(!f.renameTo(f1))
							return;

						// The same item object is fetched and set back, so the adapter sees the
						// new name on notifyDataSetChanged.
						MyListItem  mi = listDispItems.get(m_nPosition);

						mi.name = strNew;

						listDispItems.set(m_nPosition, mi);

						listView.clearChoices();
						listadapter.notifyDataSetChanged();

						Toast.makeText(FileManagerActivity.this, "파일 이름이 변경 되었습니다.", Toast.LENGTH_SHORT).show();
					}
				});
				// Setting Negative "NO" Button
				alertDialog.setNegativeButton("no", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					}
				});
				// Showing Alert Message
				alertDialog.show();
			}
		});

        ((main_test) main_test.mContext).PLayMp3ProcessResourceIDDelay(R.raw.sound02_020);
        // Starts the scan after the listing task; each task shows its own progress dialog.
        setupAdapter02();

	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

		super.onActivityResult(requestCode, resultCode, intent);

		setupList();
		setupAdapter();
	}

	private void setupAdapter02() {
		new AdapterAsyncTask02(this).execute();

	}

	/**
	 * The result of delete is not checked, so a failed delete is silent.
	 */
	public static void fileDelete(String delFile){
		File file= new File(delFile);
		file.delete();

		return;
	}


	/**
	 * Copies byte by byte, and deletes the source only after both streams are closed. If an
	 * IOException is thrown, it is logged, the source is left in place and false is returned.
	 */
	public static boolean fileMove(String fromFile, String toFile){
		try {
			FileInputStream inputStream = new FileInputStream(fromFile);
			FileOutputStream outputStream = new FileOutputStream(toFile); // 저장할 Path지정

			int c;
			// read() returns one byte as 0 to 255, or -1 at end of stream, which ends the loop.
			while((c=inputStream.read())!=-1){
				outputStream.write(c);
			}
			inputStream.close();
			outputStream.close();


			fileDelete(fromFile);
		}catch (IOException e){
			e.printStackTrace();
			return false;
		}
		return true;
	}

    /**
     * Moves every file found by the storage scan into m_strTokFileDir and appends each one moved to
     * the displayed list. It then resets the found count to 0 and posts the new list size. With
     * nothing found, it only shows a toast.
     */
    void MoveHiddenToCurrentFiles()
    {
        if(listDispItems02.size() > 0)
        {
            for(int i=0;i<listDispItems02.size(); i++)
            {
                MyListItem mi = listDispItems02.get(i);

                Log.d("test01010101", mi.name);
				Log.d("test01010101-001", mi.path);

				// The destination is m_strTokFileDir with the bare name appended, for example
				// "a.vav"; only successful moves join the shown list, and they are added at the
				// end, unsorted.
				if(fileMove(mi.path, ((MyApplication)getApplicationContext()).m_strTokFileDir + mi.name))
					listDispItems.add(mi);
            }
            // 이동이 끝난 파일은 다시 이동하지 않도록 목록을 비운다.
            listDispItems02.clear();

			// The scan count is posted as 0 because the scan list was just cleared; the second
			// message posts the grown list size.
			Message msg = Message.obtain();
			msg.what = 1;
			msg.arg1 = 0;
			handler.sendMessage(msg);
			Message msg2 = Message.obtain();
			msg2.what = 2;
			msg2.arg1 = listDispItems.size();
			handler.sendMessage(msg2);


			// listDispItems is the adapter's source, so this refresh shows the newly added
			// entries.
			listadapter.notifyDataSetChanged();


            ((main_test) main_test.mContext).PLayMp3ProcessResourceIDDelay(R.raw.sound02_010);

            Toast.makeText( this, "바바보드 파일이 이동 완료 되었습니다.", Toast.LENGTH_SHORT).show();
        }
        else
        {
            Toast.makeText( this, "이동할 바바보드 파일이 없습니다..", Toast.LENGTH_SHORT).show();
        }



    }

	/**
	 * Walks folders depth-first and returns full path strings of matching files. A null from
	 * listFiles, such as for an unreadable folder, adds nothing.
	 */
	private ArrayList<String> extensionFilter(File dir) {
		ArrayList<String> fileList = new ArrayList<>();
		File[] files = dir.listFiles();

		if (files != null) {
			for (File f : files) {
				if (f.isDirectory()) {
					fileList.addAll(extensionFilter(f));

				}
				else{
					int dotPos = f.getName().lastIndexOf(".");
					// dotPos above 0 skips names with no dot (-1) and names whose only dot is the
					// first character (0), such as ".vav".
					if (dotPos > 0) {
						String extension = f.getName().substring(dotPos);

						if(EXTENSIONS.contains(extension)) {

							fileList.add(f.toString());
						}
					}
				}
			}

		}

		return fileList;
	}

	private  void getDirInfo02(String curPath)
	{


		itemFiles02.clear();
		pathFiles02.clear();

		// The scan always starts at m_strScanDir.
		ArrayList<String> items = extensionFilter(new File(m_strScanDir));
		for (int i = 0; i < items.size(); i++) {
			File f = new File(items.get(i));


			String str = f.getPath();


			// Keeps the parent folder with its trailing slash, so "/a/b/c.vav" gives "/a/b/";
			// files whose folder equals m_strTokFileDirCompare, ignoring case, are skipped.
			String strSub = str.substring(0,str.lastIndexOf("/") + 1);
			Log.d("test0000111", "test:" + strSub);

			if (strSub.compareToIgnoreCase(((MyApplication)getApplicationContext()).m_strTokFileDirCompare) == 0)
				continue;

			pathFiles02.add(items.get(i));

			// extensionFilter returns only files, so entries here take their plain name.
			if (f.isDirectory()) {
				itemFiles02.add(f.getName() + "/");
			}
			else {
				itemFiles02.add(f.getName());
			}

		}

	}

	private void setupPermission() {
		// Runtime permission checks exist from Android M on; below that the manifest grant is
		// enough. The request is made only when the permission is denied, with request code 0.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
			if ( ContextCompat.checkSelfPermission( this, Manifest.permission.READ_EXTERNAL_STORAGE ) == PackageManager.PERMISSION_DENIED ){
				requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0 );
			}
		}
	}

	/**
	 * Reloads the list and the storage scan whatever the user answered. The grant results are
	 * not inspected.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		setupAdapter();
		setupAdapter02();
	}

	private void setupList() {
		listView = (ListView)findViewById(R.id.list1);

	}
    /**
     * Each call starts a new task, which rewrites listAllItems on a background thread.
     */
    private void setupAdapter() {
		new AdapterAsyncTask(this).execute();

    }

    private int getSelectedItemCount() {
		int  Count = 0;
		for ( int i=0; i<listDispItems.size(); i++ ){
			if ( listDispItems.get(i).checked )
				Count++;
		}

    	return Count;
    }
    /**
     * Returns checked names ordered by selectedNumber from 1 to the highest in use. For A(2),
     * B(1), C(2), all checked, it gives B, A, C: equal numbers keep list order, and a checked item
     * with number 0 or less never appears.
     */
    private List<String> getSelectedItems() {
		List<String>  listFinal = new ArrayList<>();
	    int  numberMax = 0;
    	for ( int i=0; i<listDispItems.size(); i++){
    		MyListItem  li = listDispItems.get(i);
    		if ( li.checked )
    			if ( numberMax < li.selectedNumber )
    				numberMax = li.selectedNumber;
    	}
    	for ( int j=1; j<=numberMax; j++){
        	for ( int i=0; i<listDispItems.size(); i++){
        		MyListItem  li = listDispItems.get(i);
        		if ( li.checked )
        			if ( li.selectedNumber == j)
        				listFinal.add(li.name);
        	}
    	}

    	return listFinal;
    }
    /**
     * Returns the first checked name in display order, or an empty string when none is checked.
     */
    private String getSelectedItem() {
    	List<String>  listFinal = new ArrayList<>();
    	for ( int i=0; i<listDispItems.size(); i++){
    		MyListItem  li = listDispItems.get(i);
    		if ( li.checked )
    			return li.name;
    	}

    	return "";
    }
    /**
     * Builds a text summary of the count and the selected names from the three helpers above.
     */
    private void printDebug() {
    	StringBuilder sb = new StringBuilder();

    	int Count = getSelectedItemCount();
    	sb.append("Count:"+Count+"\n");
    	sb.append("getSelectedItem:"+getSelectedItem()+"\n");
    	sb.append("getSelectedItems:");
    	List<String>  list = getSelectedItems();
    	for ( int i=0; i<list.size(); i++){
    		sb.append(list.get(i)+",");
    	}
    }

    /**
     * Rebuilds listAllItems off the UI thread. The shown listDispItems, the adapter and the view
     * are only touched in onPostExecute, on the UI thread.
     */
    public class AdapterAsyncTask extends  AsyncTask<String, Void, String> {
		private ProgressDialog  mDlg;
		Context  mContext;
		public AdapterAsyncTask(Context context) {
			mContext = context;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			mDlg = new ProgressDialog(mContext);
			mDlg.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			mDlg.setMessage("loading");
			mDlg.show();
		}

		@Override
		protected String doInBackground(String... arg0) {

        	// Runs on a background thread; the shown list is left untouched until onPostExecute.
        	listAllItems.clear();

        	//DIR
        	getDirInfo(CurPath);
    		for(int i=0;i<itemFiles.size();i++){
    			MyListItem  li = new MyListItem();

    			li.checked = false;
    			li.name = itemFiles.get(i);
				li.path = pathFiles.get(i);
    			listAllItems.add(li);
    		}

    		//sort
            if ( listAllItems != null )
                Collections.sort(listAllItems, nameComparator);

			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			// Dismissed first so the spinner closes before the new adapter is attached.
			mDlg.dismiss();

			int nID = 0;

			// 타블렛인 경우 다른 레이아웃을 사용한다.
			boolean bTablet = ((main_test) main_test.mContext).checkTabletDeviceWithProperties();
			if(bTablet)
			{
				int nValue = ((main_test) main_test.mContext).checkTabletDeviceWithScreenSize();
				Log.d("testtest123", "nValue: " + nValue);
				if(nValue==213)
				{
					nID = R.layout.file_list_item_x;
				}
				else
				{
					nID = R.layout.file_list_item_t;
				}
			}
			else {
				nID = R.layout.file_list_item;
			}


			// The shown list is refilled from the sorted full list, and a new adapter is built on
			// it each time, which also resets totalSelected.
			listDispItems.clear();
			listDispItems.addAll(listAllItems);
			listadapter = new MyListAdapterMy(mContext, nID);


			listView.setAdapter(listadapter);

			Message msg = Message.obtain();
			msg.what = 2;
			msg.arg1 = listDispItems.size();
			handler.sendMessage(msg);

		}
	}

    public class AdapterAsyncTask02 extends  AsyncTask<String, Void, String> {
		private ProgressDialog  mDlg;
		Context  mContext;
		public AdapterAsyncTask02(Context context) {
			mContext = context;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			mDlg = new ProgressDialog(mContext);
			mDlg.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			mDlg.setMessage("loading");
			mDlg.show();
		}

		@Override
		protected String doInBackground(String... arg0) {

        	// Both scan lists are emptied before scanning, so a rescan never keeps entries from
        	// the last run.
        	listAllItems02.clear();
        	listDispItems02.clear();

        	//DIR
        	getDirInfo02(CurPath);
    		for(int i=0;i<itemFiles02.size();i++){
    			MyListItem  li = new MyListItem();

    			li.checked = false;
    			li.name = itemFiles02.get(i);
				li.path = pathFiles02.get(i);
    			listAllItems02.add(li);
    			Log.d("test010101111", li.path + li.name);
    		}

        	listDispItems02.addAll(listAllItems02);

			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			mDlg.dismiss();


			Message msg = Message.obtain();
			msg.what = 1;
			// Posts the number of scan results, which the move button will act on.
			msg.arg1 = listDispItems02.size();

			handler.sendMessage(msg);
		}
	}


	/**
	 * Its source is the activity's listDispItems object itself, so clearing or adding to that list
	 * shows up after notifyDataSetChanged.
	 */
	public class MyListAdapterMy extends MyArrayAdapter<MyListItem> {
        int  m_nSelectedPos = -1;

    	public MyListAdapterMy(Context context, int layout) {
    		super(context, layout);

            totalSelected = 0;

            setSource(listDispItems);
        }

		@Override
		public void bindView(View v, MyListItem  item) {
			// Each row shows only the item's name, in the name_saved view.
			TextView tv = (TextView)v.findViewById(R.id.name_saved);
			tv.setText(item.name);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final int pos = position;
			// The row comes from MyArrayAdapter; the selected-position check below leaves it
			// unchanged.
			View v = super.getView(position, convertView, parent);

			if ( convertView != null ){
				int lastPosition = m_nSelectedPos;
				if (lastPosition == pos) {
				} else {
				}
			}

			return v;
		}

		/**
		 * Clears checked and selectedNumber on every item, then keeps names holding str as a
		 * case-sensitive substring: "ab" matches "cab.vav" but not "AB.vav", and an empty string
		 * shows all.
		 */
		public void fillter( String str ){


            listDispItems.clear();
            totalSelected = 0;

            for (int i = 0; i < listAllItems.size(); i++) {
                MyListItem mi = listAllItems.get(i);
                mi.checked = false;
				mi.selectedNumber = 0;
            }

            if ( str.length() == 0 ){// Add All
            	listDispItems.addAll(listAllItems);
            }else{ // Change list
        		for ( int i=0; i<listAllItems.size(); i++ ){
        			MyListItem  li = listAllItems.get(i);
        			if ( li.name.contains(str) ){
        				listDispItems.add(li);
        			}
        		}
            }

            notifyDataSetChanged();
		}

    }

    /**
     * name is the display name, with "/" added for folders; path is the full path; selectedNumber
     * is the order used by getSelectedItems.
     */
    public class MyListItem {
    	boolean checked;
    	String name;
		String path;
    	int selectedNumber;
    }

    private void setupFilter() {

    }


    private final Comparator<MyListItem> nameComparator = new Comparator<MyListItem>() {
        // One Collator for the default locale, built once with the comparator and reused for every
        // compare.
        private final Collator   collator = Collator.getInstance();
        @Override
        public final int compare(MyListItem a, MyListItem b) {
            return collator.compare(a.name, b.name);
        }
    };

    private void getDirInfo(String curPath)
    {
    	// Adds a trailing slash, so "/x/dir" becomes "/x/dir/" before listing.
    	if ( !curPath.endsWith("/"))
    		curPath += "/";

        File curFiles = new File(curPath);
        File[] files_list = curFiles.listFiles();
        if ( files_list == null )
        	return;

        itemFiles.clear();
        pathFiles.clear();

        // Lists top-level entries only, in the order listFiles returns them; the task sorts them
        // afterwards.
        for(int i = 0; i < files_list.length; i++){
            File aFile = files_list[i];

            pathFiles.add(aFile.getPath());
            if(aFile.isDirectory())
            	itemFiles.add(aFile.getName() + "/");
            else itemFiles.add(aFile.getName());
        }

    }


    /**
     * A readable folder becomes CurPath and is reloaded; an unreadable folder or a plain file just
     * shows a dialog whose OK button only closes it.
     */
    private void itemClick(String name, String path)
    {
		File file = new File(path);
		if (file.isDirectory())
		{
			if (file.canRead()){
				CurPath = path;
				setupAdapter();
			}
			else {
				new AlertDialog.Builder(this).setTitle("[" + file.getName() + "] folder can't be read!")
						.setPositiveButton("OK", new DialogInterface.OnClickListener()
						{
							public void onClick(DialogInterface dialog, int which) {

							}
						}).show();
			}
		}
		else
		{
			new AlertDialog.Builder(this).setTitle("[" + file.getName() + "]")
					.setPositiveButton("OK", new DialogInterface.OnClickListener()
					{
						public void onClick(DialogInterface dialog, int which) {

						}
					}).show();
		}
	}

}
