/*
 * Lists the entries of one storage directory with checkboxes and lets the user share the checked
 * ones with other apps. onCreate picks a layout and wires the buttons, then setupAdapter starts
 * AdapterAsyncTask. That task reads the directory through getDirInfo into itemFiles and pathFiles,
 * builds sorted MyListItem rows in listAllItems, and on the UI thread copies them into
 * listDispItems and attaches MyListAdapterMy. Checkbox taps flip the checked flag on the
 * listDispItems rows, and the confirm button reads those flags to build one multi-file send
 * intent. The row count reaches the screen through a handler message, and the sound toggle lives
 * on the application object, so the lifecycle callbacks re-read it.
 */
package com.telsadex.vavabook;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FileManagerShareActivity extends AppCompatActivity {

    /**
     * Popup shown once at the end of onCreate; rightListener closes it.
     */
    private CustomDialogShare dialog;
    Context m_Context;
    /**
     * Right-button handler for the popup; it relies on Dialog() having assigned dialog before any
     * tap.
     */
    private View.OnClickListener rightListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            dialog.dismiss();
        }
    };
    ImageButton m_imageConfirm, m_imageCancel;
    ImageButton m_imageButtonHome;
    TextView m_tvHiddenFileSize;
    TextView m_tvokFileNoSize;
    ImageButton m_imageButtonSound;

    /**
     * Each lifecycle callback repaints the sound icon from the application-wide flag, because
     * another screen can change that flag while this one is in the background.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if(((MyApplication) this.getApplicationContext()).m_bSoundEffect)
            m_imageButtonSound.setImageResource(R.drawable.sound_on);
        else
            m_imageButtonSound.setImageResource(R.drawable.sound_off);

    }
    @Override
    protected void onStart() {
        super.onStart();
        if(((MyApplication) this.getApplicationContext()).m_bSoundEffect)
            m_imageButtonSound.setImageResource(R.drawable.sound_on);
        else
            m_imageButtonSound.setImageResource(R.drawable.sound_off);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(((MyApplication) this.getApplicationContext()).m_bSoundEffect)
            m_imageButtonSound.setImageResource(R.drawable.sound_on);
        else
            m_imageButtonSound.setImageResource(R.drawable.sound_off);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(((MyApplication) this.getApplicationContext()).m_bSoundEffect)
            m_imageButtonSound.setImageResource(R.drawable.sound_on);
        else
            m_imageButtonSound.setImageResource(R.drawable.sound_off);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if(((MyApplication) this.getApplicationContext()).m_bSoundEffect)
            m_imageButtonSound.setImageResource(R.drawable.sound_on);
        else
            m_imageButtonSound.setImageResource(R.drawable.sound_off);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    /**
     * Builds the popup with no left-button listener and rightListener on the right, lets Back
     * cancel it, centers its window and shows it.
     */
    public void Dialog() {

        dialog = new CustomDialogShare(this,
                "주의",
                "홍길동의 Custom Dialog 만들기에 오신것을 환영합니다.",
                null ,
                rightListener);

        dialog.setCancelable(true);

        dialog.getWindow().setGravity(Gravity.CENTER);

        dialog.show();
    }
    /**
     * Order matters here: window flags come before setContentView, views must exist before
     * listeners are attached, and setupList must run before setupAdapter because the task's
     * onPostExecute writes to listView.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature only takes effect before content is set, so it runs first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN );

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        getWindowManager().getDefaultDisplay().getOrientation ();

        final Display display = getWindowManager().getDefaultDisplay();
        final Rect outSize = new Rect();
        // The display rectangle decides orientation below: height greater than width picks the
        // portrait layout, anything else, including a square screen, picks the horizontal one;
        // e.g. 1080x1920 gives portrait.
        display.getRectSize(outSize);
        int nDisplayWidth = outSize.width();
        int nDisplayHeight = outSize.height();

        // Tablets get the _x layouts when the screen-size check returns 213 and the _t layouts
        // otherwise; this needs main_test.mContext to already hold a live main_test instance.
        if (((main_test)main_test.mContext).checkTabletDeviceWithProperties() == true ) {
            int nValue = ((main_test) main_test.mContext).checkTabletDeviceWithScreenSize();
            Log.d("testtest123", "nValue: " + nValue);
            if (nValue == 213) {
                if (nDisplayHeight > nDisplayWidth)
                    setContentView(R.layout.activity_file_manager_share_x);
                else
                    setContentView(R.layout.activity_file_manager_share_horizontal_x);
            } else {

                if (nDisplayHeight > nDisplayWidth)
                    setContentView(R.layout.activity_file_manager_share_t);
                else
                    setContentView(R.layout.activity_file_manager_share_horizontal_t);

            }
        } else
        {
            if (nDisplayHeight > nDisplayWidth)
                setContentView(R.layout.activity_file_manager_share);
            else
                setContentView(R.layout.activity_file_manager_share_horizontal);

        }

        m_tvHiddenFileSize = (TextView)findViewById(R.id.imageViewHiddenFileText);
        // Copies the text shown by FileManagerActivity, so that activity's static mContext must be
        // set and its views built before this screen opens.
        m_tvHiddenFileSize.setText(((FileManagerActivity)FileManagerActivity.mContext).m_tvHiddenFileSize.getText());

        m_tvokFileNoSize = (TextView)findViewById(R.id.imageViewVavafileText);
        m_imageButtonSound = (ImageButton)findViewById(R.id.imageSound);
        // Toggles the shared sound flag with a toast and swaps the icon to match; the lifecycle
        // callbacks read the same flag.
        m_imageButtonSound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(((MyApplication) FileManagerShareActivity.this.getApplicationContext()).m_bSoundEffect)
                {
                    Toast.makeText(FileManagerShareActivity.this, "볼륨을 OFF 하였습니다.", Toast.LENGTH_SHORT).show();
                    ((MyApplication) FileManagerShareActivity.this.getApplicationContext()).m_bSoundEffect = false;
                    m_imageButtonSound.setImageResource(R.drawable.sound_off);
                }
                else
                {
                    Toast.makeText(FileManagerShareActivity.this, "볼륨을 ON 하였습니다.", Toast.LENGTH_SHORT).show();
                    ((MyApplication) FileManagerShareActivity.this.getApplicationContext()).m_bSoundEffect = true;
                    m_imageButtonSound.setImageResource(R.drawable.sound_on);
                }
            }
        });
        m_imageButtonHome = (ImageButton)findViewById(R.id.imageButtonHome);
        m_imageButtonHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // CLEAR_TOP together with SINGLE_TOP returns to an existing main_test in the task
                // and closes the activities above it, instead of stacking a new copy.
                Intent intent = new Intent(FileManagerShareActivity.this, main_test.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags( intent.FLAG_ACTIVITY_SINGLE_TOP);

                startActivity( intent);
            }
        });
        // Directory that is listed and prefixed to each shared file name. getDirInfo adds its
        // trailing slash only to its own local copy, so the share step can find files only if this
        // value already ends with a slash.
        CurPath = ((MyApplication)this.getApplicationContext()).m_strTokFileDir;
        m_imageCancel = (ImageButton)findViewById(R.id.imageButtonDeleteCancel);
        m_imageConfirm = (ImageButton)findViewById(R.id.imageButtonDeleteOK);
        m_imageCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        // Collects the checked rows, in display order, into one ACTION_SEND_MULTIPLE intent that
        // grants read permission on the URIs.
        m_imageConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<String> list = new ArrayList<>();
                ArrayList<Uri> fileList = new ArrayList<>();
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                intent.setType("file/*");

                intent.addFlags (Intent.FLAG_GRANT_READ_URI_PERMISSION);

                boolean bSelect = false;
                for (int nIndex = 0; nIndex < listDispItems.size() ; nIndex = nIndex + 1)
                {
                    MyListItem myListItem = listDispItems.get(nIndex);
                    if (myListItem.checked == true)
                    {
                        File file = new File (CurPath + myListItem.name);
                        if (Build.VERSION.SDK_INT >= 24)
                        {
                            Uri fileUri = FileProvider.getUriForFile(getApplicationContext(),
                                    "com.telsadex.vavabook.fileprovider",
                                    file);
                            fileList.add(fileUri);
                            Log.d("test121212113", fileUri.toString());

                        }
                        else
                        {
                            Uri fileUri = Uri.fromFile(file);
                            fileList.add(fileUri);
                        }
                        bSelect = true;
                    }
                }
                if (bSelect == true)
                {

                    intent.putParcelableArrayListExtra(
                            Intent.EXTRA_STREAM
                            ,
                            fileList);

                    // The chooser opens only when at least one row was checked; otherwise the
                    // toast below is shown instead.
                    startActivity(Intent.createChooser(intent,"공유"));
                } else
                {
                    Toast.makeText(FileManagerShareActivity.this, "선택 된 파일이 없습니다..",Toast.LENGTH_SHORT).show();
                }
            }
        });

        setupList();
        setupAdapter();
        setupFilter();
        // Permission is requested after the first load has already started, so that load may find
        // nothing until onRequestPermissionsResult reloads.
        setupPermission();
        ((main_test)main_test.mContext).PLayMp3ProcessResourceIDDelay(R.raw.sound02_012);
        Dialog();
    }
    private void setupPermission()
    {
        // Runtime permissions exist only from Android 6.0 (M); older versions grant them at
        // install, so nothing is asked there.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED){
                String[] permission = {Manifest.permission.READ_EXTERNAL_STORAGE};
                // show dialog to ask the permission

                requestPermissions (permission,0);
            }
        }
    }
    /**
     * Reloads the list for any request code and any answer, granted or denied; after a denial the
     * listing simply stays empty or unchanged.
     */
    @Override
    public void onRequestPermissionsResult (int requestCode, String[] permissions, int[] grantResults)
    {
        setupAdapter();
    }
    private String root = Environment.getExternalStorageDirectory().getAbsolutePath();
    /**
     * Parallel lists filled by getDirInfo: index i of itemFiles holds the display name and index i
     * of pathFiles holds the full path of the same entry.
     */
    private ArrayList<String> itemFiles = new ArrayList<String>();
    private ArrayList<String> pathFiles = new ArrayList<String>();
    private String CurPath;
    /**
     * Counter used to number checkbox taps; the adapter constructor and fillter reset it to 0.
     */
    int totalSelected =0;

    ListView listView;

    private void setupList()
    {
        listView = (ListView)findViewById(R.id.list1);
    }
    private void setupAdapter()
    {
        new AdapterAsyncTask(this).execute();
    }
    /**
     * Loads the directory off the UI thread and shows a spinner from onPreExecute to
     * onPostExecute; each setupAdapter call starts a new instance.
     */
    public class AdapterAsyncTask extends AsyncTask<String, Void, String> {
        Context mContext;
        private ProgressDialog mDlg;

        /**
         * Compares with the default-locale Collator rather than raw char codes, so the order
         * follows language rules; the trailing slash on directory names takes part in the
         * comparison.
         */
        private   final Comparator<MyListItem> nameComparator = new Comparator<MyListItem>() {
            private final Collator   collator = Collator.getInstance();
            @Override
            public final int compare(MyListItem a, MyListItem b) {
                return collator.compare(a.name, b.name);
            }
        };

        public  AdapterAsyncTask(Context context)
        {
            mContext = context;
        }
        protected void onPreExecute() {
            super.onPreExecute();
            mDlg = new ProgressDialog(mContext);
            mDlg.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // show dialog
            mDlg.setMessage("loading");
            mDlg.show();
        }
        @Override
        protected String doInBackground(String... strs) {

            // Clearing first makes a reload replace the rows rather than append to them;
            // listDispItems keeps the old rows until onPostExecute.
            listAllItems.clear();

            // If the directory can't be listed, getDirInfo returns early and leaves itemFiles and
            // pathFiles as they were, so the previous listing is rebuilt.
            getDirInfo(CurPath);
            for (int nIndex = 0; nIndex < itemFiles.size(); nIndex = nIndex + 1) {
                MyListItem f = new MyListItem();
                f.checked = false;
                f.name = itemFiles.get(nIndex);
                f.path = pathFiles.get(nIndex);

                listAllItems.add(f);
            }
            if (listAllItems != null) {
                Collections.sort(listAllItems, nameComparator);
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            mDlg.dismiss();
            // Row layout follows the same tablet test as onCreate, so row size matches the screen
            // layout.
            int nLayoutID = R.layout.file_list_item_check;
            if (((main_test)main_test.mContext).checkTabletDeviceWithProperties() == true ) {
                int nValue = ((main_test) main_test.mContext).checkTabletDeviceWithScreenSize();
                Log.d("testtest123", "nValue: " + nValue);
                if (nValue == 213)
                    nLayoutID = R.layout.file_list_item_check_x;
                else
                    nLayoutID =  R.layout.file_list_item_check_t;
            }

            // The shown list changes here, on the UI thread, together with its new adapter.
            listDispItems.clear();
            listDispItems.addAll(listAllItems);
            // A fresh adapter resets totalSelected to 0, and every new row starts unchecked.
            listadapter = new MyListAdapterMy(mContext, nLayoutID);
            listView.setAdapter(listadapter);
            // what=2 carries the row count to handler, which writes it into m_tvokFileNoSize; e.g.
            // 5 entries show 5.
            Message msg = Message.obtain();

            msg.what = 2;
            msg.arg1 = listDispItems.size();
            handler.sendMessage(msg);
        }
    }


    MyListAdapterMy listadapter;
    EditText editView;
    TextView textView;
    /**
     * listAllItems holds every loaded row. listDispItems is the shown subset, and it holds the
     * same MyListItem objects that the adapter, the checkboxes and the share button all read.
     */
    ArrayList<MyListItem> listAllItems = new ArrayList<MyListItem>();
    ArrayList<MyListItem> listDispItems = new ArrayList<MyListItem>();

    private void setupFilter() {
    }


    public class MyListAdapterMy extends MyArrayAdapter<MyListItem> {
        public MyListAdapterMy(Context context, int dispLayId) {
            super(context, dispLayId);
            totalSelected = 0;
            setSource(listDispItems);
        }

        /**
         * Writes the item's name and checked flag into the row's views, so a reused view shows
         * this row's state.
         */
        @Override
        public void bindView(final View view, final MyListItem item) {
            TextView tv = (TextView)view.findViewById(R.id.name_saved);
            tv.setText(item.name);

            CheckBox chk = (CheckBox)view.findViewById(R.id.checkBox_saved);
            chk.setChecked(item.checked);

        }
        /**
         * Listeners are attached on every getView call, so each reused view captures its current
         * position.
         */
        @Override
        public View getView(final int pos, View view, ViewGroup parent) {
            View v = super.getView(pos, view, parent);

            CheckBox chk = (CheckBox)v.findViewById(R.id.checkBox_saved);

            // Flips the row's flag. On a check the counter is raised first, so checking A then B
            // gives A=1 and B=2; on an uncheck the counter stays and the row takes its current
            // value.
            chk.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyListItem f = listDispItems.get(pos);
                    f.checked = !f.checked;
                    listDispItems.set(pos, f);
                    if (f.checked) totalSelected++;
                    f.selectedNumber = totalSelected;
                    printDebug();
                }
            });

            TextView tv = (TextView)v.findViewById(R.id.name_saved);

            tv.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyListItem f = listDispItems.get(pos);
                }
            });

            return v;
        }
        /**
         * Rebuilds the shown list from listAllItems: every check and number is cleared first. An
         * empty string then shows all rows, and any other string keeps names containing it,
         * case-sensitively; e.g. ab keeps lab.txt but not AB.txt.
         */
        public void fillter(String str) {
            listDispItems.clear();
            totalSelected = 0;
            for (int nIndex = 0; nIndex < listAllItems.size() ; nIndex = nIndex + 1)
            {
                MyListItem myListItem = listAllItems.get(nIndex);
                myListItem.checked = false;
                myListItem.selectedNumber = 0;
            }
            if (str.length() == 0) {
                listDispItems.addAll(listAllItems);
            } else {
                for (MyListItem f : listAllItems) {
                    if (f.name.contains(str)) {
                        listDispItems.add(f);
                    }
                }
            }
            notifyDataSetChanged();
        }

    }
    private int getSelectedItemCount() {
        int count = 0;
        for (int i = 0; i < listDispItems.size(); i++) {
            if (listDispItems.get(i).checked) count++;
        }
        return count;
    }
    /**
     * Returns checked names ordered by selectedNumber: it finds the highest number among checked
     * rows, then walks 1 up to that number. E.g. C=1 and A=2 gives [C, A]; rows sharing a number
     * appear in display order.
     */
    private List<String> getSelectedItems() {
        List<String> list = new ArrayList<String>();
        MyListItem f;
        int order = 0;
        for (int i = 0; i < listDispItems.size(); i++) {
            f = listDispItems.get(i);
            if (f.checked && order < f.selectedNumber) order = f.selectedNumber;
        }
        for (int j = 1; j <= order; j++) {
            for (int i = 0; i < listDispItems.size(); i++) {
                f = listDispItems.get(i);
                if (f.checked && f.selectedNumber == j) list.add(f.name);
            }
        }
        return list;
    }
    /**
     * Returns the first checked name in display order, or an empty string when nothing is checked.
     */
    private String getSelectedItem() {
        List<String> list = new ArrayList<String>();
        MyListItem f;
        for (int i = 0; i < listDispItems.size(); i++) {
            f = listDispItems.get(i);
            if (f.checked) return f.name;
        }
        return "";
    }
    /**
     * Gathers the count, the first pick and the ordered picks into one string after each checkbox
     * tap.
     */
    private void printDebug() {
        StringBuilder sb = new StringBuilder();
        sb.append("Count:"+getSelectedItemCount()+"\n");
        sb.append("getSelectedItem:"+getSelectedItem()+"\n");
        sb.append("getSelectedItems:");
        List<String> list = getSelectedItems();
        for (int i=0; i<list.size(); i++) {
            sb.append(list.get(i)+",");
        }
    }




    /**
     * One row: name is what is shown and shared, path is the full path from getDirInfo, and
     * selectedNumber is the tap order assigned by the checkbox listener.
     */
    public class MyListItem {
        String name;
        boolean checked;
        String path;
        int selectedNumber;
    }

    /**
     * Reads one directory level, not recursively, in the order listFiles returns; the task sorts
     * later. Directories get a trailing slash in their display name but not in their path; e.g. a
     * folder docs under /x gives name docs/ and path /x/docs.
     */
    private void getDirInfo(String path)
    {
        if(!path.endsWith("/")){
            path += "/";
        }
        File f = new File(path);
        File[] files = f.listFiles();

        // listFiles returns null when the path is not a readable directory, for example before
        // storage permission is granted; the lists are then left untouched.
        if (files == null){

            return;
        }

        itemFiles.clear();
        pathFiles.clear();
        for(int i = 0; i < files.length; i++){
            File file = files[i];
            pathFiles.add(file.getPath());
            if(file.isDirectory()){
                itemFiles.add(file.getName() + "/");
            }else{
                itemFiles.add(file.getName());
            }
        }
    }

    /**
     * A readable directory becomes the new CurPath and triggers a reload; an unreadable folder or
     * a plain file only shows an alert with its name.
     */
    private void itemClick(String name, String path)
    {
        File file = new File(path);
        if (file.isDirectory()) {
            if(file.canRead()){
                CurPath = path;
                setupAdapter();
            }else{
                new AlertDialog.Builder(FileManagerShareActivity.this)
                        .setTitle("[" + file.getName() + "] folder can't be read!")
                        .setPositiveButton("OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                }).show();
            }
        }else{
            new AlertDialog.Builder(FileManagerShareActivity.this)
                    .setTitle("[" + file.getName() + "]")
                    .setPositiveButton("OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            }).show();
        }
    }
    /**
     * what=1 sets m_tvHiddenFileSize and what=2 sets m_tvokFileNoSize, both from arg1; other codes
     * are ignored. Built without a Looper argument, it runs on the thread that creates the
     * activity, the UI thread.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1)
            {
                m_tvHiddenFileSize.setText("" + msg.arg1);
            } else
            if (msg.what == 2)
            {
                m_tvokFileNoSize.setText("" + msg.arg1);
            }
        }
    };


}
