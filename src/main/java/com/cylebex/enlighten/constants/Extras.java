/*
 * Shared string keys, grouped loosely by feature: general page parameters, video playback, punch,
 * shared reading, baby profile, album and radio. Every member is implicitly public static final,
 * so each reference sees the same value. Keys are compared by exact string, so a reader must use
 * the same constant as the writer, or one with an equal value. A few pairs below share one value.
 * In any map keyed by these strings, such a pair names a single entry, and a write through either
 * name is read back through both.
 */
package com.cylebex.enlighten.constants;

public interface Extras {
    /**
     * Each value here is the lower-case form of its name, so a key typed by hand elsewhere matches
     * only while this spelling stays the same.
     */
    String PHONE = "phone";
    String TITLE = "title";
    String URL = "url";
    String INDEX = "index";
    String WEBVIEW_BACK_COLOR = "webview_back_color";
    /**
     * WEBVIEW_BACK_COLOR and SET_WEBVIEW_BACK_COLOR have distinct values, so setting one never
     * fills the other.
     */
    String SET_WEBVIEW_BACK_COLOR = "set_webview_back_color";
    String BITMAP = "bitmap";
    String MUSIC_LIST = "music_list";
    String IS_PUNCH = "is_punch";
    String IS_SHOW_TITLE = "is_show_title";

    /**
     * The value drops the EXTRA_ prefix of the name, as most EXTRA_ constants here do, so the key
     * can't be built by adding that prefix.
     */
    String EXTRA_FROM_THEME_LIST = "from_theme_list";

    String PARAMS_BOOLEAN = "params_boolean";
    String QRCODE_IMG = "qrcode_img";
    String EMPTY_THEME = "empty_theme";
    String THEME_NAME = "theme_name";
    String LESSON_ZH_NAME = "lesson_zh_name";

    String EXTRA_FAMILY_NAME = "family_name";
    String PERSON = "person";
    String EXTRA_FROM_INDEX = "from_index";
    String PAGE_NAME = "page_name";
    String PAGE_VIDEO_ALBUM_TYPE = "page_video_album_type";
    String CREATE_BABY_PAGE_FROM = "create_baby_page_from";
    String NEED_CACHE_VIDEO = "need_cache_video";
    String EXTRA_CHILD_NAME = "child_name";
    String EXTRA_ALBUM_TYPE = "album_type";
    /**
     * Same value as ALBUM_COUNT near the end, so the two constants name one key.
     */
    String EXTRA_ALBUM_COUNT = "album_count";
    String KEY_RESERVE_COURSE_INFO = "key_reserve_course_info";
    /**
     * Differs from KEY_RESERVE_COURSE_INFO only by crm, so both can be carried side by side
     * without colliding.
     */
    String KEY_CRM_RESERVE_COURSE_INFO = "key_crm_reserve_course_info";

    /*视频播放*/
    String EXTRA_VIDEO_PLAY_INFO = "video_play_info";
    String EXTRA_VIDEO_URL = "video_url";
    String EXTRA_VIDEO_CONTENT_URL = "video_content_url";
    /**
     * Same value as VIDEO_TYPE further down, so both constants address one key.
     */
    String EXTRA_VIDEO_TYPE = "video_type";
    String EXTRA_VIDEO_IS_MULTI_BITRATE = "video_is_multi_bitrate";
    String EXTRA_VIDEO_TITLE = "video_title";
    String EXTRA_VIDEO_SUB_TITLE = "video_sub_title";
    String EXTRA_VIDEO_COVER = "video_cover";

    String DAY_CHOOSE = "day_choose";
    String LESSON_DAY = "lesson_day";
    String LESSON_TOTAL = "lesson_total";
    String LESSON_TYPE = "lesson_type";
    String TERM_ID = "term_id";
    String VIDEO_ID = "video_id";
    String SONG_BG = "song_bg";
    String SONG_NAME = "song_name";
    String SONG_NO = "song_no";
    String SONG_TAG = "song_tag";
    String PUNCH_NEED_ADD_SCORE = "punch_need_add_score";
    String PUNCH_QR_CODE = "punch_qr_code";
    /**
     * The base QR code key and the three variants with henp, hehp and nehp suffixes are four
     * distinct keys.
     */
    String PUNCH_QR_CODE_HENP = "punch_qr_code_henp";
    String PUNCH_QR_CODE_HEHP = "punch_qr_code_hehp";
    String PUNCH_QR_CODE_NEHP = "punch_qr_code_nehp";
    String PUNCH_SHARE_TIP = "punch_share_tip";
    /**
     * A separate key from PUNCH_SHARE_TIP, not an alias of it.
     */
    String PUNCH_SHARE_TIP1 = "punch_share_tip1";
    String PUNCH_SHARE_DAY = "punch_share_day";
    String LESSON_MUSIC_COVER = "lesson_music_cover";
    String PICTURE_BOOK_ID = "picture_book_id";
    String EXTRA_TO_STICKO_DETAIL = "to_sticko_detail";
    String EXTRA_STICKO_SET_ID = "sticko_set_id";

