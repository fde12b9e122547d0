/*
 * Holds one store from the stores response and turns it into SQL text. toSQL inserts its row,
 * toSQLUpdate rewrites every column of the row with the same id, and toSQLCategories gives one
 * link row per category. Each text value goes through SQL.escape, so null becomes NULL and other
 * text is quoted, while numbers are written as Java prints them. Nothing here runs the statements;
 * the caller does.
 */
package com.lorrelio.com.borriana.models.Stores;

import static com.lorrelio.com.borriana.models.SQL.escape;

import java.util.ArrayList;

/**
 * A member store. Field names are the JSON keys of /webservices/stores and the columns of the
 * stores table; "categories" holds the store's category objects ({"id", "name", "icon"}).
 */
public class Store {

    /**
     * Row key: toSQLUpdate matches on it and toSQLCategories writes it as id_store, so it must be
     * set before either is built.
     */
    private int id;
    private String name;
    private String headline;
    private String description;
    private String address;
    /**
     * lat and lng are printed by Double.toString, so a store whose coordinates were never set is
     * written as 0.0, 0.0.
     */
    private double lat;
    private double lng;
    private String phone;
    private String email;
    private String website;
    private String facebook;
    private String twitter;
    private String image;
    /**
     * Written unquoted as a number in both statements, and 0 when never set.
     */
    private int enabled;
    /**
     * Starts empty, so a store built in code yields no link rows; setCategories may replace it
     * with null, which toSQLCategories treats as no categories.
     */
    private ArrayList<StoreCategory> categories = new ArrayList<>();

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

    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getFacebook() {
        return facebook;
    }

    public void setFacebook(String facebook) {
        this.facebook = facebook;
    }

    public String getTwitter() {
        return twitter;
    }

    public void setTwitter(String twitter) {
        this.twitter = twitter;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getEnabled() {
        return enabled;
    }

    public void setCategories(ArrayList<StoreCategory> categories) {
        this.categories = categories;
    }

    /**
     * INSERT for the stores table, naming every column.
     */
    public String toSQL() {
        // Example: id 3, name "Bar d'Ana", every other text null and no coordinates give VALUES
        // (3, 'Bar d''Ana', NULL, NULL, NULL, 0.0, 0.0, NULL, NULL, NULL, NULL, NULL, NULL, 0).
        return "INSERT INTO stores (id, name, headline, description, address, lat, lng, phone, "
                + "email, website, facebook, twitter, image, enabled) VALUES ("
                + id + ", "
                + escape(name) + ", "
                + escape(headline) + ", "
                + escape(description) + ", "
                + escape(address) + ", "
                + lat + ", "
                + lng + ", "
                + escape(phone) + ", "
                + escape(email) + ", "
                + escape(website) + ", "
                + escape(facebook) + ", "
                + escape(twitter) + ", "
                + escape(image) + ", "
                + enabled + ")";
    }

    /**
     * UPDATE of every column of the stores row with this id.
     */
    public String toSQLUpdate() {
        // The id appears only in the WHERE clause, so the key itself is never changed; when no row
        // has this id, the statement changes nothing.
        return "UPDATE stores SET "
                + "name=" + escape(name) + ", "
                + "headline=" + escape(headline) + ", "
                + "description=" + escape(description) + ", "
                + "address=" + escape(address) + ", "
                + "lat=" + lat + ", "
                + "lng=" + lng + ", "
                + "phone=" + escape(phone) + ", "
                + "email=" + escape(email) + ", "
                + "website=" + escape(website) + ", "
                + "facebook=" + escape(facebook) + ", "
                + "twitter=" + escape(twitter) + ", "
                + "image=" + escape(image) + ", "
                + "enabled=" + enabled
                + " WHERE id=" + id;
    }

    /**
     * One INSERT into store_category per category of this store.
     */
    public ArrayList<String> toSQLCategories() {
        // An empty list comes back when there are no categories, so callers can loop over the
        // result without a null check.
        ArrayList<String> sql = new ArrayList<>();
        if (categories != null) {
            for (StoreCategory category : categories) {
                // Null entries are skipped, and a category listed twice gives two identical
                // statements. Example: id 7 with categories 2 and 5 gives the values (7, 2) and
                // (7, 5).
                if (category != null) {
                    sql.add("INSERT INTO store_category (id_store, id_category) VALUES ("
                            + id + ", " + category.getId() + ")");
                }
            }
        }
        return sql;
    }
}
