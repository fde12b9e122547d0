package com.lorrelio.com.borriana.models.Incidence;

/**
 * An incidence subcategory shown in the subcategory picker. icon is a server path appended to the
 * base URL as given.
 */
public class IncidenceSubCategory {

    private int id;
    private String name;
    private String icon;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
