/*
 * Drives the lead collector screen under Robolectric. Setup clears the static `Constant` search
 * fields, signs in, builds `PhoneMapActivity` and waits until it has a location. Each test picks
 * the industry or distance tab, sets a type, city or radius through the real popups and dialogs,
 * then calls `collect`. `collect` taps start and advances the main looper in 500 ms steps until
 * the completion toast appears. The result is read back from the "list" preference as JSON
 * `PhoneBean`s and reduced to a sorted set of names, and each lead must carry a phone.
 */
package com.oblarix.android.leads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.oblarix.android.AppTestCase;
import com.oblarix.android.R;
import com.oblarix.android.activity.home.PhoneMapActivity;
import com.oblarix.android.activity.home.PhoneSelectActivity;
import com.oblarix.android.bean.home.PhoneBean;
import com.oblarix.android.fragment.home.HangyFragment;
import com.oblarix.android.fragment.home.JuliFragment;
import com.oblarix.android.utils.Constant;
import com.oblarix.android.utils.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/** J24 collect leads from map searches (with J78 pick a city): the AMap stand-in answers GaodeFragment's queries from poi.json. */
public class MapSearchTest extends AppTestCase {
    /**
     * Kept so that tests can drive the activity's lifecycle (pause, resume, destroy) after setup.
     */
    private ActivityController<PhoneMapActivity> controller;
    private PhoneMapActivity map;

    @Before
    public void openCollector() {
        // These `Constant` fields are static and outlive a test in the same JVM. Resetting them
        // keeps one test's city, place or keyword out of the next. `PLACE` must be empty for the
        // wait below to end only on this activity's own location.
        Constant.CityName = Constant.PickedCityName = Constant.PLACE = Constant.keywords = "";
        Constant.juli = "1km";
        signIn(2, 70);
        controller = Robolectric.buildActivity(PhoneMapActivity.class).setup();
        map = controller.get();
        // Waits until the activity has written a non-empty `PLACE`, so searches start from a known
        // position.
        idleUntil(() -> !Constant.PLACE.isEmpty()); // the map's one location fix
    }

    @Test
    public void industryModeCollectsTheLocatedDistrictsLeadsOfAPickedType() {
        View hy = tab(R.id.text_02, HangyFragment.class);
        pickType(hy, 1); // "酒店" of Constant.hotmaptypes
        assertEquals("酒店", ((TextView) hy.findViewById(R.id.frag_hy_map_hy)).getText().toString());

        // Collecting for "酒店" saves exactly the two hotels of the located district.
        collect();
        assertEquals(Set.of("南山悦居酒店", "西丽湖度假酒店"), names(saved()));

        // a second run on the same screen searches from the first page again
        pickType(hy, 0); // "餐饮"
        collect();
        assertEquals(Set.of("海岸小厨中餐厅", "科苑咖啡馆", "蛇口渔港海鲜酒家", "湾畔茶餐厅"), names(saved()));
    }

    @Test
    public void industryModeSearchesThePickedCityAndCollectsEachLeadOnce() {
        View hy = tab(R.id.text_02, HangyFragment.class);
        tap(hy.findViewById(R.id.frag_hy_map_name));
        AlertDialog cities = ShadowAlertDialog.getLatestAlertDialog();
        int futian = 0;
        while (!"广东省 深圳市 福田区".equals(cities.getListView().getAdapter().getItem(futian))) futian++;
        shadowOf(cities).clickOnItem(futian);
        pickType(hy, 0); // "餐饮"
        collect();
        List<PhoneBean> leads = saved();
        assertEquals(Set.of("福华中餐厅", "车公庙咖啡"), names(leads));
        // The name set drops duplicates, so the list size is checked separately: two names and two
        // rows mean each lead was saved once.
        assertEquals(2, leads.size());
    }

    @Test
    public void closingTheCollectorStopsTheRun() {
        pickType(tab(R.id.text_02, HangyFragment.class), 1); // "酒店": two leads
        // A single tap idles the looper once, which saves the first of the two hotel leads before
        // the next step is due.
        tap(map.findViewById(R.id.phone_start));
        assertEquals(1, saved().size());
        controller.pause().stop().destroy();
        // Three seconds of looper time is six 500 ms steps. The count stays at 1 after the screen
        // is destroyed, so no further step of the run executes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, saved().size());
    }

