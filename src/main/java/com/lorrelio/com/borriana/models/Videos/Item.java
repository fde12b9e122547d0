package com.lorrelio.com.borriana.models.Videos;

/**
 * One playlist item of the YouTube Data API; only its snippet is read.
 */
public class Item {

    private Snippet snippet;

    public Snippet getSnippet() {
        return snippet;
    }
}
