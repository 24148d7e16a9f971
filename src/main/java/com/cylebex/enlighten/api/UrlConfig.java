package com.cylebex.enlighten.api;

/**
 * Every field declared in an interface is implicitly public, static and final. Each String here is
 * set from a literal or from a constant expression, so it is a compile-time constant that the
 * compiler copies into every class that reads it; after any value changes, those classes must be
 * recompiled or they keep the old string.
 */
public interface UrlConfig {
    //  Base Url
    String STATIC_URL = "https://app.cylebex-online.com/static/";
    String BASE_URL = "https://app.cylebex-online.com/";
    /**
     * A different host from BASE_URL, with no trailing slash; no path in this interface is written
     * relative to it.
     */
    String UPLOAD_URL = "https://upload.qiniup.com";

    // 签到
    String URL_COURSE_SIGN_NEW = "api/v4/crmClass/signIn";
    String URL_QUERY_PASS_INFO = "api/v2/crmClass/queryPassInfo";
    String URL_VERITY_SMS_CODE = "api/v1/crmClass/verifySmsCode";
    String URL_VERITY_PIN_CODE = "api/v1/crmClass/verifyPass";
    String URL_SET_PIN_CODE = "api/v1/crmClass/createResetPass";
    String URL_CHECK_SIGN_STATE = "api/v1/crmClass/checkSign";
    String URL_GET_CLUB_NOTICE = "api/v2/crmClass/checkNotice";
    String URL_SIGN_IN_CHECK = "api/v4/crmClass/signInCheck";
    String URL_TAKE_OFF_CHECK = "api/v1/crmClass/takeOffCheck";
    /**
     * The take-off action is on v2 while its check endpoint above is on v1, so the version segment
     * of each path has to be kept in step with the server separately.
     */
    String URL_TAKE_OFF = "api/v2/crmClass/takeOff";
    String URL_ADMISSION_INFO = "api/v1/crmClass/admissionInfo";
    String URL_LESSON_SAFEGUARD = "api/v1/crmClass/checkMaintenance";

    // 首页
    String URL_GET_TIMESTAMP_CARTOON = "oapi/v1/timestamp";
    String URL_GET_RED_DOT_CARTOON = "api/v1/lesson/newCartoonRedDot";
    String URL_FAMILY_EDU_HOME = "api/v4/home/info";
    String NEW_USER_RIGHTS = "api/v3/home/account/newUser";
    String URL_HOME_UPLOAD_VIEW_COUNT = "api/v1/commonContent/view";
    String URL_HOME_SOCRE_BANNER = "api/v1/home/scoreBanner";
    String URL_HOME_MRC = "api/v1/home/mrc";
    String URL_MAIN_LESSON = "api/v6/home/lesson";
    String URL_HOME_TODAY_BUYERSHOW = "api/v1/show/today";
    String URL_HOME_TOP_ENTRY = "api/v6/home/top_entry";
    String URL_LESSON_SHARE = "api/v1/lesson/share";
    String URL_GET_SHARE = "api/v1/share";

    //福利
    String URL_HOME_GALLERY = "api/v6/home/vip";
    String URL_APP_RECEIVE = "api/v1/vipCard/app-receive";

    // 获取当前用户基本资料
    String GET_PERSON_INFO = "api/v3/account/user";
    // 更新当前用户基本资料
    String PUT_PERSON_INFO = "api/v2/account/user";
    // 登录接口
    String LOGIN = "oapi/v2/account/loginOrRegisterOrUpdate";
    /**
     * Although it sits among the account entries, this path belongs to the api/v1/mrc group, like
     * the other mrc endpoints further down.
     */
    String URL_ENTER_PAGE = "api/v1/mrc/task/enterPage";
    // qiniu_token
    String GET_QINIU_TOKEN = "api/v1/qiniu/upload/getToken?type=user";
    // 获取手机验证码
    String GET_SMS_VERIFYCODE = "oapi/v1/sms/getSmsVerificationCode/{phone}";
    // 管理当前用户所有的baby
    // 创建新的baby
    String CREATE_BABY = "api/v1/baby";
    // 删除baby
    String DELETE_BABY = "api/v1/baby";
    // 更新baby头像
    String UPDATE_AVATAR = "api/v1/baby/updateAvatar/{babyId}";
    // 获取阿里云token
    String GET_OSS_TOKEN = "api/v1/oss/ali/token";
    /**
     * A relative path like the others, so concatenating it with BASE_URL gives the full token
     * address.
     */
    String GET_STS_TOKEN = "api/v1/multipleVideo/stsToken";

    /**
     * Holds only the key=value pair, with no leading separator, so the caller has to supply the
     * join: URL_CONTRACT + "?" + PARAM_HIDE_TITLE gives .../contract.html?hideTitle=true, while a
     * URL that already has a query needs "&" instead. Several absolute addresses below, such as
     * URL_MEMBERS_RIGHT and URL_COURSE_REVIEW, already end with hideTitle=true, and appending the
     * pair to them again repeats the parameter.
     */
    String PARAM_HIDE_TITLE = "hideTitle=true";

    String PUNCH_CLOCK = "api/v2/lesson/punchTheClock";

    String URL_NEWBORN_PLAY_HISTORY = "api/v1/albumCategories/newborn/play/history";

