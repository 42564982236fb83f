/*
 * Tests the recording list screen while the shadowed USB board (PlayBookTest.Board) drives the
 * play screen in music mode, and also covers the list's taps and a missing folder. Before each
 * test, a cache folder gets two .mir files and one other file, and the list's static folder path
 * is pointed at it. The count assertion shows that only .mir files are listed. press sends board
 * codes to the play screen, which starts the list, moves the list's selection, and loads the
 * chosen file.
 */
package com.telsadex.vavabook;

import static com.telsadex.vavabook.PlayBookTest.press;
import static com.telsadex.vavabook.PlayBookTest.waitFor;
import static com.telsadex.vavabook.PlayBookTest.waitForStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The recording list (.mir files), driven by the USB board in music mode. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayBookTest.Board.class, qualifiers = "w360dp-h640dp-xxhdpi")
public class BoardListsTest {

    /**
     * Its path also goes into RecordListActivity's static m_strRecordDir, which every list built
     * in a test reads.
     */
    private File dir;

    @Before
    public void recordings() throws Exception {
        dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "MTB-100_SOUND");
        dir.mkdirs();
        for (String name : new String[] {"one.mir", "two.mir", "notes.txt"})
            Files.write(new File(dir, name).toPath(), "rec\n0,3,2,10,4\n".getBytes());
        RecordListActivity.m_strRecordDir = dir.getPath();
    }

    @Test
    public void theBoardPicksARecordingAndPlaysIt() throws Exception {
        MainActivity play = PlayBookTest.openMusicMode();
        // In this run "M0800" makes the play screen start the list. "M0302" then selects row 1,
        // "M0801" loads the selected file into the play screen, and "M0301" selects row 0 again.
        press("M0800");
        Intent started = waitForStart(play);
        assertEquals(RecordListActivity.class.getName(), started.getComponent().getClassName());
        RecordListActivity list = Robolectric.buildActivity(RecordListActivity.class, started).setup().get();
        assertEquals(2, list.mRecordListView.getCount());

        press("M0302");
        waitFor(() -> list.mSelectedPosition == 1);
        press("M0801");
        // The expected path joins the folder with whatever name sits at row 1, so the check does
        // not depend on how the list is sorted.
        String chosen = new File(dir, list.mListRecord.get(1)).getPath();
        waitFor(() -> chosen.equals(play.m_strReadFileName));
        assertEquals(chosen, play.m_strReadFileName);
        press("M0301");
        waitFor(() -> list.mSelectedPosition == 0);
        assertEquals(0, list.mSelectedPosition);

        list.mButtonExit.performClick();
        assertTrue(list.isFinishing());
        // Exit also clears the list's static mContext, besides finishing the screen.
        assertNull(RecordListActivity.mContext);
    }

    @Test
    public void aTappedRecordingIsHighlighted() {
        // Built without an intent; the folder comes only from the static path.
        ListView rows = Robolectric.buildActivity(RecordListActivity.class).setup().get().mRecordListView;
        rows.performItemClick(rows.getChildAt(1), 1, 1);
        shadowOf(Looper.getMainLooper()).idle();

        // Only the tapped row gets a background; the other row has none.
        assertNull(rows.getChildAt(0).getBackground());
        assertNotNull(rows.getChildAt(1).getBackground());
    }

    @Test
    public void aMissingFolderIsToldAndNothingIsListed() {
        // Points at a subfolder that does not exist, so the list shows the missing-folder toast
        // and its empty view.
        RecordListActivity.m_strRecordDir = new File(dir, "none").getPath();
        RecordListActivity list = Robolectric.buildActivity(RecordListActivity.class).setup().get();

        assertEquals("해당 폴더가 없습니다. 확인 해 주세요.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, list.findViewById(R.id.empty).getVisibility());
    }

    @After
    public void stopThreads() {
        // Stops what openMusicMode started.
        PlayBookTest.stop();
    }
}
