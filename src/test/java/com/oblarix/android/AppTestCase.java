package com.oblarix.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.oblarix.android.utils.PreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.Backend;
import butterknife.internal.DebouncingOnClickListener;

/** Base of the job tests: a freshly seeded backend stand-in for each test, and waits on the main looper. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected Backend backend;

    @Before
    public void startBackend() throws Exception {
        // ButterKnife's click debouncing is one static flag, set again by a message on the main
        // looper; a test that ended before that message ran must not leave the next one without clicks.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // FileProvider keeps each authority's roots, made from the first test's own folders.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        backend = Backend.start();
    }

    @After
    public void stopBackend() {
        // Runs what is still posted, e.g. ButterKnife's re-enabling of clicks, which would else be dropped,
        // and replies still on their way, which would else bind rows and start image loads after Glide is gone.
        settle();
        // Glide's loads still running would post to the next test's looper: wait for them, then run their replies.
        Glide.tearDown();
        shadowOf(Looper.getMainLooper()).idle();
        backend.stop();
    }

    /** Signs in as a seeded user, storing what the app's login stores; nobody is VIP. */
    protected static void signIn(int uid, int companyId) {
        PreferencesUtils.putString("uid", "" + uid);
        PreferencesUtils.putString("card_id", "" + uid);
        PreferencesUtils.putString("companyId", "" + companyId);
        PreferencesUtils.putString("end_time_cord", "-1");
    }

    /** Runs the main looper until the condition holds (replies come from OkHttp's threads), at most 10 s. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out waiting on the main looper", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper until it has had nothing to run for 200 ms (replies already asked for have come), at most 10 s. */
    public static void settle() {
        long end = System.currentTimeMillis() + 10000;
        long quiet = System.currentTimeMillis() + 200;
        while (System.currentTimeMillis() < quiet) {
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).idle();
                quiet = System.currentTimeMillis() + 200;
            }
            assertTrue("the main looper did not settle", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The texts a view tree shows, one line each, in layout order. */
    public static String screenText(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), out);
    }
}
