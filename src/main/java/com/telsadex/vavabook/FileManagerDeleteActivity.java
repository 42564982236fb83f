/*
 * Lets the user tick entries of one folder and remove them, using a single list throughout:
 * getDirInfo fills listDispItems, MyListAdapterMy shows it, each row's checkbox writes into its
 * own MyListItem, and OK walks the same list and deletes what is ticked. onCreate picks the screen
 * and row layouts from the device type and orientation, then copies the hidden-file text from
 * FileManagerActivity. It reaches that activity and main_test through their static mContext
 * fields, so both must still exist when this screen is created. The sound button changes the
 * application-wide m_bSoundEffect flag.
 */
package com.telsadex.vavabook;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * The share screen's counterpart for deleting: lists the entries of the content folder with
 * checkboxes, and OK deletes the checked ones and closes. Cancel, Back and Home close without
 * deleting. It uses the share screen's layouts, whose OK and Cancel ids are
 * imageButtonDeleteOK and imageButtonDeleteCancel.
 */
public class FileManagerDeleteActivity extends AppCompatActivity {

    ImageButton m_imageConfirm, m_imageCancel;
    ImageButton m_imageButtonHome;
    ImageButton m_imageButtonSound;
    TextView m_tvHiddenFileSize;
    TextView m_tvokFileNoSize;
    ListView listView;
    /**
     * The folder that is listed and deleted from, read once from MyApplication's m_strTokFileDir
     * in onCreate.
     */
    private String CurPath;
    /**
     * Filled only once, by getDirInfo in onCreate; entries deleted by OK are never removed from
     * it, because the screen closes right after.
     */
    ArrayList<MyListItem> listDispItems = new ArrayList<MyListItem>();

    /**
     * The sound flag can change while this screen is away, so the icon is redrawn from it.
     */
    @Override
    protected void onResume() {
        // onResume always follows onCreate, so m_imageButtonSound has already been found by this
        // point.
        super.onResume();
        if(((MyApplication) this.getApplicationContext()).m_bSoundEffect)
            m_imageButtonSound.setImageResource(R.drawable.sound_on);
        else
            m_imageButtonSound.setImageResource(R.drawable.sound_off);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN );
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Height greater than width counts as portrait below; a square display gets the horizontal
        // layout.
        final Display display = getWindowManager().getDefaultDisplay();
        final Rect outSize = new Rect();
        display.getRectSize(outSize);
        int nDisplayWidth = outSize.width();
        int nDisplayHeight = outSize.height();

