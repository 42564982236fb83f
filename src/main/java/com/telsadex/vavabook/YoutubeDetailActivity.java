/*
 * Plays one YouTube video chosen on an earlier screen and shows its title, reading the video ID,
 * title and file name from the intent extras KEY_ID, KEY_TITLE and KEY_FILENAME. onCreate picks a
 * layout by device type and screen shape, wires the buttons and then starts the embedded player,
 * whose success callback loads the video ID. The sound button flips an application-wide flag in
 * MyApplication, and every visibility lifecycle callback redraws the icon from that flag. The
 * store button forwards the same three extras to ProcessYoutubeStoreActivity.
 */
package com.telsadex.vavabook;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

public class YoutubeDetailActivity extends YouTubeBaseActivity {
    /**
     * Key handed to youTubeView.initialize at the end of onCreate.
     */
    public static final String API_KEY = "YOUR_API_KEY";

    ImageButton button;
    TextView m_TextView;

    /**
     * Video ID from the KEY_ID extra; the player loads it on successful initialization and the
     * store button forwards it.
     */
    String m_strTemp01;
    /**
     * Title from the KEY_TITLE extra; shown in m_TextView and forwarded to the store screen.
     */
    String m_strTemp02;

    /**
     * KEY_FILENAME extra, used only when forwarding to ProcessYoutubeStoreActivity.
     */
    String m_strFileName;

    ImageButton m_imageButtonSound;
    ImageButton m_imageButtonPrev;
    TextView m_txstViewFileName;
    ImageButton m_imageButtonHome;


    YouTubePlayerView youTubeView;
    YouTubePlayer.OnInitializedListener listener;

    YouTubePlayer mYouTubePlayer = null;

    @Override
    protected void onRestart() {
        super.onRestart();


        // The icon is re-read from the shared flag because another screen may have changed
        // m_bSoundEffect while this one was hidden.
        if(((MyApplication)getApplicationContext()).m_bSoundEffect) {
            m_imageButtonSound.setImageResource(R.drawable.sound_on);
        }
        else {
            m_imageButtonSound.setImageResource(R.drawable.sound_off);
        }
    }


