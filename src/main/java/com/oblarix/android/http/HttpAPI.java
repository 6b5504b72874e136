/*
 * Turns each server call the app makes into a form POST and hands it to API.excuteHttp. Every
 * public method captures its reply type through a Gson TypeToken, fills a fresh HashMap through
 * API.putData, and calls excuteHttpPost with a Method route constant and a flag string equal to
 * its own method name. excuteHttpPost then adds API.SERVER_HOST3 and the POST verb. Every method
 * returns void, so the caller gets the result through the Message it passed in. Calls share no
 * state: each builds its own map, and only getMineInfo reads a stored value, the uid from
 * PreferencesUtils.
 */
package com.oblarix.android.http;

import android.os.Message;

import com.google.gson.reflect.TypeToken;
import com.oblarix.android.base.BaseEntity;
import com.oblarix.android.bean.WxLoginBean;
import com.oblarix.android.bean.custom.CustomDetailBean;
import com.oblarix.android.bean.custom.CustomHistoryBean;
import com.oblarix.android.bean.custom.CustomListBean;
import com.oblarix.android.bean.custom.LabelListBean;
import com.oblarix.android.bean.custom.SelectCustomBean;
import com.oblarix.android.bean.home.ArticleClassBean;
import com.oblarix.android.bean.home.ArticleDetailBean;
import com.oblarix.android.bean.home.ArticleListBean;
import com.oblarix.android.bean.home.ArticleMyClassBean;
import com.oblarix.android.bean.home.HomeMainVideoBean;
import com.oblarix.android.bean.home.HomeMsgListBean;
import com.oblarix.android.bean.home.HomeVideoBean;
import com.oblarix.android.bean.home.HomeWorkBean;
import com.oblarix.android.bean.mine.AddCompanyBean;
import com.oblarix.android.bean.mine.AdminsBean;
import com.oblarix.android.bean.mine.AdminsListBean;
import com.oblarix.android.bean.mine.CompanyClassBean;
import com.oblarix.android.bean.mine.MineInfoBean;
import com.oblarix.android.bean.mine.MineShopListBean;
import com.oblarix.android.bean.mine.MineShopTypeBean;
import com.oblarix.android.bean.mine.MyCompanyInfoBean;
import com.oblarix.android.bean.mine.PackBagBean;
import com.oblarix.android.bean.mine.TgBean;
import com.oblarix.android.bean.radar.RadarLeiBean;
import com.oblarix.android.bean.radar.RadarLookBean;
import com.oblarix.android.bean.radar.RadarPersonBean;
import com.oblarix.android.bean.radar.RadarTimeListBean;
import com.oblarix.android.utils.PreferencesUtils;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * App requests of the index.php routes. Each posts its form to API.SERVER_HOST3 + the Method
 * constant (the constants carry their own query, so no "/" is appended) and answers the handler
 * of msg with the bean its caller casts msg.obj to. Empty values are left out, as API.putData does.
 */
public class HttpAPI {

    /**
     * Every request in this class passes through here, so verb and host are set in one place: the
     * verb is always Method.POST and subUrl is joined directly onto API.SERVER_HOST3. msg, flag,
     * _type and params pass through unchanged, so changing where a call goes means changing its
     * Method constant, not this method.
     */
    private static void excuteHttpPost(Message msg, String flag, Type _type, String subUrl, HashMap<String, String> params) {
        API.excuteHttp(msg, flag, Method.POST, _type, API.SERVER_HOST3 + subUrl, params);
    }

    /**
     * Sends unionid and six profile strings to WX_LOGIN and parses the reply into WxLoginBean, the
     * same route and bean that getMineInfo uses.
     */
    public static void getWxLogin(Message msg, String unionid, String nickName, String avatarUrl, String city, String province, String country, String language) {
        // The empty anonymous subclass is what lets TypeToken read its type argument at runtime.
        // getType() yields the Type that API.excuteHttp is given for the reply, so it must match
        // the class the caller casts msg.obj to.
        Type _type = new TypeToken<WxLoginBean>() {
        }.getType();
        // A fresh map per call keeps requests independent of each other. HashMap keeps no
        // insertion order, so the order of the putData lines below cannot be relied on to set any
        // field order in the request.
        HashMap<String, String> params = new HashMap<String, String>();
        API.putData(params, "unionid", unionid);
        API.putData(params, "nickName", nickName);
        API.putData(params, "avatarUrl", avatarUrl);
        API.putData(params, "city", city);
        API.putData(params, "province", province);
        API.putData(params, "country", country);
        API.putData(params, "language", language);
        excuteHttpPost(msg, "getWxLogin", _type, Method.WX_LOGIN, params);
    }

