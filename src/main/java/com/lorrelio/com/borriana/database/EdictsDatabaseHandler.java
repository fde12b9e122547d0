/*
 * Keeps the local edicts table in step with lists of Edict objects and reads them back. One
 * instance is shared through getInstance, and all work goes as raw SQL strings through the shared
 * DataBase object. insertEdicts checks whether each id exists before choosing to delete, insert or
 * update it. getAllEdicts and getEdict rebuild Edict objects by column position, so the column
 * order of the edicts table must match the indexes read here.
 */
package com.lorrelio.com.borriana.database;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.lorrelio.com.borriana.models.Edicts.Edict;

import java.util.ArrayList;
import java.util.List;

public class EdictsDatabaseHandler {

    /**
     * Created on the first getInstance call and then reused, whatever Context later calls pass in.
     */
    private static EdictsDatabaseHandler instance;
    private DataBase database;

    public static EdictsDatabaseHandler getInstance(Context context){
        if( instance==null ) {
            instance = new EdictsDatabaseHandler(context);
        }
        return instance;
    }

    private EdictsDatabaseHandler(Context context){
        database = DataBase.getInstance(context);
    }

    public void clearEdicts(){
        //---Borrar todos los edictos------
        String sql = "DELETE FROM edicts";
        database.exec(sql);
    }

    /**
     * Any exception from building or running the insert is logged and swallowed, so one bad edict
     * does not stop insertEdicts from handling the rest of its list.
     */
    public void insertEdictIntoDatabase(Edict edict){
        try {
           String insertedicts_sql = edict.toSQL();
           database.exec(insertedicts_sql);
        }
        catch (Exception e){
            Log.d("DEBUG", String.valueOf(e.getMessage()));
        }
    }

    /**
     * Applies a batch edict by edict. For id 7 with status 2, the row is deleted if present. With
     * status 1, it is inserted when absent or rewritten through toSQLUpdate when present. A null
     * list does nothing, and the result is true in every case.
     */
    public boolean insertEdicts(List<Edict> edicts){

        if( edicts!=null ) {
            for (Edict a : edicts) {
                // Status 0, 2, 3 and 4 -> remove from the database
                if( a.getStatus()==0 || a.getStatus()==2 || a.getStatus()==3 || a.getStatus()==4 ) {
                    // Borrar si existe
                    if ( existsEdictInDatabase(a.getId()) )
                        deleteEdict( a.getId() );
                }
                else {
                    if (!existsEdictInDatabase(a.getId()))
                        insertEdictIntoDatabase(a);
                    else {
                        if( a.getStatus()==3 )
                            deleteEdict( a.getId() );
                        else
                            updateEdict(a);
                    }
                }
            }
        }
        return true;
    }


    private void deleteEdict(int id){
        //---Borrar edicto si existe-----
        String sql = "DELETE FROM edicts WHERE id='"+id+"'";
        database.exec(sql);
    }

    private void updateEdict(Edict edict){
        String sql = edict.toSQLUpdate();
        database.exec(sql);
    }

    /**
     * Counts matching rows instead of fetching them, so the answer is true whenever one or more
     * rows carry that id.
     */
    public boolean existsEdictInDatabase(int id){
        boolean exists = false;
        String exists_sql = "SELECT COUNT(*) as mcount FROM edicts WHERE id='" + id + "'";
        Cursor c = database.query(exists_sql);
        if (c != null && c.moveToFirst()) {
            int count = c.getInt(0);
            if (count > 0){
                exists = true;
            }
        }
        c.close();
        return exists;
    }


    /**
     * Only rows with status '1' are returned, newest publish_at first, and an empty table gives an
     * empty list. The setters read columns 0 to 13 by position, so an added or reordered column
     * shifts every field.
     */
    public ArrayList<Edict> getAllEdicts(){
        ArrayList<Edict> edicts = new ArrayList<Edict>();

        String select_edicts_sql = "SELECT * FROM edicts  WHERE status='1' ORDER BY publish_at DESC";
        Cursor c = database.query(select_edicts_sql);
        if( c != null && c.moveToFirst() ) {
            while (c.isAfterLast() == false)
            {
                Edict edict = new Edict();

                edict.setId(c.getInt(0));
                edict.setTitle_es(c.getString(1));
                edict.setBody_es(c.getString(2));
                edict.setSubtitle_es(c.getString(3));
                edict.setTitle_ca(c.getString(4));
                edict.setBody_ca(c.getString(5));
                edict.setSubtitle_ca(c.getString(6));
                edict.setPublish_at(c.getString(7));
                edict.setCreated_at(c.getString(8));
                edict.setModified_at(c.getString(9));
                edict.setImage(c.getString(10));
                edict.setThumbnail(c.getString(11));
                edict.setPermalink(c.getString(12));
                edict.setStatus(c.getInt(13));

                edicts.add(edict);
                c.moveToNext();
            }
        }
        c.close();

        return edicts;
    }

    /**
     * When no row matches, the returned Edict is the freshly constructed one with no setter
     * applied, never null.
     */
    public Edict getEdict(int edict_id){
        Edict edict = new Edict();

        String select_edict_sql = "SELECT * FROM edicts WHERE id='"+edict_id+"' ";
        Cursor c = database.query(select_edict_sql);
        if( c != null ) {
            if(c.moveToFirst()) {
                edict.setId(c.getInt(0));
                edict.setTitle_es(c.getString(1));
                edict.setBody_es(c.getString(2));
                edict.setSubtitle_es(c.getString(3));
                edict.setTitle_ca(c.getString(4));
                edict.setBody_ca(c.getString(5));
                edict.setSubtitle_ca(c.getString(6));
                edict.setPublish_at(c.getString(7));
                edict.setCreated_at(c.getString(8));
                edict.setModified_at(c.getString(9));
                edict.setImage(c.getString(10));
                edict.setThumbnail(c.getString(11));
                edict.setPermalink(c.getString(12));
                edict.setStatus(c.getInt(13));
            }
            c.close();
        }
        return edict;
    }
}
