/*
 * Lets the user pick a place on a web map page and returns it to the caller. onCreate asks
 * TencentLocationManager for one fresh fix. onLocationChanged turns that fix into a "lat,lng"
 * coord and only then calls initView to load the picker page, or shows the failure reason. The
 * page's WebViewClient catches navigation to the callback address and reads latitude, longitude
 * and address from its query into fields. The confirm view hands those fields back with result
 * code 1000.
 */
package com.oblarix.android.activity.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.oblarix.android.R;
import com.oblarix.android.base.BaseActivity;
import com.oblarix.android.utils.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class LocationActivity extends BaseActivity implements TencentLocationListener {


    LinearLayout viewClose;
    TextView viewTitle;
    TextView viewDelete;
    ImageView viewSelectIcon;
    LinearLayout viewSelect;
    ImageView viewShareIcon;
    LinearLayout viewShape;
    TextView titleLine;
    WebView mWebView;

    private TencentLocationManager mLocationManager;
    /**
     * These fields start as empty strings, so the result extras are never null even if no place
     * was picked.
     */
    private String coord="";
    private String address="";
    private String latitude="";
    private String longitude="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);
        ButterKnife.bind(this);
        mLocationManager = TencentLocationManager.getInstance(this);
        // The main looper makes onLocationChanged run on the UI thread, where initView can safely
        // touch the WebView.
        mLocationManager.requestSingleFreshLocation(null, this, Looper.getMainLooper());
        viewTitle.setText("位置");
        viewDelete.setText("确定");
        viewDelete.setVisibility(View.VISIBLE);
    }

    private void initView() {
        // coord is appended last, so the page receives the device position, for example
        // 39.9,116.4.
        String url = "https://apis.map.qq.com/tools/locpicker?search=1&type=0&backurl=http://callback&key=YOUR_TENCENT_MAP_KEY&referer=myapp&coord="+coord;
        WebSettings settings = mWebView.getSettings();
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setSupportMultipleWindows(true);
        settings.setJavaScriptEnabled(true);//允许与js交互
        settings.setSavePassword(false); //不保存密码
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Raises the minimum font size by 8 above its current value.
        settings.setMinimumFontSize(settings.getMinimumFontSize() + 8);
        settings.setAllowFileAccess(false);// 禁止访问文件
        settings.setTextSize(WebSettings.TextSize.NORMAL);//设置字体大小
        mWebView.setVerticalScrollbarOverlay(true);// 垂直滚动条覆盖在内容上
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true for every url means the WebView never navigates on its own.
                // Callback urls are consumed here, and all other urls are loaded explicitly.
                if (url.startsWith("http://callback")) {
                    try {
                        Log.e("1111111",url);
                        // Decoding first turns an encoded comma back into a comma, so
                        // latng=39.9%2C116.4 becomes 39.9,116.4 and splits into latitude 39.9 and
                        // longitude 116.4.
                        String decode = URLDecoder.decode(url, "UTF-8");
                        Log.e("2222222222",decode);
                        Uri uri = Uri.parse(decode);
                        String[] split = uri.getQueryParameter("latng").split(",");
                        latitude = split[0];
                        longitude = split[1];
                        address = uri.getQueryParameter("addr");
                        Log.e("2222222222",uri.getQueryParameter("addr"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else {
                    view.loadUrl(url);
                }
                return true;
            }
        });
        mWebView.loadUrl(url);
    }

    @Override
    public void onLocationChanged(TencentLocation location, int error, String reason) {
        // On failure initView is never called, so the map page stays unloaded and only the reason
        // is shown.
        if (error == TencentLocation.ERROR_OK) {
            coord=location.getLatitude()+","+location.getLongitude();
            initView();
        } else {
            // 定位失败
            ToastUtil.show(reason);
        }
    }

    @Override
    public void onStatusUpdate(String name, int status, String desc) {

    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_close:
                finish();
                break;
            case R.id.view_delete:
                Intent intent = getIntent();
                intent.putExtra("address",address);
                intent.putExtra("latitude",latitude);
                intent.putExtra("longitude",longitude);
                // The caller receives address, latitude and longitude under those keys with result
                // code 1000. The launching intent is reused as the result data.
                setResult(1000,intent);
                finish();
                break;
        }
    }
}
