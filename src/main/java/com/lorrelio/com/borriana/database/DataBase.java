/*
 * Opens the app's single SQLite database and creates its tables from the fixed CREATE statements
 * at the end of the class. It is a lazily built singleton whose open handle is cached in
 * `database`. That handle is shared by onCreate, onUpgrade, exec, query and close. Any schema
 * version change drops every table, recreates the tables empty, and overwrites the stored sync
 * markers in default SharedPreferences with empty strings. onUpgrade reads the static context,
 * which only getInstance sets, so the helper should be obtained through getInstance before it is
 * first opened.
 */
package com.lorrelio.com.borriana.database;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.preference.PreferenceManager;
import android.util.Log;

/**
 *
 * Clase que crea y manipula la BBDD
 */
public class DataBase extends SQLiteOpenHelper{

	// Versión de la BBDD.
	private static final int DATABASE_VERSION = 5;

	//Nombre de la BBDD
	private static final String DATABASE_NAME = "database";

	/**
	 * Built by the first getInstance call and returned unchanged by every later call.
	 */
	private static DataBase instance;

	/**
	 * Cached open handle. onCreate and onUpgrade set it to the database being opened, exec and
	 * query fill it through getWritableDatabase, and close closes it.
	 */
	private SQLiteDatabase database;

	/**
	 * Application context that onUpgrade uses to reach default SharedPreferences; it stays null
	 * until getInstance has run once.
	 */
	public static Context context;


	/**
	 * Retorna la instancia de la BBDD o la crea si no existe.
	 *
	 * @param context Contexto
	 * @return @DataBase
	 */
	public static DataBase getInstance(Context context){
		// Overwritten on every call, even when the instance already exists, so it holds the latest
		// caller's application context, never an activity.
		DataBase.context = context.getApplicationContext();
		// Only the first call constructs the helper, so later callers share one instance and one
		// cached handle.
		if(instance == null)
			instance = new DataBase(context.getApplicationContext());
		return instance;
	}
	
