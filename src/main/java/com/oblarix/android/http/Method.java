/*
 * Holds request path strings for API to join to a host, plus the GET and POST codes that
 * excuteHttpWithFile branches on. Paths such as GET_CODE have no leading slash and follow the
 * host's own trailing slash. Most of the others start with a slash and already hold their full
 * query string. The class has no methods, so every value here is read directly by callers.
 */
package com.oblarix.android.http;

/**
 * Static holder only. The static final String fields are compile-time constants, which javac
 * copies into each class that uses them, so editing one means recompiling its users. The non-final
 * MSG_POST, WX_BANG, WX_BANG_DEL and GET_IMAGE_DETAIL are read from this class at run time and can
 * be reassigned by any code.
 */
public class Method {
    public static int type;
    //cardapi版本更新
    public static final String  VERSION_UPDATE="cardapi/user/edition";
    //   cardapi意见反馈
    public static  String MSG_POST="api/user/feedback_add";
    // 微信绑定
    public  static   String WX_BANG ="api/login/wx_ban";
    /**
     * Also non-final, so like WX_BANG it is read at run time rather than copied into callers.
     */
    public  static   String WX_BANG_DEL ="api/login/wx_ban_del";


    //获取验证码
    public static final String  GET_CODE="api/user/code";

    /**
     * getLogin posts here on SERVER_HOST1 without the stored token, and expects a LoginBean reply.
     */
    public static  final  String GET_LOGIN="api/user/login";


    /**
     * 共用相关
     */
    public static final int GET = 0x01;//get操作
    /**
     * excuteHttpWithFile compares its method argument against GET and POST. A value equal to
     * neither builds a request with only the URL, which OkHttp sends as GET by default.
     */
    public static final int POST = 0x02;//post操作

    /**
     * 用户相关
     */
    public static final String WX_LOGIN = "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=base/user/info_app&channel=pc";//微信登陆
    /**
     * Like its neighbours in this group, the string holds the whole query. Extra fields must
     * therefore travel as form parts in the body.
     */
    public static  final String OPEN_VIP="/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=card/card/opening&channel=pc";//购买vip后 调用

    public static final  String COMPANY_CLASS="/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=base/config/configV2&channel=pc";//获取公司类型

    public static final  String COMPANY_MEMBERS="/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=card/company/members&channel=pc";//获取公司员工

    public static final  String MEMBER_CHECK="/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=card/company/check&channel=pc";//审核员工请求

    public static final  String GET_ADMINS_LIST="/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=card/company/administrators&channel=pc";//公司部门管理员列表

    public static final  String REVOKE_ADMIN="/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=card/company/revoke&channel=pc";//撤销管理员列表

    public static final  String ADD_ADMIN="/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=card/company/addAdminUser&channel=pc";//添加管理员列表

    public static final  String  UPDATE_COMPANY_INFO="/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=card/company/update&channel=pc";//更新公司信息

    public static final  String  GET_COMPANY_INFO="/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=card/company/company&channel=pc";//获取公司信息

    public static final  String  UPDATE_MINE_INFO="/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=card/card/create&channel=pc";//更新 我的信息

    public static final  String  ADD_COMPANY="/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=card/company/createV2&channel=pc";//创建公司

    public static final  String  PACKBAG_ID="/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=card/card/package&channel=pc";//获取普通用户的 packbag_id 购买vip的套餐id

    public static final  String  HOME_MY_INFO="/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=card/card/byId&channel=pc";//改版的我的模块拉个人信息

    /**
     * 我的--工作圈 相关
     */

    public static final  String HOME_TIMELIST="/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=timeline/timeline/lists&channel=pc";//工作圈动态列表

    public static final  String DONGTAI_ZAN="/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=timeline/timeline/thumb&channel=pc";//动态点赞

    public static final  String DONGTAI_COMMENT="/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=timeline/timeline/comment&channel=pc";//动态评论

    public static final  String DELETE_TRENDS="/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=timeline/timeline/delete&channel=pc";//删除动态

    public static final  String POST_DONGT="/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=timeline/timeline/edit&channel=pc";//发布工作圈动态

    /**
     * Unlike the paths around it, this one has no leading slash. It also opens its query with a
     * different first field.
     */
    public static final  String POST_IMG="index.php?uniacid=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=article/api/upload&channel=pc";//上传图片


    /**
     *  小雷达相关
     */
    //小雷达-事件统计
    public static final  String LEI_MAKE="/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=radar/radar/eventStatis&channel=pc";

    //小雷达-时间统计
    public static final  String LEI_TIME="/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=radar/radar/timeStatis&channel=pc";

