/*
 * Gson target for one contents response; both lists start empty, so the getters return empty lists
 * when a key is absent.
 */
package com.lorrelio.com.borriana.models.Contents;

import java.util.ArrayList;

/**
 * Response of /webservices/contents: {"contents": [ ... ], "categories": [ ... ]}.
 */
public class Contents {

    private ArrayList<Content> contents = new ArrayList<>();
    private ArrayList<ContentCategory> categories = new ArrayList<>();

    public ArrayList<Content> getContents() {
        return contents;
    }

    public ArrayList<ContentCategory> getCategories() {
        return categories;
    }
}
