/*
 * Holds, for the life of the process, data that one screen leaves for the next: a contact list,
 * the chosen contact and a photo bitmap. Each value stays until a setter replaces it, so the
 * bitmap remains in memory until it is set to null.
 */
package com.lorrelio.com.borriana.utils;

import android.graphics.Bitmap;

import com.lorrelio.com.borriana.models.Contacts.Contact;

import java.util.List;

/**
 * In-memory data handed from one screen to another.
 */
public class DataStorage {

    private static DataStorage instance;

    private List<Contact> contacts;
    private Contact selectedContact;
    private Bitmap fotoOriginal;

    private DataStorage() {
    }

    /**
     * Created on the first call; synchronized so two threads calling at once still get the same
     * instance.
     */
    public static synchronized DataStorage getInstance() {
        if (instance == null) {
            instance = new DataStorage();
        }
        return instance;
    }

    public List<Contact> getContacts() {
        return contacts;
    }

    public void setContacts(List<Contact> contacts) {
        this.contacts = contacts;
    }

    public Contact getSelectedContact() {
        return selectedContact;
    }

    public void setSelectedContact(Contact selectedContact) {
        this.selectedContact = selectedContact;
    }

    /** The photo taken for an incidence, or null when there is none. */
    public Bitmap getFotoOriginal() {
        return fotoOriginal;
    }

    public void setFotoOriginal(Bitmap fotoOriginal) {
        this.fotoOriginal = fotoOriginal;
    }
}
