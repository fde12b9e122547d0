/*
 * Holds one reported incidence with its category, location, dates and history, and renders its own
 * columns as SQL text for the local incidence table. getSQLInsert writes all 17 columns, and
 * getSQLUpdate rewrites the row whose cod matches. Strings pass through SQL.escape, and the int
 * and double fields are written as bare numbers.
 */
package com.lorrelio.com.borriana.models.Incidence;

import static com.lorrelio.com.borriana.models.SQL.escape;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * An incidence reported by the user, as listed by /webservices/incidences (a top-level JSON
 * array). The JSON keys are the columns of the incidence table plus "inc_historial_lines", the
 * incidence's history.
 */
public class Incidence {

    /**
     * cod is the key: it is the first INSERT value and the WHERE term of getSQLUpdate, and it is
     * never in the SET list.
     */
    private int cod;
    private int status;
    private int substatus;
    private String category;
    /**
     * Category and subcategory are kept both as names and as ids. The ids have setters but no
     * getters, so they are read back only through the SQL text.
     */
    private int category_id;
    private String subcategory;
    private int subcategory_id;
    private String address;
    /**
     * lat and lon are spliced in as Java double text, so 39.88 stays 39.88. The key here is lon,
     * whereas Event and Place use lng.
     */
    private double lat;
    private double lon;
    private String creation_date;
    private String edition_date;
    private String modified_at;
    /**
     * The field is close_date, but the JSON key and the column are both closed_date. Renaming the
     * field is harmless, but the annotation and the column name in both SQL strings must stay in
     * step.
     */
    @SerializedName("closed_date")
    private String close_date;
    private int user_id;
    private String image;
    private String thumbnail;
    /**
     * Starts as an empty list, so an Incidence made with new, or parsed without this key, has a
     * list to add to; the setter replaces the reference without copying it.
     */
    private List<IncidenceHistory> inc_historial_lines = new ArrayList<>();

    public int getCod() {
        return cod;
    }

    public void setCod(int cod) {
        this.cod = cod;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSubstatus() {
        return substatus;
    }

    public void setSubstatus(int substatus) {
        this.substatus = substatus;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public String getSubcategory() {
        return subcategory;
    }

    public void setSubcategory(String subcategory) {
        this.subcategory = subcategory;
    }

    public void setSubcategory_id(int subcategory_id) {
        this.subcategory_id = subcategory_id;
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

    public void setLon(double lon) {
        this.lon = lon;
    }

    public String getCreation_date() {
        return creation_date;
    }

    public void setCreation_date(String creation_date) {
        this.creation_date = creation_date;
    }

    public void setEdition_date(String edition_date) {
        this.edition_date = edition_date;
    }

    public void setModified_at(String modified_at) {
        this.modified_at = modified_at;
    }

    public void setClose_date(String close_date) {
        this.close_date = close_date;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public List<IncidenceHistory> getInc_historial_lines() {
        return inc_historial_lines;
    }

    public void setInc_historial_lines(List<IncidenceHistory> inc_historial_lines) {
        this.inc_historial_lines = inc_historial_lines;
    }

    /**
     * INSERT for the incidence table, naming every column. The history goes separately.
     */
    public String getSQLInsert() {
        // 17 columns and 17 values, paired by position. cod 42 with status 1 and substatus 0 gives
        // text beginning "VALUES (42, 1, 0, ".
        return "INSERT INTO incidence (cod, status, substatus, category, category_id, subcategory, "
                + "subcategory_id, address, lat, lon, creation_date, edition_date, modified_at, "
                + "closed_date, user_id, image, thumbnail) VALUES ("
                + cod + ", "
                + status + ", "
                + substatus + ", "
                + escape(category) + ", "
                + category_id + ", "
                + escape(subcategory) + ", "
                + subcategory_id + ", "
                + escape(address) + ", "
                + lat + ", "
                + lon + ", "
                + escape(creation_date) + ", "
                + escape(edition_date) + ", "
                + escape(modified_at) + ", "
                + escape(close_date) + ", "
                + user_id + ", "
                + escape(image) + ", "
                + escape(thumbnail) + ")";
    }

    /**
     * UPDATE of every column of the incidence row with this cod.
     */
    public String getSQLUpdate() {
        // Overwrites all 16 non-key columns, so fields never set on this object replace stored
        // values with 0, 0.0 or escape's result for null. With cod 42 the statement ends " WHERE
        // cod=42".
        return "UPDATE incidence SET "
                + "status=" + status + ", "
                + "substatus=" + substatus + ", "
                + "category=" + escape(category) + ", "
                + "category_id=" + category_id + ", "
                + "subcategory=" + escape(subcategory) + ", "
                + "subcategory_id=" + subcategory_id + ", "
                + "address=" + escape(address) + ", "
                + "lat=" + lat + ", "
                + "lon=" + lon + ", "
                + "creation_date=" + escape(creation_date) + ", "
                + "edition_date=" + escape(edition_date) + ", "
                + "modified_at=" + escape(modified_at) + ", "
                + "closed_date=" + escape(close_date) + ", "
                + "user_id=" + user_id + ", "
                + "image=" + escape(image) + ", "
                + "thumbnail=" + escape(thumbnail)
                + " WHERE cod=" + cod;
    }
}