    public static void getMineInfo(Message msg, String unionid) {
        Type _type = new TypeToken<WxLoginBean>() {
        }.getType();
        HashMap<String, String> params = new HashMap<String, String>();
        API.putData(params, "unionid", unionid);
        // uid comes from PreferencesUtils.getString("uid") at call time, not from a parameter, so
        // this is the one request here that depends on stored state. Route and reply type match
        // getWxLogin's, but only unionid and uid are sent.
        API.putData(params, "uid", PreferencesUtils.getString("uid"));
        excuteHttpPost(msg, "getMineInfo", _type, Method.WX_LOGIN, params);
    }

    /**
     * Pages through HOT_WORKS, parsed into HomeWorkBean; page is an int here, unlike the String
     * page taken by most methods further down.
     */
    public static void getHotWorksList(Message msg, int page, String uid) {
        Type _type = new TypeToken<HomeWorkBean>() {
        }.getType();
        HashMap<String, String> params = new HashMap<String, String>();
        // "" + page turns the int into text, so page 2 becomes "2". An int never yields an empty
        // string, so a page value always reaches putData.
        API.putData(params, "page", "" + page);
        API.putData(params, "uid", uid);
        excuteHttpPost(msg, "getHotWorksList", _type, Method.HOT_WORKS, params);
    }

    /**
     * Same shape and int-to-text page conversion as getHotWorksList, but it posts to HOT_VIDEO and
     * parses into HomeVideoBean, so the two lists need different msg.obj casts.
     */
    public static void getHotVideosList(Message msg, int page, String uid) {
        Type _type = new TypeToken<HomeVideoBean>() {
        }.getType();
        HashMap<String, String> params = new HashMap<String, String>();
        API.putData(params, "page", "" + page);
        API.putData(params, "uid", uid);
        excuteHttpPost(msg, "getHotVideosList", _type, Method.HOT_VIDEO, params);
    }

    /**
     * Sends uid and card_id to HOME_MY_INFO and parses the reply into MineInfoBean, which is what
     * the caller must cast msg.obj to.
     */
    public static void getMyInfo(Message msg, String uid, String card_id) {
        Type _type = new TypeToken<MineInfoBean>() {
        }.getType();
        HashMap<String, String> params = new HashMap<String, String>();
        API.putData(params, "uid", uid);
        API.putData(params, "card_id", card_id);
        excuteHttpPost(msg, "getMyInfo", _type, Method.HOME_MY_INFO, params);
    }

    /**
     * Writes fifteen profile fields in one request. All are plain strings, so the caller must
     * already turn latitude, longitude and images into text, and the reply is typed only as
     * BaseEntity.
     */
    public static void setInfo(Message msg, String avatar, String name, String job, String phone, String wechat, String tel, String email, String address, String latitude, String longitude, String desc, String images, String plate_type, String card_id, String uid) {
        Type _type = new TypeToken<BaseEntity>() {
        }.getType();
        HashMap<String, String> params = new HashMap<String, String>();
        API.putData(params, "avatar", avatar);
        API.putData(params, "name", name);
        API.putData(params, "job", job);
        API.putData(params, "phone", phone);
        API.putData(params, "wechat", wechat);
        API.putData(params, "tel", tel);
        API.putData(params, "email", email);
        API.putData(params, "address", address);
        API.putData(params, "latitude", latitude);
        API.putData(params, "longitude", longitude);
        API.putData(params, "desc", desc);
        API.putData(params, "images", images);
        API.putData(params, "plate_type", plate_type);
        API.putData(params, "card_id", card_id);
        API.putData(params, "uid", uid);
        excuteHttpPost(msg, "setInfo", _type, Method.UPDATE_MINE_INFO, params);
    }

    /**
     * Queries HOME_TIMELIST with company_id, card_id, type and uid. type is forwarded as a raw
     * string with no check in this method, and the reply parses into HomeMsgListBean.
     */
    public static void getHomeTimeList(Message msg, String company_id, String card_id, String type, String uid) {
        Type _type = new TypeToken<HomeMsgListBean>() {
        }.getType();
        HashMap<String, String> params = new HashMap<String, String>();
        API.putData(params, "company_id", company_id);
        API.putData(params, "card_id", card_id);
        API.putData(params, "type", type);
        API.putData(params, "uid", uid);
        excuteHttpPost(msg, "getHomeTimeList", _type, Method.HOME_TIMELIST, params);
    }

    /**
     * Sends the item id and the acting uid to DONGTAI_ZAN and expects only a BaseEntity back.
     */
    public static void onClickzan(Message msg, String id, String uid) {
        Type _type = new TypeToken<BaseEntity>() {
        }.getType();
        HashMap<String, String> params = new HashMap<String, String>();
        API.putData(params, "id", id);
        API.putData(params, "uid", uid);
        excuteHttpPost(msg, "onClickzan", _type, Method.DONGTAI_ZAN, params);
    }

