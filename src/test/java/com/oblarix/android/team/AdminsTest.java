/*
 * Drives the team-admin screens through Robolectric against the in-process backend store. Each
 * test first goes through admins(), which signs in and waits for the super admin's name to load.
 * The tests then check the listed admins, revoke one, promote a member through the picker screen,
 * or page the picker's candidates. Revoke and promote are confirmed by the header count changing,
 * and revoke also by the backend's members table.
 */
package com.oblarix.android.team;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;


import androidx.recyclerview.widget.RecyclerView;

import com.oblarix.android.R;
import com.oblarix.android.activity.mine.AddAdminActivity;
import com.oblarix.android.activity.mine.CompanyAdminsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

/** The team admins: the super admin and admins listed, an admin revoked, members made admins. */
public class AdminsTest extends TeamCase {

    /**
     * Waiting on the super admin's name marks the screen's fetch as returned, so callers can read
     * the job, count and list without waiting again.
     */
    private CompanyAdminsActivity admins() {
        signIn(2, 70);
        CompanyAdminsActivity admins = open(CompanyAdminsActivity.class);
        idleUntil(() -> "张明".contentEquals(text(admins, R.id.admin_name)));
        return admins;
    }

    @Test
    public void theSuperAdminAndTheAdminsAreListed() {
        CompanyAdminsActivity admins = admins();
        assertEquals("销售总监", text(admins, R.id.admin_job));
        // The header count covers only the admins listed below, not the super admin: one admin row
        // gives 1.
        assertEquals("管理员（1）", text(admins, R.id.admin_num));
        RecyclerView list = admins.findViewById(R.id.admin_recycler);
        assertEquals("李华", text(row(list, 0), R.id.item_title));
        assertEquals(1, rows(list));
    }

    @Test
    public void anAdminIsRevoked() {
        CompanyAdminsActivity admins = admins();
        // Tapping the row's delete control revokes that admin; the header falling to 0 marks that
        // the request has returned.
        tap(row(admins.findViewById(R.id.admin_recycler), 0).findViewById(R.id.item_delete));
        idleUntil(() -> "管理员（0）".equals(text(admins, R.id.admin_num)));
        // The backend row of member 2 must show is_admin 0, so the revoke reached the store and
        // not only the list.
        assertEquals(0, Store.num(backend.store.byId("members", 2), "is_admin"));
    }

    @Test
    public void membersAreMadeAdmins() {
        CompanyAdminsActivity admins = admins();
        tap(admins.findViewById(R.id.admin_submit));
        // The same request intent is used below both to open the picker and to route its result
        // back.
        ShadowActivity.IntentForResult add = shadowOf(admins).getNextStartedActivityForResult();
        AddAdminActivity picker = open(AddAdminActivity.class, add.intent);
        RecyclerView candidates = picker.findViewById(R.id.add_recycler);
        assertEquals("王芳", text(row(candidates, 0), R.id.item_title));
        assertEquals(1, rows(candidates));
        // Submitting with nothing ticked must only toast this prompt and leave the picker open.
        tap(picker.findViewById(R.id.add_submit));
        assertEquals("请选择将要设置为管理员的成员", ShadowToast.getTextOfLatestToast());

        tap(row(candidates, 0).findViewById(R.id.item1_type));
        tap(picker.findViewById(R.id.add_submit));
        idleUntil(picker::isFinishing);
        // Robolectric does not hand a finished activity's result to its caller, so the picker's
        // result code and intent are delivered by hand.
        shadowOf(admins).receiveResult(add.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idleUntil(() -> "管理员（2）".equals(text(admins, R.id.admin_num)));
        assertEquals("王芳", text(row(admins.findViewById(R.id.admin_recycler), 1), R.id.item_title));
    }

    @Test
    public void theMemberPickerLoadsItsNextPageBelowTheFirst() {
        moreMembers(3, 1, 10);   // 11 members who could be admins: a page of 10 and one more
        CompanyAdminsActivity admins = admins();
        tap(admins.findViewById(R.id.admin_submit));
        AddAdminActivity picker = open(AddAdminActivity.class, shadowOf(admins).getNextStartedActivityForResult().intent);
        RecyclerView candidates = picker.findViewById(R.id.add_recycler);
        idleUntil(() -> rows(candidates) == 10);
        // toEnd lays the list out short at its last row so it asks for the next page; the eleventh
        // row appears once that page arrives.
        toEnd(candidates);
        idleUntil(() -> rows(candidates) == 11);
    }
}
