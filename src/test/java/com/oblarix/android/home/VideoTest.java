package com.oblarix.android.home;

import static com.oblarix.android.home.ArticleTest.laidOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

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

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

/** J35 videos by category, J36 my videos and deleting one, J37 adding a video from a link. */
public class VideoTest extends AppTestCase {

    VideoActivity openVideos() {
        signIn(2, 70);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class).putExtra("title", "获客视频");
        return Robolectric.buildActivity(VideoActivity.class, start).setup().get();
    }

    static String tabs(TabLayout tabs) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) s.append(i == 0 ? "" : " ").append(tabs.getTabAt(i).getText());
        return s.toString();
    }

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
        idleUntil(() -> tabs.getTabCount() == 4);
        assertEquals("全部 产品介绍 企业宣传 销售培训", tabs(tabs));

        tabs.getTabAt(2).select();
        idleUntil(() -> videosOf(videos, "2") != null && videosOf(videos, "2").getAdapter().getItemCount() == 2);
        View first = laidOut(videosOf(videos, "2")).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("云图科技企业宣传片", ((TextView) first.findViewById(R.id.video_title)).getText().toString());
        first.performClick();
        Intent web = shadowOf(videos).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("?id=3"));

        VideoGetActivity get = Robolectric.buildActivity(VideoGetActivity.class).setup().get();
        TabLayout getTabs = get.findViewById(R.id.tab_layout);
        idleUntil(() -> getTabs.getTabCount() == 4);
        assertEquals("全部 产品介绍 企业宣传 销售培训", tabs(getTabs));
    }

    @Test
    public void myVideosAreListedAndOneIsDeleted() {
        VideoActivity videos = openVideos();
        ((RadioButton) videos.findViewById(R.id.radio_mine)).performClick();
        idleUntil(() -> mine(videos) != null && mine(videos).getAdapter().getItemCount() == 2);
        RecyclerView list = laidOut(mine(videos));
        assertEquals("2", ((TextView) ((View) list.getParent()).getRootView().findViewById(R.id.mine_num)).getText().toString());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        String title = ((TextView) first.findViewById(R.id.video_title)).getText().toString();
        first.findViewById(R.id.video_delete).performClick();
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(!screenText(laidOut(list)).contains(title));
        for (JsonObject v : backend.store.table("videos"))
            assertTrue(Store.num(v, "card_id") != 2 || !Store.str(v, "title").equals(title));
    }

    static RecyclerView mine(VideoActivity videos) {
        for (Fragment f : videos.getSupportFragmentManager().getFragments())
            if (f instanceof HomeMineVideoFragment && f.getView() != null) return f.getView().findViewById(R.id.home_mine_recycler);
        return null;
    }

    @Test
    public void aVideoIsAddedFromALinkAndABadLinkIsRefused() {
        VideoActivity videos = openVideos();
        videos.findViewById(R.id.video_add).performClick();
        AddVideoActivity add = Robolectric.buildActivity(AddVideoActivity.class, shadowOf(videos).getNextStartedActivity()).setup().get();

        add.findViewById(R.id.add_video_type).performClick();
        Intent choose = shadowOf(add).getNextStartedActivityForResult().intent;
        VideoClassActivity classes = Robolectric.buildActivity(VideoClassActivity.class, choose).setup().get();
        RecyclerView grid = classes.findViewById(R.id.type_list_recycler);
        idleUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 3);
        laidOut(grid).findViewHolderForAdapterPosition(2).itemView.performClick();
        assertTrue(classes.isFinishing());
        shadowOf(add).receiveResult(choose, shadowOf(classes).getResultCode(), shadowOf(classes).getResultIntent());
        assertEquals("销售培训", ((TextView) add.findViewById(R.id.add_video_type)).getText().toString());

        EditText link = add.findViewById(R.id.add_video_edit);
        link.setText("不是链接");
        add.findViewById(R.id.add_video_add).performClick();
        idleUntil(() -> "视频链接不正确".equals(ShadowToast.getTextOfLatestToast()));

        link.setText("https://v.example/play/yuntu-intro#t=3");
        add.findViewById(R.id.add_video_add).performClick();
        idleUntil(() -> "解析成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject added = backend.store.table("videos").get(backend.store.table("videos").size() - 1);
        assertEquals("https://v.example/play/yuntu-intro#t=3", Store.str(added, "url"));
        assertEquals(2, Store.num(added, "card_id"));
        assertEquals(3, Store.num(added, "pc_id"));
    }
}
