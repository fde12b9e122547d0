/*
 * Carries the stores response as two lists, the stores and the categories, each starting as an
 * empty list rather than null.
 */
package com.lorrelio.com.borriana.models.Stores;

import java.util.ArrayList;

/**
 * Response of /webservices/stores: {"stores": [ ... ], "categories": [ ... ]}.
 */
public class Stores {

    private ArrayList<Store> stores = new ArrayList<>();
    private ArrayList<StoreCategory> categories = new ArrayList<>();

    public ArrayList<Store> getStores() {
        return stores;
    }

    public ArrayList<StoreCategory> getCategories() {
        return categories;
    }
}
