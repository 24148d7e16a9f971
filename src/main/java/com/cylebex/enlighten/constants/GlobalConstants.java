/*
 * Holds app-wide constants: thread-pool sizing, durations, banner and entry keys, redeem-code URL
 * prefixes, storage paths, hint texts and redeem-code error codes. Every member except
 * KEEP_ALIVE_TIME_UNIT is final. Several values are computed once, at class initialization.
 * LOCK_TIME and hour24 choose between two durations from BuildConfig flags, NUMBER_OF_CORES asks
 * the runtime for the processor count, and the two save directories read the external storage
 * path. None of these change while the process runs.
 */
package com.cylebex.enlighten.constants;

import android.os.Environment;

import com.cylebex.enlighten.BuildConfig;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class GlobalConstants {

    /**
     * 微信 app id
     */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Three times the processor count, fixed at class load; on an 8-processor device this is 24.
     */
    public static final int NUMBER_OF_CORES = Runtime.getRuntime().availableProcessors() * 3;
    /**
     * 前台线程缓存时间为1s
     */
    public static final int KEEP_ALIVE_TIME = 1;
    /**
     * 前台线程缓存单位为s
     */
    public static TimeUnit KEEP_ALIVE_TIME_UNIT = TimeUnit.SECONDS;
    /**
     * 课程广告不再展示的时长（4小时）
     */
    public static final int VIDEO_BANNER_NOT_SHOW_TIME = 4 * 60 * 60 * 1000;

    /**
     * Chosen when the class loads. Builds with IS_ONLINE set get 10*60*1000*3 = 1,800,000, which
     * is 30 minutes if read as milliseconds like the 4-hour banner value above. Other builds get
     * 3*60*1000 = 180,000, which is 3 minutes.
     */
    public static final int LOCK_TIME = BuildConfig.IS_ONLINE ? (10 * 60 * 1000 * 3) : (3 * 60 * 1000);
    /**
     * 存储最小空间
     */
    public static final long LOWEST_MEMORY_SIZE = 500;
    /**
     * 积分横幅类型
     */
    public static final String SCORE_BANNER = "boxBanner.account.scoreBanner";
    /**
     * 判断本地设置过期时间为7天
     */
    public static final long EXPIRE_DAY = 7 * 24 * 60 * 60 * 1000L;

    /**
     * 来源
     */
    public static final String SOURCE_MUSIC = "music";
    public static final String SOURCE_MAIN = "main";
    public static final String SOURCE_GAME = "game";
    public static final String SOURCE_PUSH = "push";
    public static final String SOURCE_STORY = "story";
    /**
     * A dotted key like SCORE_BANNER, unlike the camelCase home banner keys below.
     */
    public static final String MATES_HISTORY_BANNER = "mates.history_course_banner";
    /**
     * 上次点击时间
     */
    public static final long time2H = 2 * 60 * 60 * 1000L;
    public static final long timeWeek = 7 * 24 * 60 * 60 * 1000 * 1000L;
    /**
     * Builds flagged IS_ONLINE or IS_UAT get 24*60*60*1000 = 86,400,000, which is 24 hours in
     * milliseconds and fits in an int. All other builds get 2*60*1000 = 120,000, which is two
     * minutes.
     */
    public static final int hour24 = (BuildConfig.IS_ONLINE || BuildConfig.IS_UAT) ? 24 * 60 * 60 * 1000 : 2 * 60 * 1000;
    /**
     * app home mrc老版本
     */
    public static final String COMMON_BANNER_MRC_OFFLINE_4_1 = "mrc.offline.list.v4.1";
    public static final String LESSON_APPEND = "lesson_append";
    public static final String CARTOON_APPEND = "cartoon_append";
    /**
     * home banner 常用
     */
    public static final String COMMON_BANNER_HOME_MUSIC_HOME_TOP = "musicHomeTop";
    /**
     * The stored strings do not follow the constant names; for example TOY_GALLERY holds
     * ToysHubTopBanner. Match on the string value, not on the name.
     */
    public static final String COMMON_BANNER_HOME_TOY_GALLERY = "ToysHubTopBanner";
    public static final String COMMON_BANNER_HOME_VIP_PARENTING = "radioHubTopBannerKey";
    public static final String COMMON_BANNER_HOME_VIP_MUSIC = "musicHubTopBannerKey";
    public static final String COMMON_BANNER_HOME_VIP_GAME = "gameHubTopBannerKey";
    public static final String COMMON_BANNER_HOME_VIP_GAME_DETAIL = "gameHubListBottomBanner";
    public static final String COMMON_BANNER_HOME_VIP_STORY = "storyHubTopBannerKey";
    public static final String COMMON_BANNER_HOME_VIP_MUSIC_DETAIL = "musicHubListBottomBanner";
    public static final String COMMON_BANNER_HOME_VIP_STORY_DETAIL = "storyHubListBottomBanner";
    public static final String COMMON_BANNER_HOME_VIP_CARTOON_DETAIL = "cartoonHubListBottomBanner";
    public static final String COMMON_BANNER_HOME_VIP_CARTOON = "cartoonHubTopBannerKey";
    public static final String COMMON_BANNER_HOME_AFTER_ME = "homeMiddleBannerKey";
    public static final String COMMON_BANNER_HOME_BEFORE_SHOP = "homeBeforeShop";
    public static final String COMMON_BANNER_HOME_TEACH_VIDEO = "meTeachVideoBottom";
    public static final String COMMON_BANNER_HOME_COLLEGE = "academyHome";
    /**
     * entry key
     */
    public static final String ENTRY_TYPE_CM = "cm";
    /**
     * Every ENTRY_TYPE_ value is also collected in ENTRIES below, so a new entry type must be
     * added there as well to be part of that list.
     */
    public static final String ENTRY_TYPE_ME = "me";
    public static final String ENTRY_TYPE_SO = "so";
    public static final String ENTRY_TYPE_PFC = "pfc";
    public static final String ENTRY_TYPE_VIP = "meGiveVip";
    public static final String ENTRY_TYPE_RC = "rc";
    public static final String ENTRY_TYPE_MGF = "mgf";
    public static final String ENTRY_TYPE_MGFOL = "mgfOl";
    public static final String ENTRY_TYPE_ALL = "all";
    public static final String ENTRY_TYPE_MRC = "mrc";
    /**
     * Resolved once at class load from the external storage root, which gives
     * root/cylebex/record_image. Only the first separator depends on the platform; the inner slash
     * is a literal.
     */
    public static final String SAVE_DIR = Environment.getExternalStorageDirectory().getPath() + File.separator + "cylebex/record_image";//图片保存路径
    /**
     * A sibling of SAVE_DIR under the same cylebex folder, kept apart by its record_save_image
     * leaf.
     */
    public static final String RECORD_SAVE_DIR = Environment.getExternalStorageDirectory().getPath() + File.separator + "cylebex/record_save_image";//图片保存路径

    /**
     * Bare scheme names with no colon or slashes, unlike the full redeem-code prefixes below.
     */
    public static final String LINK_SCHENE_HTTP = "http";
    public static final String LINK_SCHENE_HTTPS = "https";

    /**
     * The redeem-code prefixes form a grid of production, UAT and test hosts, each over https and
     * http, and every one ends in /redeemCode/.
     */
    public static final String EXCHANGE_CODE_SCHEME_HTTPS = "https://main-app.example/redeemCode/";

    public static final String EXCHANGE_CODE_SCHEME_HTTPS_UAT = "https://uat-app-v2.example/redeemCode/";

    public static final String EXCHANGE_CODE_SCHEME_HTTPS_TEST = "https://test1-1-app.example/redeemCode/";

    public static final String EXCHANGE_CODE_SCHEME_HTTP = "http://main-app.example/redeemCode/";

    public static final String EXCHANGE_CODE_SCHEME_HTTP_UAT = "http://uat-app-v2.example/redeemCode/";

    public static final String EXCHANGE_CODE_SCHEME_HTTP_TEST = "http://test1-1-app.example/redeemCode/";

    public static final String EXCHANGE_CODE_SCHEME = "cylebex://redeemCode/";

    /**
     * The so and mgf result flags reuse the same strings as ENTRY_TYPE_SO and ENTRY_TYPE_MGF.
     */
    public static final String EXCHANGE_RESULT_FLAG_STICKO = "so";

    public static final String EXCHANGE_RESULT_FLAG_MGF = "mgf";

    public static final String EXCHANGE_RESULT_FLAG_CLASSICALMUSICLEVEL1 = "classicalMusicLevel1";

    public static final String EXCHANGE_RESULT_FLAG_CLASSICALMUSICLEVEL2 = "classicalMusicLevel2";

    public static final String EXCHANGE_RESULT_FLAG_CHILDRENSONG = "childrenSong";

    /**
     * fileProvider的后补名
     */
    public static final String FILE_PROVIDER_SUFFIX = ".provider";

    public static final String HINT_PUNCH_FAILED = "网络不好，打卡失败了呢，请重试";

    public static final String HINT_SHARE_FAILED = "网络不好呢，请重试~";

    /**
     * Arrays.asList returns a fixed-size list: set works, but add or remove throws
     * UnsupportedOperationException. It holds all ten ENTRY_TYPE_ values, with SO placed before
     * ME, unlike the order in which they are declared.
     */
    public static final List<String> ENTRIES = Arrays.asList(
            ENTRY_TYPE_CM,
            ENTRY_TYPE_SO,
            ENTRY_TYPE_ME,
            ENTRY_TYPE_PFC,
            ENTRY_TYPE_VIP,
            ENTRY_TYPE_RC,
            ENTRY_TYPE_MGF,
            ENTRY_TYPE_MGFOL,
            ENTRY_TYPE_ALL,
            ENTRY_TYPE_MRC);

    // 兑换信息有误，请重新输入
    public static final int CODE_ERROR = 4901;
    // 兑换码已经使用过
    public static final int CODE_HAS_USED = 4902;
    // 兑换码已使用，请勿重复领取
    public static final int CODE_HAS_BOUGHT = 4905;
    /**
     * 我的课程用
     */
    public static final String ME_COURSE_NORMAL = "normal";

    /**
     * One of the three course status values, alongside ME_COURSE_NORMAL.
     */
    public static final String ME_COURSE_DATED = "dated";

    /**
     * willDated is camelCase while the other two are single lowercase words, so comparisons must
     * use the exact string.
     */
    public static final String ME_COURSE_WILL_DATED = "willDated";
}
