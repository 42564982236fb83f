/*
 * Shows the tok book screen for the case without a bababook. It picks one of six layouts from the
 * device class and orientation, shows the current book name from shared application state, and
 * offers sound, home, cancel and save buttons. The sound state lives in
 * MyApplication.m_bSoundEffect. The toggle writes it, and the restart, start, resume, pause and
 * stop callbacks read it back into the icon, so the icon follows changes made on other screens.
 * Save hands control to TokBookSaveActivity, and home returns to the existing main_test screen.
 */
package com.telsadex.vavabook;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;

import java.io.File;

public class TokBookNoBababookActivity extends YouTubeBaseActivity
{

    ImageButton m_imageButtonSound;
    ImageButton m_imageButtonHome;

    TextView m_textViewFileName;

    ImageButton m_imageCancel;
    ImageButton m_imageSave;

    EditText m_editText;

    /**
     * Grid shape of a bee house: 4 rows of 7 icons plus a last row of 8, which gives 36 icons per
     * house across 9 houses.
     */
    final int m_nTotalBeeHouseSize = 9;
    final int m_nTotalBeeRowSize = 4;
    final int m_nTotalBeeColumnSize = 7;
    final int m_nTotalBeeLastColumnSize = 8;


    /**
     * Message 1 returns to main_test with CLEAR_TOP and SINGLE_TOP, so the activities above an
     * existing main_test are finished and that instance receives the intent instead of a new one
     * being created. Message 2 shows a toast asking for a file name.
     */
    final Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            if (msg.what == 1)
            {
                Intent nintent = new Intent(TokBookNoBababookActivity.this, main_test.class);
                nintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                nintent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(nintent);
            }
            else if (msg.what == 2)
            {
                Toast.makeText(TokBookNoBababookActivity.this, "화일 이름을 넣어 주세요.", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Each of these callbacks re-reads the shared sound flag, because another activity can toggle
     * it while this one is hidden. m_imageButtonSound is assigned in onCreate, which runs before
     * any of them.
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

        // The display rectangle decides orientation: only height greater than width picks a
        // portrait layout. For example, 1080x1920 gives portrait, while a square 1200x1200 falls
        // to the horizontal layout.
        Display display = getWindowManager().getDefaultDisplay();
        Rect size = new Rect();
        display.getRectSize( size );
        int curWidth = size.width();
        int curHeight = size.height();

        // Pick the layout by device class and orientation
        if (((main_test)main_test.mContext).checkTabletDeviceWithProperties())
        {
            // Among tablets, a screen-size code of 213 selects the _x layouts and every other code
            // selects the _t layouts; the code is also logged.
            int nValue = ((main_test)main_test.mContext).checkTabletDeviceWithScreenSize();
            Log.d("testtest123", "nValue: " +nValue);
            if (nValue == 213)
            {

                if (curHeight > curWidth)
                    setContentView(R.layout.tokbook_no_bababook_x);
                else
                    setContentView(R.layout.tokbook_no_bababook_horizontal_x);
            }
            else
            {
                if (curHeight > curWidth)
                    setContentView(R.layout.tokbook_no_bababook_t);
                else
                    setContentView(R.layout.tokbook_no_bababook_horizontal_t);
            }
        }
        else
        {

            if (curHeight > curWidth)
                setContentView(R.layout.tokbook_no_bababook);
            else
                setContentView(R.layout.tokbook_no_bababook_horizontal);
        }
        // Keeps the screen on while this activity's window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Creates the tok file directory from the shared path. mkdirs just returns false when the
        // directory already exists, so running this on every create does no harm.
        String strLocalDir = ((MyApplication)this.getApplicationContext()).m_strTokFileDir;
        File tempDir = new File(strLocalDir);
        tempDir.mkdirs();


        m_imageButtonSound = (ImageButton)findViewById(R.id.imageSound);
        // Flips the shared flag that the other screens also read, shows a toast and swaps the icon
        // to match the new state.
        m_imageButtonSound.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (((MyApplication)TokBookNoBababookActivity.this.getApplicationContext()).m_bSoundEffect)
                {
                    Toast.makeText(TokBookNoBababookActivity.this, "볼륨을 OFF 하였습니다.", Toast.LENGTH_SHORT).show();
                    ((MyApplication)TokBookNoBababookActivity.this.getApplicationContext()).m_bSoundEffect = false;

                    m_imageButtonSound.setImageResource(R.drawable.sound_off);
                }
                else
                {
                    Toast.makeText(TokBookNoBababookActivity.this, "볼륨을 ON 하였습니다.", Toast.LENGTH_SHORT).show();
                    ((MyApplication)TokBookNoBababookActivity.this.getApplicationContext()).m_bSoundEffect = true;

                    m_imageButtonSound.setImageResource(R.drawable.sound_on);
                }
            }
        });

        m_textViewFileName = (TextView)findViewById(R.id.textViewFileName);
        // Drops the last four characters, which hold the ".vav" extension the save screen appends,
        // so "story.vav" shows as "story". A null name, or one of four characters or fewer, shows
        // the default label instead.
        String strTokFile = ((MyApplication)TokBookNoBababookActivity.this.getApplicationContext()).m_strTokFileName;
        if (strTokFile == null)
            strTokFile = "새로만들기";
        else
        {
            if (strTokFile.length() <= 4)
                strTokFile = "새로만들기";
            else
                strTokFile = strTokFile.substring(0, strTokFile.length() - 4);
        }
        m_textViewFileName.setText(strTokFile);

        m_imageButtonHome = (ImageButton)findViewById(R.id.imageButtonHome);
        // Goes home with the same flags as message 1, reusing the existing main_test instance.
        m_imageButtonHome.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent nintent = new Intent(TokBookNoBababookActivity.this, main_test.class);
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

                // Cancel only finishes this activity, which returns to the one beneath it.
                TokBookNoBababookActivity.this.finish();
            }
        });

        m_imageSave.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Opens the name entry screen with request code 2.
                Intent nIntent = new Intent(TokBookNoBababookActivity.this, TokBookSaveActivity.class);
                startActivityForResult(nIntent, 2);
            }
        });

        ((main_test)main_test.mContext).PLayMp3ProcessResourceIDDelay(R.raw.sound02_016);


    }


}
