/*
 * onCreate builds the data stores and five media players, starts the YouTube player, prepares the
 * note asset and the piano note files, then opens the USB board or, failing that, binds the
 * Bluetooth service and asks for a board. Codes from both links meet in GetBoardCode. The game
 * thread's pollers pass each code to ProcessBookCode or ProcessMusicCode, and the sheet moves,
 * mode switches and list screens those ask for go through the handler, which runs them on the UI
 * thread. Sounds played with bGameSound call GameThread.SoundEndGameProcess when they finish,
 * which is how cues, narration and recordings move the game on.
 */
package com.telsadex.vavabook;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.LinkedList;

/**
 * The play screen. The book chosen in SelectTokBook01ProgressActivity (MyApplication's Play data)
 * is shown on GGGameView: a house is a sheet and its 36 slots are the sheet's items; a stored video
 * is an item of function 6 and plays in the player view. The board's keys arrive as codes "M" plus
 * four digits, from the USB HID bridge or the Bluetooth UART link, and are read on the game
 * thread by the HIDProcessBooks* pollers.
 */
public class MainActivity extends YouTubeBaseActivity {

	static Context mContext;

	/**
	 * The 12 chromatic note names; MidiFileCreator writes one note file per name and octave.
	 */
	static String[] PITCHES = { "c", "cs", "d", "ds", "e", "f", "fs", "g", "gs", "a", "as", "b" };

	/**
	 * Request codes that onActivityResult uses to tell which started screen is answering.
	 */
	private static final int REQUEST_SELECT_DEVICE = 1;
	private static final int REQUEST_SONG_LIST = 2;
	private static final int REQUEST_RECORD_LIST = 3;

	/**
	 * CopyAssetFile copies this asset into the files folder once; a bare name like this one is
	 * what OpenReadFile resolves against that folder.
	 */
	final String m_strMusicFileName = "GameRecFileNew01.mir";

	GGGameView mGameView;
	YouTubePlayerView youTubeView;
	/**
	 * Null until the player view's asynchronous initialisation succeeds, some time after onCreate.
	 */
	YouTubePlayer mYouTubePlayer = null;

	DataStorageHeader m_DataStorageHeader;
	DataStorageSystemSetting m_DataStorageSystemSetting;
	DataStorageSheet m_DataStorageSheet;
	DataStorageSheetSetting m_DataStorageSheetSetting;
	DataStorageTutoring m_DataStorageTutoring;
	DataStorageGameSetting m_DataStorageGameSetting;

	RandomProcessClass m_RandomProcessClass;
	RandomProcessClass02 m_RandomProcessClass02;
	RandomProcessClass02 m_RandomProcessClass02_01;

	byte[] m_byImageBuffer = new byte[0];

	/**
	 * Index of the shown house, 0 to 8; its data sheet number is this plus one.
	 */
	int m_nCurrentSheetNo = 0;
	int mnLanguage = 1; // 1 : 한국어, 그 외 : 영어
	/**
	 * Which tutoring list is used: 0 for list 01 and 1 for list 02, set just before StartTutoring.
	 */
	int m_nTotovilButtonCount = 0;
	/**
	 * IsBoardKey drops every key while this is 1; PlayMusicMode sets it and EndMusicMode clears
	 * it.
	 */
	int m_boolKeyLock = 0;

	/**
	 * A house move that ProcessHouseKey puts off while mp is playing: the flag becomes 1 and the
	 * wanted house, 0-based, waits in the next field.
	 */
	int m_nMoveOtherSheetProcessing = 0;
	int m_nMoveOtherSheetProcessingSheetNum = 0;
	/**
	 * m_nPlayGeneralGameTemp is 1 for a game waiting on its start cue, and m_nPlayGeneralGameNum
	 * says which game, for PlayGeneralGame_post.
	 */
	int m_nPlayGeneralGameTemp = 0;
	int m_nPlayGeneralGameNum = 0;

	int m_nFirstStart = 1;
	int m_nFirstStart2 = 0;

	/**
	 * One flag per link; boolReadingState is their OR as last seen by CheckReadingState.
	 */
	boolean mbHIDOpen = false;
	boolean m_bBleOpen = false;
	boolean boolReadingState = false;

	int nInstrument = 0;
	// 악기 건반 13개의 raw 리소스 아이디 (0 : 없음)
	int m_nInstrumentSound_01 = 0;
	int m_nInstrumentSound_02 = 0;
	int m_nInstrumentSound_03 = 0;
	int m_nInstrumentSound_04 = 0;
	int m_nInstrumentSound_05 = 0;
	int m_nInstrumentSound_06 = 0;
	int m_nInstrumentSound_07 = 0;
	int m_nInstrumentSound_08 = 0;
	int m_nInstrumentSound_09 = 0;
	int m_nInstrumentSound_10 = 0;
	int m_nInstrumentSound_11 = 0;
	int m_nInstrumentSound_12 = 0;
	int m_nInstrumentSound_13 = 0;

	String[] mstringLyics = { "", "", "", "" };

	// 악보(.mir) 읽기 결과
	int nPlayType;
	/**
	 * Overwritten by each ReadFileSound call, so a value must be used before the next line is
	 * read.
	 */
	int nPlayOctave;
	int nPlayKey;
	int nPlayTime;
	int nBakja;

	String m_strReadFileName;
	BufferedReader m_ReadFileReader = null;

	HidBridge m_HidBridge;
	ProgressDialog progress3;
	AudioManager mAudioManager;
	/**
	 * The volume last set on, or read from, the music stream; the circular control steps from this
	 * value, not from a fresh reading.
	 */
	int m_nVolume;

	MediaPlayer mp; // 효과음, 나레이션 : 끝나면 게임 진행
	MediaPlayer mp02; // 세번째 플레이어
	MediaPlayer mp04; // 악기
	MediaPlayer mpBackground; // 배경음
	MediaPlayer mPlayer; // 피아노 음

	MediaRecorder mRecorder = null;

	/**
	 * System images are decoded on first draw and then kept by number for the activity's life.
	 */
	HashMap<Integer, Bitmap> m_SystemBitmap = new HashMap<Integer, Bitmap>();

	/**
	 * Filled by mUartReceiver on the main thread and emptied by GetBoardCode on the game thread,
	 * so every access locks the list.
	 */
	LinkedList<String> m_BleCodeQueue = new LinkedList<String>();
	UartService mService = null;
	boolean m_bServiceBound = false;

