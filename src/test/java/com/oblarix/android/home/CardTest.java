/*
 * Drives the e-card editor and the card poster screens under Robolectric, and checks their effects
 * in the backend store's "cards" and "uploads" tables. Each test signs in as uid 2 of company 70,
 * builds the activity, waits for its data to load, then clicks views and hands picker results back
 * by hand. The picture, network and share-app helpers here are also called from TrendsTest, so
 * changing them changes both files. networkDown stops the backend, so a test that uses it must put
 * Backend.start() into the backend field before it expects requests to succeed again.
 */
package com.oblarix.android.home;

import static com.oblarix.android.home.ArticleTest.laidOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.oblarix.android.AppTestCase;
import com.oblarix.android.R;
import com.oblarix.android.activity.home.CardActivity;
import com.oblarix.android.activity.home.MphbActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import backend.Backend;
import backend.Store;

/** J31 edit my e-card and J32 the card poster. */
public class CardTest extends AppTestCase {

    @Test
    public void editMyCardUploadsAPictureAndSavesTheChangedCard() throws Exception {
        signIn(2, 70);
        CardActivity card = Robolectric.buildActivity(CardActivity.class).setup().get();
        EditText name = card.findViewById(R.id.card_my_name);
        // The name field is filled after the backend replies, so reading any card field before
        // this wait would see empty text.
        idleUntil(() -> name.getText().toString().equals("张明"));
        assertEquals("销售总监", ((EditText) card.findViewById(R.id.card_my_zw)).getText().toString());

        name.setText("张明远");
        ((EditText) card.findViewById(R.id.card_my_zw)).setText("销售副总裁");
        // The later check that plate_type is "2" relies on this click.
        card.findViewById(R.id.card_img2).performClick();

        // the grid's add tile opens the picker; the picker hands back a small picture file
        RecyclerView grid = card.findViewById(R.id.card_recycler);
        // The grid has no child views until it is laid out, so getChildAt(0), the add tile, is
        // read only after this wait.
        idleUntil(() -> grid.getChildCount() > 0);
        grid.getChildAt(0).performClick();
        // The started intent is kept because receiveResult must be given that same intent to route
        // the picked file back to the activity.
        Intent picker = shadowOf(card).getNextStartedActivityForResult().intent;
        File picture = new File(card.getCacheDir(), "card-picture.png");
        writePicture(picture);
        // The row count before picking is also the index of the row the upload appends: with 5
        // rows before, the new upload is get(5).
        int uploads = backend.store.table("uploads").size();
        shadowOf(card).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The upload shows a dialog while it runs. Waiting for it to appear and then to close
        // means the request has ended before the table is counted.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog uploading = ShadowDialog.getLatestDialog();
        idleUntil(() -> !uploading.isShowing());
        assertEquals(uploads + 1, backend.store.table("uploads").size());
        int newId = Store.num(backend.store.table("uploads").get(uploads), "id");

        card.findViewById(R.id.card_submit).performClick();
        // Submitting saves and then finishes the activity, so isFinishing marks the end of the
        // save.
        idleUntil(card::isFinishing);
        assertEquals("编辑成功", ShadowToast.getTextOfLatestToast());

        JsonObject saved = backend.store.byId("cards", 2);
        assertEquals("张明远", Store.str(saved, "name"));
        assertEquals("2", Store.str(saved, "plate_type"));
        // The check uses contains rather than equals because the card keeps its earlier pictures
        // next to the new one.
        assertTrue(Store.ints(saved, "images").contains(newId));

        // A second activity loads the card again from the backend, which shows that the edit was
        // stored and not just left in the first screen's fields.
        CardActivity again = Robolectric.buildActivity(CardActivity.class).setup().get();
        idleUntil(() -> ((EditText) again.findViewById(R.id.card_my_name)).getText().toString().equals("张明远"));
        assertEquals("销售副总裁", ((TextView) again.findViewById(R.id.card_my_zw)).getText().toString());
    }

    /** Picks one picture through the grid's add tile and waits until its upload has ended. */
    static void pickPicture(Activity screen, RecyclerView grid, String name) throws Exception {
        // Position 0 is the add tile. laidOut is needed because findViewHolderForAdapterPosition
        // finds holders only for laid-out positions.
        laidOut(grid).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        File picture = new File(screen.getCacheDir(), name);
        writePicture(picture);
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Both conditions matter: a null dialog means the upload has not started, and a showing
        // one means it is still running. The dialog also closes after a failed upload, so the
        // helper returns in that case too.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void eachPictureIsUploadedOnceAndARemovedOneLeavesTheGridAndTheSavedCard() throws Exception {
        signIn(2, 70);
        CardActivity card = Robolectric.buildActivity(CardActivity.class).setup().get();
        EditText name = card.findViewById(R.id.card_my_name);
        idleUntil(() -> name.getText().toString().equals("张明"));
        RecyclerView grid = card.findViewById(R.id.card_recycler);
        int uploads = backend.store.table("uploads").size();
        pickPicture(card, grid, "a.png");
        pickPicture(card, grid, "b.png");
        // Exactly two new rows: each picture is uploaded once, and not again when a later one is
        // picked.
        assertEquals(uploads + 2, backend.store.table("uploads").size());
        int a = Store.num(backend.store.table("uploads").get(uploads), "id");
        int b = Store.num(backend.store.table("uploads").get(uploads + 1), "id");

        // the card's first picture (id 7) is tapped away
        laidOut(grid).findViewHolderForAdapterPosition(1).itemView.performClick();
        // Five cells before the tap (add tile, 7, 8, a, b) become four (add tile, 8, a, b).
        assertEquals(4, grid.getAdapter().getItemCount());
        card.findViewById(R.id.card_submit).performClick();
        idleUntil(card::isFinishing);
        // The saved list follows grid order without the add tile: the remaining old picture first,
        // then the new ones in pick order.
        assertEquals(Arrays.asList(8, a, b), Store.ints(backend.store.byId("cards", 2), "images"));
    }

