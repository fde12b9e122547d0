/*
 * Keeps a local SQLite copy of stores, their categories and the store_category link table in step
 * with incoming lists, and reads them back as Store and StoreCategory objects. One shared instance
 * wraps the DataBase singleton. Every write goes through database.exec, using SQL text built here
 * or returned by the model's toSQL methods, and every read walks a Cursor. insertStores is the
 * sync entry point: for each store it chooses delete, insert or update, and both the insert and
 * update paths clear a store's link rows before writing new ones. Store reads run one query for
 * the stores, then one more query per store to attach its categories sorted by name.
 */
package com.lorrelio.com.borriana.database;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;

import com.lorrelio.com.borriana.models.Stores.Store;
import com.lorrelio.com.borriana.models.Stores.StoreCategory;

import java.util.ArrayList;
import java.util.List;

public class StoreDatabaseHandler {

    /**
     * Created on the first getInstance call; every later call returns this same object.
     */
    private static StoreDatabaseHandler instance;
    private DataBase database;

    /**
     * Only the Context given on the first call reaches DataBase.getInstance; contexts passed on
     * later calls are ignored.
     */
    public static StoreDatabaseHandler getInstance(Context context){
        if(instance == null)
            instance = new StoreDatabaseHandler(context);
        return instance;
    }

    private StoreDatabaseHandler(Context context){
        this.database = DataBase.getInstance(context);
    }


    /**
     * Deletes only the rows of store_categories; stores and store_category link rows stay. After
     * this, getStores still returns stores, but each category list comes back empty because the
     * join finds no category row, and haveStores returns false.
     */
    public void clearStoresAndStoreCategories(){
        database.exec("DELETE FROM store_categories");
    }
    /**
     * Empties the stores table, the store_category link table and store_categories as three
     * separate statements. If one of them throws, the statements after it do not run.
     */
    public void clearStoresAndStoreCategoriesReal(){
        database.exec("DELETE FROM stores");
        database.exec("DELETE FROM store_category");
        database.exec("DELETE FROM store_categories");
    }


    /**
     * Returns true when the query yields at least one row, closing the cursor on both paths.
     */
    public boolean existsStore(int id){
        String q = "SELECT id FROM stores WHERE id='"+id+"'";
        Cursor c = database.query(q);
        if(c!=null && c.moveToFirst()){
            c.close();
            return true;
        }
        c.close();
        return false;
    }
    /**
     * Same check as existsStore, run against store_categories.
     */
    public boolean existsStoreCategory(int id){
        String q = "SELECT id FROM store_categories WHERE id='"+id+"'";
        Cursor c = database.query(q);
        if(c!=null && c.moveToFirst()){
            c.close();
            return true;
        }
        c.close();
        return false;
    }

    /**
     * Runs whatever statement StoreCategory.toSQL returns. Any exception, whether from building or
     * running it, is logged under the DEBUG tag and swallowed, so callers cannot tell a failed
     * insert from a successful one.
     */
    public void insertStoreCategoryIntoDatabase(StoreCategory storeCategory){

        try {
            String query = storeCategory.toSQL();
            database.exec(query);
        }
        catch(Exception e){
            Log.d("DEBUG", String.valueOf(e.getMessage()));
        }
    }


    /**
     * A null list does nothing. Each category is inserted on its own, so one failing entry is
     * logged and the remaining ones are still attempted.
     */
    public void insertStoreCategories(List<StoreCategory> storeCategories){
        if(storeCategories != null){
            for(StoreCategory storeCategory: storeCategories){
                insertStoreCategoryIntoDatabase(storeCategory);
            }
        }
    }

    public void insertStoreIntoDatabase(Store storeInput){

        Log.d("DEBUG","Insertando en la base de datos la tienda "+storeInput.getName());
        // Runs in order: clear this store's old link rows, write the store row, then run one
        // statement per category link. Clearing first means a store inserted twice does not
        // collect duplicate link rows. An exception stops the remaining steps and is only logged;
        // statements already run stay applied, because nothing here undoes them.
        try {
            // Delete category relationship
            String q = "DELETE FROM store_category WHERE id_store='"+storeInput.getId()+"'";
            database.exec(q);

            // Insert just store here
            String query = storeInput.toSQL();
            database.exec(query);

            // Now insert relationships
            ArrayList<String> list = storeInput.toSQLCategories();
            // Returning early has the same effect as running the empty loop: after the delete
            // above, the store is left with no link rows.
            if(list.size()<=0) return; // If len = 0 has no relationships
            for(int i=0; i< list.size(); i++){
                database.exec(list.get(i));
            }

        }
        catch(Exception e){
            Log.d("DEBUG", String.valueOf(e.getMessage()));
        }
    }


