/*
 * Opens the URL and, on HTTP 200, turns each entry of the JSON items array into a VideoItem
 * holding only its id and title. It wraps them with the answer's nextPageToken in a single
 * VideoPage. Each failure path sets errorMessage and returns an empty list, and success returns a
 * list of exactly one page.
 */
package com.zaltenor.newpunjabisongs.e;

import com.zaltenor.newpunjabisongs.b.VideoItem;
import com.zaltenor.newpunjabisongs.b.VideoPage;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads one page of a Data API playlistItems or search answer; errorMessage stays null on success.
 */
public class VideoSearchClient {
    public String errorMessage;
    /**
     * Must be set before fetchPages: "playlist" selects playlist-item parsing, and any other value
     * selects search parsing.
     */
    private String type;

    public void setType(String type) {
        this.type = type;
    }

    public ArrayList<VideoPage> fetchPages(String url) {
        ArrayList<VideoPage> pages = new ArrayList<VideoPage>();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                // A non-200 answer is read as {"error":{"message":...}}, and that message is what
                // a screen shows, such as the missing API key text in MainActivityTest.
                errorMessage = new JSONObject(SearchResultFormatter.read(connection.getErrorStream()))
                        .getJSONObject("error").getString("message");
                return pages;
            }
            JSONObject answer = new JSONObject(SearchResultFormatter.read(connection.getInputStream()));
            JSONArray items = answer.getJSONArray("items");
            ArrayList<VideoItem> videos = new ArrayList<VideoItem>();
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                JSONObject snippet = item.getJSONObject("snippet");
                VideoItem video = new VideoItem();
                // A playlist item names its video in the snippet, a search result in its id.
                JSONObject id = type.equals("playlist") ? snippet.getJSONObject("resourceId") : item.getJSONObject("id");
                video.setVideoId(id.getString("videoId"));
                video.setTitle(snippet.getString("title"));
                videos.add(video);
            }
            // optString with a null fallback gives the last page a null token.
            pages.add(new VideoPage(answer.optString("nextPageToken", null), videos));
        } catch (IOException e) {
            errorMessage = "Error: Internet connection problem.";
        } catch (JSONException e) {
            errorMessage = "Error: unreadable answer (" + e.getMessage() + ")";
        }
        return pages;
    }
}
