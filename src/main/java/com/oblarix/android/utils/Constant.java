package com.oblarix.android.utils;

/**
 * App-wide settings and the search state shared by the map screens.
 */
public class Constant {

    /**
     * 微信开放平台 (placeholders).
     */
    public static String APP_ID = "wx0000000000000000";
    public static String APP_SECRET = "app-secret-placeholder";

    /**
     * 获客视频详情: the video id is appended.
     */
    public static String huokeUrl = "https://h5.example/wechathtml/huoke/view/detail.html?id=";
    /**
     * 视频详情: uid + "&id=" + video id are appended.
     */
    public static String videoDetailUrl = "https://h5.example/wechathtml/video/view/detail.html?uid=";
    /**
     * 使用指南
     */
    public static String make = "https://h5.example/wechathtml/guide.html";
    /**
     * 推广赚钱
     */
    public static String tuiguang = "https://h5.example/wechathtml/tuiguang.html";

    /**
     * 客户AI分析 (RadarAiFragment): cid + "&cuid=" + cuid are appended.
     */
    public static String aiUrl = "https://h5.example/wechathtml/card/view/aiAnalysis.html?cid=";

    /**
     * Search state of the lead collection screens: "province-city-district" (CityName, PLACE),
     * the keyword, the radius ("1km" … "30km", the wheel's first item by default).
     */
    public static String CityName = "";
    public static String PickedCityName = "";
    public static String PLACE = "";
    public static String keywords = "";
    public static String juli = "1km";
    public static boolean isStart = false;

    /**
     * Target of a pending poster share: "WEIXIN", "WEIXIN_CIRCLE" or "".
     */
    public static String isPost = "";

    /**
     * 热门分类 (name, code, level).
     */
    public static String hotmaptypes = "["
            + "{\"name\":\"餐饮\",\"code\":\"01\",\"level\":\"1\"},"
            + "{\"name\":\"酒店\",\"code\":\"02\",\"level\":\"1\"},"
            + "{\"name\":\"美容美发\",\"code\":\"07\",\"level\":\"1\"},"
            + "{\"name\":\"汽车维修\",\"code\":\"08\",\"level\":\"1\"},"
            + "{\"name\":\"装修\",\"code\":\"06\",\"level\":\"1\"},"
            + "{\"name\":\"超市\",\"code\":\"04\",\"level\":\"1\"}"
            + "]";

    /**
     * 全部分类 (name, code, level).
     */
    public static String maptypes = "["
            + "{\"name\":\"餐饮\",\"code\":\"01\",\"level\":\"1\"},"
            + "{\"name\":\"酒店\",\"code\":\"02\",\"level\":\"1\"},"
            + "{\"name\":\"购物\",\"code\":\"03\",\"level\":\"1\"},"
            + "{\"name\":\"超市\",\"code\":\"04\",\"level\":\"1\"},"
            + "{\"name\":\"家居建材\",\"code\":\"05\",\"level\":\"1\"},"
            + "{\"name\":\"装修\",\"code\":\"06\",\"level\":\"1\"},"
            + "{\"name\":\"美容美发\",\"code\":\"07\",\"level\":\"1\"},"
            + "{\"name\":\"汽车维修\",\"code\":\"08\",\"level\":\"1\"},"
            + "{\"name\":\"医疗保健\",\"code\":\"09\",\"level\":\"1\"},"
            + "{\"name\":\"教育培训\",\"code\":\"10\",\"level\":\"1\"},"
            + "{\"name\":\"健身\",\"code\":\"11\",\"level\":\"1\"},"
            + "{\"name\":\"律师事务所\",\"code\":\"12\",\"level\":\"1\"}"
            + "]";
}