    /**
     * Sends the same id and uid pair as onClickzan plus the comment text, posted to
     * DONGTAI_COMMENT. This method does no length or content check on content.
     */
    public static void onClickComment(Message msg, String id, String uid, String content) {
        Type _type = new TypeToken<BaseEntity>() {
        }.getType();
        HashMap<String, String> params = new HashMap<String, String>();
        API.putData(params, "id", id);
        API.putData(params, "uid", uid);
        API.putData(params, "content", content);
        excuteHttpPost(msg, "onClickComment", _type, Method.DONGTAI_COMMENT, params);
    }

    /**
     * Deletes through DELETE_TRENDS, naming the item by id and also sending company_id and uid,
     * all taken as given from the caller.
     */
    public static void onDeleteTrend(Message msg, String id, String company_id, String uid) {
        Type _type = new TypeToken<BaseEntity>() {
        }.getType();
        HashMap<String, String> params = new HashMap<String, String>();
        API.putData(params, "id", id);
        API.putData(params, "company_id", company_id);
        API.putData(params, "uid", uid);
        excuteHttpPost(msg, "onDeleteTrend", _type, Method.DELETE_TRENDS, params);
    }

    /**
     * Posts new content to POST_DONGT. images travels as one string, so the caller must pack
     * several images into it in whatever form the server reads.
     */
    public static void getAddTrends(Message msg, String company_id, String content, String images, String uid, String card_id) {
        Type _type = new TypeToken<BaseEntity>() {
        }.getType();
        HashMap<String, String> params = new HashMap<String, String>();
        API.putData(params, "company_id", company_id);
        API.putData(params, "content", content);
        API.putData(params, "images", images);
        API.putData(params, "uid", uid);
        API.putData(params, "card_id", card_id);
        excuteHttpPost(msg, "getAddTrends", _type, Method.POST_DONGT, params);
    }

    /**
     * Sends a video url with uid, duid, card_id and pc_id to HOME_MY_ADD_VIDEO; the reply is a
     * BaseEntity.
     */
    public static void getAddMyVideo(Message msg, String uid, String duid, String card_id, String url, String pc_id) {
        Type _type = new TypeToken<BaseEntity>() {
        }.getType();
        HashMap<String, String> params = new HashMap<String, String>();
        API.putData(params, "uid", uid);
        API.putData(params, "duid", duid);
        API.putData(params, "card_id", card_id);
        API.putData(params, "url", url);
        API.putData(params, "pc_id", pc_id);
        excuteHttpPost(msg, "getAddMyVideo", _type, Method.HOME_MY_ADD_VIDEO, params);
    }

    /**
     * Sends only card_id and parses into ArticleMyClassBean. getArticleClass below also sends uid
     * and parses into the different ArticleClassBean.
     */
    public static void getMyAddClassList(Message msg, String card_id) {
        Type _type = new TypeToken<ArticleMyClassBean>() {
        }.getType();
        HashMap<String, String> params = new HashMap<String, String>();
        API.putData(params, "card_id", card_id);
        excuteHttpPost(msg, "getMyAddClassList", _type, Method.HOME_MY_ARTICLE_CLASS, params);
    }

    /**
     * Sends uid and card_id to HOME_ARTICLE_CLASS; the reply is ArticleClassBean, not the
     * ArticleMyClassBean of getMyAddClassList.
     */
    public static void getArticleClass(Message msg, String uid, String card_id) {
        Type _type = new TypeToken<ArticleClassBean>() {
        }.getType();
        HashMap<String, String> params = new HashMap<String, String>();
        API.putData(params, "uid", uid);
        API.putData(params, "card_id", card_id);
        excuteHttpPost(msg, "getArticleClass", _type, Method.HOME_ARTICLE_CLASS, params);
    }

    /**
     * getMyAddClass and getMyDelClass send the same classify_id and card_id pair and differ only
     * in route, HOME_ADD_ARTICLE_CLASS versus HOME_DEL_ARTICLE_CLASS. Swapping the constant would
     * invert the action with no compile error.
     */
    public static void getMyAddClass(Message msg, String classify_id, String card_id) {
        Type _type = new TypeToken<BaseEntity>() {
        }.getType();
        HashMap<String, String> params = new HashMap<String, String>();
        API.putData(params, "classify_id", classify_id);
        API.putData(params, "card_id", card_id);
        excuteHttpPost(msg, "getMyAddClass", _type, Method.HOME_ADD_ARTICLE_CLASS, params);
    }

    public static void getMyDelClass(Message msg, String classify_id, String card_id) {
        Type _type = new TypeToken<BaseEntity>() {
        }.getType();
        HashMap<String, String> params = new HashMap<String, String>();
        API.putData(params, "classify_id", classify_id);
        API.putData(params, "card_id", card_id);
        excuteHttpPost(msg, "getMyDelClass", _type, Method.HOME_DEL_ARTICLE_CLASS, params);
    }

