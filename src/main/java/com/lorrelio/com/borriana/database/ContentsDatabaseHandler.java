package com.lorrelio.com.borriana.database;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;

import com.lorrelio.com.borriana.models.Contents.Content;
import com.lorrelio.com.borriana.models.Contents.ContentCategory;
import com.lorrelio.com.borriana.models.News.News;

import java.util.ArrayList;
import java.util.List;

/**
 * Manejador de contenidos para la base de datos
 * Un contenido puede estar en diferentes categorías
 */
public class ContentsDatabaseHandler {

    private static ContentsDatabaseHandler instance = null;
    private DataBase database = null;

    public static ContentsDatabaseHandler getInstance(Context context)
    {
        if(instance == null)
        {
            instance = new ContentsDatabaseHandler(context);
        }
        return instance;
    }

    private ContentsDatabaseHandler(Context context)
    {
        database = DataBase.getInstance(context);
    }

    /**
     * Almacena una categoría de contenidos si aún no existe
     * @param category
     */
    public void insertContentCategoryIntoDatabase(ContentCategory category)
    {
        try
        {
            long size = DatabaseUtils.queryNumEntries(database.getReadableDatabase(), "contents_categories", "id='" + category.getId() + "'");

            if(size == 0)
            {
                String sql = category.toSQL();
                database.exec(sql);
            }
        }catch(Exception e){
            Log.d("DEBUG", String.valueOf(e.getMessage()));
        }
    }

    /**
     * Se recorre la lista de categorías de contenido borrando las inactivas,
     * insertando las nuevas y actualizando las existentes
     * @param contentCategories
     */
    public void insertContentCategories(List<ContentCategory> contentCategories)
    {
        if(contentCategories != null) {
            for (ContentCategory contentCategory : contentCategories) {
                if (contentCategory.getStatus() != 1) { //borramos la categoría de la base de datos
                    deleteContentCategory(contentCategory.getId());
                } else if (!existsContentCategory(contentCategory.getId())) {
                    insertContentCategoryIntoDatabase(contentCategory);
                } else {
                    updateContentCategory(contentCategory);
                }
            }
        }
    }

    /**
     * Actualiza una categoría de contenido
     * @param contentCategory
     */
    private void updateContentCategory(ContentCategory contentCategory)
    {
        String sql = contentCategory.toSQLUpdate();
        database.exec(sql);
    }

