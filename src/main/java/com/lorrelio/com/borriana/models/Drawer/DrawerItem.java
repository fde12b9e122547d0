package com.lorrelio.com.borriana.models.Drawer;

import android.graphics.drawable.Drawable;

/**
 * A selectable entry in the navigation drawer (view type 1). icon may be null.
 */
public class DrawerItem implements IDrawerItem {

    private String title;
    private Drawable icon;

    public DrawerItem(String title, Drawable icon) {
        this.title = title;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public Drawable getIcon() {
        return icon;
    }

    @Override
    public int getItemViewType() {
        return 1;
    }
}