    /**
     * Brings the local tables in line with an incoming list. When stores is empty, every entry is
     * inserted, whatever its enabled value. Otherwise each entry is handled on its own. Example:
     * stores holds ids 1 and 2. Input id 1 with enabled 0 deletes store 1 and its links. Id 2 with
     * enabled 1 updates store 2. Id 3 with enabled 2 has no saved row, so it is inserted, but
     * getStores hides it because it reads only enabled='1'.
     */
    public void insertStores(List<Store> storesInput){

        if(storesInput != null){
            // Counted once before the loop, so stores inserted during the loop do not change which
            // branch runs.
            long len = DatabaseUtils.queryNumEntries(database.getReadableDatabase(), "stores");
            if(len > 0){ // There are already stores, I have to compare

                for(Store store: storesInput){

                    // Disabled stores that are already saved have to be removed from the device
                    if((store.getEnabled()==0 || store.getEnabled()==2 || store.getEnabled()==3 || store.getEnabled()==4) && existsStoreInDatabase(store.getId())){

                        // Remove the object because shouldn't be appear anymore
                        deleteStore(store.getId());
                    }
                    else{

                        // It's a new store... => INSERT
                        if(existsStoreInDatabase(store.getId()) == false){
                            // insertStoreIntoDatabase logs and swallows its own errors, but
                            // updateStore in the else branch catches nothing. An exception there
                            // leaves insertStores, and the entries after it are not processed.
                            insertStoreIntoDatabase(store);
                        }
                        else{
                            // There's a registered store with the same id => UPDATE
                            updateStore(store);
                        }
                    }
                }
            }
            else{
                // There's nothing in database, I have to insert all the list
                for(Store store: storesInput){
                    insertStoreIntoDatabase(store);
                }
            }
        }
    }
    /**
     * Removes the store row and its link rows; the store_categories rows themselves are kept.
     */
    private void deleteStore(int theId){
        String q = "DELETE FROM stores WHERE id='"+theId+"'";
        database.exec(q);
        String q2 = "DELETE FROM store_category WHERE id_store='"+theId+"'";
        database.exec(q2);
    }
    /**
     * Same sequence as insertStoreIntoDatabase, except that toSQLUpdate writes the store row and
     * the link delete comes after it rather than before. No exception is caught here, so failures
     * reach the caller.
     */
    private void updateStore(Store storeInput){

        // Update just store here
        String query = storeInput.toSQLUpdate();
        database.exec(query);
        // Now update the relationships

        // Delete category relationship
        String q = "DELETE FROM store_category WHERE id_store='"+storeInput.getId()+"'";
        database.exec(q);

        ArrayList<String> list = storeInput.toSQLCategories();
        if(list.size()<=0) return; // If len = 0 has no relationships
        for(int i=0; i< list.size(); i++){
            database.exec(list.get(i));
        }
    }

    /**
     * Counts rows matching the selection id='<theId>' with DatabaseUtils.queryNumEntries; any
     * count above zero means the store is saved.
     */
    private boolean existsStoreInDatabase(int theId){
        long len = DatabaseUtils.queryNumEntries(database.getReadableDatabase(), "stores", "id='"+theId+"'");
        if(len > 0){ // There exists
            return true;
        }
        else{
            return false;
        }
    }