    /**
     * A popup's `RecyclerView` binds no view holders until it has been measured and laid out. It
     * is laid out at 1080 px wide so that `findViewHolderForAdapterPosition` returns a row to
     * click instead of null.
     */
    private static void pickType(View hy, int position) {
        tap(hy.findViewById(R.id.frag_hy_map_hy));
        RecyclerView hot = popup().findViewById(R.id.hotmaplist);
        hot.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        hot.layout(0, 0, 1080, hot.getMeasuredHeight());
        hot.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void distanceModeCollectsTheLeadsAroundMeInThePickedCity() {
        View juli = tab(R.id.text_03, JuliFragment.class);
        // J78: the city picker screen
        tap(juli.findViewById(R.id.frag_all_map_name));
        // The city picker is a separate activity that Robolectric does not start on its own, so
        // the test builds it from the recorded intent.
        Intent next = shadowOf(map).getNextStartedActivity();
        PhoneSelectActivity select = Robolectric.buildActivity(PhoneSelectActivity.class, next).setup().get();
        tap(select.findViewById(R.id.editMap));
        AlertDialog cities = ShadowAlertDialog.getLatestAlertDialog();
        ListView list = cities.getListView();
        int nanshan = 0;
        while (!"广东省 深圳市 南山区".equals(list.getAdapter().getItem(nanshan))) nanshan++;
        shadowOf(cities).clickOnItem(nanshan);
        assertEquals("广东省 深圳市 南山区", ((TextView) select.findViewById(R.id.editMap)).getText().toString());
        tap(select.findViewById(R.id.view_close));
        assertTrue(select.isFinishing());
        // The label assertion that follows shows that the picked city reaches the distance tab
        // once the map resumes.
        controller.pause().resume();
        assertEquals("广东省 深圳市 南山区", ((TextView) juli.findViewById(R.id.frag_all_map_name)).getText().toString());

        ((EditText) juli.findViewById(R.id.frag_all_keyword)).setText("餐饮");
        tap(juli.findViewById(R.id.frag_hy_map_hy));
        View wheel = popup();
        ListView rows = wheel.findViewById(R.id.common_wheelview);
        // A null row view with position 2 and id 2 selects the third wheel entry.
        rows.performItemClick(null, 2, 2); // "3km"
        tap(wheel.findViewById(R.id.submit));
        assertEquals("3km", ((TextView) juli.findViewById(R.id.frag_hy_map_hy)).getText().toString());

        collect();
        // within 3 km of the fix (科苑南路): not 蛇口渔港海鲜酒家 (5.5 km), nor Futian's
        assertEquals(Set.of("海岸小厨中餐厅", "科苑咖啡馆", "湾畔茶餐厅"), names(saved()));
        RecyclerView shown = map.findViewById(R.id.phone_list);
        // The on-screen list shows as many rows as were saved.
        assertEquals(saved().size(), shown.getAdapter().getItemCount());
    }

    /**
     * Taps the tab, then returns the root view of the first attached fragment of the wanted type.
     * It fails if no such fragment is attached.
     */
    private View tab(int tab, Class<? extends Fragment> type) {
        tap(map.findViewById(tab));
        for (Fragment f : map.getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return f.getView();
        throw new AssertionError(type + " not shown");
    }

    /** A click, then the main looper idles (ButterKnife's click debouncing lets the next click through only then). */
    static void tap(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the content of the latest popup the application opened, and asserts that the popup
     * is still showing.
     */
    private static View popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    /** Taps 开始采集 and lets the map step through the results (a marker every 500 ms) until it is done. */
    private void collect() {
        TextView start = map.findViewById(R.id.phone_start);
        // Clears old toasts so a previous run's "采集完成" cannot end the loop below at once.
        ShadowToast.reset();
        tap(start);
        assertEquals("数据采集中...", start.getText().toString());
        // At most 200 steps of 500 ms, or 100 s of looper time. The loop stops as soon as the
        // completion toast appears.
        for (int i = 0; i < 200 && !"采集完成".equals(ShadowToast.getTextOfLatestToast()); i++)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("采集完成", ShadowToast.getTextOfLatestToast());
        assertEquals("开始采集", start.getText().toString());
    }

    private static List<PhoneBean> saved() {
        return new Gson().fromJson(PreferencesUtils.getString("list"), new TypeToken<List<PhoneBean>>() {}.getType());
    }

    private static Set<String> names(List<PhoneBean> leads) {
        // A `TreeSet` makes the comparison independent of order, but it hides duplicate names.
        Set<String> names = new TreeSet<>();
        for (PhoneBean lead : leads) {
            // Each lead must have a non-empty phone. The lead's name is the failure message.
            assertTrue(lead.name, !lead.phone.isEmpty());
            names.add(lead.name);
        }
        return names;
    }
}
