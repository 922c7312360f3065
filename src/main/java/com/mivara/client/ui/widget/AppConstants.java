/*
 * Collects the string keys, string status values and integer codes that other code passes or
 * compares, plus several non-final static fields that act as process-wide mutable state. The final
 * constants are compile-time values copied into the code that uses them. The mutable fields are
 * read and written at run time, so the value a reader sees depends on which code last assigned it.
 */
package com.mivara.client.ui.widget;

public class AppConstants {

    /**
     * 逻辑处理中的参数
     */
    public static final String STATUS_ZERO = "0";
    /**
     * The status values are strings, so compare them with equals: "1" and the int 1 are different
     * values.
     */
    public static final String STATUS_ONE = "1";
    public static final String STATUS_TWO = "2";
    public static final String STATUS_THREE = "3";
    public static final int CODE_FIVE = 5;
    public static final int CODE_SEVEN = 7;

    public static final String PARAM_NAME = "name";

    /**
     * 综合类的值
     */
    public static final int CODE_TWO = 2;
    public static final int CODE_ONE = 1;
    /**
     * CODE_TWO_ALT holds the same value as CODE_TWO, so a comparison cannot tell them apart, and
     * changing one leaves the other as it is.
     */
    public static final int CODE_TWO_ALT = 2;
    public static final int CODE_THREE = 3;
    public static final int CODE_EIGHT = 8;
    public static final int CODE_NINE = 9;

    /**
     * CODE_272 and CODE_273 are plain ints whose names repeat their values; only the code that
     * compares them gives them meaning.
     */
    public static final int CODE_272 = 272;
    public static final int CODE_273 = 273;
    public static final int CODE_SIXTEEN = 16;

    //帖子回复
    public static final String THREAD_ID = "tid";
    public static final String REPLY_ID = "rpid";
    public static final String REPLY_KEY = "reply";
    public static final String TEXT = "text";
    public static final String REPLY_DATA = "reply_data";

    /**
     * Not final: one static index shared by every user of this class, starting at 0 and changed at
     * run time.
     */
    public static int currentIndex = 0; //初始化设置为0

    /**
     * 帖子相关
     */
    public static final int CODE_25 = 25;

    public static final int CODE_15 = 15;
    public static final String PARAM_998 = "998";

    /**
     * Several constants below repeat values declared above, e.g. CODE_THREE_ALT and CODE_THREE are
     * both 3, and STR_ONE, STR_ONE_ALT and STR_ONE_B are all "1". Each is a separate constant that
     * has to be kept in step with its own users.
     */
    public static final int CODE_THREE_ALT = 3;
    public static final int CODE_SIXTEEN_ALT = 16;
    public static final String STR_ONE = "1";
    public static final int CODE_17 = 17;
    public static final String STR_ONE_ALT = "1";
    public static final int CODE_18 = 18;
    public static final String STR_TWO = "2";
    public static final int CODE_19 = 19;
    public static final String STR_ZERO_ALT = "0";
    public static final int CODE_20 = 20;
    public static final String STR_ONE_B = "1";
    public static final int CODE_21 = 21;
    public static final String STR_TWO_ALT = "2";
    public static final int CODE_22 = 22;

    /**
     * The key is the text "PARAM_TID", a different string from THREAD_ID's "tid", so a value
     * stored under one cannot be read back under the other.
     */
    public static final String PARAM_TID_KEY = "PARAM_TID";
    public static final int CODE_23 = 23;

    public static final String PARAM_PID_KEY = "PARAM_PID";
    public static final int CODE_24 = 24;
    public static final String POST_MZ_URL_KEY = "POST_MZ_URL";
    public static final int CODE_ONE_ALT = 1;
    public static final String TOPIC_ID_KEY = "topicId";
    public static final int CODE_TWO_B = 2;
    public static final String DARF_DATA_KEY = "darf_data";
    public static final int CODE_ZERO = 0;
    public static final String TOPIC_TAG_DATA = "topic_tag_data";
    public static final int CODE_THREE_B = 3;
    public static final String TOPIC_TAG_DATA_ONE = "topic_tag_data1";
    public static final int CODE_FOUR = 4;
    public static final String FID_KEY = "fid";
    public static final int CODE_200 = 200;
    public static final String MYSUBSCRIBE_CHECKED_KEY = "PARAM_MYSUBSCRIBE_CHECKED";
    public static final String STR_ONE_C = "1";
    public static final String PICTURE_DATA_KEY = "picture_data";
    public static final String STR_TWO_B = "2";
    public static final String IS_POST_DETAIL_KEY = "is_post_detail";
    public static final String STR_THREE = "3";
    public static final String IS_POST_KEY = "is_post";
    public static final String STR_FOUR = "4";
    public static final String VIDEO_PATH_KEY = "video_path";
    /**
     * Non-final and empty at start, so any code can overwrite it, and readers see whatever was
     * last assigned.
     */
    public static String OPEN_CHAT_UID = "";
    public static final String THUMB_PATH_KEY = "thumb_path";
    /**
     * 是否在上传
     */
    public static boolean IS_UPLOADING = false;
    public static final String THREAD_VIEW_URL = "https://newapi.forum-app.example/forum/thread/view";
    /**
     * Static flags such as this one and IS_UPLOADING start false and keep their value only for the
     * life of the process.
     */
    public static boolean IS_LOGGED_IN = false;
    /**
     * Declared without final, so an assignment anywhere changes the default for every later
     * reader.
     */
    public static String DEFAULT_AVATAR_URL = "http://img.forum-app.example/image/apphot_1.png";
    public static String POST_TID_KEY = "post_tid";
    public static final String REPLY_AT_KEY = "reply_at";
    /**
     * Starts empty and is shared by everything that reads or writes it.
     */
    public static String CURRENT_TEXT = "";

    /**
     * Code that stores a value under one of these keys must read it back with the same constant.
     */
    public static final String SHARED_NAME = "shared_name";
    public static final String COMPLETION_FINISH_STATUS = "completion_finish_status";
    public static final String LIKED_FINISH_STATUS = "liked_finish_status";
    public static final String COLLECTION_FINISH_STATUS = "collection_finish_status";
    public static final String COLLECTION_FINISH_SHARE = "collection_finish_share";
    public static final String ALIPAY_SUCCESS = "alipay_success";
    /**
     * Starts false; like the other non-final flags it is changed at run time, not fixed here.
     */
    public static boolean IS_REGISTER_FLOW = false;
    public static String WEALS_REGISTER_TAG = "App_Weals_register";
}
