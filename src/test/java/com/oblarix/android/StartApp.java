package com.oblarix.android;

import com.oblarix.android.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The start: the backend stand-in, the JVM pointed at it, and the launcher activity under
 * Robolectric; prints what the screen shows. Run: mvn -q test -Dtest=StartApp
 */
public class StartApp extends AppTestCase {
    @Test
    public void start() {
        LoginActivity launcher = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idleUntil(() -> true);
        System.out.println("== " + launcher.getClass().getSimpleName() + " ==");
        System.out.print(screenText(launcher.getWindow().getDecorView()));
    }
}
