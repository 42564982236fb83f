/*
 * Lets the user enter a tok book name, then either writes the whole book to a text file or passes
 * the name on to a tab list screen. The save button decides the path. When the screen is started
 * with KEY_STORE, it posts message 1 to the handler, which calls SaveTokBookProcess and returns to
 * main_test. Otherwise it clears the checked flags in the shared bee house data and opens
 * CustomTabListFragActivity with the name. The book data, file directory, current file name and
 * sound flag all live in MyApplication, where the other screens share them. Layout choice and the
 * sound icon work as on the other tok book screen.
 */
package com.telsadex.vavabook;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class TokBookSaveActivity extends YouTubeBaseActivity
{


    ImageButton m_imageButtonSound;
    ImageButton m_imageButtonHome;


    ImageButton m_imageCancel;
    ImageButton m_imageSave;

    EditText m_editText;

    /**
     * Shape of one bee house in the saved file: 4 rows of 7 icons, then a last row of 8, for 36
     * icons per house over 9 houses.
     */
    final int m_nTotalBeeHouseSize = 9;
    final int m_nTotalBeeRowSize = 4;
    final int m_nTotalBeeColumnSize = 7;
    final int m_nTotalBeeLastColumnSize = 8;


    /**
     * Message 1 saves the book and then returns to main_test, reusing its existing instance
     * through CLEAR_TOP with SINGLE_TOP. Message 2 asks for a file name with a toast. The handler
     * is created with the activity on the main thread, so the toast and startActivity calls run
     * there.
     */
    final Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            if (msg.what == 1)
            {
                SaveTokBookProcess();

                Intent nintent = new Intent(TokBookSaveActivity.this, main_test.class);
                nintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                nintent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(nintent);
            }
            else if (msg.what == 2)
            {
                Toast.makeText(TokBookSaveActivity.this, "화일 이름을 넣어 주세요.", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * These callbacks re-read the shared sound flag because another screen may have changed it;
     * the button is assigned in onCreate before any of them runs.
     */
    @Override
    protected void onRestart()
    {
        super.onRestart();
        if (((MyApplication)this.getApplicationContext()).m_bSoundEffect)
        {
            m_imageButtonSound.setImageResource(R.drawable.sound_on);
        }
        else
        {
            m_imageButtonSound.setImageResource(R.drawable.sound_off);
        }
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        if (((MyApplication)this.getApplicationContext()).m_bSoundEffect)
        {
            m_imageButtonSound.setImageResource(R.drawable.sound_on);
        }
        else
        {
            m_imageButtonSound.setImageResource(R.drawable.sound_off);
        }
    }
    @Override
    protected void onResume()
    {
        super.onResume();
        if (((MyApplication)this.getApplicationContext()).m_bSoundEffect)
        {
            m_imageButtonSound.setImageResource(R.drawable.sound_on);
        }
        else
        {
            m_imageButtonSound.setImageResource(R.drawable.sound_off);
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        if (((MyApplication)this.getApplicationContext()).m_bSoundEffect)
        {
            m_imageButtonSound.setImageResource(R.drawable.sound_on);
        }
        else
        {
            m_imageButtonSound.setImageResource(R.drawable.sound_off);
        }
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        if (((MyApplication)this.getApplicationContext()).m_bSoundEffect)
        {
            m_imageButtonSound.setImageResource(R.drawable.sound_on);
        }
        else
        {
            m_imageButtonSound.setImageResource(R.drawable.sound_off);
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState )
    {
        super.onCreate(savedInstanceState);
        int rotation = getWindowManager().getDefaultDisplay().getOrientation();

        // Portrait is chosen only when height exceeds width, so 1080x1920 is portrait and a square
        // screen takes the horizontal layout.
        Display display = getWindowManager().getDefaultDisplay();
        Rect size = new Rect();
        display.getRectSize( size );
        int curWidth = size.width();
        int curHeight = size.height();

        // Pick the layout by device class and orientation
        if (((main_test)main_test.mContext).checkTabletDeviceWithProperties())
        {
            // On tablets, code 213 selects the _x layouts and any other code selects the _t
            // layouts.
            int nValue = ((main_test)main_test.mContext).checkTabletDeviceWithScreenSize();
            Log.d("testtest123", "nValue: " +nValue);
            if (nValue == 213)
            {

                if (curHeight > curWidth)
                    setContentView(R.layout.tokbook_store_process_x);
                else
                    setContentView(R.layout.tokbook_store_process_horizontal_x);
            }
            else
            {
                if (curHeight > curWidth)
                    setContentView(R.layout.tokbook_store_process_t);
                else
                    setContentView(R.layout.tokbook_store_process_horizontal_t);
            }
        }
        else
        {

            if (curHeight > curWidth)
                setContentView(R.layout.tokbook_store_process);
            else
                setContentView(R.layout.tokbook_store_process_horizontal);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Makes sure the directory exists, so that FileWriter in SaveTokBookProcess can create the
        // book file inside it.
        String strLocalDir = ((MyApplication)this.getApplicationContext()).m_strTokFileDir;
        File tempDir = new File(strLocalDir);
        tempDir.mkdirs();


        m_imageButtonSound = (ImageButton)findViewById(R.id.imageSound);
        // Flips the shared sound flag, shows a toast and swaps the icon to match.
        m_imageButtonSound.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (((MyApplication)TokBookSaveActivity.this.getApplicationContext()).m_bSoundEffect)
                {
                    Toast.makeText(TokBookSaveActivity.this, "볼륨을 OFF 하였습니다.", Toast.LENGTH_SHORT).show();
                    ((MyApplication)TokBookSaveActivity.this.getApplicationContext()).m_bSoundEffect = false;

                    m_imageButtonSound.setImageResource(R.drawable.sound_off);
                }
                else
                {
                    Toast.makeText(TokBookSaveActivity.this, "볼륨을 ON 하였습니다.", Toast.LENGTH_SHORT).show();
                    ((MyApplication)TokBookSaveActivity.this.getApplicationContext()).m_bSoundEffect = true;

                    m_imageButtonSound.setImageResource(R.drawable.sound_on);
                }
            }
        });

        String strTokFile = ((MyApplication)TokBookSaveActivity.this.getApplicationContext()).m_strTokFileName;
        if ( (strTokFile != null) && (strTokFile.length() > 4) )
            strTokFile = strTokFile.substring(0, strTokFile.length()-4);

        m_imageButtonHome = (ImageButton)findViewById(R.id.imageButtonHome);
        // Goes home, reusing the existing main_test instance.
        m_imageButtonHome.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent nintent = new Intent(TokBookSaveActivity.this, main_test.class);
                nintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                nintent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(nintent);
            }
        });

        m_imageCancel = (ImageButton)findViewById(R.id.imageCancel);
        m_imageSave = (ImageButton)findViewById(R.id.imageSave);

        m_imageCancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                // Cancel only finishes this screen, which returns to the one that opened it.
                TokBookSaveActivity.this.finish();
            }
        });

        // From the menus, the checked flags and the selected house are reset before the name check,
        // so they are cleared even when the name is rejected.
        m_imageSave.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Opened by the store screen: keep its slots and write the book through message 1.
                if (getIntent().getBooleanExtra("KEY_STORE", false))
                {
                    // Sends message 2 for an empty field and message 1 otherwise. Any non-empty
                    // text makes a name of at least 5 characters, so it always passes the length
                    // check inside SaveTokBookProcess.
                    handler.sendEmptyMessage(m_editText.getText().length() == 0 ? 2 : 1);
                    return;
                }
                // 9 bee houses with 36 icons each
                for (int i=0; i<m_nTotalBeeHouseSize; i++)
                {
                    // The per-house count here comes from m_nfinalBeeIconSize in MyApplication.
                    for (int j=0; j<((MyApplication)getApplicationContext()).m_nfinalBeeIconSize; j++)
                    {
                        ((MyApplication)getApplicationContext()).m_classBeeHouseClassMain.m_classBeeHouse[i].m_classBeeIcon[j].m_bChecked = false;
                    }
                }
                ((MyApplication)getApplicationContext()).m_classBeeHouseClassMain.m_nSelectedBeeHouseNum = 0;

                // The extension is always appended, so the name is 4 characters or fewer only when
                // the field is empty. For example, "" gives ".vav" (4 characters) and is rejected,
                // while "a" gives "a.vav" (5 characters) and passes.
                String strSaveFileName = m_editText.getText().toString() + ".vav";

                if (strSaveFileName.length() <= 4)
                {
                    // The toast for a missing name is shown through the handler as message 2.
                    Message msgSaveCheck = Message.obtain();
                    msgSaveCheck.what = 2;
                    handler.sendMessage(msgSaveCheck);

                    return;
                }
                ((MyApplication)getApplicationContext()).m_strTokFileName = strSaveFileName;

                // Hands the name to CustomTabListFragActivity under KEY_FILENAME, with request
                // code 2.
                Intent nIntent = new Intent(TokBookSaveActivity.this, CustomTabListFragActivity.class);
                nIntent.putExtra("KEY_FILENAME", strSaveFileName);
                startActivityForResult(nIntent, 2);
            }
        });

        // m_editText is assigned only here, after the save listeners that read it are registered.
        // This works because clicks are delivered only after onCreate returns.
        m_editText = (EditText)findViewById(R.id.InputTokBookFileName);
        m_editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // Done hides the soft keyboard and returns true to consume the action; any other action
        // returns false so the default handling runs.
        m_editText.setOnEditorActionListener(new OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                if(actionId == EditorInfo.IME_ACTION_DONE)
                {
                    InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    manager.hideSoftInputFromWindow(m_editText.getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });

        ((main_test)main_test.mContext).PLayMp3ProcessResourceIDDelay(R.raw.sound02_003);


    }


    /**
     * Writes all 9 bee houses to the directory plus name plus ".vav", replacing any existing file,
     * then confirms with a toast. The empty-name check is repeated here because the handler calls
     * this method directly.
     */
    void SaveTokBookProcess()
    {
        String strSaveFileName = m_editText.getText().toString() + ".vav";

        if (strSaveFileName.length() <= 4)
        {
            Toast.makeText(TokBookSaveActivity.this, "화일 이름을 넣어 주세요.", Toast.LENGTH_SHORT).show();
            return;
        }
        ((MyApplication)getApplicationContext()).m_strTokFileName = strSaveFileName;

        // The directory and the name are joined with no separator, so m_strTokFileDir must already
        // end with one.
        String strTokFileName = ((MyApplication)getApplicationContext()).m_strTokFileDir + strSaveFileName;
        BufferedWriter buf = null;
        try
        {
            int saveBeeTitleNumber = 0;
            // Passing false opens the file to overwrite it rather than append to it.
            buf = new BufferedWriter(new FileWriter(strTokFileName, false));
            for (int i = 0; i < m_nTotalBeeHouseSize; i++) {

                // Each house is saved as its grid rows followed by the last row; the icon number restarts per house
                saveBeeTitleNumber = 0;
                for (int j = 0; j < m_nTotalBeeRowSize; j++)
                {
                    for (int k =0; k < m_nTotalBeeColumnSize; k++)
                    {
                        // The counter runs from 1 to 28 through the grid and, minus one, serves as
                        // the icon index, so number 1 reads icon 0.
                        saveBeeTitleNumber++;
                        boolean bChecked = ((MyApplication) getApplicationContext()).m_classBeeHouseClassMain.m_classBeeHouse[i].m_classBeeIcon[saveBeeTitleNumber-1].m_bChecked;
                        String strAddress = ((MyApplication) getApplicationContext()).m_classBeeHouseClassMain.m_classBeeHouse[i].m_classBeeIcon[saveBeeTitleNumber-1].m_strYoutubeAddress;
                        String strContents = ((MyApplication) getApplicationContext()).m_classBeeHouseClassMain.m_classBeeHouse[i].m_classBeeIcon[saveBeeTitleNumber-1].m_strContents;

                        String strSaveTitleNumber = String.format("%d", saveBeeTitleNumber);
                        // An unchecked icon still gets a record, but with [NoData] for both
                        // address and contents, so every house yields exactly 36 records.
                        if (bChecked == false)
                        {
                            strAddress = "[NoData]";
                            strContents = "[NoData]";
                        }
                        // Each icon takes three lines: its number, its address and its contents. A
                        // full file is 9 × 36 × 3 = 972 lines.
                        buf.write(   strSaveTitleNumber  + "\n");
                        buf.write(   strAddress + "\n");
                        buf.write(   strContents + "\n");
                    }
                }

                // The last row continues the count from 29 to 36, which are icon indices 28 to 35.
                for (int j = 0; j < m_nTotalBeeLastColumnSize; j++)
                {
                    saveBeeTitleNumber++;
                    boolean bChecked = ((MyApplication) getApplicationContext()).m_classBeeHouseClassMain.m_classBeeHouse[i].m_classBeeIcon[saveBeeTitleNumber-1].m_bChecked;
                    String strAddress = ((MyApplication) getApplicationContext()).m_classBeeHouseClassMain.m_classBeeHouse[i].m_classBeeIcon[saveBeeTitleNumber-1].m_strYoutubeAddress;
                    String strContents = ((MyApplication) getApplicationContext()).m_classBeeHouseClassMain.m_classBeeHouse[i].m_classBeeIcon[saveBeeTitleNumber-1].m_strContents;

                    String strSaveTitleNumber = String.format("%d", saveBeeTitleNumber);
                    if (bChecked == false)
                    {
                        strAddress = "[NoData]";
                        strContents = "[NoData]";
                    }
                    buf.write(   strSaveTitleNumber  + "\n");
                    buf.write(   strAddress + "\n");
                    buf.write(   strContents + "\n");
                }
            }
            // Flushing and closing come before the success toast, so the toast appears only after
            // the data is written out.
            buf.flush();
            buf.close();

            Toast.makeText(TokBookSaveActivity.this, "톡북 파일 저장이 저장 되었습니다.", Toast.LENGTH_SHORT).show();
        }
        catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(TokBookSaveActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reads the first line of a fixed file and shows it in a toast. A missing file shows a fixed
     * message, and other read errors are only printed.
     */
    void ReadTokBookProcess()
    {
        try
        {
            BufferedReader buf = new BufferedReader(new FileReader("/sdcard//test.txt"));
            String readStr = buf.readLine();
            buf.close();
            Toast.makeText(TokBookSaveActivity.this, readStr.substring(0, readStr.length()), Toast.LENGTH_SHORT).show();
        }
        catch (FileNotFoundException ex)
        {
            ex.printStackTrace();
            Toast.makeText(TokBookSaveActivity.this, "File not Found", Toast.LENGTH_SHORT).show();
        }
        catch (IOException ex)
        {
            ex.printStackTrace();
        }
    }



}
