/*
 * Tests a customer's detail screen. `RadarActivity` shows the record with its visits, follow-up
 * and AI pages, and each action (deal, star, edit, note, call) is checked against the rows of
 * `backend.store` and what the screen shows afterwards. Helpers inherited from `RadarCase` open
 * the screens, read page text, tap by label and pass results back to the detail. The last tests
 * cover buttons with no customer loaded, paging after a refresh, and replies that arrive after the
 * screen closed.
 */
package com.oblarix.android.radar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;
import com.oblarix.android.R;
import com.oblarix.android.activity.radar.RadarActivity;
import com.oblarix.android.activity.radar.RadarFollowActivity;
import com.oblarix.android.activity.radar.RadarUpdateActivity;
import com.oblarix.android.fragment.radar.RadarAiFragment;
import com.oblarix.android.fragment.radar.RadarHistoryFragment;
import com.oblarix.android.fragment.radar.RadarLookFragment;
import com.oblarix.android.utils.Constant;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

/** J45 a customer's detail, J46 deal, J47 star, J48 edit, J49 follow-up note, J50 call. */
@Config(qualifiers = "h1600dp")
public class CustomerDetailTest extends RadarCase {

    @Test
    public void detailShowsTheRecordItsVisitsItsFollowUpsAndTheAiPage() {
        signIn(2, 70);
        RadarActivity detail = customer("102");
        String shown = screenText(detail.getWindow().getDecorView());
        for (String s : new String[]{"刘洋", "50%", "来自张明的分享", "跟进中", "13900000102", "鹏程物流", "总经理",
                "liuyang@mail.example", "取消星标", "添加标签\n重要客户\n"})
            assertTrue(s, shown.contains(s));
        // The visits page loads asynchronously and must show the customer's name three times.
        idleUntil(() -> count(pageText(detail.getSupportFragmentManager(), RadarLookFragment.class), "刘洋") == 3);
        idleUntil(() -> pageText(detail.getSupportFragmentManager(), RadarHistoryFragment.class)
                .contains("跟进记录\n发送了产品资料和报价\n"));

        tap(detail.findViewById(R.id.tab_layout), "AI分析");
        WebView ai = page(detail.getSupportFragmentManager(), RadarAiFragment.class).findViewById(R.id.three_web);
        // The AI page loads `Constant.aiUrl` followed by "0&cuid=102", with the customer id at the
        // end.
        assertEquals(Constant.aiUrl + "0&cuid=102", shadowOf(ai).getLastLoadedUrl());
        tap(detail.findViewById(R.id.tab_layout), "浏览记录");
        settle();
        // After a return to the visits page, the count is still three, so switching tabs does not
        // add rows.
        assertEquals(3, count(pageText(detail.getSupportFragmentManager(), RadarLookFragment.class), "刘洋"));
    }

    @Test
    public void markingADealStoresStatusThree() {
        signIn(2, 70);
        RadarActivity detail = customer("101");
        tap(detail.findViewById(R.id.custom_success_layout));
        idleUntil(() -> "已成交".equals(text(detail, R.id.custom_type1)));
        assertEquals("成交成功", ShadowToast.getTextOfLatestToast());
        // The row stored as client 1 now has status 3.
        assertEquals(3, Store.num(backend.store.byId("clients", 1), "status"));
    }

    @Test
    public void starringTogglesTheStoredStarBothWays() {
        signIn(2, 70);
        RadarActivity detail = customer("102");
        tap(detail.findViewById(R.id.custom_type_layout));
        // Customer 102 starts starred, so the first tap unstars it (0) and the second stars it
        // again (1).
        idleUntil(() -> "设为星标".equals(text(detail, R.id.custom_type_text)));
        assertEquals(0, Store.num(backend.store.byId("clients", 2), "is_stra"));
        tap(detail.findViewById(R.id.custom_type_layout));
        idleUntil(() -> "取消星标".equals(text(detail, R.id.custom_type_text)));
        assertEquals(1, Store.num(backend.store.byId("clients", 2), "is_stra"));
    }

