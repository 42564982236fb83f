/*
 * Lists the files in the app's storage folder, sorted by name, and lets the user open one for
 * editing. An AsyncTask reads the folder into listAllItems off the UI thread. On the UI thread it
 * then copies those items into listDispItems and installs a fresh adapter. Tapping a row parses
 * the chosen file into the application's global grid of 9 by 36 entries, then starts the editing
 * activity with the file name. A sound button toggles a flag kept on the application object, and
 * Back and Home both return to main_test instead of finishing this screen normally.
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

public class SelectTokBook01Activity extends AppCompatActivity {

    ListView listView;
    /**
     * Replaced by a new instance on each load in onPostExecute, and null until the first load
     * finishes.
     */
    MyListAdapterMy listadapter;
    ImageButton m_imageButtonHome;
    ImageButton m_imageButtonSound;

    String m_strFileName;
    /**
     * Index of the last tapped row; it indexes listDispItems because that list is the adapter's
     * source.
     */
    int m_nPosition;

    /**
     * Upper bounds of the two loops in ReadTokBookProcess: indices run to 8 and 35, so the global
     * m_classBeeHouse array and each m_classBeeIcon array must hold at least 9 and 36 slots. A
     * complete file is 9 × 36 = 324 entries of three lines, 972 lines in all.
     */
    final int m_nTotalBeeHouseSize = 9;
    final int m_nTotalBeeTotalSize = 36;
    /**
     * The restart, start, resume, pause and stop callbacks all redraw the sound icon from the
     * application-wide flag, so a change made while another screen was on top shows when this one
     * returns.
     */
    protected void onRestart() {
        super.onRestart();
        if ( ((MyApplication) getApplicationContext()).m_bSoundEffect)
            m_imageButtonSound.setImageResource(R.drawable.sound_on);
        else
            m_imageButtonSound.setImageResource(R.drawable.sound_off);
    }
    protected void onStart() {
        super.onStart();
        if ( ((MyApplication) getApplicationContext()).m_bSoundEffect)
            m_imageButtonSound.setImageResource(R.drawable.sound_on);
        else
            m_imageButtonSound.setImageResource(R.drawable.sound_off);
    }

    protected void onResume() {
        super.onResume();
        if ( ((MyApplication) getApplicationContext()).m_bSoundEffect)
            m_imageButtonSound.setImageResource(R.drawable.sound_on);
        else
            m_imageButtonSound.setImageResource(R.drawable.sound_off);
    }
    protected void onPause() {
        super.onPause();
        if ( ((MyApplication) getApplicationContext()).m_bSoundEffect)
            m_imageButtonSound.setImageResource(R.drawable.sound_on);
        else
            m_imageButtonSound.setImageResource(R.drawable.sound_off);
    }
    protected void onStop() {
        super.onStop();
        if ( ((MyApplication) getApplicationContext()).m_bSoundEffect)
            m_imageButtonSound.setImageResource(R.drawable.sound_on);
        else
            m_imageButtonSound.setImageResource(R.drawable.sound_off);
    }
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindowManager().getDefaultDisplay().getOrientation();
        Display display = getWindowManager().getDefaultDisplay();

        // Tablets detected by properties use the _x layouts when the screen-size check returns 213
        // and the _t layouts otherwise; phones use the plain ones. Height greater than width picks
        // portrait, so a 1080×1920 display gets the vertical layout and a square display gets the
        // horizontal one.
        Rect rectSize = new Rect();
        display.getRectSize(rectSize);
        int width = rectSize.width();
        int height = rectSize.height();

        if ( ((main_test) main_test.mContext).checkTabletDeviceWithProperties() == true ) {
            int nValue = ((main_test) main_test.mContext).checkTabletDeviceWithScreenSize();
            Log.d("testtest123", "nValue: " + nValue);
            if (nValue == 213) {
                if (height > width) {
                    setContentView(R.layout.activity_select_tokbook_01_x);
                } else {
                    setContentView(R.layout.activity_select_tokbook_01_horizontal_x);
                }
            }
            else {
                if (height > width) {
                    setContentView(R.layout.activity_select_tokbook_01_t);
                } else {
                    setContentView(R.layout.activity_select_tokbook_01_horizontal_t);
                }
            }
        } else {
            if( height > width )
            {
                setContentView(R.layout.activity_select_tokbook_01);
            }else
            {
                setContentView(R.layout.activity_select_tokbook_01_horizontal);
            }
        }

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);	//항상 화면 On the Screen
        // CurPath must be set before setupAdapter, since the background load lists this folder;
        // mkdirs creates it if absent so the first load finds a folder.
        CurPath = ((MyApplication) getApplicationContext()).m_strTokFileDir;
        File Path = new File(CurPath);
        Path.mkdirs();

        // The adapter's onPostExecute uses listView; that callback runs on the UI thread after
        // onCreate returns, so setupList has found the view by then.
        setupList();
        setupAdapter();
        setupFilter();
        setupPermission();

        // Found after setContentView and before onStart, whose icon update reads this field.
        m_imageButtonSound = (ImageButton) findViewById(R.id.imageSound);
        m_imageButtonSound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag lives on the application object, so other screens see the same setting.
                if ( ((MyApplication) getApplicationContext()).m_bSoundEffect) {
                    Toast.makeText(SelectTokBook01Activity.this, "볼륨을 OFF 하였습니다.", Toast.LENGTH_SHORT).show();
                    ((MyApplication) getApplicationContext()).m_bSoundEffect = false;
                    m_imageButtonSound.setImageResource(R.drawable.sound_off);
                }
                else {
                    Toast.makeText(SelectTokBook01Activity.this, "볼륨을 ON 하였습니다.", Toast.LENGTH_SHORT).show();
                    ((MyApplication) getApplicationContext()).m_bSoundEffect = true;
                    m_imageButtonSound.setImageResource(R.drawable.sound_on);
                }
            }
        });

        m_imageButtonHome = (ImageButton)findViewById(R.id.imageButtonHome);
        m_imageButtonHome.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v){
                // CLEAR_TOP with SINGLE_TOP brings an existing main_test forward and finishes the
                // activities above it, this one included, instead of creating a new main_test.
                Intent intent = new Intent(SelectTokBook01Activity.this, main_test.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                m_nPosition = position;
                MyListItem item = listDispItems.get(m_nPosition);

                // The file is parsed synchronously on the UI thread before the editor starts, so
                // the global grid already holds its data; the editor is started even if the read
                // failed.
                ReadTokBookProcess(item.name);

                Intent i = new Intent(SelectTokBook01Activity.this, ProcessYoutubeStoreActivityEdit.class);
                i.putExtra("KEY_FILENAME", item.name);
                startActivityForResult(i, 2);
            }
        });
        ((main_test) main_test.mContext).PLayMp3ProcessResourceIDDelay(R.raw.sound02_007);
    }

    /**
     * Does not call super, so the default finish does not happen; the same intent as the Home
     * button is sent instead.
     */
    public void onBackPressed() {
        Intent intent = new Intent(SelectTokBook01Activity.this, main_test.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    //---------------------------------------------------------
    private void setupPermission() {
        // Runtime requests exist only from API 23 (M); on older versions the permission is granted
        // at install time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED)
            requestPermissions(new String[] { Manifest.permission.READ_EXTERNAL_STORAGE }, 0);
    }

    /**
     * Fills the application's global grid from the named file and records that name as the current
     * one. The path is the folder string joined directly to the name, so m_strTokFileDir must end
     * with a separator.
     */
    void ReadTokBookProcess(String strTokFileName)
    {
        ((MyApplication) this.getApplicationContext()).m_strTokFileName = strTokFileName;
        String strTokFilePath = ((MyApplication) this.getApplicationContext()).m_strTokFileDir;
        strTokFilePath = strTokFilePath + strTokFileName;
        try {
            BufferedReader bufReader = new BufferedReader(new FileReader(strTokFilePath));
            String line = null;
            for(int i=0;i<m_nTotalBeeHouseSize;i++)
            {
                for(int j=0;j<m_nTotalBeeTotalSize;j++)
                {
                    // each entry: a header line, the youtube address, then the contents
                    line = bufReader.readLine();
                    // End of file breaks only the inner loop; each later outer pass reads null
                    // again at once, so slots not reached keep whatever they held before.
                    if(line==null)
                        break;
                    line = bufReader.readLine();
                    if(line==null)
                        break;
                    // [NoData] in any letter case marks an empty slot, clearing its checked flag
                    // and address; any other line is taken as the address and checks the slot.
                    if(line.compareToIgnoreCase("[NoData]")==0)
                    {
                        ((MyApplication) this.getApplicationContext()).m_classBeeHouseClassMain.m_classBeeHouse[i].m_classBeeIcon[j].m_bChecked = false;
                        ((MyApplication) this.getApplicationContext()).m_classBeeHouseClassMain.m_classBeeHouse[i].m_classBeeIcon[j].m_strYoutubeAddress = "";
                    }
                    else
                    {
                        ((MyApplication) this.getApplicationContext()).m_classBeeHouseClassMain.m_classBeeHouse[i].m_classBeeIcon[j].m_bChecked = true;
                        ((MyApplication) this.getApplicationContext()).m_classBeeHouseClassMain.m_classBeeHouse[i].m_classBeeIcon[j].m_strYoutubeAddress = line;
                    }

                    // If the file ends here, this slot's address is already updated but its
                    // contents keep the old value.
                    line = bufReader.readLine();
                    if(line==null)
                        break;
                    if(line.compareToIgnoreCase("[NoData]")==0) {
                        ((MyApplication) this.getApplicationContext()).m_classBeeHouseClassMain.m_classBeeHouse[i].m_classBeeIcon[j].m_strContents = "";
                    }
                    else
                    {
                        ((MyApplication) this.getApplicationContext()).m_classBeeHouseClassMain.m_classBeeHouse[i].m_classBeeIcon[j].m_strContents = line;
                    }

                }
            }

            bufReader.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(this, "File not Found", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    // 퍼미션 처리
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Reloads the list for any request code and whether or not the permission was granted.
        setupAdapter();
    }

    //---------------------------------------------------------
    // 리스트 뷰 생성
    private void setupList() {
        listView = (ListView) findViewById(R.id.list1);
    }

    // 어댑터 생성
    private void setupAdapter() {
        // Each call starts a new load task; the list changes on screen only when that task's
        // onPostExecute installs the adapter.
        new AdapterAsyncTask(this).execute();
    }


    //---------------------------------------------------------
    // 리스트 항목 구조체

    public class MyListItem {
        boolean checked;
        String name;
        String path;
        int selectedNumber;
    }

    //---------------------------------------------------------
    // 리스트 어댑터 생성
    public class MyListAdapterMy extends MyArrayAdapter<MyListItem> {
        /**
         * Hands listDispItems to the base adapter through setSource and resets the activity's
         * selection count.
         */
        public MyListAdapterMy(Context context, int rowId) {
            super(context, rowId);
            totalSelected = 0;
            setSource(listDispItems);
        }

        /**
         * For example, "story.txt" shows as "story", and a folder entry stored as "books/" also
         * loses four characters and shows as "bo".
         */
        @Override
        public void bindView(View v, MyListItem item) {
            // Drops the 4-character extension; a name of four characters or fewer shows whole.
            ((TextView) v.findViewById(R.id.name_saved)).setText(item.name.length() > 4 ? item.name.substring(0,item.name.length()-4) : item.name);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return super.getView(position, convertView, parent);
        }
        /**
         * Clears every selection, then rebuilds the shown list from all items by case-sensitive
         * substring match. An empty filter shows all items; the filter "ab" keeps "lab.txt" and
         * drops "AB.txt".
         */
        public void fillter(String filterText) {
            listDispItems.clear();

            totalSelected = 0;
            for (int i = 0; i < listAllItems.size(); i++) {
                MyListItem nv = listAllItems.get(i);
                nv.checked = false;
                nv.selectedNumber = 0;
            }
            if (filterText.length() == 0)
                listDispItems.addAll(listAllItems);
            else {
                for (MyListItem item : listAllItems) {
                    if (item.name.contains(filterText))
                        listDispItems.add(item);
                }
            }
            notifyDataSetChanged();
        }
    }

    //---------------------------------------------------------
    // 리스트 아이템 배열 (현재폴더)
    ArrayList<MyListItem> listAllItems = new ArrayList<MyListItem>();
    ArrayList<MyListItem> listDispItems = new ArrayList<MyListItem>();
    // 선택된 아이템 갯수
    int totalSelected = 0;


    private String CurPath;          // Current path for the file list
    /**
     * Parallel lists filled by getDirInfo: index i of itemFiles is the display name of the file at
     * index i of pathFiles.
     */
    private ArrayList<String> itemFiles;
    private ArrayList<String> pathFiles;
    private String root = Environment.getExternalStorageDirectory().getAbsolutePath();

    {
        itemFiles = new ArrayList<String>();
        pathFiles = new ArrayList<String>();
    }

    /**
     * Lists dirPath into the two parallel lists and appends "/" to folder names. If the folder
     * can't be listed, listFiles returns null and the previous contents stay. Entries keep the
     * order listFiles gives; sorting happens later.
     */
    private void getDirInfo(String dirPath) {
        if (!dirPath.endsWith("/")) {
            dirPath = dirPath + "/";
        }

        File[] listFilesInDir = (new File(dirPath)).listFiles();
        if (listFilesInDir == null)
            return;
        itemFiles.clear();
        pathFiles.clear();

        for (int i = 0; i < listFilesInDir.length; i++) {
            File currentPathFiles = listFilesInDir[i];
            pathFiles.add(currentPathFiles.getPath());
            if (currentPathFiles.isDirectory()) {
                itemFiles.add(currentPathFiles.getName() + "/");
            } else {
                itemFiles.add(currentPathFiles.getName());
            }
        }
    }

    /**
     * A readable folder becomes CurPath and triggers a reload; an unreadable folder or a plain
     * file only shows a dialog with its name.
     */
    private void itemClick(String name, String path) {
        File currentFile = new File(path);
        if (currentFile.isDirectory()) {
            // if folder


            if (currentFile.canRead()) {
                // can the folder exsit & read?
                CurPath = path;
                setupAdapter();
            } else {
                new AlertDialog.Builder(this).setTitle("[" + currentFile.getName() + "] folder can't be read!").setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
            }
        } else {
            // if file
            // 선택한 파일 처리
            new AlertDialog.Builder(this).setTitle("[" + currentFile.getName() + "]").setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            }).show();

        }
    }

    /**
     * Counts checked rows in the shown list only, not in listAllItems.
     */
    private int getSelectedItemCount() {
        int iCount = 0;
        for (int i = 0; i < listDispItems.size(); i++) {
            MyListItem nv = listDispItems.get(i);
            if (nv.checked)
                iCount++;
        }
        return iCount;
    }

    /**
     * Returns the name of the first checked shown row in list order, or "" when none is checked.
     */
    private String getSelectedItem() {
        List<String> selData = new ArrayList<String>();
        for (int i = 0; i < listDispItems.size(); i++) {
            MyListItem nv = listDispItems.get(i);
            if (nv.checked)
                return nv.name;
        }
        return "";
    }

    /**
     * Returns checked names ordered by selectedNumber, from 1 up to the highest number found. With
     * A checked as 2, B checked as 1 and C unchecked as 3, the result is [B, A]; checked rows
     * numbered 0 are left out, and rows sharing a number come out in list order.
     */
    private List<String> getSelectedItems() {
        List<String> selData = new ArrayList<String>();
        int maxNumber = 0;
        for (int i = 0; i < listDispItems.size(); i++) {
            MyListItem nv = listDispItems.get(i);
            if (nv.checked && maxNumber < nv.selectedNumber)
                maxNumber = nv.selectedNumber;
        }
        for (int i = 1; i <= maxNumber; i++) {
            for (int j = 0; j < listDispItems.size(); j++) {
                MyListItem nv = listDispItems.get(j);
                if (nv.checked && nv.selectedNumber == i)
                    selData.add(nv.name);
            }
        }
        return selData;
    }

    /**
     * Collects the count, the first selected name and the ordered selection into a local text.
     */
    private void printDebug() {
        StringBuilder sb = new StringBuilder();
        sb.append("Count:" + getSelectedItemCount() + "\n");
        sb.append("getSelectedItem:" + getSelectedItem() + "\n");
        sb.append("getSelectedItems:");
        List<String> list = getSelectedItems();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i) + ",");
        }
    }

    /**
     * Shows a spinner while the folder is read in the background, then builds the adapter on the
     * UI thread. The context it was given is used for both the dialog and the adapter.
     */
    public class AdapterAsyncTask extends AsyncTask<String, Void, String> {
        private ProgressDialog mDlg;
        Context mContext;

        public AdapterAsyncTask(Context context) {
            super();
            this.mContext = context;
        }

        protected void onPreExecute() {
            super.onPreExecute();

            mDlg = new ProgressDialog(mContext);
            mDlg.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mDlg.setMessage("loading");
            mDlg.show();
        }

        protected String doInBackground(String... args) {
            // Cleared and refilled on the worker thread; the shown list and the adapter are not
            // touched here.
            listAllItems.clear();


            // getDirInfo also runs on the worker thread and writes the shared itemFiles and
            // pathFiles, which the loop then reads by the same index.
            getDirInfo(CurPath);
            for (int i = 0; i < itemFiles.size(); i++) {
                MyListItem nv = new MyListItem();
                nv.checked = false;
                nv.name = itemFiles.get(i);
                nv.path = pathFiles.get(i);
                listAllItems.add(nv);
            }
            if (listAllItems != null)
                Collections.sort(listAllItems, nameComparator);

            return null;
        }

        protected void onPostExecute(String data) {
            super.onPostExecute(data);

            // 화면 목록 구성
            mDlg.dismiss();


            int nResourceID = 0;
            if ( ((main_test) main_test.mContext).checkTabletDeviceWithProperties() == true) {
                int nValue = ((main_test) main_test.mContext).checkTabletDeviceWithScreenSize();
                Log.d("testtest123", "nValue: " + nValue);
                if (nValue == 213)
                    nResourceID = R.layout.file_list_item_x;
                else
                    nResourceID = R.layout.file_list_item_t;
            }
            else {
                nResourceID = R.layout.file_list_item;
            }


            // A new adapter is built on every load. The row layout uses the same device checks as
            // the screen layout in onCreate. The shown list changes only here, on the UI thread.
            listDispItems.clear();
            listDispItems.addAll(listAllItems);
            listadapter = new MyListAdapterMy(mContext, nResourceID);
            listView.setAdapter(listadapter);
        }

    }

    /**
     * The Collator for the default locale is created once with the comparator. Collections.sort is
     * stable, so names the collator treats as equal keep the order listFiles gave.
     */
    private final Comparator<MyListItem> nameComparator = new Comparator<MyListItem>() {
        private final Collator collator = Collator.getInstance();

        public final int compare(MyListItem object1, MyListItem object2) {
            return (collator.compare(object1.name, object2.name));
        }
    };

    private void setupFilter() {
    }
}