	/**
	 * Constructor
	 *
	 * @param context Contexto de la aplicación
	 */
	public DataBase(Context context) {
		// A null factory gives default cursors; an existing file stored with a lower version than
		// DATABASE_VERSION makes the first open run onUpgrade.
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	/**
	 * Método que crea las tablas en caso de que no existan.
	 *
	 * @param db Instancia de la BBDD
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		// onCreate runs inside getWritableDatabase before that call returns, so the handle is
		// cached here too.
		database = db;
		// The first ten statements are plain CREATE TABLE and throw if the table exists, while the
		// last three use IF NOT EXISTS. Creation therefore depends on onUpgrade having dropped
		// them first.
		database.execSQL(TABLE_NEWS);
		database.execSQL(TABLE_NOTIFICATIONS);
		database.execSQL(TABLE_INCIDENCES);
		database.execSQL(TABLE_INCIDENCE_HIST);
		database.execSQL(TABLE_STORE_CATEGORIES);
		database.execSQL(TABLE_STORE_CATEGORY);
		database.execSQL(TABLE_STORES);
		database.execSQL(TABLE_PLACES);
		database.execSQL(TABLE_EVENTS);
		database.execSQL(TABLE_EDICTS);
		database.execSQL(TABLE_CONTENTS);
		database.execSQL(TABLE_CONTENTS_CATEGORIES);
		database.execSQL(TABLE_CONTENTS_CATEGORY);

	}

	/**
	 * Método que borra y vuelve a crear las tablas y resetea las preferencias.
	 *
	 * @param db Instancia de la BBDD
	 * @param oldVersion Versión anterior
	 * @param newVersion Versión nueva
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// oldVersion and newVersion are ignored, so any version bump, for example 4 to 5, discards
		// all stored rows.
		database = db;
		// Each dropped name must match a table created in onCreate. A table left undropped would
		// make its plain CREATE TABLE fail when onCreate runs below.
		database.execSQL("DROP TABLE IF EXISTS news");
		database.execSQL("DROP TABLE IF EXISTS notification");
		database.execSQL("DROP TABLE IF EXISTS incidence");
		database.execSQL("DROP TABLE IF EXISTS incidence_history");
		database.execSQL("DROP TABLE IF EXISTS stores");
		database.execSQL("DROP TABLE IF EXISTS store_category");
		database.execSQL("DROP TABLE IF EXISTS store_categories");
		database.execSQL("DROP TABLE IF EXISTS places");
		database.execSQL("DROP TABLE IF EXISTS events");
		database.execSQL("DROP TABLE IF EXISTS edicts");
		database.execSQL("DROP TABLE IF EXISTS contents");
		database.execSQL("DROP TABLE IF EXISTS content_category");
		database.execSQL("DROP TABLE IF EXISTS contents_categories");
		// Recreates every table empty on the same handle before the preference markers are reset.
		onCreate(db);

		// Default values
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		// These key names must match those read and written elsewhere; EdictNotificationDialog
		// writes edicts_last_updated and edicts_last_published.
		editor.putString("edicts_last_updated", "");
		editor.putString("edicts_last_published", "");
		editor.putString("news_last_updated", "");
		editor.putString("news_last_published", "");
		editor.putString("events_last_updated", "");
		editor.putString("events_last_published", "");
		editor.putString("incidences_last_updated", "");
		editor.putString("stores_last_checked", "");
		// commit writes synchronously, so the markers are stored before onUpgrade returns and the
		// first query reaches the new tables.
		editor.commit();
	}

	/**
	 * Ejecuta una sentencia SQL
	 *
	 * @param query
	 *            Sentencia SQL a ejecutar
	 */
	public void exec(String query) {
		// Any failure is logged and swallowed, so callers get no signal that the statement did not
		// run.
		try {
			// Opens lazily on first use, and reopens below when close has shut the cached handle.
			if(database == null)
				database = this.getWritableDatabase();

			if(!database.isOpen())
				database = this.getWritableDatabase();

			// An empty query is skipped silently; a null query throws on isEmpty, and that
			// exception lands in the catch and is logged.
			if (!query.isEmpty()) {
				database.execSQL(query);
			}
		} catch (Exception e) { Log.d("DEBUG", "Ha petado la query " + query); e.printStackTrace(); }
	}

	/**
	 * Ejecuta una query especifica
	 *
	 * @param query Parametros de la query a ejecutar
	 * @return Cursor con la query ejecutada
	 */
	public Cursor query(String query) {
		// Returns null on any failure, so callers must check for null and must close the returned
		// cursor themselves.
		try{
			if(database == null)
				database = this.getWritableDatabase();

			if(!database.isOpen())
				database = this.getWritableDatabase();

			// No selection arguments are bound, so the query text must carry literal values and no
			// ? placeholders.
			return database.rawQuery(query, new String[0]);
		}catch(Exception e){Log.d("DEBUG", "Ha petado la query " + query); e.printStackTrace(); return null; }
	}

	@Override
	public void close(){
		// Closes only the cached handle; the next exec or query reopens it through
		// getWritableDatabase.
		if(database != null)
			database.close();
	}

//////////////////////////// TABLAS DE LA BBDD ////////////////////////////

	// Tabla Noticias
	private static final String TABLE_NEWS = "CREATE TABLE news (id INTEGER PRIMARY KEY AUTOINCREMENT, title_es VARCHAR(255) NOT NULL, body_es TEXT NOT NULL, title_ca VARCHAR(255) NOT NULL, body_ca TEXT NOT NULL, publish_at DATETIME, created_at DATETIME, modified_at DATETIME, image VARCHAR(255) NULL, thumbnail VARCHAR(255) NULL, position INTEGER NOT NULL, permalink VARCHAR(255) NOT NULL, status INTEGER(1) NOT NULL DEFAULT 1)";

	// Tabla Notificaciones
	private static final String TABLE_NOTIFICATIONS = "CREATE TABLE notification( id INTEGER PRIMARY KEY NOT NULL, title VARCHAR(255) NOT NULL, content TEXT NOT NULL, data TEXT NOT NULL, sign TEXT NOT NULL, sent DATETIME NO NULL);";

	// Tabla Incidencias para el usuario
	private static final String TABLE_INCIDENCES = "CREATE TABLE incidence( \n"
															+ "\tcod INTEGER PRIMARY KEY NOT NULL,\n"
															+ "\tstatus INTEGER NOT NULL DEFAULT 0,\n"
															+ "\tsubstatus INTEGER NOT NULL DEFAULT 0,\n"
															+ "\tcategory VARCHAR(255),\n"
															+ "\tcategory_id INTEGER(2) NOT NULL,\n"
															+ "\tsubcategory VARCHAR(255),\n"
															+ "\tsubcategory_id INTEGER(2) NOT NULL,\n"
															+ "\taddress VARCHAR(255) NOT NULL,\n"
															+ "\tlat DOUBLE NOT NULL,\n"
															+ "\tlon DOUBLE NOT NULL,\n"
															+ "\tcreation_date DATETIME NULL,\n"
															+ "\tedition_date DATETIME NULL,\n"
															+ "\tmodified_at DATETIME NULL,\n"
															+ "\tclosed_date DATETIME NULL,\n"
															+ "\tuser_id INTEGER(5) NOT NULL,\n"
															+ "\timage VARCHAR(255) NULL\n"
															+ ",\tthumbnail VARCHAR(255) NULL\n"
															+ ");";

	// Tabla historico de un incidencia
	private static final String TABLE_INCIDENCE_HIST = "CREATE TABLE incidence_history( "
														+ "incidence_id INTEGER NOT NULL, "
														+ "content TEXT NOT NULL, "
														+ "created_at DATETIME NOT NULL, "
														+ "sent DATETIME NOT NULL,  "
														+ "status INTEGER(2) NOT NULL, "
														+ "substatus INTEGER(2) NOT NULL, "
														+ "PRIMARY KEY(incidence_id,status,sent) "
														+ ");";

	// Tabla Categorias de Comercios
	private static final String TABLE_STORE_CATEGORIES = "CREATE TABLE store_categories"
															+ "(id INTEGER NOT NULL PRIMARY KEY, "
															+ "name VARCHAR(255) COLLATE LOCALIZED NOT NULL, "
															+ "icon varchar(255) NULL);";

	// Tabla que relaciona comercio <--> categoria
	private static final String TABLE_STORE_CATEGORY = "CREATE TABLE store_category(id_store INTEGER NOT NULL, id_category INTEGER NOT NULL, PRIMARY KEY(id_store,id_category));";

	// Tabla que almacena los datos de los comercios adheridos
	private static final String TABLE_STORES = "CREATE TABLE stores"
												+ "(id INTEGER NOT NULL PRIMARY KEY,"
												+ "name VARCHAR(255) COLLATE LOCALIZED NOT NULL, "
												+ "headline VARCHAR(255) NULL, "
												+ "description TEXT NULL, "
												+ "address VARCHAR(255) NOT NULL, "
												+ "lat FLOAT(40) NOT NULL DEFAULT 0.0, "
												+ "lng FLOAT(40) NOT NULL DEFAULT 0.0, "
												+ "phone VARCHAR(20) NOT NULL,"
												+ "email VARCHAR(255) NULL, "
												+ "website VARCHAR(255) NULL, "
												+ "facebook VARCHAR(255) NULL, "
												+ "twitter VARCHAR(255) NULL,"
												+ "image VARCHAR(255) NULL, "
												+ "enabled INTEGER(1) NOT NULL DEFAULT 0);";

	// Tabla Sitios de interes
	private static final String TABLE_PLACES = "CREATE TABLE places"
												+ "(id INTEGER NOT NULL PRIMARY KEY,"
												+ "name VARCHAR(255) COLLATE LOCALIZED NOT NULL, "
												+ "description TEXT NULL, "
												+ "address VARCHAR(255) NOT NULL, "
												+ "lat FLOAT(40) NOT NULL DEFAULT 0.0, "
												+ "lng FLOAT(40) NOT NULL DEFAULT 0.0, "
												+ "phone VARCHAR(20) NOT NULL,"
												+ "image VARCHAR(255) NULL);";

	// Tabla Agenda Ciutadana
	private static final String TABLE_EVENTS = "CREATE TABLE events (id INTEGER PRIMARY KEY AUTOINCREMENT, title_es VARCHAR(255) NOT NULL, body_es TEXT NOT NULL, type_es VARCHAR(255) NOT NULL,  title_ca VARCHAR(255) NOT NULL, body_ca TEXT NOT NULL, type_ca VARCHAR(255) NOT NULL,  publish_at DATETIME, created_at DATETIME, modified_at DATETIME, start_date DATETIME NOT NULL, end_date DATETIME NULL, lat FLOAT(40) NOT NULL DEFAULT 0.0, lng FLOAT(40) NOT NULL DEFAULT 0.0, place VARCHAR(255) NOT NULL, address VARCHAR(255) NOT NULL,  image VARCHAR(255) NULL, thumbnail VARCHAR(255) NULL, permalink VARCHAR(255) NOT NULL, status INTEGER(1) NOT NULL DEFAULT 1)";

	// Tabla Boletín Electrónico
	private static final String TABLE_EDICTS = "CREATE TABLE edicts (id INTEGER PRIMARY KEY AUTOINCREMENT, title_es VARCHAR(255) NOT NULL, body_es TEXT NOT NULL, subtitle_es TEXT NOT NULL, title_ca VARCHAR(255) NOT NULL, body_ca TEXT NOT NULL, subtitle_ca TEXT NOT NULL, publish_at DATETIME, created_at DATETIME, modified_at DATETIME, image VARCHAR(255) NULL, thumbnail VARCHAR(255) NULL,permalink VARCHAR(255) NOT NULL, status INTEGER(1) NOT NULL DEFAULT 1)";

	// Tabla Contenidos
	private static final String TABLE_CONTENTS = "CREATE TABLE IF NOT EXISTS contents (id INTEGER PRIMARY KEY AUTOINCREMENT, title_es VARCHAR(255) NOT NULL, body_es TEXT NOT NULL, title_ca VARCHAR(255) NOT NULL, body_ca TEXT NOT NULL, publish_at DATETIME, created_at DATETIME, modified_at DATETIME, image VARCHAR(255) NULL, thumbnail VARCHAR(255) NULL, position INTEGER NOT NULL, permalink VARCHAR(255) NOT NULL, status INTEGER(1) NOT NULL DEFAULT 1)";

	// Tabla Categorias de contenidos
	private static final String TABLE_CONTENTS_CATEGORIES = "CREATE TABLE IF NOT EXISTS contents_categories"
			+ "(id INTEGER NOT NULL PRIMARY KEY, "
			+ "name_cat VARCHAR(255) COLLATE LOCALIZED NOT NULL, "
			+ "name_esp VARCHAR(255) COLLATE LOCALIZED NOT NULL, "
			+ "icon varchar(255) NULL);";

	// Tabla que relaciona contenido <--> categoria
	private static final String TABLE_CONTENTS_CATEGORY = "CREATE TABLE IF NOT EXISTS content_category(id_content INTEGER NOT NULL, id_category INTEGER NOT NULL, PRIMARY KEY(id_content,id_category));";

}
