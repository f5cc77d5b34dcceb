/*
 * Plain data holder: every field is a String, so durations and view, like and comment counts are
 * kept as the text they arrive in, and a field no setter has touched stays null. VideoSearchClient
 * fills only videoId and title; thumbnailUrl and uploader can be set but have no getters.
 */
package com.zaltenor.newpunjabisongs.b;

/**
 * A video of a list; categories reuse the same fields for their own values.
 */
public class VideoItem {
    private String videoId, title, description, thumbnailUrl, publishedAt, channelTitle;
    /**
     * The counts are text, so comparing or sorting them as numbers needs parsing first; as strings
     * "9" sorts after "10".
     */
    private String duration, viewCount, likeCount, commentCount, uploader;

    public String getVideoId() { return videoId; }
    public void setVideoId(String videoId) { this.videoId = videoId; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public void setThumbnailUrl(String thumbnailUrl) { this.thumbnailUrl = thumbnailUrl; }
    public String getPublishedAt() { return publishedAt; }
    public void setPublishedAt(String publishedAt) { this.publishedAt = publishedAt; }
    public String getChannelTitle() { return channelTitle; }
    public void setChannelTitle(String channelTitle) { this.channelTitle = channelTitle; }
    public String getDuration() { return duration; }
    public void setDuration(String duration) { this.duration = duration; }
    public String getViewCount() { return viewCount; }
    public void setViewCount(String viewCount) { this.viewCount = viewCount; }
    public String getLikeCount() { return likeCount; }
    public void setLikeCount(String likeCount) { this.likeCount = likeCount; }
    public String getCommentCount() { return commentCount; }
    public void setCommentCount(String commentCount) { this.commentCount = commentCount; }
    public void setUploader(String uploader) { this.uploader = uploader; }
}
