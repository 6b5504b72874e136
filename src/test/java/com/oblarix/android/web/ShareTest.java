package com.oblarix.android.web;

import static com.oblarix.android.web.WebPagesTest.clickText;
import static com.oblarix.android.web.WebPagesTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.oblarix.android.AppTestCase;
import com.oblarix.android.R;
import com.oblarix.android.activity.WebActivity;
import com.oblarix.android.activity.mine.AddCompanyActivity;
import com.oblarix.android.home.CardTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J13–J16 and J75: what a page inside WebActivity calls back into the app. */
public class ShareTest extends AppTestCase {

    /**
     * Set by open and read by top and the tests; each test opens one activity.
     */
    WebActivity activity;

    /** WebActivity as the Home grid opens it; gives its top page. */
    WebView open(String title, String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("title", title).putExtra("url", url);
        activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        return top();
    }

    WebView top() {
        FrameLayout frame = activity.findViewById(R.id.framelayout_main);
        // The front page is the last child: a link adds a WebView on top, and closing or going
        // back takes it off.
        return (WebView) frame.getChildAt(frame.getChildCount() - 1);
    }

    /** The page navigates to url, as its link or script would. */
    static boolean navigate(WebView page, String url) {
        // Calls the page's client directly because Robolectric's WebView never navigates by
        // itself; true means the app handled the address and the WebView does not load it.
        return shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, url);
    }

    static View popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Fails the test unless the latest popup is still showing.
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    @Test
    public void sharingAPageChecksForWeChat() {
        signIn(2, 70);
        WebView page = open("获客文章", "http://portal.example/wechathtml/card/view/getCustomers.html?uid=2");
        // After the scheme, the share address names the page to share.
        assertTrue(navigate(page, "oblarix://share.example/wechathtml/card/view/customersDes.php?article_id=1"));
        // the page answers the last meta query (twitter:image)
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("twitter:image"));
        // The value is passed JSON-encoded, as WebView hands back evaluateJavascript results, so
        // the image address arrives in double quotes.
        shadowOf(page).getLastEvaluatedJavascriptCallback().onReceiveValue("\"http://media.example/attachment/images/26/2020/02/a1.png\"");
        popup().findViewById(R.id.share_wx).performClick();
        assertEquals("请先安装微信应用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutATeamSharingOffersToCreateOne() {
        signIn(6, 69);
        WebView page = open("获客海报", "http://portal.example//wechathtml/poster/index.html?uid=6");
        // With no team, the share link brings up a dialog; confirming it opens AddCompanyActivity.
        assertTrue(navigate(page, "oblarix://share.example/wechathtml/poster/detail.html?id=1"));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals(AddCompanyActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void sharingAnImageChecksForWeChat() {
        signIn(2, 70);
        WebView page = open("获客海报", "http://portal.example//wechathtml/poster/index.html?uid=2");
        // After shareimagesrc/ comes the image address without its scheme.
        assertTrue(navigate(page, "oblarix://shareimagesrc/media.example/attachment/images/26/2020/02/helper_1.jpg"));
        popup().findViewById(R.id.share_pyq).performClick();
        assertEquals("请先安装微信应用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFriendMaterialIsDownloadedAndSharedToMoments() {
        signIn(2, 70);
        WebView page = open("朋友圈助手", "http://portal.example/wechathtml/friends/index.html?uid=2");
        // shareimage/ is followed by the material's id; without WeChat, the app only shows a toast
        // and starts nothing.
        assertTrue(navigate(page, "oblarix://shareimage/1"));
        idleUntil(() -> "请先安装微信应用".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, nextStarted());
        CardTest.installWeChat();
        assertTrue(navigate(page, "oblarix://shareimage/1"));
        // A one-element array lets the lambda keep the intent, since nextStarted removes each
        // intent it returns.
        Intent[] sent = new Intent[1];
        idleUntil(() -> (sent[0] = nextStarted()) != null);
        assertEquals(Intent.ACTION_SEND, sent[0].getAction());
        assertEquals("com.tencent.mm.ui.tools.ShareToTimeLineUI", sent[0].getComponent().getClassName());
        Uri image = sent[0].getParcelableExtra(Intent.EXTRA_STREAM);
        // The picture goes out as a content URI from the app's file provider, and the material's
        // caption is placed on the clipboard.
        assertEquals("com.oblarix.android.fileProvider", image.getAuthority());
        ClipboardManager clip = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("新年新气象，智能名片助你拓展人脉，欢迎咨询！", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aPhoneLinkDialsTheNumberMaskedForUnpaidUsers() {
        signIn(2, 70);
        WebView page = open("获客文章", "http://portal.example/wechathtml/card/view/getCustomers.html?uid=2");
        assertTrue(navigate(page, "tel:13812345678"));
        RecyclerView list = popup().findViewById(R.id.layout_recycler);
        idleUntil(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        // Only the first three and last four digits are shown, so 13812345678 becomes 138****5678;
        // the dial intent still carries the full number.
        assertEquals("138****5678", ((TextView) row.findViewById(R.id.item_phone)).getText().toString());
        row.performClick();
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13812345678", dial.getDataString());
    }

    @Test
    public void linksStackPagesAndTheFileChooserReturnsAPicture() {
        signIn(2, 70);
        WebView first = open("获客文章", "http://portal.example/wechathtml/card/view/getCustomers.html?uid=2");
        String next = "http://articles.example/wechathtml/card/view/customersDes.php?article_id=1&source=customersList&uid=2";
        // The WebView does not load a plain http link itself; the app opens it as a second page on
        // top.
        assertTrue(navigate(first, next));
        WebView second = top();
        assertEquals(next, shadowOf(second).getLastLoadedUrl());

        // Holds the array the page's callback receives, since a lambda cannot assign a local
        // variable.
        Uri[][] chosen = new Uri[1][];
        ValueCallback<Uri[]> callback = uris -> chosen[0] = uris;
        shadowOf(second).getWebChromeClient().onShowFileChooser(second, callback, null);
        // The chooser is started for a result and wraps a GET_CONTENT request for images.
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        Uri picture = Uri.parse("content://media/external/images/media/7");
        // The returned data URI reaches the page's callback as a one-element array.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picture));
        assertEquals(picture, chosen[0][0]);

        // The first close takes the second page off; with one page left, the next close finishes
        // the activity.
        activity.findViewById(R.id.view_close).performClick();
        assertEquals(first, top());
        idleUntil(() -> true);
        activity.findViewById(R.id.view_close).performClick();
        assertTrue(activity.isFinishing());
        idleUntil(() -> true); // lets ButterKnife's click debounce re-enable
    }

    @Test
    public void aCancelledFileChooserAnswersThePage() {
        signIn(2, 70);
        WebView page = open("获客文章", "http://portal.example/wechathtml/card/view/getCustomers.html?uid=2");
        // chosen starts as an empty array, not null, so the null check proves the callback was
        // answered with null rather than never called.
        Uri[][] chosen = {{}};
        shadowOf(page).getWebChromeClient().onShowFileChooser(page, uris -> chosen[0] = uris, null);
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_CANCELED, null);
        assertNull(chosen[0]);
    }

    @Test
    public void afterGoingBackSharingReadsTheEarlierPage() {
        signIn(2, 70);
        WebView first = open("获客文章", "http://portal.example/wechathtml/card/view/getCustomers.html?uid=2");
        assertTrue(navigate(first, "http://articles.example/wechathtml/card/view/customersDes.php?article_id=1&source=customersList&uid=2"));
        // Back takes the second page off, so the share query runs on the first page.
        activity.onBackPressed();
        assertEquals(first, top());
        assertTrue(navigate(first, "oblarix://share.example/wechathtml/card/view/customersDes.php?article_id=2"));
        assertEquals("document.querySelector('meta[name=\"twitter:image\"]').getAttribute('content')",
                shadowOf(first).getLastEvaluatedJavascript());
    }
}
