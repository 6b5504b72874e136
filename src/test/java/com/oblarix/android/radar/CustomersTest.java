/*
 * Exercises the Customers tab, the starred-customer screen and the label list under Robolectric,
 * as user 2 before and after paying. Each test signs in, opens a screen, idles the main looper
 * until the expected text shows, then taps views and checks the intent that was started. Paid-only
 * screens are tried twice: first the gate must appear, then pay() runs and the same tap must open
 * the screen. Edits to the backend's store and delayed replies are made while holding the
 * backend's lock, so the app sees them at a chosen moment.
 */
package com.oblarix.android.radar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.oblarix.android.R;
import com.oblarix.android.activity.MainActivity;
import com.oblarix.android.activity.custom.LabelActivity;
import com.oblarix.android.activity.custom.LabelAddActivity;
import com.oblarix.android.activity.custom.XbCustomActivity;
import com.oblarix.android.activity.mine.OpenVipActivity;
import com.oblarix.android.activity.radar.RadarActivity;
import com.oblarix.android.fragment.customer.CustomFragment;
import com.oblarix.android.fragment.customer.CustomListFragment;
import com.oblarix.android.utils.PreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** J41 customers by status (the Customers tab and its pager), J42 starred customers, their search and next pages, J44 the label list. */
@Config(qualifiers = "h1600dp")
public class CustomersTest extends RadarCase {

    @Test
    public void customersByStatusAreCutToThreeForAnUnpaidUserAndEachTabShowsItsStatus() {
        signIn(2, 70);
        MainActivity main = mainTab(R.id.redio_kehu);
        View all = statusPage(main, "0");
        // The count line is the signal that the reply arrived; before it the page may show only
        // its header.
        idleUntilShown(all, "共3名");
        String shown = screenText(all);
        // An unpaid user gets three rows, first 陈静. The fourth customer 孙悦 must be absent, which
        // proves the list was cut rather than merely short.
        assertTrue(shown.startsWith("全部客户\n共3名\n陈静\n"));
        assertTrue(shown.contains("刘洋\n跟进中\n") && shown.contains("赵磊\n已成交\n"));
        assertFalse(shown.contains("孙悦"));
        // The open bar below the cut list leads to the VIP purchase screen.
        tap(all.findViewById(R.id.layout_custom_open));
        started(main, OpenVipActivity.class);

        // The status tabs live in the CustomFragment header and not in the per-status pages, so
        // this one view serves both tab switches below.
        View tabs = page(main.getSupportFragmentManager(), CustomFragment.class).findViewById(R.id.customTab);
        tap(tabs, "跟进");
        // Page "1" exists only once its tab has been chosen, so it is looked up after the tap,
        // never before.
        View following = statusPage(main, "1");
        idleUntilShown(following, "共1名");
        assertTrue(screenText(following).contains("刘洋\n跟进中\n"));
        tap(tabs, "成交");
        View deals = statusPage(main, "2");
        idleUntilShown(deals, "共1名");
        tap(deals, "赵磊");
        // A row passes its c_uid to the customer screen; 赵磊 is 103.
        assertEquals("103", started(main, RadarActivity.class).getStringExtra("c_uid"));
    }

    @Test
    public void starredCustomersAreBehindTheVipGateAndSearchedByKeyword() {
        signIn(2, 70);
        MainActivity main = mainTab(R.id.redio_kehu);
        View header = page(main.getSupportFragmentManager(), CustomFragment.class);
        tap(header.findViewById(R.id.custom_xb_layout));
        // An unpaid tap shows a confirm dialog instead of starting a screen; its 确定 button then
        // opens the purchase screen.
        Dialog gate = ShadowDialog.getLatestDialog();
        assertTrue(gate.isShowing());
        tap(gate.findViewById(android.R.id.content), "确定");
        started(main, OpenVipActivity.class);

        pay();
        // The header view is still the one found above, since paying does not rebuild the tab.
        tap(header.findViewById(R.id.custom_xb_layout));
        XbCustomActivity starred = open(main, XbCustomActivity.class);
        View list = starred.findViewById(R.id.xb_layout_recycler);
        idleUntilShown(list, "刘洋");
        // Customer 1 is not starred yet, so 陈静 stays out of this list until the store edit below.
        assertFalse(screenText(list).contains("陈静"));
        EditText search = starred.findViewById(R.id.add_select);
        search.setText("陈");
        // Setting the text alone does not search; the list reloads only on the IME search action.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idleUntil(() -> !screenText(list).contains("刘洋"));
        // "0102" does not occur in 刘洋's name, so this match comes from another field of that
        // customer.
        search.setText("0102");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idleUntilShown(list, "刘洋");
        // a customer with no status tag takes the row that showed one
        synchronized (backend) {
            // Marking customer 1 as starred lets the next search for 陈 return 陈静.
            backend.store.byId("clients", 1).addProperty("is_stra", 1);
        }
        search.setText("陈");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idleUntilShown(list, "陈静");
        // 陈静 reuses the row that just showed 刘洋 with 跟进中, and that tag must not carry over.
        assertFalse(screenText(list).contains("跟进中"));
    }

