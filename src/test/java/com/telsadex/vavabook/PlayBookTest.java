/*
 * Tests MainActivity playing a book end to end. openBookWithBoard writes a book file and registers
 * a fake USB HID board. It then walks from the main menu through the book list to the play screen
 * and grants USB permission by broadcast. The Board shadow feeds the codes queued by press to the
 * reader thread, one per read, and keeps what the app writes. waitFor and settle pump the main
 * looper while the reader and game threads run, and waitForStart collects the next screen an
 * activity starts. The static play and device fields are shared by the helpers and tests, and stop
 * after each test ends the game thread and closes the board link.
 */
package com.telsadex.vavabook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.media.AudioManager;
import android.os.Looper;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowUsbDeviceConnection;
import org.robolectric.shadows.util.DataSource;

/** A book opened from the book list and played with the keys of a USB board; music mode and its song list. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayBookTest.Board.class, qualifiers = "w360dp-h640dp-xxhdpi")
public class PlayBookTest {

    /** The board: reads on its IN endpoint return the queued reports, one per read; writes are kept. */
    @Implements(UsbDeviceConnection.class)
    public static class Board extends ShadowUsbDeviceConnection {
        /**
         * Filled by the test thread through press and drained by the reader thread in
         * bulkTransfer, so every access locks this list; LinkedList itself is not synchronized.
         */
        static final LinkedList<String> reports = new LinkedList<>();
        /**
         * Holds every OUT transfer as a string, in order; it is cleared together with reports.
         */
        static final List<String> written = new ArrayList<>();

        @Implementation
        protected int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int length, int timeout) {
            synchronized (reports) {
                // Any transfer not on the IN endpoint counts as a write and reports the full
                // length as sent.
                if (endpoint.getDirection() != UsbConstants.USB_DIR_IN) {
                    written.add(new String(buffer, 0, length));
                    return length;
                }
                // An empty queue returns -1, so a read then delivers no data.
                if (reports.isEmpty()) return -1;
                // Copies the report to the start of the buffer and leaves the rest as it was; a
                // report must fit within length.
                byte[] code = reports.poll().getBytes();
                System.arraycopy(code, 0, buffer, 0, code.length);
            }
            // Returns the requested length rather than the report length, so, for example, "M0205"
            // arrives as the first 5 of 64 bytes; MakeBoardCode accepts trailing NULs.
            return length;
        }
    }

    /**
     * Set by openBookWithBoard, read by the waiting lambdas and tests, and cleared by stop.
     */
    static MainActivity play;
    /**
     * Kept so a test can detach the same device later.
     */
    static UsbDevice device;

    @Test
    public void playsTheChosenBookWithTheBoardsKeys() throws Exception {
        openBookWithBoard();
        GGGameView view = play.mGameView;
        assertTrue(play.boolReadingState);
        assertEquals("book.vav", ((MyApplication) play.getApplication()).m_strTokFileNamePlay); // the name on top
        assertTrue(view.m_BeeHouseIcon[0].m_bPressed);
        assertFalse(view.m_BeeIcon[0][4].m_bPressed);

        // As the asserts show, M0102 selects the second house (sheet 1) and M0205 its fifth slot,
        // which holds the book's only video.
        press("M0102", "M0205");
        waitFor(() -> play.m_strLoadedVideoId != null);
        assertEquals(1, play.m_nCurrentSheetNo);
        assertTrue(view.m_BeeHouseIcon[1].m_bPressed);
        assertTrue(view.m_BeeIcon[0][4].m_bPressed); // house 2's filled slot 5
        assertEquals("vid-2-5", play.m_strLoadedVideoId);
        // Advances main-looper time by 3 s so that the delayed marking of the slot as watched
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(view.m_BeeIconWatched[1][4]);
        assertTrue(view.m_BeeIcon[0][4].m_bCurrentSelected);

        AudioManager audio = (AudioManager) play.getSystemService(Context.AUDIO_SERVICE);
        // The volume starts at 5 so that a change shows; M0301 then raises it by one step to 6.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        press("M0301");
        waitFor(() -> audio.getStreamVolume(AudioManager.STREAM_MUSIC) != 5);
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // Taps go to the game view at the centres of its drawn icons.
        tap(view, view.m_TopLogo02.m_nPosRect); // the sound icon
        assertFalse(((MyApplication) play.getApplication()).m_bSoundEffect);
        tap(view, view.m_TopLogoHome.m_nPosRect);
        // Home starts main_test and finishes the play screen, which also stops the board's reader.
        assertEquals(main_test.class.getName(), waitForStart(play).getComponent().getClassName());
        assertTrue(play.isFinishing());
        assertFalse(play.m_HidBridge.mbThreadRunning); // the board link is closed
    }

    @Test
    public void emptySlotsAndLockedKeysDoNothing() throws Exception {
        openBookWithBoard();
        press("M0201"); // house 1 has no video
        // settle ensures the code was read and handled, so the later asserts prove it changed
        // nothing.
        settle();
        // With the key lock at 1, M0102 is ignored and the sheet stays at 0.
        play.m_boolKeyLock = 1;
        press("M0102");
        settle();

        assertNull(play.m_strLoadedVideoId);
        assertEquals(0, play.m_nCurrentSheetNo);
    }

    @Test
    public void theBoardIsAskedForItsVersionAndItsDetachShowsTheNotice() throws Exception {
        openBookWithBoard();
        assertTrue(play.m_HidBridge.mbThreadRunning);
        // trim removes the trailing NULs or spaces of the transfer, so only the code itself is
        // compared.
        assertEquals("M0000", Board.written.get(0).trim());

        // Detaching the device from the shadow manager should end the reading state and stop the
        // reader thread.
        shadowOf((UsbManager) play.getSystemService(Context.USB_SERVICE)).removeUsbDevice(device);
        waitFor(() -> !play.boolReadingState);
        assertFalse(play.boolReadingState);
        assertFalse(play.m_HidBridge.mbThreadRunning);
    }

    @Test
    public void boardReportsAreReadAsCodes() {
        // Accepted: five characters starting with M, with trailing NULs ignored. Rejected as null:
        // empty input, another first letter, or a sixth digit.
        assertEquals("M0205", MainActivity.MakeBoardCode("M0205\0\0\0".getBytes()));
        assertNull(MainActivity.MakeBoardCode(new byte[0]));
        assertNull(MainActivity.MakeBoardCode("X0205".getBytes()));
        assertNull(MainActivity.MakeBoardCode("M02051".getBytes()));
    }

    @Test
    public void musicModeOpensTheSongListAndPlaysTheChosenSong() throws Exception {
        openMusicMode();
        // In music mode, M0801 asks the play screen to open the song list.
        press("M0801");
        Intent songList = waitForStart(play);
        assertEquals(ListMainActivitySong.class.getName(), songList.getComponent().getClassName());

        // Robolectric does not launch started activities, so the list is built from the captured
        // intent, and its result is later handed back with receiveResult.
        ListMainActivitySong list = Robolectric.buildActivity(ListMainActivitySong.class, songList).setup().get();
        // The list also takes board keys: M0703 picks a song and finishes the list, after which
        // song number 7 is selected and 8 notes are loaded.
        press("M0703");
        waitFor(list::isFinishing);
        shadowOf(play).receiveResult(songList, Activity.RESULT_OK, shadowOf(list).getResultIntent());

        assertEquals(7, play.mGameView.mThread.mnSongListSelectedNum);
        assertEquals(8, play.mGameView.mThread.mnMusicLoadCount); // the notes of GameRecFileNew01.mir
    }

    @Test
    public void aTouchClosesTheSongListAndTheNextKeyGoesToThePlayScreen() throws Exception {
        openMusicMode();
        press("M0801");
        Intent songList = waitForStart(play);
        ListMainActivitySong list = Robolectric.buildActivity(ListMainActivitySong.class, songList).setup().get();
        // A touch finishes the list; the later M0801 must again reach the play screen and open the
        // list anew.
        list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertTrue(list.isFinishing());
        shadowOf(play).receiveResult(songList, Activity.RESULT_OK, shadowOf(list).getResultIntent());

        press("M0801");
        assertEquals(ListMainActivitySong.class.getName(), waitForStart(play).getComponent().getClassName());
    }

    @Test
    public void tutoringStepsBlinkTheAnswerAndPostTheNextQuestionOnce() throws Exception {
        GameThread game = openBookWithBoard().mGameView.mThread;
        // One 10 x 10 bitmap array is shared by all three fields, so drawing finds a picture at
        // index 0 whichever set it uses.
        game.mbitmapAnswer = game.mbitmapGiyuk = game.mbitmapNieun = new Bitmap[] {Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)};
        game.mnTutoringAnswer = 1;
        Canvas canvas = new Canvas(Bitmap.createBitmap(game.width, game.height, Bitmap.Config.ARGB_8888));

        // Mode 1 with start value 3 blinks every frame: two frames take the counter to 2, and the
        // frame in state 4 takes it to 3.
        game.InitTutoringStateMode(1);
        game.mnMoveDrawStart = 3; // blinks in state 1 too
        game.MoveDrawFunction_00_10_02(canvas);
        game.MoveDrawFunction_00_10_02(canvas);
        assertEquals(2, game.m_nCountValueTemp);
        game.mnMoveDrawStart = 2;
        game.mnMoveDrawStartModeState = 4;
        game.MoveDrawFunction_00_10_02(canvas);
        assertEquals(3, game.m_nCountValueTemp);

        // With start value 11, a frame posts message 102 once; after it is removed, the next frame
        // must not post it again.
        game.mnMoveDrawStart = 11;
        game.MoveDrawFunction_00_04(canvas);
        assertTrue(game.handler.hasMessages(102));
        game.handler.removeMessages(102);
        game.MoveDrawFunction_00_04(canvas); // the next frame does not post again
        assertFalse(game.handler.hasMessages(102));
    }

    @Test
    public void aBookPageLoadsReadyToDrawAndEachLetterPlaysItsSound() throws Exception {
        MainActivity play = openBookWithBoard();
        GameThread game = play.mGameView.mThread;
        // A real PNG from the assets is written as the contents file, and its size is set as the
        // first item's image size, so page 1 loads it.
        byte[] png = play.ReadAssetBytes("system/027.png");
        try (FileOutputStream out = new FileOutputStream(play.GetContentsFile())) {
            out.write(png);
        }
        play.m_DataStorageSheet.m_aDataStorageSheetItem[0].m_lPresentiveImageStartSize = png.length;
        game.ImageLoadPlayAniBooks(1);
        assertTrue(game.canRun2);

        play.mnLanguage = 2;
        // Language 2 reads m_strEachCharacter02. In "a c", position 2 is the space and position 3
        // is c, so positions count from 1.
        play.m_DataStorageSheet.m_aDataStorageSheetItem[0].m_strEachCharacter02 = "a c";
        game.mn_SelectNumInSheet = 1;
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        // Maps each asset descriptor to its start offset, so the player's data source shows which
        // asset was opened.
        DataSource.setFileDescriptorTransform((fd, offset) -> String.valueOf(offset));
        try {
            long space = play.getAssets().openFd("system/184.mp3").getStartOffset();
            long c = play.getAssets().openFd("system/187.mp3").getStartOffset();
            assertNotEquals(space, c);
            // Position 3 (c) must play 187.mp3, and position 2 (the space) must play 184.mp3;
            // their differing offsets make the check meaningful.
            game.SoundPlayCharacter(1, 3);
            assertEquals(DataSource.toDataSource(String.valueOf(c)), shadowOf(play.mp).getDataSource());
            game.SoundPlayCharacter(1, 2);
            assertEquals(DataSource.toDataSource(String.valueOf(space)), shadowOf(play.mp).getDataSource());
        } finally {
            // Resets the transform so that it cannot leak into other tests.
            DataSource.reset();
        }
    }

    @Test
    public void theTwoPicturesOfARoundDiffer() throws Exception {
        GameThread game = openBookWithBoard().mGameView.mThread;
        // Two-element arrays leave only two picture indices, and 1000 rounds check that the two
        // random values never match.
        game.mbitmapGiyuk = new Bitmap[2];
        game.mbitmapNieun = new Bitmap[2];
        for (int i = 0; i < 1000; i++) {
            game.ImageLoadPlayAni01();
            assertNotEquals(game.mnTempRandomValue01, game.mnTempRandomValue02);
        }
    }

    @Test
    public void aRestartedGameCountdownStopsTheOldOne() throws Exception {
        MainActivity play = openBookWithBoard();
        GameThread game = play.mGameView.mThread;
        game.m_nCurrentGamePos = 0;
        // A waiting time of 1 starts the countdown at once, so a timer thread appears promptly.
        play.m_DataStorageGameSetting.m_aDataStorageGameSettingItem[0].m_nWaitingTime = 1; // counts down at once
        game.TimerStartTotovil();
        waitFor(() -> !threadsIn(GameThread.class).isEmpty());
        Thread old = threadsIn(GameThread.class).get(0);
        // The restart must end the old timer thread within 5 s and set the counter back to 1.
        game.TimerRestartTotovil();
        old.join(5000);
        assertFalse(old.isAlive());
        assertEquals(1, game.mnPlayTimerTotovil);
        game.TimerCancelTotovil();
    }

    /** The threads now running code of owner's inner classes: its timer tasks, pollers and the like. */
    static List<Thread> threadsIn(Class<?> owner) {
        // A thread counts if any frame of its stack belongs to a class named owner$..., that is,
        // an inner or anonymous class of owner.
        List<Thread> threads = new ArrayList<>();
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet())
            if (Arrays.stream(thread.getValue()).anyMatch(frame -> frame.getClassName().startsWith(owner.getName() + "$")))
                threads.add(thread.getKey());
        return threads;
    }

    /** Writes a book with one video (house 2, slot 5), attaches the board, opens the book from the main menu's book list. */
    static MainActivity openBookWithBoard() throws Exception {
        synchronized (Board.reports) {
            Board.reports.clear();
            Board.written.clear();
        }
        // These static fields outlive a test, so they are cleared before new screens are built.
        ListMainActivitySong.mContext = null;
        RecordListActivity.mContext = null;
        Context context = RuntimeEnvironment.getApplication();
        File dir = new File(context.getCacheDir(), "VAVABOARD");
        dir.mkdirs();
        ((MyApplication) context).m_strTokFileDir = dir.getAbsolutePath() + "/";
        StringBuilder book = new StringBuilder();
        // 9 houses x 36 slots, each written as the slot number and two lines. Only house index 1,
        // slot 5, holds an id and title; the other 323 slots hold a pair of [NoData] lines.
        for (int house = 0; house < 9; house++)
            for (int slot = 1; slot <= 36; slot++)
                book.append(slot).append('\n').append(house == 1 && slot == 5 ? "vid-2-5\nTitle\n" : "[NoData]\n[NoData]\n");
        try (FileWriter out = new FileWriter(new File(dir, "book.vav"))) {
            out.write(book.toString());
        }

        // Address 0x81 has the IN bit 0x80 set, so Board serves reads on it; 0x01 is OUT, so
        // writes land in written.
        UsbEndpoint in = new UsbEndpoint(0x81, UsbConstants.USB_ENDPOINT_XFER_INT, 64, 1);
        UsbEndpoint out = new UsbEndpoint(0x01, UsbConstants.USB_ENDPOINT_XFER_INT, 64, 1);
        UsbInterface hid = new UsbInterface(0, 0, "hid", UsbConstants.USB_CLASS_HID, 0, 0);
        hid.setEndpoints(new Parcelable[] {in, out});
        UsbConfiguration configuration = new UsbConfiguration(1, "board", 0, 0);
        configuration.setInterfaces(new Parcelable[] {hid});
        device = new UsbDevice.Builder("/dev/bus/usb/001/002", 0x1915, 0x007B, 0, 0, 0, "board", "board", "1",
                new UsbConfiguration[] {configuration}, "1", false, false, false, false, false).build(new IUsbSerialReader.Stub() {
                    public String getSerial(String packageName) { return "1"; }
                });
        // The true argument marks the device as already permitted in the shadow manager.
        shadowOf((UsbManager) context.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(device, true);

        main_test menu = Robolectric.buildActivity(main_test.class).setup().get();
        // Menu one is tapped on the launcher's drawing view, at its centre.
        tap(((ViewGroup) ((ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0),
                menu.m_MenuImage01.m_nPosRect); // menu 1: the books in the content folder
        Intent toBooks = waitForStart(menu);
        assertEquals(SelectTokBook01ProgressActivity.class.getName(), toBooks.getComponent().getClassName());
        SelectTokBook01ProgressActivity books = Robolectric.buildActivity(SelectTokBook01ProgressActivity.class, toBooks).setup().get();
        // The book list fills its adapter in the background, so the test waits before clicking
        // item 0, the only book.
        waitFor(() -> books.listView.getAdapter() != null);
        books.listView.performItemClick(null, 0, 0);
        Intent started = waitForStart(books);
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        play = Robolectric.buildActivity(MainActivity.class, started).setup().get();

        // the system's answer to HidBridge's permission request
        context.sendBroadcast(new Intent("com.example.company.app.testhid.USB_PERMISSION")
                .putExtra(UsbManager.EXTRA_DEVICE, device).putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, true));
        waitFor(() -> play.boolReadingState);
        return play;
    }

    /** Opens the book and switches the board to music mode; every sound "plays" 300 ms, so sound ends drive the game. */
    static MainActivity openMusicMode() throws Exception {
        // Set before opening so that every sound, including the opening ones, lasts 300 ms.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        openBookWithBoard();
        press("M0004");
        // Music mode is ready when the game's function is 4 and the key lock is released.
        waitFor(() -> play.mGameView.mThread.mnFunction == 4 && play.m_boolKeyLock == 0);
        return play;
    }

    static void press(String... codes) {
        synchronized (Board.reports) {
            for (String code : codes) Board.reports.add(code);
        }
    }

    /** Waits until the board's reports are read and handled. */
    static void settle() throws InterruptedException {
        // Waits for the queue to drain and for nothing to remain unread, then gives 200 ms of
        // looper time to the posted handling.
        waitFor(() -> Board.reports.isEmpty() && !play.m_HidBridge.IsThereAnyReceivedData());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    static void tap(View view, Rect rect) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, rect.centerX(), rect.centerY(), 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, rect.centerX(), rect.centerY(), 0));
    }

    /** Runs the main looper while the reader and game threads work, until done. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 300 rounds of 20 ms looper time and 10 ms real sleep, about 3 s in all. On timeout
        // it returns silently, so the caller's asserts report the failure.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }

    /** The next screen the activity starts (the permission request has no component). */
    static Intent waitForStart(Activity activity) throws InterruptedException {
        // A one-element array lets the lambda keep the intent. Intents without a component are
        // skipped and polling continues.
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null && started[0].getComponent() != null);
        return started[0];
    }

    @After
    public void stopThreads() {
        stop();
    }

    /**
     * Stops the game thread and closes the board link; clearing play makes a second call do
     * nothing, and the next test starts fresh.
     */
    static void stop() {
        if (play == null) return;
        play.mGameView.mThread.StopThread();
        play.m_HidBridge.CloseTheDevice();
        play = null;
    }
}
