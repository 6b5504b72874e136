/*
 * Checks how copied text is handled when MainActivity resumes. Text holding a WeChat article
 * address starts PasteActivity with the text in its msg extra and empties the clipboard, while
 * other text is left where it is. Confirming in PasteActivity finishes it and opens WebActivity on
 * the import page. Once that page reports it has finished loading, the app passes the text into
 * the page's pastehref function as a quoted, escaped string.
 */
package com.oblarix.android.web;

import static com.oblarix.android.web.WebPagesTest.nextStarted;
import static com.oblarix.android.web.WebPagesTest.openPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.oblarix.android.AppTestCase;
import com.oblarix.android.R;
import com.oblarix.android.activity.MainActivity;
import com.oblarix.android.activity.PasteActivity;
import com.oblarix.android.activity.WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** J07: a copied WeChat article address, seen when any screen resumes, is imported through PasteActivity; the page gets it as text. */
public class ClipboardTest extends AppTestCase {

    static ClipboardManager clipboard() {
        return (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /**
     * Reads the first item of the primary clip, so it expects a clip to be set; with none,
     * getPrimaryClip gives null and this throws.
     */
    static String clipText() {
        return clipboard().getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void aCopiedArticleIsOfferedAndImported() {
        signIn(2, 70);
        String copied = "好文推荐 https://mp.weixin.qq.com/s/Abc123";
        clipboard().setPrimaryClip(ClipData.newPlainText("text", copied));
        // setup() runs the activity through resume, which is when the clipboard is looked at.
        Robolectric.buildActivity(MainActivity.class).setup();
        idleUntil(() -> true);
        Intent offer = nextStarted();
        assertEquals(PasteActivity.class.getName(), offer.getComponent().getClassName());
        assertEquals(copied, offer.getStringExtra("msg"));
        // After the offer, the clip holds empty text rather than the copied address.
        assertEquals("", clipText());

        PasteActivity paste = Robolectric.buildActivity(PasteActivity.class, offer).setup().get();
        paste.findViewById(R.id.dialog_go).performClick();
        assertTrue(paste.isFinishing());
        Intent page = nextStarted();
        assertEquals("导入文章", page.getStringExtra("title"));
        WebView web = openPage(page);
        assertEquals("http://cards.example/wechathtml/card/view/addCustomers.html?uid=2", shadowOf(web).getLastLoadedUrl());
        // Robolectric's WebView loads nothing, so the page-finished callback is called by hand to
        // make the app send the text.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        // Inside the double quotes, each / of the copied text is written as \/.
        assertEquals("javascript:pastehref(\"好文推荐 https:\\/\\/mp.weixin.qq.com\\/s\\/Abc123\")", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void quotesAndPercentSignsReachThePageAsText() {
        signIn(2, 70);
        String copied = "Tom's \"好文\" https://mp.weixin.qq.com/s?__biz=MzA%3D%3D";
        // The intent is built directly, with the extras PasteActivity sends, so the test starts at
        // the page.
        Intent page = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("title", "导入文章")
                .putExtra("msg", copied).putExtra("url", "http://cards.example/wechathtml/card/view/addCustomers.html?uid=2");
        WebView web = openPage(page);
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        String text = "\"Tom's \\\"好文\\\" https:\\/\\/mp.weixin.qq.com\\/s?__biz=MzA%3D%3D\"";
        // The script run through evaluateJavascript keeps the percent signs as copied, while the
        // same call loaded as a javascript: address has each % written as %25, so %3D goes in as
        // %253D and decodes back to %3D.
        assertEquals("javascript:pastehref(" + text + ")", shadowOf(web).getLastEvaluatedJavascript());
        // a javascript: address is percent-decoded before it runs
        assertEquals("javascript:pastehref(\"Tom's \\\"好文\\\" https:\\/\\/mp.weixin.qq.com\\/s?__biz=MzA%253D%253D\")",
                shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void otherCopiedTextIsLeftAlone() {
        signIn(2, 70);
        // An address on another host gets no offer, so nothing starts and the clip is kept.
        clipboard().setPrimaryClip(ClipData.newPlainText("text", "https://portal.example/a.html"));
        Robolectric.buildActivity(MainActivity.class).setup();
        idleUntil(() -> true);
        assertNull(nextStarted());
        assertEquals("https://portal.example/a.html", clipText());
    }
}
