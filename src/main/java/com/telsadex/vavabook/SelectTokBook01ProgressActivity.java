/*
 * Lists the entries of the app's tok directory, lets the user pick one, parses that file into the
 * shared play model on the application object, and then opens MainActivity. onCreate picks a
 * layout, creates the directory and starts an AdapterAsyncTask. That task lists the directory on a
 * worker thread through getDirInfo into listAllItems and sorts it, then on the UI thread copies it
 * into listDispItems and binds a new MyListAdapterMy. A tap on a row passes the row's name to
 * ReadTokBookProcess, which fills m_classBeeHouseClassPlay before MainActivity starts. The sound
 * button and each of onRestart, onStart, onResume, onPause and onStop keep the sound icon in step
 * with the application's m_bSoundEffect flag.
 */
package com.telsadex.vavabook;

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
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SelectTokBook01ProgressActivity extends AppCompatActivity {

    ImageButton m_imageButtonSound;
    ImageButton m_imageButtonHome;
    String m_strFileName;
    int m_nPosition;

    /**
     * Dimensions of the play model: 9 hives of 36 cells each. ReadTokBookProcess reads three lines
     * per cell, so a complete file has 9 × 36 × 3 = 972 lines.
     */
    final int m_nTotalBeeHouseSize = 9;
    final int m_nTotalBeeTotalSize = 36;

    /////////////////////////

    ListView listView;
    MyListAdapterMy listadapter;
    /**
     * Set back to 0 whenever a new adapter is built or fillter runs.
     */
    int totalSelected=0;

    /**
     * listAllItems holds every entry of the current directory, and listDispItems holds the subset
     * the adapter shows. Click positions index listDispItems.
     */
    ArrayList<MyListItem> listAllItems = new ArrayList<MyListItem>();
    ArrayList<MyListItem> listDispItems = new ArrayList<MyListItem>();



    /**
     * One directory entry. name is the shown name, and folders end in "/". path is the full path.
     * selectedNumber is the 1-based pick order used by getSelectedItems, with 0 meaning not
     * picked.
     */
    public class MyListItem
    {
        boolean checked;
        String name;
        String path;
        int selectedNumber;
    }

    private String root = Environment.getExternalStorageDirectory().getAbsolutePath();
    private String CurPath;

    /**
     * Parallel lists filled by getDirInfo: index i of itemFiles and pathFiles describes the same
     * entry, which doInBackground relies on when it pairs them.
     */
    private ArrayList<String> itemFiles = new ArrayList<String>();
    private ArrayList<String> pathFiles = new ArrayList<String>();
    ///////////////////////////

    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only message 1 is acted on: it opens MainActivity with request code 3. Any other
            // value is ignored.
            if( msg.what == 1 ) {
                Intent newActivity = new Intent(SelectTokBook01ProgressActivity.this, MainActivity.class);
                startActivityForResult(newActivity, 3);
            } else {
                int what = msg.what;
            }
        }
    };


    /**
     * Reads the shared flag again so the icon matches a change made while this activity was
     * hidden; the other lifecycle callbacks below repeat the same check.
     */
    @Override
    protected void onRestart() {
        super.onRestart();

        if( ((MyApplication)getApplicationContext()).m_bSoundEffect ) {
            m_imageButtonSound.setImageResource(R.drawable.sound_on);
        } else {
            m_imageButtonSound.setImageResource(R.drawable.sound_off);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        if( ((MyApplication)getApplicationContext()).m_bSoundEffect ) {
            m_imageButtonSound.setImageResource(R.drawable.sound_on);
        } else {
            m_imageButtonSound.setImageResource(R.drawable.sound_off);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();

        if( ((MyApplication)getApplicationContext()).m_bSoundEffect ) {
            m_imageButtonSound.setImageResource(R.drawable.sound_on);
        } else {
            m_imageButtonSound.setImageResource(R.drawable.sound_off);
        }
    }
    @Override
    protected void onPause() {
        super.onPause();

        if( ((MyApplication)getApplicationContext()).m_bSoundEffect ) {
            m_imageButtonSound.setImageResource(R.drawable.sound_on);
        } else {
            m_imageButtonSound.setImageResource(R.drawable.sound_off);
        }
    }
    @Override
    protected void onStop() {
        super.onStop();

        if( ((MyApplication)getApplicationContext()).m_bSoundEffect ) {
            m_imageButtonSound.setImageResource(R.drawable.sound_on);
        } else {
            m_imageButtonSound.setImageResource(R.drawable.sound_off);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int nOrientation = getWindowManager().getDefaultDisplay().getOrientation();

        // The window size decides orientation. Taller than wide picks a portrait layout; anything
        // else, a square window included, picks a horizontal one. For example, 800 × 1280 is
        // portrait.
        Display display = getWindowManager().getDefaultDisplay();
        Rect size = new Rect();
        display.getRectSize( size );
        int window_width = size.width();
        int window_height = size.height();
        // Six layouts in all. Tablets split again on whether the screen-size check returns 213,
        // giving the _x or _t variants, and other devices use the plain ones.
        if( ( (main_test) main_test.mContext ).checkTabletDeviceWithProperties() )
        {
            int nValue = ((main_test) main_test.mContext).checkTabletDeviceWithScreenSize();

            Log.d("testtest123","nValue: "+nValue);

            if ( nValue == 213 )
            {
                if( window_height > window_width )
                {
                    setContentView(R.layout.activity_select_tokbook_progress_x);
                }
                else
                {
                    setContentView(R.layout.activity_select_tokbook_progress_horizontal_x);
                }
            }else{
                if( window_height > window_width )
                {
                    setContentView(R.layout.activity_select_tokbook_progress_t);
                }
                else
                {
                    setContentView(R.layout.activity_select_tokbook_progress_horizontal_t);
                }
            }
        }
        else
        {
            if( window_height > window_width )
            {
                setContentView(R.layout.activity_select_tokbook_progress);
            }
            else
            {
                setContentView(R.layout.activity_select_tokbook_progress_horizontal);
            }
        }

        //화면 꺼짐 방지
        getWindow().addFlags( WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON );

        ////////////////////////////////////////////////////////////
        CurPath = ( (MyApplication) getApplicationContext() ).m_strTokFileDir;
        ////////////////////////////////////////////////////////////

        m_imageButtonSound = (ImageButton)findViewById(R.id.imageSound);
        if( ((MyApplication)getApplicationContext()).m_bSoundEffect ) {
            m_imageButtonSound.setImageResource(R.drawable.sound_on);
        } else {
            m_imageButtonSound.setImageResource(R.drawable.sound_off);
        }

        m_imageButtonHome = (ImageButton)findViewById(R.id.imageButtonHome);
        m_imageButtonHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent newActivity = new Intent(SelectTokBook01ProgressActivity.this, main_test.class);
                // CLEAR_TOP together with SINGLE_TOP returns to an existing main_test in the task
                // and closes the activities above it, rather than stacking a new one.
                newActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                newActivity.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(newActivity);
            }
        });

        m_imageButtonSound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the app-wide flag and the icon together, and the toast names the new
                // state.
                if( ((MyApplication)getApplicationContext()).m_bSoundEffect ) {
                    Toast.makeText(SelectTokBook01ProgressActivity.this, "볼륨을 OFF 하였습니다." , Toast.LENGTH_SHORT).show();
                    ((MyApplication)getApplicationContext()).m_bSoundEffect = false;
                    m_imageButtonSound.setImageResource(R.drawable.sound_off);
                } else {
                    Toast.makeText(SelectTokBook01ProgressActivity.this, "볼륨을 ON 하였습니다." , Toast.LENGTH_SHORT).show();
                    ((MyApplication)getApplicationContext()).m_bSoundEffect = true;
                    m_imageButtonSound.setImageResource(R.drawable.sound_on);
                }
            }
        });

        {

            ////////////////////////////////////////////////////////////
            String strPath = ((MyApplication)getApplicationContext()).m_strTokFileDir;
            // Creating the tok directory first lets the listing task find it; mkdirs leaves an
            // existing directory as it is.
            File fileDirTok = new File( strPath );
            fileDirTok.mkdirs();
            ////////////////////////////////////////////////////////////

            setupList();
            // setupList must run before this, because the onPostExecute of the task started here
            // sets the adapter on listView.
            setupAdapter();
            setupFilter();
            // If read access is requested here, onRequestPermissionsResult lists the directory
            // again once the user answers.
            setupPermission();

            ////////////////////////////////////////////////////////////
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // The position indexes listDispItems, the same list the adapter is bound to.
                    m_nPosition = position;

                    MyListItem MyItem = listDispItems.get(m_nPosition);

                    // Loads the file synchronously on the UI thread, so the shared play model is
                    // filled before the thread below starts MainActivity.
                    ReadTokBookProcess(MyItem.name);

                    ///////////////////////////////////////////////////
                    Thread mThread = new Thread( new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            Intent newActivity = new Intent(SelectTokBook01ProgressActivity.this, MainActivity.class);
                            startActivityForResult(newActivity, 3);
                        }
                    });
                    ((main_test)main_test.mContext).PLayMp3ProcessResourceIDDelay( R.raw.sound02_018 );
                    mThread.start();
                    ///////////////////////////////////////////////////
                }
            });
            ////////////////////////////////////////////////////////////
        }

        // Plays the entry sound only when main_test has set its static context.
        if( main_test.mContext != null )
        {
            ((main_test)main_test.mContext).PLayMp3ProcessResourceIDDelay( R.raw.sound02_015 );
        }


    }

    @Override
    public void onBackPressed()
    {
        // Closes this screen and returns to whatever started it.
        finish();
    }
    /////////////////////////////////////////////////////////
    //파일 읽기 부분
    /////////////////////////////////////////////////////////

    private void setupPermission(){
        // Runtime permission checks exist only from API 23 (M); on older versions the manifest
        // grant is enough.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            if( ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED ){
                requestPermissions(new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE},0);
            }
        }
    }


    //////////////////////////////////////////////////////////////////////////////////////////////
    void ReadTokBookProcess( String strFileName )
    {

        ///////////////////////////////////////////////////////////////
        ((MyApplication)getApplicationContext()).m_strTokFileNamePlay = strFileName;
        // Records the chosen name in m_strTokFileNamePlay, then opens m_strTokFileDir joined
        // directly to the name, so the directory string must end with a separator.
        String strFilePath = ((MyApplication)getApplicationContext()).m_strTokFileDir + strFileName;

        try
        {
            BufferedReader rd = new BufferedReader( new FileReader( strFilePath ) );

            for( int nHive=0;nHive<m_nTotalBeeHouseSize;nHive++ )
            {
                for( int nHex=0;nHex<m_nTotalBeeTotalSize;nHex++ )
                {
                    String strLine = rd.readLine();
                    if( strLine == null )
                    {
                        // Past the end of a short file every remaining cell is emptied, so none
                        // keeps what an earlier load put there.
                        ((MyApplication)getApplicationContext()).m_classBeeHouseClassPlay.m_classBeeHouse[nHive].m_classBeeIcon[nHex].m_bChecked = false;
                        continue;
                    }
                    // "[NoData]" in any letter case unchecks the cell and clears its address. Any
                    // other text in this line marks the cell checked and stores the text.
                    strLine = rd.readLine();
                    if( strLine == null )
                    {
                        ((MyApplication)getApplicationContext()).m_classBeeHouseClassPlay.m_classBeeHouse[nHive].m_classBeeIcon[nHex].m_bChecked = false;
                        continue;
                    }
                    else if( strLine.compareToIgnoreCase("[NoData]") == 0 )
                    {
                        ((MyApplication)getApplicationContext()).m_classBeeHouseClassPlay.m_classBeeHouse[nHive].m_classBeeIcon[nHex].m_bChecked = false;
                        ((MyApplication)getApplicationContext()).m_classBeeHouseClassPlay.m_classBeeHouse[nHive].m_classBeeIcon[nHex].m_strYoutubeAddress = "";
                    }
                    else
                    {
                        ((MyApplication)getApplicationContext()).m_classBeeHouseClassPlay.m_classBeeHouse[nHive].m_classBeeIcon[nHex].m_bChecked = true;
                        ((MyApplication)getApplicationContext()).m_classBeeHouseClassPlay.m_classBeeHouse[nHive].m_classBeeIcon[nHex].m_strYoutubeAddress = strLine;
                    }

                    strLine = rd.readLine();
                    if( strLine == null )
                    {
                        // A missing contents line ends only the current hive's inner loop. The
                        // outer loop then moves on to the next hive, whose reads return null.
                        break;
                    }
                    else if( strLine.compareToIgnoreCase("[NoData]") == 0 )
                    {
                        ((MyApplication)getApplicationContext()).m_classBeeHouseClassPlay.m_classBeeHouse[nHive].m_classBeeIcon[nHex].m_strContents = "";
                    }
                    else
                    {
                        ((MyApplication)getApplicationContext()).m_classBeeHouseClassPlay.m_classBeeHouse[nHive].m_classBeeIcon[nHex].m_strContents = strLine;
                    }

                }
            }

            rd.close();
        }
        catch( FileNotFoundException e)
        {
            // A missing file leaves the play model as it was and shows a toast; the click handler
            // still opens MainActivity.
            e.printStackTrace();
            Toast.makeText( SelectTokBook01ProgressActivity.this, "File not Found", Toast.LENGTH_SHORT ).show();
        }
        catch( IOException e)
        {
            e.printStackTrace();
        }

    }

    //////////////////////////////////////////////////////////////////////////////////////////////


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The directory is listed again whatever the user answers.
        setupAdapter();
    }

    private void setupList(){
        listView = (ListView)findViewById(R.id.list1);
    }

    private void setupAdapter(){
        // Each call starts a new task that rebuilds the list from CurPath.
        new AdapterAsyncTask(this).execute();
    }

    /**
     * Counts checked rows among those shown, not among all entries.
     */
    private int getSelectedItemCount(){
        int count = 0;
        for(int i=0;i < listDispItems.size();i++){
            MyListItem item = listDispItems.get(i);
            if(item.checked)
                count++;
        }
        return count;

    }

    /**
     * Returns the checked names ordered by selectedNumber. For example, A=3, B=1 and C=2 give B,
     * C, A. Checked rows with selectedNumber 0 are left out, and rows that share a number appear
     * in list order.
     */
    private List<String> getSelectedItems(){
        List<String> list = new ArrayList<String>();
        //sort by selected number
        int maxO = 0;
        for(int i=0;i < listDispItems.size();i++){
            MyListItem item = listDispItems.get(i);
            if(item.checked){
                if(maxO < item.selectedNumber) maxO = item.selectedNumber;
            }
        }

        for(int j=1;j <= maxO;j++){
            for(int i=0;i < listDispItems.size();i++){
                MyListItem item = listDispItems.get(i);
                if(item.checked && item.selectedNumber==j)
                    list.add(item.name);
            }
        }
        return list;
    }

    /**
     * Returns the first checked name in display order, or an empty string when none is checked.
     */
    private String getSelectedItem(){
        List<String> list = new ArrayList<String>();
        for(int i=0;i < listDispItems.size();i++){
            MyListItem item = listDispItems.get(i);
            if(item.checked)
            {
                return item.name;
            }
        }
        return "";
    }

    private void printDebug()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("Count:" + getSelectedItemCount() + "\n" );
        sb.append("getSelectedItem:" + getSelectedItem() + "\n");
        sb.append("getSelectedItems:");
        List<String> list = getSelectedItems();
        for(int i = 0;i < list.size();i++){
            sb.append(list.get(i) + ",");
        }
    }

    public class MyListAdapterMy extends MyArrayAdapter<MyListItem>{

        /**
         * Passes listDispItems to setSource and resets the pick count.
         */
        public MyListAdapterMy(Context context, int textViewResourceID) {
            super(context, textViewResourceID);
            totalSelected = 0;
            setSource(listDispItems);
        }

        @Override
        public void bindView(View view, MyListItem item)
        {
            // 리스트에서 표시되는 문구에는 끝 4글자(확장자)가 보이지 않도록 함
            // substring 함수 이용

            TextView tv = (TextView)view.findViewById(R.id.name_saved);
            // Drops the last four characters, e.g. "book.txt" shows as "book". A name of four
            // characters or fewer shows whole, and folder names lose their "/" plus three more
            // characters.
            tv.setText( item.name.length() > 4 ? item.name.substring( 0, item.name.length() - 4 ) : item.name );
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return super.getView(position, convertView, parent);
        }

        /**
         * Clears every pick in listAllItems. It then shows all entries when the filter is empty,
         * or only the names containing f, matched case-sensitively. For example, "ab" keeps
         * "tab.txt" but not "AB.txt".
         */
        public void fillter(String f){
            listDispItems.clear();
            totalSelected = 0;
            for( int i=0;i < listAllItems.size(); i++ ){
                MyListItem item = listAllItems.get(i);
                item.checked=false;
                item.selectedNumber=0;
            }

            if( f.length() == 0 ){
                listDispItems.addAll(listAllItems);
            }
            else{
                for (MyListItem item : listAllItems) {
                    if( item.name.contains( f ) ){
                        listDispItems.add( item );
                    }
                }
            }
            notifyDataSetChanged();
        }
    }


    private void getDirInfo(String dirPath)
    {
        // Adds a trailing "/" so "/sdcard/tok" and "/sdcard/tok/" name the same folder.
        if( !dirPath.endsWith("/") )
            dirPath += "/";
        File f = new File(dirPath);
        File[] files = f.listFiles();

        // listFiles returns null when the path is not a readable directory; the two lists then
        // keep their earlier contents.
        if( files == null )
            return;

        itemFiles.clear();
        pathFiles.clear();

        // listFiles gives no guaranteed order; doInBackground sorts the entries afterwards.
        for( int i=0;i < files.length;i++ )
        {
            File file = files[i];
            pathFiles.add( file.getPath() );

            if( file.isDirectory() )
                itemFiles.add( file.getName()+"/" );
            else
                itemFiles.add( file.getName() );
        }
    }


    private void itemClick(String fileName, String filePath){
        File file = new File(filePath);

        // A readable folder becomes the new CurPath and is listed. An unreadable folder or a plain
        // file only shows a dialog, and its OK button does nothing but close it.
        if(file.isDirectory()){
            if(file.canRead()){
                CurPath = filePath;
                setupAdapter();
            }else{
                new AlertDialog.Builder(this)
                        .setTitle("[" + file.getName() + "] folder can't be read!")
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) { }
                        }).show();
            }
        }else{
            new AlertDialog.Builder(this)
                    .setTitle( "[" + file.getName() + "]" )
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) { }
                    }).show();
        }
    }

    private void setupFilter(){

    }


    public class AdapterAsyncTask extends AsyncTask<String, Void, String> {
        private ProgressDialog mDlg;
        Context mContext;

        public AdapterAsyncTask(Context context) {
            this.mContext = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The spinner is shown on the UI thread before the background work starts and is
            // dismissed in onPostExecute.
            mDlg = new ProgressDialog(mContext);
            mDlg.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mDlg.setMessage("loading");
            mDlg.show();
        }
        @Override
        protected String doInBackground(String... params) {

            // Cleared first so that entries from an earlier directory don't remain.
            listAllItems.clear();

            getDirInfo( CurPath );

            for(int i=0;i < itemFiles.size();i++){
                MyListItem listItem = new MyListItem();
                listItem.checked = false;
                listItem.name = itemFiles.get(i);
                listItem.path = pathFiles.get(i);
                listAllItems.add(listItem);
            }
            if (listAllItems != null) {
                // nameComparator orders entries by the default locale's collation rather than by
                // raw character codes.
                Collections.sort(listAllItems, nameComparator);
            }

            return null;
        }


        // 현재 로케일의 Collator로 이름순 정렬
        private final Comparator<MyListItem> nameComparator = new Comparator<MyListItem>() {
            private final Collator collator = Collator.getInstance();
            @Override
            public final int compare(MyListItem  o1, MyListItem  o2) {
                return collator.compare((o1.name), (o2.name));
            }
        };

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            mDlg.dismiss();

            // The row layout comes from the same tablet test and 213 check that onCreate uses.
            int listResouceId = R.layout.file_list_item_play;

            if( ((main_test)main_test.mContext).checkTabletDeviceWithProperties() ){
                int nValue = ((main_test) main_test.mContext).checkTabletDeviceWithScreenSize();
                Log.d("testtest123","nValue: "+nValue);

                if ( nValue == 213 )
                {
                    listResouceId = R.layout.file_list_item_play_x;
                }
                else
                {
                    listResouceId = R.layout.file_list_item_play_t;
                }
            }
            else
            {
                listResouceId = R.layout.file_list_item_play;
            }
            // Each load makes a new adapter, which resets totalSelected and binds to listDispItems
            // again. The shown list changes only here, on the UI thread.
            listDispItems.clear();
            listDispItems.addAll(listAllItems);
            listadapter = new MyListAdapterMy(mContext, listResouceId);
            listView.setAdapter(listadapter);
        }
    }


}
