/*
 * Exercises the team feed and the publish screen: listing, liking, commenting, deleting, viewing
 * pictures full screen and publishing with pictures. Each step is checked on screen and in the
 * backend's "posts" table. openFeed sets the trends and list fields that row, likers, popupItem
 * and idleUntilRow read, so it must run first. row lays the list out at a fixed size before it
 * looks up a holder. pick hands several picture files to the publish screen's picker at once
 * through ClipData, and the failure test reuses CardTest's network helper.
 */
package com.oblarix.android.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.oblarix.android.AppTestCase;
import com.oblarix.android.R;
import com.oblarix.android.activity.BigImageActivity;
import com.oblarix.android.activity.home.AddTrendsActivity;
import com.oblarix.android.activity.home.TrendsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import backend.Backend;
import backend.Store;

/** J17 the team's trends, J18 like, J19 comment, J20 delete, J21 publish, J77 a picture full-screen. */
public class TrendsTest extends AppTestCase {
    TrendsActivity trends;
    RecyclerView list;

    /** Opens the feed as 张明 (uid 2 of company 70); the seeded posts show newest first: 3, 2, 1. */
    void openFeed() {
        signIn(2, 70);
        trends = Robolectric.buildActivity(TrendsActivity.class).setup().get();
        list = trends.findViewById(R.id.trends_recycler);
        idleUntil(() -> list.getAdapter().getItemCount() > 0);
    }

