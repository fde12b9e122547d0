package com.lorrelio.com.borriana.models.Contents;

import static com.lorrelio.com.borriana.models.SQL.escape;

import com.google.gson.annotations.SerializedName;

/**
 * A category of information contents. The JSON keys are the columns of contents_categories plus
 * "status" (anything but 1 removes the category). icon is a server path when it contains "/",
 * otherwise a drawable name.
 */
public class ContentCategory {

    private int id;
    @SerializedName("name_cat")
    private String nameCat;
    @SerializedName("name_esp")
    private String nameEsp;
    private String icon;
    private int status;

    public ContentCategory() {
    }

    public ContentCategory(int id, String nameCat, String nameEsp, String icon, int status) {
        this.id = id;
        this.nameCat = nameCat;
        this.nameEsp = nameEsp;
        this.icon = icon;
        this.status = status;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNameCat() {
        return nameCat;
    }

    public void setNameCat(String nameCat) {
        this.nameCat = nameCat;
    }

    public String getNameEsp() {
        return nameEsp;
    }

    public void setNameEsp(String nameEsp) {
        this.nameEsp = nameEsp;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getStatus() {
        return status;
    }

    /**
     * INSERT for the contents_categories table, naming every column.
     */
    public String toSQL() {
        return "INSERT INTO contents_categories (id, name_cat, name_esp, icon) VALUES ("
                + id + ", "
                + escape(nameCat) + ", "
                + escape(nameEsp) + ", "
                + escape(icon) + ")";
    }

    /**
     * UPDATE of the contents_categories row with this id.
     */
    public String toSQLUpdate() {
        return "UPDATE contents_categories SET "
                + "name_cat=" + escape(nameCat) + ", "
                + "name_esp=" + escape(nameEsp) + ", "
                + "icon=" + escape(icon)
                + " WHERE id=" + id;
    }
}