	/**
	 * House and 1-based slot of the video in the player; the house is -1 when no video counts as
	 * playing.
	 */
	int m_nPlayingVideoSheetNo = -1;
	int m_nPlayingVideoItemNum = -1;
	String m_strLoadedVideoId = null;

	/**
	 * The loop condition of PlayPianoMusic's thread; clearing it ends playback before the next
	 * note.
	 */
	boolean m_bPianoMusicPlaying = false;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Every caller reaches this screen through mContext, so it is set before anything else.
		mContext = this;

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		m_DataStorageHeader = new DataStorageHeader();
		m_DataStorageSystemSetting = new DataStorageSystemSetting();
		m_DataStorageSheet = new DataStorageSheet();
		m_DataStorageSheetSetting = new DataStorageSheetSetting();
		m_DataStorageTutoring = new DataStorageTutoring();
		m_DataStorageGameSetting = new DataStorageGameSetting();

		m_RandomProcessClass = new RandomProcessClass();
		m_RandomProcessClass02 = new RandomProcessClass02();
		m_RandomProcessClass02_01 = new RandomProcessClass02();

		// 집 9개가 시트 1~9
		for (int i = 0; i < ((MyApplication) getApplicationContext()).m_nfinalBeeHouseSize; i++)
		{
			m_DataStorageSheetSetting.m_DataStorageSheetSettingItem[i].m_nSheetNum = i + 1;
			m_DataStorageSheetSetting.m_DataStorageSheetSettingItem[i].m_nIsUsed = 1;
		}

		// All five players exist from the start, so the Play and Stop methods never meet a null
		// one; onDestroy releases each.
		mp = new MediaPlayer();
		mp02 = new MediaPlayer();
		mp04 = new MediaPlayer();
		mpBackground = new MediaPlayer();
		mPlayer = new MediaPlayer();

		mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		m_nVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		progress3 = new ProgressDialog(this);
		progress3.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progress3.setMessage("loading");
		progress3.show();

		setContentView(R.layout.activity_main);

		mGameView = (GGGameView) findViewById(R.id.gameView);
		// The thread gets the view's size here; PlayOnlySystemImageForSongList scales the title
		// image to these values.
		mGameView.mThread.width = mGameView.m_nWidth;
		mGameView.mThread.height = mGameView.m_nHeight;

