package com.lorrelio.com.borriana.models.Videos;

import java.util.ArrayList;

/**
 * Response of the YouTube Data API v3 playlistItems call: {"items": [ ... ], ...}.
 */
public class Videos {

    private ArrayList<Item> items = new ArrayList<>();

    public ArrayList<Item> getItems() {
        return items;
    }
}
