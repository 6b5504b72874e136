/*
 * Loads one article and renders it. onCreate wires the views, then passes HttpAPI a Message tagged
 * for this screen together with the article id and the stored uid and card_id. The handler
 * receives the parsed reply and fills the title, time and WebView.
 */
package com.oblarix.android.activity.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.oblarix.android.R;
import com.oblarix.android.base.BaseActivity;
import com.oblarix.android.bean.home.ArticleDetailBean;
import com.oblarix.android.http.API;
import com.oblarix.android.http.HttpAPI;
import com.oblarix.android.utils.PreferencesUtils;

/**
 * One article, loaded by its "id" extra: title, time and content (HTML in a WebView).
 */
public class ArticleDetailActivity extends BaseActivity {

    private TextView titleView;
    private TextView timeView;
    private WebView webView;

    /**
     * A Handler built with no Looper binds to the constructing thread, which is the main thread
     * here, so handleMessage may touch views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // arg2 1000 matches the tag set in onCreate. A message with another what or arg2 is
            // ignored, and the views keep their empty layout state.
            if (msg.what == API.REQUEST_SUCCESS && msg.arg2 == 1000) {
                ArticleDetailBean.DataBean.ArticleBean article = ((ArticleDetailBean) msg.obj).data.article;
                titleView.setText(article.title);
                timeView.setText(article.create_time2);
                // content1 is loaded as UTF-8 HTML. With a null base URL, relative links inside it
                // have no page address to resolve against.
                webView.loadDataWithBaseURL(null, article.content1, "text/html", "utf-8", null);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_detail);
        titleView = findViewById(R.id.article_detail_title);
        timeView = findViewById(R.id.article_detail_time);
        webView = findViewById(R.id.article_detail_web);
        findViewById(R.id.article_detail_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // arg2 is set to 1000 here and checked in handleMessage, so the two values must stay
        // equal.
        Message message = handler.obtainMessage();
        message.arg2 = 1000;
        message.setTarget(handler);
        HttpAPI.getArticleDetail(message, getIntent().getStringExtra("id"), PreferencesUtils.getString("uid"), PreferencesUtils.getString("card_id"));
    }
}