    String URL_ALBUM_CATEGORIES_CHILDREN_HOME = "api/v1/albumCategories/children/home";
    String URL_CHECK_SIGN_PAY_STATE = "api/v1/account/orderPayStateById";
    String URL_ALBUM_CATEGORIES_CENTER_HOME = "api/v1/albumCategories/center/home";
    String URL_NEWBORN_HOME = "api/v1/albumCategories/newborn/home";
    String URL_MUSIC_ALBUM_CATEGORIES_HOME = "api/v1/albumCategories/music/home";
    String URL_STORY_GALLERY_HOME = "api/v1/albumCategories/storyContent";
    /**
     * Shares the api/.../home/vip path with URL_HOME_GALLERY and differs only in the version
     * segment (v3 against v6), so the two constants reach separate server paths.
     */
    String URL_GET_HOME_VIP_LESSON_BG = "api/v3/home/vip";
    String URL_PC_HOME = "api/v7/pc/home";
    String URL_GET_HOME_VIP_MUSIC_DETAIL = "api/v3/album/detail/music";
    String URL_GET_HOME_VIP_GAME = "api/v3/album/list/game";
    String URL_GET_HOME_VIP_GAME_DETAIL = "api/v3/album/detail/game";
    String URL_ALBUM_GAME_TIPS = "api/v3/album/detail/gameTips";
    String URL_GET_HOME_VIP_CARTOON = "api/v7/album/cartoon";
    String URL_GET_HOME_VIP_CARTOON_DETAIL = "api/v1/album/detail/cartoon";
    String URL_GET_HOME_VIP_STORY_DETAIL = "api/v3/album/detail/story";
    String URL_GET_HOME_VIP_RADIO = "api/v1/albumCategory/radio/list";
    String URL_GET_HOME_VIP_PARENTING_DETAIL = "api/v1/albumCategory/radio/detail";
    String URL_GET_STAR_COUNT = "api/v1/live/starCounter";
    String URL_UPDATE_STAR_COUNT = "api/v1/live/incrStarCounter";
    String URL_GET_ROOM_SIG = "api/v2/live/getRoomSig";
    String URL_LIVE_HOT_COUNTER = "api/v1/live/hotCounter";
    String URL_GET_LIVE_PRODUCTS = "api/v1/live/getLiveProducts";
    String URL_LIVE_CHAT_SAVE = "api/v2/live/liveChat";
    String URL_LIVE_LIST = "api/v2/live/getLives";
    String URL_RESERVE_LIVE = "api/v1/live/reserve";
    String URL_CYLEBEX_ANIMATION_DETAIL = "api/v2/mc/detail";

    //云控
    String URL_GET_VERSION = "api/v1/version/getInfo";
    /**
     * Like LOGIN, the SMS code request and the timestamp entries, this path starts with oapi/
     * rather than api/, so it joins BASE_URL under a different first segment.
     */
    String URL_STRING_CONFIG = "oapi/v1/copywriting";
    String URL_CONFIG = "oapi/v1/config";
    String URL_CHECK_NEW_VERSION = "api/v1/version/checkNewVersion";
    /**
     * The same oapi timestamp resource as URL_GET_TIMESTAMP_CARTOON, but on v2 instead of v1; the
     * two strings are independent and changing one does not affect the other.
     */
    String URL_TIMESTAMP = "oapi/v2/timestamp";

    //推送
    String URL_CYLEBEX_UB = "api/v1/ub/cylebex";
    String CREATE_RECORD = "api/v1/socialContact/create";
    String DELETE_RECORD = "api/v1/socialContact/delete";
    String GET_RECORD_LIST = "api/v1/socialContact/getList";
    String UB_RECORD = "api/v1/ubrecords";
    String URL_DEVICE_UPDATE = "api/v1/device/update";
    String URL_NOTIFICATION_CONFIG = "api/v1/accountPushConfig/getConfig";
    String URL_UPDATE_NOTIFICATION_CONFIG = "api/v1/accountPushConfig/updateConfig";
    String URL_UNREAD_MESSAGE_COUNT = "api/v2/messages/unreadMessagesCount";
    String URL_RED_DOT = "api/v1/behavior/lesson/redDotMute";
    String URL_AD_DEVICE = "api/v1/adDevice";
    String PUSH_CONFIG = "api/v1/pushConfig";
    String URL_OPEN_SCREEN_AD_INFO = "api/v2/openScreenAd/info";

    //课程
    String URL_GET_LESSONS = "api/v1/lesson/getTermList";
    /**
     * {lessonId} is plain text inside the string, so the braces stay in the request path unless
     * the caller substitutes a real id; for example, an id of 42 must turn this into
     * api/v1/lesson/getLesson/42.
     */
    String URL_GET_LESSON_DETAIL = "api/v1/lesson/getLesson/{lessonId}";
    String URL_HOME_LESSONS = "api/v3/home/lessons";
    String URL_VIDEO_LIST = "api/v1/lesson/getVideoList";
    String URL_AUDIO_LIST = "api/v1/lesson/getAudioList";
    String URL_CARTOON_LIST = "api/v1/lesson/getCartoonList";
    String URL_RECORD_PLAY_COUNT = "api/v1/radio/playClick";

    //首页故事资源馆
    String URL_UPLOAD_ALBUM_PLAY_RECORD = "api/v1/albumViewLog";
    String URL_PRIVATE_BUYERSHOW_AGE_INFO = "api/v3/pc/ages";
    String URL_SPECIAL_DEVELOPMENT_LIST = "api/v1/pc/courseInfo";
    String URL_COMMON_CONTENT_PRAISE = "api/v1/commonContent/praise";
    String URL_COMMON_CONTENT_DETAIL = "api/v1/commonContent/detail";

