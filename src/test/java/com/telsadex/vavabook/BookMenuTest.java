/*
 * Tests the screens reached from the entry menus. Main menu 1 leads to different places with and
 * without a book file, and main menu 2 leads to the naming screen. The MENU_01 intent opens
 * main_test, which forwards to main_test_menu_01. Every test starts from BookStoreTest.start, so
 * the temporary folder is the content folder and the .vav files in it decide where menu 1 goes.
 * Navigation is checked on the intent each screen starts, and the next screen is then built from
 * that intent.
 */
package com.telsadex.vavabook;

import static com.telsadex.vavabook.BookStoreTest.app;
import static com.telsadex.vavabook.BookStoreTest.next;
import static com.telsadex.vavabook.BookStoreTest.open;
import static com.telsadex.vavabook.BookStoreTest.slot;
import static com.telsadex.vavabook.BookStoreTest.start;
import static com.telsadex.vavabook.BookStoreTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The jobs that start at a menu: no book yet (J1), naming a new book (J2), the two-item menu (J7), started by its intent over the main menu. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = BookStoreTest.SCREEN)
public class BookMenuTest {
    /**
     * Fresh for each test; as the content folder, its files decide what menu 1 opens.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void noBookYetShowsTheNoBoardScreenWhoseSaveNamesOneAndCancelCloses() throws Exception {
        main_test m = start(tmp);
        // With no .vav in the folder, menu 1 leads to the no-book screen.
        tap(m, m.m_MenuImage01.m_nPosRect);
        TokBookNoBababookActivity a = open(TokBookNoBababookActivity.class, next(m, TokBookNoBababookActivity.class));
        assertEquals("새로만들기", ((TextView) a.findViewById(R.id.textViewFileName)).getText().toString());
        a.findViewById(R.id.imageSave).performClick();
        next(a, TokBookSaveActivity.class);
        a.findViewById(R.id.imageCancel).performClick();
        assertTrue(a.isFinishing());

        // Once one book file exists, the same menu 1 leads to the progress list instead.
        tmp.newFile("동물.vav");
        tap(m, m.m_MenuImage01.m_nPosRect);
        next(m, SelectTokBook01ProgressActivity.class);
    }

    @Test
    public void namingABookOpensTheSearchForItAndAnEmptyNameAsksForOne() {
        main_test m = start(tmp);
        tap(m, m.m_MenuImage02.m_nPosRect);
        TokBookSaveActivity a = open(TokBookSaveActivity.class, next(m, TokBookSaveActivity.class));
        // An empty name only shows a toast, and no screen is started.
        a.findViewById(R.id.imageSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("화일 이름을 넣어 주세요.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        ((EditText) a.findViewById(R.id.InputTokBookFileName)).setText("동물");
        a.findViewById(R.id.imageSave).performClick();
        Intent i = next(a, CustomTabListFragActivity.class);
        // The typed name reaches the search screen with ".vav" appended.
        assertEquals("동물.vav", i.getStringExtra("KEY_FILENAME"));
        CustomTabListFragActivity s = open(CustomTabListFragActivity.class, i);
        // The search screen's first fragment shows the name without its extension.
        assertEquals("동물", ((TextView) s.mfragment1.getView().findViewById(R.id.textViewFileName)).getText().toString());
    }

    @Test
    public void menu01FromAFreshStartOpensOverTheMainMenuAndStartsTheSearchWithAnEmptyBookOrTheBookList() {
        start(tmp);
        main_test.mContext = null; // a fresh process: the main menu has not run
        app().m_strTokFileName = "동물.vav";
        // A book name and a filled slot are set up so the test can see menu 1 clear both.
        BookStoreTest.fill(3, 5, "vidB", "제목 B");
        Intent menu = new Intent("com.telsadex.vavabook.MENU_01");
        // The custom action is declared for main_test, so the intent opens the main menu first.
        assertEquals(main_test.class.getName(), app().getPackageManager().resolveActivity(menu, 0).activityInfo.name);
        main_test m = open(main_test.class, menu);
        // main_test, on receiving MENU_01, starts main_test_menu_01.
        main_test_menu_01 a = open(main_test_menu_01.class, next(m, main_test_menu_01.class));
        tap(a, a.m_MenuImage01.m_nPosRect);
        Intent search = next(a, CustomTabListFragActivity.class);
        // Menu 1 here starts an empty book: both the extra and the application's name are empty,
        // and the filled slot is cleared.
        assertEquals("", search.getStringExtra("KEY_FILENAME"));
        assertEquals("", app().m_strTokFileName);
        assertFalse(slot(3, 5).m_bChecked);
        open(CustomTabListFragActivity.class, search);

        // Menu 2 leads to the book list.
        tap(a, a.m_MenuImage02.m_nPosRect);
        open(SelectTokBook01Activity.class, next(a, SelectTokBook01Activity.class));
        // Back closes only this menu; the main menu under it stays.
        a.onBackPressed();
        assertTrue(a.isFinishing());
        assertFalse(m.isFinishing());
    }
}
