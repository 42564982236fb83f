/*
 * Shows a searchable list of video rows and a sound toggle whose icon follows the app-wide
 * m_bSoundEffect flag. onCreateView picks a layout from the tablet checks and the screen shape,
 * then wires up search, row taps, the home button and paging on scroll. Worker threads deliver
 * results through ProcessListData for the first page and ProcessListData02 for later pages. Both
 * post to the handler, which swaps in or appends the rows. Paging through m_YouTubeDataApiThread
 * needs SeachingProcess to have created that thread first. A background loop posts icon refreshes
 * until onDestroy clears m_bThread.
 */
package com.telsadex.vavabook;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

public class CustomizedListView extends Fragment {
    static final String URL = "https://api.androidhive.info/music/music.xml";
    /**
     * Keys of each row's HashMap; the row click reads KEY_ID, KEY_TITLE and KEY_IMAGE_URL.
     */
    static final String KEY_SONG = "song";
    static final String KEY_ID = "id";
    static final String KEY_TITLE = "title";
    static final String KEY_ARTIST = "artist";
    static final String KEY_DURATION = "duration";
    static final String KEY_THUMB_URL = "thumb_url";
    static final String KEY_IMAGE_URL = "image_url";
    /**
     * Holds the view built by the latest onCreateView; each refresh loop compares it with the view
     * it was started for, and only the current view's loop keeps running.
     */
    View mView;
    ListView mlist;
    LazyAdapter adapter;

    EditText m_editText;
    ImageButton m_buttonSearch;
    TextView m_txstViewFileName;
    ImageButton m_imageButtonHome, m_imageButtonSound;
    String m_strFileName;
    public static Context mContext = null;

    YouTubeDataApiThread m_YouTubeDataApiThread;

    /**
     * Rows shown after a what=1 message; what=2 messages append later pages to this same list.
     */
    ArrayList<HashMap<String, String>> m_VideoList;
    ArrayList<HashMap<String, String>> m_NextPageList;
    /**
     * Set by onScroll whenever the last row is on screen; read when scrolling goes idle to decide
     * on loading the next page.
     */
    boolean lastitemVisibleFlag = false;

