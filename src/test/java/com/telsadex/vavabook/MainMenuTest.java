/*
 * Drives the launcher activity main_test under Robolectric on a 360 x 640 dp xxhdpi screen. The
 * helpers point the app's folders into Robolectric's external storage, launch the activity, find
 * its drawing view, and send touches at the centres of its image rectangles. The tests check the
 * placement of the drawn images in portrait and landscape, folder creation, the storage permission
 * request, and the intro sound. They also cover the sound toggle shared with the file manager, the
 * leave dialog on back, and menu five's browser intent. prepare must run before each launch, which
 * setUp ensures.
 */
package com.telsadex.vavabook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/**
 * The launcher main_test on a 1080 x 1920 px screen (landscape: 1920 x 1080). The content folder is
 * VAVABOARD/ in Robolectric's external storage folder, a temp folder.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class MainMenuTest {

    /**
     * Casts the Robolectric application to the app's own MyApplication, whose fields hold the
     * shared folder paths and sound flag.
     */
    static MyApplication app() {
        return (MyApplication) RuntimeEnvironment.getApplication();
    }

    static void idle() {
        // Runs the main-looper tasks that are due now, such as dialog button handlers and the work
        // that follows them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Content folder and scan root in the temp folder; sounds play; background tasks run at once. */
    static void prepare() {
        // Both folder fields get the same path with a trailing slash, so file names can be
        // appended directly.
        app().m_strTokFileDir = app().m_strTokFileDirCompare = Environment.getExternalStorageDirectory() + "/VAVABOARD/";
        FileManagerActivity.m_strScanDir = Environment.getExternalStorageDirectory().getPath();
        // Every data source gets a default MediaInfo, so Robolectric's MediaPlayer accepts any
        // sound the app sets instead of failing on an unknown source.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
        // AsyncTask background work then runs synchronously on the calling thread, so its results
        // exist when the call returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Before
    public void setUp() {
        prepare();
    }

    static main_test launch() {
        // setup() drives the activity through create, start, resume and visible, so its images are
        // already placed.
        return Robolectric.buildActivity(main_test.class).setup().get();
    }

    static View drawView(main_test m) {
        // The content frame's first child is the layout root, whose first child is the view that
        // draws the images and takes the touches.
        return ((ViewGroup) ((ViewGroup) m.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
    }

    /**
     * Builds an event with down and event time 0 and no meta state, aimed at the centre of the
     * image's rectangle.
     */
    static void touch(main_test m, ImageInfoClass image, int action) {
        Rect r = image.m_nPosRect;
        drawView(m).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, r.centerX(), r.centerY(), 0));
    }

    /** A finger down and up on the image. */
    static void tap(main_test m, ImageInfoClass image) {
        touch(m, image, MotionEvent.ACTION_DOWN);
        touch(m, image, MotionEvent.ACTION_UP);
    }

    /** Background full screen, footer at the bottom, sound icon top right, five menus apart between. */
    static void assertPlaced(main_test m, int orientation) {
        int w = m.m_nWidth, h = m.m_nHeight;
        assertEquals(orientation, m.m_nOrientation);
        // The background must cover the whole screen exactly.
        assertEquals(new Rect(0, 0, w, h), m.m_BackgroundImage.m_nPosRect);
        Rect footer = m.m_BottomTitle.m_nPosRect, sound = m.m_TopLogo.m_nPosRect;
        // The footer's height is taken from the footer itself, so only its position is checked:
        // full width, flush with the bottom edge.
        assertEquals(new Rect(0, h - footer.height(), w, h), footer);
        // The sound icon must lie in the right half; for example, with w = 1080 its left edge must
        // be past 540.
        assertTrue(sound.top >= 0 && sound.left > w / 2 && sound.right <= w);
        Rect[] menus = {m.m_MenuImage01.m_nPosRect, m.m_MenuImage02.m_nPosRect, m.m_MenuImage03.m_nPosRect,
                m.m_MenuImage04.m_nPosRect, m.m_MenuImage05.m_nPosRect};
        // Every menu lies within the width, below the sound icon and above the footer. From the
        // third menu on, each starts below the previous one. The first two menus are skipped here
        // because their arrangement depends on orientation.
        for (int i = 0; i < 5; i++) {
            assertTrue(menus[i].left >= 0 && menus[i].right <= w && menus[i].top >= sound.bottom && menus[i].bottom <= footer.top);
            if (i > 1)
                assertTrue(menus[i].top >= menus[i - 1].bottom);
        }
        // In portrait, menu one sits above menu two. In landscape with w = 1920, menu one must
        // start at 1280 or later and menu two must end by 640.
        if (orientation == 0)
            assertTrue(menus[0].bottom <= menus[1].top);
        else
            assertTrue(menus[0].left >= w * 2 / 3 && menus[1].right <= w / 3);
    }

    @Test
    public void launcherShowsTheMenuMakesTheFolderAsksForStorageAndPlaysTheIntro() throws Exception {
        main_test m = launch();
        // 360 x 640 dp at xxhdpi (3 px per dp) gives 1080 x 1920 px, so portrait has the greater
        // height.
        assertTrue(m.m_nHeight > m.m_nWidth);
        assertPlaced(m, 0);
        assertTrue(new File(app().m_strTokFileDir).isDirectory());
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(m).getLastRequestedPermission().requestedPermissions[0]);
        // Polls for up to 300 x 10 ms (about 3 s) for playback to start, rather than requiring it
        // to have begun during setup.
        for (int i = 0; i < 300 && !m.mp.isPlaying(); i++)
            Thread.sleep(10);
        assertTrue(m.mp.isPlaying());
        // m_nIdRes holds the resource of the last sound played.
        assertEquals(R.raw.sound02_002, m.m_nIdRes);
    }

    @Test
    @Config(qualifiers = "w640dp-h360dp-land-xxhdpi")
    public void landscapePutsMenuOneRightAndTheOthersLeftAndTheFileManagerOpensToo() {
        main_test m = launch();
        assertTrue(m.m_nWidth > m.m_nHeight);
        assertPlaced(m, 1);
        // The landscape qualifiers give 1920 x 1080 px; the file manager still opens from this
        // launch.
        assertEquals("0", FileManagerTest.openFileManager(m).m_tvokFileNoSize.getText().toString());
    }

    @Test
    public void soundIconTurnsSoundEffectsOffAndOnForEveryScreen() {
        main_test m = launch();
        // A DOWN alone flips the setting, and the toast confirms it.
        touch(m, m.m_TopLogo, MotionEvent.ACTION_DOWN);
        assertFalse(app().m_bSoundEffect);
        assertEquals("볼륨을 OFF 하였습니다.", ShadowToast.getTextOfLatestToast());

        FileManagerActivity fm = FileManagerTest.openFileManager(m);
        assertEquals(R.raw.sound02_002, m.m_nIdRes); // the file manager's opening sound was not played
        // The file manager's icon shows the off drawable because the flag lives in the shared
        // MyApplication.
        assertEquals(R.drawable.sound_off, shadowOf(fm.m_imageButtonSound.getDrawable()).getCreatedFromResId());
        fm.m_imageButtonSound.performClick();
        assertTrue(app().m_bSoundEffect);
        // Drawing a frame leaves the launcher's icon unpressed, although only a DOWN was ever sent
        // to it.
        drawView(m).draw(new Canvas(Bitmap.createBitmap(m.m_nWidth, m.m_nHeight, Bitmap.Config.ARGB_8888)));
        assertFalse(m.m_TopLogo.m_bPressed);
    }

    @Test
    public void backAsksWhetherToLeaveAndYesClosesTheApp() {
        main_test m = launch();
        m.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("바바보드 20060201\n종료 하시겠습니까?", shadowOf(dialog).getMessage().toString());
        // The negative button only closes the dialog; idle runs the posted work before the
        // activity state is checked.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(m.isFinishing());

        m.onBackPressed();
        // A second back opens a fresh dialog, and its positive button finishes the activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(m.isFinishing());
    }

    @Test
    public void menuFiveOpensTheStorePageInTheBrowser() {
        main_test m = launch();
        tap(m, m.m_MenuImage05);
        Intent intent = shadowOf(m).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Only the action and the http scheme are checked, not the full address.
        assertEquals("http", intent.getData().getScheme());
    }
}
