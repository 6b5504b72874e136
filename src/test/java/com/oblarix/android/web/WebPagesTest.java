/*
 * Checks that Home grid tiles, Mine tab rows and the AI report entry each start WebActivity with
 * the expected title extra and page address. The other web tests share its static helpers.
 * nextStarted takes the next intent started from the application, openPage builds the WebActivity
 * an intent names and returns its front WebView, mainOn builds MainActivity on a tab, and
 * clickText clicks views by their text. The AI report test also covers the VIP gate: while unpaid,
 * the entry shows a dialog leading to OpenVipActivity, and after markPaidForTest it opens the
 * report page.
 */
package com.oblarix.android.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.oblarix.android.AppTestCase;
import com.oblarix.android.R;
import com.oblarix.android.activity.MainActivity;
import com.oblarix.android.activity.WebActivity;
import com.oblarix.android.activity.mine.OpenVipActivity;
import com.oblarix.android.utils.Constant;
import com.oblarix.android.utils.PreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J09–J12, J22, J23 (Home grid), J43 (AI report), J70–J73 (Mine tab): each opens WebActivity on its page. */
public class WebPagesTest extends AppTestCase {

    /**
     * Returns null when nothing was started; each call removes the intent it returns.
     */
    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens the WebActivity the intent names and gives the page (WebView) it loaded. */
    static WebView openPage(Intent intent) {
        // Fails at once if the intent does not target WebActivity.
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        FrameLayout frame = web.findViewById(R.id.framelayout_main);
        // The page loaded from the intent's url is the last child of framelayout_main.
        return (WebView) frame.getChildAt(frame.getChildCount() - 1);
    }

    static String loadedUrl(Intent intent) {
        return shadowOf(openPage(intent)).getLastLoadedUrl();
    }

    static MainActivity mainOn(int tab) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioButton) main.findViewById(tab)).performClick();
        idleUntil(() -> true);
        // Drops one started intent, if there is one, so callers read only what their own clicks
        // start.
        nextStarted();
        return main;
    }

    /** Clicks the view showing this text. */
    static void clickText(View root, String text) {
        // Walks the tree depth first, and the return ends only this call, so every view showing
        // the text is clicked; Buttons match too because they are TextViews.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
            return;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) clickText(((ViewGroup) root).getChildAt(i), text);
        }
    }

    @Test
    public void homeGridTilesOpenTheirPages() {
        signIn(2, 70);
        MainActivity main = mainOn(R.id.redio_home);
        RecyclerView grid = main.findViewById(R.id.grid_recycler);
        // Each row holds the adapter position, the expected title extra and the expected address,
        // with a double slash kept where the page has one.
        String[][] tiles = {
                {"0", "获客文章", "http://portal.example/wechathtml/card/view/getCustomers.html?uid=2"},
                {"1", "获客视频", "http://portal.example/wechathtml/video/view/getCustomers.html?uid=2"},
                {"2", "获客海报", "http://portal.example//wechathtml/poster/index.html?uid=2"},
                {"3", "朋友圈助手", "http://portal.example/wechathtml/friends/index.html?uid=2"},
                {"5", "文章截流", "http://portal.example/wechathtml/card_jl/view/getCustomers.html?uid=2"},
                {"6", "视频截流", "http://portal.example/wechathtml/video_jl/view/getCustomers.html?uid=2"}};
        for (String[] tile : tiles) {
            // findViewHolderForAdapterPosition gives null for a position that is not laid out, so
            // every listed tile must be on screen in the grid.
            grid.findViewHolderForAdapterPosition(Integer.parseInt(tile[0])).itemView.performClick();
            Intent page = nextStarted();
            assertEquals(tile[1], page.getStringExtra("title"));
            WebView web = openPage(page);
            assertEquals(tile[2], shadowOf(web).getLastLoadedUrl());
            if ("朋友圈助手".equals(tile[1])) {
                // J12: the help button opens a second page
                ((android.app.Activity) web.getContext()).findViewById(R.id.view_delete).performClick();
                assertEquals("http://api.example/yunteam/friendHelpTxt.html?uid=3863&teamid=41&font=1&end=0",
                        loadedUrl(nextStarted()));
            }
        }
    }

    @Test
    public void mineTabRowsOpenTheirPages() {
        signIn(2, 70);
        MainActivity main = mainOn(R.id.redio_mine);
        // Each row holds the view to click, the title extra and the address; two of the addresses
        // come from Constant.
        Object[][] rows = {
                {R.id.main_guide, "使用指南", Constant.make},
                {R.id.yinsi, "隐私协议", "http://portal.example/wechathtml/yinsi.html?uid=2"},
                {R.id.mine_tg, "合伙人权益", "http://portal.example//wechathtml/tuiparter.html"},
                {R.id.mine_vip, "推广赚钱", Constant.tuiguang}};
        for (Object[] row : rows) {
            main.findViewById((Integer) row[0]).performClick();
            Intent page = nextStarted();
            assertEquals(row[1], page.getStringExtra("title"));
            assertEquals(row[2], loadedUrl(page));
        }
    }

    @Test
    public void aiReportIsBehindTheVipGate() {
        signIn(2, 70);
        MainActivity main = mainOn(R.id.redio_kehu);
        main.findViewById(R.id.custom_ai_layout).performClick();
        // While unpaid, the tap starts nothing and shows a dialog; confirming it leads to
        // OpenVipActivity.
        assertNull(nextStarted());
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals(OpenVipActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Marks user 2's unpaid orders as paid and sets paid_until on the user and, if the user
        // has one, on the user's company.
        backend.markPaidForTest(2);
        main = mainOn(R.id.redio_kehu);
        // Waits until the stored end_time_cord leaves "-1", the value an unpaid user has in
        // VipTest, before tapping again.
        idleUntil(() -> !"-1".equals(PreferencesUtils.getString("end_time_cord")));
        main.findViewById(R.id.custom_ai_layout).performClick();
        Intent page = nextStarted();
        assertEquals("AI报表", page.getStringExtra("title"));
        assertEquals("http://reports.example/wechathtml/baobiao.html?uid=2", loadedUrl(page));
    }
}