    /**
     * onStart, onResume, onPause and onStop each re-read the shared flag, so the icon matches it
     * at every lifecycle change.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (((MyApplication) getActivity().getApplicationContext()).m_bSoundEffect == true)
            m_imageButtonSound.setImageResource(R.drawable.sound_on);
        else
            m_imageButtonSound.setImageResource(R.drawable.sound_off);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (((MyApplication) getActivity().getApplicationContext()).m_bSoundEffect == true)
            m_imageButtonSound.setImageResource(R.drawable.sound_on);
        else
            m_imageButtonSound.setImageResource(R.drawable.sound_off);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (((MyApplication) getActivity().getApplicationContext()).m_bSoundEffect == true)
            m_imageButtonSound.setImageResource(R.drawable.sound_on);
        else
            m_imageButtonSound.setImageResource(R.drawable.sound_off);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (((MyApplication) getActivity().getApplicationContext()).m_bSoundEffect == true)
            m_imageButtonSound.setImageResource(R.drawable.sound_on);
        else
            m_imageButtonSound.setImageResource(R.drawable.sound_off);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the flag makes the refresh loop break on its next pass, within about 1500 ms.
        m_bThread = false;
    }

    int m_nInitialize = 0;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment, so
     * messages sent from worker threads change the list and icon on that thread.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // Replaces the empty adapter from onCreateView with one over m_VideoList; later
                // what=2 appends rely on this adapter.
                adapter = new LazyAdapter(getActivity(), m_VideoList);
                mlist.setAdapter(adapter);
            } else if (msg.what == 2) {
                // Precondition: a what=1 message has already run, so adapter wraps
                // m_VideoList and notifyDataSetChanged shows the appended rows.
                m_NextPageList = (ArrayList<HashMap<String, String>>) msg.obj;
                for (int z = 0; z < m_NextPageList.size(); z++) {
                    m_VideoList.add(m_NextPageList.get(z));
                }
                adapter.notifyDataSetChanged();
            } else if (msg.what == 3) {
                //사용자 설정에 따라 사운드 버튼 UI 갱신 해줌
                if (getActivity() != null) {
                    // getActivity() returns null once the fragment is detached; the check above
                    // skips icon updates that arrive then.
                    if (((MyApplication) getActivity().getApplicationContext()).m_bSoundEffect == true)
                        m_imageButtonSound.setImageResource(R.drawable.sound_on);
                    else
                        m_imageButtonSound.setImageResource(R.drawable.sound_off);
                }
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view01;

        int nOrientation = getActivity().getWindowManager().getDefaultDisplay().getOrientation();
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Rect size = new Rect();
        //사용할수 없는 네비게이션 제거 사이즈.
        display.getRectSize(size);

        // The size comes from getRectSize, and height > width selects the portrait layouts over
        // the horizontal ones.
        int width = size.width();
        int height = size.height();

        // Tablets whose screen-size check returns 213 get the _x layouts, other tablets get _t,
        // and phones get the plain ones. For example, an 800 by 1280 tablet with code 213 inflates
        // activity_youtube_list_x.
        if (((main_test) main_test.mContext).checkTabletDeviceWithProperties()) {
            int nValue = ((main_test) main_test.mContext).checkTabletDeviceWithScreenSize();
            Log.d("testtest123", "nValue: " + nValue);
            if (nValue == 213) {
                if (height > width) {
                    view01 = inflater.inflate(R.layout.activity_youtube_list_x, container, false);
                } else {
                    view01 = inflater.inflate(R.layout.activity_youtube_list_horizontal_x, container, false);
                }
            } else {
                if (height > width) {
                    view01 = inflater.inflate(R.layout.activity_youtube_list_t, container, false);
                } else {
                    view01 = inflater.inflate(R.layout.activity_youtube_list_horizontal_t, container, false);
                }
            }
        } else {
            if (height > width) {
                view01 = inflater.inflate(R.layout.activity_youtube_list, container, false);
            } else {
                view01 = inflater.inflate(R.layout.activity_youtube_list_horizontal, container, false);
            }

        }

        // A final copy lets the loop's Runnable capture this view and compare it with mView.
        final View view = view01;
        m_imageButtonSound = (ImageButton) view.findViewById(R.id.imageSound);
        m_imageButtonSound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the shared flag and the icon at once rather than waiting for the next
                // periodic refresh.
                if (((MyApplication) getActivity().getApplicationContext()).m_bSoundEffect == true) {
                    Toast.makeText(getActivity(), "볼륨을 OFF 하였습니다.", Toast.LENGTH_SHORT).show();
                    ((MyApplication) getActivity().getApplicationContext()).m_bSoundEffect = false;
                    m_imageButtonSound.setImageResource(R.drawable.sound_off);
                } else {
                    Toast.makeText(getActivity(), "볼륨을 ON 하였습니다.", Toast.LENGTH_SHORT).show();
                    ((MyApplication) getActivity().getApplicationContext()).m_bSoundEffect = true;
                    m_imageButtonSound.setImageResource(R.drawable.sound_on);
                }
            }
        });


        // Posts what=3 every 1500 ms so the icon follows flag changes made elsewhere. An interrupt
        // is only logged and the loop goes on. A newer view of this fragment ends this view's loop.
        mView = view;
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    if (m_bThread == false || mView != view)
                        break;

                    Message msg = Message.obtain();
                    msg.what = 3;
                    handler.sendMessage(msg);
                    try {
                        Thread.sleep(1500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                }
            }
        });
        thread.start();
        mlist = (ListView) view.findViewById(R.id.list);
        // Starts empty, so the empty-view image shows until the first page arrives.
        ArrayList<HashMap<String, String>> songsList = new ArrayList<HashMap<String, String>>();

        ImageView ims = (ImageView) view.findViewById(R.id.empty_text);
        mlist.setEmptyView(ims);
        // Read from the host activity's intent; it is passed on to the detail screen when a row is
        // tapped.
        m_strFileName = getActivity().getIntent().getStringExtra("KEY_FILENAME");
        m_buttonSearch = (ImageButton) view.findViewById(R.id.buttonSearch);
        m_editText = (EditText) view.findViewById(R.id.editText);
        // Sets the keyboard's action key to search; the listener below acts only on that action.
        m_editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);

        m_editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int i, KeyEvent keyEvent) {
                // Returning true consumes the search action; any other action returns false and
                // gets default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    ((CustomTabListFragActivity) CustomTabListFragActivity.mContext).SearchiingProcessAll(m_editText.getText().toString());
                    return true;
                }
                return false;
            }
        });
        m_buttonSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.d("testYoutube", "tes0144");
                ((CustomTabListFragActivity) CustomTabListFragActivity.mContext).SearchiingProcessAll(m_editText.getText().toString());


            }

        });
        m_txstViewFileName = (TextView) view.findViewById(R.id.textViewFileName);

        String strResult = ((MyApplication) getActivity().getApplicationContext()).m_strTokFileName;
        // A null name, or one of 4 characters or fewer, shows the fixed default label. Longer
        // names lose their last 4 characters, e.g. "book.tok" (8) shows "book".
        if (strResult == null)
            m_txstViewFileName.setText("새로만들기");
        else {
            if (strResult.length() > 4)
                m_txstViewFileName.setText(strResult.substring(0, strResult.length() - 4));
            else
                m_txstViewFileName.setText("새로만들기");
        }
        // 파일명 가져옴

        m_imageButtonHome = (ImageButton) view.findViewById(R.id.imageButtonHome);
        m_imageButtonHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), main_test.class);
                // CLEAR_TOP with SINGLE_TOP brings back an existing main_test and closes the
                // activities above it, instead of stacking a new one.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });
        adapter = new LazyAdapter(getActivity(), songsList);
        mlist.setAdapter(adapter);
        // Click event for single list row
        mlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Reads the row from whatever list the current adapter wraps, which is m_VideoList
                // after the first page is shown.
                HashMap<String, String> newHashMap = adapter.data.get(position);
                String strGetID = newHashMap.get(KEY_ID);
                String strGetTitle = newHashMap.get(KEY_TITLE);
                String strGetImage = newHashMap.get(KEY_IMAGE_URL);
                Log.d("test0001", strGetID);
                Log.d("test0001", strGetTitle);
                Log.d("test0001", strGetImage);

                Intent intent = new Intent(getActivity(), YoutubeDetailActivity.class);
                intent.putExtra("KEY_ID", strGetID);
                intent.putExtra("KEY_TITLE", strGetTitle);
                intent.putExtra("KEY_FILENAME", m_strFileName);
                startActivityForResult(intent, 2);


            }
        });

        mlist.setOnScrollListener(new AbsListView.OnScrollListener() {
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // A next page is asked for only when scrolling settles with the last row in view;
                // m_YouTubeDataApiThread is assigned only in SeachingProcess.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && lastitemVisibleFlag) {
                    m_YouTubeDataApiThread.AddListNextData();
                }
            }

            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Example: totalItemCount 20, firstVisibleItem 15, visibleItemCount 5 gives 20 >=
                // 20, so true. The totalItemCount > 0 test keeps an empty list from counting as
                // scrolled to the end.
                lastitemVisibleFlag = (totalItemCount > 0) && (firstVisibleItem + visibleItemCount >= totalItemCount);
            }
        });

        // ListView adapter과 OnItemClickLister설정과 이벤트 처리
        return view;
    }

    /**
     * Hides the keyboard, then starts a new worker with the box's text as its query. Each call
     * replaces m_YouTubeDataApiThread, so scroll paging goes to the newest worker.
     */
    void SeachingProcess() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(m_editText.getWindowToken(), 0);
        m_YouTubeDataApiThread = new YouTubeDataApiThread();
        m_YouTubeDataApiThread.queryTerm = m_editText.getText().toString();
        m_YouTubeDataApiThread.start();
    }

    /**
     * Stays true until onDestroy and is read by every refresh loop on its own thread.
     */
    boolean m_bThread = true;

    /**
     * May be called from a worker thread. The list is stored first, and the handler reads
     * m_VideoList only when it processes what=1. A second call before then replaces the list that
     * message will show.
     */
    public void ProcessListData(ArrayList<HashMap<String, String>> arrayList) {
        m_VideoList = arrayList;
        Message msg = Message.obtain(); // Creates an new Message instance
        msg.what = 1;
        handler.sendMessage(msg);
    }

    /**
     * Same hand-off for a further page, which the handler appends with what=2. The page rides in
     * the message, and only the handler sets m_NextPageList from it, so a second page sent
     * before the first is appended neither replaces it nor changes it mid-append.
     */
    public void ProcessListData02(ArrayList<HashMap<String, String>> arrayList) {
        Message msg = Message.obtain(); // Creates an new Message instance
        msg.obj = arrayList;
        msg.what = 2;
        handler.sendMessage(msg);
    }


}
