/*
 * Holds one edict in Spanish (_es) and Catalan (_ca) and turns it into SQL text for the local
 * edicts table. JSON parsing or the setters fill the fields. toSQL then produces an INSERT for a
 * new row, and toSQLUpdate rewrites the existing row found by id. Each String value goes through
 * SQL.escape before it is spliced in, while id and status are written as bare decimal numbers. No
 * statement is run here; callers get back a string to execute.
 */
package com.lorrelio.com.borriana.models.Edicts;

import static com.lorrelio.com.borriana.models.SQL.escape;

/**
 * One edict of the electronic bulletin. Field names are the JSON keys of /webservices/edicts and
 * the columns of the edicts table.
 */
public class Edict {

    /**
     * Primary key: it is the first INSERT value and the WHERE term of toSQLUpdate, never a SET
     * column, so changing it and then calling toSQLUpdate targets a different row.
     */
    private int id;
    private String title_es;
    private String body_es;
    private String subtitle_es;
    private String title_ca;
    private String body_ca;
    private String subtitle_ca;
    /**
     * The date fields keep the raw strings received and are stored as text; nothing here parses or
     * checks them.
     */
    private String publish_at;
    private String created_at;
    private String modified_at;
    private String image;
    private String thumbnail;
    private String permalink;
    private int status;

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

    public String getSubtitle_es() {
        return subtitle_es;
    }

    public void setSubtitle_es(String subtitle_es) {
        this.subtitle_es = subtitle_es;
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

    public String getSubtitle_ca() {
        return subtitle_ca;
    }

    public void setSubtitle_ca(String subtitle_ca) {
        this.subtitle_ca = subtitle_ca;
    }

    public String getPublish_at() {
        return publish_at;
    }

    public void setPublish_at(String publish_at) {
        this.publish_at = publish_at;
    }

    /**
     * created_at and permalink have setters but no getters here; they leave this object only
     * through toSQL and toSQLUpdate.
     */
    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getModified_at() {
        return modified_at;
    }

    public void setModified_at(String modified_at) {
        this.modified_at = modified_at;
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
     * INSERT for the edicts table, naming every column.
     */
    public String toSQL() {
        // The column list and the value list are paired by position, 14 of each, so a new field
        // must be added to both at the same place. With id 7 and status 1, the text contains
        // "VALUES (7, " and ends with ", 1)".
        return "INSERT INTO edicts (id, title_es, body_es, subtitle_es, title_ca, body_ca, "
                + "subtitle_ca, publish_at, created_at, modified_at, image, thumbnail, permalink, "
                + "status) VALUES ("
                + id + ", "
                + escape(title_es) + ", "
                + escape(body_es) + ", "
                + escape(subtitle_es) + ", "
                + escape(title_ca) + ", "
                + escape(body_ca) + ", "
                + escape(subtitle_ca) + ", "
                + escape(publish_at) + ", "
                + escape(created_at) + ", "
                + escape(modified_at) + ", "
                + escape(image) + ", "
                + escape(thumbnail) + ", "
                + escape(permalink) + ", "
                + status + ")";
    }

    /**
     * UPDATE of every column of the edicts row with this id.
     */
    public String toSQLUpdate() {
        // Sets all 13 non-key columns, so a field never set on this object is written as whatever
        // escape returns for null rather than keeping the stored value. With id 7 the statement
        // ends " WHERE id=7"; if no row has id 7, the UPDATE changes nothing.
        return "UPDATE edicts SET "
                + "title_es=" + escape(title_es) + ", "
                + "body_es=" + escape(body_es) + ", "
                + "subtitle_es=" + escape(subtitle_es) + ", "
                + "title_ca=" + escape(title_ca) + ", "
                + "body_ca=" + escape(body_ca) + ", "
                + "subtitle_ca=" + escape(subtitle_ca) + ", "
                + "publish_at=" + escape(publish_at) + ", "
                + "created_at=" + escape(created_at) + ", "
                + "modified_at=" + escape(modified_at) + ", "
                + "image=" + escape(image) + ", "
                + "thumbnail=" + escape(thumbnail) + ", "
                + "permalink=" + escape(permalink) + ", "
                + "status=" + status
                + " WHERE id=" + id;
    }
}
