package com.telsadex.vavabook;

import android.util.Log;

import com.google.api.client.googleapis.json.GoogleJsonResponseException;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.ResourceId;
import com.google.api.services.youtube.model.SearchListResponse;
import com.google.api.services.youtube.model.SearchResult;
import com.google.api.services.youtube.model.Thumbnail;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Background thread that runs one YouTube Data API search and hands the parsed results to the list
 * fragment of the currently selected tab. The search request and the last response are kept in
 * fields so AddListNextData can fetch the following page with the same query, order and field
 * mask.
 */
class YouTubeDataApiThread extends Thread {

    // Define a global instance of the HTTP transport.
    private static final HttpTransport HTTP_TRANSPORT = new NetHttpTransport();

    // Define a global instance of the JSON factory.
    private static final JsonFactory JSON_FACTORY = new JacksonFactory();

    // Define a global instance of a Youtube object, which will be used
    // to make YouTube Data API requests.
    private static YouTube youtube;

    //CREDENTIALS
    public static final String API_KEY = "YOUR_API_KEY";

    // Keys of the result maps handed to the list fragments.
    static final String KEY_ID = "id";
    /**
     * Each result row is a HashMap with exactly these three keys: video id, title and default
     * thumbnail URL.
     */
    static final String KEY_TITLE = "title";
    static final String KEY_IMAGE_URL = "image_url";

    // Properties filename constant.
    private static String PROPERTIES_FILENAME = "youtube.properties";

    // Number of videos returned by the request.
    private static final long NUMBER_OF_VIDEOS_RETURNED = 35;

    // Define Search object
    YouTube.Search.List search;

    // Search Result object
    SearchListResponse searchResponse;

    /**
     * The same query term is used for the first page and for every page fetched later.
     */
    String queryTerm = "한류";


    // Query
    YouTube.Playlists.List playList;


