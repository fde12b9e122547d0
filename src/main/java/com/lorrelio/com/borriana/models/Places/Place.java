/*
 * Holds one place of interest and renders it as a single INSERT for the local places table.
 * Strings pass through SQL.escape, and id, lat and lng are written as bare numbers. Unlike Edict,
 * Event and News, it has no update statement. id, description, lat and lng have setters only, so
 * they leave this object only through toSQL.
 */
package com.lorrelio.com.borriana.models.Places;

import static com.lorrelio.com.borriana.models.SQL.escape;

/**
 * A place of interest. Field names are the JSON keys of /webservices/places and the columns of the
 * places table.
 */
public class Place {

    private int id;
    private String name;
    private String description;
    private String address;
    private double lat;
    private double lng;
    private String phone;
    private String image;

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * INSERT for the places table, naming every column.
     */
    public String toSQL() {
        // 8 columns and 8 values, paired by position. id 3 with lat 39.88 and lng -0.08 gives
        // "VALUES (3, ", then the escaped name, description and address, then "39.88, -0.08, ".
        return "INSERT INTO places (id, name, description, address, lat, lng, phone, image) VALUES ("
                + id + ", "
                + escape(name) + ", "
                + escape(description) + ", "
                + escape(address) + ", "
                + lat + ", "
                + lng + ", "
                + escape(phone) + ", "
                + escape(image) + ")";
    }
}
