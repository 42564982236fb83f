/*
 * Inflates every layout variant listed in LAYOUTS under the app theme and checks that each listed
 * id resolves to a view of the named class. For the rows in CLICK_ROWS, it also checks that the
 * inflated tree holds no focusable view. Each LAYOUTS row gives a base name, a suffix array and a
 * space-separated list of id:class pairs. The test joins the base name and each suffix, resolves
 * the layout by name, inflates it, and walks the pairs in order.
 */
package com.telsadex.vavabook;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Every layout name the screens inflate (each variant they pick) holds each view they look up, of
 * the class they cast it to; "." is the root. Rows whose item click is the action hold nothing
 * focusable, which would take the click from the list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LayoutsTest {

    /**
     * Six suffixes, so each screen row is checked six times: for example
     * "activity_select_tokbook_01", "activity_select_tokbook_01_horizontal", and so on through
     * "_horizontal_x".
     */
    private static final String[] SCREEN = {"", "_horizontal", "_t", "_horizontal_t", "_x", "_horizontal_x"};
    /**
     * Rows come in three variants and have no horizontal form.
     */
    private static final String[] ROW = {"", "_t", "_x"};
    /**
     * A single empty suffix, so the base name is used as it stands.
     */
    private static final String[] ONE = {""};
    /**
     * The trailing space matters because rows append the next pair directly. Without it,
     * "ImageButton" and "imageViewHiddenFileText:TextView" would merge into one pair, and
     * split(":") would yield three parts.
     */
    private static final String HEADER = "imageSound:ImageButton imageButtonHome:ImageButton ";

    /**
     * Each row is {String, String[], String} and is cast back in the test. A class without a dot
     * is looked up in android.widget, while a qualified name is used as is. The id "." means the
     * inflated root itself, here asserted to be a ViewGroup.
     */
    private static final Object[][] LAYOUTS = {
        {"activity_file_manager", SCREEN, HEADER + "imageViewHiddenFileText:TextView imageViewVavafileText:TextView"
                + " list1:ListView imageButtonshare:ImageButton imageButtonMove:ImageButton imageButtonDel:ImageButton"},
        {"activity_file_manager_share", SCREEN, HEADER + "imageViewHiddenFileText:TextView imageViewVavafileText:TextView"
                + " list1:ListView imageButtonDeleteCancel:ImageButton imageButtonDeleteOK:ImageButton"},
        {"activity_select_tokbook_01", SCREEN, HEADER + "list1:ListView"},
        {"activity_select_tokbook_progress", SCREEN, HEADER + "list1:ListView"},
        {"activity_youtube_list", SCREEN, HEADER + "list:ListView empty_text:ImageView buttonSearch:ImageButton"
                + " editText:EditText textViewFileName:TextView"},
        {"activity_youtube_detail", SCREEN, HEADER + "imagePrev:ImageButton textViewFileName:TextView youtubebutton:ImageButton"
                + " textView3:TextView youtubeView:com.google.android.youtube.player.YouTubePlayerView"},
        {"tokbook_no_bababook", SCREEN, HEADER + "textViewFileName:TextView imageCancel:ImageButton imageSave:ImageButton"},
        {"tokbook_store_process", SCREEN, HEADER + "imageCancel:ImageButton imageSave:ImageButton InputTokBookFileName:EditText"},
        {"file_list_item", ROW, "name_saved:TextView"},
        {"file_list_item_check", ROW, "name_saved:TextView checkBox_saved:CheckBox"},
        {"file_list_item_play", ROW, "name_saved:TextView"},
        {"device_list_new", ONE, "empty:TextView btn_cancel:Button btn_exit:Button new_devices:ListView"},
        {"device_element_new", ONE, ".:android.view.ViewGroup address:TextView name:TextView paired:TextView rssi:TextView"},
        {"list_main_song", ONE, "imageView1:ImageView"},
        {"list_element", ONE, ".:android.view.ViewGroup paired:TextView"},
        {"record_list_activity", ONE, "custom_listview:ListView empty:TextView btn_exit:Button"},
        {"record_list_activity_item", ONE, ".:android.view.ViewGroup message:TextView"},
    };

    /**
     * Holds base names, because the check compares entry[0]; every suffix variant of these rows
     * therefore gets the focus check.
     */
    private static final List<String> CLICK_ROWS = Arrays.asList("file_list_item", "file_list_item_play",
            "device_element_new", "list_element", "record_list_activity_item");

    @Test
    public void everyLayoutVariantHoldsTheViewsTheCodeLooksUp() throws Exception {
        // The theme wrapper lets theme attributes used by the layouts resolve during inflation.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        for (Object[] entry : LAYOUTS) {
            for (String suffix : (String[]) entry[1]) {
                String name = entry[0] + suffix;
                // getIdentifier returns 0 for an unknown name, so the assert fails with the joined
                // variant name as its message.
                int layout = context.getResources().getIdentifier(name, "layout", context.getPackageName());
                assertNotEquals(name, 0, layout);
                // Passing a parent with attachToRoot false gives the root LayoutParams from the
                // parent, but returns the layout's own top view detached; that view is what "."
                // refers to.
                View root = inflater.inflate(layout, new android.widget.FrameLayout(context), false);
                // A doubled space would yield an empty pair, and idClass[1] would then throw
                // instead of failing an assert.
                for (String pair : ((String) entry[2]).split(" ")) {
                    String[] idClass = pair.split(":");
                    View view = idClass[0].equals(".") ? root
                            : root.findViewById(context.getResources().getIdentifier(idClass[0], "id", context.getPackageName()));
                    assertNotNull(name + " has no " + idClass[0], view);
                    // For example, "ListView" becomes android.widget.ListView, and
                    // "android.view.ViewGroup" is loaded unchanged.
                    Class<?> cls = Class.forName(idClass[1].contains(".") ? idClass[1] : "android.widget." + idClass[1]);
                    // isInstance lets a subclass of the named class pass as well.
                    assertTrue(name + "/" + idClass[0] + " is no " + idClass[1], cls.isInstance(view));
                }
                // Runs after the id checks, over the whole tree including the root.
                if (CLICK_ROWS.contains(entry[0]))
                    assertFalse(name + " holds a focusable view", hasFocusable(root));
            }
        }
    }

    /**
     * Depth-first search that checks the view itself before its children and stops at the first
     * focusable one.
     */
    private static boolean hasFocusable(View view) {
        if (view.isFocusable())
            return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (hasFocusable(((ViewGroup) view).getChildAt(i)))
                    return true;
        return false;
    }
}