    /**
     * Builds the client, runs the first search and delivers the first page. Must finish before
     * AddListNextData is called, since that method reuses search and searchResponse.
     */
    @Override
    public void run() {
        try {

            Log.d("testYoutube","tes0111");

            // This object is used to make YouTube Data API requests. The last argument is required,
            // but because we don't need anything initialized when the HTTP client is first constructed,
            // we can leave it blank. The API root is the system property youtube.rootUrl when set
            // (runs and tests point it at the stand-in in stubs/youtube-data-api), else the library's.
            youtube = new YouTube.Builder(HTTP_TRANSPORT, JSON_FACTORY, new HttpRequestInitializer() {
                // Nothing needs to be configured per request, because the API key is set on each
                // search instead.
                public void initialize(HttpRequest request) throws IOException {
                }
            }).setApplicationName("youtube-cmdline-search-sample").setRootUrl(System.getProperty("youtube.rootUrl", YouTube.DEFAULT_ROOT_URL)).build();

            // Define the Search-object, which will be used to make YouTube Data API requests.
            // Set the developer key for non-authenticated requests.
            search = youtube.search().list("id,snippet");

            search.setKey(API_KEY);
            search.setQ(queryTerm);


            Log.d("testYoutube","tes0133");

            // Restrict the search results to only include videos.
            search.setType("video");


            // The order follows the tab number read when the search is built. For any value other
            // than 1 to 4, no order is set and the API's default order applies.
            if(CustomTabListFragActivity.m_nCurrentTabNo == 1) { search.setOrder("rating"); }          // 추천순
            else if(CustomTabListFragActivity.m_nCurrentTabNo == 2) { search.setOrder("viewCount"); }  // 조회순
            else if(CustomTabListFragActivity.m_nCurrentTabNo == 3) { search.setOrder("date"); }       // 시간순
            else if(CustomTabListFragActivity.m_nCurrentTabNo == 4) { search.setOrder("relevance"); }  // 관련순


            // Page size: each request, including every next-page request, returns up to 35 items.
            search.setMaxResults(NUMBER_OF_VIDEOS_RETURNED);

            // To increase efficiency, only retrieve the fields that the
            // application uses.
            search.setFields("items(kind,id/kind,id/videoId,snippet/title,snippet/thumbnails/default/url),nextPageToken,pageInfo,prevPageToken");

            // Call the API and print results.
            Log.d("testYoutube","tes01");
            // Kept in a field so its nextPageToken can be used to request the following page.
            searchResponse = search.execute();
            Log.d("testYoutube","tes02");
            List<SearchResult> searchResultList = searchResponse.getItems();
            Log.d("testYoutube","tes03");
            if (searchResultList != null) {
                prettyPrint(searchResultList.iterator(), queryTerm);
            }


            Log.d("testYoutube","tes04");


        } catch (GoogleJsonResponseException e) {
            Log.d("YouTuebDataAPITest","There was a service error: " + e.getDetails().getCode() + " : "
                    + e.getDetails().getMessage());
        } catch (IOException e) {
            Log.d("YouTuebDataAPITest","There was an IO error: " + e.getCause() + " : " + e.getMessage());
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }


    /**
     * Fetches the page after the last response on a new thread and appends its rows through
     * prettyPrint02. Each call reads the token from searchResponse and then replaces it, so
     * successive calls move forward one page at a time.
     */
    void AddListNextData() {

        Thread t = new Thread(new Runnable() {
            public void run() {
                // a potentially time consuming task
                try {
                    // The last page has no next token; without one the search would fetch the
                    // first page again.
                    if (searchResponse.getNextPageToken() == null)
                        return;
                    // Read Next Page
                    search.setPageToken(searchResponse.getNextPageToken());
                    searchResponse = search.execute();
                    List<SearchResult> searchResultList = searchResponse.getItems();
                    if (searchResultList != null) {
                        prettyPrint02(searchResultList.iterator(), queryTerm);
                    }

                } catch (GoogleJsonResponseException e) {
                    Log.d("YouTuebDataAPITest","There was a service error: " + e.getDetails().getCode() + " : "
                            + e.getDetails().getMessage());
                } catch (IOException e) {
                    Log.d("YouTuebDataAPITest","There was an IO error: " + e.getCause() + " : " + e.getMessage());
                } catch (Throwable t) {
                    t.printStackTrace();
                }

            }
        });
        t.start();
    }

    /**
     * Prints out all results in the Iterator. For each result, print the
     * title, video ID, and thumbnail, then hand the collected list to the
     * fragment of the current tab.
     *
     * @param iteratorSearchResults Iterator of SearchResults to print
     *
     * @param query Search query (String)
     */
    private static void prettyPrint(Iterator<SearchResult> iteratorSearchResults, String query) {

        Log.d("YouTuebDataAPITest","\n=============================================================");
        Log.d("YouTuebDataAPITest","   First " + NUMBER_OF_VIDEOS_RETURNED + " videos for search on \"" + query + "\".");
        Log.d("YouTuebDataAPITest","=============================================================\n");

        // An empty result is only logged. The empty list is still delivered below.
        if (!iteratorSearchResults.hasNext()) {
            Log.d("YouTuebDataAPITest"," There aren't any results for your query.");
        }

        ArrayList<HashMap<String, String>> result_youtubelist = new ArrayList<HashMap<String, String>>();

        while (iteratorSearchResults.hasNext()) {

            SearchResult singleVideo = iteratorSearchResults.next();
            ResourceId rId = singleVideo.getId();

            // Confirm that the result represents a video. Otherwise, the
            // item will not contain a video ID.
            if (rId.getKind().equals("youtube#video")) {
                // The field mask requests only the "default" thumbnail, so that is the only key
                // looked up here.
                Thumbnail thumbnail = (Thumbnail) singleVideo.getSnippet().getThumbnails().get("default");

                Log.d("YouTuebDataAPITest"," Video Id" + rId.getVideoId());
                Log.d("YouTuebDataAPITest"," Title: " + singleVideo.getSnippet().getTitle());
                Log.d("YouTuebDataAPITest"," Thumbnail: " + thumbnail.getUrl());
                Log.d("YouTuebDataAPITest","\n-------------------------------------------------------------\n");


                // creating new HashMap
                HashMap<String, String> map = new HashMap<String, String>();
                // adding each child node to HashMap key => value
                map.put(KEY_ID, rId.getVideoId());
                map.put(KEY_TITLE, singleVideo.getSnippet().getTitle());
                map.put(KEY_IMAGE_URL, thumbnail.getUrl());
                result_youtubelist.add(map);

            }


        }

        if(CustomTabListFragActivity.m_nCurrentTabNo == 1) { ((CustomTabListFragActivity)CustomTabListFragActivity.mContext).mfragment1.ProcessListData(result_youtubelist); }           // 추천순
        else if(CustomTabListFragActivity.m_nCurrentTabNo == 2) { ((CustomTabListFragActivity)CustomTabListFragActivity.mContext).mfragment2.ProcessListData(result_youtubelist); }       // 조회순
        else if(CustomTabListFragActivity.m_nCurrentTabNo == 3) { ((CustomTabListFragActivity)CustomTabListFragActivity.mContext).mfragment3.ProcessListData(result_youtubelist); }       // 시간순
        else if(CustomTabListFragActivity.m_nCurrentTabNo == 4) { ((CustomTabListFragActivity)CustomTabListFragActivity.mContext).mfragment4.ProcessListData(result_youtubelist); }      // 관련순

    }

    /**
     * Same parsing as prettyPrint, but hands the rows to ProcessListData02, which is used for
     * pages after the first.
     */
    private static void prettyPrint02(Iterator<SearchResult> iteratorSearchResults, String query) {

        Log.d("YouTuebDataAPITest","\n=============================================================");
        Log.d("YouTuebDataAPITest","   First " + NUMBER_OF_VIDEOS_RETURNED + " videos for search on \"" + query + "\".");
        Log.d("YouTuebDataAPITest","=============================================================\n");

        if (!iteratorSearchResults.hasNext()) {
            Log.d("YouTuebDataAPITest"," There aren't any results for your query.");
        }

        ArrayList<HashMap<String, String>> result_youtubelist = new ArrayList<HashMap<String, String>>();

        while (iteratorSearchResults.hasNext()) {

            SearchResult singleVideo = iteratorSearchResults.next();
            ResourceId rId = singleVideo.getId();

            // Confirm that the result represents a video. Otherwise, the
            // item will not contain a video ID.
            if (rId.getKind().equals("youtube#video")) {
                Thumbnail thumbnail = (Thumbnail) singleVideo.getSnippet().getThumbnails().get("default");

                Log.d("YouTuebDataAPITest"," Video Id" + rId.getVideoId());
                Log.d("YouTuebDataAPITest"," Title: " + singleVideo.getSnippet().getTitle());
                Log.d("YouTuebDataAPITest"," Thumbnail: " + thumbnail.getUrl());
                Log.d("YouTuebDataAPITest","\n-------------------------------------------------------------\n");


                // creating new HashMap
                HashMap<String, String> map = new HashMap<String, String>();
                // adding each child node to HashMap key => value
                map.put(KEY_ID, rId.getVideoId());
                map.put(KEY_TITLE, singleVideo.getSnippet().getTitle());
                map.put(KEY_IMAGE_URL, thumbnail.getUrl());
                result_youtubelist.add(map);

            }


        }

        if(CustomTabListFragActivity.m_nCurrentTabNo == 1) { ((CustomTabListFragActivity)CustomTabListFragActivity.mContext).mfragment1.ProcessListData02(result_youtubelist); }           // 추천순
        else if(CustomTabListFragActivity.m_nCurrentTabNo == 2) { ((CustomTabListFragActivity)CustomTabListFragActivity.mContext).mfragment2.ProcessListData02(result_youtubelist); }       // 조회순
        else if(CustomTabListFragActivity.m_nCurrentTabNo == 3) { ((CustomTabListFragActivity)CustomTabListFragActivity.mContext).mfragment3.ProcessListData02(result_youtubelist); }       // 시간순
        else if(CustomTabListFragActivity.m_nCurrentTabNo == 4) { ((CustomTabListFragActivity)CustomTabListFragActivity.mContext).mfragment4.ProcessListData02(result_youtubelist); }      // 관련순


    }
}
