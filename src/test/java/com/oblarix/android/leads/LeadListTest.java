/*
 * Exercises the lead list screen, PhoneDataActivity, which is opened from PhoneMapActivity with
 * three leads stored as JSON in the "list" preference. Tests tap the layout1, layout2, layout4 and
 * layout5 buttons and the row views. They read the results back from the Contacts provider, from
 * started intents, toasts and dialogs, and from "list" parsed again by saved(). Most tests call
 * payForVip first; without it numbers are masked and a VIP prompt is shown. Rows exist only after
 * layout, so row() lays the list out on every call.
 */
package com.oblarix.android.leads;

import static com.oblarix.android.leads.MapSearchTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.oblarix.android.AppTestCase;
import com.oblarix.android.R;
import com.oblarix.android.activity.home.ExcelActivity;
import com.oblarix.android.activity.home.PhoneDataActivity;
import com.oblarix.android.activity.home.PhoneMapActivity;
import com.oblarix.android.activity.mine.OpenVipActivity;
import com.oblarix.android.bean.home.PhoneBean;
import com.oblarix.android.utils.ExcelUtil;
import com.oblarix.android.utils.PreferencesUtils;
import com.oblarix.android.view.PromptDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Store;
import jxl.Sheet;
import jxl.Workbook;

/** J25 review and select leads, J26 import them into the contacts, J27 text, J28 export to Excel, J29 call, J30 clear. */
public class LeadListTest extends AppTestCase {
    /**
     * map is kept so the clear test can check that its list empties as well.
     */
    private PhoneMapActivity map;
    private PhoneDataActivity data;

    /** The lead list as J24 leaves it in Prefs "list", opened through 客源管理. */
    @Before
    public void openLeadList() {
        signIn(2, 70);
        PreferencesUtils.putString("list", new Gson().toJson(Arrays.asList(
                lead("海岸小厨中餐厅", "餐饮服务;中餐厅", "0755-26010001;13826010001"),
                lead("科苑咖啡馆", "餐饮服务;咖啡厅", "13926010002"),
                lead("南山悦居酒店", "住宿服务;宾馆酒店", "0755-26010004"))));
        // The test provider is registered under ContactsContract.AUTHORITY, so contact inserts
        // made by the app land in Contacts.rows.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        map = Robolectric.buildActivity(PhoneMapActivity.class).setup().get();
        // Tapping view_delete on the map screen starts the lead list, which is then built from
        // that recorded intent.
        tap(map.findViewById(R.id.view_delete));
        data = Robolectric.buildActivity(PhoneDataActivity.class, shadowOf(map).getNextStartedActivity()).setup().get();
        layout(data.findViewById(R.id.dataRecycler));
    }

