/*
 * Drives the VIP purchase and promotion-poster screens end to end against the backend, using the
 * case's helpers to sign in, open activities, tap views and wait for asynchronous loads. The
 * purchase test picks a package, raises the headcount and checks that the service agreement must
 * be ticked. It then follows the order to the WeChat SDK, which logs a failed send because WeChat
 * is not installed, so the order row stays unpaid and the Mine tab still reports no VIP. The
 * poster tests cover the QR code and its expiry date, sharing with and without WeChat, a save that
 * fails, and a user with no team.
 */
package com.oblarix.android.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.oblarix.android.R;
import com.oblarix.android.activity.MainActivity;
import com.oblarix.android.activity.mine.MineTgCardActivity;
import com.oblarix.android.activity.mine.OpenVipActivity;
import com.oblarix.android.fragment.mine.MineFragment;
import com.oblarix.android.home.CardTest;
import com.oblarix.android.utils.PreferencesUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import backend.Store;

/** VIP packages bought through WeChat Pay (billing stays unpaid), and the promotion poster. */
public class VipTest extends TeamCase {

    @Test
    public void anOrderIsHandedToWeChatPayAndTheVipGateStays() {
        signIn(2, 70);
        OpenVipActivity vip = open(OpenVipActivity.class);
        // Packages load asynchronously, so this waits for the first package's price on the submit
        // button before the rows are counted.
        idleUntil(() -> "¥199.0立即开通".equals(text(vip, R.id.open_submit)));
        RecyclerView packages = vip.findViewById(R.id.open_pack);
        assertEquals(3, rows(packages));
        // Row 1 is the second of the three packages, priced at 399.0 per person for 365 days.
        tap(row(packages, 1));
        assertEquals("¥399.0 立即开通", text(vip, R.id.open_submit));
        assertEquals("购买时间：399.0元/每人（预计365天后到期）", text(vip, R.id.open_time));

        // After the second option and two taps on add, the headcount is 3, and the asserted total
        // of 597.0 is three times the 199.0 shown first.
        tap(vip.findViewById(R.id.open_radio_2));
        tap(vip.findViewById(R.id.open_add));
        tap(vip.findViewById(R.id.open_add));
        assertEquals("¥597.0立即开通", text(vip, R.id.open_submit));
        assertEquals("新增人数：3人（已开通0人）", text(vip, R.id.open_num1));

        // The agreement box starts ticked, so this tap unticks it and the submit after it only
        // raises the toast asking for the agreement; the tap after that ticks it again.
        tap(vip.findViewById(R.id.open_xy));
        tap(vip.findViewById(R.id.open_submit));
        assertEquals("请勾选服务协议", ShadowToast.getTextOfLatestToast());
        tap(vip.findViewById(R.id.open_xy));
        tap(vip.findViewById(R.id.open_submit));
        // No WeChat here: the SDK takes the PayReq and refuses it for want of the app.
        idleUntil(() -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(log -> log.msg.startsWith("sendReq failed")));
        // Exactly one order row exists, saved before any payment: package 1, three people, marked
        // as an upgrade, 597.00, still unpaid.
        JsonObject order = backend.store.table("orders").get(0);
        assertEquals(1, backend.store.table("orders").size());
        // Joining the fields into one string lets a single assertion show every field when it
        // fails.
        assertEquals("package 1 x3 upgrade 1: 597.00 unpaid", "package " + Store.num(order, "package_id") + " x" + Store.num(order, "number")
                + " upgrade " + Store.num(order, "is_upgrade") + ": " + Store.str(order, "amount") + " " + Store.str(order, "status"));

        // Because nothing was paid, the Mine tab keeps showing "not opened" and the stored
        // end_time_cord stays "-1".
        MainActivity main = open(MainActivity.class);
        tap(main.findViewById(R.id.redio_mine));
        TextView open = page(main, MineFragment.class).findViewById(R.id.mine_open);
        idleUntil(() -> "未开通".contentEquals(open.getText()));
        assertEquals("-1", PreferencesUtils.getString("end_time_cord"));
    }

    @Test
    public void thePromotionPosterShowsTheQrCodeAndItsExpiry() {
        signIn(2, 70);
        MineTgCardActivity poster = open(MineTgCardActivity.class);
        // The expected date assumes a validity of 30 days from about now; taking 5000 ms off keeps
        // the expected day right for a code issued a few seconds before this line runs.
        String until = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 30 * 86400_000L - 5000));
        idleUntil(() -> ("二维码有效期至" + until).equals(text(poster, R.id.tg_time)));
        // Opening the poster issues exactly one QR code row.
        assertEquals(1, backend.store.table("qrcodes").size());
        ImageView qr = poster.findViewById(R.id.tg_card);
        // Sharing is tried only once the QR image is set.
        idleUntil(() -> qr.getDrawable() != null);

        tap(poster.findViewById(R.id.tg_card_submit));
        tap(popup().findViewById(R.id.share_wx));
        assertEquals("请先安装微信应用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPosterThatCannotBeSavedIsNotSharedNorTheOneBefore() throws Exception {
        signIn(2, 70);
        // With WeChat reported as installed, the first share starts WeChat's image share screen.
        CardTest.installWeChat();
        MineTgCardActivity poster = open(MineTgCardActivity.class);
        ImageView qr = poster.findViewById(R.id.tg_card);
        idleUntil(() -> qr.getDrawable() != null);
        tap(poster.findViewById(R.id.tg_card_submit));
        tap(popup().findViewById(R.id.share_wx));
        // getNextStartedActivity removes the intent it returns, so the later null check sees only
        // what the second share starts.
        Intent share = shadowOf(poster).getNextStartedActivity();
        assertEquals("com.tencent.mm.ui.tools.ShareImgUI", share.getComponent().getClassName());

        File folder = new File(Environment.getExternalStorageDirectory(), "erweima16");
        // listFiles gives null for a folder that does not exist, so this relies on the first share
        // having created erweima16.
        for (File f : folder.listFiles()) f.delete();
        folder.delete();
        // createNewFile returns true only when nothing is at that path, which also confirms the
        // folder is gone.
        assertTrue(folder.createNewFile());   // a file where the folder goes: the poster can't be saved
        tap(poster.findViewById(R.id.tg_card_submit));
        tap(popup().findViewById(R.id.share_pyq));
        // No activity starts, so neither the new poster nor the one saved before it is shared.
        assertNull(shadowOf(poster).getNextStartedActivity());
    }

    @Test
    public void withoutATeamThePosterIsNotShared() {
        // User 6 has no team, so sharing shows a prompt to open one instead of the share popup.
        signIn(6, 69);
        MineTgCardActivity poster = open(MineTgCardActivity.class);
        tap(poster.findViewById(R.id.tg_card_submit));
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertTrue(screenText(prompt.getWindow().getDecorView()).contains("暂无团队，请开通团队"));
    }
}