    /**
     * Comprueba si una categoría de contenido existe en la base de datos
     * @param id
     * @return
     */
    private boolean existsContentCategory(int id)
    {
        boolean exists = false;
        String sql = "SELECT COUNT(*) as mcount FROM contents_categories WHERE id='"+id+"'";
        Cursor cursor = database.query(sql);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                if (cursor.getInt(0) > 0) {
                    exists = true;
                }
            }
            cursor.close();
        }
        return exists;
    }


    /**
     * Inserta un contenido en la base de datos
     * @param content
     */
    public void insertContentIntoDatabase(Content content)
    {
        try
        {
                String sql = content.toSQL();
                database.exec(sql);
                //ahora la relación con las categorías
                for(String sqlCategories: content.toSQLCategories())
                {
                    Log.d("DEBUG", "LOG "+sqlCategories);
                    database.exec(sqlCategories);
                }
        }catch(Exception e){
            Log.d("DEBUG", String.valueOf(e.getMessage()));
        }
    }

    /**
     * Se recorre la lista de contenidos borrando los inactivos,
     * insertando los nuevos y actualizando los existentes.
     * @param contentList
     */
    public void insertContents(List<Content> contentList)
    {
        if(contentList != null) {
            for (Content content : contentList) {
                if (content.getStatus() != 1) { //borramos el contenido de la base de datos
                    deleteContent(content.getId());
                } else if (!existsContent(content.getId())) {
                    insertContentIntoDatabase(content);
                } else {
                    updateContent(content); //actualizamos
                }
            }
        }
    }

    /**
     * Borra un contenido y sus relaciones con categorías de la base de datos
     * @param id
     */
    private void deleteContent(int id)
    {
        String sql = "DELETE FROM contents WHERE id='"+id+"'";
        database.exec(sql);

        //ahora borramos las relaciones en categoría contenidos
        sql = "DELETE FROM content_category WHERE id_content='"+id+"'";
        database.exec(sql);
    }

    /**
     * Borra una categoría de contenidos y sus relaciones con contenidos.
     * @param id
     */
    private void deleteContentCategory(int id)
    {
        //ahora borramos las relaciones en categoría contenidos
        String sql = "DELETE FROM content_category WHERE id_category='"+id+"'";
        database.exec(sql);


        //borramos la categoría
        sql = "DELETE FROM contents_categories WHERE id='"+id+"'";
        database.exec(sql);

    }

    /**
     * Si ya existe tenemos que actualizar el contenido
     * @param content
     */
    private void updateContent(Content content)
    {
        String sql = content.toSQLUpdate();
        database.exec(sql);

        //borramos las antiguas relacciones con categorías
        String sqlClearCategories = content.toSQLClearCategories();
        database.exec(sqlClearCategories);

        //añadimos las nuevas
        ArrayList<String> categories = content.toSQLCategories();
        if (categories.size() > 0) {
            for (int i = 0; i < categories.size(); i++) {
                database.exec(categories.get(i));
            }
        }
    }

    /**
     * Comprueba si un contenido existe en la base de datos
     * @param id
     * @return
     */
    private boolean existsContent(int id)
    {
        boolean exists = false;
        String sql = "SELECT COUNT(*) as mcount FROM contents WHERE id='"+id+"'";
        Cursor cursor = database.query(sql);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                if (cursor.getInt(0) > 0) {
                    exists = true;
                }
            }
            cursor.close();
        }
        return exists;
    }

    /**
     * Devuelve todos los contenidos activos
     * @return
     */
    public ArrayList<News> getAllContents()
    {
        ArrayList<News> contents = new ArrayList<News>();
        String sql = "SELECT * FROM contents WHERE status='1' ORDER BY publish_at DESC";
        Cursor cursor = database.query(sql);
        if (cursor != null)
        {
            if (cursor.moveToFirst())
            {
                while (!cursor.isAfterLast())
                {

                    News singleContent = new News();
                    singleContent.setId(cursor.getInt(0));
                    singleContent.setTitleEs(cursor.getString(1));
                    singleContent.setBodyEs(cursor.getString(2));
                    singleContent.setTitleCa(cursor.getString(3));
                    singleContent.setBodyCa(cursor.getString(4));
                    singleContent.setPublishAt(cursor.getString(5));
                    singleContent.setCreatedAt(cursor.getString(6));
                    singleContent.setModifiedAt(cursor.getString(7));
                    singleContent.setImage(cursor.getString(8));
                    singleContent.setThumbnail(cursor.getString(9));
                    singleContent.setPosition(cursor.getInt(10));
                    singleContent.setPermalink(cursor.getString(11));
                    singleContent.setStatus(cursor.getInt(12));
                    contents.add(singleContent);
                    cursor.moveToNext();
                }
            }
            cursor.close();
        }
        return contents;
    }

    /**
     * Devuelve un contenido con el identificador dado
     * @param id
     * @return
     */
    public Content getContent(int id)
    {
        Content singleContent = new Content();
        String sql = "SELECT * FROM contents WHERE id='"+id+"'  AND status='1' ORDER BY modified_at DESC";
        Cursor cursor = database.query(sql);

        if (cursor != null)
        {
            if (cursor.moveToFirst())
            {
                singleContent.setId(cursor.getInt(0));
                singleContent.setTitleEs(cursor.getString(1));
                singleContent.setBodyEs(cursor.getString(2));
                singleContent.setTitleCa(cursor.getString(3));
                singleContent.setBodyCa(cursor.getString(4));
                singleContent.setPublishAt(cursor.getString(5));
                singleContent.setCreatedAt(cursor.getString(6));
                singleContent.setModifiedAt(cursor.getString(7));
                singleContent.setImage(cursor.getString(8));
                singleContent.setThumbnail(cursor.getString(9));
                singleContent.setPosition(cursor.getInt(10));
                singleContent.setPermalink(cursor.getString(11));
                singleContent.setStatus(cursor.getInt(12));
            }
            cursor.close();
        }
        return singleContent;
    }

    /**
     * Coge los contenidos que están en la categoría indicada
     * @param id
     * @return
     */
    public ArrayList<Content> getContentsInCategory(int id)
    {
        ArrayList<Content> contents = new ArrayList<Content>();
        String sql = "SELECT * FROM contents JOIN content_category ON(id_content=id) WHERE id_category='"+id+"' AND status='1' ORDER BY publish_at DESC";
        Cursor cursor = database.query(sql);

        if (cursor != null)
        {
            if (cursor.moveToFirst())
            {
                while (!cursor.isAfterLast())
                {
                    Content singleContent = new Content();
                    singleContent.setId(cursor.getInt(0));
                    singleContent.setTitleEs(cursor.getString(1));
                    singleContent.setBodyEs(cursor.getString(2));
                    singleContent.setTitleCa(cursor.getString(3));
                    singleContent.setBodyCa(cursor.getString(4));
                    singleContent.setPublishAt(cursor.getString(5));
                    singleContent.setCreatedAt(cursor.getString(6));
                    singleContent.setModifiedAt(cursor.getString(7));
                    singleContent.setImage(cursor.getString(8));
                    singleContent.setThumbnail(cursor.getString(9));
                    singleContent.setPosition(cursor.getInt(10));
                    singleContent.setPermalink(cursor.getString(11));
                    singleContent.setStatus(cursor.getInt(12));
                    contents.add(singleContent);
                    cursor.moveToNext();
                }
            }
            cursor.close();
        }
        return contents;
    }

    /**
     * Extrae una categoría de contenidos según el id
     * @param id
     * @return
     */
    public ContentCategory getContentCategory(int id)
    {
        ContentCategory contentCategory = new ContentCategory();
        String sql = "SELECT id,name_cat,name_esp,icon FROM contents_categories WHERE id='"+id+"'  ORDER BY name_cat ASC";
        Cursor cursor = database.query(sql);

        if (cursor != null)
        {
            if (cursor.moveToFirst())
            {
                while (!cursor.isAfterLast())
                {
                    contentCategory.setId(cursor.getInt(0));
                    contentCategory.setNameCat(cursor.getString(1));
                    contentCategory.setNameEsp(cursor.getString(2));
                    contentCategory.setIcon(cursor.getString(3));
                    cursor.moveToNext();
                }
            }
            cursor.close();
        }
        return contentCategory;
    }

    /**
     * Extrae todas las categorías de contenido
     * @return
     */
    public ArrayList<ContentCategory> getContentCategories()
    {
        ArrayList<ContentCategory> contentCategories = new ArrayList<ContentCategory>();
        String sql = "SELECT id,name_cat,name_esp,icon FROM contents_categories  ORDER BY name_cat ASC";
        Cursor cursor = database.query(sql);

        if (cursor != null)
        {
            if (cursor.moveToFirst())
            {
                while (!cursor.isAfterLast())
                {
                    ContentCategory singleContentCategory = new ContentCategory();
                    singleContentCategory.setId(cursor.getInt(0));
                    singleContentCategory.setNameCat(cursor.getString(1));
                    singleContentCategory.setNameEsp(cursor.getString(2));
                    singleContentCategory.setIcon(cursor.getString(3));
                    contentCategories.add(singleContentCategory);
                    cursor.moveToNext();
                }
            }
            cursor.close();
        }
        return contentCategories;
    }


    /**
     * Devuelve true si hay contenidos en la base de datos
     * @return
     */
    public boolean haveContents()
    {
        Long contentsCount = DatabaseUtils.queryNumEntries(database.getWritableDatabase(), "contents");
        return contentsCount>0;
    }
}