    @Test
    public void reviewCountsTheSelectionAndFiltersMobileNumbers() {
        // At the start all three leads are both counted and selected.
        assertEquals("共采集3条,选中3条", count());
        tap(row(2).findViewById(R.id.itemCheck));
        assertEquals("共采集3条,选中2条", count());
        // The lead unchecked above has only a landline, so once the filter hides it the counts
        // cover just the two leads still shown.
        data.findViewById(R.id.dataPhone).performClick(); // mobile numbers only
        assertEquals("共采集2条,选中2条", count());
        tap(data.findViewById(R.id.view_delete)); // 状态: the legend
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void unpaidUserIsOfferedVipInsteadOfTheLeadsNumbers() {
        // Without VIP the number is masked in the middle.
        assertEquals("139****0002", ((TextView) row(1).findViewById(R.id.item_phone)).getText().toString());
        tap(row(1).findViewById(R.id.item_post));
        PromptDialog prompt = (PromptDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertTrue(screenText(prompt.getWindow().getDecorView()).contains("开通会员查看全部数据"));
        // The prompt replaces the action, so the lead is not marked isPost and the import below
        // adds no contacts.
        assertFalse(saved().get(1).isPost);
        tap(data.findViewById(R.id.layout1));
        assertEquals(0, Contacts.rows.size());
        tap(find(prompt.getWindow().getDecorView(), "确定"));
        assertEquals(OpenVipActivity.class.getName(), shadowOf(data).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void importPutsTheSelectedLeadsIntoTheContacts() {
        payForVip();
        // Unchecking row 1 leaves leads 0 and 2.
        tap(row(1).findViewById(R.id.itemCheck)); // not 科苑咖啡馆
        tap(data.findViewById(R.id.layout1));
        idleUntil(() -> "导入成功".equals(ShadowToast.getTextOfLatestToast())); // the batch runs off the UI thread
        // Each lead gives a raw_contacts row followed by a name row and a phone row, and only the
        // lead's first number is used. The ids come from Contacts: the first raw contact is row 1,
        // and after three rows the next one is row 4.
        assertEquals(Arrays.asList(
                "raw_contacts 1 null",
                "data 1 " + ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE + " A示例客户-海岸小厨中餐厅",
                "data 1 " + ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE + " 0755-26010001",
                "raw_contacts 4 null",
                "data 4 " + ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE + " A示例客户-南山悦居酒店",
                "data 4 " + ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE + " 0755-26010004"), Contacts.rows);
        List<PhoneBean> saved = saved();
        // Only the imported leads are marked isAdd.
        assertTrue(saved.get(0).isAdd && !saved.get(1).isAdd && saved.get(2).isAdd);
    }

    @Test
    public void aFailedImportClosesTheDialogAndMarksNoLead() {
        payForVip();
        // When full is set, insert returns null for every row.
        Contacts.full = true; // the provider takes no rows
        tap(data.findViewById(R.id.layout1));
        idleUntil(() -> "导入失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Sending a text saves the list again, so a stray isAdd from the failed import would show
        // up here.
        tap(data.findViewById(R.id.layout2)); // a later save of the list
        for (PhoneBean lead : saved()) assertFalse(lead.name, lead.isAdd);
    }

    @Test
    public void withMobileNumbersOnlyTheActionsTakeTheShownLeadsAndKeepEveryNumber() {
        payForVip();
        // With the filter on, the import uses each shown lead's mobile number, even when a
        // landline comes first, as it does for the first lead.
        data.findViewById(R.id.dataPhone).performClick(); // 南山悦居酒店 (a landline) is hidden
        tap(data.findViewById(R.id.layout1));
        idleUntil(() -> "导入成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Arrays.asList(
                "raw_contacts 1 null",
                "data 1 " + ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE + " A示例客户-海岸小厨中餐厅",
                "data 1 " + ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE + " 13826010001",
                "raw_contacts 4 null",
                "data 4 " + ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE + " A示例客户-科苑咖啡馆",
                "data 4 " + ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE + " 13926010002"), Contacts.rows);
        tap(data.findViewById(R.id.layout2));
        assertEquals("smsto:13826010001,13926010002", shadowOf(data).getNextStartedActivity().getDataString());
        List<PhoneBean> saved = saved();
        // The saved phone field keeps both numbers, now with the mobile first.
        assertEquals("13826010001;0755-26010001", saved.get(0).phone);
        // The hidden lead is neither imported nor texted.
        assertFalse(saved.get(2).isAdd || saved.get(2).isSend);

        // a tap on a shown row acts on that row, though a hidden lead comes before it
        PreferencesUtils.putString("list", new Gson().toJson(Arrays.asList(
                lead("南山悦居酒店", "住宿服务;宾馆酒店", "0755-26010004"),
                lead("科苑咖啡馆", "餐饮服务;咖啡厅", "13926010002"))));
        // The new list has the hidden landline lead at index 0, so shown row 0 is saved index 1.
        // The check is that a tap maps to that saved index and not to index 0.
        data = Robolectric.buildActivity(PhoneDataActivity.class).setup().get();
        data.findViewById(R.id.dataPhone).performClick();
        tap(row(0).findViewById(R.id.itemCheck));
        assertEquals("共采集1条,选中0条", count());
        tap(row(0).findViewById(R.id.item_post));
        assertTrue(saved().get(1).isPost);
        assertFalse(saved().get(0).isPost);
    }

    @Test
    public void textSendsOneSmsToTheSelectedLeads() {
        payForVip();
        // Unchecking row 2 leaves leads 0 and 1, and the SMS goes to the first number of each.
        tap(row(2).findViewById(R.id.itemCheck));
        tap(data.findViewById(R.id.layout2));
        Intent sms = shadowOf(data).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:0755-26010001,13926010002", sms.getDataString());
        assertFalse(saved().get(2).isSend);
        assertTrue(saved().get(1).isSend);
    }

    @Test
    public void exportWritesEveryLeadToAnExcelFileThatTheViewerOpens() throws Exception {
        payForVip();
        tap(data.findViewById(R.id.layout4));
        // The export is looked up in the bluetooth folder under ExcelUtil.getSDPath(). Names
        // containing ":" are filtered out of the match.
        File[] files = new File(ExcelUtil.getSDPath(), "bluetooth").listFiles((dir, name) -> name.endsWith(".xls") && !name.contains(":"));
        assertEquals(1, files.length);
        assertEquals("导出Excel成功：" + files[0], ShadowToast.getTextOfLatestToast());
        Workbook book = Workbook.getWorkbook(files[0]);
        Sheet sheet = book.getSheet(0);
        // There are 4 rows: a header plus one per lead, numbered from 1.
        assertEquals(4, sheet.getRows());
        assertEquals("序号 店名 类型 手机号 位置", rowText(sheet, 0));
        assertEquals("3 南山悦居酒店 住宿服务;宾馆酒店 0755-26010004 深圳市南山区", rowText(sheet, 3));
        book.close();

        // After exporting, the screen opens the viewer with the file path as the "path" extra.
        Intent open = shadowOf(data).getNextStartedActivity();
        assertEquals(files[0].getPath(), open.getStringExtra("path"));
        ExcelActivity viewer = Robolectric.buildActivity(ExcelActivity.class, open).setup().get();
        assertTrue(screenText(viewer.findViewById(R.id.rl_root)).contains(files[0].getName()));
    }

    @Test
    public void callDialsTheTappedNumberOfALead() {
        payForVip();
        // For a paid user item_post marks the lead isPost and shows a popup listing the lead's
        // numbers. The first lead has two, so child 1 is 13826010001.
        tap(row(0).findViewById(R.id.item_post));
        assertTrue(saved().get(0).isPost);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView numbers = popup.findViewById(R.id.layout_recycler);
        layout(numbers);
        assertEquals(2, numbers.getChildCount());
        tap(numbers.getChildAt(1));
        Intent dial = shadowOf(data).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13826010001", dial.getDataString());
    }

    @Test
    public void clearEmptiesTheListHereAndOnTheCollector() {
        // The map screen's list holds the same three leads and must empty too once layout5 clears
        // the preference to "".
        RecyclerView collected = map.findViewById(R.id.phone_list);
        assertEquals(3, collected.getAdapter().getItemCount());
        tap(data.findViewById(R.id.layout5));
        assertEquals("", PreferencesUtils.getString("list"));
        assertEquals(0, ((RecyclerView) data.findViewById(R.id.dataRecycler)).getAdapter().getItemCount());
        assertEquals(0, collected.getAdapter().getItemCount());
    }

    /**
     * Marks user 2 paid on the backend and copies that user's paid_until into the "end_time_cord"
     * preference.
     */
    private void payForVip() {
        backend.markPaidForTest(2);
        PreferencesUtils.putString("end_time_cord", Store.str(backend.store.byId("users", 2), "paid_until"));
    }

    /**
     * Every lead gets the same wz value, which the export writes into its last column.
     */
    private static PhoneBean lead(String name, String type, String phone) {
        PhoneBean lead = new PhoneBean();
        lead.name = name;
        lead.type = type;
        lead.phone = phone;
        lead.wz = "深圳市南山区";
        return lead;
    }

    private String count() {
        return ((TextView) data.findViewById(R.id.dataNum)).getText().toString();
    }

    /**
     * Lays the list out before the lookup, because holders exist only for rows that have been laid
     * out. The position is an adapter position among the rows being shown.
     */
    private View row(int position) {
        RecyclerView list = data.findViewById(R.id.dataRecycler);
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Measures and lays out at 1080 by 1920, then idles the main looper so that work posted during
     * layout runs.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Parses "list" again, so it reflects whatever the screen last saved.
     */
    private static List<PhoneBean> saved() {
        return new Gson().fromJson(PreferencesUtils.getString("list"), new TypeToken<List<PhoneBean>>() {}.getType());
    }

    private static String rowText(Sheet sheet, int row) {
        List<String> cells = new ArrayList<>();
        for (int col = 0; col < sheet.getColumns(); col++) cells.add(sheet.getCell(col, row).getContents());
        return String.join(" ", cells);
    }

    /**
     * Searches depth first for the first TextView whose text equals text. It returns null if there
     * is none.
     */
    private static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** The contacts provider: keeps the rows inserted ("table raw_contact_id mimetype value"); an id is the row number. */
    public static class Contacts extends ContentProvider {
        /**
         * The rows field is static so tests can read it; onCreate, run when the provider is set up
         * before each test, clears it and resets full.
         */
        static final List<String> rows = new ArrayList<>();
        static boolean full;

        @Override
        public boolean onCreate() {
            rows.clear();
            full = false;
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            if (full) return null;
            String table = uri.getLastPathSegment();
            if ("raw_contacts".equals(table)) {
                // The raw contact id is its row number in rows, and data rows count too, which is
                // why the second raw contact in the tests gets id 4.
                rows.add(table + " " + (rows.size() + 1) + " " + values.getAsString("account_name"));
            } else {
                    // data1 holds the display name or the number
                rows.add(table + " " + values.getAsLong(ContactsContract.Data.RAW_CONTACT_ID) + " "
                        + values.getAsString(ContactsContract.Data.MIMETYPE) + " " + values.getAsString("data1"));
            }
            // Returns the new row's number as the id, which the app then uses as RAW_CONTACT_ID in
            // the data rows. Returning null when full is set marks the insert as failed.
            return ContentUris.withAppendedId(uri, rows.size());
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
