/*
 * Stand-in for the YouTube Data API v3 server (https://www.googleapis.com/youtube/v3/), which cannot
 * be had here. A local HTTP server on 127.0.0.1 that answers GET /youtube/v3/search as
 * YouTubeDataApiThread sends it (q, type, order, maxResults, pageToken, fields) from the videos in
 * stubs/youtube-data-api/videos.tsv, and serves the thumbnails it names (small generated PNGs).
 *
 * Run:   java -cp <test classes>:<jackson-core jar> stubs.youtube.YouTubeSearchServer [port] [videos.tsv]
 * Then:  the app's JVM with -Dyoutube.rootUrl=http://127.0.0.1:<port>/
 */
package stubs.youtube;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonGenerator;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.StringWriter;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

public class YouTubeSearchServer {

    static class Video {
        String id, publishedAt, title;
        long viewCount, likeCount;
    }

    final List<Video> videos = new ArrayList<>();
    final HttpServer server;

    /** Port 0 takes a free port; the file holds id, publishedAt, viewCount, likeCount, title per line. */
    public YouTubeSearchServer(int port, String videosFile) throws IOException {
        for (String line : Files.readAllLines(Paths.get(videosFile), StandardCharsets.UTF_8)) {
            if (line.isEmpty() || line.startsWith("#"))
                continue;
            String[] f = line.split("\t");
            Video v = new Video();
            v.id = f[0];
            v.publishedAt = f[1];
            v.viewCount = Long.parseLong(f[2]);
            v.likeCount = Long.parseLong(f[3]);
            v.title = f[4];
            videos.add(v);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/youtube/v3/search", this::search);
        server.createContext("/vi/", this::thumbnail);
        server.start();
    }

    public String rootUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    void search(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int eq = pair.indexOf('=');
            p.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        String order = p.getOrDefault("order", "relevance");
        String[] terms = p.getOrDefault("q", "").toLowerCase().trim().split("\\s+");
        // No upper bound is checked here, whereas the real service rejects a maxResults above 50
        // with an error.
        int max = Integer.parseInt(p.getOrDefault("maxResults", "5"));
        String token = p.get("pageToken");
        int from = token == null ? 0 : Integer.parseInt(token.substring(1));
        Comparator<Video> by;
        if (order.equals("relevance")) by = Comparator.comparingInt(v -> -hits(v, terms));
        else if (order.equals("date")) by = Comparator.comparing((Video v) -> v.publishedAt).reversed();
        else if (order.equals("viewCount")) by = Comparator.comparingLong(v -> -v.viewCount);
        else if (order.equals("rating")) by = Comparator.comparingLong(v -> -v.likeCount);
        else {
            send(ex, 400, "application/json; charset=UTF-8", ("{\"error\":{\"code\":400,\"message\":\"Invalid value for order: "
                    + order + "\"}}").getBytes(StandardCharsets.UTF_8));
            return;
        }
        // Only videos are held, so type=video keeps them all and another type finds none. A video
        // matches when its title holds every word of q (no q matches all); sorting is stable.
        List<Video> found = new ArrayList<>();
        // The part and key parameters are never read, so a request without them is still answered
        // and every item carries its snippet; the real service requires part and a key.
        boolean video = p.getOrDefault("type", "video").equals("video");
        for (Video v : videos)
            if (video && hits(v, terms) >= 0)
                found.add(v);
        found.sort(by);

        // The answer holds just the fields of the app's mask, so it fits the request with or
        // without "fields". Page tokens are "P" + the index of the page's first video.
        String host = "http://" + ex.getRequestHeaders().getFirst("Host") + "/vi/";
        StringWriter out = new StringWriter();
        JsonGenerator g = new JsonFactory().createGenerator(out);
        g.writeStartObject();
        if (from + max < found.size())
            g.writeStringField("nextPageToken", "P" + (from + max));
        if (from > 0)
            g.writeStringField("prevPageToken", "P" + Math.max(0, from - max));
        g.writeObjectFieldStart("pageInfo");
        g.writeNumberField("totalResults", found.size());
        g.writeNumberField("resultsPerPage", max);
        g.writeEndObject();
        g.writeArrayFieldStart("items");
        for (Video v : found.subList(Math.min(from, found.size()), Math.min(from + max, found.size()))) {
            g.writeStartObject();
            g.writeStringField("kind", "youtube#searchResult");
            g.writeObjectFieldStart("id");
            g.writeStringField("kind", "youtube#video");
            g.writeStringField("videoId", v.id);
            g.writeEndObject();
            g.writeObjectFieldStart("snippet");
            // Titles come HTML-escaped, as from the real service.
            g.writeStringField("title", v.title.replace("&", "&amp;").replace("\"", "&quot;").replace("'", "&#39;")
                    .replace("<", "&lt;").replace(">", "&gt;"));
            g.writeObjectFieldStart("thumbnails");
            g.writeObjectFieldStart("default");
            // This points to a PNG on this same server, whereas the real service's default
            // thumbnails are JPEG images on YouTube's own image host.
            g.writeStringField("url", host + v.id + "/default.png");
            g.writeEndObject();
            g.writeEndObject();
            g.writeEndObject();
            g.writeEndObject();
        }
        g.writeEndArray();
        g.writeEndObject();
        g.close();
        send(ex, 200, "application/json; charset=UTF-8", out.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** -1 when a word of q is missing from the title, else how often the words occur in it. */
    static int hits(Video v, String[] terms) {
        String title = v.title.toLowerCase();
        int n = 0;
        for (String t : terms) {
            int c = 0;
            for (int i = title.indexOf(t); i >= 0 && !t.isEmpty(); i = title.indexOf(t, i + t.length()))
                c++;
            if (c == 0 && !t.isEmpty())
                return -1;
            n += c;
        }
        return n;
    }

    /** GET /vi/<id>/default.png: a 120x90 PNG in a colour made from the id. */
    void thumbnail(HttpExchange ex) throws IOException {
        String id = ex.getRequestURI().getPath().split("/")[2];
        if (videos.stream().noneMatch(v -> v.id.equals(id))) {
            send(ex, 404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        BufferedImage image = new BufferedImage(120, 90, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        g.setColor(new Color(id.hashCode() & 0xffffff));
        g.fillRect(0, 0, 120, 90);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        send(ex, 200, "image/png", png.toByteArray());
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        YouTubeSearchServer s = new YouTubeSearchServer(args.length > 0 ? Integer.parseInt(args[0]) : 8089,
                args.length > 1 ? args[1] : "stubs/youtube-data-api/videos.tsv");
        System.out.println("YouTube Data API stand-in at " + s.rootUrl());
    }
}