    /**
     * The mgf_ prefix appears in both the names and the values of this group, keeping these keys
     * apart from the general ones.
     */
    String MGF_CENTER_IMG_URL = "mgf_center_img_url";

    String MGF_OL_COURSE_ID = "mgf_ol_course_id";
    String MGF_CLASS_ID = "mgf_class_id";

    String MGF_HEAD_CONTENT = "mgf_head_content";
    String MGF_CLASS_LEVEL = "mgf_class_level";
    String MGF_SHARE_CLASS_NAME = "mgf_share_class_name";
    String MGF_SHARE_CLASS_DETAIL_NAME = "mgf_share_class_detail_name";
    String MGF_SHARE_ABILIES = "mgf_share_abilies";
    String MGF_SHARE_INVITE_CONTENT = "mgf_share_invite_content";
    String MGF_SHARE_CONTENT = "mgf_share_content";
    String MGF_SHARE_BOTTOM_INVITE_CONTENT = "mgf_share_bottom_invite_content";
    String MGF_SHARE_IMAGE_MEASURABLE_WIDTH = "mgf_share_image_measurable_width";
    String MGF_VIDEO_DETAIL_BG = "mgf_video_detail_bg";
    // 核心课介绍
    String EXTRA_CORE_INTRODUCTION = "extra_core_introduction";
    String MRC_PLAY_LIST = "mrc_play_list";
    /**
     * MRC_PLAY_LIST and CHILD_MUSIC_LIST have distinct values, so one screen can carry both lists
     * at once.
     */
    String CHILD_MUSIC_LIST = "child_music_list";

    //首页课程和预约列表
    String HOME_COURSE_LIST = "courseList";
    /**
     * Unlike most keys here, these two values are camelCase, and the case must match exactly.
     */
    String HOME_APPOINT_LIST = "appointList";

    //encouragement
    String SHARE_DAY = "share_day";
    /**
     * Distinct from PUNCH_SHARE_DAY above; the two don't alias.
     */
    String SHARE_TYPE = "share_type";
    String SHARE_POS = "share_pos";
    String EXTRA_FRIEND_ASSIST = "friend_assist";
    String IS_ALL_INVITE = "is_all_invite";
    String INVITATION_POS = "invitation_pos";
    String SHOULD_ANIM = "should_anim";
    String PLAYING_POS = "playing_pos";
    String ORIG_WIDTH = "orig_width";
    String ORIG_HEIGHT = "orig_height";
    String ORIG_X = "orig_x";
    String ORIG_Y = "orig_y";
    String MUSIC_PLAY = "music_play";

    String START_TIME = "start_time";
    String SHARE_IMG = "share_img";
    String CALENDER_CHOOSE = "calender_choose";
    String EXTRA_PREVIEW_NEXT = "preview_next";

    String HOME_LESSON_TYPE = "home_lesson_type";
    String HOME_LESSON_DATE = "home_lesson_date";
    String HOME_LESSON_WHERE = "home_lesson_where";
    String HOME_MESSAGE_EVENT_TYPE = "home_message_event_type";

    String EXTRA_DATE = "extra_date";

    /**
     * This value is upper case, unlike its neighbours, and is matched in that case.
     */
    String HOME_NAVI_TO_TYPE = "HOME_NAVI_TO_TYPE";

    String BURY_VIDEO_TYPE = "bury_video_type";
    String USER_TYPE = "user_type";
    String GAME_IS_READ = "game_is_read";
    String GAME_ID = "game_id";