    /**
     * page is already a String here, so the caller formats it, for example String.valueOf(1).
     * classify_id is the same key the class methods above send.
     */
    public static void getArticleList(Message msg, String classify_id, String page) {
        Type _type = new TypeToken<ArticleListBean>() {
        }.getType();
        HashMap<String, String> params = new HashMap<String, String>();
        API.putData(params, "classify_id", classify_id);
        API.putData(params, "page", page);
        excuteHttpPost(msg, "getArticleList", _type, Method.HOME_ARTICLE_LIST, params);
    }

    /**
     * Sends id, uid and card_id to HOME_ARTICLE_DETAIL and parses the reply into
     * ArticleDetailBean.
     */
    public static void getArticleDetail(Message msg, String id, String uid, String card_id) {
        Type _type = new TypeToken<ArticleDetailBean>() {
        }.getType();
        HashMap<String, String> params = new HashMap<String, String>();
        API.putData(params, "id", id);
        API.putData(params, "uid", uid);
        API.putData(params, "card_id", card_id);
        excuteHttpPost(msg, "getArticleDetail", _type, Method.HOME_ARTICLE_DETAIL, params);
    }

    /**
     * Lists videos by card_id with a String page on HOME_MY_VIDEO and parses into
     * HomeMainVideoBean. getHotVideosList, by contrast, takes an int page and returns
     * HomeVideoBean.
     */
    public static void getHomeMineVideoList(Message msg, String page, String card_id) {
        Type _type = new TypeToken<HomeMainVideoBean>() {
        }.getType();
        HashMap<String, String> params = new HashMap<String, String>();
        API.putData(params, "page", page);
        API.putData(params, "card_id", card_id);
        excuteHttpPost(msg, "getHomeMineVideoList", _type, Method.HOME_MY_VIDEO, params);
    }

    /**
     * Deletion is addressed by id and card_id alone; unlike most writes here, no uid is sent.
     */
    public static void getMyVideoDel(Message msg, String id, String card_id) {
        Type _type = new TypeToken<BaseEntity>() {
        }.getType();
        HashMap<String, String> params = new HashMap<String, String>();
        API.putData(params, "id", id);
        API.putData(params, "card_id", card_id);
        excuteHttpPost(msg, "getMyVideoDel", _type, Method.HOME_MINE_VIDEO_DEL, params);
    }

    /**
     * This method and the five-string getLeiPeople send the same four fields: page, card_id, uid
     * and day. They differ only in route and reply bean: RadarLeiBean on LEI_MAKE here,
     * RadarPersonBean on LEI_PEOPLE there.
     */
    public static void getLeiMake(Message msg, String page, String card_id, String uid, String day) {
        Type _type = new TypeToken<RadarLeiBean>() {
        }.getType();
        HashMap<String, String> params = new HashMap<String, String>();
        API.putData(params, "page", page);
        API.putData(params, "card_id", card_id);
        API.putData(params, "uid", uid);
        API.putData(params, "day", day);
        excuteHttpPost(msg, "getLeiMake", _type, Method.LEI_MAKE, params);
    }

    /**
     * Sends the same fields as getLeiMake without day, posted to LEI_TIME. getTimeListLook uses
     * this route too, but it sends customer ids and expects RadarLookBean.
     */
    public static void getLeiTimeList(Message msg, String page, String card_id, String uid) {
        Type _type = new TypeToken<RadarTimeListBean>() {
        }.getType();
        HashMap<String, String> params = new HashMap<String, String>();
        API.putData(params, "page", page);
        API.putData(params, "card_id", card_id);
        API.putData(params, "uid", uid);
        excuteHttpPost(msg, "getLeiTimeList", _type, Method.LEI_TIME, params);
    }

    /**
     * This overload takes five Strings after msg. Java picks it for five string arguments and
     * picks the six-string overload below when type is added.
     */
    public static void getLeiPeople(Message msg, String page, String card_id, String uid, String day) {
        Type _type = new TypeToken<RadarPersonBean>() {
        }.getType();
        HashMap<String, String> params = new HashMap<String, String>();
        API.putData(params, "page", page);
        API.putData(params, "card_id", card_id);
        API.putData(params, "uid", uid);
        API.putData(params, "day", day);
        excuteHttpPost(msg, "getLeiPeople", _type, Method.LEI_PEOPLE, params);
    }