    @Test
    public void editingSavesNameSexAndThePickedBirthdayAndReloadsTheDetail() {
        signIn(2, 70);
        RadarActivity detail = customer("101");
        tap(detail.findViewById(R.id.custom_update));
        RadarUpdateActivity edit = open(detail, RadarUpdateActivity.class);
        ((EditText) edit.findViewById(R.id.radar_name)).setText("陈静怡");
        assertEquals("女", text(edit, R.id.radar_sex));
        tap(edit.findViewById(R.id.radar_sex));
        ListView wheel = popup().findViewById(R.id.common_wheelview);
        // The sex wheel has three rows. The test waits for them before picking the second one.
        idleUntil(() -> wheel.getChildCount() == 3);
        wheel.performItemClick(wheel.getChildAt(1), 1, 1);
        tap(popup().findViewById(R.id.submit));

        assertEquals("未知", text(edit, R.id.radar_day));
        tap(edit.findViewById(R.id.radar_day));
        Dialog picker = ShadowDialog.getLatestDialog();
        // The date picker's content holds three `NumberPicker`s (year, month, day) inside its
        // second child.
        ViewGroup wheels = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        wheels = (ViewGroup) wheels.getChildAt(1);
        ((NumberPicker) wheels.getChildAt(0)).setValue(1990);
        ((NumberPicker) wheels.getChildAt(1)).setValue(5);
        ((NumberPicker) wheels.getChildAt(2)).setValue(12);
        tap(picker.getWindow().getDecorView(), "完成");
        // The picked date is shown with a zero-padded month: 1990, 5 and 12 give "1990-05-12".
        assertEquals("1990-05-12", text(edit, R.id.radar_day));

        tap(edit.findViewById(R.id.radar_submit));
        idleUntil(edit::isFinishing);
        assertEquals("编辑成功", ShadowToast.getTextOfLatestToast());
        JsonObject client = backend.store.byId("clients", 1);
        // The three stored fields are joined so one assertion checks name, sex code "1" and
        // birthday together.
        assertEquals("陈静怡/1/1990-05-12", Store.str(client, "nick_name") + "/" + Store.str(client, "sex") + "/" + Store.str(client, "birthday"));
        // The edit's result is passed back to the detail, which reloads and shows the new name.
        returnResult(detail, edit);
        idleUntil(() -> "陈静怡".equals(text(detail, R.id.custom_nickname)));
    }

    @Test
    public void anEmptyFollowUpIsRefusedAndANoteJoinsTheFollowListOnce() {
        signIn(2, 70);
        RadarActivity detail = customer("102");
        tap(detail.findViewById(R.id.custom_follow_layout));
        RadarFollowActivity follow = open(detail, RadarFollowActivity.class);
        int notes = backend.store.table("follows").size();
        tap(follow.findViewById(R.id.follow_submit));
        settle();
        // An empty note neither closes the screen nor adds a row.
        assertFalse(follow.isFinishing());
        assertEquals(notes, backend.store.table("follows").size());

        tap(follow.findViewById(R.id.follow_click));
        tap(popup().findViewById(R.id.submit));
        ((EditText) follow.findViewById(R.id.follow_edit)).append("约下周面谈");
        // The counter reads 17/200 after a five-character append, so it counts the whole field,
        // including text set before the append.
        assertEquals("17/200", text(follow, R.id.follow_num));
        tap(follow.findViewById(R.id.follow_submit));
        idleUntil(follow::isFinishing);
        assertEquals("添加完成", ShadowToast.getTextOfLatestToast());
        returnResult(detail, follow);
        idleUntil(() -> pageText(detail.getSupportFragmentManager(), RadarHistoryFragment.class).contains("关注！约下周面谈"));
        settle();
        // Three follow-up entries, counted after settling, mean the new note was added exactly
        // once.
        assertEquals(3, count(pageText(detail.getSupportFragmentManager(), RadarHistoryFragment.class), "跟进记录"));
    }