    @Test
    public void afterNetworkFailuresTheGridAndTheRetriedSaveHoldEachPictureOnce() throws Exception {
        signIn(2, 70);
        CardActivity card = Robolectric.buildActivity(CardActivity.class).setup().get();
        idleUntil(() -> ((EditText) card.findViewById(R.id.card_my_name)).getText().length() > 0);
        RecyclerView grid = card.findViewById(R.id.card_recycler);
        // From here on every request fails, including the upload inside pickPicture.
        networkDown(backend);
        pickPicture(card, grid, "a.png");
        assertEquals("网络错误，请检查", ShadowToast.getTextOfLatestToast());
        // The three cells are the add tile and the card's two pictures, 7 and 8. The failed
        // picture never entered the grid.
        assertEquals(3, grid.getAdapter().getItemCount());

        // without the card's first picture (id 7) the save fails; the retried one sends id 8 once
        laidOut(grid).findViewHolderForAdapterPosition(1).itemView.performClick();
        card.findViewById(R.id.card_submit).performClick();
        // Lets the failed save finish while the network is still down, before a new backend is
        // started.
        settle();
        // The old backend was stopped by networkDown. A new one goes into the shared field, and
        // its store is the one read below.
        backend = Backend.start();
        card.findViewById(R.id.card_submit).performClick();
        idleUntil(card::isFinishing);
        // Exactly [8]: the failed save must leave nothing behind that would make the retry send an
        // id twice.
        assertEquals(Arrays.asList(8), Store.ints(backend.store.byId("cards", 2), "images"));
    }

    /** The network fails: the stand-in stops, and connections to it are refused. */
    public static void networkDown(Backend backend) {
        // The ports are read while the backend still runs; once it stops, nothing listens on them.
        int http = backend.httpProxyPort(), https = backend.httpsProxyPort();
        backend.stop();
        // These JVM-wide proxy properties send later HTTP and HTTPS connections to the closed
        // ports, so the connections are refused.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + http);
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", "" + https);
    }

    /** A small picture file, as the phone's gallery would hold one. */
    static void writePicture(File file) throws Exception {
        // try-with-resources closes the stream, so the PNG is complete before a picker result
        // points at it. A 16 by 16 ARGB_8888 bitmap keeps the file small.
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void myCardPosterIsBuiltFromTheCardAndSharedToWeChat() {
        signIn(2, 70);
        // The share app must look installed, with the expected signature, before the poster screen
        // is built.
        installWeChat();
        MphbActivity poster = Robolectric.buildActivity(MphbActivity.class).setup().get();
        TextView nickname = poster.findViewById(R.id.nickname);
        idleUntil(() -> !"姓名".equals(nickname.getText().toString())); // the layout's placeholder until the reply
        // All visible text in the window is gathered once. It is also passed as the failure
        // message, so a missing value shows what was on screen.
        String shown = screenText(poster.getWindow().getDecorView());
        for (String s : new String[]{"云图", "销售总监", "13800000002", "zhangming@yuntu.example", "深圳市南山区科技园科苑路15号"})
            assertTrue(shown, shown.contains(s));

        poster.findViewById(R.id.share_code).performClick();
        // The share button opens a sheet, and the application's latest popup window is that sheet.
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        sheet.getContentView().findViewById(R.id.share_wx).performClick();
        Intent share = shadowOf(poster).getNextStartedActivity();
        // The image is sent directly to the share-image activity of the WeChat package, which is
        // named by its class.
        assertEquals("com.tencent.mm.ui.tools.ShareImgUI", share.getComponent().getClassName());
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared stream is a saved .jpg file.
        assertTrue(image.toString(), image.getPath().endsWith(".jpg"));
        // Choosing a target also closes the sheet.
        assertFalse(sheet.isShowing());
    }

    @Test
    public void theCardPosterIsSharedASecondTime() {
        signIn(2, 70);
        installWeChat();
        MphbActivity poster = Robolectric.buildActivity(MphbActivity.class).setup().get();
        idleUntil(() -> ((TextView) poster.findViewById(R.id.nickname)).getText().length() > 0);
        // Two rounds: the second share must still work after the first one has run.
        for (int time = 0; time < 2; time++) {
            poster.findViewById(R.id.share_code).performClick();
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.share_pyq).performClick();
            Uri image = shadowOf(poster).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_STREAM);
            // The stream's file must end in .jpg, and its last path segment must have no colon.
            assertTrue(image.toString(), image.getPath().endsWith(".jpg") && !image.getLastPathSegment().contains(":"));
            // The condition is always true, so this waits for nothing beyond whatever idling
            // idleUntil does itself between rounds.
            idleUntil(() -> true);
        }
    }

    /** The phone has WeChat: its package, signed as the WeChat SDK checks. */
    public static void installWeChat() {
        // installPackage on the shadow package manager lets the app's later package lookups find
        // this package with its single signature.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature(WECHAT_SIGNATURE)};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    /**
     * Hex text of the signature bytes, the form that Signature(String) takes. Changing any
     * character makes it a different signature.
     */
    static final String WECHAT_SIGNATURE = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499";
}
