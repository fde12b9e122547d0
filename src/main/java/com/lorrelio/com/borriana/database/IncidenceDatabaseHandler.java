/*
 * Stores incidences and their history lines in two tables: incidence, keyed by cod, and
 * incidence_history, linked by incidence_id. All access goes as raw SQL through the shared
 * DataBase. Writes take their SQL from the model objects, while reads rebuild objects by column
 * position and then attach each incidence's history lines with a second query. Deleting one
 * incidence and clearing all incidences both remove the matching history rows as well.
 */
package com.lorrelio.com.borriana.database;

import android.content.Context;
import android.database.Cursor;

import com.lorrelio.com.borriana.models.Incidence.Incidence;
import com.lorrelio.com.borriana.models.Incidence.IncidenceHistory;

import java.util.ArrayList;
import java.util.List;

public class IncidenceDatabaseHandler {

    private static IncidenceDatabaseHandler instance;
    private DataBase database;

    public static IncidenceDatabaseHandler getInstance(Context context){
        if( instance==null ) {
            instance = new IncidenceDatabaseHandler(context);
        }
        return instance;
    }

    private IncidenceDatabaseHandler(Context context){
        database = DataBase.getInstance(context);
    }


    /**
     * Selects only the cod column and answers true when at least one row comes back. A null cursor
     * counts as absent.
     */
    public boolean existsIncidence(int incidence_cod){
        boolean exists = false;
        String exists_sql = "SELECT cod FROM incidence WHERE cod='"+incidence_cod+"'";

        Cursor c = database.query(exists_sql);
        if( c != null ) {
            if (c.moveToFirst()) {
                exists = true;
            }
            c.close();
        }
        return exists;
    }

    /**
     * Removes only history lines and leaves the incidence row itself in place, so an existing
     * incidence can have its history replaced by clearing and then inserting lines.
     */
    public void clearIncidenceHistoryForIncidence(int incidence_id)
    {
        String sql = "DELETE FROM incidence_history WHERE incidence_id='"+incidence_id+"'";
        database.exec(sql);
    }

    /**
     * Runs the model's insert SQL as it is, with no existence check, so the choice between this
     * and updateIncidenceInformation rests with the caller, for example through existsIncidence.
     */
    public void insertIncidence(Incidence incidence)
    {
        String insert_sql = incidence.getSQLInsert();
       database.exec(insert_sql);
    }

    public void updateIncidenceInformation(Incidence incidence)
    {
        String update_sql = incidence.getSQLUpdate();
        database.exec(update_sql);
    }

    /**
     * The incidence row is deleted first, then every history row carrying the same number as
     * incidence_id.
     */
    public void deleteIncidence(int cod)
    {
        String sql = "DELETE FROM incidence WHERE cod='"+cod+"'";
        database.exec(sql);

        sql = "DELETE FROM incidence_history WHERE incidence_id='"+cod+"'";
        database.exec(sql);
    }

    public void clearIncidences(){
        //---Borrar todas las incidencias----
        String sql = "DELETE FROM incidence";
        database.exec(sql);
        sql = "DELETE FROM incidence_history";
        database.exec(sql);
    }

    public void insertIncidenceHistory(IncidenceHistory incidence_history)
    {
        String insert_sql = incidence_history.getInsertSQL();
        database.exec(insert_sql);
    }

    public void updateIncidenceHistory(IncidenceHistory incidence_history)
    {
        String update_sql = incidence_history.getUpdateSQL();
        database.exec(update_sql);
    }