    /**
     * This overload posts to LIST_NINE and parses into RadarTimeListBean, not RadarPersonBean, so
     * the caller's cast of msg.obj must match the overload it called. Both overloads send the flag
     * "getLeiPeople", so the flag alone cannot tell which one answered.
     */
    public static void getLeiPeople(Message msg, String page, String type, String card_id, String uid, String day) {
        Type _type = new TypeToken<RadarTimeListBean>() {
        }.getType();
        HashMap<String, String> params = new HashMap<String, String>();
        API.putData(params, "page", page);
        API.putData(params, "type", type);
        API.putData(params, "card_id", card_id);
        API.putData(params, "uid", uid);
        API.putData(params, "day", day);
        excuteHttpPost(msg, "getLeiPeople", _type, Method.LIST_NINE, params);
    }

    /**
     * Sends page, the c_ prefixed ids, u_card_id, card_id and uid and parses the reply into
     * RadarLookBean.
     */
    public static void getTimeListLook(Message msg, String page, String c_card_id, String c_uid, String card_id, String u_card_id, String uid) {
        Type _type = new TypeToken<RadarLookBean>() {
        }.getType();
        HashMap<String, String> params = new HashMap<String, String>();
        API.putData(params, "page", page);
        API.putData(params, "c_card_id", c_card_id);
        API.putData(params, "c_uid", c_uid);
        API.putData(params, "card_id", card_id);
        API.putData(params, "u_card_id", u_card_id);
        API.putData(params, "uid", uid);
        // Uses the same LEI_TIME route as getLeiTimeList. The request differs in the extra
        // c_card_id, c_uid and u_card_id fields, and the reply is read as RadarLookBean.
        excuteHttpPost(msg, "getTimeListLook", _type, Method.LEI_TIME, params);
    }

    /**
     * Sends the same six fields as getTimeListLook, but posts them to FOLLOW_LIST and parses into
     * CustomHistoryBean.
     */
    public static void getTimeListFollow(Message msg, String page, String c_card_id, String c_uid, String card_id, String u_card_id, String uid) {
        Type _type = new TypeToken<CustomHistoryBean>() {
        }.getType();
        HashMap<String, String> params = new HashMap<String, String>();
        API.putData(params, "page", page);
        API.putData(params, "c_card_id", c_card_id);
        API.putData(params, "c_uid", c_uid);
        API.putData(params, "card_id", card_id);
        API.putData(params, "u_card_id", u_card_id);
        API.putData(params, "uid", uid);
        excuteHttpPost(msg, "getTimeListFollow", _type, Method.FOLLOW_LIST, params);
    }

    /**
     * Sends the same five ids as the two lists above, without page, posted to CUSTOM_DETAIL and
     * parsed into CustomDetailBean.
     */
    public static void getCustomDetail(Message msg, String c_card_id, String c_uid, String card_id, String u_card_id, String uid) {
        Type _type = new TypeToken<CustomDetailBean>() {
        }.getType();
        HashMap<String, String> params = new HashMap<String, String>();
        API.putData(params, "c_card_id", c_card_id);
        API.putData(params, "c_uid", c_uid);
        API.putData(params, "card_id", card_id);
        API.putData(params, "u_card_id", u_card_id);
        API.putData(params, "uid", uid);
        excuteHttpPost(msg, "getCustomDetail", _type, Method.CUSTOM_DETAIL, params);
    }

    /**
     * setRadarStatus, setRadarStar and setRadarCustomDetail all post to CUSTOM_STAR with card_id,
     * id and uid. The route does not tell them apart; only their other fields do, which here is
     * status alone.
     */
    public static void setRadarStatus(Message msg, String status, String card_id, String id, String uid) {
        Type _type = new TypeToken<BaseEntity>() {
        }.getType();
        HashMap<String, String> params = new HashMap<String, String>();
        API.putData(params, "status", status);
        API.putData(params, "card_id", card_id);
        API.putData(params, "id", id);
        API.putData(params, "uid", uid);
        excuteHttpPost(msg, "setRadarStatus", _type, Method.CUSTOM_STAR, params);
    }

    /**
     * Uses the same route and ids as setRadarStatus.
     */
    public static void setRadarStar(Message msg, String is_stra, String card_id, String id, String uid) {
        Type _type = new TypeToken<BaseEntity>() {
        }.getType();
        HashMap<String, String> params = new HashMap<String, String>();
        // is_stra is the only field that sets this request apart, and it is sent under exactly
        // that key.
        API.putData(params, "is_stra", is_stra);
        API.putData(params, "card_id", card_id);
        API.putData(params, "id", id);
        API.putData(params, "uid", uid);
        excuteHttpPost(msg, "setRadarStar", _type, Method.CUSTOM_STAR, params);
    }

