/*
 * Shows a web page in a WebView, using the URL that onCreate reads from the "url" argument.
 * initView sets JavaScript, zoom, layout, caching, file access and image options, then loads the
 * page. It also installs a client that logs each navigation URL and its parts before deferring to
 * the default behaviour. Finally it exposes this fragment to page scripts under the name
 * "android".
 */
package com.oblarix.android.fragment.customer;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblarix.android.R;
import com.oblarix.android.base.BaseFrag;

public class CustomWebFragment extends BaseFrag {

    private String url;
    private WebView webView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Read in onCreate, before onCreateView needs it; the arguments bundle must carry the
        // "url" key.
        url = arguments.getString("url");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View frgView = LinearLayout.inflate(getActivity(), R.layout.frag_custom_web, null);
        initView(frgView);
        return frgView;
    }

    private void initView(View frgView) {
        webView = frgView.findViewById(R.id.three_web);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);//支持js
        webSettings.setUseWideViewPort(false);
        webSettings.setSupportZoom(true);// 支持缩放
        //加载进来后webview自适应手机屏幕
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.supportMultipleWindows();
        // Cached copies are used even when expired, and the network is used only when nothing is
        // cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//设置缓存加载
        webSettings.setAllowFileAccess(true);//允许访问本地文件
        webSettings.setNeedInitialFocus(true);// 当webview调用requestFocus时为webview设置节点
        webSettings.setBuiltInZoomControls(true); //设置webview能够缩放的属性
        webSettings.setLoadWithOverviewMode(true);//当一个加载页面的大小大于WebView控件的时候,您也可以选择使页面自适应屏幕
        // 表示webview当一个安全站点嵌入了不安全资源（HTTP资源）时，webview如何处理
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);// 不允许用http加载资源
        webSettings.setLoadsImagesAutomatically(true);//支持自动加载公共图像
        webSettings.setLoadsImagesAutomatically(true);//支持自动加载公共图像
        webView.loadUrl(url);
        webView.setWebViewClient(new MyWebViewClient());
        // Scripts on the page reach this fragment as the object "android"; on API 17 and above
        // only methods annotated with @JavascriptInterface are callable.
        webView.addJavascriptInterface(this, "android");
    }

    /**
     * Logs each navigation and leaves the loading decision to the base WebViewClient.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri uri = Uri.parse(url);
            Log.e("张三", url);
            String scheme = uri.getScheme();
            String host = uri.getHost();
            String path = uri.getPath();
            Log.e("load url: ", url);
            // Log.e rejects a null message, and URLs without scheme, host or path are common
            Log.e("load url: ", String.valueOf(scheme));
            Log.e("load url: ", String.valueOf(host));
            Log.e("load url: ", String.valueOf(path));
            // The base implementation returns false, so the WebView loads the URL itself instead
            // of handing it to another app.
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {//支持javascript
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageFinished(view, url);
        }
    }
}
