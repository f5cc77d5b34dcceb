/*
 * Stand-in (stubs/) for the servers the app talks to, which can't be had here: the app's XML web
 * service with its category images, and the YouTube Data API v3 with its thumbnails. One loopback
 * server on the JDK's HttpServer computes each answer from the request and the data beside this
 * file (categories.tsv, videos.tsv, thumb.png).
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class StandInServer implements HttpHandler {
    /** Paths of the web service, its images, the Data API and its thumbnails. */
    public static final String SERVICE = "/service/xml-service.php", IMAGES = "/images/", API = "/youtube/v3/", THUMBS = "/vi/";
    private static final String[] CATEGORY_TAGS = {"item_ID", "name", "keyword", "image", "playlist_code", "isPlaylist",
            "sortOrder", "isRedirect", "redirection_package", "isActive", "category_content"};

    /** Every request as "METHOD path?query", in arrival order. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    /** Push registration ids the web service holds. */
    public final Set<String> registrations = Collections.synchronizedSet(new HashSet<String>());
    private final List<String[]> categories = table("categories.tsv"), videos = table("videos.tsv");
    private final byte[] image = read(StandInServer.class.getResourceAsStream("thumb.png"));
    private final HttpServer server;

    private StandInServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this);
        server.start();
    }

    /** Starts a server on this loopback port, or a free one for 0. */
    public static StandInServer start(int port) throws IOException {
        return new StandInServer(port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + port() + path;
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        requests.add(exchange.getRequestMethod() + " " + path + (query == null ? "" : "?" + query));
        Map<String, String> params = form(query);
        if (path.equals(SERVICE) && exchange.getRequestMethod().equals("POST")) {
            params.putAll(form(new String(read(exchange.getRequestBody()), "UTF-8")));
            send(exchange, 200, "text/xml", service(params).getBytes("UTF-8"));
        } else if (path.startsWith(API)) {
            String answer = api(path.substring(API.length()), params);
            send(exchange, answer.startsWith("{\"error\"") ? 400 : answer.isEmpty() ? 404 : 200, "application/json", answer.getBytes("UTF-8"));
        } else if (path.startsWith(IMAGES) && find(categories, 5, path.substring(IMAGES.length())) != null
                || path.startsWith(THUMBS) && path.endsWith("/hqdefault.jpg")
                && find(videos, 0, path.substring(THUMBS.length(), path.length() - "/hqdefault.jpg".length())) != null) {
            // Every known category image and every video thumbnail gets the same PNG bytes with an
            // image/png type, even for hqdefault.jpg, which the real thumbnail host serves as a
            // JPEG of that video.
            send(exchange, 200, "image/png", image);
        } else {
            send(exchange, 404, "text/plain", new byte[0]);
        }
    }

    /** Categories of the posted app, or a push registration; an Exception element for an unknown app. */
    private String service(Map<String, String> params) {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><response>");
        List<String[]> rows = new ArrayList<String[]>();
        for (String[] row : categories) {
            if (row[0].equals(params.get("appId")) && row[1].equals(params.get("PackageName"))) {
                rows.add(row);
            }
        }
        String regId = params.get("regId");
        if (rows.isEmpty()) {
            xml.append("<Exception>No application ").append(escape(params.get("PackageName")))
                    .append(" with id ").append(escape(params.get("appId"))).append("</Exception>");
        } else if ("register".equals(params.get("action")) && regId != null) {
            registrations.add(regId);
            xml.append("<registered>").append(escape(regId)).append("</registered>");
        } else if ("unregister".equals(params.get("action")) && regId != null) {
            registrations.remove(regId);
            xml.append("<unregistered>").append(escape(regId)).append("</unregistered>");
        } else {
            for (String[] row : rows) {
                xml.append("<category>");
                for (int i = 0; i < CATEGORY_TAGS.length; i++) {
                    xml.append('<').append(CATEGORY_TAGS[i]).append('>').append(escape(row[i + 2]))
                            .append("</").append(CATEGORY_TAGS[i]).append('>');
                }
                xml.append("</category>");
            }
        }
        return xml.append("</response>").toString();
    }

    /** A search or playlistItems page in the Data API's JSON shape; "" for an unknown method. */
    private String api(String method, Map<String, String> params) {
        String key = params.get("key");
        if (key == null || key.isEmpty()) {
            return "{\"error\":{\"code\":400,\"message\":\"The request is missing a valid API key.\"}}";
        }
        if (!method.equals("playlistItems") && !method.equals("search")) {
            return "";
        }
        List<String[]> found = new ArrayList<String[]>();
        for (String[] video : videos) {
            if (method.equals("playlistItems") && video[1].equals(params.get("playlistId"))
                    || method.equals("search") && matches(video[2], params.get("q"))) {
                found.add(video);
            }
        }
        int start = params.containsKey("pageToken") ? Integer.parseInt(params.get("pageToken")) : 0;
        int max = params.containsKey("maxResults") ? Integer.parseInt(params.get("maxResults")) : 5;
        int end = Math.min(start + max, found.size());
        StringBuilder json = new StringBuilder("{\"kind\":\"youtube#" + (method.equals("search") ? "searchListResponse" : "playlistItemListResponse") + "\"");
        if (end < found.size()) {
            // The next page token is the decimal offset of the next row, read back with
            // Integer.parseInt. The real API issues opaque token strings instead.
            json.append(",\"nextPageToken\":\"").append(end).append('"');
        }
        json.append(",\"pageInfo\":{\"totalResults\":").append(found.size()).append("},\"items\":[");
        for (int i = start; i < end; i++) {
            String id = "{\"kind\":\"youtube#video\",\"videoId\":\"" + found.get(i)[0] + "\"}";
            // Items carry only a title in snippet, plus resourceId for playlistItems, and each
            // playlist item's id is "item" followed by its index. Real snippets also carry fields
            // such as description, channel data and thumbnails.
            json.append(i > start ? "," : "").append("{\"id\":").append(method.equals("search") ? id : "\"item" + i + "\"")
                    .append(",\"snippet\":{\"title\":\"").append(found.get(i)[2].replace("\"", "\\\"")).append('"')
                    .append(method.equals("search") ? "" : ",\"resourceId\":" + id).append("}}");
        }
        return json.append("]}").toString();
    }

    /** True when the title holds every word of the query. */
    private static boolean matches(String title, String query) {
        for (String word : (query == null ? "" : query).toLowerCase().split(" ")) {
            if (!title.toLowerCase().contains(word)) {
                return false;
            }
        }
        return true;
    }

    private static String[] find(List<String[]> rows, int column, String value) {
        for (String[] row : rows) {
            if (row[column].equals(value)) {
                return row;
            }
        }
        return null;
    }

    private static Map<String, String> form(String text) throws IOException {
        Map<String, String> values = new HashMap<String, String>();
        for (String pair : text == null || text.isEmpty() ? new String[0] : text.split("&")) {
            int eq = pair.indexOf('=');
            values.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return values;
    }

    private static String escape(String text) {
        return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static List<String[]> table(String name) {
        List<String[]> rows = new ArrayList<String[]>();
        try {
            for (String line : new String(read(StandInServer.class.getResourceAsStream(name)), "UTF-8").split("\n")) {
                if (!line.startsWith("#") && !line.isEmpty()) {
                    rows.add(line.split("\t", -1));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Stand-in data " + name + " unreadable", e);
        }
        return rows;
    }

    private static byte[] read(InputStream in) {
        try (InputStream stream = in) {
            return stream.readAllBytes();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
