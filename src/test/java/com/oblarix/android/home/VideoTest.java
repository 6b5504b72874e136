/*
 * Drives the video screens under Robolectric and checks them against the backend inherited from
 * AppTestCase. The tests cover category tabs, paging, pull to refresh, recreation, late replies,
 * deleting your own videos and adding one from a link. Most tests start from openVideos, then call
 * idleUntil until the asynchronous loads have changed the views. Lists are found by walking the
 * fragment managers (videosOf, mine) and are laid out by laidOut or scrollToEnd, so their view
 * holders exist before they are read or clicked. Several tests write rows into backend.store
 * before a screen opens and read the store afterwards to see what the app sent.
 */
package com.oblarix.android.home;

import static com.oblarix.android.home.ArticleTest.laidOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.oblarix.android.AppTestCase;
import com.oblarix.android.R;
import com.oblarix.android.activity.VideoClassActivity;
import com.oblarix.android.activity.WebActivity;
import com.oblarix.android.activity.home.AddVideoActivity;
import com.oblarix.android.activity.home.VideoActivity;
import com.oblarix.android.activity.home.VideoGetActivity;
import com.oblarix.android.fragment.home.HomeHkVideoFragment;
import com.oblarix.android.fragment.home.HomeMineVideoFragment;
import com.oblarix.android.fragment.home.VideoFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.ServerSocket;

import backend.Store;

/** J35 videos by category, J36 my videos and deleting one, J37 adding a video from a link. */
public class VideoTest extends AppTestCase {

