/*
 * Sends multipart form POST requests with OkHttp and reports their progress to the caller's
 * Handler. Each request helper fills a parameter map and picks a Gson Type. It then calls
 * excuteHttpPost, which joins a host, the path and a slash, merges the token entry and passes the
 * map through excuteHttp to excuteHttpWithFile. That method first sends a REQUEST_BEGIN copy of
 * the caller's Message, then queues the call. The OkHttp callback later sends the original Message
 * back to the same Handler, carrying REQUEST_SUCCESS or REQUEST_FAIL, with the parsed entity or
 * error text in obj.
 */
package com.oblarix.android.http;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.oblarix.android.base.App;
import com.oblarix.android.base.BaseEntity;
import com.oblarix.android.bean.FriendBean;
import com.oblarix.android.bean.LoginBean;
import com.oblarix.android.bean.UpdateBean;
import com.oblarix.android.utils.GsonUtil;
import com.oblarix.android.utils.L;
import com.oblarix.android.utils.PreferencesUtils;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class API {
    private static final String TAG = "API";
    /**
     * isHost1 picks between SERVER_HOST1 and SERVER_HOST2 in excuteHttpPost and
     * excuteHttpPostWithFile. The excuteHttpPost overload without that flag always uses
     * SERVER_HOST4.
     */
    public static final String SERVER_HOST1 = "https://service-one.example/";
    public static final String SERVER_HOST2 = "https://service-two.example//index.php?a=wxapp&duid=2&c=entry&classify_id=0&channel=pc&i=26&do=api&m=longbing_multi&card_id=2&uid=4261&s=article/article/article_hot&t=26&v=1.12&from=wxapp&page=1";
    public static final String SERVER_HOST3 = "https://service-two.example/";
    public static final String SERVER_HOST4 = "https://service-three.example/";
    private static final String CHECKPATCH = "";
    /**
     * These values go into Message.what. REQUEST_BEGIN is sent before the call is queued, and
     * REQUEST_SUCCESS or REQUEST_FAIL is sent from the callback, so a Handler should switch on all
     * three.
     */
    public static final int REQUEST_SUCCESS = 0x01;
    public static final int REQUEST_FAIL = 0x02;
    public static final int REQUEST_BEGIN = 0x03;
    public static final int REQUEST_NO_NETWORK = 0x04;

    /**
     * Builds a new client on every call, with 8-second connect, write and read timeouts. The lock
     * on API.class only serializes the building, so each request gets its own client.
     */
    public static OkHttpClient getOKHTTP() {
        synchronized (API.class) {
            OkHttpClient.Builder okh = new OkHttpClient.Builder();
            okh.connectTimeout(8, TimeUnit.SECONDS);
            okh.writeTimeout(8, TimeUnit.SECONDS);
            okh.readTimeout(8, TimeUnit.SECONDS);
            return okh.build();
        }
    }

    /**
     * The path gets a trailing slash, e.g. GET_LOGIN with isHost1 true becomes SERVER_HOST1, then
     * the path, then "/". A non-null params map is changed in place. When needToken is true, the
     * stored token replaces any "token" entry the caller put in it.
     */
    public static void excuteHttpPost(Message msg, String flag, Type _type, String subUrl, HashMap<String, String> params, boolean needToken, boolean isHost1) {
        String host = isHost1 ? SERVER_HOST1 : SERVER_HOST2;
        String url = host + subUrl + "/";
        HashMap<String, String> tp = params == null ? new HashMap<String, String>() : params;
        tp.putAll(getCommParamsWithMap(needToken));
        excuteHttp(msg, flag, Method.POST, _type, url, tp);
    }

    /**
     * Builds the URL and the merged parameters the same way, but the host is always SERVER_HOST4.
     */
    public static void excuteHttpPost(Message msg, String flag, Type _type, String subUrl, HashMap<String, String> params, boolean needToken) {
        String url = SERVER_HOST4 + subUrl + "/";
        HashMap<String, String> tp = params == null ? new HashMap<String, String>() : params;
        tp.putAll(getCommParamsWithMap(needToken));
        excuteHttp(msg, flag, Method.POST, _type, url, tp);
    }

    /**
     * Builds the URL and the merged map as excuteHttpPost does, and passes the media type and
     * label on to excuteHttpWithFile.
     */
    private static void excuteHttpPostWithFile(Message msg, String flag, Type _type, String subUrl, HashMap<String, String> params, boolean needToken, MediaType type, String imgLabel, File[] files, boolean isHost1) {
        String host = isHost1 ? SERVER_HOST1 : SERVER_HOST2;
        String url = host + subUrl + "/";
        HashMap<String, String> tp = params == null ? new HashMap<String, String>() : params;
        tp.putAll(getCommParamsWithMap(needToken));
        excuteHttpWithFile(msg, flag, Method.POST, _type, url, tp, type, imgLabel, null);
    }

    private static void excuteHttpGet(Message msg, String flag, String requestUrl, HashMap<String, String> params, Type _type, boolean needHost) {

    }

    /**
     * Passes null for media type, label and files, so a POST body holds only form fields.
     */
    public static void excuteHttp(Message msg, String flag, int method, Type _type, String url, HashMap<String, String> params) {
        excuteHttpWithFile(msg, flag, method, _type, url, params, null, null, null);
    }


    /**
     * msg must already have a target Handler, because that Handler receives both the begin notice
     * and the final reply. flag is used only in log calls.
     */
    public static void excuteHttpWithFile(final Message msg, final String flag, int method, final Type _type, final String subUrl, HashMap<String, String> params, MediaType type, String imgLabel, File[] images) {
        L.v(TAG, flag, subUrl);
        L.v(TAG, flag, params == null ? "null" : params.toString());
        final Handler target = msg.getTarget();
        // A new Message carries the begin notice, with msg's arg1, arg2 and data bundle, so the
        // Handler can tell which request started. msg itself stays unsent until the callback
        // reuses it for the reply.
        final Message sendMesaage = new Message();
        sendMesaage.what = REQUEST_BEGIN;
        sendMesaage.arg1 = msg.arg1;
        sendMesaage.arg2 = msg.arg2;
        sendMesaage.setData(msg.getData());
        msg.getTarget().sendMessage(sendMesaage);
        // A GET request carries only the URL as given, so any query must already be in it. Only
        // POST builds a body.
        Request.Builder buidler = new Request.Builder().url(subUrl);
        if (method == Method.GET) {
            L.v(TAG, "method", "GET" + subUrl);
        } else if (method == Method.POST) {
            {
                // FORM sets the multipart/form-data type. Each map entry becomes one text part, in
                // HashMap iteration order.
                final MultipartBody.Builder exbuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);//创建请求体模板
                if (params != null && params.size() > 0) {
                    Iterator<String> iterable = params.keySet().iterator();
                    while (iterable.hasNext()) {
                        String key = iterable.next();
                        exbuilder.addFormDataPart(key, params.get(key));
                    }
                }
                // Null entries in the array are skipped. Each file becomes a part named imgLabel,
                // with no file name and the given media type.
                if (images != null && images.length > 0) {
                    int len = images.length;
                    for (int i = 0; i < len; i++) {
                        File image = images[i];
                        if (image != null)
                            exbuilder.addFormDataPart(imgLabel, null, RequestBody.create(type, image));
                    }
                }
                buidler.post(exbuilder.build());
            }
        }
        Request request = buidler.build();
        // enqueue returns at once, and OkHttp runs the callback on its own worker thread. Results
        // reach the caller only through target's looper.
        API.getOKHTTP().newCall(request).enqueue(new Callback() {

            // Covers connection errors, timeouts and cancellation. The original msg goes back with
            // REQUEST_FAIL and the exception text in obj, so the caller's arg1, arg2 and data
            // survive.
            @Override
            public void onFailure(Call call, final IOException e) {
                L.v(TAG, "fail", "fail getData");
                Message reply = msg;
                if (e != null)
                    reply.obj = e.toString();
                reply.what = REQUEST_FAIL;
                target.sendMessage(reply);
            }

            // The body is read as UTF-8 and parsed by Gson into _type. The result is cast to
            // BaseEntity, so _type must be BaseEntity or a subclass. Read, parse or cast errors
            // fall into the catch below.
            @Override
            public void onResponse(Call call, final Response response) {
                L.v(TAG, "onResponse", "onResponse getData");
                Message reply = msg;
                try {
                    L.e(TAG, "parseNetworkResponse", "have get datas");
                    String json = new String(response.body().bytes(), "utf-8");
                    L.e(TAG, "parseNetworkResponse json:", json);
                    BaseEntity entity = (BaseEntity) GsonUtil.getGson().fromJson(json, _type);
                    // instanceof is false for null, so a body that Gson turns into null is
                    // reported as REQUEST_FAIL with obj null.
                    if (response == null || !(entity instanceof BaseEntity)) {
                        reply.what = API.REQUEST_FAIL;
                        reply.obj = entity;
                        target.sendMessage(reply);
                        return;
                    }
                    // Only code 0 yields REQUEST_SUCCESS. Codes 212, 223, 10101 and any other
                    // value all yield REQUEST_FAIL with the entity in obj, and differ only in
                    // their log text.
                    switch (entity.code) {
                        case 0:
                            reply.what = API.REQUEST_SUCCESS;
                            reply.obj = entity;
                            target.sendMessage(reply);
                            L.v(TAG, "success", "success", entity.message);
                            break;
                        case 212:
                            L.v(TAG, " 10100fail", "fail getData");
                            reply.obj = entity;
                            reply.what = API.REQUEST_FAIL;
                            target.sendMessage(reply);
                            break;
                        case 223:
                            L.v(TAG, " 10100fail", "fail getData");
                            reply.obj = entity;
                            reply.what = API.REQUEST_FAIL;
                            target.sendMessage(reply);
                            break;

                        case 10101:
                            L.v(TAG, "10101 fail", "fail getData");
                            reply.what = API.REQUEST_FAIL;
                            reply.obj = entity;
                            target.sendMessage(reply);
                            break;
                        default:
                            reply.what = API.REQUEST_FAIL;
                            reply.obj = entity;
                            target.sendMessage(reply);
                            L.v(TAG, " ese fail", "fail getData", entity.message);
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    L.e(flag, e);
                    // On this path obj holds a String, not an entity, so a REQUEST_FAIL handler
                    // must check obj's type before casting.
                    reply.obj = e.toString();
                    reply.what = REQUEST_FAIL;
                    target.sendMessage(reply);
                }
            }

        });
    }

    /**
     * Joins the entries as key=value&, with only the value passed through Uri.encode. Entries with
     * an empty key or value are dropped, and a trailing & remains, e.g. {q="a b"} gives q=a%20b&.
     * A null or empty map gives an empty string, and the entry order follows HashMap iteration.
     */
    public static String encodeParams(HashMap<String, String> params) {
        String param = "";
        if (params != null && params.size() > 0) {
            L.v(TAG, "encodeParams", params.toString());
            Iterator<String> iterable = params.keySet().iterator();
            while (iterable.hasNext()) {
                String key = iterable.next();
                String vs = params.get(key);
                if (!TextUtils.isEmpty(vs) && !TextUtils.isEmpty(key)) {
                    param = param + key + "=" + Uri.encode(vs) + "&";
                }
            }
        }
        return param;
    }

    /**
     * Always starts with device=2. When needtoken is true it appends &token= plus the value stored
     * under preference key token_1, or nothing if none is stored.
     */
    private static String getCommParams(boolean needtoken) {
        return needtoken ? "device=2" + "&token=" + PreferencesUtils.getString(App.mContext, "token_1", "") : "device=2";
    }

    /**
     * Holds at most one entry: token, read from preference token_1 with an empty default. Unlike
     * getCommParams, it adds no device entry.
     */
    private static HashMap getCommParamsWithMap( boolean needToken) {
        HashMap param = new HashMap();
        if (needToken) {
            param.put("token", PreferencesUtils.getString(App.mContext, "token_1", ""));
        }
        return param;
    }

    /**
     * Leaves out null or empty keys and values instead of storing them, so optional fields are
     * simply absent from the request.
     */
    public static void putData(HashMap<String, String> map, String key, String value) {
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value))
            map.put(key, value);
    }

    /**
     * Follows the same rule as the map overload, but adds a text part directly to a multipart
     * builder.
     */
    public static void putData(MultipartBody.Builder map, String key, String value) {
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value))
            map.addFormDataPart(key, value);
    }

    /**
     * Sends the given token and uid with needToken false, so getCommParamsWithMap adds nothing and
     * the stored token cannot overwrite this one. Goes to SERVER_HOST1.
     */
    public static void getWxLoginBan(Message msg, String token, String uid) {
        Type _type = new TypeToken<BaseEntity>() {
        }.getType();
        HashMap<String, String> parmas = new HashMap<String, String>();
        parmas.put("token", token);
        parmas.put("uid", uid);
        excuteHttpPost(msg, "getWxLoginBan", _type, Method.WX_BANG, parmas, false,true);
    }

    /**
     * Goes to SERVER_HOST4 with the stored token. On success obj holds a FriendBean.
     */
    public static void getFriendDetail(Message msg, String id, String uid) {
        Type _type = new TypeToken<FriendBean>() {
        }.getType();
        HashMap<String, String> parmas = new HashMap<String, String>();
        parmas.put("id", id);
        parmas.put("uid", uid);
        excuteHttpPost(msg, "getFriendDetail", _type, Method.GET_IMAGE_DETAIL, parmas, true);
    }

    /**
     * Sends id and content to MSG_POST on SERVER_HOST4 with the stored token. On success obj is a
     * plain BaseEntity.
     */
    public static void getMsgUpdate(Message msg, String id, String content) {
        Type _type = new TypeToken<BaseEntity>() {
        }.getType();
        HashMap<String, String> parmas = new HashMap<String, String>();
        parmas.put("id", id);
        parmas.put("content", content);
        excuteHttpPost(msg, "getFriendDetail", _type, Method.MSG_POST, parmas, true);
    }


    /**
     * needToken is false, so no stored token is added. Only type and mobile go to SERVER_HOST1.
     */
    public static  void getCode (Message msg, String mobile, String type){
        Type _type = new TypeToken<BaseEntity>() {
        }.getType();
        HashMap<String,String>parmas=new HashMap<String, String>();
        parmas.put("type",type);
        parmas.put("mobile",mobile);
        excuteHttpPost(msg, "getCode", _type, Method.GET_CODE, parmas, false,true);
    }
    /**
     * Sends mobile and pwd to SERVER_HOST1 without the stored token. On success obj holds a
     * LoginBean.
     */
    public static  void getLogin (Message msg, String mobile, String pwd){
        Type _type = new TypeToken<LoginBean>() {
        }.getType();
        HashMap<String,String>parmas=new HashMap<String, String>();
        parmas.put("pwd",pwd);
        parmas.put("mobile",mobile);
        excuteHttpPost(msg, "getLogin", _type, Method.GET_LOGIN, parmas, false,true);
    }
    /**
     * String concatenation turns type into its decimal text, e.g. 3 becomes "3". The request goes
     * to SERVER_HOST4 with the stored token, and on success obj holds an UpdateBean.
     */
    public static void getVersionUpdate(Message msg,int type){
        Type _type = new TypeToken<UpdateBean>(){
        }.getType();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("type", ""+type);
        excuteHttpPost(msg, "getVersionUpdate", _type, Method.VERSION_UPDATE, params, true);
    }




}
