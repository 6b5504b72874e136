/*
 * Tests the Home tab of `MainActivity`. The header comes from the account summary, and two lists
 * of at most ten items show the most-viewed article and some video titles, checked against the
 * rows of `backend.store`. The banner opens the card poster screen. The second test closes a Home
 * screen while its replies are held back and lets them arrive afterwards.
 */
package com.oblarix.android.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.oblarix.android.AppTestCase;
import com.oblarix.android.R;
import com.oblarix.android.activity.MainActivity;
import com.oblarix.android.activity.home.MphbActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.Store;

/** The Home tab's dashboard: my header from getMineInfo, the hot articles and the hot videos. */
public class HomeDashboardTest extends AppTestCase {

    @Test
    public void theHomeTabShowsMyHeaderHotArticlesAndHotVideos() {
        signIn(2, 70);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView articles = main.findViewById(R.id.home_recycler1);
        RecyclerView videos = main.findViewById(R.id.home_recycler2);
        // All three parts load asynchronously, so the wait polls until the name and both adapters
        // have arrived.
        idleUntil(() -> "张明".equals(((TextView) main.findViewById(R.id.home_name)).getText().toString())
                && articles.getAdapter().getItemCount() > 0 && videos.getAdapter().getItemCount() > 0);
        assertEquals("销售总监", ((TextView) main.findViewById(R.id.home_zhiwei)).getText().toString());

        JsonObject hottest = null;
        for (JsonObject a : backend.store.table("articles")) {
            // Keeps the article with the highest "view" count. On a tie, the earlier row stays.
            if (hottest == null || Store.num(a, "view") > Store.num(hottest, "view")) hottest = a;
        }
        idleUntil(() -> articles.getChildCount() > 0);
        // The first laid-out row must show the most-viewed article's title.
        assertTrue(screenText(articles.getChildAt(0)).contains(Store.str(hottest, "title")));
        // Each list holds at most ten items. With fewer rows stored, it holds all of them.
        assertEquals(Math.min(10, backend.store.table("articles").size()), articles.getAdapter().getItemCount());

        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();
        idleUntil(() -> videos.isShown() && videos.getChildCount() > 0);
        String shown = screenText(videos);
        int titles = 0;
        for (JsonObject v : backend.store.table("videos")) {
            if (shown.contains(Store.str(v, "title"))) titles++;
        }
        // At least one stored video title must appear on screen.
        assertTrue(titles > 0);
        assertEquals(Math.min(10, backend.store.table("videos").size()), videos.getAdapter().getItemCount());

        // the banner says what it opens: my card poster
        View banner = main.findViewById(R.id.home_click_layout);
        assertTrue(screenText(banner).startsWith("分享名片海报\n"));
        banner.performClick();
        // Tapping the banner starts `MphbActivity`.
        assertEquals(MphbActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void repliesAfterTheHomeTabClosedAreDropped() {
        signIn(2, 70);
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil(() -> "张明".equals(((TextView) first.findViewById(R.id.home_name)).getText().toString()));
        synchronized (backend) { // the stand-in answers only once the screen has closed
            Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        }
        long end = System.currentTimeMillis() + 1500;
        // About 1.5 s of wall time passes while the looper idles, so held replies reach the
        // destroyed screen. The test passes if handling them throws nothing.
        idleUntil(() -> System.currentTimeMillis() > end);
    }
}
