package com.zaltenor.newpunjabisongs.b;

import java.util.ArrayList;

/**
 * One page of a video list and the token of the page after it (null on the last page).
 */
public class VideoPage {
    private final String nextPageToken;
    private final ArrayList<VideoItem> videos;

    /**
     * The list is kept as given, not copied, so later changes to it show through getVideos.
     */
    public VideoPage(String nextPageToken, ArrayList<VideoItem> videos) {
        this.nextPageToken = nextPageToken;
        this.videos = videos;
    }

    public String getNextPageToken() { return nextPageToken; }
    public ArrayList<VideoItem> getVideos() { return videos; }
}
