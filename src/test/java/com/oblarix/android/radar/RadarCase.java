package com.oblarix.android.radar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.oblarix.android.AppTestCase;
import com.oblarix.android.R;
import com.oblarix.android.activity.MainActivity;
import com.oblarix.android.activity.radar.RadarActivity;
import com.oblarix.android.utils.PreferencesUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import backend.Store;

/** What the radar and customer tests share: tabs, texts to find and tap, the next screen, paying. */
abstract class RadarCase extends AppTestCase {

    /** User 2 pays, by test code alone: the stand-in's expiry and the preference the app keeps of it. */
    void pay() {
        backend.markPaidForTest(2);
        PreferencesUtils.putString("end_time_cord", "" + Store.lng(backend.store.byId("users", 2), "paid_until"));
    }

    static MainActivity mainTab(int tab) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the home page's user info is back: it stores the VIP expiry that the gates read
        idleUntil(() -> !PreferencesUtils.getString("nickname").isEmpty());
        tap(main.findViewById(tab));
        return main;
    }

    /** One of user 2's customers, opened as a list row opens it. */
    static RadarActivity customer(String cUid) {
        RadarActivity detail = open(RadarActivity.class, new Intent(RuntimeEnvironment.getApplication(), RadarActivity.class)
                .putExtra("cid", "0").putExtra("c_uid", cUid));
        idleUntil(() -> text(detail, R.id.custom_from).endsWith("的分享"));
        return detail;
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the nearest clickable view around the shown text. */
    static void tap(View root, String text) {
        idleUntil(() -> find(root, text) != null);
        View v = find(root, text);
        while (!v.isClickable()) v = (View) v.getParent();
        tap(v);
    }

    /** The row (direct child) of a list that shows the text. */
    static View row(View list, String text) {
        idleUntil(() -> find(list, text) != null);
        View v = find(list, text);
        while (v.getParent() != list) v = (View) v.getParent();
        return v;
    }

    static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return (TextView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    static int count(View view, String text) {
        return count(screenText(view), text);
    }

    static int count(String shown, String text) {
        return shown.split(text, -1).length - 1;
    }

    static void idleUntilShown(View view, String text) {
        idleUntil(() -> screenText(view).contains(text));
    }

    /** What the shown fragment of this type shows, "" while there is none. */
    static String pageText(FragmentManager manager, Class<? extends Fragment> type) {
        Fragment f = fragment(manager, type);
        return f == null ? "" : screenText(f.getView());
    }

    static View page(FragmentManager manager, Class<? extends Fragment> type) {
        idleUntil(() -> fragment(manager, type) != null);
        return fragment(manager, type).getView();
    }

    private static Fragment fragment(FragmentManager manager, Class<?> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f) && f.getView() != null && f.getView().isShown()) return f;
            Fragment inner = f.isAdded() ? fragment(f.getChildFragmentManager(), type) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    /** The screen started last, checked to be of the given type. */
    static Intent started(Activity from, Class<? extends Activity> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static <T extends Activity> T open(Activity from, Class<T> type) {
        return open(type, started(from, type));
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Hands a finished screen's result back to the one that started it. */
    static void returnResult(Activity parent, Activity child) {
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** A pull to refresh: the spinner shows and the list's listener runs. */
    static void pull(SwipeRefreshLayout swipe) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    /** Laid out high enough to show every row. */
    static <V extends View> V laidOut(V v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, 5000);
        return v;
    }

    /** Laid out 300 px high and scrolled to its end, the list asks for its next page. */
    static void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 300);
    }
}
