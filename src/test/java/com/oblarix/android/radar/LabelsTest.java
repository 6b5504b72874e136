/*
 * Covers assigning labels to a customer and creating, editing and deleting labels, all checked
 * against the backend's label_members table. A test reaches the editor through openFromLabelList,
 * which stores the list's controller so that it can later be paused and resumed to reload. The
 * customer picker is opened with openPicker while the backend lock is held, so its reply comes
 * after the pager's layout. A result goes back to its starter with returnResult, since Robolectric
 * does not deliver it by itself. Members are compared as client ids in table order, so that order
 * matters in the assertions.
 */
package com.oblarix.android.radar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.oblarix.android.R;
import com.oblarix.android.activity.custom.LabelActivity;
import com.oblarix.android.activity.custom.LabelAddActivity;
import com.oblarix.android.activity.custom.SelectCustomActivity;
import com.oblarix.android.activity.radar.RadarActivity;
import com.oblarix.android.bean.custom.SelectCustomBean;
import com.oblarix.android.fragment.customer.AllCustomFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.Store;

/** J51 set a customer's labels, J52 create a label with chosen customers, J53 edit a label, J54 delete a label. */
@Config(qualifiers = "h1600dp")
public class LabelsTest extends RadarCase {

    @Test
    public void settingACustomersLabelsPreticksTheCurrentOnesAndSavesTheTickedOnes() {
        signIn(2, 70);
        RadarActivity detail = customer("102");
        View chips = detail.findViewById(R.id.custom_tag_list);
        tap(chips, "重要客户");
        LabelActivity labels;
        synchronized (backend) { // submit before the labels have arrived does nothing
            labels = open(detail, LabelActivity.class);
            // The tap is made before any label has loaded, so an empty submit must not finish the
            // screen.
            tap(labels.findViewById(R.id.label_submit));
        }
        assertFalse(labels.isFinishing());
        View list = labels.findViewById(R.id.label_list);
        idleUntilShown(list, "潜在客户");
        // tick compares drawable resource ids. 重要客户 is preticked because customer 102 already has
        // it, while 潜在客户 is not.
        assertEquals(R.mipmap.ic_xuanze, tick(list, "重要客户"));
        assertEquals(R.mipmap.ic_weixuanze, tick(list, "潜在客户"));
        tap(row(list, "重要客户").findViewById(R.id.image_check));
        // Toggling both ticks swaps them: 重要客户 is dropped and 潜在客户 is added.
        tap(row(list, "潜在客户").findViewById(R.id.image_check));
        tap(labels.findViewById(R.id.label_submit));
        idleUntil(labels::isFinishing);
        // Label 1 keeps only client 3 once client 2 is removed.
        assertEquals(List.of(3), membersOf(1));
        // Label 2 keeps 1 and 4 and gains client 2 after them in table order.
        assertEquals(List.of(1, 4, 2), membersOf(2));

        returnResult(detail, labels);
        // The detail screen's chips refresh from the result, with the add chip first.
        idleUntil(() -> screenText(chips).equals("添加标签\n潜在客户\n"));
    }

