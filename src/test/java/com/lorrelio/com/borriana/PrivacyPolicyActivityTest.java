/*
 * Checks that the privacy policy screen, opened the way the drawer opens it, shows its title and
 * text in the language set beforehand. open sets the language, builds MainActivity, selects drawer
 * item 9 and launches the intent that call starts; text reads a TextView by id.
 */
package com.lorrelio.com.borriana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.lorrelio.com.borriana.Privacy.PrivacyPolicyActivity;
import com.lorrelio.com.borriana.utils.AppUtilites;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyActivityTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.setUp();
    }

    /** The screen as the drawer's Privacy row opens it, with the language picked in use. */
    private static PrivacyPolicyActivity open(String language) {
        // Runs before MainActivity is built, so both screens are created with this language in
        // use.
        AppUtilites.setLanguageInUse(AppTestSupport.context(), language);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Position 9 is the drawer's Privacy row, and the intent it starts is the one the policy
        // screen is launched with.
        main.onNavigationDrawerItemSelected(9);
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(PrivacyPolicyActivity.class, intent).setup().get();
    }

    private static String text(PrivacyPolicyActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void privacyScreenShowsThePolicyInTheLanguageInUse() {
        PrivacyPolicyActivity activity = open("ca");
        assertEquals("Política de privacitat", text(activity, R.id.action_bar_title));
        assertTrue(text(activity, R.id.privacy_text).startsWith("L'Ajuntament de Borriana és el responsable"));

        // A second open after switching to Spanish checks that a new screen reads the language
        // again instead of keeping the first one.
        activity = open("es");
        assertEquals("Política de privacidad", text(activity, R.id.action_bar_title));
        assertTrue(text(activity, R.id.privacy_text).startsWith("El Ayuntamiento de Borriana es el responsable"));
        assertTrue(text(activity, R.id.privacy_text).contains("Tus derechos"));
    }
}