    View row(int position) {
        // An exact 480 by 5000 size gives every seeded row, plus a newly published one, a view
        // holder. findViewHolderForAdapterPosition returns null for rows that were never laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Waits until a reload of the feed has brought the row in the given state. */
    void idleUntilRow(int position, String text, boolean shown) {
        // The count check comes first, so row is never asked for a position the list does not have
        // yet. With shown false, the wait is for the text to disappear.
        idleUntil(() -> list.getAdapter().getItemCount() > position && screenText(row(position)).contains(text) == shown);
    }

    String likers(int position) {
        // Holds the likers' names separated by commas; it is empty when nobody likes the post.
        return ((TextView) row(position).findViewById(R.id.item_tag)).getText().toString();
    }

    void popupItem(int position, int item) {
        row(position).findViewById(R.id.item_make_click).performClick();
        // item_make_click opens a popup, and the item is looked up in the latest popup window,
        // which is the one just opened.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(item).performClick();
    }

    @Test
    public void theFeedShowsTheTeamsPostsAndAPictureOpensFullScreen() {
        openFeed();
        assertEquals("深圳云图科技有限公司", ((TextView) trends.findViewById(R.id.trends_address)).getText().toString());
        // Three seeded posts: row 0 is the newest (post 3) and row 2 the oldest (post 1), which
        // has both likes and a comment.
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(screenText(row(0)).contains("今天拜访了三位客户，收获满满。"));
        String first = screenText(row(2));
        assertTrue(first, first.contains("欢迎新同事王芳加入云图大家庭！") && first.contains("李华,王芳") && first.contains("欢迎欢迎！"));

        RecyclerView photos = row(1).findViewById(R.id.item_photo_list);
        assertEquals(2, photos.getAdapter().getItemCount());
        // Tapping the second photo, position 1, must open the viewer on that photo.
        photos.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent big = shadowOf(trends).getNextStartedActivity();
        List<String> urls = (List<String>) big.getSerializableExtra("urls");
        assertEquals(2, urls.size());
        // The viewer is built from the exact intent the feed started, so its urls and start page
        // come from the feed.
        BigImageActivity image = Robolectric.buildActivity(BigImageActivity.class, big).setup().get();
        ViewPager pager = image.findViewById(R.id.big_image_pager);
        assertEquals(2, pager.getAdapter().getCount());
        // Page 1 matches the tapped position 1.
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void aLikeTogglesOnAndOff() {
        openFeed();
        // The like item toggles: the first tap adds the signed-in user as a liker, and the second
        // tap removes them.
        popupItem(0, R.id.item_zan_click);
        idleUntil(() -> likers(0).equals("张明"));
        popupItem(0, R.id.item_zan_click);
        idleUntil(() -> likers(0).isEmpty());
        // Row 0 is post 3, so its thumbs list in the store must be empty again.
        assertTrue(Store.ints(backend.store.byId("posts", 3), "thumbs").isEmpty());
    }

    @Test
    public void anEmptyCommentIsRefusedAndACommentIsAdded() {
        openFeed();
        popupItem(1, R.id.item_comment_click);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The first submit has an empty field. The single stored comment checked below shows that
        // this submit saved nothing.
        dialog.findViewById(R.id.dialog_comment_submit).performClick();
        ((EditText) dialog.findViewById(R.id.dialog_comment_edit)).setText("继续努力");
        dialog.findViewById(R.id.dialog_comment_submit).performClick();
        idleUntilRow(1, "继续努力", true);
        JsonArray comments = backend.store.byId("posts", 2).getAsJsonArray("comments");
        assertEquals(1, comments.size());
        assertEquals("继续努力", Store.str(comments.get(0).getAsJsonObject(), "content"));
    }

    @Test
    public void deletingAPostRemovesItsRow() {
        openFeed();
        // Row 2 is post 1, the oldest post.
        row(2).findViewById(R.id.item_delete).performClick();
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        // The rows shift up, so row 1 is now the last row, and it must not show the deleted post's
        // text.
        assertFalse(screenText(row(1)).contains("欢迎新同事"));
        // byId returns null once the post is gone from the store.
        assertEquals(null, backend.store.byId("posts", 1));
    }

    AddTrendsActivity openAdd() {
        // Built from a plain intent rather than from the feed, so no result goes back to a feed.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AddTrendsActivity.class);
        return Robolectric.buildActivity(AddTrendsActivity.class, open).setup().get();
    }

    /** Picks the given number of new pictures through the grid's add tile (its first cell). */
    static void pick(AddTrendsActivity add, int count) throws Exception {
        RecyclerView grid = add.findViewById(R.id.add_trends_img);
        ArticleTest.laidOut(grid).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent picker = shadowOf(add).getNextStartedActivityForResult().intent;
        Intent picked = new Intent();
        for (int i = 0; i < count; i++) {
            // nanoTime names keep files from separate calls apart, so a second pick adds new files
            // instead of overwriting earlier ones.
            File f = new File(add.getCacheDir(), System.nanoTime() + ".png");
            CardTest.writePicture(f);
            // The first file creates the ClipData with an empty label, and later files are added
            // to it. One result therefore carries every file: count 5 gives five items.
            if (i == 0) picked.setClipData(ClipData.newRawUri("", Uri.fromFile(f)));
            else picked.getClipData().addItem(new ClipData.Item(Uri.fromFile(f)));
        }
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK, picked);
    }

    @Test
    public void theGridHoldsNinePicturesAtMost() throws Exception {
        signIn(2, 70);
        AddTrendsActivity add = openAdd();
        // Ten pictures are offered in two picks of five, but the grid stops at nine items.
        pick(add, 5);
        pick(add, 5);
        RecyclerView grid = add.findViewById(R.id.add_trends_img);
        assertEquals(9, grid.getAdapter().getItemCount());
    }

    @Test
    public void aFailedUploadSaysSoAndTheRetryPublishes() throws Exception {
        signIn(2, 70);
        AddTrendsActivity add = openAdd();
        ((EditText) add.findViewById(R.id.add_trends_msg)).setText("新品发布会圆满成功");
        pick(add, 1);
        // The picture is picked while the network still works, so only the publish meets the
        // failure.
        CardTest.networkDown(backend);
        add.findViewById(R.id.add_trends_submit).performClick();
        Dialog publishing = ShadowDialog.getLatestDialog();
        idleUntil(() -> !publishing.isShowing());
        assertEquals("网络错误，请检查", ShadowToast.getTextOfLatestToast());

        // A new backend replaces the stopped one in the shared field, and the checks below read
        // its store.
        backend = Backend.start();
        add.findViewById(R.id.add_trends_submit).performClick();
        idleUntil(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // The new post gets id 4, after the three seeded posts, and holds its one picture exactly
        // once.
        assertEquals(1, Store.ints(backend.store.byId("posts", 4), "images").size());
    }

    @Test
    public void aTrendWithPicturesIsPublishedAndComesFirst() throws Exception {
        openFeed();
        trends.findViewById(R.id.trends_add).performClick();
        // The feed starts the publish screen for a result. Keeping this intent lets the result be
        // handed back to the feed below.
        Intent open = shadowOf(trends).getNextStartedActivityForResult().intent;
        AddTrendsActivity add = Robolectric.buildActivity(AddTrendsActivity.class, open).setup().get();
        add.findViewById(R.id.add_trends_submit).performClick();
        // With no text and no pictures, publishing is refused.
        assertEquals("请选择发布内容", ShadowToast.getTextOfLatestToast());

        ((EditText) add.findViewById(R.id.add_trends_msg)).setText("新品发布会圆满成功");
        RecyclerView grid = add.findViewById(R.id.add_trends_img);
        // getChildAt needs the grid to have laid out its add tile first.
        idleUntil(() -> grid.getChildCount() > 0);
        grid.getChildAt(0).performClick();
        Intent picker = shadowOf(add).getNextStartedActivityForResult().intent;
        File a = new File(add.getCacheDir(), "a.png");
        File b = new File(add.getCacheDir(), "b.png");
        CardTest.writePicture(a);
        CardTest.writePicture(b);
        Intent picked = new Intent();
        // Both pictures go in one ClipData, as a multi-select picker returns them.
        picked.setClipData(ClipData.newRawUri("", Uri.fromFile(a)));
        picked.getClipData().addItem(new ClipData.Item(Uri.fromFile(b)));
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK, picked);
        add.findViewById(R.id.add_trends_submit).performClick();
        idleUntil(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        // The add screen's result code and intent are delivered to the feed by hand. The feed then
        // shows the new post, as the wait below expects.
        shadowOf(trends).receiveResult(open, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        idleUntilRow(0, "新品发布会圆满成功", true);
        // Four rows: the three seeded posts plus the new one at the top.
        assertEquals(4, list.getAdapter().getItemCount());
        // The new row's photo list holds the two picked pictures.
        assertEquals(2, ((RecyclerView) row(0).findViewById(R.id.item_photo_list)).getAdapter().getItemCount());
    }
}
