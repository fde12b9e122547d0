package com.lorrelio.com.borriana.models.Elements;

/**
 * A menu entry with a title and a drawable resource id as icon (-1 for none).
 */
public class ElementWithIcon {

    private String title;
    private int icon;

    public ElementWithIcon(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }
}
