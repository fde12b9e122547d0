package com.lorrelio.com.borriana.models.Incidence;

/**
 * An incidence category shown in the category picker. icon is a server path appended to the base
 * URL as given.
 */
public class IncidenceCategory {

    private String name;
    private String icon;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
