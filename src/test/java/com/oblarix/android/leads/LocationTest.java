/*
 * Opens LocationActivity with an address extra and waits for its WebView to load the location
 * picker URL with a coord parameter. It then plays the picker's callback by passing a callback URL
 * to the WebView client, and confirms with view_delete. The activity should finish with result
 * code 1000 and the picked address, latitude and longitude as string extras.
 */
package com.oblarix.android.leads;

import static com.oblarix.android.leads.MapSearchTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.oblarix.android.AppTestCase;
import com.oblarix.android.R;
import com.oblarix.android.activity.home.LocationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

/** J76 pick a map location: the location picker page, centred on my fix, calls back with the picked place. */
public class LocationTest extends AppTestCase {

    @Test
    public void thePickedPlaceComesBackAsTheScreensResult() {
        signIn(2, 70);
        LocationActivity screen = Robolectric.buildActivity(LocationActivity.class,
                new Intent().putExtra("address", "广东省深圳市南山区")).setup().get();
        WebView web = screen.findViewById(R.id.web_view);
        ShadowWebView page = shadowOf(web);
        // The URL is loaded only after the location fix arrives, so the test waits until any URL
        // has been loaded.
        idleUntil(() -> page.getLastLoadedUrl() != null); // the Tencent location fix from location.json
        assertTrue(page.getLastLoadedUrl(), page.getLastLoadedUrl().startsWith("https://apis.map.qq.com/tools/locpicker?")
                && page.getLastLoadedUrl().endsWith("&coord=22.5283,113.9437"));

        // what the picker page does on a pick: it opens its backurl with the place
        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(web, "http://callback?name=%E6%B7%B1%E5%9C%B3%E6%B9%BE%E5%85%AC%E5%9B%AD"
                + "&latng=22.5161,113.9516&addr=%E5%B9%BF%E4%B8%9C%E7%9C%81%E6%B7%B1%E5%9C%B3%E5%B8%82%E5%8D%97%E5%B1%B1%E5%8C%BA%E6%BB%A8%E6%B5%B7%E5%A4%A7%E9%81%93"
                + "&city=%E6%B7%B1%E5%9C%B3%E5%B8%82&module=locationPicker"));
        // The callback URL above must be claimed by the WebView client, which returns true instead
        // of loading it, and the place is kept until this confirm.
        tap(screen.findViewById(R.id.view_delete)); // 确定

        ShadowActivity result = shadowOf(screen);
        assertTrue(screen.isFinishing());
        assertEquals(1000, result.getResultCode());
        // The address extra is the addr parameter. latng "22.5161,113.9516" is split at the comma
        // into latitude and longitude strings.
        assertEquals("广东省深圳市南山区滨海大道", result.getResultIntent().getStringExtra("address"));
        assertEquals("22.5161", result.getResultIntent().getStringExtra("latitude"));
        assertEquals("113.9516", result.getResultIntent().getStringExtra("longitude"));
    }
}