    /**
     * The third writer on CUSTOM_STAR, sending eight profile fields besides card_id, id and uid.
     * sex and birthday go as whatever text the caller has formatted.
     */
    public static void setRadarCustomDetail(Message msg, String card_id, String id, String nick_name, String tel, String sex, String email, String company_name, String position, String address, String birthday, String uid) {
        Type _type = new TypeToken<BaseEntity>() {
        }.getType();
        HashMap<String, String> params = new HashMap<String, String>();
        API.putData(params, "card_id", card_id);
        API.putData(params, "id", id);
        API.putData(params, "nick_name", nick_name);
        API.putData(params, "tel", tel);
        API.putData(params, "sex", sex);
        API.putData(params, "email", email);
        API.putData(params, "company_name", company_name);
        API.putData(params, "position", position);
        API.putData(params, "address", address);
        API.putData(params, "birthday", birthday);
        API.putData(params, "uid", uid);
        excuteHttpPost(msg, "setRadarCustomDetail", _type, Method.CUSTOM_STAR, params);
    }

    /**
     * Sends content with id, card_id, c_uid, c_card_id and uid to ADD_FOLLOW; only a BaseEntity
     * comes back.
     */
    public static void addFollow(Message msg, String id, String card_id, String c_uid, String c_card_id, String content, String uid) {
        Type _type = new TypeToken<BaseEntity>() {
        }.getType();
        HashMap<String, String> params = new HashMap<String, String>();
        API.putData(params, "id", id);
        API.putData(params, "card_id", card_id);
        API.putData(params, "c_uid", c_uid);
        API.putData(params, "c_card_id", c_card_id);
        API.putData(params, "content", content);
        API.putData(params, "uid", uid);
        excuteHttpPost(msg, "addFollow", _type, Method.ADD_FOLLOW, params);
    }

    /**
     * Sends card_id and uid to GET_LABEL_LIST and parses the reply into LabelListBean.
     */
    public static void getAllLabelList(Message msg, String card_id, String uid) {
        Type _type = new TypeToken<LabelListBean>() {
        }.getType();
        HashMap<String, String> params = new HashMap<String, String>();
        API.putData(params, "card_id", card_id);
        API.putData(params, "uid", uid);
        excuteHttpPost(msg, "getAllLabelList", _type, Method.GET_LABEL_LIST, params);
    }

    /**
     * label_ids carries several labels in one string for a single id, posted to UPDATE_LABELS. How
     * the ids are joined is left to the caller.
     */
    public static void addRadarLabel(Message msg, String id, String card_id, String label_ids, String uid) {
        Type _type = new TypeToken<BaseEntity>() {
        }.getType();
        HashMap<String, String> params = new HashMap<String, String>();
        API.putData(params, "id", id);
        API.putData(params, "card_id", card_id);
        API.putData(params, "label_ids", label_ids);
        API.putData(params, "uid", uid);
        excuteHttpPost(msg, "addRadarLabel", _type, Method.UPDATE_LABELS, params);
    }

    /**
     * Posts to UPDATE_LABEL, a different constant from the UPDATE_LABELS above, with label_id,
     * name and user_ids. Like label_ids, user_ids is one joined string.
     */
    public static void addNewLabel(Message msg, String card_id, String label_id, String name, String user_ids, String uid) {
        Type _type = new TypeToken<BaseEntity>() {
        }.getType();
        HashMap<String, String> params = new HashMap<String, String>();
        API.putData(params, "card_id", card_id);
        API.putData(params, "label_id", label_id);
        API.putData(params, "name", name);
        API.putData(params, "user_ids", user_ids);
        API.putData(params, "uid", uid);
        excuteHttpPost(msg, "addNewLabel", _type, Method.UPDATE_LABEL, params);
    }

    /**
     * Removes by label_id, together with card_id and uid, on DELETE_LABEL.
     */
    public static void delLabel(Message msg, String card_id, String label_id, String uid) {
        Type _type = new TypeToken<BaseEntity>() {
        }.getType();
        HashMap<String, String> params = new HashMap<String, String>();
        API.putData(params, "card_id", card_id);
        API.putData(params, "label_id", label_id);
        API.putData(params, "uid", uid);
        excuteHttpPost(msg, "delLabel", _type, Method.DELETE_LABEL, params);
    }

    /**
     * Sends page, card_id, keyword, type and uid to ALL_CUSTOM_LIST. The reply parses into
     * CustomListBean, not the SelectCustomBean of getSelectCustom.
     */
    public static void getAllCustomList(Message msg, String page, String card_id, String keyword, String type, String uid) {
        Type _type = new TypeToken<CustomListBean>() {
        }.getType();
        HashMap<String, String> params = new HashMap<String, String>();
        API.putData(params, "page", page);
        API.putData(params, "card_id", card_id);
        API.putData(params, "keyword", keyword);
        API.putData(params, "type", type);
        API.putData(params, "uid", uid);
        excuteHttpPost(msg, "getAllCustomList", _type, Method.ALL_CUSTOM_LIST, params);
    }

