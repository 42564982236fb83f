/*
 * Tests the file manager reached from main menu 4, together with its delete and share screens, on
 * Robolectric's external storage. setUp relies on MainMenuTest.prepare for the content folder.
 * file writes a file whose bytes are its own name, creating parent folders. open takes the next
 * intent a screen started, checks its class, builds that screen, and idles. row binds a row
 * through the adapter, optionally into a recycled view as scrolling would. The tests cover
 * listing, counting, finding .vav files elsewhere in storage, moving them in, renaming through a
 * dialog, and rescanning after a permission answer.
 */
package com.telsadex.vavabook;

import static com.telsadex.vavabook.MainMenuTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The file manager opened from main menu 4, and its delete and share screens. Storage is
 * Robolectric's external storage folder (a temp folder); the content folder is its VAVABOARD/.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class FileManagerTest {

    /**
     * storage is Robolectric's external storage root; dir is the content folder that
     * MainMenuTest.prepare put into the application.
     */
    File storage, dir;

    @Before
    public void setUp() {
        // prepare runs first, because dir is read from the application's m_strTokFileDir that it
        // sets.
        MainMenuTest.prepare();
        MainMenuTest.app().m_bSoundEffect = false;
        shadowOf(MainMenuTest.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        storage = Environment.getExternalStorageDirectory();
        dir = new File(MainMenuTest.app().m_strTokFileDir);
    }

    static void file(File folder, String name) throws IOException {
        File f = new File(folder, name);
        f.getParentFile().mkdirs();
        // The content equals the name, so a shared file can be checked by reading its bytes back.
        Files.write(f.toPath(), name.getBytes());
    }

    /** Taps menu 4 of the main menu and opens the screen it starts. */
    static FileManagerActivity openFileManager(main_test m) {
        MainMenuTest.tap(m, m.m_MenuImage04);
        return open(m, FileManagerActivity.class);
    }

    FileManagerActivity openFileManager() {
        return openFileManager(MainMenuTest.launch());
    }

    static <T extends Activity> T open(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Idling after setup lets work the screen posts, such as its file scan, finish before
        // assertions.
        idle();
        return activity;
    }

    static View row(ListView list, int position, View recycled) {
        // A null recycled view builds a new row; passing one rebinds it, as the list does on
        // scrolling.
        return list.getAdapter().getView(position, recycled, list);
    }

    static String name(ListView list, int position) {
        return ((TextView) row(list, position, null).findViewById(R.id.name_saved)).getText().toString();
    }

    static String count(TextView view) {
        return view.getText().toString();
    }

    static EditText editText(View view) {
        // A depth-first search for the first EditText under view, returning null when there is
        // none; it finds the rename dialog's input without knowing its layout.
        if (view instanceof EditText)
            return (EditText) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null)
                return found;
        }
        return null;
    }

    static void rename(FileManagerActivity fm, int position, String newName) {
        // Clicking a row opens the rename dialog; the new name goes into its first EditText, and
        // the positive button confirms.
        fm.listView.performItemClick(null, position, position);
        Dialog dialog = ShadowDialog.getLatestDialog();
        editText(dialog.getWindow().getDecorView()).setText(newName);
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void fileManagerListsCountsFindsMovesAndRenames() throws Exception {
        // b is written before a; the rows come back in name order.
        file(dir, "b.vav");
        file(dir, "a.vav");
        // The .vav under Download counts as a hidden file; note.txt is not counted.
        file(storage, "Download/x.vav");
        file(storage, "Download/note.txt");
        FileManagerActivity fm = openFileManager();
        assertEquals("a.vav", name(fm.listView, 0));
        assertEquals("b.vav", name(fm.listView, 1));
        assertEquals("2", count(fm.m_tvokFileNoSize));
        assertEquals("1", count(fm.m_tvHiddenFileSize));

        // After the storage permission answer the scan runs again.
        file(storage, "y.vav");
        // Even with empty arrays the answer makes the screen rescan, which now finds y.vav at the
        // storage root, so the hidden count becomes 2.
        fm.onRequestPermissionsResult(0, new String[0], new int[0]);
        idle();
        assertEquals("2", count(fm.m_tvHiddenFileSize));

        // Button 01 moves the found files into the content folder.
        fm.m_imageButton01.performClick();
        idle();
        assertEquals("바바보드 파일이 이동 완료 되었습니다.", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(storage, "Download/x.vav").exists());
        assertEquals(Arrays.asList("a.vav", "b.vav", "x.vav", "y.vav"), Arrays.asList(dir.list()).stream().sorted().toList());
        assertEquals("4", count(fm.m_tvokFileNoSize));
        assertEquals("0", count(fm.m_tvHiddenFileSize));
        // After the move the rows are a, b, x, y in name order, so y.vav is row 3.
        assertEquals("y.vav", name(fm.listView, 3));

        // The renamed file keeps its row: c.vav stays at row 0 even though b.vav would sort first.
        rename(fm, 0, "c.vav");
        assertEquals("파일 이름이 변경 되었습니다.", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(dir, "c.vav").exists() && !new File(dir, "a.vav").exists());
        assertEquals("c.vav", name(fm.listView, 0));
    }

    @Test
    public void aReloadChangesTheShownRowsOnlyWhenItShowsThemAndAShortNameShowsWhole() throws Exception {
        file(dir, "a.vav");
        main_test m = MainMenuTest.launch();
        // Four screens share the list1 list and the permission-answer rescan; each is checked the
        // same way.
        Activity[] screens = {openFileManager(m), Robolectric.buildActivity(FileManagerShareActivity.class).setup().get(),
                Robolectric.buildActivity(SelectTokBook01Activity.class).setup().get(),
                Robolectric.buildActivity(SelectTokBook01ProgressActivity.class).setup().get()};
        idle();
        // "ab" has no extension and is shorter than ".vav"; each screen must still list it in
        // full.
        file(dir, "ab");
        for (Activity screen : screens) {
            ListView list = screen.findViewById(R.id.list1);
            screen.onRequestPermissionsResult(0, new String[0], new int[0]);
            // The rescan is posted: right after the answer the old single row remains, and only
            // after idling do two rows show.
            assertEquals(1, list.getAdapter().getCount());
            idle();
            assertEquals(2, list.getAdapter().getCount());
            assertTrue(Arrays.asList(name(list, 0), name(list, 1)).contains("ab"));
        }
    }

    @Test
    public void failedRenameKeepsTheNameAndSaysNothing() throws Exception {
        file(dir, "a.vav");
        FileManagerActivity fm = openFileManager();
        // A name inside a folder that does not exist makes the rename fail; the file and its row
        // stay, and no toast is shown.
        rename(fm, 0, "no-such-folder/c.vav");
        assertTrue(new File(dir, "a.vav").exists());
        assertEquals("a.vav", name(fm.listView, 0));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedMoveLeavesTheFileWhereItWasAndOutOfTheList() throws Exception {
        // The folder named x.vav blocks the move of the same-named file from Download.
        new File(dir, "x.vav").mkdirs(); // a folder of that name is in the way
        file(storage, "Download/x.vav");
        FileManagerActivity fm = openFileManager();
        fm.m_imageButton01.performClick();
        idle();
        assertTrue(new File(storage, "Download/x.vav").isFile());
        // The count and the list show a single entry, so the file that failed to move is not
        // added.
        assertEquals("1", count(fm.m_tvokFileNoSize));
        assertEquals(1, fm.listView.getAdapter().getCount());
    }

    @Test
    public void deleteRemovesTheCheckedFilesAndTheFileManagerFollows() throws Exception {
        file(dir, "a.vav");
        file(dir, "b.vav");
        file(dir, "c.vav");
        FileManagerActivity fm = openFileManager();
        fm.m_imageButton02.performClick();
        // peek leaves the intent in place so open can consume it, and keeps it so the request can
        // be answered below.
        Intent request = shadowOf(fm).peekNextStartedActivity();
        FileManagerDeleteActivity del = open(fm, FileManagerDeleteActivity.class);
        assertEquals("3", count(del.m_tvokFileNoSize));
        // Rows 0 and 2 are a.vav and c.vav.
        row(del.listView, 0, null).findViewById(R.id.checkBox_saved).performClick();
        row(del.listView, 2, null).findViewById(R.id.checkBox_saved).performClick();
        // Confirm deletes the checked files at once and closes the screen.
        del.m_imageConfirm.performClick();
        assertTrue(del.isFinishing());
        assertEquals(Arrays.asList("b.vav"), Arrays.asList(dir.list()));

        // Even a canceled result makes the file manager rescan and drop the deleted files.
        shadowOf(fm).receiveResult(request, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals("1", count(fm.m_tvokFileNoSize));
        assertEquals("b.vav", name(fm.listView, 0));
    }

    @Test
    public void shareSendsTheCheckedFilesThroughTheFileProviderInAChooser() throws Exception {
        file(dir, "a.vav");
        file(dir, "b.vav");
        FileManagerActivity fm = openFileManager();
        fm.m_imageButton03.performClick();
        FileManagerShareActivity share = open(fm, FileManagerShareActivity.class);
        assertEquals("2", count(share.m_tvokFileNoSize));
        // Confirm with nothing checked only shows a toast and starts nothing.
        share.m_imageConfirm.performClick();
        assertEquals("선택 된 파일이 없습니다..", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(share).getNextStartedActivity());

        View row = row(share.listView, 1, null);
        row.findViewById(R.id.checkBox_saved).performClick();
        // Rebinding the same view keeps row 1 checked, and binding it for row 0 shows it
        // unchecked, so check state is kept per position, not per view.
        row = row(share.listView, 1, row); // bound again, as on scrolling
        assertTrue(((CheckBox) row.findViewById(R.id.checkBox_saved)).isChecked());
        assertFalse(((CheckBox) row(share.listView, 0, row).findViewById(R.id.checkBox_saved)).isChecked());

        share.m_imageConfirm.performClick();
        // Sharing wraps ACTION_SEND_MULTIPLE in a chooser; only the checked file is sent, as a
        // FileProvider content URI under the "vavaboard" path.
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        ArrayList<Uri> uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(1, uris.size());
        assertEquals("content://com.telsadex.vavabook.fileprovider/vavaboard/b.vav", uris.get(0).toString());
        // Reading the URI through the content resolver returns the file's bytes, which are its own
        // name.
        assertEquals("b.vav", new String(share.getContentResolver().openInputStream(uris.get(0)).readAllBytes()));
    }
}