    @Test
    public void callingMasksTheNumberForAnUnpaidUserAndDialsIt() {
        signIn(2, 70);
        RadarActivity detail = customer("102");
        tap(detail.findViewById(R.id.custom_add_msg));
        // An unpaid user sees the number masked in the popup, yet tapping it dials the full
        // number.
        tap(popup(), "139****0102");
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL + " tel:13900000102", dial.getAction() + " " + dial.getDataString());
        pay();
        tap(detail.findViewById(R.id.custom_add_msg));
        // After paying, the popup shows the number unmasked.
        idleUntilShown(popup(), "13900000102");
    }

    @Test
    public void theButtonsWaitForALoadedCustomer() {
        signIn(2, 70);
        // No customer has id 999, so the screen only shows the "no customer" toast.
        RadarActivity detail = open(RadarActivity.class, new Intent(RuntimeEnvironment.getApplication(), RadarActivity.class)
                .putExtra("cid", "0").putExtra("c_uid", "999"));
        idleUntil(() -> "暂无当前客户信息".equals(ShadowToast.getTextOfLatestToast()));
        for (int id : new int[]{R.id.custom_update, R.id.custom_success_layout, R.id.custom_follow_layout, R.id.custom_add_msg})
            tap(detail.findViewById(id));
        // None of the four buttons started a screen or opened a popup.
        assertNull(shadowOf(detail).getNextStartedActivity());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        tap(detail.findViewById(R.id.view_close));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aRefreshedFirstPageStaysWhenTheNextPageLoadsAndAReturnShowsTheFirstPage() throws Exception {
        signIn(2, 70);
        // Ten copies of follow 1 and of event 3 push both lists past one page of ten rows.
        for (int i = 0; i < 10; i++) {
            for (String table : new String[]{"follows", "radar_events"}) {
                JsonObject row = backend.store.byId(table, table.equals("follows") ? 1 : 3).deepCopy();
                row.remove("id");
                backend.store.insert(table, row);
            }
        }
        RadarActivity detail = customer("102");
        RecyclerView looks = page(detail.getSupportFragmentManager(), RadarLookFragment.class).findViewById(R.id.frag_custom_recycler);
        // The visits list has 3 rows plus 10 copies, or 13: one page of 10, then 3 more. The
        // follow list has 2 plus 10, or 12.
        nextPageAfterARefresh(looks, 13);
        tap(detail.findViewById(R.id.tab_layout), "跟进记录");
        nextPageAfterARefresh(page(detail.getSupportFragmentManager(), RadarHistoryFragment.class).findViewById(R.id.frag_custom_recycler), 12);

        tap(detail.findViewById(R.id.tab_layout), "AI分析");
        tap(detail.findViewById(R.id.tab_layout), "浏览记录");
        // After leaving the tab and coming back, the visits list shows the first page of ten
        // again.
        idleUntil(() -> ((RecyclerView) page(detail.getSupportFragmentManager(), RadarLookFragment.class)
                .findViewById(R.id.frag_custom_recycler)).getAdapter().getItemCount() == 10);
    }

    /**
     * Waits for a first page of ten rows, pulls to refresh, waits until the refresh ends, then
     * scrolls to the end to load the next page. The total must equal `rows`, so the refreshed
     * first page stays and is neither lost nor doubled.
     */
    private static void nextPageAfterARefresh(RecyclerView list, int rows) throws Exception {
        settle();
        idleUntil(() -> list.getAdapter().getItemCount() == 10);
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) list.getParent();
        pull(swipe);
        idleUntil(() -> !swipe.isRefreshing());
        scrollToEnd(list);
        idleUntil(() -> list.getAdapter().getItemCount() == rows);
    }

    @Test
    public void repliesAfterTheScreenClosedAreDropped() throws Exception {
        signIn(2, 70);
        ActivityController<RadarActivity> screen = Robolectric.buildActivity(RadarActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RadarActivity.class).putExtra("cid", "0").putExtra("c_uid", "102")).setup();
        idleUntil(() -> pageText(screen.get().getSupportFragmentManager(), RadarHistoryFragment.class).contains("跟进记录"));
        settle();
        // Starts a refresh on the visits and follow-up pages and destroys the screen at once. The
        // settle that follows lets the replies arrive, and the test passes if handling them throws
        // nothing.
        for (Fragment page : screen.get().getSupportFragmentManager().getFragments()) {
            if (page instanceof RadarLookFragment || page instanceof RadarHistoryFragment)
                pull(page.getView().findViewById(R.id.frag_custom_swipe));
        }
        screen.pause().stop().destroy();
        settle();
    }
}