    @Test
    public void creatingALabelRefusesAnEmptyAndADuplicateNameAndSavesTheSearchedAndTickedCustomer() {
        signIn(2, 70);
        LabelAddActivity add = openFromLabelList(null);
        // The delete button is hidden when the editor creates a label and shown when it edits one.
        assertEquals(View.GONE, add.findViewById(R.id.label_cancel).getVisibility());
        tap(add.findViewById(R.id.label_submit));
        // With an empty name the editor refuses to submit and only shows a toast.
        assertEquals("请输入标签名称", ShadowToast.getTextOfLatestToast());

        RecyclerView tiles = add.findViewById(R.id.label_recycler);
        // With no members the grid holds a single tile, the one that opens the picker.
        idleUntil(() -> tiles.getChildCount() == 1);
        tap(tiles.getChildAt(0));
        SelectCustomActivity select = openPicker(add);
        View customers = select.findViewById(R.id.select_recycler);
        EditText search = page(select.getSupportFragmentManager(), AllCustomFragment.class).findViewById(R.id.custom_all_edit);
        search.setText("孙");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The picker lists all five customers; the search narrows it to one row.
        idleUntil(() -> screenText(customers).equals("孙悦\n"));
        tap(row(customers, "孙悦").findViewById(R.id.item_check));
        tap(select.findViewById(R.id.select_submit));
        assertTrue(select.isFinishing());
        returnResult(add, select);
        idleUntil(() -> screenText(tiles).equals("孙悦\n"));
        // After one pick the grid holds three tiles, of which only the customer's shows text.
        assertEquals(3, tiles.getAdapter().getItemCount());

        EditText name = add.findViewById(R.id.label_add_edit);
        name.setText("重要客户");
        tap(add.findViewById(R.id.label_submit));
        // A name that already exists is refused by the backend, and the editor stays open.
        idleUntil(() -> "该标签已经存在，换个名称哦".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
        name.setText("新客户");
        tap(add.findViewById(R.id.label_submit));
        idleUntil(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        JsonObject label = backend.store.first("labels", "name", "新客户");
        // Store.num reads the new label's id; its only member is 孙悦, client 4.
        assertEquals(List.of(4), membersOf(Store.num(label, "id")));
    }

    @Test
    public void editingALabelRenamesItAndDropsARemovedMember() {
        signIn(2, 70);
        LabelAddActivity edit = openFromLabelList("潜在客户");
        RecyclerView tiles = edit.findViewById(R.id.label_recycler);
        idleUntil(() -> screenText(tiles).equals("陈静\n孙悦\n"));
        assertEquals(View.VISIBLE, edit.findViewById(R.id.label_cancel).getVisibility());
        // With two members, index 2 is the picker tile and index 3 the tile after it; this tap
        // comes before the delete tap on 孙悦.
        tap(tiles.getChildAt(3));
        tap(row(tiles, "孙悦").findViewById(R.id.item_delete));
        idleUntil(() -> screenText(tiles).equals("陈静\n"));
        ((EditText) edit.findViewById(R.id.label_add_edit)).setText("意向客户");
        tap(edit.findViewById(R.id.label_submit));
        idleUntil(edit::isFinishing);
        assertEquals("意向客户", Store.str(backend.store.byId("labels", 2), "name"));
        // Client 4 is gone and client 1 is kept.
        assertEquals(List.of(1), membersOf(2));

        // The list is built once, so the new name and count appear only after a pause and resume
        // reloads it.
        labelList.pause().resume();
        idleUntilShown(labelList.get().findViewById(R.id.label_list), "意向客户\n共1个客户\n");
    }

    @Test
    @SuppressWarnings("unchecked")
    public void pickingCustomersForALabelKeepsItsMembersOnceAndAPickedTileOpensItsCustomer() {
        signIn(2, 70);
        LabelAddActivity edit = openFromLabelList("潜在客户");
        RecyclerView tiles = edit.findViewById(R.id.label_recycler);
        idleUntil(() -> screenText(tiles).equals("陈静\n孙悦\n"));
        // Index 2, just after the two members, is the tile that opens the picker.
        tap(tiles.getChildAt(2));
        SelectCustomActivity select = openPicker(edit);
        View customers = select.findViewById(R.id.select_recycler);
        // 周杰 is ticked before the search, and that tick must survive the search hiding his row.
        tap(row(customers, "周杰").findViewById(R.id.item_check));
        EditText search = page(select.getSupportFragmentManager(), AllCustomFragment.class).findViewById(R.id.custom_all_edit);
        search.setText("孙");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idleUntil(() -> screenText(customers).equals("孙悦\n"));
        tap(select.findViewById(R.id.select_submit));
        List<Integer> picked = new ArrayList<>();
        // The picker returns the chosen customers as a serializable list under "list"; only their
        // ids are compared.
        for (SelectCustomBean.DataBeanX.DataBean c : (List<SelectCustomBean.DataBeanX.DataBean>) shadowOf(select).getResultIntent().getSerializableExtra("list"))
            picked.add(c.id);
        // Sorted because the result list has no set order. Members 1 and 4 come back once each,
        // with 周杰's 5 added.
        picked.sort(null);
        assertEquals(List.of(1, 4, 5), picked);

        returnResult(edit, select);
        tap(row(tiles, "周杰"));
        // A picked tile opens its customer, 周杰 being c_uid 105.
        assertEquals("105", started(edit, RadarActivity.class).getStringExtra("c_uid"));
    }

    @Test
    public void deletingALabelRemovesItAndItsMemberships() {
        signIn(2, 70);
        LabelAddActivity edit = openFromLabelList("重要客户");
        // The delete button shows only once the editor knows it holds an existing label.
        idleUntil(() -> edit.findViewById(R.id.label_cancel).getVisibility() == View.VISIBLE);
        tap(edit.findViewById(R.id.label_cancel));
        idleUntil(edit::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(backend.store.byId("labels", 1));
        // Deleting label 1 also removes all its rows from label_members.
        assertEquals(List.of(), membersOf(1));

        labelList.pause().resume();
        View list = labelList.get().findViewById(R.id.label_list);
        // After the reload only 潜在客户 is left, still with two members.
        idleUntil(() -> screenText(list).equals("潜在客户\n共2个客户\n"));
    }

    /**
     * Set by openFromLabelList and used after the editor finishes to reload the list.
     */
    private ActivityController<LabelActivity> labelList;

    /** The label list as the Customers tab opens it, then its add tile (null) or the row of a label. */
    private LabelAddActivity openFromLabelList(String label) {
        labelList = Robolectric.buildActivity(LabelActivity.class).setup();
        LabelActivity labels = labelList.get();
        View list = labels.findViewById(R.id.label_list);
        idleUntilShown(list, "潜在客户");
        // null taps the add button, which opens the editor with no id extra; a name taps that
        // label's row.
        if (label == null) tap(labels.findViewById(R.id.label_add));
        else tap(list, label);
        return open(labels, LabelAddActivity.class);
    }

    private static int tick(View list, String label) {
        // ShadowDrawable reports the resource a drawable came from, so tick and no-tick are told
        // apart by resource id.
        return shadowOf(((ImageView) row(list, label).findViewById(R.id.image_check)).getDrawable()).getCreatedFromResId();
    }

    private List<Integer> membersOf(int labelId) {
        List<Integer> ids = new ArrayList<>();
        // Scans every membership row in table order and keeps the client ids for the label.
        for (JsonObject m : backend.store.table("label_members"))
            if (Store.num(m, "label_id") == labelId) ids.add(Store.num(m, "client_id"));
        return ids;
    }

    /** The customer picker that a label's add tile started, with its five customers listed. */
    private SelectCustomActivity openPicker(LabelAddActivity from) {
        SelectCustomActivity select;
        synchronized (backend) { // as on a phone, the reply comes after the pager has laid out its pages
            select = open(from, SelectCustomActivity.class);
        }
        View customers = select.findViewById(R.id.select_recycler);
        // Five line breaks mean five one-line rows, that is, the whole customer list.
        idleUntil(() -> count(customers, "\n") == 5);
        return select;
    }
}
