package com.oblarix.android.base;

import android.app.Application;
import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.oblarix.android.utils.Constant;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Application class named in the manifest. It keeps the application context and the WeChat API
 * for the static helpers, and initialises the image loader that ShareView uses.
 */
public class App extends Application {

    /**
     * Set in onCreate; API and the utils read it without a Context of their own.
     */
    public static Context mContext;

    private static App app;

    private static IWXAPI iwxapi;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        app = this;
        //微信
        iwxapi = WXAPIFactory.createWXAPI(this, Constant.APP_ID, true);
        iwxapi.registerApp(Constant.APP_ID);
        //图片加载
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    public static App getApp() {
        return app;
    }

    public static IWXAPI getIwxapi() {
        return iwxapi;
    }
}