    String URL_COMMON_BANNER = "api/v2/banners";

    //首页中层
    String URL_UGC_BUYERSHOW = "api/v3/show/list";
    /**
     * An absolute page address whose route follows the # sign, so the part after # is a
     * client-side fragment and is not sent to the server as part of the path.
     */
    String URL_AFTER_SALE = "https://app.cylebex-online.com/static/common-pages/#/after-order-list";
    String URL_HOME_EDU_TOY = "api/v1/home/edu_toy";

    String URL_BIND_WECHAT = "api/v1/account/bindWechat";

    //绘本
    String URL_CYLEBEX_ANIMATION_HISTORY = "api/v1/mc/playHistory";
    String URL_CYLEBEX_ANIMATION_HOME = "api/v2/mc/home";
    String URL_CM_THEME_LIST = "api/v1/cm/getThemeList";
    String URL_MRC_SHARE_PUNCH = "api/v1/mrc/share/punch";

    //爱丁玩
    String URL_BOOK_PUNCH = "api/v1/rc/sku/books/{bookId}/punch";
    String URL_GET_BOOK_LIST = "api/v2/rc/getRcSku";
    /**
     * Ends with a slash and no placeholder, so whatever the caller appends, such as a book id,
     * becomes the final path segment: appending 7 gives api/v2/rc/sku/books/7.
     */
    String URL_GET_BOOK_INFO = "api/v2/rc/sku/books/";

    //会员中心
    String URL_MARKET_INFO = "api/v1/account/configs";
    /**
     * Has the same value as URL_MARKET_INFO, so both names reach one path; editing either string
     * alone makes the two operations point at different places.
     */
    String URL_UPDATE_CONFIG_INFO = "api/v1/account/configs";
    String URL_VIEWS = "api/v1/rc/views";
    /**
     * {type} stands for the last path segment. Substituting "so" produces exactly
     * URL_GET_SHARE_INVITATION and "pfc" produces URL_GET_SHARE_PARENT_COLLEGE, since those
     * constants are this path with the segment already filled in.
     */
    String URL_SHARE_INVITATION = "api/v1/share/invitationV3/{type}";
    String URL_CPS_RESERVE = "api/v1/ec/subscribe";
    String URL_MEMBERS_RIGHT = "https://app.cylebex-online.com/static/app-pages-v2/members-right.html?hideTitle=true";

    String URL_GET_INVITE_NEWER = "api/v1/share/invitationV3/meGiveVip";
    String URL_GET_SPECIAL_COURSE = "api/v3/home/my_all_course";
    /**
     * Identical to URL_GET_SPECIAL_COURSE, so the two names are interchangeable as long as both
     * strings stay the same.
     */
    String URL_GET_MY_ALL_COURSE_LIST = "api/v3/home/my_all_course";
    String URL_GET_SHARE_INVITATION = "api/v1/share/invitationV3/so";
    String URL_GET_SHARE_PARENT_COLLEGE = "api/v1/share/invitationV3/pfc";
    String URL_EXCHANGE_CODE = "api/v2/redeemCode/app/exchange";
    String URL_SHARE_INVITATION_HEADERS = "api/v7/share/invitation/heads";
    String URL_EC_ORDER_COUNT_ACCOUNT = "api/v1/ec/order/count/account";

    // 底部标签
    String AUTO_SHOW_PC_TAB = "api/v1/account/autoShowPcTab";

    //收藏相关
    String FAVORITE_MUSIC_LIST = "api/v3/music/favorite";
    String ADD_MUSIC_FAVORITE = "api/v2/music/favorite";
    /**
     * Shares the api/v2/music/favorite prefix with ADD_MUSIC_FAVORITE and adds the {musicId}
     * segment, which the caller must replace with a real id before sending.
     */
    String DEL_MUSIC_FAVORITE = "api/v2/music/favorite/{musicId}";

    /**
     * 更多生活相关
     */
    String URL_GET_TIO_HOME = "api/v2/tio/home";
    String URL_GET_TIO_ALBUM_LIST = "api/v1/tio/album/list";
    String URL_GET_ALBUM_DETAIL = "api/v1/tio/album/detail";
    String URL_GET_TIO_DETAIL = "api/v1/tio/detail";
    String URL_SAVE_TIO_PLAY_HISTORY = "api/v1/tio/tm/play/history";
    String URL_PC_TRAINING_CAMP = "api/v1/pc/trainingCamp";
    String URL_SEARCH_SUGGEST = "api/v1/mrc/suggest";
    String URL_PICTURE_BOOK_DETAIL = "api/v1/pb/detail";

    String URL_PRAISE_PARENT_CLASS = "api/v1/radio/addPraise";
    String URL_CANCEL_PRAISE_PARENT_CLASS = "api/v1/radio/cancelPraise";

    String URL_GET_RADIO_DETAIL_MONTH_FILER = "api/v1/radio/ageFilter";
    String URL_GET_PARENT_CLASS_DETAIL = "api/v1/radio/getInfo";

    String URL_PRAISE_GAME = "api/v1/game/addPraise";
    String URL_CANCEL_PRAISE_GAME = "api/v1/game/cancelPraise";
    String URL_GAME_FILTER = "api/v1/game/ageFilter";
    String URL_GAME_DETAIL = "api/v2/game/getInfo";
    String URL_READ_GAME = "api/v1/game/isRead";

