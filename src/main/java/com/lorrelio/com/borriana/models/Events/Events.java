/*
 * Wraps the events array; the list starts empty and the getter returns that same list, not a copy.
 */
package com.lorrelio.com.borriana.models.Events;

import java.util.ArrayList;

/**
 * Response of /webservices/events: {"events": [ ... ]}.
 */
public class Events {

    private ArrayList<Event> events = new ArrayList<>();

    public ArrayList<Event> getEvents() {
        return events;
    }
}
