/*
 * Drives the play screen through Bluetooth board discovery and connection under Robolectric
 * shadows. Each test first enables the shadow adapter and the LE feature. It then opens the play
 * screen, which gets a real UartService through a bind mapping, and opens the device list with the
 * intent the play screen started. Scan hits are fed in through see, and the list's result is
 * handed back to the play screen. The test then acts as the board over GATT: it adds the UART
 * service, reports the connection, and injects notification bytes. stopThreads ends the game view
 * thread that the play screen starts.
 */
package com.telsadex.vavabook;

import static com.telsadex.vavabook.PlayBookTest.waitFor;
import static com.telsadex.vavabook.PlayBookTest.waitForStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/** Without a USB board the play screen picks a Bluetooth board from the device list and reads it through UartService. */
@RunWith(RobolectricTestRunner.class)
public class BoardBluetoothTest {

    /**
     * Robolectric's application, cast to MyApplication in openPlayScreen; its package manager and
     * system services are the shadowed ones.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Reached the same way the code under test reaches it, through BluetoothManager, so see and
     * the GATT lookup work with the same device objects the app uses.
     */
    private BluetoothAdapter adapter;
    /**
     * Set only by openPlayScreen, and null in tests that open the list on its own, which
     * stopThreads checks for.
     */
    private MainActivity play;

    @Before
    public void radioOn() {
        // Every test starts with the radio on and LE supported; the LE-less test turns the feature
        // off again before it builds the list.
        adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
    }

