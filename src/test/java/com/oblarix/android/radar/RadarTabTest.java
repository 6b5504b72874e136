/*
 * Exercises the Radar tab's three pages, latest leads, behaviour statistics and visitor analysis,
 * plus the drill-in screen, as user 2 before and after paying. Most checks count a phrase in the
 * shown text, such as "了你" per lead line or "和你互动了N次" per visitor row. For an unpaid user the
 * lists stop at three rows and show an open bar. Paging tests add events to the store, scroll a
 * 300 px list to its end, then lay it out tall so every row is counted. Other tests switch tabs or
 * windows while a reply is pending and pass if nothing throws.
 */
package com.oblarix.android.radar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.oblarix.android.R;
import com.oblarix.android.activity.MainActivity;
import com.oblarix.android.activity.mine.OpenVipActivity;
import com.oblarix.android.activity.radar.NineActivity;
import com.oblarix.android.activity.radar.RadarActivity;
import com.oblarix.android.fragment.radar.RadarActionFragment;
import com.oblarix.android.fragment.radar.RadarFragment;
import com.oblarix.android.fragment.radar.RadarPersonFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** J38 latest leads, J39 behaviour statistics and their drill-in, J40 visitor analysis (the Radar tab). */
@Config(qualifiers = "h1600dp")
public class RadarTabTest extends RadarCase {

    @Test
    public void latestLeadsShowThreeAndTheOpenBarToAnUnpaidUserAndOpenTheCustomer() {
        signIn(2, 70);
        MainActivity main = mainTab(R.id.redio_leida);
        View list = main.findViewById(R.id.radar_time_recycler);
        idleUntilShown(list, "陈静复制了你的微信号");
        // Each lead line contains "了你" once, so three occurrences mean three rows, the cut for an
        // unpaid user.
        assertEquals(3, count(list, "了你"));
        assertTrue(screenText(list).contains("刘洋拨打了你的电话"));
        View open = main.findViewById(R.id.radar_time_open);
        assertEquals(View.VISIBLE, open.getVisibility());
        tap(open);
        started(main, OpenVipActivity.class);

        tap(list, "陈静复制了你的微信号");
        Intent customer = started(main, RadarActivity.class);
        // A lead row opens its customer; 陈静 is c_uid 101.
        assertEquals("101", customer.getStringExtra("c_uid"));
    }

    @Test
    public void latestLeadsShowTheWholePageToAPaidUser() {
        signIn(2, 70);
        pay();
        MainActivity main = mainTab(R.id.redio_leida);
        View list = main.findViewById(R.id.radar_time_recycler);
        // A paid user gets ten lines, the whole first page, and no open bar.
        idleUntil(() -> count(list, "了你") == 10);
        assertEquals(View.GONE, main.findViewById(R.id.radar_time_open).getVisibility());
        assertNewestDayFirst(list);
    }

    @Test
    public void behaviourStatisticsCountEventsPerDayWindowAndDrillInIsCutForAnUnpaidUser() {
        signIn(2, 70);
        MainActivity main = mainTab(R.id.redio_leida);
        tap(page(main.getSupportFragmentManager(), RadarFragment.class), "行为分析");
        View stats = page(main.getSupportFragmentManager(), RadarActionFragment.class);
        View grid = stats.findViewById(R.id.radar_action_gridView);
        idleUntilShown(grid, "查看名片");
        // In the default window the counts are 2 card views, 1 WeChat copy, 1 call and 0 article
        // views, each count above its label.
        assertTrue(screenText(grid).startsWith("2\n查看名片\n1\n复制微信\n1\n拨打电话\n0\n浏览文章\n"));
        tap(stats.findViewById(R.id.action_group_3));
        // The third window covers more days, so card views rise from 2 to 5.
        idleUntil(() -> screenText(grid).startsWith("5\n查看名片\n1\n复制微信\n"));
        assertTrue(screenText(stats.findViewById(R.id.radar_action_recycler)).contains("1\n查看商品"));

        tap(grid, "查看名片");
        Intent drill = started(main, NineActivity.class);
        // A grid cell passes its event key, here "view_card", to the drill-in screen.
        assertEquals("view_card", drill.getStringExtra("name"));
        NineActivity nine = open(NineActivity.class, drill);
        assertEquals("查看名片", text(nine, R.id.view_title));
        View rows = nine.findViewById(R.id.radar_person_recycler);
        idleUntil(() -> count(rows, "查看了你的名片") == 2);
        tap(nine.findViewById(R.id.action_group_3));
        idleUntil(() -> nine.findViewById(R.id.radar_person_open).getVisibility() == View.VISIBLE);
        // The wider window holds five card views, but the unpaid drill-in stops at three and shows
        // the open bar.
        assertEquals(3, count(rows, "查看了你的名片"));
        assertNewestDayFirst(rows);
    }

    @Test
    public void visitorAnalysisAggregatesVisitorsExpandsARowAndIsCutForAnUnpaidUser() {
        signIn(2, 70);
        MainActivity main = mainTab(R.id.redio_leida);
        View people = visitorAnalysis(main);
        View list = people.findViewById(R.id.radar_person_recycler);
        idleUntilShown(list, "和你互动了");
        // In the default window two visitors have interacted twice each, and nothing is cut.
        assertEquals(2, count(list, "和你互动了2次"));
        assertEquals(View.GONE, people.findViewById(R.id.radar_person_open).getVisibility());

        tap(people.findViewById(R.id.action_group_3));
        idleUntil(() -> people.findViewById(R.id.radar_person_open).getVisibility() == View.VISIBLE);
        // In the wider window three visitors with three interactions each fill the unpaid cut, so
        // the open bar appears.
        assertEquals(3, count(list, "和你互动了3次"));
        assertTrue(screenText(list).contains("最后一次复制了你的微信"));

        tap(list, "陈静 和你互动了3次");
        // Tapping a row expands it into per-event counts, such as a single card view.
        idleUntilShown(list, "查看商品");
        assertTrue(screenText(list).contains("查看名片\n1\n"));
        // The avatar, not the row, opens the customer screen.
        tap(row(list, "陈静 和你互动了3次").findViewById(R.id.item_person_avatar));
        assertEquals("101", started(main, RadarActivity.class).getStringExtra("c_uid"));
    }