    /**
     * Signs in and returns a VideoActivity built through setup() with the "title" extra it is
     * started with. Its tabs and lists still load asynchronously, so callers must wait for them.
     */
    VideoActivity openVideos() {
        signIn(2, 70);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class).putExtra("title", "获客视频");
        return Robolectric.buildActivity(VideoActivity.class, start).setup().get();
    }

    /**
     * Joins the tab texts with single spaces and no leading space, so four tabs compare against
     * one string. A TabLayout with no tabs gives "".
     */
    static String tabs(TabLayout tabs) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) s.append(i == 0 ? "" : " ").append(tabs.getTabAt(i).getText());
        return s.toString();
    }

    /**
     * Searches two levels, the child fragments of each top-level fragment, for the
     * HomeHkVideoFragment page whose "id" argument equals classId. It returns that page's
     * home_work_recycler, or null while the page has not been created yet. That null is why
     * callers test for it inside idleUntil.
     */
    static RecyclerView videosOf(FragmentActivity activity, String classId) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment page : f.getChildFragmentManager().getFragments()) {
                if (page instanceof HomeHkVideoFragment && classId.equals(page.getArguments().getString("id")))
                    return page.getView().findViewById(R.id.home_work_recycler);
            }
        }
        return null;
    }

    @Test
    public void videosAreListedByCategoryAndOneOpens() {
        VideoActivity videos = openVideos();
        TabLayout tabs = videos.findViewById(R.id.tab_layout);
        // The tabs come from an asynchronous category request, so the test waits until all four
        // have been added.
        idleUntil(() -> tabs.getTabCount() == 4);
        assertEquals("全部 产品介绍 企业宣传 销售培训", tabs(tabs));

        // Selecting tab index 2 should create the page with id "2". The wait needs both the page
        // to exist and its two videos to have arrived, since either can come last.
        tabs.getTabAt(2).select();
        idleUntil(() -> videosOf(videos, "2") != null && videosOf(videos, "2").getAdapter().getItemCount() == 2);
        // laidOut is needed before findViewHolderForAdapterPosition, which returns holders only
        // for rows that have been laid out.
        View first = laidOut(videosOf(videos, "2")).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("云图科技企业宣传片", ((TextView) first.findViewById(R.id.video_title)).getText().toString());
        first.performClick();
        // A click on a video should start WebActivity with a url that ends in that video's id, 3
        // here.
        Intent web = shadowOf(videos).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("?id=3"));

        // VideoGetActivity loads the same category list on its own, so its tabs are checked
        // separately.
        VideoGetActivity get = Robolectric.buildActivity(VideoGetActivity.class).setup().get();
        TabLayout getTabs = get.findViewById(R.id.tab_layout);
        idleUntil(() -> getTabs.getTabCount() == 4);
        assertEquals("全部 产品介绍 企业宣传 销售培训", tabs(getTabs));
    }

    /**
     * Scrolls to the last position, then measures and lays the list out at 480 by 300 pixels. The
     * layout pass applies the scroll, so a load-more check that looks at the last visible row can
     * fire.
     */
    static void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 300);
    }

    /**
     * A real pull cannot be simulated, so the test reads SwipeRefreshLayout's private mListener
     * field by reflection and calls onRefresh itself. It first sets refreshing to true, as a pull
     * would, so callers can wait for the app to turn it off. The list's parent must be a
     * SwipeRefreshLayout or the cast fails.
     */
    static void pullToRefresh(RecyclerView list) throws Exception {
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) list.getParent();
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    @Test
    public void theVideoLibraryLoadsPageAfterPageAndRefreshes() throws Exception {
        // Each copy drops its "id" so that insert stores it as a new row rather than clashing with
        // video 1.
        for (int i = 0; i < 6; i++) { // 12 videos in the library: a page of 10 and two more
            JsonObject copy = backend.store.byId("videos", 1).deepCopy();
            copy.remove("id");
            backend.store.insert("videos", copy);
        }
        VideoActivity videos = openVideos();
        // The page with id "0" first shows one page of 10 of the 12 rows.
        idleUntil(() -> videosOf(videos, "0") != null && videosOf(videos, "0").getAdapter().getItemCount() == 10);
        RecyclerView list = laidOut(videosOf(videos, "0"));
        // Reaching the end of the list should fetch the second page, which holds 12 - 10 = 2 rows.
        scrollToEnd(list);
        idleUntil(() -> list.getAdapter().getItemCount() == 12);

        // a pull to refresh shows the first page once
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) list.getParent();
        pullToRefresh(list);
        idleUntil(() -> !swipe.isRefreshing());
        // After the refresh there are 10 rows, not 12 + 10 = 22, so a refresh must replace the
        // list with page one rather than append to it.
        assertEquals(10, list.getAdapter().getItemCount());

        // a refresh that cannot reach the server stops its spinner
        String http = System.getProperty("http.proxyPort"), https = System.getProperty("https.proxyPort");
        // Binding port 0 takes a free port, and closing the socket straight away leaves a port
        // that nothing listens on. Requests sent through that proxy port then fail to connect.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", "" + closed.getLocalPort());
            System.setProperty("https.proxyPort", "" + closed.getLocalPort());
        }
        try {
            pullToRefresh(list);
            idleUntil(() -> !swipe.isRefreshing());
            // A failed refresh must clear the spinner and leave the 10 rows already shown.
            assertEquals(10, list.getAdapter().getItemCount());
        } finally {
            System.setProperty("http.proxyPort", http);
            System.setProperty("https.proxyPort", https);
        }
    }

    @Test
    public void theVideoScreenIsBuiltOnceAfterARecreation() {
        signIn(2, 70);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class).putExtra("title", "获客视频");
        ActivityController<VideoActivity> screen = Robolectric.buildActivity(VideoActivity.class, start).setup();
        idleUntil(() -> ((TabLayout) screen.get().findViewById(R.id.tab_layout)).getTabCount() == 4);
        // recreate destroys the activity and builds a new one, which gets its fragments back from
        // saved state. The count below fails if the new activity adds a second VideoFragment on
        // top of the restored one.
        screen.recreate();
        TabLayout tabs = screen.get().findViewById(R.id.tab_layout);
        idleUntil(() -> tabs.getTabCount() == 4);
        int lists = 0;
        for (Fragment f : screen.get().getSupportFragmentManager().getFragments()) if (f instanceof VideoFragment) lists++;
        assertEquals(1, lists);
    }

    @Test
    public void repliesAfterTheVideoScreensClosedAreDropped() {
        signIn(2, 70);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class).putExtra("title", "获客视频");
        ActivityController<VideoActivity> screen = Robolectric.buildActivity(VideoActivity.class, start).setup();
        TabLayout tabs = screen.get().findViewById(R.id.tab_layout);
        idleUntil(() -> tabs.getTabCount() == 4);
        synchronized (backend) { // the stand-in answers only once the screens have closed
            tabs.getTabAt(3).select(); // the last pages ask for their videos
            ((RadioButton) screen.get().findViewById(R.id.radio_mine)).performClick();
            shadowOf(Looper.getMainLooper()).idle(); // and my videos are asked for
            // Both screens are torn down while the lock on backend is still held, so every request
            // they made is answered only after its screen has been destroyed.
            screen.pause().stop().destroy();
            Robolectric.buildActivity(VideoActivity.class, start).setup().pause().stop().destroy(); // the categories are asked for
        }
        // There is no assertion. The test passes if idling for 1500 ms, during which the late
        // replies are handled, raises nothing from the destroyed screens.
        long end = System.currentTimeMillis() + 1500;
        idleUntil(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void myVideosAreListedAndOneIsDeleted() {
        VideoActivity videos = openVideos();
        ((RadioButton) videos.findViewById(R.id.radio_mine)).performClick();
        // The mine list exists only after the radio_mine tab has created HomeMineVideoFragment, so
        // both its presence and its two rows are waited for.
        idleUntil(() -> mine(videos) != null && mine(videos).getAdapter().getItemCount() == 2);
        RecyclerView list = laidOut(mine(videos));
        // mine_num lives outside the list, so it is looked up from the root view.
        assertEquals("2", ((TextView) ((View) list.getParent()).getRootView().findViewById(R.id.mine_num)).getText().toString());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        String title = ((TextView) first.findViewById(R.id.video_title)).getText().toString();
        first.findViewById(R.id.video_delete).performClick();
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        // The deleted title must be gone from the screen.
        assertTrue(!screenText(laidOut(list)).contains(title));
        // The store is checked too: no row with card_id 2 may still carry that title, so the
        // delete must have reached the backend.
        for (JsonObject v : backend.store.table("videos"))
            assertTrue(Store.num(v, "card_id") != 2 || !Store.str(v, "title").equals(title));
    }

    @Test
    public void myVideosLoadPageAfterPageAndEachDeleteRemovesItsOwnRow() {
        for (int i = 0; i < 20; i++) { // 22 videos of my own: two pages of 10 and two more
            JsonObject copy = backend.store.byId("videos", 7).deepCopy();
            copy.remove("id");
            copy.addProperty("title", "我的视频 " + i);
            backend.store.insert("videos", copy);
        }
        VideoActivity videos = openVideos();
        ((RadioButton) videos.findViewById(R.id.radio_mine)).performClick();
        idleUntil(() -> mine(videos) != null && mine(videos).getAdapter().getItemCount() == 10);
        RecyclerView list = laidOut(mine(videos));
        // Each scroll to the end loads one more page: 10, then 20, then 22.
        scrollToEnd(list);
        idleUntil(() -> list.getAdapter().getItemCount() == 20);
        scrollToEnd(list);
        idleUntil(() -> list.getAdapter().getItemCount() == 22);

        // two deletes tapped before either reply: the two rows tapped go
        list.scrollToPosition(0);
        laidOut(list);
        // The third title is saved first. After rows 0 and 1 are removed it should be at position
        // 0, which shows that each reply removed its own row.
        String third = ((TextView) list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.video_title)).getText().toString();
        // Both delete taps happen before any idling, so neither reply has yet changed the
        // positions the second tap relies on.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.video_delete).performClick();
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.video_delete).performClick();
        idleUntil(() -> list.getAdapter().getItemCount() == 20);
        list.scrollToPosition(0);
        laidOut(list);
        assertEquals(third, ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.video_title)).getText().toString());
    }

    /**
     * Returns the home_mine_recycler of the first HomeMineVideoFragment that has a view. It
     * returns null before the mine tab has been opened.
     */
    static RecyclerView mine(VideoActivity videos) {
        for (Fragment f : videos.getSupportFragmentManager().getFragments())
            if (f instanceof HomeMineVideoFragment && f.getView() != null) return f.getView().findViewById(R.id.home_mine_recycler);
        return null;
    }

    @Test
    public void aVideoIsAddedFromALinkAndABadLinkIsRefused() {
        VideoActivity videos = openVideos();
        videos.findViewById(R.id.video_add).performClick();
        // The activity started by video_add is built from the intent that was recorded, so it gets
        // the same extras.
        AddVideoActivity add = Robolectric.buildActivity(AddVideoActivity.class, shadowOf(videos).getNextStartedActivity()).setup().get();

        add.findViewById(R.id.add_video_type).performClick();
        // add_video_type starts VideoClassActivity for a result. The two activities are built
        // separately, so the test passes the result back to add itself with receiveResult.
        Intent choose = shadowOf(add).getNextStartedActivityForResult().intent;
        VideoClassActivity classes = Robolectric.buildActivity(VideoClassActivity.class, choose).setup().get();
        RecyclerView grid = classes.findViewById(R.id.type_list_recycler);
        idleUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 3);
        // Position 2 of the three categories is picked, and the screen should then finish and show
        // "销售培训" as the type.
        laidOut(grid).findViewHolderForAdapterPosition(2).itemView.performClick();
        assertTrue(classes.isFinishing());
        shadowOf(add).receiveResult(choose, shadowOf(classes).getResultCode(), shadowOf(classes).getResultIntent());
        assertEquals("销售培训", ((TextView) add.findViewById(R.id.add_video_type)).getText().toString());

        EditText link = add.findViewById(R.id.add_video_edit);
        link.setText("不是链接");
        add.findViewById(R.id.add_video_add).performClick();
        // A text that is not a link is refused with a toast.
        idleUntil(() -> "视频链接不正确".equals(ShadowToast.getTextOfLatestToast()));

        link.setText("https://v.example/play/yuntu-intro#t=3");
        add.findViewById(R.id.add_video_add).performClick();
        idleUntil(() -> "解析成功".equals(ShadowToast.getTextOfLatestToast()));
        // The newest row of the videos table is the one just added. The url must be stored whole,
        // including its "#t=3" fragment.
        JsonObject added = backend.store.table("videos").get(backend.store.table("videos").size() - 1);
        assertEquals("https://v.example/play/yuntu-intro#t=3", Store.str(added, "url"));
        assertEquals(2, Store.num(added, "card_id"));
        assertEquals(3, Store.num(added, "pc_id"));
    }
}
