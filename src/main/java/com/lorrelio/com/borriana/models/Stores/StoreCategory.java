package com.lorrelio.com.borriana.models.Stores;

import static com.lorrelio.com.borriana.models.SQL.escape;

/**
 * A store category. Field names are the JSON keys and the columns of store_categories.
 */
public class StoreCategory {

    private int id;
    private String name;
    private String icon;

    /** Used by Store.toSQLCategories() for the store_category links. */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * INSERT for the store_categories table, naming every column.
     */
    public String toSQL() {
        return "INSERT INTO store_categories (id, name, icon) VALUES ("
                + id + ", "
                + escape(name) + ", "
                + escape(icon) + ")";
    }
}
