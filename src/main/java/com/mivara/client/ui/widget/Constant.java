/*
 * Collects process-wide constants: string keys for extras, preferences and event names, integer
 * request and result codes for screen dispatch, and string codes for share, payment, moderation
 * and subscription types. A few fields are non-final statics, such as isShareSuccess,
 * isPaySuccess, WELFARE_ID, POST_REPLY, NET_ERROR_CODE and CHAT_WITH_UID. Any code can reassign
 * them, and a value lasts until it is reassigned or the process ends. Because the string codes are
 * String objects, compare them with equals, not ==.
 */
package com.mivara.client.ui.widget;

public class Constant
{
    /**
     * 微信分享要用的固定图片URL
     */
    public static String SHARE_WX_XCX_IMAGE_URL        = "http://img.forum.example/image/hot_1.png";
    /**
     * 是否分享成功回调标识
     */
    public static boolean        isShareSuccess        = false;

    /**
     * 是否微信支付成功回调标识
     */
    public static boolean        isPaySuccess          = false;
    /**
     * 福利ID
     */
    public static String         WELFARE_ID            = "";
    /**
     * 回复标识
     */
    public static boolean        POST_REPLY;
    /**
     * 贴纸url
     */
    public static final String   POST_MZ_URL           = "POST_MZ_URL";
    /**
     * 删除帖子的id
     */
    public static String         POST_TID              = "post_tid";
    /**
     * sharedPreference文件名
     */
    public static final String   SHARE_SAVE_CACHE_NAME = "shared_name";
    /**
     * eventbus点赞
     */
    public static final String   LIKED_FINISH_STATUS   = "liked_finish_status";
    /**
     * 是否是发帖界面
     */
    public static final String   IS_POST               = "is_post";
    /**
     * Its string differs from IS_POST, so both flags can be stored in the same Bundle without
     * overwriting each other.
     */
    public static final String   IS_POST_DETAIL          = "is_post_detail";
    /**
     * 用户头像点击区分
     */
    //动态列表和话题列表的普通用户
    public static final int      ORDINARY_USER_CLICK_USERAVATOR_IMAGE      = 0;//普通用户点击用户头像
    /**
     * The five avatar-click values 0 to 4 are all distinct, so one int identifies the source. In
     * the reply pair, however, the ordinary user gets 3 and the other gets 2, the reverse of the
     * list pair's 0 and 1.
     */
    public static final int      PERSONNEL_CLICK_USERAVATOR_IMAGE      = 1; //点击用户头像
    //动态回复列表
    public static final int      ORDINARY_USER_CLICK__REPLY_USERAVATOR_IMAGE = 3; // 动态回复列表的普通用户的点击头像
    public static final int      PERSONNEL_CLICK_REPLY_USERAVATOR_IMAGE      = 2; // 点击用户头像
    /**
     * Takes 4, the next free value after the reply pair.
     */
    public static final int      DEYINUM_USER_CLICK__REPLY_USERAVATOR_IMAGE  = 4; //会话列表点击用户头像

    /**
     * 是否拉黑
     */
    public static final String BLAECK_LIST = "1";
    /**
     * 分享
     */
    public final static String SHARE_SJNA_CODE    = "0";
    /**
     * The share codes run from "0" to "3" by channel.
     */
    public final static String SHARE_WX_CODE      = "1";
    public final static String SHARE_WX_PYQ_CODE  = "2";
    public final static String SHARE_WX_XCX_CODE  = "3";
    /**
     * This holds the same string as SHARE_WX_XCX_CODE, so an equals check against either one also
     * matches the other.
     */
    public final static String SHARE_SUCCESS_CODE = "3";
    public final static String VOTE_SUCCESS_CODE  = "4"; // 发帖投票

    /**
     * 话题标签
     */
    public static final String TOPIC_TAG_DATA  = "topic_tag_data";
    /**
     * A distinct key string, so both tag payloads can be carried together.
     */
    public static final String TOPIC_TAG_DATA1 = "topic_tag_data1";

    /**
     * 回复数据
     */
    public static final String REPLY_DATA = "reply_data";
    /**
     * The reply keys all have different values, so one reply's fields can share a Bundle.
     */
    public static final String REPLY      = "reply";
    public static final String FID        = "fid";
    /**
     * The value is the generic "name", so it overwrites any other extra stored under "name" in the
     * same Bundle.
     */
    public static final String REPLY_NAME = "name";
    public static final String REPLY_TID  = "tid";
    public static final String REPLY_RPID = "rpid";
    public static final String REPLY_AT   = "reply_at";
    public static final String REPLY_TEXT = "text";
    //最多上传3个视频
    public static final int    MAX_VIDEO_COUNT    = 3;
    //帖子特辑上传视频或图片标识
    public static final int    POST_REQUEST_IMG_VIDEO_CODE    = 1;
    //帖子普通上传图片标识
    public static final int    POST_REQUEST_IMG_CODE    = 2;
    //帖子普通上传视频标识
    public static final int    POST_REQUEST_VIDEO_CODE    = 3;
    /**
     * 上传到帖子详情的URL
     */
    public static final String POST_DETAIL_HTML_URL = "https://newapi.forum.example/forum/thread/view";
    /**
     * The key is camel-cased as "topicId", and Bundle lookups are case-sensitive.
     */
    public static final String TOPIC_ID             = "topicId";