    /**
     * Both getSelectCustom overloads share route, flag and bean and differ only in parameter
     * count, so Java picks by how many strings are passed. This six-string form takes page,
     * keyword, type, card_id, label_id and uid in that order.
     */
    public static void getSelectCustom(Message msg, String page, String keyword, String type, String card_id, String label_id, String uid) {
        Type _type = new TypeToken<SelectCustomBean>() {
        }.getType();
        HashMap<String, String> params = new HashMap<String, String>();
        API.putData(params, "page", page);
        API.putData(params, "keyword", keyword);
        API.putData(params, "type", type);
        API.putData(params, "card_id", card_id);
        API.putData(params, "label_id", label_id);
        API.putData(params, "uid", uid);
        excuteHttpPost(msg, "getSelectCustom", _type, Method.GET_ALL_CUSTOM, params);
    }

    /**
     * This five-string form has no keyword and a different order: page, card_id, label_id, uid,
     * type. Every parameter is a String, so a mixed-up order still compiles; for example, passing
     * type second would send it as card_id.
     */
    public static void getSelectCustom(Message msg, String page, String card_id, String label_id, String uid, String type) {
        Type _type = new TypeToken<SelectCustomBean>() {
        }.getType();
        HashMap<String, String> params = new HashMap<String, String>();
        API.putData(params, "page", page);
        API.putData(params, "card_id", card_id);
        API.putData(params, "label_id", label_id);
        API.putData(params, "uid", uid);
        API.putData(params, "type", type);
        excuteHttpPost(msg, "getSelectCustom", _type, Method.GET_ALL_CUSTOM, params);
    }

    /**
     * Pages company members filtered by status, posted to COMPANY_MEMBERS. status and page are
     * both strings, and the reply parses into AdminsListBean.
     */
    public static void getMyCompanyMemberList(Message msg, String company_id, String status, String page, String uid) {
        Type _type = new TypeToken<AdminsListBean>() {
        }.getType();
        HashMap<String, String> params = new HashMap<String, String>();
        API.putData(params, "company_id", company_id);
        API.putData(params, "status", status);
        API.putData(params, "page", page);
        API.putData(params, "uid", uid);
        excuteHttpPost(msg, "getMyCompanyMemberList", _type, Method.COMPANY_MEMBERS, params);
    }

    /**
     * user_ids carries several members in one string, and a single status goes with all of them to
     * MEMBER_CHECK.
     */
    public static void setMemberCheck(Message msg, String company_id, String user_ids, String status, String uid) {
        Type _type = new TypeToken<BaseEntity>() {
        }.getType();
        HashMap<String, String> params = new HashMap<String, String>();
        API.putData(params, "company_id", company_id);
        API.putData(params, "user_ids", user_ids);
        API.putData(params, "status", status);
        API.putData(params, "uid", uid);
        excuteHttpPost(msg, "setMemberCheck", _type, Method.MEMBER_CHECK, params);
    }

    /**
     * Sends company_id and uid to GET_ADMINS_LIST and parses into AdminsBean, not the
     * AdminsListBean of getMyCompanyMemberList.
     */
    public static void getAdminsList(Message msg, String company_id, String uid) {
        Type _type = new TypeToken<AdminsBean>() {
        }.getType();
        HashMap<String, String> params = new HashMap<String, String>();
        API.putData(params, "company_id", company_id);
        API.putData(params, "uid", uid);
        excuteHttpPost(msg, "getAdminsList", _type, Method.GET_ADMINS_LIST, params);
    }

    /**
     * Revoking takes a single user_id, while setAddAdmins takes user_ids, so revoking several
     * admins needs one call each.
     */
    public static void setRevokeAdmins(Message msg, String company_id, String user_id, String uid) {
        Type _type = new TypeToken<BaseEntity>() {
        }.getType();
        HashMap<String, String> params = new HashMap<String, String>();
        API.putData(params, "company_id", company_id);
        API.putData(params, "user_id", user_id);
        API.putData(params, "uid", uid);
        excuteHttpPost(msg, "setRevokeAdmins", _type, Method.REVOKE_ADMIN, params);
    }

    /**
     * Adds admins on ADD_ADMIN, several at once through the joined user_ids string; the reply is a
     * BaseEntity.
     */
    public static void setAddAdmins(Message msg, String company_id, String user_ids, String uid) {
        Type _type = new TypeToken<BaseEntity>() {
        }.getType();
        HashMap<String, String> params = new HashMap<String, String>();
        API.putData(params, "company_id", company_id);
        API.putData(params, "user_ids", user_ids);
        API.putData(params, "uid", uid);
        excuteHttpPost(msg, "setAddAdmins", _type, Method.ADD_ADMIN, params);
    }