    String URL_GAME_TIPS_PRAISE = "api/v1/gameTips/praise";
    String URL_GAME_TIPS = "api/v1/gameTips/getInfo";
    String URL_GAME_TIPS_AGE_FILTER = "api/v1/gameTips/ageFilter";

    String URL_SEARCH_RESULT = "api/v1/mrc/search";
    String URL_SEARCH_HOT = "api/v1/mrc/search/hot";
    String URL_SEARCH_HISTORY = "api/v1/mrc/search/history";

    String URL_MRC_BOOK_CATEGORY = "api/v1/mrc/bookCategory";

    String URL_GET_MGF_OL_LESSONS="/api/v1/offlineCourse/info";
    String URL_GET_READING_HOME_TASK_INFO="api/v3/mrc/task/info";
    String URL_CONTRACT = "https://app.cylebex-online.com/static/contract/contract.html";
    String URL_ABOUT_US = "https://app.cylebex-online.com/static/contract/about.html";
    String URL_HELP = "https://app.cylebex-online.com/static/contract/help.html";
    String USER_PRIVACY_PROTOCOL = "https://app.cylebex-online.com/static/app-pages-v2/privacy-protocol.html";
    String USER_SERVICE_AGREEMENT = "https://app.cylebex-online.com/static/app-pages/user-protocol.html";
    String URL_ACCOUNT_PRIVACY="api/v2/account/privacy";
    String URL_FINGER_PRINT_AGREEMENT="https://app.cylebex-online.com/static/app-pages-v2/privacy-protocol-detail.html";

    // 设为默认地址
    String URL_SET_ADDRESS = "https://app.cylebex-online.com/static/spa-pages/#/my-address";

    String URL_SAVE_LAST_MONTH_AGE = "api/v1/pc/monthAge";

    /**
     * Uses the same {productId} placeholder name as the next path, and the one after it switches
     * to {lessonId}; each must be filled with the id its name shows.
     */
    String URL_GET_PARENT_COLLEGE_COURSE_LIST = "api/v1/pfc/products/{productId}";
    String URL_GET_PARENT_COLLEGE_MUSIC_DETAIL = "api/v1/pfc/lessons/{productId}";
    String URL_UPLOAD_PARENT_COLLEGE_AUDIO_DETAIL_LIKE = "api/v1/pfc/lessons/{lessonId}/like";
    String URL_PARENT_COLLEGE_COURSE = "api/v2/pfc/banners";
    String URL_PARENTS_CLASS = "api/v2/pc/info/parentsClass";
    String URL_PRIVATE_BUYERSHOW_DELETE = "api/v1/show/ugc/delete";
    String URL_POST_BUYERSHOW = "api/v1/show/ugc/upload";

    String URL_MONTH_AGE_TIME_TABLE_LIST = "api/v1/pc/weekInfo";
    String URL_MONTH_AGE_LIST = "api/v2/pc/info";
    String URL_MONTH_AGE_INTRO_LIST = "api/v1/pc/introduction";

    String URL_GET_CRM_EXPERIENCE_CARD = "api/v1/pc/crm/experienceCard";
    String URL_GET_CRM_COURSE_INSTRUCTION = "api/v1/offCrm/getCourseInstruction";
    String URL_CRM_FEEDBACK_HAS_READ = "api/v1/crmClass/feedback/hasUnread";
    String URL_CRM_FEEDBACK_READ_ALL = "api/v1/crmClass/feedback/readAll";
    String URL_CRM_GET_COURSE_INTRO_H5 = "api/v1/offCrm/courseInstructionH5";
    /**
     * Ends with id= and no value, so the caller appends the id directly: appending 15 gives
     * .../#/feedback?id=15. This query sits after the # as well, so it is part of the fragment,
     * not the server request.
     */
    String URL_CLASS_FEED_BACK = "https://app.cylebex-online.com/static/message-center-spa/#/feedback?id=";

    String URL_GOODS_CATEGORIES = "api/v1/ec/mall-category/categories";
    String URL_CATEGORY_PRODUCT = "api/v2/ec/mall-category/product";
    String URL_GREEN_TEXT = "api/v1/aliyun/greenText";

    String URL_RRP_UPLOAD_IMG = "api/v1/rrp/uploadImg";
    String URL_SAVE_EVALUATE = "api/v1/rrp/saveEvaluate";
    /**
     * {attendanceId} must be replaced with a real id; with 9 the path becomes
     * api/v1/rrp/getEvaluate/9.
     */
    String URL_GET_EVALUATE = "api/v1/rrp/getEvaluate/{attendanceId}" ;
    /**
     * A format string with five %s slots, filled in order as centerId, lessonId, themeTitle,
     * courseCode, teacher. String.format(URL_COURSE_REVIEW, "3", "12", "A", "C1", "T") gives
     * ...?centerId=3&lessonId=12&themeTitle=A&courseCode=C1&teacher=T&hideTitle=true. Passing
     * fewer than five arguments makes String.format throw, and it does not URL-encode the values,
     * so text with spaces or & has to be encoded before it is passed.
     */
    String URL_COURSE_REVIEW = "https://app.cylebex-online.com/static/app-pages-v2/rrp-course-review.html?centerId=%s&lessonId=%s&themeTitle=%s&courseCode=%s&teacher=%s&hideTitle=true";
    /**
     * Starts with api/app/ rather than api/vN/, so it joins BASE_URL under a different path layout
     * from most entries.
     */
    String URL_RENEW_ME_COURSE_BY_SCORE = "api/app/v1/meOrder/updateDeadlineByScore";
    String GET_CENTER_COURSE = "api/v2/crmClass/queryClassSchedule";
    String GET_CENTER_LIST = "api/v1/account/centers";
    String GET_RESERVE_COURSE = "api/v4/crmClass/queryClassReservasion";
    String GET_DATE_EXIST = "api/v2/crmClass/queryClassScheduleExist";
    String URL_GET_COMMON_MEDIA_INFO = "api/v1/commonMedia/info";
    String URL_GET_FIRST_MONTH_VALID_BABY = "api/v1/baby/getFirstMonthValidBaby";

