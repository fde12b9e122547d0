package com.lorrelio.com.borriana.models.Drawer;

/**
 * A section title in the navigation drawer (view type 0).
 */
public class DrawerHeader implements IDrawerItem {

    private String headerTitle;

    public DrawerHeader(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    @Override
    public int getItemViewType() {
        return 0;
    }
}