    @Test
    public void theStrongestBoardIsPickedAndItsKeysReachThePlayScreen() throws Exception {
        // With no USB board the play screen starts the device list itself, and receiveResult must
        // later be answered against this same request intent.
        Intent pick = openPlayScreen();
        assertFalse(play.boolReadingState); // no board yet: the no-connection notice
        DeviceListActivityNew list = openList(pick);
        // Three scan hits: two share the board name and one does not; the row count below shows
        // only the two board-named hits are listed.
        see("00:11:22:33:44:01", "BRAINCAMPUS", -80);
        see("00:11:22:33:44:02", "BRAINCAMPUS", -40);
        see("00:11:22:33:44:03", "Speaker", -20);
        ListView rows = list.findViewById(R.id.new_devices);
        assertEquals(2, rows.getCount());
        // Rows keep arrival order, not signal order, so the -80 hit seen first is row 0 even
        // though -40 is stronger.
        assertEquals("Rssi = -80", ((TextView) rows.getChildAt(0).findViewById(R.id.rssi)).getText().toString());

        // Four seconds of main-looper time lets the scan timer run out; the list then finishes by
        // itself, with the strongest board's address as its result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)); // the scan ends
        assertTrue(list.isFinishing());
        // Hands the list's result back to the play screen with the original request, as the
        // framework would on return.
        shadowOf(play).receiveResult(pick, Activity.RESULT_OK, shadowOf(list).getResultIntent());

        // the UART board answers the connection
        BluetoothGatt gatt = shadowOf(adapter.getRemoteDevice("00:11:22:33:44:02")).getBluetoothGatts().get(0);
        // The play screen connected to the -40 board (…:02), so its GATT is the first one recorded
        // for that device; the board side is built here as a primary UART service.
        BluetoothGattService service = new BluetoothGattService(UartService.RX_SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic tx = new BluetoothGattCharacteristic(UartService.TX_CHAR_UUID,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        // The CCCD on TX is writeable so that the code under test can write to it when it turns on
        // notifications.
        tx.addDescriptor(new BluetoothGattDescriptor(UartService.CCCD, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(tx);
        // RX is the writeable characteristic; bytes the play screen sends go there, and
        // getLatestWrittenBytes reads the last of them.
        service.addCharacteristic(new BluetoothGattCharacteristic(UartService.RX_CHAR_UUID,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        shadowOf(gatt).addDiscoverableService(service);
        // Reports the connection; the service discovery that follows finds the service added
        // above.
        shadowOf(gatt).notifyConnection("00:11:22:33:44:02");
        // Connection handling runs through callbacks, so waitFor polls until the reading flag
        // turns true.
        waitFor(() -> play.boolReadingState);
        assertEquals("M0000", new String(shadowOf(gatt).getLatestWrittenBytes()));

        // The board notifies a key code on TX; in response the play screen is expected to switch
        // to sheet 2.
        tx.setValue("M0103".getBytes());
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, tx);
        waitFor(() -> play.m_nCurrentSheetNo == 2);
        assertEquals(2, play.m_nCurrentSheetNo);
        // The connected address is kept in the "penaddress" preferences; the empty default would
        // show if nothing was stored.
        assertEquals("00:11:22:33:44:02", play.getSharedPreferences("penaddress", 0).getString("penaddress_key", ""));
    }

    @Test
    public void aTappedBoardIsTakenWithoutTheAutomaticPick() throws Exception {
        // An empty "address" extra opens the list without going through the play screen.
        DeviceListActivityNew list = openList(new Intent().putExtra("address", ""));
        see("00:11:22:33:44:01", "BRAINCAMPUS", -80);
        see("00:11:22:33:44:02", "BRAINCAMPUS", -40);
        ListView rows = list.findViewById(R.id.new_devices);
        // Row 0 is the weaker -80 board, tapped before the scan timer ends.
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        // Five seconds covers the scan timeout; the tapped board must not be replaced by the
        // automatic pick of the stronger board.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertEquals("00:11:22:33:44:01", shadowOf(list).getResultIntent().getStringExtra("DEVICE_ADDRESS"));
        assertEquals(0, ShadowToast.shownToastCount()); // not told "connected automatically"
    }

    @Test
    public void aRescanStartsFromAnEmptyList() throws Exception {
        DeviceListActivityNew list = openList(new Intent().putExtra("address", ""));
        see("00:11:22:33:44:01", "BRAINCAMPUS", -80);
        list.findViewById(R.id.btn_cancel).performClick(); // stop
        list.findViewById(R.id.btn_cancel).performClick(); // scan again
        shadowOf(Looper.getMainLooper()).idle();

        // The row from the first scan is gone, so the list is cleared when scanning starts again.
        assertEquals(0, ((ListView) list.findViewById(R.id.new_devices)).getChildCount());
    }

    @Test
    public void theExitButtonClosesTheApp() throws Exception {
        Intent pick = openPlayScreen();
        DeviceListActivityNew list = openList(pick);
        list.findViewById(R.id.btn_exit).performClick();

        assertTrue(list.isFinishing());
        assertTrue(play.isFinishing());
        // Exit ends the whole process, as ShadowProcess's record of killing the current pid shows.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void withoutBluetoothLeTheListClosesWithANotice() throws Exception {
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, false);
        // Built without an intent; with LE off the list must close before it registers any scan
        // callback.
        DeviceListActivityNew list = Robolectric.buildActivity(DeviceListActivityNew.class).setup().get();
        // Two seconds of looper time lets delayed setup run, and still no LE scan callback may be
        // registered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertTrue(list.isFinishing());
        assertEquals(1, ShadowToast.shownToastCount());
        assertTrue(shadowOf(adapter).getLeScanCallbacks().isEmpty());
    }

    /** The play screen without a USB board, UartService bound; returns its request for the device list. */
    private Intent openPlayScreen() throws Exception {
        ((MyApplication) app).m_strTokFileDir = app.getCacheDir() + "/";
        // Robolectric binds services only through an explicit mapping, so a real UartService is
        // created and its binder is returned for any bind of this intent.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, UartService.class),
                new ComponentName(app, UartService.class), Robolectric.setupService(UartService.class).onBind(null));
        Robolectric.buildActivity(main_test.class).setup();
        play = Robolectric.buildActivity(MainActivity.class).setup().get();
        // waitForStart returns the intent the play screen started, which with no USB board must be
        // the device list.
        Intent pick = waitForStart(play);
        assertEquals(DeviceListActivityNew.class.getName(), pick.getComponent().getClassName());
        return pick;
    }

    /** The list builds itself a second after it opens and starts scanning. */
    private DeviceListActivityNew openList(Intent intent) {
        DeviceListActivityNew list = Robolectric.buildActivity(DeviceListActivityNew.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    /**
     * Looks the device up through the adapter so that the object the app later connects to carries
     * the name.
     */
    private void see(String address, String name, int rssi) {
        BluetoothDevice device = adapter.getRemoteDevice(address);
        shadowOf(device).setName(name);
        // getSingleLeScanCallback requires exactly one registered scan callback, so this works
        // only while the list is scanning; the scan record is empty, and idling lets the list add
        // the row.
        shadowOf(adapter).getSingleLeScanCallback().onLeScan(device, rssi, new byte[0]);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void stopThreads() {
        // The game view thread keeps running after the test unless it is stopped here; only the
        // play screen starts it.
        if (play != null) play.mGameView.mThread.StopThread();
    }
}