    String URL_MATE_CANCEL_WAITING = "api/v1/mate/cancelWaiting";
    String URL_MATE_BOOK_COURSE = "api/v1/mate/bookCourse";
    String URL_MATE_GET_COURSE_INTRO_H5 = "api/v1/mate/courseInstructionH5";

    String URL_GET_MATE_ABLE_BOOK_LIST = "api/v2/mate/findAttendanceAbleBookList";
    String URL_GET_MATE_Attendance_LIST_BY_DATE = "api/v1/mate/findAttendanceListByDate";
    String URL_GET_MATE_BOOKED_LESSON_LIST = "api/v1/mate/findBookedLessonList";
    String URL_GET_MATE_CENTER_BABY_LIST = "api/v1/mate/getCenterBabyList";
    String URL_GET_MATE_CENTER_CONFIG = "api/v1/mate/centerConfig";
    String URL_GET_MATE_COURSE_INSTRUCTION = "api/v1/mate/getCourseInstruction";
    String URL_GET_MATE_FIND_ATTENDANCE_EXCHANGE_BOOK_LIST_BY_DATE = "api/v1/mate/findAttendanceExchangeBookListByDate";
    String URL_GET_MATE_FIND_ATTENDANCE_EXCHANGE_NUM_LIST = "api/v1/mate/findAttendanceExchangeNumList";
    String URL_GET_MATE_LESSON_INFO = "api/v1/mate/getLessonInfo";
    String URL_GET_MATE_LESSON_LIST_BY_DATE = "api/v1/mate/findLessonListByDate";

    String URL_MATE_GET_BOOK_COURSE_INFO = "api/v1/mate/getBookCourseInfo";
    String URL_MATE_GET_EXCHANGE_COURSE_INFO = "api/v1/mate/getExchangeCourseInfo";
    String URL_MATE_GET_ATTENDENCE_LIST = "api/v1/mate/getAttendenceList";
    String URL_MATE_GET_ATTENDENCE_DETAIL = "api/v1/mate/getAttendenceDetail";
    String URL_MATE_EXCHANGE_COURSE = "api/v1/mate/exchangeCourse";
    String URL_MATE_GET_COST_NUM = "api/v1/mate/getActivityCostNum";

    String URL_SETTING_FOR_PAID_PROGRAM = "app/setting";
    String GET_CONSUME_COURSE="api/v1/crmClass/queryActivtyConsume";
    String GET_HISTORY_COURSE="api/v2/crmClass/queryHistoryCourses";

    String URL_UNBIND_WECHAT = "api/v1/account/delWechat";
    String URL_MERGE_ACCOUNT_PROTOCOL = "https://app.cylebex-online.com/static/app-pages-v2/merge-account-protocol.html";
    String URL_KIDS_PROTOCOL = "https://app.cylebex-online.com/static/app-pages/kids-protocol.html";

    String URL_ADD_TO_EC_CART = "api/v1/ec/cart";
    String URL_GET_EC_CART_COUNT = "api/v1/ec/cart/count";
    String URL_EC_GUESS_YOU_LIKE = "api/v1/ec/cart/guessYouLike";

    String URL_CRM_CONTRACT = "https://app.cylebex-online.com/static/contract/mini-app-contract.html";
    String URL_EC_HOME = "api/v3/ec/home";
    String URL_EC_SEARCH_KEYWORDS = "api/v1/ec/search/keywords";
    String URL_EC_SEARCH_HOT_KEYWORDS = "api/v1/ec/search/hot/keywords";
    String URL_EC_SEARCH_PRODUCT = "api/v1/ec/search/product";

    String URL_MRC_BOOK_LIST = "api/v1/mrc/bookList";
    String URL_MRC_BOOK_LIST_DETAIL = "api/v1/mrc/bookList/detail";
    String URL_MRC_BOOK_SHELF = "api/v1/mrc/bookshelf";
    String URL_MRC_BOOK_SHELF_OPERATE = "api/v1/mrc/bookshelf/operate";
    String URL_GET_MAY_LIKE_LIST = "api/v1/mrc/mayLike";
    String URL_MRC_RECORD_READING_TIME = "api/v1/behavior/recordReadingTime";
    String URL_MRC_AUTHOR_LIST = "api/v1/mrc/authorList";
    String URL_MRC_HOT_LIST = "api/v1/mrc/hotList";
    String URL_MRC_LESSON_PLAY = "api/v2/mrc/lesson/play";
    String URL_MRC_EXPERIENCE = "api/v1/mrc/experience";
    String URL_MRC_LESSON_DETAIL = "api/v1/mrc/lesson/detail";
    String URL_MRC_LESSON_HISTORY = "api/v1/mrc/lesson/history";
    String URL_MY_LISTEN_DATA = "api/v1/mrc/listen/info";
    String URL_BOOK_DETAIL_CLOSE_GUIDE = "api/v1/behavior/books/guideClose";
    String URL_GET_MGF_COURSE = "api/v1/mgf/familyCourses";
    String URL_GET_MGF_CLASS_DETAIL = "api/v1/mgf/familyCourses/detail";
    String URL_MRC_TASK_PUNCH = "api/v2/mrc/task/punch";
    String URL_GET_READING_HOME_LIST = "api/v2/mrc/home";
    String URL_READING_CLUB_READ = "https://app.cylebex-online.com/static/common-pages/#/my-read?hideTitle=true";
    /**
     * One %s slot for the source value, placed after hideTitle=true inside the # fragment;
     * String.format(URL_READING_CLUB_READ_UNJOIN, "home") ends with
     * ...?hideTitle=true&source=home.
     */
    String URL_READING_CLUB_READ_UNJOIN = "https://app.cylebex-online.com/static/common-pages/#/my-read-unjoin?hideTitle=true&source=%s";