    @Override
    protected void onStart() {
        super.onStart();

        if(((MyApplication)getApplicationContext()).m_bSoundEffect) {
            m_imageButtonSound.setImageResource(R.drawable.sound_on);
        }
        else {
            m_imageButtonSound.setImageResource(R.drawable.sound_off);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        if(((MyApplication)getApplicationContext()).m_bSoundEffect) {
            m_imageButtonSound.setImageResource(R.drawable.sound_on);
        }
        else {
            m_imageButtonSound.setImageResource(R.drawable.sound_off);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();

        if(((MyApplication)getApplicationContext()).m_bSoundEffect) {
            m_imageButtonSound.setImageResource(R.drawable.sound_on);
        }
        else {
            m_imageButtonSound.setImageResource(R.drawable.sound_off);
        }
    }


    @Override
    protected void onStop() {
        super.onStop();

        if(((MyApplication)getApplicationContext()).m_bSoundEffect) {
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



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int nOrientation = getWindowManager().getDefaultDisplay().getOrientation();

        Display display = getWindowManager().getDefaultDisplay();
        Rect size = new Rect();
        // getRectSize gives the current display area in pixels, so height versus width tracks
        // rotation; for example 1080 wide by 1920 high takes the portrait branch, while a square
        // screen falls to the landscape branch.
        display.getRectSize(size);
        int width = size.width();
        int height = size.height();

        // Pick the layout by device type and screen orientation
        if(((main_test)main_test.mContext).checkTabletDeviceWithProperties()) {

            // Only a return of exactly 213 selects the _x layouts; any other value on a tablet
            // uses the _t layouts.
            int nValue = ((main_test) main_test.mContext).checkTabletDeviceWithScreenSize();
            Log.d("testtest123","nValue: " + nValue);
            if(nValue == 213) {
                // 화면 가로 또는 세로 비율 검사
                if(height > width) { // portrait mode
                    setContentView(R.layout.activity_youtube_detail_x);
                }
                else { // Landscape Mode
                    setContentView(R.layout.activity_youtube_detail_horizontal_x);
                }


            }
            else {
                // 화면 가로 또는 세로 비율 검사
                if(height > width) { // portrait mode
                    setContentView(R.layout.activity_youtube_detail_t);
                }
                else { // Landscape Mode
                    setContentView(R.layout.activity_youtube_detail_horizontal_t);
                }
            }

        }
        else {
            // 화면 가로 또는 세로 비율 검사
            if(height > width) { // portrait mode
                setContentView(R.layout.activity_youtube_detail);
            }
            else { // Landscape Mode
                setContentView(R.layout.activity_youtube_detail_horizontal);
            }
        }

        // 화면 끄지 않기 위해
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Views are looked up only after setContentView, so every layout variant must define these
        // IDs or findViewById returns null and the next call throws.
        m_imageButtonSound = (ImageButton)findViewById(R.id.imageSound);
        m_imageButtonSound.setOnClickListener(
                new ImageButton.OnClickListener(){
                    public void onClick(View v) {
                        // The flag lives in the application object, so the change is seen by all
                        // screens; the icon here is updated at once rather than waiting for a
                        // lifecycle callback.
                        if(((MyApplication)getApplicationContext()).m_bSoundEffect) {

                            Toast.makeText(YoutubeDetailActivity.this, "볼륨을 OFF 하였습니다.", Toast.LENGTH_SHORT).show();
                            ((MyApplication)getApplicationContext()).m_bSoundEffect = false;
                            m_imageButtonSound.setImageResource(R.drawable.sound_off);

                        }
                        else {
                            Toast.makeText(YoutubeDetailActivity.this, "볼륨을 ON 하였습니다.", Toast.LENGTH_SHORT).show();
                            ((MyApplication)getApplicationContext()).m_bSoundEffect = true;
                            m_imageButtonSound.setImageResource(R.drawable.sound_on);
                        }
                    }
                }
        );

        m_imageButtonPrev = (ImageButton)findViewById(R.id.imagePrev);
        m_imageButtonPrev.setOnClickListener(
                new ImageButton.OnClickListener(){
                    public void onClick(View v) {

                        finish();

                    }
                }
        );


        m_txstViewFileName = (TextView)findViewById(R.id.textViewFileName);
        // Drops the last four characters of the shared file name, e.g. "story.txt" of 9 characters
        // becomes "story"; a null name or one of 4 characters or fewer shows the fallback label
        // instead, which also keeps substring from getting a negative end index.
        String strPrevActivityTitleName = ((MyApplication)getApplicationContext()).m_strTokFileName;
        String strChTitleName;
        if (strPrevActivityTitleName == null) {
            strChTitleName = "새로만들기";
        }
        else {
            if (strPrevActivityTitleName.length() <= 4) {
                strChTitleName = "새로만들기";
            } else {
                strChTitleName = strPrevActivityTitleName.substring(0, strPrevActivityTitleName.length() - 4);
            }
        }
        m_txstViewFileName.setText(strChTitleName);

        m_imageButtonHome = (ImageButton)findViewById(R.id.imageButtonHome);
        m_imageButtonHome.setOnClickListener(
                new ImageButton.OnClickListener(){
                    public void onClick(View v) {

                        // With CLEAR_TOP and SINGLE_TOP, an existing main_test on the back stack
                        // has the activities above it finished and receives the intent in
                        // onNewIntent instead of being created again.
                        Intent intent = new Intent(YoutubeDetailActivity.this, main_test.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);

                    }
                }
        );


        button = (ImageButton)findViewById(R.id.youtubebutton);
        button.setOnClickListener(
                new ImageButton.OnClickListener(){
                    public void onClick(View v) {

                        ((MyApplication)YoutubeDetailActivity.this.getApplicationContext()).m_classBeeHouseClassMain.m_nSelectedBeeHouseNumPre = -1;
                        ((MyApplication)YoutubeDetailActivity.this.getApplicationContext()).m_classBeeHouseClassMain.m_nSelectedBeeNumPre = -1;

                        // The listener reads the three fields at click time, so it sees the values
                        // assigned from the intent further down in onCreate.
                        Intent i = new Intent(YoutubeDetailActivity.this, ProcessYoutubeStoreActivity.class);

                        i.putExtra("KEY_ID", m_strTemp01);
                        i.putExtra("KEY_TITLE", m_strTemp02);
                        i.putExtra("KEY_FILENAME", m_strFileName);

                        // Request code 2 identifies this launch when a result comes back.
                        startActivityForResult(i,2);

                    }
                }
        );


        m_TextView = (TextView)findViewById(R.id.textView3);

        m_strTemp01 = getIntent().getStringExtra("KEY_ID");
        m_strTemp02 = getIntent().getStringExtra("KEY_TITLE");
        m_strFileName = getIntent().getStringExtra("KEY_FILENAME");

        m_TextView.setText(m_strTemp02);

        m_TextView.setTextColor(Color.BLACK);

        // OR-ing the flag keeps the existing paint flags and adds synthetic bold on top.
        m_TextView.setPaintFlags(m_TextView.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);

        youTubeView = (YouTubePlayerView)findViewById(R.id.youtubeView);
        // The listener is built after m_strTemp01 is set, so the ID it loads is the one from the
        // intent; loadVideo both loads and starts playback.
        listener = new YouTubePlayer.OnInitializedListener() {

            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player,
                                                boolean wasRestored) {
                //로드 성공
                player.loadVideo(m_strTemp01);
            }

            // On failure nothing is shown to the user and the player view stays empty.
            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider,
                                                YouTubeInitializationResult youTubeInitializationResult) {
                //로드 실패
            }
        };


        // Initialization is asynchronous; one of the two listener callbacks runs later once the
        // player service answers.
        youTubeView.initialize(API_KEY, listener);




    }



}
