package com.lorrelio.com.borriana;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import stub.StubServer;

/**
 * Plays the device's part for the tests and the start command: one stub server per run, the
 * content provider Picasso needs, and the app's singletons made anew for each test's application.
 */
public final class AppTestSupport {

    private static StubServer server;

    private AppTestSupport() {
    }

    /** A fresh stub server for each test, and the app's per-process singletons cleared. */
    public static StubServer setUp() throws IOException {
        if (server != null) {
            server.stop();
        }
        server = new StubServer(0).start();
        System.setProperty("borriana.server", server.url());
        Robolectric.setupContentProvider(PicassoProvider.class);
        for (String name : new String[]{"database.DataBase", "database.NewsDatabaseHandler",
                "database.EventsDatabaseHandler", "database.EdictsDatabaseHandler",
                "database.ContentsDatabaseHandler", "database.StoreDatabaseHandler",
                "database.IncidenceDatabaseHandler", "database.NotificationDatabaseHandler",
                "database.PlaceDatabaseHandler"}) {
            try {
                Field instance = Class.forName("com.lorrelio.com.borriana." + name).getDeclaredField("instance");
                instance.setAccessible(true);
                instance.set(null, null);
            } catch (ReflectiveOperationException ignored) {
            }
        }
        return server;
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    public static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(context());
    }

    /** Stores the session a login leaves, with a salt the server handed out. */
    public static void logIn(String email, String password) {
        String salt = server.login(email, password);
        prefs().edit().putBoolean("loggedIn", true).putInt("id", server.idOf(email)).putString("salt", salt).commit();
    }

    /** Runs the main looper until the condition holds: Retrofit calls back there from its own thread. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
