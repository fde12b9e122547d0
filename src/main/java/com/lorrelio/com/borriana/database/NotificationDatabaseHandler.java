/*
 * Stores received notifications in the local notification table through the shared DataBase and
 * reads them back newest first. Items are inserted as they come, with no existence check, and
 * existsNotification is there to test an id beforehand. Lookups and deletes go by id.
 */
package com.lorrelio.com.borriana.database;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.lorrelio.com.borriana.models.Notification.Notification;

import java.util.ArrayList;
import java.util.List;

public class NotificationDatabaseHandler {
    private static NotificationDatabaseHandler instance;
    private DataBase database;

    static public NotificationDatabaseHandler getInstance(Context context){
        if(instance == null){
            instance = new NotificationDatabaseHandler(context);
        }
        return instance;
    }

    /**
     * True as soon as one row with this id exists; a null cursor gives false.
     */
    public boolean existsNotification(int id) {
        String q = "SELECT id FROM notification WHERE id='" + id + "'";
        Cursor cursor = this.database.query(q);
        if (cursor != null && cursor.moveToFirst()) {
            cursor.close();
            return true;
        }
        if (cursor != null) {
            cursor.close();
        }
        return false;
    }

    private NotificationDatabaseHandler(Context context){
        this.database = DataBase.getInstance(context);
    }

    /**
     * Failures from toSQL or exec are logged at debug level and swallowed, so insertNotifications
     * continues with the next item.
     */
    public void insertNotificationIntoDatabase(Notification notification){

        String q = null;
        try {
            q = notification.toSQL();
            this.database.exec(q);

        } catch(Exception e){
            Log.d("DEBUG",String.valueOf(e.getMessage()));

        }
    }

    public void insertNotifications(List<Notification> Notifications){
        if(Notifications == null){
            return;
        }

        for ( Notification notification : Notifications) {
            insertNotificationIntoDatabase(notification);

        }
    }

    public List<Notification> getNotifications() {

        List<Notification> All = new ArrayList<Notification>();
        // DATE(sent) then TIME(sent) sort by day and then by time of day. SQLite returns NULL for
        // a sent value it cannot parse as a date, and such rows sort after all parsed ones in
        // descending order. Columns 0 to 5 follow this select list: data goes to setDate and id
        // goes to setCod.
        String q = "SELECT id,title,content,data,sign,sent FROM notification ORDER BY DATE(sent) DESC, TIME(sent) DESC";
        Cursor cursor = this.database.query(q);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    Notification notification = new Notification();
                    notification.setCod(cursor.getInt(0));
                    notification.setTitle(cursor.getString(1));
                    notification.setContent(cursor.getString(2));
                    notification.setDate(cursor.getString(3));
                    notification.setSign(cursor.getString(4));
                    notification.setSent(cursor.getString(5));

                    All.add(notification);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }

        return All;
    }

    public void clearNotifications(){

        String q = "DELETE FROM notification;";
        this.database.exec(q);
    }

    public void deleteItem(int id){
        String q = "DELETE FROM notification WHERE id='" + id + "'";
        this.database.exec(q);
    }
    /**
     * Gives the sent text of the newest notification, or an empty string when the table is empty
     * or the cursor is null.
     */
    public String getLastNotificationDate() {
        String q = "SELECT sent FROM notification ORDER BY DATE(sent) DESC, TIME(sent) DESC LIMIT 1";
        Cursor cursor = this.database.query(q);
        String sentDate = "";
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                sentDate =  cursor.getString(0);
            }
            cursor.close();
        }
        return sentDate;
    }
}