    //小雷达-饼状折线统计
    public static final  String LEI_PEOPLE="/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=radar/radar/peopleStatis&channel=pc";

    //小雷达-标签列表
    public static final  String GET_LABEL_LIST="/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=radar/radar_label/getList&channel=pc";
    //小雷达-更新标签
    public static final  String UPDATE_LABEL="/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=radar/radar_label/updateLabel&channel=pc";
    //小雷达-删除标签
    public static final  String DELETE_LABEL="/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=radar/radar_label/deleteLabel&channel=pc";

    //小雷达-我关注的人
    public static final  String FOLLOW_LIST="/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=radar/radar_user/followList&channel=pc";

    //小雷达-添加关注
    public static final  String ADD_FOLLOW="/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=radar/radar_user/addFollow&channel=pc";
    //小雷达-列出所有十公顷
    public static final  String LIST_NINE="/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=radar/radar/timeStatis&channel=pc";

    //小雷达-客户信息
    public static final  String CUSTOM_DETAIL="/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=radar/radar_user/info&channel=pc";

    /**
     * Holds the same string as GET_ALL_CUSTOM.
     */
    public static final  String ALL_CUSTOM_LIST="/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=radar/radar_user/clientList&channel=pc";

    //更新客户标签
    public static final  String UPDATE_LABELS="/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=radar/radar_label/updateClientLabel&channel=pc";

    //客户星级
    public static final  String CUSTOM_STAR="/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=radar/radar_user/updateInfo&channel=pc";

    public static final  String HOME_MINE_VIDEO_DEL="/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=manage_new/video/video_del&channel=pc";


    public static final  String HOME_MY_VIDEO_DETAIL="/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=manage_new/video/video_detail&channel=pc";


    /**
     * Carries extra fixed query fields that most other paths lack. Those values are the same on
     * every request made with this path.
     */
    public static final  String HOME_MY_ADD_VIDEO="/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=manage_new/video/videoAdd&uid=2&duid=2&card_id=2&channel=pc";


    public static final  String HOME_VIDEO_CLASS="/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=manage_new/Poster/classAppLst&channel=pc";


    public static final  String HOME_MY_VIDEO="/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=manage_new/video/videos&channel=pc";



    public static final  String GET_T_CORD="/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=manage_new/poster/ggzh_qr&channel=pc";


    /**
     * 首页模块
     */

    public static final  String HOME_HELPER="/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=manage_new/circle/app_lst&channel=pc";



    public static final  String  HOME_ARTICLE_LIST="/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=article/article/articles&channel=pc";

    public static final String HOME_VIDEO_LIST="/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=manage_new/video/video_lst&channel=pc";


    public static final String HOME_ADD_ARTICLE_CLASS="/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=article/article/addMyClassify&channel=pc";


    public static final String HOME_DEL_ARTICLE_CLASS="/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=article/article/delMyClassify&channel=pc";

    /**
     * Same fields as its neighbours, but the route field comes after channel instead of before it.
     */
    public static final String HOME_MY_ARTICLE_CLASS="/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&channel=pc&s=article/article/classify";


    public static final String HOME_ARTICLE_CLASS="/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=article/api/article_class&channel=pc";

    public static final String HOME_ARTICLE_DETAIL="/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=article/article/detail&channel=pc";


    /**
     * 商城模块
     */
    public static final String GET_SHOP_LIST="/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=Shop/Shop/goods&channel=pc";

    public static final String GET_SHOP_TYPE_LIST="/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=Shop/Shop/classify&channel=pc";




    /**
     * 我的相关
     */
    public static final String HOT_WORKS="/index.php?a=wxapp&duid=2&c=entry&classify_id=0&channel=pc&i=26&do=api&m=longbing_multi&card_id=2&s=article/article/article_hot&t=26&v=1.12&from=wxapp&channel=pc";//热门作品

    public static final String HOT_VIDEO="/index.php?a=wxapp&duid=2&c=entry&classify_id=0&channel=pc&i=26&do=api&m=longbing_multi&card_id=2&s=manage_new/video/video_rand&t=26&v=1.12&from=wxapp&channel=pc";//热门视频


    /**
     *好友相关
     */

    public static String  GET_IMAGE_DETAIL="/cardapi/user/assistant_detail";//好友详情
    /**
     * Identical in value to ALL_CUSTOM_LIST, but a separate constant. An edit to one must be
     * repeated in the other to keep the two alike.
     */
    public static final String GET_ALL_CUSTOM="/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=radar/radar_user/clientList&channel=pc";//查看所有客户


}
