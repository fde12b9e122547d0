/*
 * Wraps the categories array; the list starts empty, so a reply lacking the key leaves it empty
 * rather than null.
 */
package com.lorrelio.com.borriana.models.Edicts;

import java.util.ArrayList;

/**
 * Response of POST /webservices/edicts/categories: {"categories": [ ... ]}.
 */
public class EdictCategories {

    private ArrayList<EdictCategory> categories = new ArrayList<>();

    public ArrayList<EdictCategory> getCategories() {
        return categories;
    }
}