    /**
     * Returns stores with enabled='1' sorted by name, each with its categories attached. The store
     * cursor is closed before the per-store category queries run, so only one cursor is open at a
     * time. With 20 stores this issues 21 queries. An empty table gives an empty list, never null.
     */
    public ArrayList<Store> getStores(){
        ArrayList<Store> results = new ArrayList<Store>();

        // Retrieve all stores
        String que = "SELECT * FROM stores WHERE enabled='1' ORDER BY name ASC";
        Cursor c = database.query(que);

        if(c!=null){

            if(c.moveToFirst()){
                do{

                    if(c.isAfterLast())
                        break;

                    Store tmp = new Store();
                    // Columns are read by position from SELECT *. Indexes 0 to 12 assume the
                    // stores table orders its columns id, name, headline, description, address,
                    // lat, lng, phone, email, website, facebook, twitter, image, the same order
                    // the name-search queries below select explicitly.
                    tmp.setId(c.getInt(0));
                    tmp.setName(c.getString(1));
                    tmp.setHeadline(c.getString(2));
                    tmp.setDescription(c.getString(3));
                    tmp.setAddress(c.getString(4));
                    tmp.setLat(c.getDouble(5));
                    tmp.setLng(c.getDouble(6));
                    tmp.setPhone(c.getString(7));
                    tmp.setEmail(c.getString(8));
                    tmp.setWebsite(c.getString(9));
                    tmp.setFacebook(c.getString(10));
                    tmp.setTwitter(c.getString(11));
                    tmp.setImage(c.getString(12));
                    results.add(tmp);
                } while(c.moveToNext());
            }
            c.close();
        }

        // Now retrieve store categories and create relationships
        if(results.size()>0){
            for(Store tmp: results){
                ArrayList<StoreCategory> categories = new ArrayList<StoreCategory>();
                // Get categories
                que = "SELECT b.id,b.name,b.icon FROM store_category a JOIN store_categories b ON(a.id_category=b.id) WHERE a.id_store='"+tmp.getId()+"'  ORDER BY b.name ASC";
                // The inner join turns each link row into a category with id, name and icon. A
                // link whose id_category has no row in store_categories produces no category.
                c = database.query(que);
                if(c!=null){

                    if(c.moveToFirst()){
                        do{

                            if(c.isAfterLast())
                                break;

                            StoreCategory aux = new StoreCategory();
                            aux.setId(c.getInt(0));
                            aux.setName(c.getString(1));
                            aux.setIcon(c.getString(2));
                            categories.add(aux);

                        } while(c.moveToNext());
                    }
                    c.close();
                }
                tmp.setCategories(categories);
            }
        }

        // Return the results
        return results;
    }

    /**
     * Looks up one store by id whatever its enabled value. When no row matches, the result is a
     * Store from the no-argument constructor with no setters called and no categories set, so
     * callers always get an object, never null.
     */
    public Store getStore(int storeID){

        Store store = new Store();

        // Retrieve the store
        String que = "SELECT * FROM stores WHERE id='"+storeID+"' ORDER BY name ASC";
        Cursor c = database.query(que);

        if(c!=null){

            if(c.moveToFirst()){
                store.setId(c.getInt(0));
                store.setName(c.getString(1));
                store.setHeadline(c.getString(2));
                store.setDescription(c.getString(3));
                store.setAddress(c.getString(4));
                store.setLat(c.getDouble(5));
                store.setLng(c.getDouble(6));
                store.setPhone(c.getString(7));
                store.setEmail(c.getString(8));
                store.setWebsite(c.getString(9));
                store.setFacebook(c.getString(10));
                store.setTwitter(c.getString(11));
                store.setImage(c.getString(12));
                // Closed here, before c is reused for the category query. The else branch closes
                // it when there is no row, so each path closes it once.
                c.close();

                // Now retrieve store categories and create relationships
                ArrayList<StoreCategory> categories = new ArrayList<StoreCategory>();
                // Get categories
                que = "SELECT b.id,b.name,b.icon FROM store_category a JOIN store_categories b ON(a.id_category=b.id) WHERE a.id_store='"+store.getId()+"'  ORDER BY b.name ASC";
                c = database.query(que);
                if(c!=null){

                    if(c.moveToFirst()){
                        do{

                            if(c.isAfterLast())
                                break;

                            StoreCategory aux = new StoreCategory();
                            aux.setId(c.getInt(0));
                            aux.setName(c.getString(1));
                            aux.setIcon(c.getString(2));
                            categories.add(aux);

                        } while(c.moveToNext());
                    }
                    c.close();
                }
                store.setCategories(categories);
            }
            else{
                c.close();
            }
        }

        // Return the results
        return store;
    }


    /**
     * Returns every category sorted by name, including ones that no store links to. Columns 0 to 2
     * are read by position as id, name and icon.
     */
    public ArrayList<StoreCategory> getStoreCategories(){
        ArrayList<StoreCategory> results = new ArrayList<StoreCategory>();

        String que = "SELECT * FROM store_categories  ORDER BY name ASC";
        Cursor c = database.query(que);
        if(c!=null){

            if(c.moveToFirst()){
                do{

                    if(c.isAfterLast())
                        break;

                    StoreCategory tmp = new StoreCategory();
                    tmp.setId(c.getInt(0));
                    tmp.setName(c.getString(1));
                    tmp.setIcon(c.getString(2));
                    results.add(tmp);
                } while(c.moveToNext());
            }
            c.close();
        }
        return results;
    }
    /**
     * Returns a StoreCategory with no setters applied when the id is not found.
     */
    public StoreCategory getStoreCategory(int id){
        StoreCategory results = new StoreCategory();

        String que = "SELECT * FROM store_categories WHERE id='"+id+"'  ORDER BY name ASC";
        Cursor c = database.query(que);
        if(c!=null){

            if(c.moveToFirst()){

                    StoreCategory tmp = new StoreCategory();
                    tmp.setId(c.getInt(0));
                    tmp.setName(c.getString(1));
                    tmp.setIcon(c.getString(2));
                    results = tmp;
            }
            c.close();
        }
        return results;
    }

