/*
 * Keeps a local SQLite copy of news items through the shared DataBase and turns downloaded lists
 * into inserts, updates and deletes. insertNews picks the action for each item from its status and
 * an existence check. getAllNews and getNews read back only rows with status 1. Reads map columns
 * by position, so the news table must keep id at index 0 through status at index 12.
 */
package com.lorrelio.com.borriana.database;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.lorrelio.com.borriana.models.News.News;

import java.util.ArrayList;
import java.util.List;

public class NewsDatabaseHandler {

    static private NewsDatabaseHandler instance;
    private DataBase database;

    /**
     * Creates the handler on the first call; later calls return that same handler and ignore the
     * context they pass.
     */
    static public NewsDatabaseHandler getInstance(Context context){
        if(instance == null){
            instance = new NewsDatabaseHandler(context);
        }
        return instance;
    }

    private NewsDatabaseHandler(Context context){

        this.database = DataBase.getInstance(context);

    }

    public void clearNews() {

        String q = "DELETE FROM news";
        this.database.exec(q);
    }

    /**
     * Exceptions from toSQL or exec are caught and logged at debug level, so a bad item is skipped
     * and insertNews goes on with the rest.
     */
    public void insertNewsIntoDatabase(News news){

        String q = null;
        try {
            q = news.toSQL();

            this.database.exec(q);

        } catch(Exception e){
            Log.d("DEBUG",String.valueOf(e.getMessage()));

        }
    }

    /**
     * Statuses 0, 2, 3 and 4 remove a stored row, and any other status updates a stored row or
     * inserts a new one. For example, id 7 with status 2 is deleted if it is stored. If it is not
     * stored, it falls to the else branch and is inserted, and getAllNews still hides it. A null
     * list does nothing.
     */
    public void insertNews(List<News> News){
        if(News == null){
            return;
        }

        for ( News news : News ) {
            if(((news.getStatus() == 0) || (news.getStatus() == 2) || (news.getStatus() == 3) || (news.getStatus() == 4)) && existsNewsInDatabase(news.getId())){
                deleteNews(news.getId());
            } else {
                if (existsNewsInDatabase(news.getId()) == false) {
                    insertNewsIntoDatabase(news);
                } else {
                    // updateNews and deleteNews do not catch exceptions, so a failure there leaves
                    // the loop.
                    updateNews(news);
                }
            }
        }
    }

    private void deleteNews(int id) {
        String q ="DELETE FROM news WHERE id='" + id + "'";
        this.database.exec(q);
    }

    private void updateNews(News news) {
        String q = news.toSQLUpdate();
        this.database.exec(q);
    }


    /**
     * COUNT(*) always yields one row, so the result rests on the count being above zero; a null
     * cursor counts as absent.
     */
    private boolean existsNewsInDatabase(int id){
        String q = "SELECT COUNT(*) as mcount FROM news WHERE id='" + id + "'";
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

    /**
     * Returns published news with the newest publish_at first, or an empty list when nothing
     * matches or the cursor is null.
     */
    public ArrayList<News> getAllNews() {

        ArrayList<News> All = new ArrayList<News>();
        String q = "SELECT * FROM news WHERE status='1' ORDER BY publish_at DESC";
        Cursor cursor = this.database.query(q);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    News news = new News();
                    news.setId(cursor.getInt(0));
                    news.setTitleEs(cursor.getString(1));
                    news.setBodyEs(cursor.getString(2));
                    news.setTitleCa(cursor.getString(3));
                    news.setBodyCa(cursor.getString(4));
                    news.setPublishAt(cursor.getString(5));
                    news.setCreatedAt(cursor.getString(6));
                    news.setModifiedAt(cursor.getString(7));
                    news.setImage(cursor.getString(8));
                    news.setThumbnail(cursor.getString(9));
                    news.setPosition(cursor.getInt(10));
                    news.setPermalink(cursor.getString(11));
                    news.setStatus(cursor.getInt(12));

                    All.add(news);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }

        return All;
    }

    /**
     * Never returns null: when no published row has this id, the caller gets a new News with
     * default values. When several rows match, the one with the latest modified_at is used.
     */
    public News getNews(int id){
        News news = new News();
        String q = "SELECT * FROM news WHERE id='" + id + "'" + " " +" AND status='1' ORDER BY modified_at DESC";
        Cursor cursor = this.database.query(q);
        if (cursor != null) {
            if (cursor.moveToFirst()){
                news.setId(cursor.getInt(0));
                news.setTitleEs(cursor.getString(1));
                news.setBodyEs(cursor.getString(2));
                news.setTitleCa(cursor.getString(3));
                news.setBodyCa(cursor.getString(4));
                news.setPublishAt(cursor.getString(5));
                news.setCreatedAt(cursor.getString(6));
                news.setModifiedAt(cursor.getString(7));
                news.setImage(cursor.getString(8));
                news.setThumbnail(cursor.getString(9));
                news.setPosition(cursor.getInt(10));
                news.setPermalink(cursor.getString(11));
                news.setStatus(cursor.getInt(12));

            }
            cursor.close();
        }
        return news;
    }

    /**
     * True when any row exists, whatever its status.
     */
    public boolean haveNews(){
        String q = "SELECT COUNT(*) as mcount FROM news";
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