    String URL_GET_MAGF_GUIDES = "api/v1/mgf/guides";

    String URL_CM_CERTIFICATION_SHARE = "api/v1/cm/getCertificateData";

    String URL_COMMUNITY_QRCODE = "api/app/v1/common-community/qrcode";
    String URL_GET_FAVORITE_LIST = "api/v1/favorite";
    /**
     * The same path as URL_GET_FAVORITE_LIST, so the string alone cannot tell the two operations
     * apart.
     */
    String URL_FAVORITE = "api/v1/favorite";

    String URL_CM_THEME_DETAIL = "api/v2/cm/themes/{id}/music";
    /**
     * Carries two placeholders, {tid} for the theme and {mid} for the music item, and both must be
     * replaced; the path above has only the theme part, under the name {id}.
     */
    String URL_CLASSICAL_MUSIC_DETAIL = "api/v2/cm/themes/{tid}/music/{mid}";
    String URL_CLASSIC_MUSIC_COLLECTION = "api/v1/cm/albums";
    /**
     * Lives on the static-task host rather than BASE_URL and points into the same single page as
     * TASK_BASE_URL, with its route after the #.
     */
    String URL_VIP_ADDRESS ="https://static-task.cylebex-online.com/static-task/index.html#/vip";
    String URL_GET_STICKO_COURSE_LIST ="api/v1/so/getSkuList";
    String URL_GET_STICKO_COURSE_DETAIL ="api/v2/so/skus/{id}";

    String FEEDBACK="api/v1/help/sendmail";

    String SCHEMP_URL_CUSTOMER_SERVICE="cylebex://mrc/customerService";
    String SCHEMP_URL_ALL_BOOKS="cylebex://mrc/allBooks";
    String SCHEMP_URL_MY_BOOK_SHELF="cylebex://mrc/myBookShelf";
    String SCHEMP_URL_HOT_LIST="cylebex://mrc/hotList";
    String SCHEMP_URL_BOOK_THEMES_LIST="cylebex://mrc/bookThemesList";
    String SCHEMP_URL_GO_ME_LIST="cylebex://go/meList";
    String SCHEMP_URL_GO_ME_LIST_NEW="cylebex://go/meListRenew";

    String SCHEMP_URL_GO_INVITE="cylebex://go/invite";

    String SCHEMP_URL_PC_PARENTSCLASS="cylebex://pc/parentsClass";
    String SCHEMP_URL_PC_TRAININGLIST="cylebex://pc/trainingList";

    String SCHEMP_URL_PUNCH_SUCCESS="cylebex://mrc/punchSuccess";
    String SCHEMP_URL_JOIN_PUNCH_SUCCESS="cylebex://mrc/joinPunchSuccess";
    /**
     * This bookDetail link is not among the literals in SCHEMPS.
     */
    String SCHEMP_URL_GO_MRC_DETAIL="cylebex://mrc/bookDetail";
    String SCHEMP_URL_EXCHANGE_CENTER="cylebex://mine/exchange";
    String SCHEMP_URL_GO_MRC_LIST="cylebex://go/mrcList";
    String SCHEMP_URL_GO_RC_LIST="cylebex://go/rcList";
    String SCHEMP_URL_GO_CM_LIST="cylebex://go/cmList";
    String SCHEMP_URL_GO_SO_LIST="cylebex://go/soList";
    String SCHEMP_URL_GO_PFC_LIST="cylebex://go/pfcList";
    /**
     * Has the same value as SCHEMP_URL_TOY_HALL_INDEX further down.
     */
    String SCHEMP_URL_GO_TOY_GALLERY="cylebex://toyHall/index";
    String SCHEMP_URL_GO_MGF_LIST = "cylebex://go/mgfList";
    String SCHEMP_URL_GO_MGF_ACT_DETAIL = "cylebex://go/mgfActDetail";
    String SCHEMP_URL_GO_BUYER_SHOW_DETAIL = "cylebex://go/buyerShowDetail";

    String SCHEMP_URL_GO_LIVE_ROOM = "cylebex://pc/liveAudience";


    @Deprecated
    String URL_DEPRECATED_BANNER = "api/v2/common/banner";

    String URL_OFF_CRM_LINE_UP="api/v1/offCrm/book/lineUp";

    String URL_OFF_CRM_CENTER_CONFIG="api/v1/offCrm/centerConfig";
    String URL_OFF_CRM_CENTER_BABY_LIST="api/v1/offCrm/getCenterBabyList";
    String URL_OFF_CRM_GET_ACTIVITY_COST_NUM="api/v1/offCrm/getActivityCostNum";
    String URL_OFF_CRM_MEMBER_CODE="api/v1/offCrm/checkinMachine/memberCode";