    /**
     * Returns enabled stores linked to catID. SQLite places the stores columns first in SELECT *
     * over this join, so indexes 0 to 12 still read the store fields and the store_category
     * columns after them are ignored. Each store then gets its full category list from a separate
     * query, not only catID.
     */
    public ArrayList<Store> getStoresInCategory(int catID){

        ArrayList<Store> results = new ArrayList<Store>();
        // Retrieve the enabled stores of the category
        String que = "SELECT * FROM stores JOIN store_category ON(id_store=id) WHERE id_category='"+catID+"' AND stores.enabled='1' ORDER BY name ASC";
        Cursor c = database.query(que);

        if(c!=null){

            if(c.moveToFirst()){
                do{

                    if(c.isAfterLast())
                        break;

                    Store tmp = new Store();
                    tmp.setId(c.getInt(0));
                    tmp.setName(c.getString(1));
                    tmp.setHeadline(c.getString(2));
                    tmp.setDescription(c.getString(3));
                    tmp.setAddress(c.getString(4));
                    tmp.setLat(c.getDouble(5));
                    tmp.setLng(c.getDouble(6));
                    tmp.setPhone(c.getString(7));
                    tmp.setEmail(c.getString(8));
                    tmp.setWebsite(c.getString(9));
                    tmp.setFacebook(c.getString(10));
                    tmp.setTwitter(c.getString(11));
                    tmp.setImage(c.getString(12));
                    results.add(tmp);
                } while(c.moveToNext());
            }
            c.close();
        }

        // Now retrieve store categories and create relationships
        if(results.size()>0){
            for(Store tmp: results){
                ArrayList<StoreCategory> categories = new ArrayList<StoreCategory>();
                // Get categories
                que = "SELECT b.id,b.name,b.icon FROM store_category a JOIN store_categories b ON(a.id_category=b.id) WHERE a.id_store='"+tmp.getId()+"' ORDER BY b.name ASC";
                c = database.query(que);
                if(c!=null){

                    if(c.moveToFirst()){
                        do{

                            if(c.isAfterLast())
                                break;

                            StoreCategory aux = new StoreCategory();
                            aux.setId(c.getInt(0));
                            aux.setName(c.getString(1));
                            aux.setIcon(c.getString(2));
                            categories.add(aux);
                        } while(c.moveToNext());
                    }
                    c.close();
                }
                tmp.setCategories(categories);
            }
        }

        // Return the results
        return results;
    }
    /**
     * Wraps the search text as %name% and passes it through DatabaseUtils.sqlEscapeString, which
     * quotes it and doubles any single quote. A % or _ inside name still acts as a LIKE wildcard.
     * Example: name "caf" matches any enabled store in the category whose name contains caf; under
     * SQLite's default LIKE, ASCII letters match regardless of case.
     */
    public ArrayList<Store> getStoresInCategoryWithName(int catID, String name){

        ArrayList<Store> results = new ArrayList<Store>();
        // Retrieve the enabled stores of the category matching the name
        String que = "SELECT DISTINCT(id),name,headline,description,address,lat,lng,phone,email,website,facebook,twitter,image FROM stores JOIN store_category ON(id_store=id) WHERE id_category='"+catID+"' AND name LIKE "+DatabaseUtils.sqlEscapeString("%"+name+"%")+" AND enabled='1' ORDER BY name ASC";
        Cursor c = database.query(que);

        if(c!=null){

            if(c.moveToFirst()){
                do{

                    if(c.isAfterLast())
                        break;

                    Store tmp = new Store();
                    tmp.setId(c.getInt(0));
                    tmp.setName(c.getString(1));
                    tmp.setHeadline(c.getString(2));
                    tmp.setDescription(c.getString(3));
                    tmp.setAddress(c.getString(4));
                    tmp.setLat(c.getDouble(5));
                    tmp.setLng(c.getDouble(6));
                    tmp.setPhone(c.getString(7));
                    tmp.setEmail(c.getString(8));
                    tmp.setWebsite(c.getString(9));
                    tmp.setFacebook(c.getString(10));
                    tmp.setTwitter(c.getString(11));
                    tmp.setImage(c.getString(12));
                    results.add(tmp);
                } while(c.moveToNext());
            }
            c.close();
        }

        // Now retrieve store categories and create relationships
        if(results.size()>0){
            for(Store tmp: results){
                ArrayList<StoreCategory> categories = new ArrayList<StoreCategory>();
                // Get categories
                que = "SELECT b.id,b.name,b.icon FROM store_category a JOIN store_categories b ON(a.id_category=b.id) WHERE a.id_store='"+tmp.getId()+"'  ORDER BY b.name ASC";
                c = database.query(que);
                if(c!=null){

                    if(c.moveToFirst()){
                        do{

                            if(c.isAfterLast())
                                break;

                            StoreCategory aux = new StoreCategory();
                            aux.setId(c.getInt(0));
                            aux.setName(c.getString(1));
                            aux.setIcon(c.getString(2));
                            categories.add(aux);
                        } while(c.moveToNext());
                    }
                    c.close();
                }
                tmp.setCategories(categories);
            }
        }

        // Return the results
        return results;
    }

