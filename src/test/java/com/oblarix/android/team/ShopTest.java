/*
 * Drives the shop manager screens through Robolectric: the goods tabs (全部 plus one per category),
 * the category list with its trailing add row, and the add-product form's two picture strips.
 * goods() finds a tab's list by the id argument its fragment carries. pick() feeds a multi-picture
 * gallery result to a strip's add tile.
 */
package com.oblarix.android.team;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.oblarix.android.R;
import com.oblarix.android.activity.mine.AddShopActivity;
import com.oblarix.android.activity.mine.ShopClassActivity;
import com.oblarix.android.activity.mine.ShopManagerActivity;

import org.junit.Test;

/** The shop of the team: goods by category, the categories, the add-product form's pictures. */
public class ShopTest extends TeamCase {

    private ShopManagerActivity shop() {
        signIn(2, 70);
        return open(ShopManagerActivity.class);
    }

    /** The goods list of the tab showing the category with this id. */
    private static RecyclerView goods(ShopManagerActivity shop, String classifyId) {
        // A tab's fragment can exist before its view does, so the wait checks both the id argument
        // and the view.
        idleUntil(() -> {
            for (Fragment f : shop.getSupportFragmentManager().getFragments())
                if (f.getArguments() != null && classifyId.equals(f.getArguments().getString("id")) && f.getView() != null) return true;
            return false;
        });
        for (Fragment f : shop.getSupportFragmentManager().getFragments())
            if (f.getArguments() != null && classifyId.equals(f.getArguments().getString("id"))) return f.getView().findViewById(R.id.home_work_recycler);
        return null;
    }

    @Test
    public void goodsAreListedByCategory() {
        ShopManagerActivity shop = shop();
        TabLayout tabs = shop.findViewById(R.id.shop_tag);
        idleUntil(() -> tabs.getTabCount() == 3);
        assertEquals("全部|热销推荐|新品上架", tabs.getTabAt(0).getText() + "|" + tabs.getTabAt(1).getText() + "|" + tabs.getTabAt(2).getText());
        // Category id 0 is the 全部 tab, listing all four goods.
        RecyclerView all = goods(shop, "0");
        View first = row(all, 0);
        assertEquals(4, rows(all));
        // Name, price and sort label are joined so the first row is checked in one assertion.
        assertEquals("智能名片专业版（年） 399.00 排序(3)", text(first, R.id.item_name) + " " + text(first, R.id.item_price) + " " + text(first, R.id.item_sort));

        tabs.getTabAt(2).select();
        // Selecting tab 2, 新品上架, brings up the fragment carrying id 2.
        RecyclerView fresh = goods(shop, "2");
        assertEquals("定制宣传视频", text(row(fresh, 0), R.id.item_name));
        assertEquals("客户管理培训课", text(row(fresh, 1), R.id.item_name));
        assertEquals(2, rows(fresh));
    }

    @Test
    public void theCategoriesAreListedWithAnAddRow() {
        ShopManagerActivity shop = shop();
        tap(shop.findViewById(R.id.shop_type_manager));
        ShopClassActivity classes = open(ShopClassActivity.class, shadowOf(shop).getNextStartedActivity());
        RecyclerView list = classes.findViewById(R.id.type_list_recycler);
        // The add row sits after the two categories, at position 2.
        assertEquals("新增", text(row(list, 2), R.id.item_name));
        assertEquals(3, rows(list));
        assertEquals("热销推荐", text(row(list, 0), R.id.item_name));
        assertEquals("新品上架", text(row(list, 1), R.id.item_name));
    }

    @Test
    public void productPicturesArePickedAndRemoved() throws Exception {
        ShopManagerActivity shop = shop();
        tap(shop.findViewById(R.id.shop_add));
        AddShopActivity add = open(AddShopActivity.class, shadowOf(shop).getNextStartedActivity());
        RecyclerView pictures = add.findViewById(R.id.add_shop_recycler1);
        // Position 0 of an empty strip is the add tile; tapping it starts a GET_CONTENT picker.
        tap(row(pictures, 0));
        Intent picker = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // A multi-pick gallery answer is ClipData with one Uri per picture, two here.
        ClipData chosen = ClipData.newRawUri("", Uri.fromFile(picture(add, "front.png")));
        chosen.addItem(new ClipData.Item(Uri.fromFile(picture(add, "back.png"))));
        Intent result = new Intent();
        result.setClipData(chosen);
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK, result);
        // Two pictures plus the add tile make three rows.
        idleUntil(() -> rows(pictures) == 3);

        tap(row(pictures, 1));   // a picture: removed
        idleUntil(() -> rows(pictures) == 2);
    }

    @Test
    public void eachPictureStripKeepsAtMostNine() throws Exception {
        ShopManagerActivity shop = shop();
        tap(shop.findViewById(R.id.shop_add));
        AddShopActivity add = open(AddShopActivity.class, shadowOf(shop).getNextStartedActivity());
        for (int strip : new int[]{R.id.add_shop_recycler1, R.id.add_shop_recycler2}) {
            RecyclerView pictures = add.findViewById(strip);
            // Two pictures first: with the add tile that makes three rows, checked before the
            // second pick.
            pick(add, pictures, 2);
            idleUntil(() -> rows(pictures) == 3);
            pick(add, pictures, 8);   // ten in all: the add tile goes, and nine stay
            assertEquals(9, rows(pictures));
        }
    }

    /** Taps the strip's add tile and picks this many pictures in the gallery. */
    private static void pick(AddShopActivity add, RecyclerView strip, int count) throws Exception {
        // Row 0 is taken to be the strip's add tile.
        tap(row(strip, 0));
        Intent picker = shadowOf(add).getNextStartedActivityForResult().intent;
        ClipData chosen = ClipData.newRawUri("", Uri.fromFile(picture(add, "p0.png")));
        // Files p1.png up to p(count-1).png follow p0.png, so count 8 gives eight pictures;
        // picture() rewrites a file of the same name.
        for (int i = 1; i < count; i++) chosen.addItem(new ClipData.Item(Uri.fromFile(picture(add, "p" + i + ".png"))));
        Intent result = new Intent();
        result.setClipData(chosen);
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK, result);
    }
}
