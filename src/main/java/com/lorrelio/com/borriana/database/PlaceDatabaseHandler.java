/*
 * Keeps a local copy of places in the places table through the shared DataBase, with bulk insert,
 * full clear, lookup by id and search by name. Insert statements come from Place.toSQL and run one
 * by one, with no check of what is already stored. Reads map columns by position: getPlaces and
 * getPlace use SELECT *, so the table's column order must match the id, name, description,
 * address, lat, lng, phone, image list in getPlacesWithName.
 */
package com.lorrelio.com.borriana.database;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.lorrelio.com.borriana.models.Places.Place;

import java.util.ArrayList;
import java.util.List;

public class PlaceDatabaseHandler {

    static private PlaceDatabaseHandler instance;
    private DataBase database;

    /**
     * Lazy singleton; only the first caller's context reaches DataBase.getInstance.
     */
    static public PlaceDatabaseHandler getInstance(Context context){
        if(instance == null){
            instance = new PlaceDatabaseHandler(context);
        }
        return instance;
    }

    private PlaceDatabaseHandler(Context context){

        this.database = DataBase.getInstance(context);

    }

    public void clearPlaces() {

        String q = "DELETE FROM places";
        this.database.exec(q);
    }


    /**
     * A row counts only if its stored id is above zero. So id 12, when stored, gives true, but id
     * 0 or a negative id gives false even when such a row exists.
     */
    public boolean existsPlace(int id) {
        String q = "SELECT id FROM places WHERE id='" + id + "'";
        Cursor cursor = this.database.query(q);
        boolean exists = false;
        if (cursor != null) {
            if (cursor.moveToFirst() && cursor.getInt(0)>0) {
                exists = true;
            }
            cursor.close();
        }
        return exists;
    }

    /**
     * Exceptions from toSQL or exec are logged at debug level and dropped, so insertPlaces goes on
     * with the remaining places.
     */
    public void insertPlaceIntoDatabase(Place place){

        String q = null;
        try {
            q = place.toSQL();

            this.database.exec(q);

        } catch(Exception e){
            Log.d("DEBUG",String.valueOf(e.getMessage()));

        }
    }

    public void insertPlaces(List<Place> Places){
        if(Places == null){
            return;
        }

        for ( Place place : Places ) {
            insertPlaceIntoDatabase(place);
        }
    }

    public ArrayList<Place> getPlaces() {

        ArrayList<Place> All = new ArrayList<Place>();
        String q = "SELECT * FROM places ORDER BY name ASC";
        Cursor cursor = this.database.query(q);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    Place place = new Place();
                    place.setId(cursor.getInt(0));
                    place.setName(cursor.getString(1));
                    place.setDescription(cursor.getString(2));
                    place.setAddress(cursor.getString(3));
                    place.setLat(cursor.getDouble(4));
                    place.setLng(cursor.getDouble(5));
                    place.setPhone(cursor.getString(6));
                    place.setImage(cursor.getString(7));
                    All.add(place);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }

        return All;
    }

    /**
     * Never returns null; with no matching row, the caller receives a new Place with default field
     * values.
     */
    public Place getPlace(int id) {

        Place place= new Place();

        String q = "SELECT * FROM places WHERE id='"+id+"' ORDER BY name ASC";
        Cursor cursor = this.database.query(q);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                place.setId(cursor.getInt(0));
                place.setName(cursor.getString(1));
                place.setDescription(cursor.getString(2));
                place.setAddress(cursor.getString(3));
                place.setLat(cursor.getDouble(4));
                place.setLng(cursor.getDouble(5));
                place.setPhone(cursor.getString(6));
                place.setImage(cursor.getString(7));

            }
            cursor.close();
        }

        return place;
    }


    public ArrayList<Place> getPlacesWithName(String name) {

        ArrayList<Place> All = new ArrayList<Place>();
        // Escape single quotes so the name cannot break out of the SQL literal
        String safeName = name == null ? null : name.replace("'", "''");
        // LIKE with % on both sides matches the name anywhere, and SQLite's LIKE ignores case for
        // ASCII letters, so "bar" finds "Barri Antic". A % or _ inside name still acts as a
        // wildcard. DISTINCT applies to the whole selected row; the parentheses only wrap id.
        String q = "SELECT DISTINCT(id),name,description,address,lat,lng,phone,image FROM places WHERE name LIKE '%"+safeName+"%'  ORDER BY name ASC";
        Cursor cursor = this.database.query(q);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    Place place = new Place();
                    place.setId(cursor.getInt(0));
                    place.setName(cursor.getString(1));
                    place.setDescription(cursor.getString(2));
                    place.setAddress(cursor.getString(3));
                    place.setLat(cursor.getDouble(4));
                    place.setLng(cursor.getDouble(5));
                    place.setPhone(cursor.getString(6));
                    place.setImage(cursor.getString(7));
                    All.add(place);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }

        return All;
    }

    /**
     * True when the table has at least one row; COUNT(*) always returns a single row to read.
     */
    public boolean havePlaces(){
        String q = "SELECT COUNT(*) as mcount FROM places";
        Cursor cursor = this.database.query(q);
        if (cursor != null && cursor.moveToFirst()) {
            if (cursor.getInt(0) > 0) {
                cursor.close();
                return true;
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return false;
    }
}