		youTubeView = (YouTubePlayerView) findViewById(R.id.youtubeView);
		youTubeView.initialize(YoutubeDetailActivity.API_KEY, new YouTubePlayer.OnInitializedListener() {
			@Override
			public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
				mYouTubePlayer = player;
				// The listener is attached once, so every later loadVideo reports its end or error
				// to mPlayerStateChangeListener.
				mYouTubePlayer.setPlayerStateChangeListener(mPlayerStateChangeListener);
			}

			@Override
			public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
				Log.d("MainActivity", "player failed: " + youTubeInitializationResult);
			}
		});

		// 악보 파일과 피아노 음 파일 준비
		CopyAssetFile(m_strMusicFileName);
		try
		{
			// PlayPianoNote reads the files this writes; a failure is only logged, and those notes
			// then fail to open.
			new MidiFileCreator(this).createMidiFiles(0, 2);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}

		IntentFilter filter = new IntentFilter();
		filter.addAction(UartService.ACTION_GATT_SERVICES_DISCOVERED);
		filter.addAction(UartService.ACTION_GATT_DISCONNECTED);
		filter.addAction(UartService.ACTION_DATA_AVAILABLE);
		// LocalBroadcastManager delivers on the main thread, so mUartReceiver runs there while the
		// pollers read its queue from the game thread.
		LocalBroadcastManager.getInstance(this).registerReceiver(mUartReceiver, filter);

		// The USB board if one is attached; otherwise a Bluetooth board is picked from the list.
		m_HidBridge = ((MyApplication) getApplicationContext()).m_HidBridge;
		if (m_HidBridge.OpenDevice() == false)
		{
			// Bound before the list opens; onActivityResult can connect only once
			// onServiceConnected has set mService.
			m_bServiceBound = bindService(new Intent(this, UartService.class), mServiceConnection, Context.BIND_AUTO_CREATE);

			Intent intent = new Intent(this, DeviceListActivityNew.class);
			intent.putExtra("address", getSharedPreferences("penaddress", 0).getString("penaddress_key", ""));
			intent.putExtra("connected", m_bBleOpen);
			startActivityForResult(intent, REQUEST_SELECT_DEVICE);
		}

		// The screen starts once the layout is up.
		Message msg = Message.obtain();
		msg.what = 1;
		handler.sendMessage(msg);
	}

	/**
	 * Created with the activity on the main thread, so every message runs on the UI thread. The
	 * codes are: 1 start, 2 house move (arg1), 3 and 4 enter and leave music mode, 5 and 6 open
	 * the song and recording lists, 7 a recording-list key (obj), 8 end of recording.
	 */
	final Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == 1)
			{
				mGameView.ProcessTempStart();
			}
			else if (msg.what == 2)
			{
				MoveOtherSheetProcess_temp(msg.arg1);
			}
			else if (msg.what == 3)
			{
				PlayMusicMode();
			}
			else if (msg.what == 4)
			{
				EndMusicMode();
			}
			else if (msg.what == 5)
			{
				startActivityForResult(new Intent(MainActivity.this, ListMainActivitySong.class), REQUEST_SONG_LIST);
			}
			else if (msg.what == 6)
			{
				startActivityForResult(new Intent(MainActivity.this, RecordListActivity.class), REQUEST_RECORD_LIST);
			}
			else if (msg.what == 7)
			{
				ProcessRecordListCode((String) msg.obj);
			}
			else if (msg.what == 8)
			{
				StopRecording();
			}
		}
	};

	/**
	 * Marks the slot watched when its video ends, hides the player and redraws the board.
	 */
	YouTubePlayer.PlayerStateChangeListener mPlayerStateChangeListener = new YouTubePlayer.PlayerStateChangeListener() {
		@Override
		public void onLoading() {
		}

		@Override
		public void onLoaded(String videoId) {
			m_strLoadedVideoId = videoId;
		}

		@Override
		public void onAdStarted() {
		}

		@Override
		public void onVideoStarted() {
		}

		@Override
		public void onVideoEnded() {
			// The house is -1 after StopVideoProcess or an error, and then nothing is marked.
			if (m_nPlayingVideoSheetNo >= 0)
			{
				// The item number is 1-based and the array 0-based: house 2, item 7 marks
				// m_BeeIconWatched[2][6].
				mGameView.m_BeeIconWatched[m_nPlayingVideoSheetNo][m_nPlayingVideoItemNum - 1] = true;
				mGameView.videoEndProcessWached02();
			}
			// Cleared so that a later end event, without a new TotovilProcess01, marks nothing.
			m_nPlayingVideoSheetNo = -1;
			youTubeView.setVisibility(View.GONE);
			mGameView.invalidate();
		}

		@Override
		public void onError(YouTubePlayer.ErrorReason reason) {
			// An error hides the player but marks nothing watched and does not redraw the board.
			m_nPlayingVideoSheetNo = -1;
			youTubeView.setVisibility(View.GONE);
		}
	};

	/////////////////////////////////////////////////////////
	// 시트 (집) 과 톡버튼 처리
	/////////////////////////////////////////////////////////

	/**
	 * Shows house nSheetNum (0 to 8) of the Play book: its 36 slots become the sheet's items, a
	 * stored video an item of function 6 with the video id in m_cStrWebAddress.
	 */
	void MoveOtherSheetProcess_temp(int nSheetNum)
	{
		// Reached from ProcessHouseKey through handler message 2; TotovilProcess01 copies this
		// number as the playing video's house.
		m_nCurrentSheetNo = nSheetNum;

		m_DataStorageSheet.Init();
		m_DataStorageSheet.InitRandomStore01();
		// Houses count from 0 and data sheets from 1: house 2 becomes sheet 3.
		m_DataStorageSheet.m_nSheetNum = nSheetNum + 1;

		// InitRandomStore01 also clears the values, so it must come before AddRandomValue.
		m_RandomProcessClass.Init();
		m_RandomProcessClass.InitRandomStore01();

		for (int i = 0; i < m_DataStorageSheet.m_fnMaxSheetItemSize; i++)
		{
			DataStorageSheetItem item = m_DataStorageSheet.m_aDataStorageSheetItem[i];

			// Items are numbered from 1; slot keys and TotovilProcess01 pass this number and index
			// the array with it minus one.
			item.m_nNum = i + 1;

			// Unchecked icons and items past the book's icon count are cleared, so nothing of the
			// previous house stays on the sheet.
			if (i < ((MyApplication) getApplicationContext()).m_nfinalBeeIconSize
					&& ((MyApplication) getApplicationContext()).m_classBeeHouseClassPlay.m_classBeeHouse[nSheetNum].m_classBeeIcon[i].m_bChecked == true)
			{
				item.m_nIsUsed = 1;
				item.m_nFunction = 6;
				// TotovilProcess01 later passes this text straight to loadVideo.
				item.m_cStrWebAddress = ((MyApplication) getApplicationContext()).m_classBeeHouseClassPlay.m_classBeeHouse[nSheetNum].m_classBeeIcon[i].m_strYoutubeAddress;

				// Only slots that hold a video join the two random pools, by their 0-based index.
				m_DataStorageSheet.AddRandomValue(i);
				m_RandomProcessClass.AddRandomValue(i);
			}
			else
			{
				item.m_nIsUsed = 0;
				item.m_nFunction = 0;
				item.m_cStrWebAddress = "";
			}
		}

		mGameView.ProcessBeeHouseSelected(nSheetNum);
		mGameView.invalidate();
	}

	/**
	 * A house key: the move waits for the end of a playing sound (GameThread.SoundEndGameProcess
	 * does it then), otherwise it is done at once on the UI thread.
	 */
	void ProcessHouseKey(int nSheetNum)
	{
		boolean bPlaying;

		// mp is the lock that every Play and Stop call on this player takes, so isPlaying is never
		// read in the middle of a stop and reset.
		synchronized (mp)
		{
			bPlaying = mp.isPlaying();
		}

		if (bPlaying == true)
		{
			// Only the latest house is kept: a second house key during the same sound replaces the
			// first.
			m_nMoveOtherSheetProcessingSheetNum = nSheetNum;
			m_nMoveOtherSheetProcessing = 1;
		}
		else
		{
			Message msg = Message.obtain();
			msg.what = 2;
			msg.arg1 = nSheetNum;
			handler.sendMessage(msg);
		}
	}

	/**
	 * A stored video (function 6): plays the slot's video in the player.
	 */
	void TotovilProcess01(int nItemNum)
	{
		// Stops the narration on mp so it does not run under the video.
		StopMP3Process();

		// Recorded so onVideoEnded marks this slot; StopVideoProcess resets the house to -1 when
		// something else takes over.
		m_nPlayingVideoSheetNo = m_nCurrentSheetNo;
		m_nPlayingVideoItemNum = nItemNum;

		youTubeView.setVisibility(View.VISIBLE);
		// nItemNum is 1-based: item 1 reads array entry 0.
		mYouTubePlayer.loadVideo(m_DataStorageSheet.m_aDataStorageSheetItem[nItemNum - 1].m_cStrWebAddress);
	}

	/**
	 * Function 7: the sheet's tutoring with list 01.
	 */
	void TotovilProcess02(int nItemNum)
	{
		m_nTotovilButtonCount = 0;

		StartTutoring(nItemNum);
	}

	/**
	 * Function 8: the sheet's tutoring with list 02.
	 */
	void TotovilProcess03(int nItemNum)
	{
		m_nTotovilButtonCount = 1;

		StartTutoring(nItemNum);
	}

	void StartTutoring(int nItemNum)
	{
		// A playing video is paused and hidden first, so tutoring does not run beside it.
		StopVideoProcess();

		// Both selection fields take the item, and the step count restarts at 0 before the first
		// step.
		mGameView.mThread.mn_SelectNumInSheet = nItemNum;
		mGameView.mThread.mnSelectionNum = nItemNum;
		mGameView.mThread.mnTutoringCount = 0;

		// The same first step as GameThread's message 100.
		mGameView.mThread.GoToNextGame_02(6, 13, 2, 1);

		if (mGameView.mThread.mnMoveDrawStart != 18)
		{
			mGameView.mThread.PlayProcessQuestionSoundInTutoring();
		}
	}

	/**
	 * General games 1 to 3 are the picture games of functions 0 to 2. The start cue plays first;
	 * the game starts when it ends (PlayGeneralGame_post).
	 */
	void PlayGeneralGame(int nGameNum)
	{
		StopVideoProcess();

		m_nPlayGeneralGameNum = nGameNum;
		m_nPlayGeneralGameTemp = 1;

		// Plays the asset system/009.mp3 on mp with bGameSound, so its end reaches
		// GameThread.SoundEndGameProcess.
		PlaySystemImageMP3Change(9);
	}

	void PlayGeneralGame_post(int nGameNum)
	{
		// Games count from 1 and functions from 0: game 2 sets function 1.
		mGameView.mThread.mnFunction = nGameNum - 1;

		mGameView.keyProcess();
	}

	void StopVideoProcess()
	{
		// Cleared before the pause, so onVideoEnded would mark no slot.
		m_nPlayingVideoSheetNo = -1;

		if (mYouTubePlayer != null)
			mYouTubePlayer.pause();
		youTubeView.setVisibility(View.GONE);
	}

	void CheckShowUpdateWindow()
	{
		// 콘텐츠 버전이 앱이 알고 있는 버전과 다를 때만 알림
		if (GGGameView.m_strDBVersion != null && GGGameView.m_strDBVersion.equals(m_DataStorageHeader.m_sDBVersion) == false)
		{
			// Shown only when GGGameView.m_strDBVersion is set and differs from the header's
			// version; a null version shows nothing. The OK button has no listener, so it only
			// closes the dialog.
			new AlertDialog.Builder(this)
			.setTitle("업데이트")
			.setMessage("새로운 콘텐츠가 있습니다.")
			.setPositiveButton("확인", null)
			.show();
		}
	}

	/////////////////////////////////////////////////////////
	// 음악 모드
	/////////////////////////////////////////////////////////

	void PlayMusicMode()
	{
		// Video and narration stop first, so the instrument intro starts in silence.
		StopVideoProcess();
		StopMP3Process();

		m_boolKeyLock = 1;

		// Here music mode starts with false; onActivityResult calls it with true after a song is
		// picked from the list.
		mGameView.mThread.PlayPlayInstrument(false);

		// PlayPlayInstrument leaves the intro at step 1; each sound end moves it on.
		mGameView.mThread.SoundEndGameProcess();
	}

	void EndMusicMode()
	{
		StopMP3Process();
		// The background player loops, so without this stop it would keep playing after music mode
		// ends.
		StopMP3ProcessBackground();

		// Back to function 6, the stored-video function that MoveOtherSheetProcess_temp gives
		// every filled slot.
		mGameView.mThread.mnFunction = 6;

		m_boolKeyLock = 0;

		mGameView.invalidate();
	}

	/////////////////////////////////////////////////////////
	// 보드 (USB HID, 블루투스)
	/////////////////////////////////////////////////////////

	/**
	 * A board report holds its code as ASCII text, "M" and four digits, padded with zero bytes.
	 * Anything else gives null.
	 */
	static String MakeBoardCode(byte[] data)
	{
		String strCode;

		try
		{
			// trim also drops the zero-byte padding, since it removes every char up to U+0020: the
			// bytes 'M','0','2','0','5',0,0 give "M0205".
			strCode = new String(data, "US-ASCII").trim();
		}
		catch (UnsupportedEncodingException e)
		{
			// Not reached in practice, since US-ASCII is a charset every Java platform must
			// support.
			return null;
		}

		// Exactly five chars are allowed: "M0205" passes, while "M205" and "M02050" give null.
		if (strCode.matches("M[0-9]{4}") == false)
			return null;

		return strCode;
	}

	/**
	 * The next board code, USB first, or null.
	 */
	String GetBoardCode()
	{
		// USB comes first: while USB reports keep arriving, queued Bluetooth codes wait.
		byte[] data = m_HidBridge.GetReceivedDataFromQueue();

		// A USB report that is not a code gives null even when Bluetooth codes are queued; those
		// are taken on a later call.
		if (data != null)
			return MakeBoardCode(data);

		synchronized (m_BleCodeQueue)
		{
			return m_BleCodeQueue.poll();
		}
	}

	/**
	 * boolReadingState follows the links; GGGameView shows its no-connection notice while false.
	 */
	void CheckReadingState()
	{
		boolean bState = (mbHIDOpen || m_bBleOpen);

		// Redraws only on a change, so polling costs no extra draws; postInvalidate is used
		// because the pollers run off the UI thread.
		if (boolReadingState != bState)
		{
			boolReadingState = bState;
			mGameView.postInvalidate();
		}
	}

	/**
	 * Called by HidBridge on each USB permission grant: asks the board for its version, CID and
	 * PID. Its answer is the code M0000.
	 */
	void SendVersionCIDPIDDataInfo()
	{
		// The USB link counts as open from the permission grant, before any reply arrives.
		mbHIDOpen = true;

		m_HidBridge.WriteData("M0000".getBytes());
	}

	/**
	 * Book mode in which slot keys go to keyProcessBooks_totovil; HIDProcessBooksRecent16102301
	 * below sends them to keyProcessBooks_02 instead.
	 */
	void HIDProcessBooksTotovilRecent16102101()
	{
		CheckReadingState();

		String strCode = GetBoardCode();

		if (strCode != null)
			ProcessBookCode(strCode, true);
	}

	void HIDProcessBooksRecent16102301()
	{
		CheckReadingState();

		String strCode = GetBoardCode();

		if (strCode != null)
			ProcessBookCode(strCode, false);
	}

	void HIDProcessBooksMusicRecent16101201()
	{
		CheckReadingState();

		// While the song list is open it reads the codes itself (HIDProcessDataClassSong).
		if (ListMainActivitySong.mContext != null)
			return;

		String strCode = GetBoardCode();

		if (strCode != null)
			ProcessMusicCode(strCode);
	}

	/**
	 * For the song list: it returns the raw code, M0000 included, with no key lock and no
	 * dispatch.
	 */
	String HIDProcessDataClassSong()
	{
		CheckReadingState();

		return GetBoardCode();
	}

	/**
	 * M0000 is the board's answer to SendVersionCIDPIDDataInfo, not a key; keys are ignored while
	 * the game locks them.
	 */
	boolean IsBoardKey(String strCode)
	{
		if (strCode.equals("M0000"))
		{
			((MyApplication) getApplicationContext()).m_bCIDPIDPass = true;
			// The reply only sets the pass flag and is never handled as a key.
			return false;
		}

		return m_boolKeyLock != 1;
	}

	/**
	 * Codes in book mode: M0101-M0109 houses, M0201-M0236 slots, M0301/M0302 volume up/down,
	 * M0004 music mode, M0000 the board's answer to SendVersionCIDPIDDataInfo.
	 */
	void ProcessBookCode(String strCode, boolean bTotovil)
	{
		if (IsBoardKey(strCode) == false)
			return;

		// Every code from GetBoardCode passed MakeBoardCode's check for M and four digits, so both
		// parses succeed: "M0205" is group 2, number 5.
		int nGroup = Integer.parseInt(strCode.substring(1, 3));
		int nNum = Integer.parseInt(strCode.substring(3, 5));

		// Number 1 becomes house 0; with 9 houses, M0110 is outside the bound and ignored.
		if (nGroup == 1 && nNum >= 1 && nNum <= ((MyApplication) getApplicationContext()).m_nfinalBeeHouseSize)
		{
			ProcessHouseKey(nNum - 1);
		}
		else if (nGroup == 2 && nNum >= 1 && nNum <= ((MyApplication) getApplicationContext()).m_nfinalBeeIconSize)
		{
			if (bTotovil == true)
				mGameView.keyProcessBooks_totovil(nNum);
			else
				mGameView.keyProcessBooks_02(nNum);
		}
		else if (strCode.equals("M0301"))
		{
			mGameView.keyVolumeProcess(0);
		}
		else if (strCode.equals("M0302"))
		{
			mGameView.keyVolumeProcess(1);
		}
		else if (strCode.equals("M0004"))
		{
			// Music mode starts on the UI thread through message 3; the poller only queues it.
			Message msg = Message.obtain();
			msg.what = 3;
			handler.sendMessage(msg);
		}
	}

	/**
	 * Codes in music mode: M0701-M0708 ducks 1-8, M0801 the song list, M0800 the recording list,
	 * M0301/M0302 volume, M0005 back to the book. While the recording list is open its keys go
	 * there.
	 */
	void ProcessMusicCode(String strCode)
	{
		if (IsBoardKey(strCode) == false)
			return;

		if (RecordListActivity.mContext != null)
		{
			// Message 7 carries the code in obj to ProcessRecordListCode on the UI thread, where
			// the list's methods are called.
			Message msg = Message.obtain();
			msg.what = 7;
			msg.obj = strCode;
			handler.sendMessage(msg);
			return;
		}

		// charAt(4) - '0' turns the last digit into the duck number: "M0703" plays duck 3, while
		// M0700 and M0709 match nothing.
		if (strCode.startsWith("M070") && strCode.charAt(4) >= '1' && strCode.charAt(4) <= '8')
		{
			mGameView.ProcessDuckPlay(strCode.charAt(4) - '0');
		}
		else if (strCode.equals("M0801"))
		{
			// The song list opens through message 5 and answers in onActivityResult under
			// REQUEST_SONG_LIST.
			Message msg = Message.obtain();
			msg.what = 5;
			handler.sendMessage(msg);
		}
		else if (strCode.equals("M0800"))
		{
			Message msg = Message.obtain();
			msg.what = 6;
			handler.sendMessage(msg);
		}
		else if (strCode.equals("M0301"))
		{
			mGameView.keyVolumeProcess(0);
		}
		else if (strCode.equals("M0302"))
		{
			mGameView.keyVolumeProcess(1);
		}
		else if (strCode.equals("M0005"))
		{
			Message msg = Message.obtain();
			msg.what = 4;
			handler.sendMessage(msg);
		}
	}

	/**
	 * The recording list: M0301/M0302 move the selection, M0801 plays it, M0005 closes the list.
	 */
	void ProcessRecordListCode(String strCode)
	{
		// Runs on the UI thread and reads the list again, since it may have closed after the code
		// was queued.
		RecordListActivity recordList = (RecordListActivity) RecordListActivity.mContext;

		if (recordList == null)
			return;

		// The volume keys double as up and down here; M0801 selects only when the list has
		// entries, and other codes are dropped.
		if (strCode.equals("M0301"))
			recordList.onRecListUp();
		else if (strCode.equals("M0302"))
			recordList.onRecListDown();
		else if (strCode.equals("M0801") && recordList.mListRecord.size() > 0)
			recordList.onRecListSelect();
		else if (strCode.equals("M0005"))
			recordList.closeActivityFinish();
	}

	private final ServiceConnection mServiceConnection = new ServiceConnection() {
		public void onServiceConnected(ComponentName className, IBinder rawBinder) {
			// The binder is cast to the service's LocalBinder, which works only for a service in
			// this process.
			mService = ((UartService.LocalBinder) rawBinder).getService();
			// Initialised first, then shared through MyApplication so that other screens use the
			// same service.
			mService.initialize();
			((MyApplication) getApplicationContext()).SetmService(mService);
		}

		public void onServiceDisconnected(ComponentName classname) {
			// onActivityResult then skips connecting until the service is bound again.
			mService = null;
		}
	};

	/**
	 * The Bluetooth board: its data are codes like the USB reports.
	 */
	private final BroadcastReceiver mUartReceiver = new BroadcastReceiver() {
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();

			// The link counts as open once the services are found, and the board is then asked for
			// its M0000 reply, as on USB.
			if (UartService.ACTION_GATT_SERVICES_DISCOVERED.equals(action))
			{
				((MyApplication) getApplicationContext()).SetmState(MyApplication.UART_PROFILE_CONNECTED);
				m_bBleOpen = true;
				((MyApplication) getApplicationContext()).SendBtString("M0000");
			}
			else if (UartService.ACTION_GATT_DISCONNECTED.equals(action))
			{
				((MyApplication) getApplicationContext()).SetmState(MyApplication.UART_PROFILE_DISCONNECTED);
				m_bBleOpen = false;
			}
			else if (UartService.ACTION_DATA_AVAILABLE.equals(action))
			{
				// Checked like a USB report; data that is not M and four digits is dropped before
				// queueing.
				String strCode = MakeBoardCode(intent.getByteArrayExtra(UartService.EXTRA_DATA));

				if (strCode != null)
				{
					synchronized (m_BleCodeQueue)
					{
						m_BleCodeQueue.add(strCode);
					}
				}
			}
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent)
	{
		super.onActivityResult(requestCode, resultCode, intent);

		if (requestCode == REQUEST_SELECT_DEVICE)
		{
			if (resultCode == Activity.RESULT_OK && intent != null)
			{
				String strAddress = intent.getStringExtra("DEVICE_ADDRESS");

				// The list picks this board by itself next time.
				SharedPreferences.Editor editor = getSharedPreferences("penaddress", 0).edit();
				editor.putString("penaddress_key", strAddress);
				// commit writes before returning, so the address is saved even if the screen
				// closes right after.
				editor.commit();

				// With no service yet, the address is saved but no connection is made now.
				if (mService != null)
					mService.connect(strAddress);
			}
		}
		else if (requestCode == REQUEST_SONG_LIST)
		{
			if (intent == null)
				return;

			// -1 is the default when no number came back; 0 and up are song numbers.
			int nResultValue = intent.getIntExtra("nResultValue", -1);

			if (nResultValue >= 0)
			{
				// The chosen song plays in the music screen.
				mGameView.mThread.mnSongListSelectedNum = nResultValue;
				// Both thread fields take the song, followed by the same PlayPlayInstrument and
				// SoundEndGameProcess pair as in PlayMusicMode, here with true.
				mGameView.mThread.mnLoadingMusicNum = nResultValue;
				mGameView.mThread.PlayPlayInstrument(true);
				mGameView.mThread.SoundEndGameProcess();
			}
			else
			{
				String strCode = intent.getStringExtra("sResultValueString");

				// M0005 is the list's own close (a touch); any other key is handled here.
				if (strCode != null && strCode.equals("M0005") == false)
					ProcessMusicCode(strCode);
			}
		}
		else if (requestCode == REQUEST_RECORD_LIST)
		{
			// Closing the recording list ends a PlayPianoMusic playback before its next note.
			m_bPianoMusicPlaying = false;
		}
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();

		// The game thread, which runs the pollers, is stopped before the board is closed, so
		// polling ends before CloseTheDevice.
		mGameView.mThread.StopThread();
		m_HidBridge.CloseTheDevice();

		// Ends a PlayPianoMusic loop before its next note, which would otherwise go to the
		// released mPlayer.
		m_bPianoMusicPlaying = false;
		mp.release();
		mp02.release();
		mp04.release();
		mpBackground.release();
		mPlayer.release();

		LocalBroadcastManager.getInstance(this).unregisterReceiver(mUartReceiver);
		if (m_bServiceBound == true)
			unbindService(mServiceConnection);
	}

	/////////////////////////////////////////////////////////
	// 콘텐츠 : 이미지 버퍼와 시스템 이미지, 사운드
	/////////////////////////////////////////////////////////

	/**
	 * The content file the tables' address/size pairs point into. An empty size means the item is
	 * absent: the buffer is left empty.
	 */
	File GetContentsFile()
	{
		return new File(getFilesDir(), "contents.dat");
	}

	void ReadImageBuffer(long lAddr, long lSize)
	{
		byte[] buffer = new byte[(int) lSize];

		if (lSize > 0)
		{
			try
			{
				RandomAccessFile file = new RandomAccessFile(GetContentsFile(), "r");
				// Seeks to the item and reads exactly lSize bytes; a file that is too short throws
				// EOFException, which is caught as an IOException, and the rest of the array stays
				// zero.
				file.seek(lAddr);
				file.readFully(buffer);
				file.close();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}

		// A new array each time, so a reader on another thread keeps its own image.
		m_byImageBuffer = buffer;
	}

	void ReadImageBufferAndMP3Play(long lAddr, long lSize)
	{
		// A zero size means no sound, so whatever mp is playing goes on.
		if (lSize <= 0)
			return;

		try
		{
			FileInputStream in = new FileInputStream(GetContentsFile());
			// The offset and length select the item inside the one content file; the stream is
			// closed after PlayMP3, once the data source is set.
			PlayMP3(mp, in.getFD(), lAddr, lSize, false, true);
			in.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * System image n is the asset system/NNN.png.
	 */
	void PlayOnlySystemImageForOnlyInfo(int nSystemNum)
	{
		// %03d pads the number to three digits: system image 7 reads system/007.png.
		m_byImageBuffer = ReadAssetBytes(String.format("system/%03d.png", nSystemNum));
	}

	/**
	 * Draws system image n with its bottom-right (mode 0), top-left (mode 1) or right-middle
	 * (mode 2) at x, y.
	 */
	void PlayOnlySystemImageByCordi(int nSystemNum, Canvas canvas, int nPosX, int nPosY, int nMode)
	{
		Bitmap bitmap = m_SystemBitmap.get(nSystemNum);

		if (bitmap == null)
		{
			byte[] data = ReadAssetBytes(String.format("system/%03d.png", nSystemNum));
			bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
			m_SystemBitmap.put(nSystemNum, bitmap);
		}

		// Mode 0 example: a 40 by 20 bitmap at (100, 50) is drawn from (60, 30). Any mode other
		// than 0 or 1 takes the right-middle rule.
		if (nMode == 0)
			canvas.drawBitmap(bitmap, nPosX - bitmap.getWidth(), nPosY - bitmap.getHeight(), null);
		else if (nMode == 1)
			canvas.drawBitmap(bitmap, nPosX, nPosY, null);
		else
			canvas.drawBitmap(bitmap, nPosX - bitmap.getWidth(), nPosY - bitmap.getHeight() / 2, null);
	}

	void PlayOnlySystemImageForSongList(int nSystemNum)
	{
		PlayOnlySystemImageForOnlyInfo(nSystemNum);

		// Stretched to the thread's width and height without keeping the aspect ratio; the raw
		// bytes stay in m_byImageBuffer.
		mGameView.mThread.mBitmapThemeTitle = Bitmap.createScaledBitmap(
				BitmapFactory.decodeByteArray(m_byImageBuffer, 0, m_byImageBuffer.length),
				mGameView.mThread.width, mGameView.mThread.height, false);
	}

	/**
	 * System sound n is the asset system/NNN.mp3; the game goes on when it ends.
	 */
	void PlaySystemImageMP3Change(int nSystemNum)
	{
		// Plays on mp with bGameSound, so it cuts off any narration and its end drives the game.
		PlayAssetMP3(mp, String.format("system/%03d.mp3", nSystemNum), false, true);
	}

	void PlayOnlySystemMP3(int nSystemNum)
	{
		PlaySystemImageMP3Change(nSystemNum);
	}

	/**
	 * The narration of item n of the current sheet.
	 */
	void PlayImageMP3Change(int nItemNum)
	{
		DataStorageSheetItem item = m_DataStorageSheet.m_aDataStorageSheetItem[nItemNum - 1];

		// mnLanguage 1 picks the first narration and any other value the second; item numbers are
		// 1-based.
		if (mnLanguage == 1)
			ReadImageBufferAndMP3Play(item.m_lPresentiveMP3StarAddr01, item.m_lPresentiveMP3StartSize01);
		else
			ReadImageBufferAndMP3Play(item.m_lPresentiveMP3StarAddr02, item.m_lPresentiveMP3StartSize02);
	}

	void PlayOnlySystemMP3Background(int nSystemNum)
	{
		// Loops on its own player and does not drive the game, so other sounds on mp leave it
		// playing.
		PlayAssetMP3(mpBackground, String.format("system/%03d.mp3", nSystemNum), true, false);
	}

	void PlayOnlySystemMP3ThirdMP3(int nSystemNum)
	{
		PlayAssetMP3(mp02, String.format("system/%03d.mp3", nSystemNum), false, false);
	}

	void PlayMP3Process(String strFileName)
	{
		PlayAssetMP3(mp, strFileName, false, true);
	}

	void PlayMP3ProcessResouceID(int resourceID)
	{
		// Plays on mp with game-driving completion; the mp02 and mp04 variants below play without
		// it.
		PlayRawMP3(mp, resourceID, true);
	}

	void PlayMP3ProcessResouceID02(int resourceID)
	{
		PlayRawMP3(mp02, resourceID, false);
	}

	void PlayMP3ProcessResouceIDForInstrument(int resourceID)
	{
		PlayRawMP3(mp04, resourceID, false);
	}

	void StopMP3Process()
	{
		StopPlayer(mp);
	}

	void StopMP3ProcessBackground()
	{
		StopPlayer(mpBackground);
	}

	void StopMP3ProcessThirdMP3()
	{
		StopPlayer(mp02);
	}

	void StopPlayer(MediaPlayer player)
	{
		// Locked like PlayMP3, so a stop never interleaves with a new source being set on another
		// thread.
		synchronized (player)
		{
			player.stop();
			player.reset();
		}
	}

	byte[] ReadAssetBytes(String strName)
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();

		try
		{
			InputStream in = getAssets().open(strName);
			Utils.CopyStream(in, out);
			in.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}

		return out.toByteArray();
	}

	void CopyAssetFile(String strName)
	{
		File file = new File(getFilesDir(), strName);

		// An existing file is kept as it is, so a changed asset does not replace it.
		if (file.exists() == true)
			return;

		try
		{
			InputStream in = getAssets().open(strName);
			FileOutputStream out = new FileOutputStream(file);
			Utils.CopyStream(in, out);
			out.close();
			in.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	void PlayAssetMP3(MediaPlayer player, String strName, boolean bLooping, boolean bGameSound)
	{
		try
		{
			AssetFileDescriptor afd = getAssets().openFd(strName);
			// The offset and length pick the asset's slice inside the package file.
			PlayMP3(player, afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength(), bLooping, bGameSound);
			afd.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	void PlayRawMP3(MediaPlayer player, int resourceID, boolean bGameSound)
	{
		// getIdentifier gives 0 for a missing name.
		if (resourceID == 0)
			return;

		try
		{
			AssetFileDescriptor afd = getResources().openRawResourceFd(resourceID);
			PlayMP3(player, afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength(), false, bGameSound);
			afd.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Plays a byte range. With bGameSound its end drives the game (GameThread.SoundEndGameProcess).
	 */
	void PlayMP3(MediaPlayer player, FileDescriptor fd, long lOffset, long lLength, boolean bLooping, boolean bGameSound)
	{
		synchronized (player)
		{
			try
			{
				// stop and reset bring the player back to idle, so it can take a new source
				// whatever state it was in.
				player.stop();
				player.reset();
				player.setDataSource(fd, lOffset, lLength);
				player.setLooping(bLooping);
				player.prepare();

				if (bGameSound == true)
				{
					// Set before start, so the end of even a very short sound is reported.
					player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
						@Override
						public void onCompletion(MediaPlayer mp) {
							mGameView.mThread.SoundEndGameProcess();
						}
					});
				}

				player.start();
			}
			catch (Exception e)
			{
				// Any failure is only logged, and the game then gets no sound-end call for this
				// sound.
				e.printStackTrace();
			}
		}
	}

	/////////////////////////////////////////////////////////
	// 볼륨
	/////////////////////////////////////////////////////////

	void VolControlProcess()
	{
		mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, m_nVolume, 0);
	}

	/**
	 * nDirection 1 : one step up, 0 : one step down.
	 */
	void VolControlProcessNew(int nDirection)
	{
		if (nDirection == 1)
			mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
		else
			mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);

		// Read back because the system stops at the ends of the range, which keeps m_nVolume equal
		// to the real level.
		m_nVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
	}

	/**
	 * One key for the volume: five steps up, then back to silent.
	 */
	void VolControlProcessNewCircular()
	{
		int nMax = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

		// The step is the max divided by 5, rounded up: with a max of 15 the step is 3, giving 3,
		// 6, 9, 12 and 15, and then 18 wraps to 0.
		m_nVolume = m_nVolume + (nMax + 4) / 5;

		if (m_nVolume > nMax)
			m_nVolume = 0;

		mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, m_nVolume, AudioManager.FLAG_SHOW_UI);
	}

	/////////////////////////////////////////////////////////
	// 피아노 음 : MidiFileCreator 가 만든 한 음짜리 미디 파일
	/////////////////////////////////////////////////////////

	// 흰건반 0~6 (도~시) 의 반음 위치
	final int[] m_nWhiteSemitone = { 0, 2, 4, 5, 7, 9, 11 };

	/**
	 * White key nKey (0 to 6, C to B) of octave nOctave.
	 */
	void PlayProcess(int nOctave, int nKey)
	{
		// For example, nKey 3 is F, semitone 5.
		PlayPianoNote(nOctave, m_nWhiteSemitone[nKey]);
	}

	/**
	 * Black key nKey of octave nOctave: the one right of white key nKey (0 C#, 1 D#, 3 F#, 4 G#,
	 * 5 A#).
	 */
	void PlayProcessBlack(int nOctave, int nKey)
	{
		// For example, nKey 1 gives semitone 3, D#.
		PlayPianoNote(nOctave, m_nWhiteSemitone[nKey] + 1);
	}

	/**
	 * The note files of createMidiFiles(0, 2): tutoring t holds the octave starting at MIDI note
	 * 36 + 12 t, so octave 2 is tutoring 1.
	 */
	void PlayPianoNote(int nOctave, int nSemitone)
	{
		// The name is the pitch, then 0, then the octave minus one: octave 2 with F gives
		// "f01.mid".
		File file = new File(getDir("", Context.MODE_PRIVATE), PITCHES[nSemitone] + 0 + (nOctave - 1) + ".mid");

		try
		{
			FileInputStream in = new FileInputStream(file);
			// mPlayer belongs to the piano alone, so a note cuts off the previous note but not the
			// narration on mp.
			PlayMP3(mPlayer, in.getFD(), 0, file.length(), false, false);
			in.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Plays a recording from RecordListActivity's folder, note by note, on its own thread.
	 */
	void PlayPianoMusic(String strFileName)
	{
		final String strPath = RecordListActivity.m_strRecordDir + "/" + strFileName;

		m_bPianoMusicPlaying = true;

		new Thread(new Runnable() {
			public void run() {
				OpenReadFileNameSet(strPath);

				try
				{
					OpenReadFile();
				}
				catch (FileNotFoundException e)
				{
					e.printStackTrace();
					return;
				}
				catch (UnsupportedEncodingException e)
				{
					e.printStackTrace();
					return;
				}

				// The first line is the header and is skipped; a file without even that line plays
				// nothing.
				if (ReadFileSoundFirst() == false)
					return;

				// The flag is tested before each line is read, so a stop waits at most one note's
				// pause.
				while (m_bPianoMusicPlaying == true && ReadFileSound() == true)
				{
					// Type 0 is a white key, and any other value a black one.
					if (nPlayType == 0)
						PlayProcess(nPlayOctave, nPlayKey);
					else
						PlayProcessBlack(nPlayOctave, nPlayKey);

					try
					{
						// nPlayTime is the pause in milliseconds after the note, before the next
						// line is read.
						Thread.sleep(nPlayTime);
					}
					catch (InterruptedException e)
					{
						e.printStackTrace();
					}
				}

				CloseReadFile();
			}
		}).start();
	}

	/////////////////////////////////////////////////////////
	// 악보(.mir) 읽기
	// 텍스트 파일 : 첫 줄은 머리줄, 다음 줄부터 한 줄에 음 하나
	// "type,octave,key,time,bakja" (type 0 흰건반, 1 검은건반)
	/////////////////////////////////////////////////////////

	void OpenReadFileNameSet(String strFileName)
	{
		m_strReadFileName = strFileName;
	}

	/**
	 * A bare name is one of the app's own note files (files folder).
	 */
	void OpenReadFile() throws FileNotFoundException, UnsupportedEncodingException
	{
		// Closes any file still open, so only one reader is held at a time.
		CloseReadFile();

		File file = new File(m_strReadFileName);

		if (file.isAbsolute() == false)
			file = new File(getFilesDir(), m_strReadFileName);

		m_ReadFileReader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
	}

	boolean ReadFileSoundFirst()
	{
		if (m_ReadFileReader == null)
			return false;

		try
		{
			return m_ReadFileReader.readLine() != null;
		}
		catch (IOException e)
		{
			e.printStackTrace();
			return false;
		}
	}

	boolean ReadFileSound()
	{
		if (m_ReadFileReader == null)
			return false;

		try
		{
			String strLine = m_ReadFileReader.readLine();

			if (strLine == null)
				return false;

			// Example: "1,2,3,250,4" is black key 3 of octave 2, F#, followed by a 250 ms pause.
			String[] strValue = strLine.split(",");

			nPlayType = Integer.parseInt(strValue[0].trim());
			nPlayOctave = Integer.parseInt(strValue[1].trim());
			nPlayKey = Integer.parseInt(strValue[2].trim());
			nPlayTime = Integer.parseInt(strValue[3].trim());
			nBakja = Integer.parseInt(strValue[4].trim());

			return true;
		}
		catch (IOException e)
		{
			e.printStackTrace();
			return false;
		}
	}

	void CloseReadFile()
	{
		if (m_ReadFileReader == null)
			return;

		try
		{
			m_ReadFileReader.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}

		// Set to null even after a failed close, so the read methods see no open file.
		m_ReadFileReader = null;
	}

	/////////////////////////////////////////////////////////
	// 녹음, 음성 입력
	/////////////////////////////////////////////////////////

	final int m_nRecordingTime = 3000;
	/**
	 * Decides what StopRecording does: true hands the take to ProcessVoiceInputEnd, and false
	 * plays it back on mp.
	 */
	boolean m_bVoiceInput = false;

	/**
	 * Records the child for a few seconds, then plays the recording back; the game goes on when
	 * the playback ends.
	 */
	void startRec()
	{
		m_bVoiceInput = false;

		StartRecording();
	}

	/**
	 * Voice input: records a few seconds, then GameThread.ProcessVoiceInputEnd.
	 */
	void ProcessVoiceInput()
	{
		m_bVoiceInput = true;

		StartRecording();
	}

	File GetRecordingFile()
	{
		// Every take uses the same cache file, so only the latest one is kept.
		return new File(getCacheDir(), "rec.3gp");
	}

	void StartRecording()
	{
		// mnRecordingPlayingMode is 1 while recording; StopRecording sets 2 for playback or 0
		// after voice input.
		mGameView.mThread.mnRecordingPlayingMode = 1;

		try
		{
			mRecorder = new MediaRecorder();
			mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			mRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
			mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			mRecorder.setOutputFile(GetRecordingFile().getAbsolutePath());
			mRecorder.prepare();
			mRecorder.start();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		// Message 8 calls StopRecording on the UI thread after m_nRecordingTime, 3000 ms, even if
		// recording failed to start.
		handler.sendEmptyMessageDelayed(8, m_nRecordingTime);
	}

	void StopRecording()
	{
		try
		{
			// stop throws when nothing usable was recorded; that is only logged, and the recorder
			// is still released.
			mRecorder.stop();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		mRecorder.release();
		mRecorder = null;

		if (m_bVoiceInput == true)
		{
			mGameView.mThread.mnRecordingPlayingMode = 0;
			mGameView.mThread.ProcessVoiceInputEnd();
			return;
		}

		mGameView.mThread.mnRecordingPlayingMode = 2;

		try
		{
			FileInputStream in = new FileInputStream(GetRecordingFile());
			// The whole file is the range, from offset 0.
			PlayMP3(mp, in.getFD(), 0, GetRecordingFile().length(), false, true);
			in.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
}
