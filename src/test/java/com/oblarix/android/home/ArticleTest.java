/*
 * Robolectric tests of the articles screen and the class-choosing screen against a seeded backend.
 * Each test signs in a seeded user, drives the real activities, and uses idleUntil to run the main
 * looper until the replies have bound the lists. Lists are measured and laid out by hand so view
 * holders exist at the positions the tests read or click. Rows are added to the store directly to
 * set up paging and class membership, and isMine reads the store back to check what the screens
 * sent.
 */
package com.oblarix.android.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.oblarix.android.AppTestCase;
import com.oblarix.android.R;
import com.oblarix.android.activity.home.ArticleActivity;
import com.oblarix.android.activity.home.ArticleClassActivity;
import com.oblarix.android.activity.home.ArticleDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import backend.Store;

/** J33 articles by my classes and J34 choosing my article classes. */
public class ArticleTest extends AppTestCase {

    /**
     * Lays a view out at 480 px wide and 3000 px high, so many rows are bound at once, and returns
     * it so calls can be chained.
     */
    static <V extends View> V laidOut(V v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, 3000);
        return v;
    }

    /**
     * Returns the article list of the tab page whose arguments carry this class id under "id", or
     * null while no such page exists.
     */
    RecyclerView articlesOf(ArticleActivity articles, String classId) {
        for (Fragment f : articles.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && classId.equals(f.getArguments().getString("id"))) return f.getView().findViewById(R.id.home_work_recycler);
        }
        return null;
    }

    @Test
    public void myClassesAreTabsAndAnArticleOpens() throws Exception {
        signIn(2, 70);
        // Each copy drops its "id" so insert gives it a new one, while keeping article 2's class.
        for (int i = 0; i < 9; i++) { // 科技前沿 then holds 11 articles: a page of 10 and one more
            JsonObject older = backend.store.byId("articles", 2).deepCopy();
            older.remove("id");
            backend.store.insert("articles", older);
        }
        ArticleActivity articles = Robolectric.buildActivity(ArticleActivity.class).setup().get();
        TabLayout tabs = articles.findViewById(R.id.tab_layout);
        // The tabs arrive with a reply, so the test waits for three: 全部 and two class tabs.
        idleUntil(() -> tabs.getTabCount() == 3);
        assertEquals("全部 科技前沿 销售话术", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText() + " " + tabs.getTabAt(2).getText());

        tabs.getTabAt(1).select();
        // Both the page fragment for class 11 and its first page of 10 articles must exist before
        // the list is used.
        idleUntil(() -> articlesOf(articles, "11") != null && articlesOf(articles, "11").getAdapter().getItemCount() == 10);
        RecyclerView list = laidOut(articlesOf(articles, "11"));
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(screenText(first).contains("五个趋势看懂企业数字化"));

        // scrolled to its end, the list loads the next page below the first
        list.scrollToPosition(9);
        // A 300 px high layout after scrolling to position 9 puts the last row on screen, which
        // asks for the next page; the wait expects 10 + 1 = 11 rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 300);
        idleUntil(() -> list.getAdapter().getItemCount() == 11);
        // a pull to refresh shows the first page once
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) list.getParent();
        // The refresh listener is read from SwipeRefreshLayout's private mListener field and
        // called directly, in place of a pull gesture, after setRefreshing(true) sets the state a
        // pull would leave.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // The refreshing flag clears once the reply is handled; the list then holds only the first
        // page again, 10 rather than 11.
        idleUntil(() -> !swipe.isRefreshing());
        assertEquals(10, list.getAdapter().getItemCount());
        // The refresh rebinds the list, so it is laid out again before a holder is taken for
        // position 0.
        first = laidOut(list).findViewHolderForAdapterPosition(0).itemView;

        first.performClick();
        // Under Robolectric the click only records the intent; the detail activity is built from
        // that same intent so it loads the clicked article.
        Intent open = shadowOf(articles).getNextStartedActivity();
        ArticleDetailActivity detail = Robolectric.buildActivity(ArticleDetailActivity.class, open).setup().get();
        TextView title = detail.findViewById(R.id.article_detail_title);
        idleUntil(() -> title.getText().length() > 0);
        assertEquals("五个趋势看懂企业数字化", title.getText().toString());
    }

    @Test
    public void backFromChoosingClassesEachTabShowsItsOwnClassFromTheFirstPage() {
        signIn(2, 70);
        for (int i = 0; i < 9; i++) { // 科技前沿 then holds 11 articles: a page of 10 and one more
            JsonObject older = backend.store.byId("articles", 2).deepCopy();
            older.remove("id");
            backend.store.insert("articles", older);
        }
        // The controller is kept so the screen can later be paused and resumed.
        ActivityController<ArticleActivity> screen = Robolectric.buildActivity(ArticleActivity.class).setup();
        ArticleActivity articles = screen.get();
        TabLayout tabs = articles.findViewById(R.id.tab_layout);
        idleUntil(() -> tabs.getTabCount() == 3);
        tabs.getTabAt(1).select();
        idleUntil(() -> articlesOf(articles, "11") != null && articlesOf(articles, "11").getAdapter().getItemCount() == 10);
        RecyclerView list = laidOut(articlesOf(articles, "11"));
        list.scrollToPosition(9);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 300);
        idleUntil(() -> list.getAdapter().getItemCount() == 11);

        // 财经观察 was chosen meanwhile: it comes between the two, and the pages are built again
        JsonObject chosen = new JsonObject();
        chosen.addProperty("card_id", 2);
        chosen.addProperty("classify_id", 12);
        backend.store.insert("my_classes", chosen);
        // Pausing and resuming is how the test comes back to the screen. The waits then need four
        // tabs with 财经观察 third, class 11 again on its first page of 10, and class 12 with its own
        // 2 articles.
        screen.pause().resume();
        idleUntil(() -> tabs.getTabCount() == 4 && "财经观察".equals(tabs.getTabAt(2).getText().toString()));
        idleUntil(() -> articlesOf(articles, "11") != null && articlesOf(articles, "11").getAdapter().getItemCount() == 10);
        tabs.getTabAt(2).select();
        idleUntil(() -> articlesOf(articles, "12") != null && articlesOf(articles, "12").getAdapter().getItemCount() == 2);
    }

    @Test
    public void repliesAfterTheArticlesClosedAreDropped() {
        signIn(2, 70);
        ActivityController<ArticleActivity> screen = Robolectric.buildActivity(ArticleActivity.class).setup();
        TabLayout tabs = screen.get().findViewById(R.id.tab_layout);
        idleUntil(() -> tabs.getTabCount() == 3);
        // While the test holds the backend's lock, the request sent by selecting the last tab gets
        // no answer; the activity is destroyed inside the block, so the reply comes only after
        // that.
        synchronized (backend) { // the stand-in answers only once the screen has closed
            tabs.getTabAt(2).select(); // the last page asks for its articles
            screen.pause().stop().destroy();
        }
        // The condition only checks the clock, so the looper keeps running for 1.5 s and the late
        // reply is handled; the test fails if handling it throws.
        long end = System.currentTimeMillis() + 1500;
        idleUntil(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void twoClassesDeletedBeforeEitherReplyBothGo() {
        signIn(2, 70);
        ArticleClassActivity classes = Robolectric.buildActivity(ArticleClassActivity.class).setup().get();
        RecyclerView mine = classes.findViewById(R.id.article_video_add_class_recycler);
        idleUntil(() -> mine.getAdapter().getItemCount() == 2);
        // Nothing runs the looper between the two clicks, so both deletes are sent before either
        // reply; the test then needs both rows gone and neither class 11 nor 21 left in the store
        // for user 2.
        laidOut(mine).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_my_class_delete).performClick();
        mine.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_my_class_delete).performClick();
        idleUntil(() -> mine.getAdapter().getItemCount() == 0);
        assertTrue(!isMine(2, 11) && !isMine(2, 21));
    }

    @Test
    public void aClassIsAddedToMyClassesAndRemoved() {
        signIn(4, 70);
        ArticleActivity articles = Robolectric.buildActivity(ArticleActivity.class).setup().get();
        articles.findViewById(R.id.article_video_class).performClick();
        // The class button opens ArticleClassActivity for a result, and the test builds that
        // activity from the recorded intent.
        Intent open = shadowOf(articles).getNextStartedActivityForResult().intent;
        ArticleClassActivity classes = Robolectric.buildActivity(ArticleClassActivity.class, open).setup().get();
        RecyclerView groups = classes.findViewById(R.id.article_video_class_recycler);
        RecyclerView mine = classes.findViewById(R.id.article_video_add_class_recycler);
        idleUntil(() -> groups.getAdapter().getItemCount() == 2);

        // the chip 客户管理 (class 22) in the group 营销技巧
        RecyclerView chips = laidOut(groups).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_class_recycler);
        View chip = chips.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("客户管理", screenText(chip).trim());
        // Clicking the chip adds its class: the test waits for one row in my classes, then checks
        // that row's text and the store.
        chip.performClick();
        idleUntil(() -> mine.getAdapter().getItemCount() == 1);
        assertTrue(screenText(laidOut(mine)).contains("客户管理"));
        assertTrue(isMine(4, 22));

        mine.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_my_class_delete).performClick();
        idleUntil(() -> mine.getAdapter().getItemCount() == 0);
        assertTrue(!isMine(4, 22));
    }

    /**
     * True when some my_classes row pairs this card_id with this classify_id; Store.num reads each
     * field as a number.
     */
    boolean isMine(int cardId, int classId) {
        for (JsonObject m : backend.store.table("my_classes")) {
            if (Store.num(m, "card_id") == cardId && Store.num(m, "classify_id") == classId) return true;
        }
        return false;
    }
}
