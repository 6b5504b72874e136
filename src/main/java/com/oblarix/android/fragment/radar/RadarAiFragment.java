/*
 * Shows one customer's analysis page in a WebView. onCreate copies cid and cuid from the fragment
 * arguments once. onCreateView enables JavaScript and loads Constant.aiUrl followed by both
 * values.
 */
package com.oblarix.android.fragment.radar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.oblarix.android.R;
import com.oblarix.android.base.BaseFrag;
import com.oblarix.android.utils.Constant;

/**
 * The "AI分析" page of a customer: the analysis web page for the cid and cuid arguments that
 * CustomAdapter sets.
 */
public class RadarAiFragment extends BaseFrag {

    /**
     * The empty defaults are overwritten in onCreate by whatever the arguments hold.
     */
    private String cid = "";
    private String cuid = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be set before the fragment is added; both keys are read here, ahead of
        // onCreateView.
        Bundle bundle = getArguments();
        cid = bundle.getString("cid");
        cuid = bundle.getString("cuid");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LinearLayout.inflate(getActivity(), R.layout.frag_custom_web, null);
        WebView webView = view.findViewById(R.id.three_web);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        // cid is appended directly after Constant.aiUrl and cuid after "&cuid="; for example, cid
        // "12" and cuid "34" add "12&cuid=34".
        webView.loadUrl(Constant.aiUrl + cid + "&cuid=" + cuid);
        return view;
    }
}
