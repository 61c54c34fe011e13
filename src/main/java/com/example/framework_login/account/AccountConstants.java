/*
 * Defines the shared string keys, numeric biz_type codes and gateway paths for account and
 * reward-task requests. AccountHelper uses the string keys to build request maps. The 20xxx codes
 * cover token, confirm code, login, profile and third-party sign-in. The 30xxx codes cover
 * new-user rewards, task lists, task completion reports, coin records, float-ball tasks and
 * invitation codes.
 */
package com.example.framework_login.account;

/**
 * 登录相关常量
 */
public interface AccountConstants {
    String LANNEREX_ID = "lannerex_id";
    String OS_VERSION = "os_version";
    String SCREEN_WIDTH = "screen_width";
    String SCREEN_HEIGHT = "screen_height";
    String LANG = "lang";
    String LANG_TYPE = "lang_type";
    String COUNTRY = "country";
    String LNG = "lng";
    String LAT = "lat";
    String AGE_STAGE = "age_stage";
    String INTERESTING = "interesting";
    String IDENTITY_ID = "identity_id";
    String TRACE_ID = "trace_id";
    String APP_VERSION = "app_version";
    String COUNTRY_TELE_CODE = "country_tele_code";
    String PHONE_CODE = "phone_code";
    String USER_TYPE = "user_type";
    String DEVICE_MODEL = "device_model";
    String OS_TYPE = "os_type";
    String APP_ID = "app_id";
    /**
     * Short key under which AccountHelper.getBaseParams stores the value produced by
     * checkParamsNew from the private device parameters.
     */
    String SIGN = "s";
    String SCENES = "scenes";
    String STYLE = "style";
    String DATA = "data";
    String CMD_ID = "cmd_id";
    String BIZ_TYPE = "biz_type";
    String MANUFACTURER = "manufacturer";
    String GENDER = "gender";
    String LAUNCH_TIME = "launch_time";
    String EXTRA_ABTEST = "extra_abtest";
    String PROMOTION_CHANNEL = "promotion_channel";
    String AF_SOURCE = "af_source";
    String SELECT_LANG = "select_lang";
    /**
     * Values intended for the cmd_id key; they separate plain user calls from user-task calls.
     */
    String CMD_ID_USER = "user";
    String CMD_ID_USER_TASK = "user_task";

    /**
     * Account operations use the 20001–20012 range; 20007 to 20010 are not assigned here.
     */
    int BIZ_TYPE_GET_TOKEN = 20001;
    int BIZ_TYPE_GET_CONFIRM_CODE = 20002;
    int BIZ_TYPE_LOGIN = 20003;
    int BIZ_TYPE_USER_AVATAR_UPDATE = 20004;
    int BIZ_TYPE_USER_SET_UPDATE = 20005;
    int BIZ_TYPE_GET_DATA = 20006;
    int BIZ_TYPE_FACEBOOK_SING_IN = 20011;
    int BIZ_TYPE_GOOGLE_SING_IN = 20012;

    //查询新手奖励
    int BIZ_TYPE_QUERY_NEW_USER_REWARD = 30001;
    //请求任务列表
    int BIZ_TYPE_QUERY_REWARD_LIST = 30002;
    /**
     * Sits in the 301xx block next to 30101, 30103 and 30105, while 30002 is the other task-list
     * code.
     */
    int BIZ_TYPE_QUERY_REWARD_LIST_V3 = 30102;
    //上报新手任务完成
    int BIZ_TYPE_NEW_USER_TASK_COMPLETED = 30004;
    //上报任务完成
    int BIZ_TYPE_REWARD_TASK_COMPLETED = 30003;
    int BIZ_TYPE_AUTO_TASK = 30006;
    int BIZ_TYPE_COIN_RECORD = 30101;
    int BIZ_TYPE_FLOAT_BALL_TASK = 30008;
    //昨日已完成任务
    int BIZ_TYPE_AUTO_TASK_YESTERDAY_COMPLETED = 30007;
    int BIZ_TYPE_FLOAT_BALL_TASK_FINISH = 30105;
    //上报邀请码
    int BIZ_TYPE_REPORT_INVITATION_CODE = 30103;

    //地址
    String USER_PATH = "/gateway/api";
    //获取token
    String GET_TOKEN_PATH = "/gateway/token";

    /**
     * Request keys for third-party and device identifiers; SIM_PHONE is filled from
     * AccountManager.getPhoneNum in getPrivateParams.
     */
    String THIRD_PARTY_ID = "thirdparty_id";
    String GOOGLE_ID = "google_id";
    String SIM_PHONE = "sim_phone";
    String AUTHORIZATION_CODE = "authorization_code";
    /**
     * Lower-case constant name kept as is; getPrivateParams always sends it with an empty value.
     */
    String gaid = "gaid";
    String RELEASE_CHANNEL = "release_channel";
}
