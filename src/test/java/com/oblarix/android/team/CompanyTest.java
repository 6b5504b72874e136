/*
 * Exercises the team screens under Mine with Robolectric and the in-process backend store. The
 * flows are creating a team for a user with none, editing team info and industries, reviewing
 * pending members, and paging the three member tabs. Tests sign in as a chosen member of team 70
 * (here 2 may administer, 3 and 4 may not), open a screen and wait with idleUntil for fetched
 * data. They then drive taps and dialogs and check either the screen or the rows the backend
 * stored. Screens started for a result get that result delivered by hand through receiveResult.
 */
package com.oblarix.android.team;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.oblarix.android.R;
import com.oblarix.android.activity.MainActivity;
import com.oblarix.android.activity.mine.AddCompanyActivity;
import com.oblarix.android.activity.mine.CompanyActivity;
import com.oblarix.android.activity.mine.CompanyClassActivity;
import com.oblarix.android.activity.mine.CompanyInfoActivity;
import com.oblarix.android.activity.mine.MemberActivity;
import com.oblarix.android.fragment.mine.CompanyFragment;
import com.oblarix.android.fragment.mine.LeaveFragment;
import com.oblarix.android.fragment.mine.MineFragment;
import com.oblarix.android.fragment.mine.VerifyFragment;
import com.oblarix.android.home.CardTest;
import com.oblarix.android.utils.PreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import backend.Store;

/** The team screens of Mine: create a team, edit its info, review and list its members. */
public class CompanyTest extends TeamCase {

    /**
     * Signs in as the given member of team 70 and opens the screen holding the pending, approved
     * and departed tabs.
     */
    private static CompanyActivity members(int uid) {
        signIn(uid, 70);
        return open(CompanyActivity.class);
    }

    /**
     * The pending list lives in the LeaveFragment page; page waits until that fragment has a view.
     */
    private static RecyclerView pending(CompanyActivity screen) {
        return page(screen, LeaveFragment.class).findViewById(R.id.admin1_recycler);
    }

    @Test
    public void aUserWithoutATeamCreatesOneAndTheTeamGateLifts() {
        signIn(6, 69);
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        tap(main.findViewById(R.id.redio_mine));
        TextView company = page(main, MineFragment.class).findViewById(R.id.mine_company_name);
        // The stored name must be in place too, since the create form's nickname is asserted to be
        // 孙丽 next.
        idleUntil(() -> "完善团队信息".contentEquals(company.getText()) && "孙丽".equals(PreferencesUtils.getString("name")));

        tap(main.findViewById(R.id.mine_company_layout1));
        AddCompanyActivity add = open(AddCompanyActivity.class, shadowOf(main).getNextStartedActivity());
        assertEquals("孙丽", ((EditText) add.findViewById(R.id.add_company_nickname)).getText().toString());
        ((EditText) add.findViewById(R.id.add_company_name)).setText("星河咨询工作室");
        ((EditText) add.findViewById(R.id.add_company_post)).setText("创始人");
        tap(add.findViewById(R.id.add_company_submit));
        idleUntil(add::isFinishing);
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
        // Creating the team stores a new companyId in preferences, so it must differ from the 69
        // signed in with.
        assertNotEquals("69", PreferencesUtils.getString("companyId"));

        // Pausing and resuming the home activity is the step after which Mine shows the new team
        // name and post.
        home.pause().resume();
        idleUntil(() -> "星河咨询工作室".contentEquals(company.getText()));
        assertEquals("创始人", text(main, R.id.mine_msg));
        // The admin entry becoming visible shows the creator now has admin access on Mine.
        assertEquals(View.VISIBLE, main.findViewById(R.id.mine_admin_layout).getVisibility());
    }