    @Test
    public void loadingMoreSearchedStarredCustomersKeepsTheKeyword() {
        signIn(2, 70);
        pay();
        synchronized (backend) { // ten more starred customers, newer than 刘洋, all found by 王
            for (int i = 0; i < 10; i++) {
                JsonObject c = new JsonObject();
                c.addProperty("card_id", 2);
                // c_uids 200 to 209 do not clash with the seeded customers in the 100s.
                c.addProperty("c_uid", 200 + i);
                c.addProperty("nick_name", "王" + i);
                c.addProperty("status", 1);
                c.addProperty("is_stra", 1);
                backend.store.insert("clients", c);
            }
        }
        // Opened straight from an intent, since no gate is involved once pay() has run.
        XbCustomActivity starred = open(XbCustomActivity.class, new Intent(RuntimeEnvironment.getApplication(), XbCustomActivity.class));
        RecyclerView list = starred.findViewById(R.id.xb_layout_recycler);
        idleUntilShown(list, "王");
        EditText search = starred.findViewById(R.id.add_select);
        search.setText("王");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Lets the search reply land before scrolling, so the scroll acts on the searched list.
        settle();
        // scrolled to its end, the searched list asks for its next page, which is empty
        list.scrollToPosition(9);
        // 300 px high puts the last row near the viewport, which makes the list ask for more.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 300);
        settle();
        // The ten 王 rows stay alone. A next page fetched without the keyword would append the
        // older starred 刘洋 and make eleven.
        assertEquals(10, list.getAdapter().getItemCount());
    }

    @Test
    public void leavingTheCustomersTabBeforeItsListArrives() {
        signIn(2, 70);
        // Built by hand rather than through mainTab, because the tab tap must happen while the
        // lock is held.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idleUntil(() -> !PreferencesUtils.getString("nickname").isEmpty());
        synchronized (backend) { // the list's reply comes after the screen is gone
            tap(main.get().findViewById(R.id.redio_kehu));
            idleUntil(() -> statusFragment(main.get(), "0") != null);
            // Destroyed while the backend still holds the list's reply; the test passes if that
            // late reply throws nothing.
            main.pause().stop().destroy();
        }
        settle();
    }

    @Test
    public void labelListIsBehindTheVipGateAndShowsLiveCounts() {
        signIn(2, 70);
        MainActivity main = mainTab(R.id.redio_kehu);
        View header = page(main.getSupportFragmentManager(), CustomFragment.class);
        tap(header.findViewById(R.id.custom_bq_layout));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Behind the gate nothing is started, only the dialog.
        assertNull(shadowOf(main).getNextStartedActivity());

        pay();
        tap(header.findViewById(R.id.custom_bq_layout));
        LabelActivity labels = open(main, LabelActivity.class);
        View list = labels.findViewById(R.id.label_list);
        idleUntilShown(list, "潜在客户");
        // Both seeded labels show two members each.
        assertEquals("重要客户\n共2个客户\n潜在客户\n共2个客户\n", screenText(list));
        tap(list, "潜在客户");
        // A label row passes its id, here "2" for 潜在客户, while the add button below passes no id at
        // all.
        assertEquals("2", started(labels, LabelAddActivity.class).getStringExtra("id"));
        tap(labels.findViewById(R.id.label_add));
        assertNull(started(labels, LabelAddActivity.class).getStringExtra("id"));
    }

    /** The Customers tab's page for one status id (0 all, 1 following, 2 deal), once it is made. */
    private static View statusPage(MainActivity main, String id) {
        idleUntil(() -> statusFragment(main, id) != null);
        // idleUntil has already returned, so this second lookup finds the same attached fragment.
        return statusFragment(main, id).getView();
    }

    private static Fragment statusFragment(MainActivity main, String id) {
        // Status pages are child fragments of CustomFragment, told apart by their "name" argument.
        // One without a view yet counts as absent.
        for (Fragment tab : main.getSupportFragmentManager().getFragments())
            if (tab instanceof CustomFragment)
                for (Fragment f : tab.getChildFragmentManager().getFragments())
                    if (f instanceof CustomListFragment && id.equals(f.getArguments().getString("name")) && f.getView() != null)
                        return f;
        // null makes statusPage's idleUntil keep polling until the page is created.
        return null;
    }
}
