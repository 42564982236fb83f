/*
 * Builds each search-result row from one map: getView inflates a row only when no view is handed
 * back for reuse, sets the title, and passes the thumbnail URL to DisplayImage. DisplayImage
 * answers from the shared cache or queues a download on a pool of three threads; a decoded bitmap
 * is cached and posted to the UI thread, where it is set only if the view still wants that URL.
 * The cache and the pool are static and shared by every adapter. The cache counts entries because
 * it does not override sizeOf, so it holds at most 100 bitmaps of any size.
 */
package com.telsadex.vavabook;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Rows of the video search list: the title and the thumbnail of each result map, under
 * YouTubeDataApiThread's keys. data is the list given, kept by reference, so rows appended to it
 * show after notifyDataSetChanged. Thumbnails are downloaded on background threads and kept in
 * memory by URL.
 */
public class LazyAdapter extends BaseAdapter {
    // Thumbnails already loaded, shared by every list.
    static final LruCache<String, Bitmap> m_ImageCache = new LruCache<String, Bitmap>(100);
    /**
     * With three threads, at most three thumbnails download at once; further requests wait in the
     * pool's queue.
     */
    static final ExecutorService m_ImageLoader = Executors.newFixedThreadPool(3);

    private Activity activity;
    ArrayList<HashMap<String, String>> data;

    public LazyAdapter(Activity a, ArrayList<HashMap<String, String>> d) {
        activity = a;
        data = d;
    }

    public int getCount() {
        return data.size();
    }

    public Object getItem(int position) {
        return data.get(position);
    }

    public long getItemId(int position) {
        // The position serves as the id, since rows have no other stable key.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // Only a missing row is inflated; a reused one keeps its views, and the title and image
        // below overwrite what it showed.
        if (convertView == null)
            vi = activity.getLayoutInflater().inflate(R.layout.list_row, parent, false);

        TextView title = (TextView) vi.findViewById(R.id.list_title);
        ImageView thumb_image = (ImageView) vi.findViewById(R.id.list_image);

        HashMap<String, String> video = data.get(position);
        title.setText(video.get(YouTubeDataApiThread.KEY_TITLE));
        DisplayImage(video.get(YouTubeDataApiThread.KEY_IMAGE_URL), thumb_image);
        return vi;
    }

    /**
     * Shows the cached thumbnail at once, or clears the view and loads it. The view's tag holds
     * the URL it wants, so a recycled row does not get the picture of the row it showed before.
     */
    void DisplayImage(final String url, final ImageView imageView) {
        // Set first, so a download still running for this view's previous URL fails the tag test
        // when it finishes.
        imageView.setTag(url);
        Bitmap bitmap = m_ImageCache.get(url);
        imageView.setImageBitmap(bitmap);
        if (bitmap != null)
            return;

        m_ImageLoader.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Runs on a pool thread, which keeps the network read off the UI thread; any
                    // failure is only logged and the view stays blank.
                    InputStream is = new URL(url).openStream();
                    final Bitmap loaded = BitmapFactory.decodeStream(is);
                    is.close();
                    // decodeStream gives null for data it cannot decode; nothing is cached then,
                    // so a later request for this URL downloads it again.
                    if (loaded == null)
                        return;
                    m_ImageCache.put(url, loaded);
                    // Views may be changed only on the UI thread, so the bitmap is handed over
                    // there.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // If the row now wants another URL, this bitmap still stays in the
                            // cache for when its own URL is shown again.
                            if (url.equals(imageView.getTag()))
                                imageView.setImageBitmap(loaded);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
