/*
 * Holds one news item in Spanish and Catalan and renders it as SQL text for the local news table.
 * The Java fields are camelCase, and each multiword field carries an annotation naming its key,
 * while toSQL and toSQLUpdate spell out the column names as literals. toSQL inserts all 13
 * columns, and toSQLUpdate rewrites the row with the same id. Strings pass through SQL.escape, and
 * id, position and status are written as bare numbers.
 */
package com.lorrelio.com.borriana.models.News;

import static com.lorrelio.com.borriana.models.SQL.escape;

import com.google.gson.annotations.SerializedName;

/**
 * One news item. The JSON keys of /webservices/news are the snake_case columns of the news table.
 */
public class News {

    private int id;
    /**
     * Renaming a camelCase field changes neither JSON parsing, which goes by the annotation, nor
     * the database, which goes by the literal names in the SQL strings.
     */
    @SerializedName("title_es")
    private String titleEs;
    @SerializedName("body_es")
    private String bodyEs;
    @SerializedName("title_ca")
    private String titleCa;
    @SerializedName("body_ca")
    private String bodyCa;
    @SerializedName("publish_at")
    private String publishAt;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("modified_at")
    private String modifiedAt;
    private String image;
    private String thumbnail;
    /**
     * position is stored as an int column and is 0 when absent. Like bodyEs, bodyCa, createdAt,
     * image and permalink, it has a setter but no getter here.
     */
    private int position;
    private String permalink;
    private int status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitleEs() {
        return titleEs;
    }

    public void setTitleEs(String titleEs) {
        this.titleEs = titleEs;
    }

    public void setBodyEs(String bodyEs) {
        this.bodyEs = bodyEs;
    }

    public String getTitleCa() {
        return titleCa;
    }

    public void setTitleCa(String titleCa) {
        this.titleCa = titleCa;
    }

    public void setBodyCa(String bodyCa) {
        this.bodyCa = bodyCa;
    }

    public String getPublishAt() {
        return publishAt;
    }

    public void setPublishAt(String publishAt) {
        this.publishAt = publishAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getModifiedAt() {
        return modifiedAt;
    }

    public void setModifiedAt(String modifiedAt) {
        this.modifiedAt = modifiedAt;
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

    public void setPosition(int position) {
        this.position = position;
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
     * INSERT for the news table, naming every column.
     */
    public String toSQL() {
        // 13 columns and 13 values, paired by position. id 5, position 2 and status 1 give text
        // starting "VALUES (5, " and ending ", 2, " then the escaped permalink, then ", 1)".
        return "INSERT INTO news (id, title_es, body_es, title_ca, body_ca, publish_at, created_at, "
                + "modified_at, image, thumbnail, position, permalink, status) VALUES ("
                + id + ", "
                + escape(titleEs) + ", "
                + escape(bodyEs) + ", "
                + escape(titleCa) + ", "
                + escape(bodyCa) + ", "
                + escape(publishAt) + ", "
                + escape(createdAt) + ", "
                + escape(modifiedAt) + ", "
                + escape(image) + ", "
                + escape(thumbnail) + ", "
                + position + ", "
                + escape(permalink) + ", "
                + status + ")";
    }

    /**
     * UPDATE of every column of the news row with this id.
     */
    public String toSQLUpdate() {
        // Overwrites all 12 non-key columns of the row whose id matches, e.g. " WHERE id=5"; unset
        // fields replace stored values rather than being skipped.
        return "UPDATE news SET "
                + "title_es=" + escape(titleEs) + ", "
                + "body_es=" + escape(bodyEs) + ", "
                + "title_ca=" + escape(titleCa) + ", "
                + "body_ca=" + escape(bodyCa) + ", "
                + "publish_at=" + escape(publishAt) + ", "
                + "created_at=" + escape(createdAt) + ", "
                + "modified_at=" + escape(modifiedAt) + ", "
                + "image=" + escape(image) + ", "
                + "thumbnail=" + escape(thumbnail) + ", "
                + "position=" + position + ", "
                + "permalink=" + escape(permalink) + ", "
                + "status=" + status
                + " WHERE id=" + id;
    }
}