        // The same layout rule as the share screen: _x for tablets at 213 dpi, _t for other
        // tablets, and the horizontal layout unless the display is taller than wide.
        int nLayoutID = R.layout.file_list_item_check;
        // The plain row layout stays for phones, and only the tablet branches replace it. Both
        // checks go through the activity held in main_test.mContext.
        if (((main_test)main_test.mContext).checkTabletDeviceWithProperties() == true ) {
            int nValue = ((main_test) main_test.mContext).checkTabletDeviceWithScreenSize();
            if (nValue == 213) {
                nLayoutID = R.layout.file_list_item_check_x;
                if (nDisplayHeight > nDisplayWidth)
                    setContentView(R.layout.activity_file_manager_share_x);
                else
                    setContentView(R.layout.activity_file_manager_share_horizontal_x);
            } else {
                nLayoutID = R.layout.file_list_item_check_t;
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
        // Takes the text FileManagerActivity shows at this moment, once; later changes there do
        // not appear here.
        m_tvHiddenFileSize.setText(((FileManagerActivity)FileManagerActivity.mContext).m_tvHiddenFileSize.getText());
        m_tvokFileNoSize = (TextView)findViewById(R.id.imageViewVavafileText);

        m_imageButtonSound = (ImageButton)findViewById(R.id.imageSound);
        // Flips the flag on MyApplication, so the choice holds for every screen that reads
        // m_bSoundEffect, and redraws the icon to match.
        m_imageButtonSound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(((MyApplication) FileManagerDeleteActivity.this.getApplicationContext()).m_bSoundEffect)
                {
                    Toast.makeText(FileManagerDeleteActivity.this, "볼륨을 OFF 하였습니다.", Toast.LENGTH_SHORT).show();
                    ((MyApplication) FileManagerDeleteActivity.this.getApplicationContext()).m_bSoundEffect = false;
                    m_imageButtonSound.setImageResource(R.drawable.sound_off);
                }
                else
                {
                    Toast.makeText(FileManagerDeleteActivity.this, "볼륨을 ON 하였습니다.", Toast.LENGTH_SHORT).show();
                    ((MyApplication) FileManagerDeleteActivity.this.getApplicationContext()).m_bSoundEffect = true;
                    m_imageButtonSound.setImageResource(R.drawable.sound_on);
                }
            }
        });
        m_imageButtonHome = (ImageButton)findViewById(R.id.imageButtonHome);
        m_imageButtonHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // CLEAR_TOP together with SINGLE_TOP brings back an existing main_test in the task
                // and closes the screens above it, instead of stacking a new one.
                Intent intent = new Intent(FileManagerDeleteActivity.this, main_test.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity( intent);
            }
        });

        // Read once here, so later changes to m_strTokFileDir do not reach this screen.
        CurPath = ((MyApplication)this.getApplicationContext()).m_strTokFileDir;
        m_imageCancel = (ImageButton)findViewById(R.id.imageButtonDeleteCancel);
        m_imageConfirm = (ImageButton)findViewById(R.id.imageButtonDeleteOK);
        m_imageCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // CurPath ends with '/', so the path is CurPath followed by the name. FileManagerActivity
        // reloads its list when this screen closes.
        m_imageConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Names are used as getDirInfo built them, so a ticked folder reaches fileDelete
                // with its trailing '/', as in CurPath + "songs/".
                for (MyListItem item : listDispItems) {
                    if (item.checked)
                        FileManagerActivity.fileDelete(CurPath + item.name);
                }
                finish();
            }
        });

        // The list is filled before the adapter and the count below, so both see the full listing.
        getDirInfo(CurPath);
        listView = (ListView)findViewById(R.id.list1);
        listView.setAdapter(new MyListAdapterMy(this, nLayoutID));
        // The count includes folders, since every entry of the folder is listed.
        m_tvokFileNoSize.setText("" + listDispItems.size());
    }

    /**
     * An inner class, so it uses this activity's listDispItems directly and can only be created
     * from an instance of the activity.
     */
    public class MyListAdapterMy extends MyArrayAdapter<MyListItem> {
        public MyListAdapterMy(Context context, int dispLayId) {
            super(context, dispLayId);
            setSource(listDispItems);
        }

        @Override
        public void bindView(View view, final MyListItem item) {
            TextView tv = (TextView)view.findViewById(R.id.name_saved);
            tv.setText(item.name);

            CheckBox chk = (CheckBox)view.findViewById(R.id.checkBox_saved);
            chk.setChecked(item.checked);
            chk.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Read after the click has toggled the box, so item.checked matches what is
                    // shown; OK reads only these flags.
                    item.checked = ((CheckBox)view).isChecked();
                }
            });
        }
    }

    /**
     * checked starts false, so nothing is deleted unless a box is ticked.
     */
    public class MyListItem {
        String name;
        boolean checked;
    }

    /**
     * Fills listDispItems with the entries of path sorted by name with the locale's Collator.
     * Folder names end with '/'.
     */
    private void getDirInfo(String path)
    {
        // listFiles gives null when the path is not a readable folder; the list then stays empty
        // and the count shows 0.
        File[] files = new File(path).listFiles();
        if (files == null)
            return;

        for (File file : files) {
            MyListItem f = new MyListItem();
            f.name = file.isDirectory() ? file.getName() + "/" : file.getName();
            listDispItems.add(f);
        }
        // Collator compares by the current locale's rules, not by raw char values as
        // String.compareTo would; the trailing '/' of a folder is part of the comparison.
        final Collator collator = Collator.getInstance();
        Collections.sort(listDispItems, new Comparator<MyListItem>() {
            @Override
            public int compare(MyListItem a, MyListItem b) {
                return collator.compare(a.name, b.name);
            }
        });
    }
}
