package com.lorrelio.com.borriana.models.Incidence;

import java.util.ArrayList;

/**
 * An incidence category shown in the category picker, as listed by
 * /webservices/incidences/categories with its subcategories. icon is a server path appended to the
 * base URL as given.
 */
public class IncidenceCategory {

    private int id;
    private String name;
    private String icon;
    private ArrayList<IncidenceSubCategory> subcategories = new ArrayList<>();

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public ArrayList<IncidenceSubCategory> getSubcategories() {
        return subcategories;
    }
}
