package com.oblarix.android.wxapi;

import com.oblarix.android.base.App;
import com.oblarix.android.utils.Constant;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Holds the WeChat API used for login (LoginActivity) and sharing (WebActivity). It is made and
 * registered with Constant.APP_ID when the class is first used, after App has set its context.
 */
public class WxLogin {

    public static IWXAPI api = WXAPIFactory.createWXAPI(App.mContext, Constant.APP_ID, true);

    static {
        api.registerApp(Constant.APP_ID);
    }
}
