package com.lorrelio.com.borriana.models.Drawer;

/**
 * A row of the navigation drawer.
 */
public interface IDrawerItem {

    /**
     * 0 for a DrawerHeader, 1 for a DrawerItem.
     */
    int getItemViewType();
}