    @Test
    public void repliesAfterTheirPageWasLeftAreDropped() throws Exception {
        signIn(2, 70);
        MainActivity main = mainTab(R.id.redio_leida);
        TabLayout tabs = page(main.getSupportFragmentManager(), RadarFragment.class).findViewById(R.id.customTab);
        idleUntilShown(main.findViewById(R.id.radar_time_recycler), "了你");
        settle();
        // Starts a refresh whose reply is still pending when the tab changes right after.
        pull(main.findViewById(R.id.radar_time_swipe));
        tabs.getTabAt(2).select();
        settle();
        View people = page(main.getSupportFragmentManager(), RadarPersonFragment.class);
        idleUntilShown(people.findViewById(R.id.radar_person_recycler), "和你互动了");
        // performClick without idling switches the window, and the tab changes before that reply
        // arrives.
        people.findViewById(R.id.action_group_1).performClick();
        tabs.getTabAt(0).select();
        settle();
    }

    @Test
    public void loadingMoreLatestLeadsKeepsADatesEarlierRecords() {
        signIn(2, 70);
        pay();
        // the day of event 9, the first page's last, goes on over the second page
        for (int i = 0; i < 2; i++) {
            // Event 9 ends the first page; the copies drop their id so that they are inserted as
            // new rows.
            JsonObject event = backend.store.byId("radar_events", 9).deepCopy();
            event.remove("id");
            backend.store.insert("radar_events", event);
        }
        MainActivity main = mainTab(R.id.redio_leida);
        RecyclerView list = main.findViewById(R.id.radar_time_recycler);
        idleUntil(() -> count(list, "了你") == 10);
        settle();
        scrollToEnd(list);
        // 14 lines means the second page added four: the two copies of event 9's day and two older
        // events. laidOut re-lays the list 5000 px high so every row is bound before counting.
        idleUntil(() -> count(laidOut(list), "了你") == 14);
    }

    @Test
    public void anotherVisitorDayStartsAtItsFirstPage() {
        signIn(2, 70);
        pay();
        for (int visitor = 201; visitor <= 210; visitor++) {
            JsonObject event = backend.store.byId("radar_events", 1).deepCopy();
            event.remove("id");
            // Ten more visitors, c_uid 201 to 210, each with one event like event 1.
            event.addProperty("c_uid", visitor);
            backend.store.insert("radar_events", event);
        }
        MainActivity main = mainTab(R.id.redio_leida);
        View people = visitorAnalysis(main);
        RecyclerView list = people.findViewById(R.id.radar_person_recycler);
        idleUntil(() -> list.getAdapter().getItemCount() == 10);
        settle();
        scrollToEnd(list);
        // The second page adds two visitors, making twelve.
        idleUntil(() -> laidOut(list).getAdapter().getItemCount() == 12);
        tap(people.findViewById(R.id.action_group_1));
        idleUntilShown(list, "陈静 和你互动了3次");
        // Choosing another window reloads from page one, ten rows, rather than appending to the
        // twelve.
        assertEquals(10, list.getAdapter().getItemCount());
    }

    @Test
    public void aFailedRefreshOfLatestLeadsEndsItsSpinnerAndSaysWhy() throws Exception {
        signIn(2, 70);
        MainActivity main = mainTab(R.id.redio_leida);
        idleUntilShown(main.findViewById(R.id.radar_time_recycler), "了你");
        settle();
        // With card 2 gone the refresh request fails with the backend's message.
        backend.store.table("cards").remove(backend.store.byId("cards", 2));
        SwipeRefreshLayout swipe = main.findViewById(R.id.radar_time_swipe);
        pull(swipe);
        idleUntil(() -> !swipe.isRefreshing());
        assertEquals("名片不存在或无权访问", ShadowToast.getTextOfLatestToast());
    }

    /** The days a grouped list shows come newest first, and there are several. */
    private static void assertNewestDayFirst(View list) {
        List<String> days = new ArrayList<>();
        // Only lines shaped like yyyy-MM-dd count as day headers.
        for (String line : screenText(list).split("\n")) if (line.matches("\\d{4}-\\d{2}-\\d{2}")) days.add(line);
        List<String> newestFirst = new ArrayList<>(days);
        // ISO dates sort as strings in date order, so a reverse sort gives newest first.
        newestFirst.sort(Collections.reverseOrder());
        assertEquals(newestFirst, days);
        // A single day would pass the order check trivially, so at least two days are required.
        assertTrue(days.size() > 1);
    }

    /** The Radar tab's 访客分析 page, reached through 行为分析 as a user taps along. */
    private static View visitorAnalysis(MainActivity main) {
        View tabs = page(main.getSupportFragmentManager(), RadarFragment.class);
        // Both tab labels are in RadarFragment's tab bar; 访客分析 is tapped after 行为分析, as a user
        // moving tab by tab would.
        tap(tabs, "行为分析");
        tap(tabs, "访客分析");
        return page(main.getSupportFragmentManager(), RadarPersonFragment.class);
    }
}
