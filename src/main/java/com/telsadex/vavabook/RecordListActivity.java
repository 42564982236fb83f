/*
 * Shows the names of the ".mir" recordings found in m_strRecordDir as a landscape list. The user,
 * or other code through the static mContext, can move a highlighted selection and play the chosen
 * recording. onCreate builds the list once through MakeListItem. mSelectedPosition drives both the
 * highlight in RecordListViewAdapter and the name onRecListSelect hands to
 * MainActivity.PlayPianoMusic. Leaving by the exit button or the back key clears mContext and
 * finishes with RESULT_RECORD_LIST_ACTIVITY_FAIL.
 */
package com.telsadex.vavabook;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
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

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RecordListActivity extends Activity {
	public static final int RESULT_RECORD_LIST_ACTIVITY_SUCCESS = 1;
	public static final int RESULT_RECORD_LIST_ACTIVITY_FAIL = 0;
	
	/**
	 * Set in onCreate and set back to null in closeActivityFinish, so it is null before the screen
	 * opens and after it closes that way.
	 */
	public static Context mContext;	
	
	/**
	 * The recordings' folder.
	 */
	static String m_strRecordDir = "/sdcard//MTB-100_SOUND";
	
	public ListView  mRecordListView;
    List<String> mListRecord;
    Button mButtonExit;
    
    RecordListViewAdapter mRecordListViewAdapter;
	
    boolean bIsRecordList = false;
    /**
     * Index into mListRecord of the highlighted row; it starts at the first row.
     */
    public int mSelectedPosition = 0;
    
	@Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        
        mContext = this;
       
        //UI
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        
        setContentView(R.layout.record_list_activity);
        
        mListRecord = new ArrayList<String>();
        
        // The adapter holds this same list, so names added by addList appear once
        // notifyDataSetChanged runs.
        mRecordListViewAdapter = new RecordListViewAdapter (RecordListActivity.this, mListRecord);
        
        mRecordListView = (ListView)findViewById(R.id.custom_listview);
        mRecordListView.setAdapter(mRecordListViewAdapter);
        mRecordListView.setOnItemClickListener(mDeviceClickListener);
        
        TextView emptyText = (TextView)findViewById(R.id.empty);
        // The empty text shows in place of rows while the list has no items, for example when the
        // folder holds no ".mir" files.
        mRecordListView.setEmptyView(emptyText);
        
        mButtonExit = (Button)findViewById(R.id.btn_exit);
        mButtonExit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				closeActivityFinish();			
			}
        });
        
        MakeListItem();
    }
	
	/**
	 * Appends every ".mir" name from m_strRecordDir without clearing the list first, so a second
	 * call repeats entries. A missing folder shows a toast and leaves the list as it was; a null
	 * listFiles result leaves it unchanged too.
	 */
	public void MakeListItem()
	{
		List<File> files = new ArrayList<File>(); 

				File file;
				
				file =new File(m_strRecordDir);
				
				if(file.exists() == true)
				{
					File[] sub_files = file.listFiles(); 

					if(sub_files != null)
					{
						for(int i = 0; i < sub_files.length; i++)
						{
							if(sub_files[i].getName().endsWith(".mir")  == false)
							{
								continue;
							}
							
							addList(sub_files[i].getName());
						}
					}
				}
				else
				{
					showMessage("해당 폴더가 없습니다. 확인 해 주세요.");
					return;
				}
				
			
			
			mRecordListViewAdapter.notifyDataSetChanged();
	}
	
	public void onRecListUp()
	{
		if(mSelectedPosition > 0)
		{
			mSelectedPosition--;
			mRecordListViewAdapter.notifyDataSetChanged();
		}
	}
	
	public void onRecListDown()
	{
		// With 3 names the position stops at 2. With none, size minus one is -1 and the position
		// does not move.
		if(mSelectedPosition < (mListRecord.size() - 1))
		{
			mSelectedPosition++;
			mRecordListViewAdapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * Passes the bare file name, not a path. Needs a non-empty list and MainActivity.mContext
	 * holding a MainActivity.
	 */
	public void onRecListSelect()
	{
		String sel_record;
		
		sel_record = mListRecord.get (mSelectedPosition);
		
		((MainActivity) MainActivity.mContext).PlayPianoMusic(sel_record);
	}
	
	
	private AdapterView.OnItemClickListener mDeviceClickListener = new AdapterView.OnItemClickListener() {       // ListView의 아이템 클릭 리스너 구현
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        	
        	// A tap only moves the highlight and redraws; playing is left to onRecListSelect.
        	mSelectedPosition = position;
        	mRecordListViewAdapter.notifyDataSetChanged();
        	
        	String sel_record;
    		
    		sel_record = mListRecord.get (position);
        }
    };
    
    public void closeActivityFinish()
	 {
		mContext = null;
		
		// Both exit paths finish with the fail code; no path here sets the success code.
		setResult(RESULT_RECORD_LIST_ACTIVITY_FAIL);
		finish();				 
	 }
    
    @Override
 	public void onBackPressed() {
 		closeActivityFinish();
 	}
    
    public void addList(String item){ 
    	
       mListRecord.add(new String(item));
    }
    
    private void showMessage(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}
/**
 * Feeds mListRecord to the list view, one inflated row per name, and highlights the row at the
 * activity's mSelectedPosition.
 */
class RecordListViewAdapter extends BaseAdapter {
        
        Context context;
        List<String> devices;
        
        LayoutInflater inflater;
        
        /**
         * The context must be a RecordListActivity, because getView casts it to read mListRecord
         * and mSelectedPosition.
         */
        public RecordListViewAdapter(Context context, List<String> devices) {
        	this.context = context;
        	inflater = LayoutInflater.from(context);
            this.devices = devices;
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
        
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            
            int pos = ((RecordListActivity) context).mListRecord.size() - position;
            
            ViewGroup vg;
      		// A new row is inflated on every call instead of reusing convertView, so a highlight
      		// background set on one row never shows up on another.
      		vg = (ViewGroup)inflater.inflate(R.layout.record_list_activity_item, null);
      		
            TextView devName = (TextView)vg.findViewById(R.id.message);
            
            // This comparison is why onRecListUp, onRecListDown and the click listener call
            // notifyDataSetChanged: the rows must be rebuilt to move the highlight.
            if(position == ((RecordListActivity) context).mSelectedPosition)
            {
            	vg.setBackground(RecordListActivity.this.getResources().getDrawable(R.drawable.android_selected));
            }
            
            String devName_text = devices.get(position); 
            
            	devName.setVisibility(View.VISIBLE);
                devName.setText(devName_text);
            
            return vg;
        }
}



}
