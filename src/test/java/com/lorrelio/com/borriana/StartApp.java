/*
 * A single-test entry point that asserts nothing. It starts the stub server, optionally logs in
 * and adds forwarding extras from system properties, then launches MainActivity and follows one
 * started activity if there is one. It prints the visible texts of each screen shown and saves the
 * last screen as a PNG. settle advances both the main looper and wall time so network callbacks
 * land, and the two print methods walk the view tree depth first.
 */
package com.lorrelio.com.borriana;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (see README): starts the stub server, launches MainActivity as the device
 * would, follows the screen it opens, prints the texts shown and writes target/start.png.
 * -Dstart.user=email:password starts logged in; -Dstart.forwardTo=... (with -Dstart.id=N) starts as
 * a notification's tap does.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppTestSupport.setUp();
        // start.user is split at its first colon into email and password, so the password may
        // itself contain colons. Without a colon, no login happens.
        String user = System.getProperty("start.user", "");
        if (user.contains(":")) {
            AppTestSupport.logIn(user.substring(0, user.indexOf(':')), user.substring(user.indexOf(':') + 1));
        }
        Intent intent = new Intent(AppTestSupport.context(), MainActivity.class);
        String forwardTo = System.getProperty("start.forwardTo", "");
        if (!forwardTo.isEmpty()) {
            // The same id goes into both the edict and the incidence extras, so one property
            // serves either target. It defaults to 0, and a non-numeric value throws
            // NumberFormatException.
            int id = Integer.parseInt(System.getProperty("start.id", "0"));
            intent.putExtra("forwardTo", forwardTo).putExtra("id_edict", id).putExtra("id_incidence", id);
        }
        Activity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        settle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Only one hop is followed, and an intent without a component is not followed.
        if (next != null && next.getComponent() != null) {
            print(activity);
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            settle();
        }
        print(activity);
        View root = activity.getWindow().getDecorView();
        // The decor view is already sized after setup, so the bitmap matches the screen;
        // GraphicsMode NATIVE lets draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        new File("target").mkdirs();
        // The target directory is created first so the stream can open the file. PNG is lossless,
        // so quality 100 has no effect.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to target/start.png");
    }

    /** Lets the app's calls to the stub server come back. */
    private static void settle() throws InterruptedException {
        // 25 rounds of 40 ms give the app about one second of both looper time and wall-clock
        // time.
        for (int i = 0; i < 25; i++) {
            // Moving the clock on lets Picasso hand over the pictures it has batched.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(40));
            Thread.sleep(40);
        }
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A hidden or gone view is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        // A ListView's rows are inflated from its adapter, so every item is printed, including
        // ones that would be off screen.
        if (view instanceof ListView) {
            ListView list = (ListView) view;
            // The null check in the loop condition skips a list that has no adapter.
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                View row = list.getAdapter().getView(i, null, list);
                print(row);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