    String URL_OFF_CRM_FIND_ATTENDANCE_LIST_BY_DATE="api/v1/offCrm/findAttendanceListByDate";
    String URL_OFF_CRM_GET_ATTENDANCE_LIST="api/v1/offCrm/getAttendanceList";
    String URL_OFF_CRM_FEEDBACK_LIST="api/v1/offCrm/feedback/list";
    String URL_OFF_CRM_FIND_BOOKED_LESSON_LIST="api/v1/offCrm/findBookedLessonList";
    String URL_OFF_CRM_FIND_ATTENDANCE_ABLE_BOOK_LIST="api/v1/offCrm/findAttendanceAbleBookList";
    String URL_OFF_CRM_DEDUCT_LIST="api/v1/offCrm/deductList";

    String URL_OFF_CRM_FIND_LESSON_LIST_BY_DATE="api/v1/offCrm/findLessonListByDate";
    String URL_OFF_CRM_BOOK_COURSE="api/v1/offCrm/bookCourse";

    String URL_OFF_CRM_GET_BOOK_COURSE_INFO="api/v1/offCrm/getBookCourseInfo";

    String URL_OFF_CRM_TAKE_OFF_CHECK="api/v1/offCrm/takeOffCheck";
    String URL_OFF_CRM_TAKE_OFF="api/v1/offCrm/takeOff";

    String URL_OFF_CRM_LINE_UP_CANCEL = "api/v1/offCrm/book/lineUp/cancel";

    String URL_OFF_CRM_SIGN_IN = "api/v1/offCrm/signIn";
    String URL_OFF_CRM_MUSIC_LIST = "api/v1/offCrm/musicList";
    String URL_OFF_CRM_TEACHING_PLAN_LIST = "api/v1/offCrm/teachingPlanList";
    String URL_OFF_CRM_TRAINING_DOC = "api/v1/offCrm/trainingDocument";

    String URL_PC_GET_MODAL = "api/v1/pc/getPcModal";

    String URL_OFF_CRM_MUSIC_ALBUM_LIST = "api/v2/offCrm/musicAlbumList";

    /**
     * The base for PC_CORE_CLUB_URL and CLUB_URL below. Because they are built from it by
     * concatenation, they follow it when it changes, unlike URL_VIP_ADDRESS, which repeats the
     * same address as literal text.
     */
    String TASK_BASE_URL = "https://static-task.cylebex-online.com/static-task/index.html";
    String URL_CORE_ANIMATION_LIST = "api/v2/pc/cartoon";
    String URL_CORE_ANIMATION_DETAIL = "api/v1/pc/cartoon/detail";
    String URL_CORE_MUSIC_LIST = "api/v1/pc/cartoon/music";
    String URL_PARENTS_QA = "api/v1/pc/info/parentsClass/parentsQa";
    String URL_PARENT_CLASS_PRAISE = "api/v1/pc/info/parentsClass/praise";
    String URL_PC_PLAY_HISTORY = "api/v1/pc/playHistory";
    String URL_PC_COURSE_MUSIC_LIST = "api/v1/pc/course/music";
    String URL_CORE_READING_GUIDE = "api/v1/pc/readingGuide";
    String URL_CORE_MINI_LEVEL = "api/v2/pc/info/miniLevel";
    String PC_CORE_CLUB_URL = TASK_BASE_URL + "#/core-class-club" + "?hideTitle=true";
    String URL_CORE_MINI_LEVEL_MUSIC = "api/v1/pc/musicClub";
    /**
     * Resolves to TASK_BASE_URL followed by #/club, with no hideTitle parameter, unlike
     * PC_CORE_CLUB_URL.
     */
    String CLUB_URL = TASK_BASE_URL + "#/club";
    String URL_PC_MUSIC_LIST = "api/v2/pc/music";

    String URL_COMMON_FAVORITE_TIO = "api/v1/commonFavorite/tio";

    String CHANGE_MOBILE = "api/v1/account/mobile";
    String URL_BUYERS_SHOW_DETAIL = "api/v1/show/detail/{id}";
    /**
     * {id} must be filled with the buyer-show id; with 5 the path becomes api/v1/show/vote/5.
     */
    String URL_BUYERS_SHOW_VOTE = "api/v1/show/vote/{id}";

