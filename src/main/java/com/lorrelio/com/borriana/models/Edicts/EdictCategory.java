package com.lorrelio.com.borriana.models.Edicts;

/**
 * An edict category the user can subscribe to. id names it in the subscribe call. checked is read
 * from the JSON key "checked" (the user's current subscription) and is then toggled locally by the
 * subscriptions list.
 */
public class EdictCategory {

    private int id;
    private String name_ca;
    private String name_es;
    private boolean checked;

    public int getId() {
        return id;
    }

    public String getName_ca() {
        return name_ca;
    }

    public String getName_es() {
        return name_es;
    }

    public boolean isChecked() {
        return checked;
    }

    public void check() {
        this.checked = true;
    }

    public void unCheck() {
        this.checked = false;
    }
}
