package com.lorrelio.com.borriana.models.Videos;

/**
 * The "thumbnails" of a snippet; only the "medium" size is read.
 */
public class Thumbnails {

    private Thumbnail medium;

    public Thumbnail getMedium() {
        return medium;
    }
}