    /**
     * Returns null when no row has that cod, unlike the edict and event getters, which return an
     * empty object. Columns 0 to 16 are read by position, so the table's column order must match.
     */
    public Incidence getIncidence(int cod){
        Incidence incidence = null;

        String select_incidence_sql = "SELECT * FROM incidence WHERE cod='"+cod+"'";
        Cursor c = database.query(select_incidence_sql);
        if( c != null ) {
            if (c.moveToFirst()) {
                incidence = new Incidence();

                incidence.setCod(c.getInt(0));
                incidence.setStatus(c.getInt(1));
                incidence.setSubstatus(c.getInt(2));
                incidence.setCategory(c.getString(3));
                incidence.setCategory_id(c.getInt(4));
                incidence.setSubcategory(c.getString(5));
                incidence.setSubcategory_id(c.getInt(6));
                incidence.setAddress(c.getString(7));
                incidence.setLat(c.getDouble(8));
                incidence.setLon(c.getDouble(9));
                incidence.setCreation_date(c.getString(10));
                incidence.setEdition_date(c.getString(11));
                incidence.setModified_at(c.getString(12));
                incidence.setClose_date(c.getString(13));
                incidence.setUser_id(c.getInt(14));
                incidence.setImage(c.getString(15));
                incidence.setThumbnail(c.getString(16));

            }
            c.close();
        }

        if( incidence!=null ) {
            List<IncidenceHistory> history_lines = new ArrayList<IncidenceHistory>();

            // History lines are sorted by status, then by the calendar day of sent. Lines with the
            // same status and day have no further ordering.
            String hist_sql = "SELECT incidence_id, status, substatus, content, created_at, sent FROM incidence_history WHERE incidence_id='" + incidence.getCod() + "' ORDER BY status ASC, DATE(sent) ASC";
            Cursor chx = database.query(hist_sql);
            if (chx != null) {
                if (chx.moveToFirst()) {
                    while (chx.isAfterLast() == false) {
                        IncidenceHistory history = new IncidenceHistory();

                        history.setIncidence_id(chx.getInt(0));
                        history.setStatus(chx.getInt(1));
                        history.setSubstatus(chx.getInt(2));
                        history.setContent(chx.getString(3));
                        // The created_at column fills the history's date field.
                        history.setDate(chx.getString(4));
                        history.setSent(chx.getString(5));

                        history_lines.add(history);
                        chx.moveToNext();
                    }
                }
                chx.close();
            }
            // A found incidence is always given a list here, which is empty when it has no history
            // rows.
            incidence.setInc_historial_lines(history_lines);
        }
        return incidence;
    }

    /**
     * Returns only the given user's incidences, highest cod first. No match gives an empty list.
     */
    public ArrayList<Incidence> getIncidences(int user_id){

        ArrayList<Incidence> incidences = new ArrayList<Incidence>();

        String select_incidence_sql = "SELECT * FROM incidence WHERE user_id='"+user_id+"' ORDER BY cod DESC";
        Cursor c = database.query(select_incidence_sql);
        if( c != null ) {
            if (c.moveToFirst()) {
                while (c.isAfterLast() == false)
                {
                    Incidence incidence = new Incidence();

                    incidence.setCod(c.getInt(0));
                    incidence.setStatus(c.getInt(1));
                    incidence.setSubstatus(c.getInt(2));
                    incidence.setCategory(c.getString(3));
                    incidence.setCategory_id(c.getInt(4));
                    incidence.setSubcategory(c.getString(5));
                    incidence.setSubcategory_id(c.getInt(6));
                    incidence.setAddress(c.getString(7));
                    incidence.setLat(c.getDouble(8));
                    incidence.setLon(c.getDouble(9));
                    incidence.setCreation_date(c.getString(10));
                    incidence.setEdition_date(c.getString(11));
                    incidence.setModified_at(c.getString(12));
                    incidence.setClose_date(c.getString(13));
                    incidence.setUser_id(c.getInt(14));
                    incidence.setImage(c.getString(15));
                    incidence.setThumbnail(c.getString(16));

                    incidences.add(incidence);
                    c.moveToNext();
                }
            }
            c.close();
        }

        // One history query runs per incidence after the main cursor is closed, so n incidences
        // cost n+1 queries. For example, 3 incidences take 4 queries.
        if( incidences.size()>0 )
        {
             for(Incidence a : incidences)
             {
                 List<IncidenceHistory> history_lines = new ArrayList<IncidenceHistory>();

                 // Uses the same history selection and ordering as getIncidence, with created_at
                 // again going into the date field.
                 String hist_sql = "SELECT incidence_id, status, substatus, content, created_at, sent FROM incidence_history WHERE incidence_id='"+a.getCod()+"' ORDER BY status ASC, DATE(sent) ASC";
                 Cursor chx = database.query(hist_sql);
                 if( chx != null ) {
                     if (chx.moveToFirst()) {
                         while (chx.isAfterLast() == false) {
                             IncidenceHistory history = new IncidenceHistory();

                             history.setIncidence_id(chx.getInt(0));
                             history.setStatus(chx.getInt(1));
                             history.setSubstatus(chx.getInt(2));
                             history.setContent(chx.getString(3));
                             history.setDate(chx.getString(4));
                             history.setSent(chx.getString(5));

                             history_lines.add(history);
                             chx.moveToNext();
                         }
                     }
                     chx.close();
                 }
                 a.setInc_historial_lines(history_lines);
             }
        }

        return incidences;
    }

}
