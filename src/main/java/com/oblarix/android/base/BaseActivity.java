/*
 * Base activity for the app's screens, used by extending it. On create it registers the activity
 * with ActivityCollector and sets up the status bar, and on destroy it removes the activity again.
 * Each resume posts a clipboard check that opens PasteActivity when the clipboard text contains
 * the checked address. When a non-empty "unionid" preference is stored, each resume also sends the
 * user-info request. Its reply reaches handler, which saves data.end_time under "end_time_cord".
 * initHttpType and handleMessage agree on the arg2 tag 1000 that marks this reply.
 */
package com.oblarix.android.base;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.oblarix.android.activity.PasteActivity;
import com.oblarix.android.bean.WxLoginBean;
import com.oblarix.android.http.HttpAPI;
import com.oblarix.android.utils.ActivityCollector;
import com.oblarix.android.utils.ActivityTools;
import com.oblarix.android.utils.AndroidBug54971Workaround;
import com.oblarix.android.utils.ClipBoardUtil;
import com.oblarix.android.utils.PreferencesUtils;
import com.oblarix.android.utils.StatusBarUtil;

public class BaseActivity extends FragmentActivity {

    private Dialog dialog;

    /**
     * The no-argument Handler binds to the looper of the thread that builds it, which is the main
     * thread for an activity, so handleMessage runs on the UI thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only messages with what 1 and arg2 1000 are handled, 1000 being the tag initHttpType
            // sets. obj is then cast to WxLoginBean, so a tagged message carrying another type
            // would throw ClassCastException.
            if (msg.what == 1 && msg.arg2 == 1000) {
                WxLoginBean bean = (WxLoginBean) msg.obj;
                // end_time is an int, and the "" prefix turns it into its decimal text: 1234 is
                // stored as "1234". A reply without end_time leaves it 0, so "0" is stored.
                PreferencesUtils.putString("end_time_cord", "" + bean.data.end_time);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //activity管理器  所有的activity 都需要继承这个类
        ActivityCollector.addActivityToList(this);
        //状态栏字体颜色
        StatusBarUtil.setLightMode(this);
        //设置状态栏全透明
        StatusBarUtil.setTranslucent(this, 255);
        //状态栏顶起相关问题
        AndroidBug54971Workaround.assistActivity(this.findViewById(android.R.id.content));
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }



    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //销毁activity
        ActivityCollector.removeActivityAtList(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //获取剪切板内容
        getClipboardData();
        // A missing or empty unionid skips the request, so no user info is fetched before one is
        // saved.
        if (!TextUtils.isEmpty(PreferencesUtils.getString("unionid")))
            initHttpType();
    }


    /**
     * 刷新页面时  请求用户信息接口
     */
    private void initHttpType() {
        Message hm = handler.obtainMessage();
        hm.arg2 = 1000;
        // The target is set to handler, so a reply sent on this message lands in handleMessage,
        // tagged with arg2 1000.
        hm.setTarget(handler);
        HttpAPI.getMineInfo(hm, PreferencesUtils.getString("unionid"));
    }

    /**
     * 获取剪切板的内容
     */
    private void getClipboardData() {
        // Posting to the decor view runs the check later on the main thread, after onResume has
        // returned, instead of during it.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                //不同包之间相互调用   方法必须是public修饰   不然会找不到
                if (!TextUtils.isEmpty(ClipBoardUtil.paste()) && ClipBoardUtil.paste().contains("https://mp.weixin.qq.com")) {
                    // The full clipboard text reaches PasteActivity under the key "msg".
                    Bundle bundle = new Bundle();
                    bundle.putString("msg", ClipBoardUtil.paste());
                    ActivityTools.goNextActivity(BaseActivity.this, PasteActivity.class, bundle);
                    //一键销毁剪切板   避免重复提示
                    ClipBoardUtil.clear();
                }
            }
        });
    }

}
