/*
 * Tests storing a video in a book from the store screen, and holds the helpers the other Book
 * tests use. start turns sound off, points the content folder at a temporary folder, grants
 * storage, and builds the main menu. store then passes through the video detail screen to the
 * store screen for "vidA". These screens draw their icons, so tap sends touch events to the drawn
 * view at a rectangle's center. slot and fill read and write the application's in-memory book,
 * which the store and save code work on.
 */
package com.telsadex.vavabook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

/** Storing a video in a book (J5) and the store screen's house and slot rules; helpers for the Book tests. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = BookStoreTest.SCREEN)
public class BookStoreTest {
    /** A 1080x1920 phone, the size the drawn screens are laid out for. */
    static final String SCREEN = "w360dp-h640dp-xxhdpi";

    /**
     * Fresh for each test; start makes it the content folder, so the book files are written here.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * MyApplication holds the book, the book name, and the content folder that all helpers share.
     */
    static MyApplication app() {
        return (MyApplication) RuntimeEnvironment.getApplication();
    }

    /** Sound off, the content folder in tmp, storage granted; returns the main menu. */
    static main_test start(TemporaryFolder tmp) {
        app().m_bSoundEffect = false;
        app().m_strTokFileDir = tmp.getRoot() + "/";
        // Granted before the main menu is built, so its screens find storage access already
        // allowed.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(main_test.class).setup().get();
    }

    static <T extends Activity> T open(Class<T> c, Intent i) {
        // Runs the full lifecycle up to resumed.
        return Robolectric.buildActivity(c, i).setup().get();
    }

    /** The activity that a started, checked to be of class c. */
    static Intent next(Activity a, Class<?> c) {
        // getNextStartedActivity consumes the intent, so each start can be checked once. If
        // nothing was started, the null intent fails in getComponent rather than in the assertion.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return i;
    }

    static View drawView(Activity a) {
        // The drawn view is the first child of the first child of the content frame; this assumes
        // every drawn screen's layout nests it that way.
        return ((ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
    }

    /** A finger down and up in the middle of r on the screen's drawn view. */
    static void tap(Activity a, Rect r) {
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
            drawView(a).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, r.centerX(), r.centerY(), 0));
        // Idling runs whatever the tap posted before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static BeeIconClass slot(int house, int slot) {
        // House 0-8 and slot 0-35 index straight into the application's arrays; an index out of
        // range throws.
        return app().m_classBeeHouseClassMain.m_classBeeHouse[house].m_classBeeIcon[slot];
    }

    static void fill(int house, int slot, String id, String title) {
        // Changes memory only; nothing is written to a file.
        slot(house, slot).m_bChecked = true;
        slot(house, slot).m_strYoutubeAddress = id;
        slot(house, slot).m_strContents = title;
    }

    /** The store screen for video vidA, opened by the detail screen's store button, in book name. */
    static ProcessYoutubeStoreActivity store(TemporaryFolder tmp, String name) {
        start(tmp);
        app().m_strTokFileName = name;
        YoutubeDetailActivity d = open(YoutubeDetailActivity.class,
                new Intent().putExtra("KEY_ID", "vidA").putExtra("KEY_TITLE", "제목 A").putExtra("KEY_FILENAME", name));
        // The detail screen's store button starts the store screen, which is opened from that
        // intent.
        d.findViewById(R.id.youtubebutton).performClick();
        return open(ProcessYoutubeStoreActivity.class, next(d, ProcessYoutubeStoreActivity.class));
    }

    @Test
    public void storedVideoIsSavedInTheBookFileAndTheSearchComesBack() throws Exception {
        ProcessYoutubeStoreActivity s = store(tmp, "동물.vav");
        // House 2 and then icon [0][3] store vidA in slot index 3 of house 2.
        tap(s, s.m_BeeHouseIcon[2].m_nPosRect);
        tap(s, s.m_BeeIcon[0][3].m_nPosRect);
        assertEquals("vidA 제목 A", slot(2, 3).m_strYoutubeAddress + " " + slot(2, 3).m_strContents);
        tap(s, s.m_MenuImage02.m_nPosRect);

        List<String> lines = Files.readAllLines(new File(tmp.getRoot(), "동물.vav").toPath());
        assertEquals(972, lines.size());
        // 3*(36*2+3) = 225 is where house 2, slot index 3 starts, with "4" as its 1-based number;
        // the next slot's three lines show it is empty.
        int at = 3 * (36 * 2 + 3);
        assertEquals(Arrays.asList("4", "vidA", "제목 A", "5", "[NoData]", "[NoData]"), lines.subList(at, at + 6));
        // one toast for the slot and one for the save
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("바바보드 파일이 저장되었습니다.", ShadowToast.getTextOfLatestToast());
        // The return to the search screen reuses an existing instance instead of stacking another
        // one.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP,
                next(s, CustomTabListFragActivity.class).getFlags());
    }

    @Test
    public void aNewBookNamedFromTheStoreScreenKeepsTheStoredVideoAndAnEmptyNameLosesNothing() throws Exception {
        // An empty book name means the save must first ask for a name.
        ProcessYoutubeStoreActivity s = store(tmp, "");
        tap(s, s.m_BeeHouseIcon[2].m_nPosRect);
        tap(s, s.m_BeeIcon[0][3].m_nPosRect);
        tap(s, s.m_MenuImage02.m_nPosRect);
        TokBookSaveActivity a = open(TokBookSaveActivity.class, next(s, TokBookSaveActivity.class));
        a.findViewById(R.id.imageSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("화일 이름을 넣어 주세요.", ShadowToast.getTextOfLatestToast());
        // The failed save with an empty name keeps the stored video in memory.
        assertTrue(slot(2, 3).m_bChecked);

        ((EditText) a.findViewById(R.id.InputTokBookFileName)).setText("동물");
        a.findViewById(R.id.imageSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> lines = Files.readAllLines(new File(tmp.getRoot(), "동물.vav").toPath());
        assertEquals(972, lines.size());
        int at = 3 * (36 * 2 + 3);
        assertEquals(Arrays.asList("4", "vidA", "제목 A", "5", "[NoData]", "[NoData]"), lines.subList(at, at + 6));
        // After naming and saving, the main menu is started.
        next(a, main_test.class);
    }

    @Test
    public void anotherSlotMovesTheVideoAndAFilledSlotAsksBeforeOverwriting() {
        ProcessYoutubeStoreActivity s = store(tmp, "동물.vav");
        // Slot 0 of house 0 is filled beforehand, so storing there later must ask first.
        fill(0, 0, "vidB", "제목 B");
        tap(s, s.m_BeeHouseIcon[1].m_nPosRect);
        tap(s, s.m_BeeIcon[0][0].m_nPosRect);
        // vidA was just stored in house 1, slot 0; m_LastBeeIcon[7] moves it to slot 35 and leaves
        // slot 0 empty.
        tap(s, s.m_LastBeeIcon[7].m_nPosRect);
        assertFalse(slot(1, 0).m_bChecked);
        assertEquals("vidA", slot(1, 35).m_strYoutubeAddress);
        assertEquals("vidB", slot(0, 0).m_strYoutubeAddress);

        tap(s, s.m_BeeHouseIcon[0].m_nPosRect);
        tap(s, s.m_BeeIcon[0][0].m_nPosRect);
        // On a filled slot a dialog asks, and btn_left keeps the video already there.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_left).performClick();
        assertEquals("vidB", slot(0, 0).m_strYoutubeAddress);

        tap(s, s.m_BeeIcon[0][0].m_nPosRect);
        shadowOf(drawView(s)).clearWasInvalidated();
        // btn_right overwrites: vidA moves to house 0, slot 0, leaves house 1, slot 35, and the
        // drawn view is invalidated for a redraw.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        assertTrue(shadowOf(drawView(s)).wasInvalidated());
        assertEquals("vidA", slot(0, 0).m_strYoutubeAddress);
        assertFalse(slot(1, 35).m_bChecked);

        tap(s, s.m_BeeHouseIcon[2].m_nPosRect);
        // Switching houses keeps the video: after opening 2 and then 3, the tap on [0][1] moves
        // vidA to house 3, slot 1 and clears house 0, slot 0.
        tap(s, s.m_BeeHouseIcon[3].m_nPosRect);
        tap(s, s.m_BeeIcon[0][1].m_nPosRect);
        assertEquals("vidA", slot(3, 1).m_strYoutubeAddress);
        assertFalse(slot(0, 0).m_bChecked);
    }

    @Test
    public void saveWithoutABookNameAsksForOneAndCancelGoesBackToTheSearch() {
        ProcessYoutubeStoreActivity s = store(tmp, "");
        tap(s, s.m_BeeIcon[1][1].m_nPosRect);
        tap(s, s.m_MenuImage02.m_nPosRect);
        next(s, TokBookSaveActivity.class);
        // With no book name the save writes nothing into the folder and goes to the naming screen
        // instead.
        assertEquals(0, tmp.getRoot().list().length);
        // Menu 1 cancels and goes back to the search.
        tap(s, s.m_MenuImage01.m_nPosRect);
        next(s, CustomTabListFragActivity.class);
    }

    @Test
    public void failedSaveShowsOnlyTheError() {
        ProcessYoutubeStoreActivity s = store(tmp, "동물.vav");
        // Pointing the folder at a missing subfolder makes the write fail; the toast carries the
        // error, which includes that path, and no screen is started.
        app().m_strTokFileDir = tmp.getRoot() + "/없음/";
        tap(s, s.m_MenuImage02.m_nPosRect);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("없음"));
        assertNull(shadowOf(s).getNextStartedActivity());
    }
}