    @Test
    public void theAdminSavesNameLogoAndAtMostThreeIndustries() throws Exception {
        signIn(2, 70);
        CompanyInfoActivity info = open(CompanyInfoActivity.class);
        TextView industries = info.findViewById(R.id.company_class);
        // The two saved industries show as one comma-joined text once the info fetch returns.
        idleUntil(() -> "软件开发,电子商务".contentEquals(industries.getText()));

        tap(industries);
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        CompanyClassActivity picker = open(CompanyClassActivity.class, pick.intent);
        tap(row(picker.findViewById(R.id.class_right), 2));   // 互联网营销: the third
        tap(row(picker.findViewById(R.id.class_left), 1));    // 金融
        tap(row(picker.findViewById(R.id.class_right), 0));   // 银行: one too many
        // With two saved and 互联网营销 added, the fourth pick, under 金融, is refused with this toast,
        // so the selection stays at three.
        assertEquals("最多选3条", ShadowToast.getTextOfLatestToast());
        tap(picker.findViewById(R.id.class_submit));
        // The picker's result is passed back by hand; the info screen then shows the three
        // industries in pick order.
        shadowOf(info).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("软件开发,电子商务,互联网营销", industries.getText().toString());

        // Read permission is granted first so tapping the avatar goes on to the gallery.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(info.findViewById(R.id.company_avatar));
        // The avatar tap opens a popup window; its select option starts the gallery for a result.
        tap(popup().findViewById(R.id.photo_select));
        File logo = picture(info, "logo.png");
        // The gallery answers with a file Uri to the PNG written by picture().
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(logo)));
        ((EditText) info.findViewById(R.id.company_name)).setText("云图数字科技");
        tap(info.findViewById(R.id.company_submit));
        idleUntil(info::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        JsonObject company = backend.store.byId("companies", 70);
        assertEquals("云图数字科技", Store.str(company, "name"));
        // The stored category is a JSON array of three ids, one per chosen industry.
        assertEquals("[101,102,103]", company.get("category").toString());
        // The logo field holds an upload id; the bytes the backend received under that id must
        // equal the picked file.
        assertArrayEquals(Files.readAllBytes(logo.toPath()), backend.store.uploadBytes.get(Store.num(company, "logo")));
    }

    @Test
    public void anIndustryRemovedWhileAnotherCategoryShowsIsPickedAgain() {
        signIn(2, 70);
        CompanyInfoActivity info = open(CompanyInfoActivity.class);
        TextView industries = info.findViewById(R.id.company_class);
        idleUntil(() -> "软件开发,电子商务".contentEquals(industries.getText()));
        tap(industries);
        CompanyClassActivity picker = open(CompanyClassActivity.class, shadowOf(info).getNextStartedActivityForResult().intent);
        RecyclerView chosen = picker.findViewById(R.id.class_recycler_bottom);
        tap(row(picker.findViewById(R.id.class_left), 1));    // 金融
        tap(row(chosen, 0));                                    // 软件开发 removed
        tap(row(picker.findViewById(R.id.class_left), 0));    // 互联网 again
        tap(row(picker.findViewById(R.id.class_right), 0));   // 软件开发 picked again
        // Removing 软件开发 from the chosen strip while 金融 shows, then reopening its category and
        // picking it, must add it back once: two entries, the re-picked one last.
        assertEquals(2, rows(chosen));
        assertEquals("软件开发", text(row(chosen, 1), R.id.class_type1));
    }

    @Test
    public void onlyTheTeamAdminMaySaveTeamInfo() {
        signIn(3, 70);
        CompanyInfoActivity info = open(CompanyInfoActivity.class);
        EditText name = info.findViewById(R.id.company_name);
        // A non-empty name marks that the info fetch has filled the form.
        idleUntil(() -> name.getText().length() > 0);
        name.setText("改名");
        tap(info.findViewById(R.id.company_submit));
        // Member 3 is refused with this toast, and the stored team name stays as seeded.
        assertEquals("此操作需要团队管理员权限", ShadowToast.getTextOfLatestToast());
        assertEquals("深圳云图科技有限公司", Store.str(backend.store.byId("companies", 70), "name"));
    }

    @Test
    public void theAdminApprovesAPendingMember() {
        CompanyActivity screen = members(2);
        RecyclerView pending = pending(screen);
        View applicant = row(pending, 0);
        assertEquals("赵强", text(applicant, R.id.item1_name));
        // item1_type ticks the applicant for the submit button below.
        tap(applicant.findViewById(R.id.item1_type));
        tap(screen.findViewById(R.id.admin1_submit));
        ShadowDialog.getLatestDialog().cancel();   // dismissed, then asked again
        tap(screen.findViewById(R.id.admin1_submit));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirm dialog names the ticked applicant.
        assertEquals("请确认是否要将赵强审核为团队成员", text(confirm.getWindow().getDecorView(), R.id.dialog_msg));
        tap(confirm.findViewById(R.id.dialog_submit));
        idleUntil(() -> rows(pending) == 0);

        // A fresh screen loads the approved tab from the backend; the applicant follows the three
        // members already approved, at position 3.
        CompanyActivity again = open(CompanyActivity.class);
        RecyclerView approved = page(again, VerifyFragment.class).findViewById(R.id.home_work_recycler);
        assertEquals("赵强", text(row(approved, 3), R.id.item_title));
    }

    @Test
    public void aRejectedApplicantIsListedAmongDepartedMembers() {
        CompanyActivity screen = members(2);
        RecyclerView pending = pending(screen);
        tap(row(pending, 0).findViewById(R.id.item1_type));
        // The row's own submit opens the confirm dialog, whose cancel button rejects rather than
        // merely closing, so the applicant leaves the pending list.
        tap(row(pending, 0).findViewById(R.id.item1_submit));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cancel));
        idleUntil(() -> rows(pending) == 0);

        ((TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(2).select();
        RecyclerView departed = page(screen, CompanyFragment.class).findViewById(R.id.home_work_recycler);
        assertEquals("赵强", text(row(departed, 0), R.id.item_title));
        assertEquals(1, rows(departed));
    }

    @Test
    public void aPlainMemberCannotReview() {
        CompanyActivity screen = members(4);
        RecyclerView pending = pending(screen);
        tap(row(pending, 0).findViewById(R.id.item1_type));
        tap(screen.findViewById(R.id.admin1_submit));
        // Member 4 gets as far as confirming; the refusal comes back as a toast.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_submit));
        idleUntil(() -> "只有管理员可以审核".equals(ShadowToast.getTextOfLatestToast()));
        // Member 4's stored status stays 0, the same status moreMembers gives pending rows.
        assertEquals(0, Store.num(backend.store.byId("members", 4), "status"));
    }

    @Test
    public void approvedMembersAndAMembersCard() {
        CompanyActivity screen = members(2);
        ((TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(1).select();
        RecyclerView approved = page(screen, VerifyFragment.class).findViewById(R.id.home_work_recycler);
        View member = row(approved, 2);
        assertEquals(3, rows(approved));
        assertEquals("王芳", text(member, R.id.item_title));

        // item_look starts MemberActivity with an intent for this member, whose card then fetches
        // and shows the details.
        tap(member.findViewById(R.id.item_look));
        MemberActivity card = open(MemberActivity.class, shadowOf(screen).getNextStartedActivity());
        TextView name = card.findViewById(R.id.member_name);
        idleUntil(() -> "王芳".contentEquals(name.getText()));
        assertEquals("销售顾问", text(card, R.id.member_job));
        assertEquals("wangfang@yuntu.example", text(card, R.id.member_email));
    }

    @Test
    public void aMemberListThatCannotBeFetchedSaysSo() {
        // With the network down, opening the member screen must toast the failure text.
        CardTest.networkDown(backend);
        members(2);
        idleUntil(() -> "请求失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void eachMemberListLoadsItsNextPageBelowTheFirst() {
        moreMembers(4, 0, 10);   // 11 pending: a page of 10 and one more
        moreMembers(3, 1, 10);   // 13 approved
        moreMembers(4, 2, 11);   // 11 departed
        CompanyActivity screen = members(2);
        RecyclerView pending = pending(screen);
        idleUntil(() -> rows(pending) == 10);
        toEnd(pending);
        idleUntil(() -> rows(pending) == 11);

        TabLayout tabs = screen.findViewById(R.id.tab_layout);
        tabs.getTabAt(1).select();
        RecyclerView approved = page(screen, VerifyFragment.class).findViewById(R.id.home_work_recycler);
        idleUntil(() -> rows(approved) == 10);
        toEnd(approved);
        idleUntil(() -> rows(approved) == 13);

        tabs.getTabAt(2).select();
        RecyclerView departed = page(screen, CompanyFragment.class).findViewById(R.id.home_work_recycler);
        idleUntil(() -> rows(departed) == 10);
        toEnd(departed);
        idleUntil(() -> rows(departed) == 11);
    }

    @Test
    public void aTabLeftBeforeItsNextPageArrivesListsFromTheFirstWhenComingBack() {
        moreMembers(4, 0, 10);   // 11 pending
        moreMembers(4, 2, 11);   // 11 departed
        CompanyActivity screen = members(2);
        ViewPager tabs = screen.findViewById(R.id.view_pager);
        RecyclerView pending = pending(screen);
        idleUntil(() -> rows(pending) == 10);
        toEnd(pending);                 // 待审核 asks for its next page
        tabs.setCurrentItem(2, false);  // and goes before it arrives
        RecyclerView departed = page(screen, CompanyFragment.class).findViewById(R.id.home_work_recycler);
        idleUntil(() -> rows(departed) == 10);
        // settle runs pending work first, so toEnd acts on the departed list's settled first page.
        settle();
        toEnd(departed);                // 离职员工 asks for its next page
        tabs.setCurrentItem(0, false);  // and goes before it arrives
        RecyclerView again = pending(screen);
        // Coming back, the pending tab must list its first page again from 赵强, with no rows from
        // the request it left in flight.
        idleUntil(() -> rows(again) == 10);
        assertEquals("赵强", text(row(again, 0), R.id.item1_name));
    }
}
