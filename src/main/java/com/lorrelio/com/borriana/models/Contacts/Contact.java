package com.lorrelio.com.borriana.models.Contacts;

/**
 * A council contact, only ever built by Gson from /webservices/contacts/contacts. The contact
 * channels default to "" because the form tests their length; a numeric JSON id is read as text.
 */
public class Contact {

    private String id;
    private String name;
    private String position_ca;
    private String position_es;
    private String thumbnail;
    private String telephone = "";
    private String email = "";
    private String web = "";
    private String twitter = "";
    private String facebook = "";

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPosition_ca() {
        return position_ca;
    }

    public String getPosition_es() {
        return position_es;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getEmail() {
        return email;
    }

    public String getWeb() {
        return web;
    }

    public String getTwitter() {
        return twitter;
    }

    public String getFacebook() {
        return facebook;
    }
}