    /**
     * An array initializer is not a compile-time constant, so readers share this one static array
     * instead of an inlined copy. The entries repeat the scheme literals rather than referring to
     * the SCHEMP_URL_ constants, so changing a named constant leaves the matching entry here as it
     * was.
     */
    String[] SCHEMPS = {
        "cylebex://tb",
        "cylebex://jd",
        "cylebex://home/mall",
        "cylebex://go/invite",
        "cylebex://go/meListRenew",
        "cylebex://go/mrcList",
        "cylebex://go/meList",
        "cylebex://go/rcList",
        "cylebex://go/cmList",
        "cylebex://go/soList",
        "cylebex://go/pfcList",
        "cylebex://go/buyerShowDetail",
        "cylebex://musicHall/index",
        "cylebex://gameHall/index",
        "cylebex://parentingHall/index",
        "cylebex://cartoonHall/index",
        "cylebex://storyHall/index",
        "cylebex://toyHall/index",
        "cylebex://hall/list",
        "cylebex://go/mgfList",
        "cylebex://go/mgfActDetail",
        "cylebex://mrc/joinPunchSuccess",
        "cylebex://mrc/punchSuccess",
        "cylebex://mrc/customerService",
        "cylebex://go/myCourse",
        "cylebex://go/myAllCourse",
        "cylebex://mine/pushSetting",
        "cylebex://offlineCourse/index",
        "cylebex://mrc/bookThemesList",
        "cylebex://mrc/hotList",
        "cylebex://mrc/allBooks",
        "cylebex://mrc/myBookShelf",
        "cylebex://home/tabs",
        "cylebex://home/eduToy",
        "cylebex://go/minigram",
        "cylebex://pc/addSelasman",
        "cylebex://pc/addCenterSelasman",
        "cylebex://pc/liveAudience",
        "cylebex://pc/parentsClass",
        "cylebex://pc/trainingList",
        "cylebex://shop/detail",
        "cylebex://mine/exchange",
        "cylebex://mc/index",
        "cylebex://go/douyin",
        "cylebex://go/landscapeVideo",
        "cylebex://room/music",
        "cylebex://paidArea/musicLibrary",
        "cylebex://paidArea/home",
        "cylebex://shop/cart",
        "cylebex://go/systemSettings",
        "cylebex://go/browser"

    };
    String SCHEMP_URL_GO_MINIGRAM = "cylebex://go/minigram";
    /**
     * The universalMinigram link is not among the SCHEMPS entries, while SCHEMP_URL_GO_MINIGRAM
     * above it is.
     */
    String SCHEMP_URL_GO_UNIVERSAL_MINIGRAM = "cylebex://go/universalMinigram";

    String SCHEMP_URL_PC_SALESMAN = "cylebex://pc/addSelasman";
    String SCHEMP_URL_PC_CENTER_SALESMAN = "cylebex://pc/addCenterSelasman";
    String SCHEMP_URL_GO_HALL = "cylebex://hall/list";
    String SCHEMP_URL_MUSIC_HALL_INDEX = "cylebex://musicHall/index";
    String SCHEMP_URL_GAME_HALL_INDEX = "cylebex://gameHall/index";
    String SCHEMP_URL_PARENTING_HALL_INDEX = "cylebex://parentingHall/index";
    String SCHEMP_URL_CARTOON_HALL_INDEX = "cylebex://cartoonHall/index";
    String SCHEMP_URL_STORY_HALL_INDEX = "cylebex://storyHall/index";
    String SCHEMP_URL_TOY_HALL_INDEX = "cylebex://toyHall/index";

    String SCHEMP_URL_GO_MY_ALL_COURSE="cylebex://go/myAllCourse";
    String SCHEMP_URL_GO_MY_COURSE="cylebex://go/myCourse";

    /**
     * This link does not appear among the SCHEMPS entries.
     */
    String SCHEMP_URL_CHANGXIANG_VIP_TASK = "cylebex://vip/changxiangTask";
    String SCHEMP_URL_OFFLINECOURSE = "cylebex://offlineCourse/index";
    String SCHEMP_URL_JD = "cylebex://jd";
    String SCHEMP_URL_TB = "cylebex://tb";

    /**
     * Only the cart link in this group appears among the SCHEMPS entries; search, favorite and
     * coupon do not.
     */
    String SCHEMP_URL_GO_SHOP_CART = "cylebex://shop/cart";
    String SCHEMP_URL_SHOP_SEARCH = "cylebex://shop/search";
    String SCHEMP_URL_GO_SHOP_FAVORITE = "cylebex://shop/favorite";
    String SCHEMP_URL_HOME_MALL = "cylebex://home/mall";
    String SCHEMP_URL_SHOP_COUPON_DETAIL = "cylebex://shop/coupon";

    String SCHEMP_URL_NAVI_HOME_TAB = "cylebex://home/tabs";
    String SCHEMP_URL_MINE_PUSH_SETTING = "cylebex://mine/pushSetting";

    /**
     * Defined as BASE_URL, which is a constant, so this name is a compile-time alias with the same
     * value, slash included, and it changes whenever BASE_URL does.
     */
    String WEIXIN_REFERER = BASE_URL;

    String CANCELLATION = "api/v1/account/cancellation";
    /**
     * The path includes the literal segment prod, so it joins BASE_URL to a fixed path that no
     * other value in this interface builds.
     */
    String URL_LOGOUT_REASON = "api/v1/storage/data/prod/logoffReason";
    String SCHEMP_URL_EDU_TOY = "cylebex://home/eduToy";
    String SCHEMP_URL_SHOP_DETAIL = "cylebex://shop/detail";

    /**
     * The pfcMainSaleList link is not among the SCHEMPS entries.
     */
    String SCHEMP_URL_PFC_SALE_LIST = "cylebex://go/pfcMainSaleList";

    String SCHEMP_URL_GO_MUSIC_LAB = "cylebex://paidArea/musicLibrary";
    String SCHEMP_URL_GO_PAID_AREA_HOME = "cylebex://paidArea/home";
    String SCHEMP_URL_GO_SYSTEM_SETTINGS = "cylebex://go/systemSettings";
    String SCHEMP_URL_GO_BROWSE = "cylebex://go/browser";
    String SCHEMP_URL_DY = "cylebex://go/douyin";
    String SCHEMP_URL_GO_LAND = "cylebex://go/landscapeVideo";
    String SCHEMP_URL_GO_ROOM_MUSIC= "cylebex://room/music";
    /**
     * Part of the run of SCHEMP_URL_ constants whose values also appear word for word in SCHEMPS,
     * so an edit here must be repeated in the array.
     */
    String SCHEMP_URL_MC_INDEX = "cylebex://mc/index";


}