    //页面分发Code
    /**
     * 订单页面成功回调code
     */
    public static final int ORDER_SUCCESS_CODE = 17;

    /**
     * 订单退款请求成功code
     */
    public static final int REQUEST_REFUND_SUCCESS_CODE = 18;

    /**
     * 点评成功code
     */
    public static final int    DIAN_PING_SUCCESS_CODE         = 19;
    /**
     * 取消订单退款成功code
     */
    public static final int    ORDER_CANCELREFUND_SUCCESS_CODE    = 20;
    /**
     * 蘑菇头点评回复成功
     */
    public static final int YITAO_COMMENTS_SUCCESS_CODE = 21;
    /**
     * 登录成功回调
     */
    public static final int LOGIN_SUCCESS_CODE = 22;
    /**
     * 收货地址页面成功回调code
     */
    public static final int MY_ADDRESS_SUCCESS_CODE = 23;

    /**
     *  快递请求code
     */
    public static final int COURIER_REQUEST_CODE = 16;
    /**
     *  快递调用成功
     */
    public static final int COURIER_SUCCESS_CODE = 24;
    /**
     *  添加子账号成功
     */
    public static final int REQUEST_CODE_ADD_ACCOUNT = 25;


    /**
     * 是否微信支付宝支付成功回调标识
     **/
    public static final String ALIPAY_SUCCESS = "alipay_success";

    /**
     * 警告成功回调标识
     */
    public static final int REQUEST_CODE_WARNING       = 0x110;
    /**
     * Written in hex, these are 272 and 273, well above the small decimal request codes here, so
     * they do not collide with them.
     */
    public static final int REQUEST_CODE_FID_NAME      = 0x111;
    /**
     * 网络错误码
     */
    public static       int NET_ERROR_CODE;
    /**
     * 登录支付宝使用
     */
    public static final int SDK_PERMISSION_REQUEST     = 2;
    /**
     * No other int constant in this class uses 5.
     */
    public static final int REQUEST_CODE_TOPIC_AND_TAG = 5;
    /**
     * 主播点击
     */
    public static String CHAT_WITH_UID = "";
    /**
     * 单品推荐
     */
    public static final int REQUEST_CODE_YITAO         = 8;
    /**
     * 帖子回复列表点击@某人
     */
    public static final int REQUEST_CODE_AT            = 7;
    /**
     * 帖子回复的举报
     */
    public static final int REQUEST_CODE_REPORT        = 9;
    /**
     * 帖子回复的警告
     */
    public static final int REQUEST_CODE_REPLY_REPORT  = 16;
    /**
     * 发帖图片最大数
     */
    public static final int POST_PICTURE_NUM           = 15;
    /**
     * 发帖多张图片的数据匹配key
     */
    public static final String POST_PICTURE_DATA       = "picture_data";
    /**
     * 微信支付宝支付成功code
     */
    public static final int    PAY_SUCCESS_OK          = 200;
    /**
     * 微信支付
     */
    public static final String WECHAT_PAY_CODE         = "2";
    /**
     * 支付宝支付
     */
    public static final String ALIPAY_CODE             = "1";
    /**
     * 虚拟币支付
     */
    public static final String TOGETHER_CODE           = "998";
    /**
     * 领福利成功标识
     */
    public static       String APP_WEALS_REGISTER      = "App_Weals_register";
    /**
     * 收藏列表动态列表 -- 全部
     */
    public static final String COLLECTION_FINISH_STATUS = "collection_finish_status";
    /**
     * 收藏列表动态列表 -- 我分享的
     */
    public static final String COLLECTION_FINISH_SHARE = "collection_finish_share";
    /**
     * 关注
     */
    public static final String FOLLOW_FINISH_STATUS = "completion_finish_status";

    /**
     * 话题界面,发帖(跳转到发图片的数据传递)
     */
    public static final String PARAM_TID = "PARAM_TID";
    /**
     * Like PARAM_TID, its key string is the same as the constant's name.
     */
    public static final String PARAM_PID = "PARAM_PID";
    /**
     * 我的订阅选中的类型
     */
    public static final String PARAM_MYSUBSCRIBE_CHECKED = "PARAM_MYSUBSCRIBE_CHECKED";

    /**
     * 警告
     */
    public static final String POST_WARNING = "1";
    /**
     * 举报
     */
    public static final String POST_REPORT = "0";
    /**
     * 删除
     */
    public static final String POST_DELETE = "2";


    /**
     * The key string "darf_data" differs from the constant's name, so readers must use the
     * constant rather than retyping the name.
     */
    public static final String DARA_DATA          = "darf_data";
    public static final String VIDEO_PATH         = "video_path";
    public static final String THUMB_PATH         = "thumb_path";

    /**
     * 是否已订阅（默认是未订阅）
     */
    public static final String ALREADY_SUBCRIB  = "1";
    /**
     * Only the subscribed states "1" and "2" have constants; the default unsubscribed state has
     * none here.
     */
    public static final String MUTUAL_SUBCRIB   = "2";
}
