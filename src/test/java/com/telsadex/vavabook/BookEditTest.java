/*
 * Tests the book editor and the .vav book format, using BookStoreTest's helpers. A book is 9
 * houses of 36 slots, 324 in all, written as three lines per slot: the 1-based slot number within
 * its house, the video id, and the title, with "[NoData]" for an empty slot, which gives 972
 * lines. book() snapshots the in-memory slots so the state after a save and read can be compared
 * with the state before. The first test goes from the main menu through the book list into the
 * editor and checks that a delete rewrites the file.
 */
package com.telsadex.vavabook;

import static com.telsadex.vavabook.BookStoreTest.app;
import static com.telsadex.vavabook.BookStoreTest.drawView;
import static com.telsadex.vavabook.BookStoreTest.fill;
import static com.telsadex.vavabook.BookStoreTest.next;
import static com.telsadex.vavabook.BookStoreTest.open;
import static com.telsadex.vavabook.BookStoreTest.slot;
import static com.telsadex.vavabook.BookStoreTest.start;
import static com.telsadex.vavabook.BookStoreTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Editing a book (J6) and the book file's format, written and read back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = BookStoreTest.SCREEN)
public class BookEditTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Every slot of the book being edited, one line each. */
    static String book() {
        // Reads the application's slots, not a file, so it captures in-memory state; the checked
        // flag is included, so a read that left a slot marked filled would show.
        StringBuilder sb = new StringBuilder();
        for (int h = 0; h < 9; h++)
            for (int n = 0; n < 36; n++)
                sb.append(slot(h, n).m_bChecked).append(' ').append(slot(h, n).m_strYoutubeAddress).append(' ').append(slot(h, n).m_strContents).append('\n');
        return sb.toString();
    }

    @Test
    public void editOpensABookFromTheListShowsAndDeletesASlotAndAddsMore() throws Exception {
        main_test m = start(tmp);
        List<String> lines = new ArrayList<>();
        // Builds a full book where only house 4, slot number 10 (index 9) holds a video and every
        // other slot holds "[NoData]".
        for (int h = 0; h < 9; h++)
            for (int n = 1; n <= 36; n++) {
                boolean video = h == 4 && n == 10;
                lines.add("" + n);
                lines.add(video ? "vidC" : "[NoData]");
                lines.add(video ? "제목 C" : "[NoData]");
            }
        File file = new File(tmp.getRoot(), "동물.vav");
        // The list shows this book without ".vav", as the name assertion below checks.
        Files.write(file.toPath(), lines);
        tap(m, m.m_MenuImage03.m_nPosRect);
        SelectTokBook01Activity list = open(SelectTokBook01Activity.class, next(m, SelectTokBook01Activity.class));
        ListView rows = list.listView;
        // The list fills its adapter asynchronously, so this polls up to 100 times, 20 ms apart,
        // idling the looper each time: about two seconds at most.
        for (int i = 0; i < 100 && rows.getAdapter() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("동물", ((TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.name_saved)).getText().toString());
        rows.performItemClick(null, 0, 0);
        Intent i = next(list, ProcessYoutubeStoreActivityEdit.class);
        // The editor gets the file name with its extension.
        assertEquals("동물.vav", i.getStringExtra("KEY_FILENAME"));

        ProcessYoutubeStoreActivityEdit e = open(ProcessYoutubeStoreActivityEdit.class, i);
        tap(e, e.m_MenuImage01.m_nPosRect);
        // Delete with no slot selected only shows a toast.
        assertEquals("먼저 삭제 할 파일을 선택해 주세요.", ShadowToast.getTextOfLatestToast());
        // Opening house 4 marks m_BeeIcon[1][2] as pressed; this icon stands for slot index 9, the
        // one holding "vidC", as the title check that follows confirms.
        tap(e, e.m_BeeHouseIcon[4].m_nPosRect);
        assertTrue(e.m_BeeIcon[1][2].m_bPressed);
        tap(e, e.m_BeeIcon[1][2].m_nPosRect);
        // Selecting the slot loads its title into m_strTemp02.
        assertEquals("제목 C", e.m_strTemp02);
        tap(e, e.m_MenuImage01.m_nPosRect);
        assertEquals("해당 영상이 삭제 되었습니다.", ShadowToast.getTextOfLatestToast());
        assertFalse(e.m_BeeIcon[1][2].m_bPressed);
        lines.set(3 * (36 * 4 + 9) + 1, "[NoData]");
        lines.set(3 * (36 * 4 + 9) + 2, "[NoData]");
        assertEquals(lines, Files.readAllLines(file.toPath()));

        // Menu 2 goes to the search screen for the same book.
        tap(e, e.m_MenuImage02.m_nPosRect);
        assertEquals("동물.vav", next(e, CustomTabListFragActivity.class).getStringExtra("KEY_FILENAME"));
    }

    @Test
    public void bookFileHas972LinesInSlotOrderAndReadsBackTheSame() throws Exception {
        start(tmp);
        // The save writes m_strTokFileName inside the content folder that start set.
        app().m_strTokFileName = "동물.vav";
        // One video per house at slot h*4+3, i.e. 3, 7, … 35 for house 8; the next line then
        // overwrites house 8, slot 35 with "vidZ". The literal "&quot;" in titles must come back
        // unchanged.
        for (int h = 0; h < 9; h++)
            fill(h, h * 4 + 3, "vid" + h, "제목 " + h + " &quot;");
        fill(8, 35, "vidZ", "끝");
        String before = book();
        ProcessYoutubeStoreActivity s = open(ProcessYoutubeStoreActivity.class, new Intent().putExtra("KEY_FILENAME", "동물.vav"));
        ((ProcessYoutubeStoreActivity.MainDrawView) drawView(s)).SaveTokBookProcess();
        File file = new File(tmp.getRoot(), "동물.vav");
        List<String> lines = Files.readAllLines(file.toPath());
        assertEquals(972, lines.size());
        for (int r = 0; r < 324; r++) {
            assertEquals("" + (r % 36 + 1), lines.get(3 * r));
            BeeIconClass b = slot(r / 36, r % 36);
            assertEquals(b.m_bChecked ? b.m_strYoutubeAddress : "[NoData]", lines.get(3 * r + 1));
            assertEquals(b.m_bChecked ? b.m_strContents : "[NoData]", lines.get(3 * r + 2));
        }

        // Every slot, empty or not, is overwritten with "old", so the read must replace all of
        // them to match the snapshot.
        for (int r = 0; r < 324; r++)
            fill(r / 36, r % 36, "old", "old");
        // The activity is only created, not set up; ReadTokBookProcess loads the file into the
        // application's slots.
        Robolectric.buildActivity(SelectTokBook01Activity.class).get().ReadTokBookProcess("동물.vav");
        assertEquals(before, book());
        // the editor writes the same file
        ProcessYoutubeStoreActivityEdit e = open(ProcessYoutubeStoreActivityEdit.class, new Intent().putExtra("KEY_FILENAME", "동물.vav"));
        ((ProcessYoutubeStoreActivityEdit.MainDrawView) drawView(e)).SaveTokBookProcess();
        // The editor's save must give exactly the lines the store screen wrote.
        assertEquals(lines, Files.readAllLines(file.toPath()));
    }
}
