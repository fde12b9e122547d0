/*
 * Wraps the edicts array; the list starts empty and the getter hands out that same list.
 */
package com.lorrelio.com.borriana.models.Edicts;

import java.util.ArrayList;

/**
 * Response of /webservices/edicts: {"edicts": [ ... ]}.
 */
public class Edicts {

    private ArrayList<Edict> edicts = new ArrayList<>();

    public ArrayList<Edict> getEdicts() {
        return edicts;
    }
}
