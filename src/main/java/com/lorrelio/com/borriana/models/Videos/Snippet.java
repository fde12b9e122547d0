package com.lorrelio.com.borriana.models.Videos;

/**
 * The "snippet" of a playlist item. publishedAt is an ISO-8601 date in UTC ("...Z").
 */
public class Snippet {

    private String title;
    private String publishedAt;
    private Thumbnails thumbnails;

    public String getTitle() {
        return title;
    }

    public String getPublishedAt() {
        return publishedAt;
    }

    public Thumbnails getThumbnails() {
        return thumbnails;
    }
}
