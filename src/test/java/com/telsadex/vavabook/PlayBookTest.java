package com.telsadex.vavabook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Looper;
import android.os.Parcelable;

import java.io.File;
import java.io.FileWriter;
import java.time.Duration;
import java.util.LinkedList;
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

/** A book opened from the book list and played with keys of a USB board. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayBookTest.Board.class)
public class PlayBookTest {

    /** The board: reads on its IN endpoint return the queued reports, one per read. */
    @Implements(UsbDeviceConnection.class)
    public static class Board extends ShadowUsbDeviceConnection {
        static final LinkedList<String> reports = new LinkedList<>();

        @Implementation
        protected int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int length, int timeout) {
            if (endpoint.getDirection() != UsbConstants.USB_DIR_IN) return length;
            synchronized (reports) {
                if (reports.isEmpty()) return -1;
                byte[] code = reports.poll().getBytes();
                System.arraycopy(code, 0, buffer, 0, code.length);
            }
            return length;
        }
    }

    private MainActivity play;

    @Test
    public void houseAndSlotKeysPlayTheSlotsVideoAndMarkItWatched() throws Exception {
        openBookWithBoard();
        press("M0102", "M0205");
        waitFor(() -> play.m_strLoadedVideoId != null);

        assertTrue(play.boolReadingState);
        assertEquals(1, play.m_nCurrentSheetNo);
        assertEquals("vid-2-5", play.m_strLoadedVideoId);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(play.mGameView.m_BeeIconWatched[1][4]);
    }

    @Test
    public void musicModeOpensTheSongListAndPlaysTheChosenSong() throws Exception {
        // every sound "plays" 300 ms, so sound ends drive the game as on a device
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        openBookWithBoard();
        press("M0004");
        waitFor(() -> play.mGameView.mThread.mnFunction == 4 && play.m_boolKeyLock == 0);
        press("M0801");
        Intent songList = waitForStart(play);
        assertEquals(ListMainActivitySong.class.getName(), songList.getComponent().getClassName());

        ListMainActivitySong list = Robolectric.buildActivity(ListMainActivitySong.class, songList).setup().get();
        press("M0703");
        waitFor(list::isFinishing);
        shadowOf(play).receiveResult(songList, Activity.RESULT_OK, shadowOf(list).getResultIntent());

        assertEquals(7, play.mGameView.mThread.mnSongListSelectedNum);
        assertEquals(8, play.mGameView.mThread.mnMusicLoadCount); // the notes of GameRecFileNew01.mir
    }

    /** Writes a book with one video (house 2, slot 5), attaches the board, opens the book from the list. */
    private void openBookWithBoard() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File dir = new File(context.getCacheDir(), "VAVABOARD");
        dir.mkdirs();
        ((MyApplication) context).m_strTokFileDir = dir.getAbsolutePath() + "/";
        StringBuilder book = new StringBuilder();
        for (int house = 0; house < 9; house++)
            for (int slot = 1; slot <= 36; slot++)
                book.append(slot).append('\n').append(house == 1 && slot == 5 ? "vid-2-5\nTitle\n" : "[NoData]\n[NoData]\n");
        try (FileWriter out = new FileWriter(new File(dir, "book.vav"))) {
            out.write(book.toString());
        }

        UsbEndpoint in = new UsbEndpoint(0x81, UsbConstants.USB_ENDPOINT_XFER_INT, 64, 1);
        UsbEndpoint out = new UsbEndpoint(0x01, UsbConstants.USB_ENDPOINT_XFER_INT, 64, 1);
        UsbInterface hid = new UsbInterface(0, 0, "hid", UsbConstants.USB_CLASS_HID, 0, 0);
        hid.setEndpoints(new Parcelable[] {in, out});
        UsbConfiguration configuration = new UsbConfiguration(1, "board", 0, 0);
        configuration.setInterfaces(new Parcelable[] {hid});
        UsbDevice device = new UsbDevice.Builder("/dev/bus/usb/001/002", 0x1915, 0x007B, 0, 0, 0, "board", "board", "1",
                new UsbConfiguration[] {configuration}, "1", false, false, false, false, false).build(new IUsbSerialReader.Stub() {
                    public String getSerial(String packageName) { return "1"; }
                });
        shadowOf((UsbManager) context.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(device, true);

        Robolectric.buildActivity(main_test.class).setup();
        SelectTokBook01ProgressActivity books = Robolectric.buildActivity(SelectTokBook01ProgressActivity.class).setup().get();
        waitFor(() -> books.listView.getAdapter() != null);
        books.listView.performItemClick(null, 0, 0);
        Intent started = waitForStart(books);
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        play = Robolectric.buildActivity(MainActivity.class, started).setup().get();

        // the system's answer to HidBridge's permission request
        context.sendBroadcast(new Intent("com.example.company.app.testhid.USB_PERMISSION")
                .putExtra(UsbManager.EXTRA_DEVICE, device).putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, true));
    }

    private static void press(String... codes) {
        synchronized (Board.reports) {
            for (String code : codes) Board.reports.add(code);
        }
    }

    /** Runs the main looper while the reader and game threads work, until done. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }

    /** The next screen the activity starts (the permission request has no component). */
    private static Intent waitForStart(Activity activity) throws InterruptedException {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null && started[0].getComponent() != null);
        return started[0];
    }

    @After
    public void stopThreads() {
        if (play == null) return;
        play.mGameView.mThread.StopThread();
        play.m_HidBridge.CloseTheDevice();
    }
}