    String EXTRA_ME_PUNCH_SCORE = "me_punch_score";
    String EXTRA_TITLE_BACK_COLOR = "title_back_color";
    String EXTRA_ALBUM_IS_LOCK = "album_is_lock";
    String EXTRA_BOOK_DETAIL_INFO = "book_detail_info";
    String STICKO_GAME_RELATE = "sticko_game_relate";
    String HAS_HEADER = "has_header";
    String PARENT_CHILD = "parent_child";
    /**
     * The value starts with stick_ rather than the sticko_ of the name, so only this constant or
     * that exact literal reads it.
     */
    String STICKO_WHOLE_VIDEO = "stick_whole_video";
    String HAD_CARTOON = "had_cartoon";
    String CATEGORY_ID = "category_id";
    String EXTRA_BOOK_ID = "book_id";
    String LESSON_ID = "lesson_id";
    /**
     * EXTRA_ALBUM_NAME, EXTRA_ALBUM_COVER and EXTRA_ALBUM_ID hold the same values as ALBUM_NAME,
     * ALBUM_COVER and ALBUM_ID near the end, so each pair names one key.
     */
    String EXTRA_ALBUM_NAME = "album_name";
    String EXTRA_ALBUM_COVER = "album_cover";
    String EXTRA_ALBUM_BG_COLOR = "album_bg_color";
    String EXTRA_ALBUM_ID = "album_id";


    String EXTRA_FROM_STICKO_LIST_PAGE = "from_sticko_list_page";

    String EXTRA_ENTRY = "entry";

    String EXTRA_FROM_CREATION = "from_creation";
    /**
     * A dotted value, unlike the snake_case keys around it; writer and reader must both use this
     * constant.
     */
    String EXTRA_NOTIFICATION = "me.wcy.music.notification";
    /**
     * The value is camelCase and only partly follows the name, so use the constant rather than
     * retyping the literal.
     */
    String EXTRA_OVERRIDE_PENDING_TRASITION = "overridePendingTransition";
    /**
     * Same value as EXTRA_VIDEO_TYPE above.
     */
    String VIDEO_TYPE = "video_type";

    String USER_CONTENT = "user_content";
    String ORIGIN_USER_CONTENT = "origin_user_content";

    //打卡
    String HAS_PUNCH = "has_punch";
    /**
     * HAS_PUNCH, EXTRA_NEED_PUNCH and IS_PUNCH are three distinct keys; none stands in for
     * another.
     */
    String EXTRA_NEED_PUNCH = "need_punch";
    String PUNCH_TITLE = "punch_title";
    String PUNCH_SUB_DES = "punch_sub_des";
    /**
     * These values keep camelCase after the punch_ prefix, so the case must match exactly.
     */
    String PUNCH_QRCODE_DES = "punch_qrCodeDes";
    String PUNCH_TOP_TITLE = "punch_top_title";
    String PUNCH_TOP_DES = "punch_top_des";
    String PUNCH_FRAME_DES = "punch_frameDes";
    String PUNCH_DEFAULT_CONTENT = "punch_default_content";
    String PUNCH_TODAY_BG = "punch_today_bg";
    String PUNCH_INVITE_TEXT = "punch_invite_text";
    String SHOW_SCORE_DETAIL = "show_score_detail";

    String EXTRA_CERTIFICATION_TYPE = "certification_type";
    String EXTRA_GRADUATION_INFO = "graduation_info";

    //共读
    String READ_ID = "read_id";
    /**
     * List keys end in _list and the single-item keys drop it, so a list and one of its items can
     * be passed together.
     */
    String STORY_MUSIC_INFO_LIST = "story_music_info_list";
    String STORY_MUSIC_INFO = "story_music_info";
    String CHILD_MUSIC="child_music";
    /**
     * Distinct from CURRENT_PLAY_MUSIC below, so the child track and the general current track are
     * separate keys.
     */
    String CHILD_CURRENT_PLAY_MUSIC="child_current_play_music";
    String STORY_MUSIC_PLAY = "story_music_play";
    String PARENT_COLLEGE_MUSIC_INFO_LIST = "parent_college_music_info_list";
    String PARENT_COLLEGE_MUSIC_INFO = "parent_college_music_info";
    String CHILD_TEACH = "child_teach";
    String PARENT_COLLEGE_PRODUCT_ID = "parent_college_product_id";
    String CURRENT_PLAY_MUSIC = "current_play_music";
    /**
     * The value contains all_, which the name lacks; use the constant rather than a literal built
     * from the name.
     */
    String EXTRA_IS_EXPERIENCE_END = "is_all_experience_end";
    String EXTRA_PRE_LINK = "pre_link";
    String PREVIOUS_BIZ_CODE = "previous_biz_code";
    String PREVIOUS_STEP_TOKEN = "previous_step_token";

    String VIDEO_POS = "video_pos";
    String VIDEO_LIST = "video_list";
    /**
     * camelCase value among snake_case neighbours.
     */
    String VIDEO_INFO="videoInfo";
    String BARRAGES = "barrages";
    String IMAGE_URL = "image_url";