    /**
     * Only uid is sent to COMPANY_CLASS; the reply parses into CompanyClassBean.
     */
    public static void getCompanyClass(Message msg, String uid) {
        Type _type = new TypeToken<CompanyClassBean>() {
        }.getType();
        HashMap<String, String> params = new HashMap<String, String>();
        API.putData(params, "uid", uid);
        excuteHttpPost(msg, "getCompanyClass", _type, Method.COMPANY_CLASS, params);
    }

    /**
     * Sends company_id and uid to GET_COMPANY_INFO and parses the reply into MyCompanyInfoBean.
     */
    public static void getCompanyInfo(Message msg, String company_id, String uid) {
        Type _type = new TypeToken<MyCompanyInfoBean>() {
        }.getType();
        HashMap<String, String> params = new HashMap<String, String>();
        API.putData(params, "company_id", company_id);
        API.putData(params, "uid", uid);
        excuteHttpPost(msg, "getCompanyInfo", _type, Method.GET_COMPANY_INFO, params);
    }

    /**
     * Sends logo, name, category, company_id and uid to UPDATE_COMPANY_INFO, with category passed
     * as text, and expects a BaseEntity.
     */
    public static void setCompanyInfo(Message msg, String logo, String name, String category, String company_id, String uid) {
        Type _type = new TypeToken<BaseEntity>() {
        }.getType();
        HashMap<String, String> params = new HashMap<String, String>();
        API.putData(params, "logo", logo);
        API.putData(params, "name", name);
        API.putData(params, "category", category);
        API.putData(params, "company_id", company_id);
        API.putData(params, "uid", uid);
        excuteHttpPost(msg, "setCompanyInfo", _type, Method.UPDATE_COMPANY_INFO, params);
    }

    /**
     * Sends seven fields, including status and pid, to ADD_COMPANY and parses the reply into
     * AddCompanyBean, so this write hands data back rather than a plain BaseEntity.
     */
    public static void getAddCompany(Message msg, String avatar, String name, String job, String company_name, String status, String pid, String uid) {
        Type _type = new TypeToken<AddCompanyBean>() {
        }.getType();
        HashMap<String, String> params = new HashMap<String, String>();
        API.putData(params, "avatar", avatar);
        API.putData(params, "name", name);
        API.putData(params, "job", job);
        API.putData(params, "company_name", company_name);
        API.putData(params, "status", status);
        API.putData(params, "pid", pid);
        API.putData(params, "uid", uid);
        excuteHttpPost(msg, "getAddCompany", _type, Method.ADD_COMPANY, params);
    }

    /**
     * Sends company_id and uid to PACKBAG_ID and parses the reply into PackBagBean.
     */
    public static void getPackBag(Message msg, String company_id, String uid) {
        Type _type = new TypeToken<PackBagBean>() {
        }.getType();
        HashMap<String, String> params = new HashMap<String, String>();
        API.putData(params, "company_id", company_id);
        API.putData(params, "uid", uid);
        excuteHttpPost(msg, "getPackBag", _type, Method.PACKBAG_ID, params);
    }

    /**
     * Sends card_id and uid to GET_T_CORD and parses the reply into TgBean.
     */
    public static void getTgGrad(Message msg, String card_id, String uid) {
        Type _type = new TypeToken<TgBean>() {
        }.getType();
        HashMap<String, String> params = new HashMap<String, String>();
        API.putData(params, "card_id", card_id);
        API.putData(params, "uid", uid);
        excuteHttpPost(msg, "getTgGrad", _type, Method.GET_T_CORD, params);
    }

    /**
     * Pages through GET_SHOP_TYPE_LIST for a company_id with a String page and parses into
     * MineShopTypeBean.
     */
    public static void getOnShopTypeList(Message msg, String page, String company_id, String uid) {
        Type _type = new TypeToken<MineShopTypeBean>() {
        }.getType();
        HashMap<String, String> params = new HashMap<String, String>();
        API.putData(params, "page", page);
        API.putData(params, "company_id", company_id);
        API.putData(params, "uid", uid);
        excuteHttpPost(msg, "getOnShopTypeList", _type, Method.GET_SHOP_TYPE_LIST, params);
    }

    /**
     * Sends the same page, company_id and uid as getOnShopTypeList plus classify_id, posted to
     * GET_SHOP_LIST and parsed into MineShopListBean.
     */
    public static void getOnShopList(Message msg, String page, String company_id, String uid, String classify_id) {
        Type _type = new TypeToken<MineShopListBean>() {
        }.getType();
        HashMap<String, String> params = new HashMap<String, String>();
        API.putData(params, "page", page);
        API.putData(params, "company_id", company_id);
        API.putData(params, "uid", uid);
        API.putData(params, "classify_id", classify_id);
        excuteHttpPost(msg, "getOnShopList", _type, Method.GET_SHOP_LIST, params);
    }
}
