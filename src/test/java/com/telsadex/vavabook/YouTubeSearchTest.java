/*
 * Drives the tabbed list activity against a local HTTP server, which is started once for the
 * class; youtube.rootUrl is set to that server's root URL before any test runs. Each test builds a
 * fresh activity through open and searches on a tab. It then joins that tab fragment's request
 * thread and idles the main looper, so the delivered rows are already in the adapter. Thumbnails
 * and next pages arrive asynchronously, so await polls for them. The last test replaces the player
 * with a dynamic proxy and checks the intents passed on to the detail activity and the store
 * activity.
 */
package com.telsadex.vavabook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.youtube.player.YouTubePlayer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.youtube.YouTubeSearchServer;

/** Video search (J3), next page and watching a result (J4) against the Data API stand-in on 127.0.0.1 (stubs/youtube-data-api). */
@RunWith(RobolectricTestRunner.class)
public class YouTubeSearchTest {
    /**
     * All tests share this server. Port 0 lets the system choose a free port, which rootUrl() then
     * reads back.
     */
    static YouTubeSearchServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new YouTubeSearchServer(0, "stubs/youtube-data-api/videos.tsv");
        System.setProperty("youtube.rootUrl", server.rootUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    static CustomTabListFragActivity open(String book) {
        // The book name is set both on the application and in the intent extra, and
        // main_test.mContext is filled before the list activity is built.
        main_test.mContext = Robolectric.buildActivity(main_test.class).get();
        ((MyApplication) RuntimeEnvironment.getApplication()).m_strTokFileName = book;
        return Robolectric.buildActivity(CustomTabListFragActivity.class, new Intent().putExtra("KEY_FILENAME", book)).setup().get();
    }

    /** Taps the tab, searches the text there and waits for the rows to land. */
    static void search(CustomTabListFragActivity a, int tabId, String text) throws InterruptedException {
        a.findViewById(tabId).performClick();
        a.SearchiingProcessAll(text);
        // Joining waits for the request to finish, and idle then runs what it posted to the main
        // looper; without both steps, the rows might not be in the adapter yet.
        a.GetTabFragment(CustomTabListFragActivity.m_nCurrentTabNo).m_YouTubeDataApiThread.join();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls up to 100 times with 50 ms sleeps, about 5 s in all, idling the main looper each
     * round. On timeout it returns quietly and leaves the failure to the caller's assertion.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static List<String> ids(CustomizedListView f) {
        List<String> ids = new ArrayList<>();
        // Drops the first nine characters, so the id stubVideo07 becomes 07.
        for (HashMap<String, String> row : f.adapter.data)
            ids.add(row.get("id").substring(9));
        return ids;
    }

    @Test
    public void eachTabListsTheMatchesInItsOrder() throws Exception {
        CustomTabListFragActivity a = open("");
        int[] tabs = {R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4};
        // One expected order per tab: the same four matches come back differently ordered on each
        // tab, so each tab must ask for its own ordering.
        String[][] orders = {{"07", "18", "03", "12"}, {"18", "07", "12", "03"}, {"12", "03", "18", "07"}, {"03", "12", "07", "18"}};
        for (int t = 0; t < 4; t++) {
            search(a, tabs[t], "공룡");
            CustomizedListView f = Arrays.asList(a.mfragment1, a.mfragment2, a.mfragment3, a.mfragment4).get(t);
            assertEquals(Arrays.asList(orders[t]), ids(f));
        }
    }

    static Bitmap thumbnail(View row) {
        return ((BitmapDrawable) ((ImageView) row.findViewById(R.id.list_image)).getDrawable()).getBitmap();
    }

    @Test
    public void rowShowsTitleAndLoadsThumbnailOnceThenFromCache() throws Exception {
        CustomTabListFragActivity a = open("");
        search(a, R.id.tab1, "공룡");
        LazyAdapter adapter = a.mfragment1.adapter;
        // A null convertView makes the row be built afresh, and so does the second call below, so
        // a thumbnail present at once there has to come from the adapter's cache.
        View row = adapter.getView(0, null, a.mfragment1.mlist);
        assertEquals("[동요] 아기 공룡 동요", ((TextView) row.findViewById(R.id.list_title)).getText().toString());
        // The first thumbnail is downloaded asynchronously, hence the wait.
        await(() -> thumbnail(row) != null);
        assertNotNull(thumbnail(row));
        assertNotNull(thumbnail(adapter.getView(0, null, a.mfragment1.mlist)));
    }

    /** Scrolling stops with the last of the rows in view. */
    static void scrollToEnd(CustomizedListView f) {
        AbsListView.OnScrollListener l = shadowOf(f.mlist).getOnScrollListener();
        // Reports the last five rows as visible, for example rows 30 to 34 of 35, and then an idle
        // state, as a scroll ending at the bottom would.
        l.onScroll(f.mlist, f.adapter.getCount() - 5, 5, f.adapter.getCount());
        l.onScrollStateChanged(f.mlist, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    @Test
    public void scrollingToTheEndAppendsTheNextPageUntilTheLast() throws Exception {
        CustomTabListFragActivity a = open("");
        search(a, R.id.tab2, "동요");
        CustomizedListView f = a.mfragment2;
        // The first page holds 35 of the 37 matches, so the server returns nextPageToken P35, and
        // one scroll brings the last 2. The set size proves that no row is repeated.
        assertEquals(35, f.adapter.data.size());
        scrollToEnd(f);
        await(() -> f.adapter.data.size() > 35);
        assertEquals(37, f.adapter.data.size());
        assertEquals(37, new HashSet<>(ids(f)).size());
        scrollToEnd(f);
        // A fixed wait, because nothing should change: the last page carries no next token, so the
        // size must stay 37.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(37, f.adapter.data.size());
    }

    @Test
    public void aTabsViewMadeAgainLeavesOneSoundIconPoller() throws Exception {
        CustomTabListFragActivity a = open("");
        // Detaching and attaching again rebuilds the fragment's view. After 2 s the thread count
        // must be back to its earlier value, so the old view's poller must have stopped.
        int before = PlayBookTest.threadsIn(CustomizedListView.class).size();
        a.getSupportFragmentManager().beginTransaction().detach(a.mfragment1).commitNow();
        a.getSupportFragmentManager().beginTransaction().attach(a.mfragment1).commitNow();
        Thread.sleep(2000);
        assertEquals(before, PlayBookTest.threadsIn(CustomizedListView.class).size());
    }

    @Test
    public void tappedResultPlaysWithItsTitleAndTheBookAndOpensTheStore() throws Exception {
        CustomTabListFragActivity a = open("동물.vav");
        search(a, R.id.tab1, "공룡");
        // Row 0 on the first tab is video 07.
        a.mfragment1.mlist.performItemClick(null, 0, 0);
        // The detail activity is built from the intent the list activity started, as the system
        // would do.
        YoutubeDetailActivity d = Robolectric.buildActivity(YoutubeDetailActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals("[동요] 아기 공룡 동요", ((TextView) d.findViewById(R.id.textView3)).getText().toString());
        // The detail screen shows the book name without its .vav extension, while the store intent
        // below keeps the extension.
        assertEquals("동물", ((TextView) d.findViewById(R.id.textViewFileName)).getText().toString());
        String[] played = new String[1];
        // The proxy stands in for the player: each call stores its first argument, so after
        // initialization played[0] holds the id passed to loadVideo.
        d.listener.onInitializationSuccess(d.youTubeView, (YouTubePlayer) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {YouTubePlayer.class}, (p, m, args) -> played[0] = (String) args[0]), false);
        assertEquals("stubVideo07", played[0]);

        d.findViewById(R.id.youtubebutton).performClick();
        Intent store = shadowOf(d).getNextStartedActivity();
        assertEquals(ProcessYoutubeStoreActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("stubVideo07 [동요] 아기 공룡 동요 동물.vav",
                store.getStringExtra("KEY_ID") + " " + store.getStringExtra("KEY_TITLE") + " " + store.getStringExtra("KEY_FILENAME"));
    }
}