    /**
     * Short generic values such as id and code match any other key spelled the same way.
     */
    String ID = "id";
    String CODE = "code";
    String ITEM = "item";
    String SOURCE = "source";
    String TOY_LESSON = "toy_lesson";

    String WX_AUTH_CODE = "wx_auth_code";

    String WECHAT_ACCOUNT = "wechat_account";


    String SPLASH_SCHEME_URL = "splash_scheme_url";

    String EXTRA_SHARE_ELEMENT_INDEX = "extra_share_element_index";

    /**
     * The value ends in view, not video, so only this constant or that exact literal reads it.
     */
    String IS_GUIDE_VIDEO = "is_guide_view";
    String CARD_TOTAL = "card_total";
    String CARD_INFO = "card_info";

    String STATUS = "status";
    String CUSTOMER_SERVICE_ITEM = "customer_service_item";
    String PRE_SALE_URL = "pre_sale_url";
    String SKU_NAME = "sku_name";
    String IS_FORCE_RENEW = "is_force_renew";

    String EXTRA_TOTAL_DAY = "extra_total_day";
    String EXTRA_TODAY_PUNCH_STATUS = "today_punch_status";

    String BABY = "baby";
    String BABY_ID = "baby_id";
    String BABY_NAME = "baby_name";
    String BABY_AVATAR = "baby_avatar";
    String BABY_SEX = "baby_sex";
    String BABY_COUNT = "baby_count";
    String BABY_COMING_SOON = "baby_coming_soon";

    String AVATAR_URL = "avatar_url";
    String AVATAR_PATH = "avatar_path";

    String PHOTO_MAX_NUM = "photo_max_num";
    String PHOTO_TIME = "photo_time";

    String COURSE_BANNER_URL = "course_banner_url";
    String SHOW_VIDEO_PRE_NEXT_BTN = "show_video_pre_next_btn";

    String EXTRA_IS_FROM_MAIN = "is_from_main";
    /**
     * Keeps the extra_ prefix in its value, while EXTRA_IS_FROM_MAIN above drops it.
     */
    String EXTRA_WXH = "extra_wxh";

    String SHARE_INVITATION_INFO = "share_invitation_info";

    String EXTRA_QRCODE = "extra_qrcode";

    /**
     * The three EXTRA_CORE_ keys here and EXTRA_CORE_INTRODUCTION all keep the extra_ prefix in
     * their values.
     */
    String EXTRA_CORE_COURSE_INTRO_LIST = "extra_core_course_intro_list";

    String EXTRA_CORE_AGE = "extra_core_age";
    String EXTRA_CORE_MONTH_LEVEL = "extra_core_month_level";

    //mbo影音馆
    String LESSON_IMG_URL = "lesson_img_url";
    String LESSON_NAME = "lesson_name";
    String LESSON_SHARE_INFO = "lesson_share_info";
    String LESSON_SHARE_QRCODE = "lesson_share_qr_code";
    String LESSON_VIDEO_THEME_IMG = "lesson_video_theme_img";
    String LESSON_VIDEO_THEME_COLOR = "lesson_video_theme_color";

    String RADIO_MONTH_FILTER = "radio_month_filter"; //电台节目筛选月份
    String RADIO_ID = "radio_id";
    String RADIO_NAME = "radio_name";
    String RADIO_CATEGORY_NAME = "radio_category_name";
    String ALBUM_RADIO_ALBUM_ID = "album_radio_album_id";
    /**
     * ALBUM_RATIO_ID and ALBUM_RADIO_ALBUM_ID are distinct keys despite their similar names.
     */
    String ALBUM_RATIO_ID = "album_ratio_id";
    String ALBUM_ANIM_ID = "album_anim_id";
    /**
     * ALBUM_ID, ALBUM_NAME, ALBUM_COVER and ALBUM_COUNT repeat the values of their EXTRA_ALBUM_
     * counterparts above. Writing through one name and reading through the other reaches the same
     * entry.
     */
    String ALBUM_ID = "album_id";
    String ALBUM_NAME = "album_name";
    String ALBUM_SHOW_AGE_FILTER = "album_show_age_filter"; //课程筛选年龄
    String ALBUM_COVER = "album_cover";
    String ALBUM_COUNT = "album_count";

    String PARAMS_TYPE = "params_type";

    /**
     * Keeps the extra_ prefix in its value, unlike most EXTRA_ keys.
     */
    String EXTRA_MP_PATH = "extra_mp_path";
}
