/*
 * Gson target; the list starts empty, so getContacts is not null when the key is absent.
 */
package com.lorrelio.com.borriana.models.Contacts;

import java.util.ArrayList;

/**
 * Response of /webservices/contacts/contacts: {"contacts": [ ... ]}.
 */
public class Contacts {

    private ArrayList<Contact> contacts = new ArrayList<>();

    public ArrayList<Contact> getContacts() {
        return contacts;
    }
}