    /**
     * Same matching as getStoresInCategoryWithName, but with no category filter.
     */
    public ArrayList<Store> getStoresWithName(String name){

        ArrayList<Store> results = new ArrayList<Store>();
        // Retrieve the enabled stores matching the name
        String que = "SELECT DISTINCT(id),name,headline,description,address,lat,lng,phone,email,website,facebook,twitter,image FROM stores LEFT JOIN store_category ON(id_store=id) WHERE name LIKE "+DatabaseUtils.sqlEscapeString("%"+name+"%")+" AND enabled='1'  ORDER BY name ASC";
        // DISTINCT applies to the whole selected row; the parentheses around id do not narrow it.
        // The join yields one row per category link, so a store in 3 categories comes back as 3
        // identical rows that collapse into 1. A store with no link rows still matches by its
        // name. A null name becomes the text "%null%".
        Cursor c = database.query(que);

        if(c!=null){

            if(c.moveToFirst()){
                do{

                    if(c.isAfterLast())
                        break;

                    Store tmp = new Store();
                    tmp.setId(c.getInt(0));
                    tmp.setName(c.getString(1));
                    tmp.setHeadline(c.getString(2));
                    tmp.setDescription(c.getString(3));
                    tmp.setAddress(c.getString(4));
                    tmp.setLat(c.getDouble(5));
                    tmp.setLng(c.getDouble(6));
                    tmp.setPhone(c.getString(7));
                    tmp.setEmail(c.getString(8));
                    tmp.setWebsite(c.getString(9));
                    tmp.setFacebook(c.getString(10));
                    tmp.setTwitter(c.getString(11));
                    tmp.setImage(c.getString(12));
                    results.add(tmp);
                } while(c.moveToNext());
            }
            c.close();
        }

        // Now retrieve store categories and create relationships
        if(results.size()>0){
            for(Store tmp: results){
                ArrayList<StoreCategory> categories = new ArrayList<StoreCategory>();
                // Get categories
                que = "SELECT b.id,b.name,b.icon FROM store_category a JOIN store_categories b ON(a.id_category=b.id) WHERE a.id_store='"+tmp.getId()+"' ORDER BY b.name ASC";
                c = database.query(que);
                if(c!=null){

                    if(c.moveToFirst()){
                        do{

                            if(c.isAfterLast())
                                break;

                            StoreCategory aux = new StoreCategory();
                            aux.setId(c.getInt(0));
                            aux.setName(c.getString(1));
                            aux.setIcon(c.getString(2));
                            categories.add(aux);
                        } while(c.moveToNext());
                    }
                    c.close();
                }
                tmp.setCategories(categories);
            }
        }

        // Return the results
        return results;
    }

    /**
     * Returns true when store_categories has at least one row. The stores table is not checked, so
     * after clearStoresAndStoreCategories this is false even if stores remain.
     */
    public boolean haveStores(){
        // Execute statement to know if have data!
        String que = "SELECT COUNT(*) as mcount FROM store_categories";
        Cursor c = database.query(que);
        if(c!=null && c.moveToFirst()){
            if(c.getInt(0)>0){
                c.close();
                return true;
            }
        }
        c.close();
        return false;
    }
}
