package com.lorrelio.com.borriana.models.Videos;

/**
 * One thumbnail size of a snippet.
 */
public class Thumbnail {

    private String url;

    public String getUrl() {
        return url;
    }
}
