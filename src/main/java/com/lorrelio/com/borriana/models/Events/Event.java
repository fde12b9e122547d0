/*
 * Holds one agenda event in Spanish and Catalan with its time span, coordinates and venue, and
 * renders it as SQL text for the local events table. toSQL builds an INSERT carrying all 20 stored
 * columns, and toSQLUpdate rewrites the row whose id matches. Strings pass through SQL.escape,
 * while id, status, lat and lng are written as bare numbers. The two transient flags are in
 * neither statement, so a stored row never carries them, and they start false on a new object.
 */
package com.lorrelio.com.borriana.models.Events;

import static com.lorrelio.com.borriana.models.SQL.escape;

/**
 * One event of the citizen agenda. Field names are the JSON keys of /webservices/events and the
 * columns of the events table. Dates are "yyyy-MM-dd HH:mm:ss" strings.
 */
public class Event {

    /**
     * Primary key: it is the first INSERT value and the WHERE term of toSQLUpdate, and it never
     * appears among the SET columns.
     */
    private int id;
    private String title_es;
    private String body_es;
    private String type_es;
    private String title_ca;
    private String body_ca;
    private String type_ca;
    private String publish_at;
    private String created_at;
    private String modified_at;
    /**
     * start_date and end_date are stored as text in the format stated above; nothing here checks
     * that end_date is not before start_date.
     */
    private String start_date;
    private String end_date;
    /**
     * lat and lng are 0.0 when never set and are spliced into SQL in Java's default double text,
     * unquoted: 39.88 gives 39.88, but a value below 0.001 such as 0.0005 gives 5.0E-4.
     */
    private double lat;
    private double lng;
    private String place;
    private String address;
    private String image;
    private String thumbnail;
    private String permalink;
    private int status;

    /** Local only: marks a section header row in the events list. */
    private transient boolean isHeader;
    /** Local only: set by the database handler, never sent by the server. */
    private transient boolean isActive;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle_es() {
        return title_es;
    }

    public void setTitle_es(String title_es) {
        this.title_es = title_es;
    }

    public String getBody_es() {
        return body_es;
    }

    public void setBody_es(String body_es) {
        this.body_es = body_es;
    }

    public String getType_es() {
        return type_es;
    }

    public void setType_es(String type_es) {
        this.type_es = type_es;
    }

    public String getTitle_ca() {
        return title_ca;
    }

    public void setTitle_ca(String title_ca) {
        this.title_ca = title_ca;
    }

    public String getBody_ca() {
        return body_ca;
    }

    public void setBody_ca(String body_ca) {
        this.body_ca = body_ca;
    }

    public String getType_ca() {
        return type_ca;
    }

    public void setType_ca(String type_ca) {
        this.type_ca = type_ca;
    }

    /**
     * publish_at and created_at can be set but have no getters; they leave this object only in the
     * SQL text.
     */
    public void setPublish_at(String publish_at) {
        this.publish_at = publish_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getModified_at() {
        return modified_at;
    }

    public void setModified_at(String modified_at) {
        this.modified_at = modified_at;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getImage() {
        return image;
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

    public String getPermalink() {
        return permalink;
    }

    public void setPermalink(String permalink) {
        this.permalink = permalink;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * toSQL and toSQLUpdate do not check this flag, so a header row passed to them still yields a
     * normal statement built from its field values.
     */
    public boolean getIsHeader() {
        return isHeader;
    }

    public void setIsHeader(boolean isHeader) {
        this.isHeader = isHeader;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    /**
     * INSERT for the events table, naming every column.
     */
    public String toSQL() {
        // Columns and values are paired by position, 20 of each, so a new field must go into both
        // at the same index. With id 12, lat 39.88 and status 1, the text holds "VALUES (12, ",
        // then "39.88, " right after end_date's value, and it ends with ", 1)".
        return "INSERT INTO events (id, title_es, body_es, type_es, title_ca, body_ca, type_ca, "
                + "publish_at, created_at, modified_at, start_date, end_date, lat, lng, place, "
                + "address, image, thumbnail, permalink, status) VALUES ("
                + id + ", "
                + escape(title_es) + ", "
                + escape(body_es) + ", "
                + escape(type_es) + ", "
                + escape(title_ca) + ", "
                + escape(body_ca) + ", "
                + escape(type_ca) + ", "
                + escape(publish_at) + ", "
                + escape(created_at) + ", "
                + escape(modified_at) + ", "
                + escape(start_date) + ", "
                + escape(end_date) + ", "
                + lat + ", "
                + lng + ", "
                + escape(place) + ", "
                + escape(address) + ", "
                + escape(image) + ", "
                + escape(thumbnail) + ", "
                + escape(permalink) + ", "
                + status + ")";
    }

    /**
     * UPDATE of every column of the events row with this id.
     */
    public String toSQLUpdate() {
        // Overwrites the 19 non-key columns of the row that matches on id, so an incomplete object
        // writes its nulls or 0.0 coordinates over the stored values. With id 12 the statement
        // ends " WHERE id=12".
        return "UPDATE events SET "
                + "title_es=" + escape(title_es) + ", "
                + "body_es=" + escape(body_es) + ", "
                + "type_es=" + escape(type_es) + ", "
                + "title_ca=" + escape(title_ca) + ", "
                + "body_ca=" + escape(body_ca) + ", "
                + "type_ca=" + escape(type_ca) + ", "
                + "publish_at=" + escape(publish_at) + ", "
                + "created_at=" + escape(created_at) + ", "
                + "modified_at=" + escape(modified_at) + ", "
                + "start_date=" + escape(start_date) + ", "
                + "end_date=" + escape(end_date) + ", "
                + "lat=" + lat + ", "
                + "lng=" + lng + ", "
                + "place=" + escape(place) + ", "
                + "address=" + escape(address) + ", "
                + "image=" + escape(image) + ", "
                + "thumbnail=" + escape(thumbnail) + ", "
                + "permalink=" + escape(permalink) + ", "
                + "status=" + status
                + " WHERE id=" + id;
    }
}
