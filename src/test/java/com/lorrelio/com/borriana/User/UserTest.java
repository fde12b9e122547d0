/*
 * Covers the account flows against the stub server: login with forwarding and device registration,
 * a refused password, logout with the server up and down, a profile edit, password reset and
 * account deletion. login fills and submits the form, and latestMessage reads the newest alert.
 * expectExit installs a SecurityManager that turns System.exit into a SecurityException, because
 * logout ends in an exit; logoutFromDrawer waits inside it until that exit is reached. The stub's
 * salts, tokens and users collections record what the server received, while preferences hold the
 * session.
 */
package com.lorrelio.com.borriana.User;

import static com.lorrelio.com.borriana.AppTestSupport.context;
import static com.lorrelio.com.borriana.AppTestSupport.prefs;
import static com.lorrelio.com.borriana.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lorrelio.com.borriana.AppTestSupport;
import com.lorrelio.com.borriana.Incidences.IncidenceActivity;
import com.lorrelio.com.borriana.MainActivity;
import com.lorrelio.com.borriana.Notifications.BootReceiver;
import com.lorrelio.com.borriana.R;
import com.lorrelio.com.borriana.models.Drawer.DrawerItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.security.Permission;
import java.util.Map;

import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class UserTest {

    private static final String MARIA = "maria.soler@example.org";
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.setUp();
    }

    /**
     * Builds the screen from the given intent, so a caller can pass a forwarding extra, then
     * clicks login. The server's answer arrives later, so callers wait for it.
     */
    private static LoginActivity login(Intent intent, String email, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ((EditText) login.findViewById(R.id.login_edit_username)).setText(email);
        ((EditText) login.findViewById(R.id.login_edit_password)).setText(password);
        login.findViewById(R.id.login_button_login).performClick();
        return login;
    }

    private static String latestMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Null until an alert has been shown, which the waits below use as a not-yet signal.
        return dialog == null ? null : shadowOf(dialog).getMessage().toString();
    }

    /** Runs the action, which must reach makeEffectiveLogout's System.exit. */
    private static void expectExit(Runnable action) {
        // The previous manager is restored in finally, so later code exits normally again.
        SecurityManager before = System.getSecurityManager();
        // Exit throws instead of stopping the test JVM. Every other permission check is allowed,
        // so the app's code runs as usual.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission permission) {
            }
        });
        try {
            action.run();
            // Reached only if the action returned normally, meaning no exit happened.
            fail("System.exit was not reached");
        } catch (SecurityException expected) {
        } finally {
            System.setSecurityManager(before);
        }
    }

    private static void logoutFromDrawer(MainActivity activity) {
        expectExit(() -> {
            // Drawer position 3 is the logout row.
            activity.onNavigationDrawerItemSelected(3);
            // The condition never holds, so the wait lasts until the exit's SecurityException
            // escapes it.
            waitFor(() -> false);
        });
    }

    @Test
    public void loginStoresTheSessionAndContinuesToTheForwardedScreen() {
        // A stored device token that login is expected to register with the server.
        prefs().edit().putString("fcm_id", "device-token").commit();
        LoginActivity login = login(new Intent(context(), LoginActivity.class).putExtra("forwardTo", "newIncidence"),
                MARIA, "Borriana2026");
        // The login screen finishes only after the server has answered.
        waitFor(login::isFinishing);
        // The forwardTo value newIncidence leads to the new incidence screen after login.
        assertEquals(IncidenceActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // Session fields are copied from the server's answer: id 7, the salt the server issued for
        // that id, the telephone and the avatar path.
        assertEquals(7, prefs().getInt("id", -1));
        assertEquals(server.salts.get(7), prefs().getString("salt", ""));
        assertEquals("600111222", prefs().getString("telephone", ""));
        assertEquals("/uploads/avatars/7_thumb.png", prefs().getString("avatar_thumbnail", ""));
        Map<String, String> device = server.tokens.get(0);
        assertEquals("device-token", device.get("token"));
        assertEquals("7", device.get("user"));
        // The token is registered with user 7 and platform 4, all sent as strings.
        assertEquals("4", device.get("platform"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Maria Soler", ((TextView) main.findViewById(R.id.app_user_name)).getText().toString());
        ListView drawer = (ListView) main.getFragmentManager().findFragmentById(R.id.fragment_navigation_drawer).getView();
        // For a logged-in user, drawer position 2 is the profile entry.
        assertEquals(main.getString(R.string.profile_title), ((DrawerItem) drawer.getAdapter().getItem(2)).getTitle());
    }

    @Test
    public void wrongPasswordIsRefusedAndNothingStored() {
        LoginActivity login = login(new Intent(context(), LoginActivity.class), MARIA, "wrong");
        waitFor(() -> latestMessage() != null);
        assertEquals("L'usuari o la contrasenya no són correctes.", latestMessage());
        assertFalse(login.isFinishing());
        // No session key is written, and the server issued no salt.
        assertFalse(prefs().contains("loggedIn") || prefs().contains("id") || prefs().contains("salt"));
        assertTrue(server.salts.isEmpty());
    }

    @Test
    public void logoutClearsTheSessionAndTellsTheServer() {
        AppTestSupport.logIn(MARIA, "Borriana2026");
        prefs().edit().putString("fcm_id", "device-token").putString("name", "Maria").commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        logoutFromDrawer(main);
        // Logout clears the session to loggedIn false, id -1 and an empty salt and name, but the
        // device token stays.
        assertFalse(prefs().getBoolean("loggedIn", true));
        assertEquals(-1, prefs().getInt("id", 0));
        assertEquals("", prefs().getString("salt", "x") + prefs().getString("name", "x"));
        assertEquals("device-token", prefs().getString("fcm_id", ""));
        // The server has dropped the user's salt, and no deferred logout is left pending.
        assertFalse(server.salts.containsKey(7));
        assertFalse(prefs().getBoolean("deferredLogout", false));
    }

    @Test
    public void logoutWithTheServerDownIsSentOnTheNextStartAndAfterABoot() {
        // Runs the same scenario twice, retried once by a new MainActivity and once by the boot
        // receiver. Each pass logs in again because the previous pass logged out.
        for (String retry : new String[]{"start", "boot"}) {
            AppTestSupport.logIn(MARIA, "Borriana2026");
            String salt = server.salts.get(7);
            prefs().edit().putString("fcm_id", "device-token").commit();
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Points the app away from the stub for the logout call only, so that call fails; the
            // stub's URL is restored before the retry.
            System.setProperty("borriana.server", "http://127.0.0.1:9");
            logoutFromDrawer(main);
            System.setProperty("borriana.server", server.url());
            // The failed logout keeps its flag, id, salt and token in the deferred keys, and the
            // server still holds the salt.
            assertTrue(prefs().getBoolean("deferredLogout", false));
            assertEquals(7, prefs().getInt("deferred_logout_id", -1));
            assertEquals(salt, prefs().getString("deferred_logout_salt", ""));
            assertEquals("device-token", prefs().getString("deferred_logout_token", ""));
            assertEquals(salt, server.salts.get(7));

            if (retry.equals("start")) {
                Robolectric.buildActivity(MainActivity.class).setup();
            } else {
                // Delivers the boot-completed broadcast straight to the receiver.
                new BootReceiver().onReceive(context(), new Intent(Intent.ACTION_BOOT_COMPLETED));
            }
            // The retry has reached the server once the salt is gone; after that the deferred flag
            // must be cleared.
            waitFor(() -> !server.salts.containsKey(7));
            waitFor(() -> !prefs().getBoolean("deferredLogout", true));
        }
    }

    @Test
    public void profileSavesANewTelephoneThatTheServerThenReturns() {
        AppTestSupport.logIn(MARIA, "Borriana2026");
        // Stored profile data that the screen shows on opening.
        prefs().edit().putString("name", "Maria").putString("surname", "Soler").putString("telephone", "600111222").commit();
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        assertEquals("Maria Soler", ((TextView) profile.findViewById(R.id.profile_user_namesurname)).getText().toString());
        EditText telephone = profile.findViewById(R.id.profile_edit_telephone);
        assertEquals("600111222", telephone.getText().toString());

        telephone.setText("964000111");
        profile.findViewById(R.id.profile_button_save).performClick();
        waitFor(() -> latestMessage() != null);
        assertEquals("S'han guardat les dades del perfil.", latestMessage());

        // Blanking the stored telephone and then opening MainActivity shows that the new number
        // comes back from the server, not from the local edit.
        prefs().edit().putString("telephone", "").commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> prefs().getString("telephone", "").equals("964000111"));
    }

    @Test
    public void passwordResetIsSentForAValidAddressAndRefusedForAnInvalidOne() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_text_reset).performClick();
        // The reset link shows a dialog fragment tagged DIALOG, and idling the looper lets it be
        // added before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) login.getFragmentManager().findFragmentByTag("DIALOG");
        EditText email = dialog.getView().findViewById(R.id.password_reset_email);

        // An address without a domain is refused locally with the email error, and the dialog
        // stays open.
        email.setText("maria.soler");
        dialog.getView().findViewById(R.id.button_accept).performClick();
        assertEquals(login.getString(R.string.login_dialog_fieldserror_email_body), latestMessage());
        assertTrue(dialog.getDialog().isShowing());

        email.setText(MARIA);
        dialog.getView().findViewById(R.id.button_accept).performClick();
        waitFor(() -> latestMessage().startsWith("T'hem enviat"));
        // The stub marks the reset on its first user and leaves the second untouched.
        assertEquals("sent", server.users.get(0).get("password_reset"));
        assertNull(server.users.get(1).get("password_reset"));
    }

    @Test
    public void deletingTheAccountLogsOutAndTheServerNoLongerKnowsTheUser() {
        AppTestSupport.logIn(MARIA, "Borriana2026");
        prefs().edit().putString("email", MARIA).commit();
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // The delete button asks for confirmation in an alert. Its positive button ends in the
        // same exit as logout.
        profile.findViewById(R.id.profile_button_remove_account).performClick();

        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        expectExit(() -> {
            confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitFor(() -> false);
        });
        assertFalse(prefs().getBoolean("loggedIn", true));
        // The stub returns -1 for an address it no longer knows and null for a login it refuses.
        assertEquals(-1, server.idOf(MARIA));
        assertNull(server.login(MARIA, "Borriana2026"));
    }
}
