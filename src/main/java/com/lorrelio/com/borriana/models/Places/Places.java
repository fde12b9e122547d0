/*
 * Wraps the places array; the list starts empty and the getter returns that same list.
 */
package com.lorrelio.com.borriana.models.Places;

import java.util.ArrayList;

/**
 * Response of /webservices/places: {"places": [ ... ]}.
 */
public class Places {

    private ArrayList<Place> places = new ArrayList<>();

    public ArrayList<Place> getPlaces() {
        return places;
    }
}
