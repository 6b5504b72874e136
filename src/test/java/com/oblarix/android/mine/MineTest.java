/*
 * Tests the Mine tab of `MainActivity`. `openMine` taps the tab and waits until the shown name
 * matches the name that the summary reply stored in preferences. The tests check the summary
 * fields, the VIP state after `markPaidForTest` once a screen shows or resumes, that a summary
 * arriving after the screen closed is still stored, the prompt for a user without a team, and
 * logout.
 */
package com.oblarix.android.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.oblarix.android.AppTestCase;
import com.oblarix.android.R;
import com.oblarix.android.activity.LoginActivity;
import com.oblarix.android.activity.MainActivity;
import com.oblarix.android.activity.home.ArticleActivity;
import com.oblarix.android.utils.PreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The Mine tab: the account summary from getMineInfo, its refresh, the team gate, and logging out. */
public class MineTest extends AppTestCase {

    private MainActivity openMine() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.redio_mine).performClick();
        // the tab shows the name that its getMineInfo reply stored
        idleUntil(() -> text(main, R.id.mine_name).equals(PreferencesUtils.getString("name")));
        return main;
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void theSummaryShowsNameCompanyAndVipStateAndRefreshesWhenShownAgain() {
        signIn(2, 70);
        MainActivity main = openMine();
        assertEquals("张明", text(main, R.id.mine_name));
        assertEquals("销售总监", text(main, R.id.mine_msg));
        assertEquals("深圳云图科技有限公司", text(main, R.id.mine_company_name));
        // The team line starts with the member count, "3人 | ".
        assertTrue(text(main, R.id.mine_company_time).startsWith("3人 | "));
        assertEquals("未开通", text(main, R.id.mine_open));
        // Before payment, the VIP line reads "未开通", this layout is visible and the stored end time
        // is "-1".
        assertEquals(View.VISIBLE, main.findViewById(R.id.mine_admin_layout).getVisibility());
        assertEquals("-1", PreferencesUtils.getString("end_time_cord"));

        backend.markPaidForTest(2); // test code only: the app has no way to become paid here
        // Switching to Home and back shows the Mine tab again, which requests the summary anew.
        main.findViewById(R.id.redio_home).performClick();
        idleUntil(() -> true);
        main.findViewById(R.id.redio_mine).performClick();
        idleUntil(() -> "已开通".equals(text(main, R.id.mine_open)));
        // The stored end time has changed from "-1".
        assertNotEquals("-1", PreferencesUtils.getString("end_time_cord"));
    }

    @Test
    public void anyScreenRefreshesTheVipStateWhenItResumes() {
        signIn(2, 70);
        // This test stores a unionid before the screen resumes.
        PreferencesUtils.putString("unionid", "wx-union-0002");
        backend.markPaidForTest(2);
        // `ArticleActivity` has nothing to do with Mine. The stored end time still changes once it
        // resumes.
        Robolectric.buildActivity(ArticleActivity.class).setup();
        idleUntil(() -> !"-1".equals(PreferencesUtils.getString("end_time_cord")));
    }

    @Test
    public void leavingBeforeTheSummaryArrivesStillStoresIt() {
        signIn(2, 70);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idleUntil(() -> "张明".equals(PreferencesUtils.getString("name")));
        // Lets Home's own summary work finish, so clearing the name below is not undone by Home.
        settle();
        PreferencesUtils.putString("name", "");                                 // stored by Home's summary: Mine's stores it again
        main.get().findViewById(R.id.redio_mine).performClick();
        main.get().getSupportFragmentManager().executePendingTransactions();   // the summary is asked for
        main.pause().stop().destroy();                                          // and the user leaves first
        // The name comes back after the activity is destroyed, so the late reply is still stored.
        idleUntil(() -> "张明".equals(PreferencesUtils.getString("name")));
    }

    @Test
    public void aUserWithoutTeamIsAskedToCreateOne() {
        signIn(6, 69);
        MainActivity main = openMine();
        assertEquals("完善团队信息", text(main, R.id.mine_company_name));
        // For this user, the team layout is hidden and the team name asks to complete the team.
        assertEquals(View.GONE, main.findViewById(R.id.mine_company_layout).getVisibility());
        main.findViewById(R.id.main_card).performClick();
        // Tapping the card opens a dialog that asks the user to open a team.
        assertTrue(screenText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("暂无团队，请开通团队"));
    }

    @Test
    public void logoutClearsTheSessionFinishesEverythingAndShowsTheLauncher() {
        signIn(2, 70);
        MainActivity main = openMine();
        main.findViewById(R.id.mine_outLogin).performClick();
        // Logout clears uid and companyId to empty strings, finishes main and starts the launcher.
        assertEquals("", PreferencesUtils.getString("uid"));
        assertEquals("", PreferencesUtils.getString("companyId"));
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
