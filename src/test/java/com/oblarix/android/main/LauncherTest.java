/*
 * Tests the launcher's routing. Without a session, it offers phone login. With one, it forwards to
 * `MainActivity` and finishes. `MainActivity` must show exactly one visible fragment in its
 * container for each of the five tabs, and also after a recreation. `assertShown` checks this by
 * counting the container's visible fragments.
 */
package com.oblarix.android.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import com.oblarix.android.AppTestCase;
import com.oblarix.android.R;
import com.oblarix.android.activity.LoginActivity;
import com.oblarix.android.activity.MainActivity;
import com.oblarix.android.activity.PhoneLoginActivity;
import com.oblarix.android.fragment.customer.CustomFragment;
import com.oblarix.android.fragment.home.HomeFragment;
import com.oblarix.android.fragment.message.MessageFragment;
import com.oblarix.android.fragment.mine.MineFragment;
import com.oblarix.android.fragment.radar.RadarFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The launcher's way into the app: the login choices, or MainActivity and its five tabs for a stored uid. */
public class LauncherTest extends AppTestCase {

    @Test
    public void withoutASessionTheLauncherOffersPhoneLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_phone).performClick();
        // Tapping phone login starts `PhoneLoginActivity`.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(PhoneLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void withASessionTheLauncherOpensTheFiveTabs() {
        signIn(2, 70);
        // With a stored session, setup alone forwards the user, with no tap.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());

        // Main is built from the launcher's own intent, so it sees the extras the launcher passed.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertShown(main, HomeFragment.class);
        // The two arrays pair by index. Home comes last, so the loop also checks a return to the
        // first tab after the other four.
        int[] tabs = {R.id.redio_leida, R.id.redio_message, R.id.redio_kehu, R.id.redio_mine, R.id.redio_home};
        Class<?>[] fragments = {RadarFragment.class, MessageFragment.class, CustomFragment.class, MineFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            ((RadioButton) main.findViewById(tabs[i])).performClick();
            // Lets the fragment transaction commit before the visible fragment is counted.
            idleUntil(() -> true);
            assertShown(main, fragments[i]);
        }
    }

    @Test
    public void aRecreatedMainShowsOnlyTheTabItWasOn() {
        signIn(2, 70);
        // nothing listens there: no reply can reach a fragment whose view the recreation destroyed
        System.setProperty("http.proxyPort", "1");
        System.setProperty("https.proxyPort", "1");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ((RadioButton) main.get().findViewById(R.id.redio_mine)).performClick();
        idleUntil(() -> true);
        // Recreation destroys the activity and rebuilds it from saved state, which restores its
        // fragments.
        main.recreate();
        idleUntil(() -> true);
        assertShown(main.get(), MineFragment.class);
    }

    /**
     * Counts the visible fragments in the main container. Exactly one must be showing, of the
     * given class, with its view shown. Duplicates left by a recreation would fail the count.
     */
    private static void assertShown(MainActivity main, Class<?> type) {
        int shown = 0;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.frameLayout && !f.isHidden()) {
                shown++;
                assertEquals(type, f.getClass());
                assertTrue(f.getView().isShown());
            }
        }
        assertEquals(1, shown);
    }
}
