/*
 * Keeps the app's persisted settings as static, typed getters and setters over the default
 * SharedPreferences of the application context. The key names live mostly in the nested
 * Enums.SpKeys class, with a few constants at the top. init must run once before any accessor,
 * because every read and write goes through getSharedPreferences, and every write is committed
 * with apply. Many keys get the current getCustomerId() appended, so saveCustomerId and clearToken
 * decide which user's entries later calls read. Some helpers add logic over the raw values: time
 * windows that change with BuildConfig.IS_ONLINE / IS_UAT, once-per-day checks that record the
 * showing while they answer, and Gson round trips of beans and lists through JSON strings.
 */
package com.cylebex.enlighten.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cylebex.enlighten.BuildConfig;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.bean.CenterInfo;
import com.cylebex.enlighten.bean.MainCourseInfo;
import com.cylebex.enlighten.bean.MgfBuildGuideVideoDetailSaveInfo;
import com.cylebex.enlighten.bean.PayConfig;
import com.cylebex.enlighten.bean.ShareRelatedInfo;
import com.cylebex.enlighten.bean.mrc.MrcBookItem;
import com.cylebex.enlighten.bean.mrc.TimeInfo;
import com.cylebex.enlighten.bean.store.Album;
import com.cylebex.enlighten.bean.store.MusicInfo;
import com.cylebex.enlighten.exoplayer2.AudioController;
import com.cylebex.enlighten.exoplayer2.GlobalMusicInfo;
import com.cylebex.enlighten.play.PlayTypeEnum;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

/**
 * Every member is static, so the class acts as one store for the whole process. appContext is its
 * only mutable field, and every accessor shares it.
 */
public class Preferences {
    /**
     * Set by init to the application context, which lives as long as the process, so keeping it in
     * a static field does not hold an Activity alive. Accessors that turn string resources into
     * keys also read it.
     */
    public static Context appContext;
    /**
     * Private keys for the two mobile-data tip timestamps written by setMobileFlowNotTipIn2h and
     * setMobileFLowNotTipInWeek. They are not suffixed with the customer id, so they apply to
     * every account on the device.
     */
    private static final String MOBILE_FLOW_NOT_TIP_IN_2H = "MOBILE_FLOW_NOT_TIP_IN_2H";
    private static final String MOBILE_FLOW_NOT_TIP_IN_WEEK = "MOBILE_FLOW_NOT_TIP_IN_WEEK";
    /**
     * Gets the customer id appended by saveUserHasMrcFlag. shouldShowGuideGalleryReading and
     * shouldShowGuideMeReading read it back to decide whether a reading guide may appear.
     */
    public static final String FLAG_HAS_MRC = "flag_has_mrc";
    public static final String KEY_GUIDE_BABY_RECORD = "KEY_GUIDE_BABY_RECORD";
    /**
     * These three guide keys are stored with the customer id appended, so each signed-in user sees
     * the drag and age guides once, whatever other accounts on the device have done.
     */
    public static final String CORE_HAS_SHOW_DRAG_GUIDE = "CORE_HAS_SHOW_DRAG_GUIDE";
    public static final String CORE_HAS_SHOW_AGE_GUIDE = "CORE_HAS_SHOW_AGE_GUIDE";
    public static final String CORE_HAS_SHOW_AGE_DETAIL_GUIDE = "CORE_HAS_SHOW_AGE_DETAIL_GUIDE";
    /**
     * Computed once when the class loads. In online or UAT builds it is 3 days (259,200,000 ms);
     * in any other build it is 2 minutes (120,000 ms), so a short window can be tested quickly.
     */
    public static final Long TIME_TAB_SHOP_LIMIT =
        BuildConfig.IS_ONLINE || BuildConfig.IS_UAT ? TimeUnit.DAYS.toMillis(3) : TimeUnit.MINUTES.toMillis(2);
    /**
     * The stored string differs from the constant's name. Saved flags are found by the string, so
     * changing "crm_guide_is_show" would make every existing user see this guide again.
     */
    public static final String MORE_GUIDE_IS_SHOW = "crm_guide_is_show";
    public static final String READING_GUIDE_IS_SHOW = "READING_GUIDE_IS_SHOW";
    public static final String MATE_GUIDE_IS_SHOW = "mate_guide_is_show";
    public static final String IS_ENTER_READING = "is_enter_reading";
    /**
     * GUIDE_GALLERY_READING and GUIDE_ME_READING default to true and are switched to false by
     * their shouldShowGuide* check the first time the guide is allowed, which makes each guide a
     * one-time event per customer.
     */
    public static final String GUIDE_GALLERY_READING = "guide_gallery_reading";
    public static final String GUIDE_ME_READING = "guide_me_reading";
    /**
     * Base names for per-customer refresh timestamps. shouldRefreshContentMusic and
     * shouldRefreshAllBooks compare the current time with these, and saveContentMusicRefreshTime
     * and saveMrcAllBooksRefreshTime reset them.
     */
    public static final String CONTENT_MUSIC_REFRESH_TIME = "content_music_refresh_time";
    public static final String NEED_CHILD_MUSIC_RENEW = "need_child_music_renew";
    public static final String MRC_ALL_BOOKS_REFRESH_TIME = "mrc_all_books_refresh_time";
    // 新版本阅读引导
    private static final String New_VERSION_READING_GUIDE = "New_VERSION_READING_GUIDE";



    /**
     * Must run before any other accessor, since getSharedPreferences needs appContext. It stores
     * getApplicationContext() of the argument, so passing an Activity still keeps only the
     * application-wide context. Calling it again replaces the field, but the default preferences
     * file belongs to the package, so the stored data stays the same.
     */
    public static void init(Context applicationContext) {
        appContext = applicationContext.getApplicationContext();
    }

    /**
     * The *2 readers and writers are the typed primitives that nearly every accessor below is
     * built on. A getter returns its default only when the key is absent. Reading a key that was
     * stored with another type throws ClassCastException from SharedPreferences, so a key name
     * must keep one type for good.
     */
    public static float getFloat2(String key, @Nullable float defaultValue) {
        return getSharedPreferences().getFloat(key, defaultValue);
    }

    /**
     * String reads return the stored value as is. Callers choose the default per key, and in this
     * class it is "" for most keys and null for a few that are then checked with != null.
     */
    public static String getString2(String key, @Nullable String defaultValue) {
        return getSharedPreferences().getString(key, defaultValue);
    }

    public static int getInt2(String key, int defaultValue) {
        return getSharedPreferences().getInt(key, defaultValue);
    }

    public static long getLong2(String key, long defaultValue) {
        return getSharedPreferences().getLong(key, defaultValue);
    }

    /**
     * Appends rather than prepends: K_LAST_VIP_CARTOON_POSITION with customer "42" becomes
     * "last_vip_cartoon_position42". It gives the same result as the inline key + getCustomerId()
     * used by most methods here.
     */
    public static String keyWithCustomerId(String key) {
        return key + getCustomerId();
    }

    /**
     * A single global flag, not per customer. getAppIsBack reads false until a value has been
     * saved.
     */
    public static void saveAppIsBack(boolean isBack) {
        saveBoolean(Enums.SpKeys.K_APP_IS_BACK, isBack);
    }

    public static boolean getAppIsBack() {
        return getBoolean(Enums.SpKeys.K_APP_IS_BACK, false);
    }

    /**
     * apply updates the in-memory map at once and writes to disk in the background, so a read
     * right after this call already sees the new value. A process that is killed before the
     * background write finishes can lose it.
     */
    public static void putFloat2(String key, @Nullable float value) {
        getSharedPreferences().edit().putFloat(key, value).apply();
    }

    /**
     * Passing null removes the key, as SharedPreferences.Editor does, so a later getString2
     * returns its default again instead of null.
     */
    public static void putString2(String key, @Nullable String value) {
        getSharedPreferences().edit().putString(key, value).apply();
    }

    public static void putInt2(String key, int value) {
        getSharedPreferences().edit().putInt(key, value).apply();
    }

    public static void putLong2(String key, long value) {
        getSharedPreferences().edit().putLong(key, value).apply();
    }

    /**
     * The boolean reader behind every flag accessor. Each caller supplies its own default, and
     * that default decides whether a feature starts out shown (true) or hidden (false) on a fresh
     * install.
     */
    public static boolean getBoolean(String key, boolean defValue) {
        return getSharedPreferences().getBoolean(key, defValue);
    }

    /**
     * Defaults to true, so the location dialog is wanted until saveNeedShowLocationDialog(false)
     * is called.
     */
    public static boolean needShowLocationDialog() {
        return getBoolean(Enums.SpKeys.K_NEED_SHOW_LOCATION_DIALOG, true);
    }

    public static void saveNeedShowLocationDialog(boolean flag) {
        saveBoolean(Enums.SpKeys.K_NEED_SHOW_LOCATION_DIALOG, flag);
    }

    /**
     * The boolean writer behind every flag setter, including the one-way markers that only ever
     * pass true.
     */
    public static void saveBoolean(String key, boolean value) {
        getSharedPreferences().edit().putBoolean(key, value).apply();
    }

    /**
     * Looks the file up on every call; the platform keeps one instance per file, so repeated calls
     * do not reload it from disk. Requires init to have run, because appContext is passed straight
     * to PreferenceManager.
     */
    @NotNull
    public static SharedPreferences getSharedPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(appContext);
    }

    /**
     * The permission string itself is the key, with no prefix or customer id. A permission marked
     * through requestedPermission therefore reads true for every account, and stays true until the
     * app data is cleared.
     */
    public static boolean permissionHasRequested(String permission) {
        return getBoolean(permission, false);
    }

    public static void requestedPermission(String permission) {
        saveBoolean(permission, true);
    }

    /**
     * Stores an integer count under K_SHOULD_SHOW_BANNER_BELOW_VIDEO. getVideoBannerCloseTime
     * returns 0 when nothing has been saved.
     */
    public static void setVideoBannerCloseTime(int closeCount) {
        putInt2(Enums.SpKeys.K_SHOULD_SHOW_BANNER_BELOW_VIDEO, closeCount);
    }

    public static int getVideoBannerCloseTime() {
        return getInt2(Enums.SpKeys.K_SHOULD_SHOW_BANNER_BELOW_VIDEO, 0);
    }

    /**
     * Global integer flag under K_SHOULD_SHOW_PUNCH_CLOCK_FIFTY_TIMES, 0 when unsaved. It is not
     * scoped to a customer.
     */
    public static void setPunchClockFullFlag(int flag) {
        putInt2(Enums.SpKeys.K_SHOULD_SHOW_PUNCH_CLOCK_FIFTY_TIMES, flag);
    }

    public static int getPunchClockFullFlag() {
        return getInt2(Enums.SpKeys.K_SHOULD_SHOW_PUNCH_CLOCK_FIFTY_TIMES, 0);
    }

    /**
     * User level and score are global integers that default to 0. They are not suffixed with the
     * customer id, so the values from the last save remain after another user signs in.
     */
    public static void saveUserLevel(int userLevel) {
        putInt2(Enums.SpKeys.K_USER_LEVEL, userLevel);
    }

    public static int getUserLevel() {
        return getInt2(Enums.SpKeys.K_USER_LEVEL, 0);
    }

    public static void saveUserScore(int userScore) {
        putInt2(Enums.SpKeys.K_USER_SCORE, userScore);
    }

    public static int getUserScore() {
        return getInt2(Enums.SpKeys.K_USER_SCORE, 0);
    }

    /**
     * Stored as a long under K_IS_TASK_ON ("is_task_ok"). getTask returns 0 when nothing has been
     * saved.
     */
    public static void saveTask(long isTaskOn) {
        putLong2(Enums.SpKeys.K_IS_TASK_ON, isTaskOn);
    }

    public static long getTask() {
        return getLong2(Enums.SpKeys.K_IS_TASK_ON, 0L);
    }

    public static void saveAnswerOk(boolean isAnswerOk) {
        saveBoolean(Enums.SpKeys.K_IS_ANSWER_OK, isAnswerOk);
    }

    public static boolean isAnswerOk() {
        return getBoolean(Enums.SpKeys.K_IS_ANSWER_OK, false);
    }

    /**
     * A long value under a global key. getTodayPunchStatus returns 0 until something is saved, and
     * nothing in this class resets it when the day changes.
     */
    public static void saveTodayPunchStatus(long value) {
        putLong2(Enums.SpKeys.K_TODAY_PUNCH_STATUS, value);
    }

    public static long getTodayPunchStatus() {
        return getLong2(Enums.SpKeys.K_TODAY_PUNCH_STATUS, 0L);
    }

    /**
     * Global integer that defaults to 0.
     */
    public static void saveLocalPlayMode(int mode) {
        putInt2(Enums.SpKeys.K_LOCAL_PLAY_MODE, mode);
    }

    public static int getLocalPlayMode() {
        return getInt2(Enums.SpKeys.K_LOCAL_PLAY_MODE, 0);
    }

    /**
     * Reads the key that saveDuration writes further down. It returns 0 when no duration has been
     * stored.
     */
    public static long getDuration() {
        return getLong2(Enums.SpKeys.K_MUSIC_DURATION, 0L);
    }

    /**
     * The baby name, id and avatar are global strings that default to "". They are not scoped to a
     * customer.
     */
    public static void saveBabyName(String babyName) {
        putString2(Enums.SpKeys.K_BABY_NAME, babyName);
    }

    public static String getBabyName() {
        return getString2(Enums.SpKeys.K_BABY_NAME, "");
    }

    public static void saveBabyId(String babyId) {
        putString2(Enums.SpKeys.K_BABY_ID, babyId);
    }

    public static String getBabyId() {
        return getString2(Enums.SpKeys.K_BABY_ID, "");
    }

    public static void saveBabyAvatar(String babyAvatar) {
        putString2(Enums.SpKeys.K_BABY_AVATAR, babyAvatar);
    }

    public static String getBabyAvatar() {
        return getString2(Enums.SpKeys.K_BABY_AVATAR, "");
    }

    public static void saveBabyCount(int babyCount) {
        putInt2(Enums.SpKeys.K_BABY_COUNT, babyCount);
    }

    /**
     * Defaults to -1 rather than 0, so a caller can tell "never saved" apart from a stored count
     * of zero.
     */
    public static int getBabyCount() {
        return getInt2(Enums.SpKeys.K_BABY_COUNT, -1);
    }

    /**
     * Global order id string, "" when unsaved.
     */
    public static void saveMeOrderId(String orderId) {
        putString2(Enums.SpKeys.K_ME_ORDER_ID, orderId);
    }

    public static String getMeOrderId() {
        return getString2(Enums.SpKeys.K_ME_ORDER_ID, "");
    }

    /**
     * Defaults to true, so the guide is wanted until it is saved as false.
     */
    public static void saveNeedShowClassicalTaskGuide(boolean isShow) {
        saveBoolean(Enums.SpKeys.K_NEED_SHOW_CLASSICAL_TASK_GUIDE, isShow);
    }

    public static boolean needShowClassicalTaskGuide() {
        return getBoolean(Enums.SpKeys.K_NEED_SHOW_CLASSICAL_TASK_GUIDE, true);
    }

    /**
     * Person name, info, email and mobile are global strings that default to "". getWxNickName
     * falls back to the person name.
     */
    public static void savePersonName(String name) {
        putString2(Enums.SpKeys.K_PERSON_NAME, name);
    }

    public static String getPersonName() {
        return getString2(Enums.SpKeys.K_PERSON_NAME, "");
    }

    public static void savePersonAvatar(String avatar) {
        putString2(Enums.SpKeys.K_PERSON_AVATAR, avatar);
    }

    /**
     * Prefers the non-empty WX avatar over the saved person avatar. When both are empty the result
     * is "", and savePersonAvatar has no effect on the result while a WX avatar is stored.
     */
    public static String getPersonAvatar() {
        return !TextUtils.isEmpty(getWxAvatar()) ? getWxAvatar() : getString2(Enums.SpKeys.K_PERSON_AVATAR, "");
    }

    public static void savePersonInfo(String personInfo) {
        putString2(Enums.SpKeys.K_PERSON_INFO, personInfo);
    }

    public static String getPersonInfo() {
        return getString2(Enums.SpKeys.K_PERSON_INFO, "");
    }

    public static void savePersonEmail(String email) {
        putString2(Enums.SpKeys.K_PERSON_EMAIL, email);
    }

    public static String getPersonEmail() {
        return getString2(Enums.SpKeys.K_PERSON_EMAIL, "");
    }

    public static void savePersonMobile(String mobileNumber) {
        putString2(Enums.SpKeys.K_PERSON_MOBILE, mobileNumber);
    }

    public static String getPersonMobile() {
        return getString2(Enums.SpKeys.K_PERSON_MOBILE, "");
    }

    /**
     * The main and sub title pairs from here to getClassShareSub are global strings that default
     * to "". Each title has its own key, so saving a main title leaves the matching sub title as
     * it was.
     */
    public static void saveClassPunchMain(String title) {
        putString2(Enums.SpKeys.K_CLASS_PUNCH_MAIN_TITLE, title);
    }

    public static String getClassPunchMain() {
        return getString2(Enums.SpKeys.K_CLASS_PUNCH_MAIN_TITLE, "");
    }

    public static void saveClassPunchSub(String title) {
        putString2(Enums.SpKeys.K_CLASS_PUNCH_SUB_TITLE, title);
    }

    public static String getClassPunchSub() {
        return getString2(Enums.SpKeys.K_CLASS_PUNCH_SUB_TITLE, "");
    }

    public static void saveParentAnswerMain(String title) {
        putString2(Enums.SpKeys.K_PARENT_ANSWER_MAIN_TITLE, title);
    }

    public static String getParentAnswerMain() {
        return getString2(Enums.SpKeys.K_PARENT_ANSWER_MAIN_TITLE, "");
    }

    public static void saveParentAnswerSub(String title) {
        putString2(Enums.SpKeys.K_PARENT_ANSWER_SUB_TITLE, title);
    }

    public static String getParentAnswerSub() {
        return getString2(Enums.SpKeys.K_PARENT_ANSWER_SUB_TITLE, "");
    }

    public static void saveInviteFriendMain(String title) {
        putString2(Enums.SpKeys.K_INVITE_FRIEND_MAIN_TITLE, title);
    }

    public static String getInviteFriendMain() {
        return getString2(Enums.SpKeys.K_INVITE_FRIEND_MAIN_TITLE, "");
    }

    public static void saveInviteFriendSub(String title) {
        putString2(Enums.SpKeys.K_INVITE_FRIEND_SUB_TITLE, title);
    }

    public static String getInviteFriendSub() {
        return getString2(Enums.SpKeys.K_INVITE_FRIEND_SUB_TITLE, "");
    }

    public static void saveFriendHelpMain(String title) {
        putString2(Enums.SpKeys.K_FRIEND_HELP_MAIN_TITLE, title);
    }

    public static String getFriendHelpMain() {
        return getString2(Enums.SpKeys.K_FRIEND_HELP_MAIN_TITLE, "");
    }

    public static void saveFriendHelpSub(String title) {
        putString2(Enums.SpKeys.K_FRIEND_HELP_SUB_TITLE, title);
    }

    public static String getFriendHelpSub() {
        return getString2(Enums.SpKeys.K_FRIEND_HELP_SUB_TITLE, "");
    }

    public static void saveBabyDiaryMain(String title) {
        putString2(Enums.SpKeys.K_BABY_DIARY_MAIN_TITLE, title);
    }

    public static String getBabyDiaryMain() {
        return getString2(Enums.SpKeys.K_BABY_DIARY_MAIN_TITLE, "");
    }

    public static void saveBabyDiarySub(String title) {
        putString2(Enums.SpKeys.K_BABY_DIARY_SUB_TITLE, title);
    }

    public static String getBabyDiarySub() {
        return getString2(Enums.SpKeys.K_BABY_DIARY_SUB_TITLE, "");
    }

    public static void saveCylebexGameMain(String title) {
        putString2(Enums.SpKeys.K_CYLEBEX_GAME_MAIN_TITLE, title);
    }

    public static String getCylebexGameMain() {
        return getString2(Enums.SpKeys.K_CYLEBEX_GAME_MAIN_TITLE, "");
    }

    public static void saveCylebexGameSub(String title) {
        putString2(Enums.SpKeys.K_CYLEBEX_GAME_SUB_TITLE, title);
    }

    public static String getCylebexGameSub() {
        return getString2(Enums.SpKeys.K_CYLEBEX_GAME_SUB_TITLE, "");
    }

    public static void saveClassShareMain(String title) {
        putString2(Enums.SpKeys.K_CLASS_SHARE_MAIN_TITLE, title);
    }

    public static String getClassShareMain() {
        return getString2(Enums.SpKeys.K_CLASS_SHARE_MAIN_TITLE, "");
    }

    public static void saveClassShareSub(String title) {
        putString2(Enums.SpKeys.K_CLASS_SHARE_SUB_TITLE, title);
    }

    public static String getClassShareSub() {
        return getString2(Enums.SpKeys.K_CLASS_SHARE_SUB_TITLE, "");
    }

    /**
     * Ripple, contract hint and task hint default to true, so each is shown until it is saved as
     * false. They share no key with the similar needShowTaskHint below.
     */
    public static void saveShowRipple(boolean value) {
        saveBoolean(Enums.SpKeys.K_IS_SHOW_RIPPLE, value);
    }

    public static boolean getShowRipple() {
        return getBoolean(Enums.SpKeys.K_IS_SHOW_RIPPLE, true);
    }

    public static void saveShowContractHint(boolean value) {
        saveBoolean(Enums.SpKeys.K_IS_SHOW_CONTRACT_HINT, value);
    }

    public static boolean getShowContractHint() {
        return getBoolean(Enums.SpKeys.K_IS_SHOW_CONTRACT_HINT, true);
    }

    public static void saveShowTaskHint(boolean value) {
        saveBoolean(Enums.SpKeys.K_IS_NEED_SHOW_TASK_HINT, value);
    }

    public static boolean getShowTaskHint() {
        return getBoolean(Enums.SpKeys.K_IS_NEED_SHOW_TASK_HINT, true);
    }

    /**
     * Cleared when RcScoreDialog is closed, so it is not shown again.
     */
    public static void saveNeedShowRcScoreDialog(boolean value) {
        // Stored under a global key with no customer id, so a cleared flag holds for every account
        // on the device.
        saveBoolean(Enums.SpKeys.K_NEED_SHOW_RC_SCORE_DIALOG, value);
    }

    /**
     * Set by the older free-music pages when they open.
     */
    public static void saveIsFreeMusic(boolean value) {
        // Global flag with no customer suffix; only a writer exists in this class.
        saveBoolean(Enums.SpKeys.K_IS_FREE_MUSIC, value);
    }

    /**
     * Global flag that defaults to false when it has never been written.
     */
    public static void saveIsFirstOpenApp(boolean value) {
        saveBoolean(Enums.SpKeys.K_IS_FIRST_OPEN_APP, value);
    }

    public static boolean getIsFirstOpenApp() {
        return getBoolean(Enums.SpKeys.K_IS_FIRST_OPEN_APP, false);
    }

    /**
     * A setter despite its name. It stores an integer per customer, and getShowNewMsgHint returns
     * -1 when this customer has no value.
     */
    public static void needShowNewMsgHint(int value) {
        putInt2(Enums.SpKeys.K_NEED_SHOW_NEW_MSG_SHOW_HINT + Preferences.getCustomerId(), value);
    }

    public static int getShowNewMsgHint() {
        return getInt2(Enums.SpKeys.K_NEED_SHOW_NEW_MSG_SHOW_HINT + Preferences.getCustomerId(), -1);
    }

    /**
     * Same pattern as the hint counter above, under its own key. The getter returns -1 when
     * unsaved.
     */
    public static void needShowNewMsgMine(int value) {
        putInt2(Enums.SpKeys.K_NEED_SHOW_NEW_MSG_SHOW_MINE + Preferences.getCustomerId(), value);
    }

    public static int getShowNewMsgMine() {
        return getInt2(Enums.SpKeys.K_NEED_SHOW_NEW_MSG_SHOW_MINE + Preferences.getCustomerId(), -1);
    }

    /**
     * Global URL string, "" when unsaved.
     */
    public static void saveCenterTabUrl(String url) {
        putString2(Enums.SpKeys.K_CENTER_TAB_URL, url);
    }

    public static String getCenterTabUrl() {
        return getString2(Enums.SpKeys.K_CENTER_TAB_URL, "");
    }

    /**
     * Global center id, unlike the per-customer CRM variant saveCrmHistoryCenterId.
     */
    public static void saveHistoryCenterId(String id) {
        putString2(Enums.SpKeys.K_HISTORY_CENTER_ID, id);
    }

    public static String getHistoryCenterId() {
        return getString2(Enums.SpKeys.K_HISTORY_CENTER_ID, "");
    }

    /**
     * A null info is ignored, and nothing is written. Otherwise the name and id go to two
     * per-customer keys through two separate apply calls, and getHistorySelectCenter reads each of
     * them back on its own.
     */
    public static void saveHistorySelectCenter(CenterInfo info) {
        if (info != null) {
            putString2(Enums.SpKeys.K_HISTORY_LESSON_SELECT_CENTER_NAME + getCustomerId(), info.name);
            putString2(Enums.SpKeys.K_HISTORY_LESSON_SELECT_CENTER_ID + getCustomerId(), info.value);
        }
    }

    /**
     * Builds a fresh CenterInfo on every call and never returns null. When nothing is saved for
     * the current customer, both value and name are "".
     */
    public static CenterInfo getHistorySelectCenter() {
        CenterInfo info = new CenterInfo();
        info.value = getString2(Enums.SpKeys.K_HISTORY_LESSON_SELECT_CENTER_ID + getCustomerId(), "");
        info.name = getString2(Enums.SpKeys.K_HISTORY_LESSON_SELECT_CENTER_NAME + getCustomerId(), "");
        return info;
    }

    /**
     * The center id and center baby id are global. The CRM versions further down add the customer
     * id.
     */
    public static void saveCenterId(String id) {
        putString2(Enums.SpKeys.K_CENTER_ID, id);
    }

    public static String getCenterId() {
        return getString2(Enums.SpKeys.K_CENTER_ID, "");
    }

    public static void saveCenterBabyId(String name) {
        putString2(Enums.SpKeys.K_CENTER_BABY_ID, name);
    }

    public static String getCenterBabyId() {
        return getString2(Enums.SpKeys.K_CENTER_BABY_ID, "");
    }

    /**
     * Per-customer string, "" when unsaved.
     */
    public static void saveCloseWillDatedDay(String value) {
        putString2(Enums.SpKeys.K_CLOSE_WILL_DATED_DAY + Preferences.getCustomerId(), value);
    }

    public static String getCloseWillDatedDay() {
        return getString2(Enums.SpKeys.K_CLOSE_WILL_DATED_DAY + Preferences.getCustomerId(), "");
    }

    /**
     * The fingerprint flag and its token are keyed per customer, so enabling fingerprint login for
     * one account does not enable it for another on the same device.
     */
    public static void saveEnableFingerPrint(boolean value) {
        saveBoolean(Preferences.Enums.SpKeys.K_FINGER_PRINT + Preferences.getCustomerId(), value);
    }

    public static boolean getEnableFingerPrint() {
        return getBoolean(Preferences.Enums.SpKeys.K_FINGER_PRINT + Preferences.getCustomerId(), false);
    }

    public static void saveFingerPrintToken(String value) {
        putString2(Preferences.Enums.SpKeys.K_FINGER_PRINT_TOKEN + Preferences.getCustomerId(), value);
    }

    public static String getFingerPrintToken() {
        return getString2(Preferences.Enums.SpKeys.K_FINGER_PRINT_TOKEN + Preferences.getCustomerId(), "");
    }

    /**
     * Every customer-scoped key in this class is rebuilt from this value on each call, so saving a
     * new id points all of them at the new user's entries at once. Entries saved under the
     * previous id are neither moved nor deleted.
     */
    public static void saveCustomerId(String value) {
        putString2(Enums.SpKeys.K_CUSTOMER_ID, value);
    }

    /**
     * Read fresh on every call rather than cached, so a login switch takes effect on the next
     * accessor call. Returns "" when no id has been saved or after clearToken.
     */
    public static String getCustomerId() {
        return getString2(Enums.SpKeys.K_CUSTOMER_ID, "");
    }

    /**
     * A separate key that clearToken does not touch, so this value survives a logout while
     * K_CUSTOMER_ID is blanked.
     */
    public static void saveLastCustomerId(String value) {
        putString2(Enums.SpKeys.K_LAST_CUSTOMER_ID, value);
    }

    public static String getLastCustomerId() {
        return getString2(Enums.SpKeys.K_LAST_CUSTOMER_ID, "");
    }

    /**
     * Per-customer string flags, "" when unsaved.
     */
    public static void saveFamilyRelationShipFlag(String value) {
        putString2(Enums.SpKeys.K_FAMILY_RELATIONSHIP_DIALOG + getCustomerId(), value);
    }

    public static String getFamilyRelationShipFlag() {
        return getString2(Enums.SpKeys.K_FAMILY_RELATIONSHIP_DIALOG + getCustomerId(), "");
    }

    public static void saveOpenNotificationShipFlag(String value) {
        putString2(Enums.SpKeys.K_OPEN_NOTIFICATION_DIALOG + getCustomerId(), value);
    }

    public static String getOpenNotificationShipFlag() {
        return getString2(Enums.SpKeys.K_OPEN_NOTIFICATION_DIALOG + getCustomerId(), "");
    }

    /**
     * Per-customer integer, 0 when unsaved.
     */
    public static void saveVipDialogFlag(int value) {
        putInt2(Enums.SpKeys.K_VIP_DIALOG_FLAG + getCustomerId(), value);
    }

    public static int getVipDialogFlag() {
        return getInt2(Enums.SpKeys.K_VIP_DIALOG_FLAG + getCustomerId(), 0);
    }

    public static void saveCertificationChildName(String name) {
        putString2(Enums.SpKeys.K_CERTIFICATION_CHILD_NAME + getCustomerId(), name);
    }

    /**
     * Defaults to null rather than "", so callers must check for null. The family-name reader
     * below works the same way.
     */
    public static String getCertificationChildName() {
        return getString2(Enums.SpKeys.K_CERTIFICATION_CHILD_NAME + getCustomerId(), null);
    }

    public static void saveCertificationFamilyName(String name) {
        putString2(Enums.SpKeys.K_CERTIFICATION_FAMILY_NAME + getCustomerId(), name);
    }

    public static String getCertificationFamilyName() {
        return getString2(Enums.SpKeys.K_CERTIFICATION_FAMILY_NAME + getCustomerId(), null);
    }

    /**
     * Device id and register id are global and survive logout; clearToken clears only the token
     * and customer id.
     */
    public static void saveDeviceId(String value) {
        putString2(Enums.SpKeys.K_DEVICE_ID, value);
    }

    public static String getDeviceId() {
        return getString2(Enums.SpKeys.K_DEVICE_ID, "");
    }

    public static void saveRegisterId(String value) {
        putString2(Enums.SpKeys.K_REGISTER_ID, value);
    }

    public static String getRegisterId() {
        return getString2(Enums.SpKeys.K_REGISTER_ID, "");
    }

    /**
     * Global string, "" when unsaved.
     */
    public static void saveSplashUrl(String value) {
        putString2(Enums.SpKeys.K_SPLASH_URL, value);
    }

    public static String getSplashUrl() {
        return getString2(Enums.SpKeys.K_SPLASH_URL, "");
    }

    /**
     * Seven separate keys, week_01 to week_07, each read back as -1 when unsaved. They are not
     * customer-scoped.
     */
    public static void saveWeekO1Index(int value) {
        putInt2(Enums.SpKeys.K_WEEK01_INDEX, value);
    }

    public static int getWeek01Index() {
        return getInt2(Enums.SpKeys.K_WEEK01_INDEX, -1);
    }

    public static void saveWeekO2Index(int value) {
        putInt2(Enums.SpKeys.K_WEEK02_INDEX, value);
    }

    public static int getWeek02Index() {
        return getInt2(Enums.SpKeys.K_WEEK02_INDEX, -1);
    }

    public static void saveWeekO3Index(int value) {
        putInt2(Enums.SpKeys.K_WEEK03_INDEX, value);
    }

    public static int getWeek03Index() {
        return getInt2(Enums.SpKeys.K_WEEK03_INDEX, -1);
    }

    public static void saveWeekO4Index(int value) {
        putInt2(Enums.SpKeys.K_WEEK04_INDEX, value);
    }

    public static int getWeek04Index() {
        return getInt2(Enums.SpKeys.K_WEEK04_INDEX, -1);
    }

    public static void saveWeekO5Index(int value) {
        putInt2(Enums.SpKeys.K_WEEK05_INDEX, value);
    }

    public static int getWeek05Index() {
        return getInt2(Enums.SpKeys.K_WEEK05_INDEX, -1);
    }

    public static void saveWeekO6Index(int value) {
        putInt2(Enums.SpKeys.K_WEEK06_INDEX, value);
    }

    public static int getWeek06Index() {
        return getInt2(Enums.SpKeys.K_WEEK06_INDEX, -1);
    }

    public static void saveWeekO7Index(int value) {
        putInt2(Enums.SpKeys.K_WEEK07_INDEX, value);
    }

    public static int getWeek07Index() {
        return getInt2(Enums.SpKeys.K_WEEK07_INDEX, -1);
    }

    /**
     * Per-customer string flag, "" when unsaved.
     */
    public static void saveLeadsDialogFlag(String token) {
        putString2(Enums.SpKeys.K_LEADS_DIALOG_FLAG + getCustomerId(), token);
    }

    public static String getLeadsDialogFlag() {
        return getString2(Enums.SpKeys.K_LEADS_DIALOG_FLAG + getCustomerId(), "");
    }

    /**
     * Per-customer birthday string, "" when unsaved.
     */
    public static void saveLeadsBabyBirthday(String birthday) {
        putString2(Enums.SpKeys.K_LEADS_BABY_BIRTHDAY + getCustomerId(), birthday);
    }

    public static String getLeadsBabyBirthday() {
        return getString2(Enums.SpKeys.K_LEADS_BABY_BIRTHDAY + getCustomerId(), "");
    }

    /**
     * Per-customer boolean that defaults to false.
     */
    public static void saveDidLeadsBook(boolean value) {
        saveBoolean(Enums.SpKeys.K_DID_LEADS_BOOK + getCustomerId(), value);
    }

    public static boolean getDidLeadsBook() {
        return getBoolean(Enums.SpKeys.K_DID_LEADS_BOOK + getCustomerId(), false);
    }

    /**
     * Global string, so the stored value holds for every account on the device.
     */
    public static void saveUpdateDialogFlag(String token) {
        putString2(Enums.SpKeys.K_UPDATE_DIALOG_FLAG, token);
    }

    public static String getUpdateDialogFlag() {
        return getString2(Enums.SpKeys.K_UPDATE_DIALOG_FLAG, "");
    }

    /**
     * Stores the value with "Bearer " in front, the HTTP Authorization bearer scheme, so getToken
     * returns a ready header value: saving "abc" stores "Bearer abc".
     */
    public static void saveToken(String token) {
        putString2(Enums.SpKeys.K_TOKEN, "Bearer " + token);
    }

    /**
     * Returns "" when no token has been saved or after clearToken, so an empty result means no
     * signed-in user.
     */
    public static String getToken() {
        return getString2(Enums.SpKeys.K_TOKEN, "");
    }

    /**
     * AudioController's cleanup runs before the id is blanked, so it runs while getCustomerId
     * still returns the outgoing user. Per-customer entries are left in place and become visible
     * again when the same id is saved at the next login.
     */
    public static void clearToken() {
        AudioController.get().clearMusicDatasWhenOut();
        putString2(Enums.SpKeys.K_TOKEN, "");
        putString2(Enums.SpKeys.K_CUSTOMER_ID, "");
    }

    /**
     * A one-way marker per customer: it only ever writes true, and no method here sets it back to
     * false.
     */
    public static void enteredPayWallActivity() {
        saveBoolean(Preferences.Enums.SpKeys.K_HAS_ENTERED_PAY_WALL_ACTIVITY + Preferences.getCustomerId(), true);
    }

    public static boolean getHasEnteredPayWallActivity() {
        return getBoolean(Preferences.Enums.SpKeys.K_HAS_ENTERED_PAY_WALL_ACTIVITY + Preferences.getCustomerId(), false);
    }

    /**
     * Plain global boolean that defaults to false.
     */
    public static void saveNotShowVerificationIn15Minute(boolean value) {
        saveBoolean(Enums.SpKeys.K_NOT_SHOW_VERIFICATION_IN_15_MINUTE, value);
    }

    public static boolean getNotShowVerificationIn15Minute() {
        return getBoolean(Enums.SpKeys.K_NOT_SHOW_VERIFICATION_IN_15_MINUTE, false);
    }

    /**
     * One-way markers: both only write true and default to false.
     */
    public static void saveAlreadyRequiredLocationPermission() {
        saveBoolean(Enums.SpKeys.K_ALREADY_REQUIRED_LOCATION_PERMISSION, true);
    }

    public static boolean alreadyRequiredLocationPermission() {
        return getBoolean(Enums.SpKeys.K_ALREADY_REQUIRED_LOCATION_PERMISSION, false);
    }

    public static void appLocationDetermined() {
        saveBoolean(Enums.SpKeys.K_LOCATION_IS_DETERMINED, true);
    }

    public static boolean getIsAppLocationDetermined() {
        return getBoolean(Enums.SpKeys.K_LOCATION_IS_DETERMINED, false);
    }

    /**
     * The key comes from a string resource rather than SpKeys. It is the same key that
     * getMobileNetworkPlay and saveMobileNetworkPlay use, and it defaults to false.
     */
    public static boolean enableMobileNetworkPlay() {
        return getBoolean(appContext.getString(R.string.setting_key_mobile_network_play), false);
    }

    /**
     * These online-type strings are global and default to "". K_PC_ONLINE_TYPE is handled apart
     * below and is per customer.
     */
    public static void saveMcOnlineType(String value) {
        putString2(Enums.SpKeys.K_MC_ONLINE_TYPE, value);
    }

    public static String getMcOnlineType() {
        return getString2(Enums.SpKeys.K_MC_ONLINE_TYPE, "");
    }

    public static void saveMrcOnlineType(String value) {
        putString2(Enums.SpKeys.K_MRC_ONLINE_TYPE, value);
    }

    public static String getMrcOnlineType() {
        return getString2(Enums.SpKeys.K_MRC_ONLINE_TYPE, "");
    }

    public static void saveSoOnlineType(String value) {
        putString2(Enums.SpKeys.K_SO_ONLINE_TYPE, value);
    }

    public static String getSoOnlineType() {
        return getString2(Enums.SpKeys.K_SO_ONLINE_TYPE, "");
    }

    public static void saveRcOnlineType(String value) {
        putString2(Enums.SpKeys.K_RC_ONLINE_TYPE, value);
    }

    public static String getRcOnlineType() {
        return getString2(Enums.SpKeys.K_RC_ONLINE_TYPE, "");
    }

    public static void saveOnlineType(String value) {
        putString2(Enums.SpKeys.K_ONLINE_TYPE, value);
    }

    public static String getOnlineType() {
        return getString2(Enums.SpKeys.K_ONLINE_TYPE, "");
    }

    /**
     * The key is prefix + courseId + customer id, so "c1" for customer "42" becomes
     * "has_show_mgf_share" + "c1" + "42". Each course is tracked for each user on its own.
     */
    public static void saveHasShowMgfShare(boolean hasShow, String courseId) {
        saveBoolean(Enums.SpKeys.K_HAS_SHOW_MGF_SHARE + courseId + getCustomerId(), hasShow);
    }

    public static boolean getHasShowMgfShare(String courseId) {
        return getBoolean(Enums.SpKeys.K_HAS_SHOW_MGF_SHARE + courseId + getCustomerId(), false);
    }

    /**
     * Global string, "" when unsaved.
     */
    public static void saveOfflineType(String value) {
        putString2(Enums.SpKeys.K_OFFLINE_TYPE, value);
    }

    public static String getOfflineType() {
        return getString2(Enums.SpKeys.K_OFFLINE_TYPE, "");
    }

    /**
     * Defaults to true, while the two learn-hint flags below default to false.
     */
    public static boolean needShowHint() {
        return getBoolean(Enums.SpKeys.K_NEED_SHOW_HINT, true);
    }

    public static void saveNeedShowHint(boolean value) {
        saveBoolean(Enums.SpKeys.K_NEED_SHOW_HINT, value);
    }

    /**
     * Global flag that reads false until saveNeedHideLearnHint stores a value.
     */
    public static boolean needHideLearnHint() {
        return getBoolean(Enums.SpKeys.K_NEED_HIDE_LEARN_HINT, false);
    }

    public static void saveNeedHideLearnHint(boolean value) {
        saveBoolean(Enums.SpKeys.K_NEED_HIDE_LEARN_HINT, value);
    }

    public static boolean needShowLearnHint() {
        return getBoolean(Enums.SpKeys.K_NEED_SHOW_LEARN_HINT, false);
    }

    public static void saveNeedShowLearnHint(boolean value) {
        saveBoolean(Enums.SpKeys.K_NEED_SHOW_LEARN_HINT, value);
    }

    /**
     * Stores whatever long the caller passes; both getters return 0 when nothing is stored.
     */
    public static void setMobileFlowNotTipIn2h(long value) {
        putLong2(MOBILE_FLOW_NOT_TIP_IN_2H, value);
    }

    public static long getMobileFlowNotTipIn2h() {
        return getLong2(MOBILE_FLOW_NOT_TIP_IN_2H, 0);
    }

    public static void setMobileFLowNotTipInWeek(long value) {
        putLong2(MOBILE_FLOW_NOT_TIP_IN_WEEK, value);
    }

    public static long getMobileFlowNotTipInWeek() {
        return getLong2(MOBILE_FLOW_NOT_TIP_IN_WEEK, 0);
    }

    public static void saveShowNotificationDialog(boolean value) {
        saveBoolean(Enums.SpKeys.K_NEED_SHOW_NOTIFICATION_DIALOG, value);
    }

    /**
     * Autoboxes the primitive result, so the Boolean is never null and defaults to true.
     */
    public static Boolean needShowNotificationDialog() {
        return getBoolean(Enums.SpKeys.K_NEED_SHOW_NOTIFICATION_DIALOG, true);
    }

    public static void saveNeedShowTaskHint(boolean value) {
        saveBoolean(Enums.SpKeys.K_NEED_SHOW_TASK_HINT, value);
    }

    public static boolean needShowTaskHint() {
        return getBoolean(Enums.SpKeys.K_NEED_SHOW_TASK_HINT, true);
    }

    /**
     * Defaults to false, so the shop tab stays hidden until saved as true.
     */
    public static void saveNeedShowShopTab(boolean value) {
        saveBoolean(Enums.SpKeys.K_NEED_SHOW_SHOP_TAB, value);
    }

    public static boolean needShowShopTab() {
        return getBoolean(Enums.SpKeys.K_NEED_SHOW_SHOP_TAB, false);
    }

    /**
     * Records the current wall-clock time for this customer. getIsCouponNoticeShowedToday measures
     * from it.
     */
    public static void saveCouponNoticeShowedTimeMillis() {
        putLong2(Enums.SpKeys.K_COUPON_NOTICE_SHOWED_TIME_MILLIS + Preferences.getCustomerId(),
            System.currentTimeMillis());
    }

    /**
     * A rolling window, not a calendar day. In online/UAT builds it is true for 24 hours after the
     * save: saved at T, it reads true at T+23h and false at T+25h. Other builds use 1 minute. With
     * nothing saved, the stored 0 makes the offset the full epoch time, so it reads false.
     */
    public static boolean getIsCouponNoticeShowedToday() {
        long lastCouponNoticeShowedTimeInMillis =
            getLong2(Enums.SpKeys.K_COUPON_NOTICE_SHOWED_TIME_MILLIS + Preferences.getCustomerId(), 0);
        long offsetTimeInMillis = System.currentTimeMillis() - lastCouponNoticeShowedTimeInMillis;
        return BuildConfig.IS_ONLINE || BuildConfig.IS_UAT ? offsetTimeInMillis < TimeUnit.DAYS.toMillis(1)
            : offsetTimeInMillis < TimeUnit.MINUTES.toMillis(1);
    }

    /**
     * The CRM timestamp uses its own key, so showing one coupon notice does not hide the other.
     */
    public static void saveCouponNoticeShowedCrmTimeMillis() {
        putLong2(Enums.SpKeys.K_COUPON_NOTICE_SHOWED_TIME_MILLIS_CRM + Preferences.getCustomerId(),
            System.currentTimeMillis());
    }

    /**
     * Same rolling 24-hour (or 1-minute) test as getIsCouponNoticeShowedToday, run against the CRM
     * timestamp.
     */
    public static boolean getIsCouponNoticeShowedCrmToday() {
        long lastCouponNoticeShowedTimeInMillis =
            getLong2(Enums.SpKeys.K_COUPON_NOTICE_SHOWED_TIME_MILLIS_CRM + Preferences.getCustomerId(), 0);
        long offsetTimeInMillis = System.currentTimeMillis() - lastCouponNoticeShowedTimeInMillis;
        return BuildConfig.IS_ONLINE || BuildConfig.IS_UAT ? offsetTimeInMillis < TimeUnit.DAYS.toMillis(1)
            : offsetTimeInMillis < TimeUnit.MINUTES.toMillis(1);
    }

    /**
     * 个人信息页意见反馈是否显示的判断
     */
    public static void savePersonIsShowFeedback(boolean isShow) {
        saveBoolean(Enums.SpKeys.K_PERSON_IS_SHOW_FEEDBACK + Preferences.getCustomerId(), isShow);
    }

    /**
     * Per-customer boolean that defaults to false.
     */
    public static boolean getPersonIsShowFeedback() {
        return getBoolean(Enums.SpKeys.K_PERSON_IS_SHOW_FEEDBACK + Preferences.getCustomerId(), false);
    }

    /**
     * Per-customer flag that defaults to false.
     */
    public static void savePersonSpecialRecommend(boolean isShow) {
        saveBoolean(Enums.SpKeys.K_PERSON_SPECIAL_RECOMMEND + Preferences.getCustomerId(), isShow);
    }

    public static boolean getPersonSpecialRecommend() {
        return getBoolean(Enums.SpKeys.K_PERSON_SPECIAL_RECOMMEND + Preferences.getCustomerId(), false);
    }

    /**
     * Both flags are global and default to true.
     */
    public static void saveNeedShowCompilationHint(boolean show) {
        saveBoolean(Enums.SpKeys.K_NEED_SHOW_COMPILATION_HINT, show);
    }

    public static boolean needShowCompilationHint() {
        return getBoolean(Enums.SpKeys.K_NEED_SHOW_COMPILATION_HINT, true);
    }

    public static void saveNeedShowEntertainment(boolean show) {
        saveBoolean(Enums.SpKeys.K_NEED_SHOW_ENTERTAIMENT, show);
    }

    public static boolean needShowEntertainment() {
        return getBoolean(Enums.SpKeys.K_NEED_SHOW_ENTERTAIMENT, true);
    }

    /**
     * The key is prefix + courseId + customer id. playTrainingItems only ever writes true, so once
     * a course is marked it stays marked for that user.
     */
    public static boolean isPlayedTrainingItems(String courseId) {
        return getBoolean(Enums.SpKeys.K_IS_PLAYED_TRAINING_ITEMS + courseId + getCustomerId(), false);
    }

    public static void playTrainingItems(String courseId) {
        saveBoolean(Enums.SpKeys.K_IS_PLAYED_TRAINING_ITEMS + courseId + getCustomerId(), true);
    }

    /**
     * A one-way per-customer marker that defaults to false.
     */
    public static void noticeTrainingItems() {
        saveBoolean(Enums.SpKeys.K_HAS_NOTICE_TRAINING_ITEMS + getCustomerId(), true);
    }

    public static boolean hasNoticeTrainingItems() {
        return getBoolean(Enums.SpKeys.K_HAS_NOTICE_TRAINING_ITEMS + getCustomerId(), false);
    }

    /**
     * Defaults to true, so the parent letter is wanted until it is saved as false.
     */
    public static void saveNeedShowParentLetter(boolean show) {
        saveBoolean(Enums.SpKeys.K_NEED_SHOW_PARENT_LETTER, show);
    }

    public static boolean needShowParentLetter() {
        return getBoolean(Enums.SpKeys.K_NEED_SHOW_PARENT_LETTER, true);
    }

    /**
     * A null payConfig stores true for all three flags, while the getters default to false. So the
     * flags read false before the first save and true after a save with no config.
     */
    public static void savePayConfig(PayConfig payConfig) {
        saveBoolean(Enums.SpKeys.K_NEED_SHOW_CHUANLAN, payConfig == null || payConfig.getNeedShowChuanglan());
        saveBoolean(Enums.SpKeys.K_NEED_SHOW_WECHAT_LOGIN, payConfig == null || payConfig.getNeedShowWechatLogin());
        saveBoolean(Enums.SpKeys.K_NEED_GOTO_MINI_EXPRESS, payConfig == null || payConfig.getNeedGotoMiniExpress());
    }

    /**
     * All three getters return false until savePayConfig has run at least once.
     */
    public static boolean getNeedShowChuanlan() {
        return getBoolean(Enums.SpKeys.K_NEED_SHOW_CHUANLAN, false);
    }

    public static boolean getNeedShowWechatLogin() {
        return getBoolean(Enums.SpKeys.K_NEED_SHOW_WECHAT_LOGIN, false);
    }

    public static boolean getNeedGotoMiniExpress() {
        return getBoolean(Enums.SpKeys.K_NEED_GOTO_MINI_EXPRESS, false);
    }

    /**
     * Per-customer order id, "" when unsaved.
     */
    public static String getSignPayOrderId() {
        return getString2(Enums.SpKeys.K_SIGN_PAY_ORDER_ID + getCustomerId(), "");
    }

    public static void saveSignPayOrderId(String orderId) {
        putString2(Enums.SpKeys.K_SIGN_PAY_ORDER_ID + getCustomerId(), orderId);
    }

    /**
     * The punch guide flags default differently: the RC guide to true and the Me guide to false.
     */
    public static void saveNeedShowRcPunchGuide(boolean value) {
        saveBoolean(Enums.SpKeys.K_NEED_SHOW_RC_PUNCH_GUIDE, value);
    }

    public static boolean needShowRcPunchGuide() {
        return getBoolean(Enums.SpKeys.K_NEED_SHOW_RC_PUNCH_GUIDE, true);
    }

    public static void saveNeedShowMePunchGuide(boolean value) {
        saveBoolean(Enums.SpKeys.K_NEED_SHOW_ME_PUNCH_GUIDE, value);
    }

    public static boolean needShowMePunchGuide() {
        return getBoolean(Enums.SpKeys.K_NEED_SHOW_ME_PUNCH_GUIDE, false);
    }

    /**
     * Global boolean that defaults to false.
     */
    public static void saveEditPunchHint(boolean value) {
        saveBoolean(Enums.SpKeys.K_EDIT_PUNCH_HINT, value);
    }

    public static boolean isEditPunchHint() {
        return getBoolean(Enums.SpKeys.K_EDIT_PUNCH_HINT, false);
    }

    /**
     * Global date string, "" when unsaved.
     */
    public static void saveLastPunchBgDate(String date) {
        putString2(Enums.SpKeys.K_LAST_PUNCH_BG_DATE, date);
    }

    public static String getLastPunchBgDate() {
        return getString2(Enums.SpKeys.K_LAST_PUNCH_BG_DATE, "");
    }

    /**
     * Serialized with Gson per customer. A null info is written as the text null, which the getter
     * reads back as null.
     */
    public static void saveGlobalMusicPlayInfo(GlobalMusicInfo info) {
        putString2(Enums.SpKeys.K_GLOBAL_MUSIC_INFO + getCustomerId(), new Gson().toJson(info));
    }

    /**
     * Returns null without parsing when this customer has nothing saved. Malformed JSON is not
     * caught here, so Gson's JsonSyntaxException reaches the caller.
     */
    public static GlobalMusicInfo getGlobalMusicPlayInfo() {
        String jsonStr = getString2(Enums.SpKeys.K_GLOBAL_MUSIC_INFO + getCustomerId(), null);
        if (jsonStr != null) {
            return new Gson().fromJson(jsonStr, GlobalMusicInfo.class);
        }
        return null;
    }

    /**
     * Stored as one JSON array per customer. Saving replaces the whole list.
     */
    public static void saveGlobalMusicPlayInfoList(List<GlobalMusicInfo> list) {
        putString2(Enums.SpKeys.K_GLOBAL_MUSIC_LIST + getCustomerId(), new Gson().toJson(list));
    }

    /**
     * The TypeToken gives Gson the generic element type, so the entries come back as
     * GlobalMusicInfo and not as maps. Returns null when nothing is saved.
     */
    public static List<GlobalMusicInfo> getGlobalMusicPlayInfoList() {
        String jsonStr = getString2(Enums.SpKeys.K_GLOBAL_MUSIC_LIST + getCustomerId(), null);
        if (jsonStr != null) {
            return new Gson().fromJson(jsonStr, new TypeToken<ArrayList<GlobalMusicInfo>>() {
            }.getType());
        }
        return null;
    }

    /**
     * Per-customer play type, -1 when unsaved. shouldRefreshAllBooks and shouldRefreshContentMusic
     * compare it with PlayTypeEnum values, so -1 matches neither check.
     */
    public static void saveGlobalMusicPlayType(int type) {
        putInt2(Enums.SpKeys.K_GLOBAL_MUSIC_TYPE + getCustomerId(), type);
    }

    public static int getGlobalMusicPlayType() {
        return getInt2(Enums.SpKeys.K_GLOBAL_MUSIC_TYPE + getCustomerId(), -1);
    }

    /**
     * Per-customer string, "" when unsaved.
     */
    public static void saveGlobalMusicPlayKey(String key) {
        putString2(Enums.SpKeys.K_GLOBAL_MUSIC_PLAY_KEY + getCustomerId(), key);
    }

    public static String getGlobalMusicPlayKey() {
        return getString2(Enums.SpKeys.K_GLOBAL_MUSIC_PLAY_KEY + getCustomerId(), "");
    }

    /**
     * Global long, 0 when unsaved.
     */
    public static void saveLastAccountInTime(long time) {
        putLong2(Enums.SpKeys.K_LAST_ACCOUNT_IN_TIME, time);
    }

    public static long getLastAccountInTime() {
        return getLong2(Enums.SpKeys.K_LAST_ACCOUNT_IN_TIME, 0);
    }

    /**
     * Global flag that defaults to false.
     */
    public static void saveGlobalFloatBarRemoved(boolean value) {
        saveBoolean(Enums.SpKeys.K_GLOBAL_MUSIC_FLOAT_BAR_REMOVED, value);
    }

    public static boolean isGlobalFloatBarRemoved() {
        return getBoolean(Enums.SpKeys.K_GLOBAL_MUSIC_FLOAT_BAR_REMOVED, false);
    }

    /**
     * Per-customer flag that defaults to false.
     */
    public static void saveNewVersionReadingGuide(boolean value) {
        saveBoolean(New_VERSION_READING_GUIDE + Preferences.getCustomerId(), value);
    }

    public static boolean getNewVersionReadingGuide() {
        return getBoolean(New_VERSION_READING_GUIDE + Preferences.getCustomerId(), false);
    }

    /**
     * This flag and the three guide flags below are per customer and default to false.
     */
    public static void saveMoreGuideIsShow(boolean value) {
        saveBoolean(MORE_GUIDE_IS_SHOW + Preferences.getCustomerId(), value);
    }

    public static boolean getMoreGuideIsShow() {
        return getBoolean(MORE_GUIDE_IS_SHOW + Preferences.getCustomerId(), false);
    }

    public static void saveHasShowAgeGuide(boolean value) {
        saveBoolean(CORE_HAS_SHOW_AGE_GUIDE + Preferences.getCustomerId(), value);
    }

    public static boolean getHasShowAgeGuide() {
        return getBoolean(CORE_HAS_SHOW_AGE_GUIDE + Preferences.getCustomerId(), false);
    }

    public static void saveHasShowAgeDetailGuide(boolean value) {
        saveBoolean(CORE_HAS_SHOW_AGE_DETAIL_GUIDE + Preferences.getCustomerId(), value);
    }

    public static boolean getHasShowAgeDetailGuide() {
        return getBoolean(CORE_HAS_SHOW_AGE_DETAIL_GUIDE + Preferences.getCustomerId(), false);
    }

    public static void saveHasShowDragGuide(boolean value) {
        saveBoolean(CORE_HAS_SHOW_DRAG_GUIDE + Preferences.getCustomerId(), value);
    }

    public static boolean getHasShowDragGuide() {
        return getBoolean(CORE_HAS_SHOW_DRAG_GUIDE + Preferences.getCustomerId(), false);
    }

    /**
     * Only ever writes true. No method here clears it, so a customer stays marked once set.
     */
    public static void saveUserHasMrcFlag() {
        saveBoolean(FLAG_HAS_MRC + Preferences.getCustomerId(), true);
    }

    public static boolean getUserHasMrcFlag() {
        return getBoolean(FLAG_HAS_MRC + Preferences.getCustomerId(), false);
    }

    /**
     * Per-customer flag that defaults to false.
     */
    public static void mrcHasShowHintForPaidNotActive(boolean value) {
        saveBoolean(Enums.SpKeys.K_MRC_HAS_SHOW_HINT_FOR_PAID_NOT_ACTIVE + getCustomerId(), value);
    }

    public static boolean getMrcHasShowHintForPaidNotActive() {
        return getBoolean(Enums.SpKeys.K_MRC_HAS_SHOW_HINT_FOR_PAID_NOT_ACTIVE + getCustomerId(), false);
    }

    /**
     * Per customer, unlike the other online-type keys. The reading-guide checks compare it with
     * "paid".
     */
    public static void savePcOnlineType(String type) {
        putString2(Enums.SpKeys.K_PC_ONLINE_TYPE + Preferences.getCustomerId(), type);
    }

    public static String getPcOnlineType() {
        return getString2(Enums.SpKeys.K_PC_ONLINE_TYPE + Preferences.getCustomerId(), "");
    }

    /**
     * Defaults to true, so the pull-down is shown until it is saved as false.
     */
    public static void savePcHomeShouldShowPullDown(boolean value) {
        saveBoolean(Enums.SpKeys.K_PC_HOME_SHOULD_SHOW_PULL_DOWN + getCustomerId(), value);
    }

    public static boolean getPcHomeShouldShowPullDown() {
        return getBoolean(Enums.SpKeys.K_PC_HOME_SHOULD_SHOW_PULL_DOWN + getCustomerId(), true);
    }

    /**
     * Stored under K_HAS_SHOWED_ORDER. needTabCoreShowRedHint defaults to true, so the red hint
     * shows until false is saved. A null Boolean argument would fail when it is unboxed for
     * saveBoolean.
     */
    public static void saveTabCoreShowRedHint(Boolean HasShowedOrder) {
        saveBoolean(Enums.SpKeys.K_HAS_SHOWED_ORDER + Preferences.getCustomerId(), HasShowedOrder);
    }

    public static boolean needTabCoreShowRedHint() {
        return getBoolean(Enums.SpKeys.K_HAS_SHOWED_ORDER + Preferences.getCustomerId(), true);
    }

    /**
     * Global integer whose default is 5, not 0.
     */
    public static void savePrivateBuyerShowSelectedAge(int age) {
        putInt2(Enums.SpKeys.K_PRIVATE_BRY_SHOW_SELECTED_AGE, age);
    }

    public static int getPrivateBuyerShowSelectedAge() {
        return getInt2(Enums.SpKeys.K_PRIVATE_BRY_SHOW_SELECTED_AGE, 5);
    }

    /**
     * Per-customer index, 0 when unsaved.
     */
    public static void saveClassicalThemeIndex(int index) {
        putInt2(Enums.SpKeys.K_CLASSICAL_THEME_INDEX + Preferences.getCustomerId(), index);
    }

    public static int getClassicalThemeIndex() {
        return getInt2(Enums.SpKeys.K_CLASSICAL_THEME_INDEX + Preferences.getCustomerId(), 0);
    }

    /**
     * Writes two entries: the item playing for the theme, and that item's position. Theme "t1",
     * item "v9" and customer "42" give the position key "core_animation_theme_position" + "t1_v9"
     * + "42". The underscore separates the theme key from the item id.
     */
    public static void saveAnimationThemeIndexAndPosition(@NotNull String themeKey, @NotNull String playingId, int position) {
        putString2(Enums.SpKeys.K_CORE_ANIMATION_THEME_INDEX + themeKey + Preferences.getCustomerId(), playingId);
        putInt2(Enums.SpKeys.K_CORE_ANIMATION_THEME_POSITION + themeKey + "_" + playingId + Preferences.getCustomerId(), position);
    }

    /**
     * Builds the same key as the save method, so both arguments must match the save exactly.
     * Returns 0 when nothing is saved.
     */
    public static int getAnimationThemeVideoPosition(@NotNull String themeKey, @NotNull String playingId) {
        return getInt2(Enums.SpKeys.K_CORE_ANIMATION_THEME_POSITION + themeKey + "_" + playingId + Preferences.getCustomerId(), 0);
    }

    /**
     * Returns "" when no item has been saved for this theme and customer.
     */
    public static String getAnimationThemePlayingId(@NotNull String themeKey) {
        return getString2(Enums.SpKeys.K_CORE_ANIMATION_THEME_INDEX + themeKey + Preferences.getCustomerId(), "");
    }

    /**
     * Per theme and customer. The getter defaults to null.
     */
    public static void saveCurrentPlayAlbumId(String themeKey, String albumId) {
        putString2(Enums.SpKeys.K_CORE_CURRENT_PLAY_ID + themeKey + Preferences.getCustomerId(), albumId);
    }

    public static String getCurrentPlayAlbumId(String themeKey) {
        return getString2(Enums.SpKeys.K_CORE_CURRENT_PLAY_ID + themeKey + Preferences.getCustomerId(), null);
    }

    /**
     * No fixed prefix: the key is themeKey + index + customer id, so theme "core", index 3 and
     * customer "42" give "core342".
     */
    public static void saveClickMonthAgeIndex(String themeKey, int index, String albumId) {
        putString2(themeKey + index + Preferences.getCustomerId(), albumId);
    }

    public static String getClickMonthAgeIndex(String themeKey, int index) {
        return getString2(themeKey + index + Preferences.getCustomerId(), "");
    }

    /**
     * Stores the JSON string as given, without parsing it. The getter returns null when nothing is
     * saved for that flag and customer.
     */
    public static void saveCurrentVipCartoonAlbumDetail(String cartoonFlag, String jsonStr) {
        putString2(Enums.SpKeys.K_VIP_CARTOON_ALBUM_DETAIL + cartoonFlag + Preferences.getCustomerId(), jsonStr);
    }

    public static String getCurrentVipCartoonAlbumDetail(String cartoonFlag) {
        return getString2(Enums.SpKeys.K_VIP_CARTOON_ALBUM_DETAIL + cartoonFlag + Preferences.getCustomerId(), null);
    }

    /**
     * The last classical title, cover and subtitle are per customer and default to null. The
     * position below defaults to -1.
     */
    public static void saveLastClassicalTitle(String title) {
        putString2(Enums.SpKeys.K_LAST_CLASSICAL_TITLE + Preferences.getCustomerId(), title);
    }

    public static String getLastClassicalTitle() {
        return getString2(Enums.SpKeys.K_LAST_CLASSICAL_TITLE + Preferences.getCustomerId(), null);
    }

    public static void saveLastClassicalCover(String cover) {
        putString2(Enums.SpKeys.K_LAST_CLASSICAL_COVER + Preferences.getCustomerId(), cover);
    }

    public static String getLastClassicalCover() {
        return getString2(Enums.SpKeys.K_LAST_CLASSICAL_COVER + Preferences.getCustomerId(), null);
    }

    public static void saveLastClassicalSubtitle(String subtitle) {
        putString2(Enums.SpKeys.K_LAST_CLASSICAL_SUBTITLE + Preferences.getCustomerId(), subtitle);
    }

    public static String getLastClassicalSubtitle() {
        return getString2(Enums.SpKeys.K_LAST_CLASSICAL_SUBTITLE + Preferences.getCustomerId(), null);
    }

    public static void saveLastClassicalPos(int position) {
        putInt2(Enums.SpKeys.K_LAST_CLASSICAL_POSITION + Preferences.getCustomerId(), position);
    }

    public static int getLastClassiclaPos() {
        return getInt2(Enums.SpKeys.K_LAST_CLASSICAL_POSITION + Preferences.getCustomerId(), -1);
    }

    /**
     * Global key, unlike the per-customer book item below.
     */
    public static void saveLastMrcBackTimeInfo(TimeInfo info) {
        putString2(Enums.SpKeys.K_LAST_SAVED_TIME_INFO, new Gson().toJson(info));
    }

    /**
     * With nothing saved, Gson gets a null string and returns null. Parse errors are caught and
     * printed, and the method returns null in that case.
     */
    public static TimeInfo getLastMrcBackTimeInfo() {
        try {
            String jsonStr = getString2(Enums.SpKeys.K_LAST_SAVED_TIME_INFO, null);
            return new Gson().fromJson(jsonStr, TimeInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Per customer, serialized with Gson.
     */
    public static void saveLastMrcBookItemInfo(MrcBookItem item) {
        putString2(Enums.SpKeys.K_LAST_SAVE_MRC_BOOK_ITEM_INFO + getCustomerId(), new Gson().toJson(item));
    }

    /**
     * Returns null when nothing is saved, because Gson returns null for null input. Parse errors
     * are not caught here.
     */
    public static MrcBookItem getLastMrcBookItemInfo() {
        return new Gson().fromJson(getString2(Enums.SpKeys.K_LAST_SAVE_MRC_BOOK_ITEM_INFO + getCustomerId(), null),
            MrcBookItem.class);
    }

    /**
     * The key is the literal "home_page_data" plus the customer id, not an SpKeys constant.
     */
    public static void saveHomePageData(com.cylebex.enlighten.view.HomePageInfo info) {
        putString2("home_page_data" + getCustomerId(), new Gson().toJson(info));
    }

    /**
     * Does not return null: when nothing is saved it returns an empty HomePageInfo, so callers can
     * read fields without a null check on info itself.
     */
    public static com.cylebex.enlighten.view.HomePageInfo getHomePageData() {
        com.cylebex.enlighten.view.HomePageInfo info = new Gson().fromJson(getString2("home_page_data" + getCustomerId(), null), com.cylebex.enlighten.view.HomePageInfo.class);
        return info != null ? info : new com.cylebex.enlighten.view.HomePageInfo();
    }

    /**
     * The last book title, subtitle, cover and ad flag are global. Only the book index below is
     * per customer.
     */
    public static void saveLastBookTitle(String title) {
        putString2(Enums.SpKeys.K_LAST_BOOK_TITLE, title);
    }

    public static String getLastBookTitle() {
        return getString2(Enums.SpKeys.K_LAST_BOOK_TITLE, "");
    }

    public static void saveLastBookSubTitle(String title) {
        putString2(Enums.SpKeys.K_LAST_BOOK_SUB_TITLE, title);
    }

    public static String getLastBookSubTitle() {
        return getString2(Enums.SpKeys.K_LAST_BOOK_SUB_TITLE, "");
    }

    public static void saveLastBookCover(String cove) {
        putString2(Enums.SpKeys.K_LAST_BOOK_COVER, cove);
    }

    public static String getLastBookCover() {
        return getString2(Enums.SpKeys.K_LAST_BOOK_COVER, "");
    }

    public static void saveLastBookIsAd(boolean isAd) {
        saveBoolean(Enums.SpKeys.K_LAST_IS_AD, isAd);
    }

    public static boolean getLastBookIsAd() {
        return getBoolean(Enums.SpKeys.K_LAST_IS_AD, false);
    }

    public static void saveLastBookIndex(int index) {
        putInt2(Enums.SpKeys.K_LAST_BOOK_INDEX + Preferences.getCustomerId(), index);
    }

    /**
     * Per customer, -1 when unsaved.
     */
    public static int getLastBookIndex() {
        return getInt2(Enums.SpKeys.K_LAST_BOOK_INDEX + Preferences.getCustomerId(), -1);
    }

    /**
     * Per-customer MRC flags that default to false.
     */
    public static void saveMrcUserHasShowedUnRead(boolean flag) {
        saveBoolean(Enums.SpKeys.K_MRC_USER_HAS_SHOWED_UNREAD + Preferences.getCustomerId(), flag);
    }

    public static boolean getMrcUserHasShowedUnRead() {
        return getBoolean(Enums.SpKeys.K_MRC_USER_HAS_SHOWED_UNREAD + Preferences.getCustomerId(), false);
    }

    public static void saveMrcUserHasPunched(boolean flag) {
        saveBoolean(Enums.SpKeys.K_MRC_USER_HAS_PUNCHED + Preferences.getCustomerId(), flag);
    }

    public static boolean getMrcUserHasPunched() {
        return getBoolean(Enums.SpKeys.K_MRC_USER_HAS_PUNCHED + Preferences.getCustomerId(), false);
    }

    /**
     * Global flag that defaults to false.
     */
    public static void saveRcPunchEnd(boolean isEnd) {
        saveBoolean(Enums.SpKeys.K_RC_PUNCH_END, isEnd);
    }

    public static boolean getRcPunchEnd() {
        return getBoolean(Enums.SpKeys.K_RC_PUNCH_END, false);
    }

    public static void saveIsAfter4_1RcReadNew(boolean value) {
        saveBoolean(Enums.SpKeys.K_IS_AFTER_4_1_RC_READ_NEW + getCustomerId(), value);
    }

    /**
     * Defaults to true, so a customer with no saved value counts as new.
     */
    public static boolean isAfter4_1RcReadNew() {
        return getBoolean(Enums.SpKeys.K_IS_AFTER_4_1_RC_READ_NEW + getCustomerId(), true);
    }

    public static void saveMeOldUser(boolean value) {
        saveBoolean(Enums.SpKeys.K_IS_ME_OLD_USER, value);
    }

    /**
     * Global flag that defaults to true.
     */
    public static boolean getMeOldUser() {
        return getBoolean(Enums.SpKeys.K_IS_ME_OLD_USER, true);
    }

    /**
     * The last course name, Chinese name, positions and cover are global strings and ints. The
     * positions default to -1.
     */
    public static void saveLastCourseName(String name) {
        putString2(Enums.SpKeys.K_LAST_COURSE_NAME, name);
    }

    public static String getLastCourseName() {
        return getString2(Enums.SpKeys.K_LAST_COURSE_NAME, "");
    }

    public static void saveLastCourseZhName(String zhName) {
        putString2(Enums.SpKeys.K_LAST_COURSE_ZH_NAME, zhName);
    }

    public static String getLastCourseZhName() {
        return getString2(Enums.SpKeys.K_LAST_COURSE_ZH_NAME, "");
    }

    public static void saveLastCoursePos(int position) {
        putInt2(Enums.SpKeys.K_LAST_COURSE_POSITION, position);
    }

    public static int getLastCoursePos() {
        return getInt2(Enums.SpKeys.K_LAST_COURSE_POSITION, -1);
    }

    public static void saveLastCourseCategoryPos(int position) {
        putInt2(Enums.SpKeys.K_LAST_COURSE_CATEGORY_POSITION, position);
    }

    public static int getLastCourseCategoryPos() {
        return getInt2(Enums.SpKeys.K_LAST_COURSE_CATEGORY_POSITION, -1);
    }

    public static void saveLastCourseCover(String cover) {
        putString2(Enums.SpKeys.K_LAST_COURSE_COVER, cover);
    }

    public static String getLastCourseCover() {
        return getString2(Enums.SpKeys.K_LAST_COURSE_COVER, "");
    }

    /**
     * Global long that defaults to 0.
     */
    public static void saveCurrentTime(long time) {
        putLong2(Enums.SpKeys.K_CURRENT_TIME, time);
    }

    public static long getCurrentTime() {
        return getLong2(Enums.SpKeys.K_CURRENT_TIME, 0);
    }

    /**
     * Joins three parts with "-": customer "42", flag "A" and chapter "7" give
     * "last_vip_cartoon_position42-A-7". The save and get calls both build the key here, so they
     * always agree.
     */
    public static String vipCartoonPositionKey(String cartoonFlag, String chapterId) {
        return String.format("%s-%s-%s", keyWithCustomerId(Enums.SpKeys.K_LAST_VIP_CARTOON_POSITION),
            cartoonFlag, chapterId);
    }

    public static void saveLastVipCartoonPosition(String cartoonFlag, String chapterId, int position) {
        putInt2(vipCartoonPositionKey(cartoonFlag, chapterId), position);
    }

    /**
     * Returns 0 when that cartoon and chapter have no saved position.
     */
    public static int getLastVipCartoonPosition(String cartoonFlag, String chapterId) {
        return getInt2(vipCartoonPositionKey(cartoonFlag, chapterId), 0);
    }

    /**
     * The CRM center, history and baby ids are per customer, unlike the plain center keys above.
     */
    public static void saveOffCrmType(String value) {
        putString2(Enums.SpKeys.K_OFF_CRM_TYPE + Preferences.getCustomerId(), value);
    }

    public static String getOffCrmType() {
        return getString2(Enums.SpKeys.K_OFF_CRM_TYPE + Preferences.getCustomerId(), "");
    }

    public static void saveCrmHistoryCenterId(String value) {
        putString2(Enums.SpKeys.K_HISTORY_CENTER_ID_CRM + Preferences.getCustomerId(), value);
    }

    public static String getCrmHistoryCenterId() {
        return getString2(Enums.SpKeys.K_HISTORY_CENTER_ID_CRM + Preferences.getCustomerId(), "");
    }

    public static void saveCrmCenterId(String value) {
        putString2(Enums.SpKeys.K_CENTER_ID_CRM + Preferences.getCustomerId(), value);
    }

    public static String getCrmCenterId() {
        return getString2(Enums.SpKeys.K_CENTER_ID_CRM + Preferences.getCustomerId(), "");
    }

    public static void saveMemberCodeCenterId(String value) {
        putString2(Enums.SpKeys.K_MEMBER_CODE_CENTER_ID + Preferences.getCustomerId(), value);
    }

    public static String getMemberCodeCenterId() {
        return getString2(Enums.SpKeys.K_MEMBER_CODE_CENTER_ID + Preferences.getCustomerId(), "");
    }

    public static void saveHasMateMemberCode(boolean value) {
        saveBoolean(Enums.SpKeys.K_HAS_MATE_MEMBER_CODE + Preferences.getCustomerId(), value);
    }

    public static void saveCrmBabyId(String name) {
        putString2(Enums.SpKeys.K_CENTER_BABY_ID_CRM + Preferences.getCustomerId(), name);
    }

    public static String getCrmCenterBabyId() {
        return getString2(Enums.SpKeys.K_CENTER_BABY_ID_CRM + Preferences.getCustomerId(), "");
    }

    /**
     * Per-customer index, 0 when unsaved.
     */
    public static void saveLastScheduleIndex(int index) {
        putInt2(Enums.SpKeys.K_LAST_SCHEDULE_INDEX + getCustomerId(), index);
    }

    public static int getLastScheduleIndex() {
        return getInt2(Enums.SpKeys.K_LAST_SCHEDULE_INDEX + getCustomerId(), 0);
    }

    /**
     * Global string, "" when unsaved.
     */
    public static void savePageCacheInfo(String info) {
        putString2(Enums.SpKeys.K_PAGE_CACHE_INFO, info);
    }

    public static String getPageCacheInfo() {
        return getString2(Enums.SpKeys.K_PAGE_CACHE_INFO, "");
    }

    /**
     * The open-screen ad type, click target and cached flag are stored per customer.
     */
    public static void saveOpenScreenAdType(String value) {
        putString2(Enums.SpKeys.K_OPEN_SCREEN_AD_TYPE + Preferences.getCustomerId(), value);
    }

    public static String getOpenScreenAdType() {
        return getString2(Enums.SpKeys.K_OPEN_SCREEN_AD_TYPE + Preferences.getCustomerId(), "");
    }

    public static void saveOpenScreenAdClickUrl(String value) {
        putString2(Enums.SpKeys.K_OPEN_SCREEN_AD_CLICK_URL + Preferences.getCustomerId(), value);
    }

    public static String getOpenScreenAdClickUrl() {
        return getString2(Enums.SpKeys.K_OPEN_SCREEN_AD_CLICK_URL + Preferences.getCustomerId(), "");
    }

    public static void saveHasCachedScreenAdSuccess(boolean value) {
        saveBoolean(Enums.SpKeys.K_HAS_CACHED_SCREEN_AD_SUCCESS + Preferences.getCustomerId(), value);
    }

    public static boolean isCachedScreenAdSuccess() {
        return getBoolean(Enums.SpKeys.K_HAS_CACHED_SCREEN_AD_SUCCESS + Preferences.getCustomerId(), false);
    }

    /**
     * Both remind times are global strings, "" when unsaved.
     */
    public static void setChildrenSongRemindTime(String value) {
        putString2(Enums.SpKeys.K_CHILDREN_SONG_REMIND_TIME, value);
    }

    public static String getChildrenSongRemindTime() {
        return getString2(Enums.SpKeys.K_CHILDREN_SONG_REMIND_TIME, "");
    }

    public static void setReadGatheringRemindTime(String value) {
        putString2(Enums.SpKeys.K_READ_GATHERING_REMIND_TIME, value);
    }

    public static String getReadGatheringRemindTime() {
        return getString2(Enums.SpKeys.K_READ_GATHERING_REMIND_TIME, "");
    }

    /**
     * The stored time is the start of the reminder window that isReadingRemindInWeek checks.
     */
    public static void saveReadingRemindCloseTime(long openTime) {
        putLong2(Enums.SpKeys.K_APP_READING_REMIND_CLOSE_TIME, openTime);
    }

    /**
     * A stored 0 means no close time, so it returns false. Closed at 1,000,000 ms, an online/UAT
     * limit is 1,000,000 + 604,800,000 = 605,800,000, and the check is true while the time is at
     * or below that. Other builds add 300,000 ms (5 minutes). The time comes from TimeCalibrator,
     * not System.currentTimeMillis.
     */
    public static boolean isReadingRemindInWeek() {
        long firstInTime = getLong2(Enums.SpKeys.K_APP_READING_REMIND_CLOSE_TIME, 0);
        if (firstInTime == 0) {
            return false;
        }

        long limitTime = firstInTime;
        if (BuildConfig.IS_ONLINE || BuildConfig.IS_UAT) {
            limitTime += TimeUnit.DAYS.toMillis(7);
        } else {
            limitTime += TimeUnit.MINUTES.toMillis(5);
        }

        long nowTime = TimeCalibrator.getInstance().getCurrentTime();

        return nowTime <= limitTime;
    }

    /**
     * Stores today's date as yyyy-MM-dd in the device's default time zone, per customer.
     */
    public static void saveShowShopGifIcon() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String date = format.format(new Date());
        putString2(Enums.SpKeys.K_SHOW_SHOP_GIF_ICON + Preferences.getCustomerId(), date);
    }

    /**
     * True only when the stored date equals today's formatted date, so the flag lapses at local
     * midnight instead of after 24 hours.
     */
    public static boolean haveShowShopGifIcon() {
        String date =
            getString2(Enums.SpKeys.K_SHOW_SHOP_GIF_ICON + Preferences.getCustomerId(), "");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String showDate = format.format(new Date());
        return TextUtils.equals(date, showDate);
    }

    /**
     * Global strings, "" when unsaved.
     */
    public static void saveShopGifIcon(String value) {
        putString2(Enums.SpKeys.K_SHOP_GIF_ICON, value);
    }

    public static String getShopGifIcon() {
        return getString2(Enums.SpKeys.K_SHOP_GIF_ICON, "");
    }

    public static void saveShopTagIcon(String value) {
        putString2(Enums.SpKeys.K_SHOP_TAG_ICON, value);
    }

    public static String getShopTagIcon() {
        return getString2(Enums.SpKeys.K_SHOP_TAG_ICON, "");
    }

    /**
     * Per-customer long, 0 when unsaved.
     */
    public static void saveLastShopTabOpenTime(long time) {
        putLong2(Enums.SpKeys.K_TIME_TAB_SHOP_LAST_OPEN + Preferences.getCustomerId(), time);
    }

    public static long getLastShopTabOpenTime() {
        return getLong2(Enums.SpKeys.K_TIME_TAB_SHOP_LAST_OPEN + Preferences.getCustomerId(), 0);
    }

    /**
     * The whole list is written as one JSON array, so each save replaces the earlier history.
     */
    public static void saveMallSearchTagHistory(List<String> tags) {
        putString2(Enums.SpKeys.K_MALL_SEARCH_HISTORY_TAGS + getCustomerId(), new Gson().toJson(tags));
    }

    /**
     * Returns null, not an empty list, when this customer has no saved history.
     */
    public static ArrayList<String> getMallSearchTagHistory() {
        String jsonStr = getString2(Enums.SpKeys.K_MALL_SEARCH_HISTORY_TAGS + getCustomerId(), null);
        if (jsonStr != null) {
            return new Gson().fromJson(jsonStr, new TypeToken<ArrayList<String>>() {
            }.getType());
        }
        return null;
    }

    /**
     * True once 10 hours (36,000,000 ms) have passed since the last save. With nothing saved the
     * stored 0 makes it true at once. A save at T reads false until T+36,000,000.
     */
    public static boolean needRefreshAudioUrl() {
        long refreshUrlTime = getLong2(Enums.SpKeys.K_REFRESH_AUDIO_URL_TIME, 0);
        return System.currentTimeMillis() >= refreshUrlTime + TimeUnit.HOURS.toMillis(10);
    }

    /**
     * Resets the 10-hour window checked by needRefreshAudioUrl. The key is global.
     */
    public static void SaveRefreshAudioTime() {
        putLong2(Enums.SpKeys.K_REFRESH_AUDIO_URL_TIME, System.currentTimeMillis());
    }

    /**
     * Per-customer string, "" when unsaved.
     */
    public static void saveMonthAgeGuideAnimationMapForCoreFragment(String mapStr) {
        putString2(Enums.SpKeys.KEY_MONTH_AGE_GUIDE_ANI_MAP_FOR_CORE + Preferences.getCustomerId(), mapStr);
    }

    public static String getMonthAgeGuideAnimationMapForCoreFragment() {
        return getString2(Enums.SpKeys.KEY_MONTH_AGE_GUIDE_ANI_MAP_FOR_CORE + Preferences.getCustomerId(), "");
    }

    /**
     * Tab caches hold raw JSON strings per customer. The getters return "", not null, when nothing
     * is cached.
     */
    public static void cacheMallTabData(String cachedDataJsonStr) {
        putString2(Enums.SpKeys.K_MALL_TAB_CACHE_DATA + Preferences.getCustomerId(), cachedDataJsonStr);
    }

    public static String getMallTabCacheData() {
        return getString2(Enums.SpKeys.K_MALL_TAB_CACHE_DATA + Preferences.getCustomerId(), "");
    }

    public static void cacheFamilyEduTabData(String cachedDataJsonStr) {
        putString2(Enums.SpKeys.K_FAMILY_EDU_TAB_CACHE_DATA + Preferences.getCustomerId(), cachedDataJsonStr);
    }

    public static String getFamilyEduTabCacheData() {
        return getString2(Enums.SpKeys.K_FAMILY_EDU_TAB_CACHE_DATA + Preferences.getCustomerId(), "");
    }


    public static void cacheSpecialCourseTabData(String cachedDataJsonStr) {
        putString2(Enums.SpKeys.K_SPECIAL_COURSE_TAB_CACHE_DATA + Preferences.getCustomerId(), cachedDataJsonStr);
    }


    public static String getSpecialCourseTabCacheData() {
        return getString2(Enums.SpKeys.K_SPECIAL_COURSE_TAB_CACHE_DATA + Preferences.getCustomerId(), "");
    }

    /**
     * The three guide flags default to true and are global.
     */
    public static void saveNeedShowGuideForClassicalMusicShare(boolean show) {
        saveBoolean(Enums.SpKeys.K_NEED_SHOW_GUIDE_FOR_CLASSICAL_MUSIC_SHARE, show);
    }

    public static boolean needShowGuideForClassicalMusicShare() {
        return getBoolean(Enums.SpKeys.K_NEED_SHOW_GUIDE_FOR_CLASSICAL_MUSIC_SHARE, true);
    }

    public static void saveShowTaskRedHintFirstTime(boolean showed) {
        saveBoolean(Enums.SpKeys.K_SHOW_TASK_RED_HINT_FIRST_TIME, showed);
    }

    public static boolean showTaskRedHintFirstTime() {
        return getBoolean(Enums.SpKeys.K_SHOW_TASK_RED_HINT_FIRST_TIME, true);
    }

    public static void saveShowTaskRedHintOverScore(boolean showed) {
        saveBoolean(Enums.SpKeys.K_SHOW_TASK_RED_HINT_OVER_SCORE, showed);
    }

    public static boolean showTaskRedHintOverScore() {
        return getBoolean(Enums.SpKeys.K_SHOW_TASK_RED_HINT_OVER_SCORE, true);
    }

    /**
     * Per-customer flag that defaults to false.
     */
    public static void saveIsUnlockByKeyCourse(boolean isUnlockByKeyCourse) {
        saveBoolean(Enums.SpKeys.K_UNLOCK_BY_KEY_COURSE + Preferences.getCustomerId(), isUnlockByKeyCourse);
    }

    public static boolean getIsUnlockByKeyCourse() {
        return getBoolean(Enums.SpKeys.K_UNLOCK_BY_KEY_COURSE + Preferences.getCustomerId(), false);
    }

    /**
     * Answers and records in one call: when it returns true it also stores now, so two calls in a
     * row give true then false. The gap must exceed 12 hours (43,200,000 ms) in online/UAT builds
     * and 10 minutes elsewhere. With nothing saved, the first call returns true.
     */
    public static boolean shouldShowFollowOfficialAccountsDialog() {
        long currentTime = System.currentTimeMillis();
        long lastShowedDialogTimeMillis =
            getLong2(Enums.SpKeys.K_SHOW_FOLLOW_OFFICIAL_ACCOUNTS_DIALOG + Preferences.getCustomerId(), 0);
        long offsetTimeInMillis = currentTime - lastShowedDialogTimeMillis;
        boolean showDialog = BuildConfig.IS_ONLINE || BuildConfig.IS_UAT ?
            offsetTimeInMillis > TimeUnit.HOURS.toMillis(12) :
            offsetTimeInMillis > TimeUnit.MINUTES.toMillis(10);
        if (showDialog) {
            putLong2(Enums.SpKeys.K_SHOW_FOLLOW_OFFICIAL_ACCOUNTS_DIALOG + Preferences.getCustomerId(), currentTime);
        }
        return showDialog;
    }

    /**
     * Per-customer index whose default is 1.
     */
    public static void saveVideoModeIndex(int index) {
        putInt2(Enums.SpKeys.K_VIDEO_MODE_INDEX + Preferences.getCustomerId(), index);
    }

    public static int getVideoModeIndex() {
        return getInt2(Enums.SpKeys.K_VIDEO_MODE_INDEX + Preferences.getCustomerId(), 1);
    }

    /**
     * The key is a string resource rather than SpKeys. The getter defaults to 1.
     */
    public static void saveActivityType(int type) {
        putInt2(appContext.getString(R.string.activity_name_change_avatar), type);
    }

    public static int getActivityType() {
        return getInt2(appContext.getString(R.string.activity_name_change_avatar), 1);
    }

    /**
     * Per-customer course id, "" when unsaved.
     */
    public static void saveMgfCourseLastLearn(String courseID) {
        putString2(Enums.SpKeys.K_MGF_LAST_LEARN_COURSE_ID + Preferences.getCustomerId(), courseID);
    }

    public static String getMgfCourseLastLearn() {
        return getString2(Enums.SpKeys.K_MGF_LAST_LEARN_COURSE_ID + Preferences.getCustomerId(), "");
    }

    /**
     * Writes false, while the getter defaults to true, so the red hint shows for each customer
     * until this is called.
     */
    public static void saveMgfRedHintClicked() {
        saveBoolean(Enums.SpKeys.K_MGF_SHOW_RED_HINT + getCustomerId(), false);
    }

    public static boolean getMgfShowRedHint() {
        return getBoolean(Enums.SpKeys.K_MGF_SHOW_RED_HINT + getCustomerId(), true);
    }

    /**
     * Per-customer tip flags that default to false. The college tip uses a literal key.
     */
    public static void setTabTipEarlyEducation(boolean isTabTipShowed) {
        saveBoolean(Enums.SpKeys.K_TAB_TIP_EARLY_EDUCATION + Preferences.getCustomerId(), isTabTipShowed);
    }

    public static boolean getTabTipEarlyEducation() {
        return getBoolean(Enums.SpKeys.K_TAB_TIP_EARLY_EDUCATION + Preferences.getCustomerId(), false);
    }

    public static void setTabTipCollege(boolean isTabTipShowed) {
        saveBoolean("tab_tip_college" + getCustomerId(), isTabTipShowed);
    }

    public static boolean getTabTipCollege() {
        return getBoolean("tab_tip_college" + getCustomerId(), false);
    }

    /** Whether the last home page listed paid courses. */
    public static boolean hasPaidCourse() {
        // Parses the stored home page JSON on every call through getHomePageData. Returns true
        // only when the paid list exists and holds at least one entry.
        com.cylebex.enlighten.view.HomePageInfo info = getHomePageData();
        return info != null && info.lessonInfo != null && info.lessonInfo.paid != null && !info.lessonInfo.paid.isEmpty();
    }

    /**
     * The key is the literal "tab_order_red_hint" plus the customer id. It defaults to false.
     */
    public static void saveTabShowOrderRedHint(boolean shown) {
        saveBoolean("tab_order_red_hint" + getCustomerId(), shown);
    }

    public static boolean needTabShowOrderRedHint() {
        return getBoolean("tab_order_red_hint" + getCustomerId(), false);
    }

    /**
     * Per-customer flag that defaults to false.
     */
    public static void setTabPcCore(boolean show) {
        saveBoolean(Enums.SpKeys.K_CORE_TAB_SHOW + Preferences.getCustomerId(), show);
    }

    public static boolean getTabPcCore() {
        return getBoolean(Enums.SpKeys.K_CORE_TAB_SHOW + Preferences.getCustomerId(), false);
    }

    /**
     * Per-customer string that defaults to null.
     */
    public static String getLastSaveClock() {
        return getString2(Enums.SpKeys.K_Last_Save_Clock + Preferences.getCustomerId(), null);
    }

    public static void setLastSaveClock(String clock) {
        putString2(Enums.SpKeys.K_Last_Save_Clock + Preferences.getCustomerId(), clock);
    }

    /**
     * Global integer, 0 when unsaved.
     */
    public static int getWxAuthPage() {
        return getInt2(Enums.SpKeys.K_WX_AUTH_PAGE, 0);
    }

    public static void saveWxPage(int page) {
        putInt2(Enums.SpKeys.K_WX_AUTH_PAGE, page);
    }

    /**
     * getPersonAvatar reads this value first.
     */
    public static void saveWxAvatar(String wxAvatar) {
        putString2(Enums.SpKeys.K_WX_AVATAR, wxAvatar);
    }

    public static String getWxAvatar() {
        return getString2(Enums.SpKeys.K_WX_AVATAR, "");
    }

    public static void saveWxNickName(String nickName) {
        putString2(Enums.SpKeys.K_WX_NICK_NAME, nickName);
    }

    /**
     * Returns the person name whenever the stored nick name is empty or absent. Otherwise it
     * returns the stored value, and the second default is never used there.
     */
    public static String getWxNickName() {
        if (TextUtils.isEmpty(getString2(Enums.SpKeys.K_WX_NICK_NAME, ""))){
            return getPersonName();
        } else {
            return getString2(Enums.SpKeys.K_WX_NICK_NAME, getPersonName());
        }
    }

    /**
     * Global string, "" when unsaved.
     */
    public static void saveWxUnionid(String unionid) {
        putString2(Enums.SpKeys.K_WX_UNION_ID, unionid);
    }

    public static String getWxUnionid() {
        return getString2(Enums.SpKeys.K_WX_UNION_ID, "");
    }

    public static void saveCollectLeadsUri(String uri) {
        putString2(Enums.SpKeys.K_COLLECT_LEADS_URI, uri);
    }

    public static String getCollectLeadsUri() {
        return getString2(Enums.SpKeys.K_COLLECT_LEADS_URI, "");
    }

    /**
     * Per-customer flag that defaults to false.
     */
    public static void saveIsShowJoinWx(boolean isShowJoinWX) {
        saveBoolean(Enums.SpKeys.K_IS_SHOW_JOIN_WX + Preferences.getCustomerId(), isShowJoinWX);
    }

    public static boolean getIsShowJoinWx() {
        return getBoolean(Enums.SpKeys.K_IS_SHOW_JOIN_WX + Preferences.getCustomerId(), false);
    }

    /**
     * One JSON record per customer holds course, lesson and position, so each save overwrites the
     * previous pair and only the latest lesson's position is kept.
     */
    public static void saveLastMgfBuildGuideVideoPosition(String courseId, String lessonId, int position) {
        putString2(Enums.SpKeys.K_LAST_MGF_BUILD_GUIDE_VIDEO_POSITION + getCustomerId(),
            new Gson().toJson(new MgfBuildGuideVideoDetailSaveInfo(courseId, lessonId, position)));
    }

    /**
     * An empty or absent record gives 0. Otherwise the stored record decides, through getLastPos,
     * what position the requested course and lesson get.
     */
    public static int getLastMgfBuildGuideVideoPosition(String courseId, String lessonId) {
        String buildInfoJson =
            getString2(Enums.SpKeys.K_LAST_MGF_BUILD_GUIDE_VIDEO_POSITION + getCustomerId(), null);
        if (!TextUtils.isEmpty(buildInfoJson)) {
            MgfBuildGuideVideoDetailSaveInfo buildInfo = new Gson()
                .fromJson(buildInfoJson, new TypeToken<MgfBuildGuideVideoDetailSaveInfo>() {
                }.getType());
            return buildInfo != null ? buildInfo.getLastPos(courseId, lessonId) : 0;
        } else {
            return 0;
        }
    }

    /**
     * True until saveNotificationDialogCloseTime stores today's DateUtils value, then false until
     * DateUtils.getToday returns another value. The key is global.
     */
    public static boolean isNotificationShow() {
        String cacheData = getString2(Enums.SpKeys.K_NEED_PUSH_MESSAGE_DATE, "");
        String currentData = DateUtils.getToday();
        return !currentData.equals(cacheData);
    }

    public static void saveNotificationDialogCloseTime() {
        putString2(Enums.SpKeys.K_NEED_PUSH_MESSAGE_DATE, DateUtils.getToday());
    }

    /**
     * Per-customer integer, 0 when unsaved.
     */
    public static void saveMgfPageState(int pageState) {
        putInt2(Enums.SpKeys.K_MGF_PAGE_STATE + getCustomerId(), pageState);
    }

    public static int getMgfPageState() {
        return getInt2(Enums.SpKeys.K_MGF_PAGE_STATE + getCustomerId(), 0);
    }

    /**
     * The key is prefix + courseId + customer id. It defaults to false.
     */
    public static void saveFirstLearnMgfLessons(boolean isFirst, String courseId) {
        saveBoolean(Enums.SpKeys.K_FIRST_LEARN_MGF_LESSONS + courseId + getCustomerId(), isFirst);
    }

    public static boolean getFirstLearnMgfLessons(String courseId) {
        return getBoolean(Enums.SpKeys.K_FIRST_LEARN_MGF_LESSONS + courseId + getCustomerId(), false);
    }

    /**
     * The parent class and college strings are per customer and default to "".
     */
    public static void saveCurrentParentClassRadioMonthFilter(String month) {
        putString2(Enums.SpKeys.K_CURRENT_PARENT_CLASS_RADIO_MONTH_FILTER + getCustomerId(), month);
    }

    public static String getCurrentParentClassRadioMonthFilter() {
        return getString2(Enums.SpKeys.K_CURRENT_PARENT_CLASS_RADIO_MONTH_FILTER + getCustomerId(), "");
    }

    public static void saveParentCollegeDetailClickProductId(String productId) {
        putString2(Enums.SpKeys.K_PARENT_COLLEGE_CURRENT_CLICK_PRODUCT_ID + getCustomerId(), productId);
    }

    public static String getParentCollegeDetailClickProductId() {
        return getString2(Enums.SpKeys.K_PARENT_COLLEGE_CURRENT_CLICK_PRODUCT_ID + getCustomerId(), "");
    }

    public static void saveParentCollegeLessonDetailFlag(String flag) {
        putString2(Enums.SpKeys.K_PARENT_COLLEGE_LESSON_DETAIL_FLAG + getCustomerId(), flag);
    }

    public static String getParentCollegeLessonDetailFLag() {
        return getString2(Enums.SpKeys.K_PARENT_COLLEGE_LESSON_DETAIL_FLAG + getCustomerId(), "");
    }

    public static void saveParentCollegeProductId(String productId) {
        putString2(Enums.SpKeys.K_PARENT_COLLEGE_PRODUCT_ID + getCustomerId(), productId);
    }

    public static String getParentCollegeProductId() {
        return getString2(Enums.SpKeys.K_PARENT_COLLEGE_PRODUCT_ID + getCustomerId(), "");
    }

    /**
     * A one-way marker per course and customer; it only writes true.
     */
    public static void saveUserShowTeamYearCardButtonClicked(String courseId) {
        saveBoolean(Enums.SpKeys.K_NEED_USER_SHOW_TEAM_YEAR_CARD_BUTTON + courseId + getCustomerId(), true);
    }

    public static boolean getNeedUserShowTeamYearCardButton(String courseId) {
        return getBoolean(Enums.SpKeys.K_NEED_USER_SHOW_TEAM_YEAR_CARD_BUTTON + courseId + getCustomerId(), false);
    }

    /**
     * True only for a signed-in person whose vipCard is a team year card. With untilClicked set,
     * it turns false once saveUserShowTeamYearCardButtonClicked was called with the same string,
     * which is passed here as pageName.
     */
    public static boolean needShowTeamYearCardButton(boolean untilClicked, String pageName) {
        com.cylebex.enlighten.bean.PersonInfo p = com.cylebex.enlighten.MainApplication.personInfo;
        return p != null && p.vipCard != null && p.vipCard.isTeamYearCard && !(untilClicked && getNeedUserShowTeamYearCardButton(pageName));
    }

    /**
     * Per-customer long, 0 when unsaved.
     */
    public static void saveTimeStampCartoon(long time) {
        putLong2(Enums.SpKeys.K_TIME_STAMP_CARTOON + getCustomerId(), time);
    }

    public static long getTimeStampCartoon() {
        return getLong2(Enums.SpKeys.K_TIME_STAMP_CARTOON + getCustomerId(), 0);
    }

    /**
     * Per-customer string, "" when unsaved.
     */
    public static void saveTioOnlineType(String type) {
        putString2(Enums.SpKeys.K_TIO_ONLINE_TYPE + getCustomerId(), type);
    }

    public static String getTioOnlineType() {
        return getString2(Enums.SpKeys.K_TIO_ONLINE_TYPE + getCustomerId(), "");
    }

    /**
     * Per-customer float whose default is 1.0f, the normal speed, so an unsaved value plays at
     * normal speed.
     */
    public static void saveLastSaveSpeed(float speed) {
        putFloat2(Enums.SpKeys.K_LAST_SAVE_SPEED + getCustomerId(), speed);
    }

    public static float getLastSaveSpeed() {
        return getFloat2(Enums.SpKeys.K_LAST_SAVE_SPEED + getCustomerId(), 1.0f);
    }

    /**
     * Per-customer integer, 0 when unsaved.
     */
    public static void saveLastSavePitch(int pitch) {
        putInt2(Enums.SpKeys.K_LAST_SAVE_PITCH + getCustomerId(), pitch);
    }

    public static int getLastSavePitch() {
        return getInt2(Enums.SpKeys.K_LAST_SAVE_PITCH + getCustomerId(), 0);
    }

    /**
     * The customer id comes first here, followed by the "_last_learn_date" suffix.
     */
    public static void saveLastLearnDate(String date) {
        putString2(getCustomerId() + Enums.SpKeys.K_LAST_LEARN_DATE, date);
    }

    public static String getLastLearnDate() {
        return getString2(getCustomerId() + Enums.SpKeys.K_LAST_LEARN_DATE, "");
    }

    public static void saveNeedShowTabLevelHint(boolean need) {
        saveBoolean(getCustomerId() + Enums.SpKeys.K_NEED_SHOW_TAB_LEVEL_HINT, need);
    }

    /**
     * Uses the same id-first key form and defaults to true.
     */
    public static boolean needShowTabLevelHint() {
        return getBoolean(getCustomerId() + Enums.SpKeys.K_NEED_SHOW_TAB_LEVEL_HINT, true);
    }

    /**
     * The key includes the app version from AppUtils, so after an upgrade getMainCourseInfo finds
     * nothing and returns null until the info is saved again.
     */
    public static void saveMainCourseInfo(MainCourseInfo info) {
        putString2(Enums.SpKeys.K_MAIN_COURSE_INFO + getCustomerId() + AppUtils.getInstance().getVersion(),
            new Gson().toJson(info));
    }

    /**
     * Returns null when nothing is stored for this customer and app version.
     */
    public static MainCourseInfo getMainCourseInfo() {
        String jsonStr = getString2(
            Enums.SpKeys.K_MAIN_COURSE_INFO + getCustomerId() + AppUtils.getInstance().getVersion(), null);
        if (jsonStr != null) {
            return new Gson().fromJson(jsonStr, MainCourseInfo.class);
        }
        return null;
    }

    /**
     * The album is dereferenced for its course theme id, so it must not be null. The key is not
     * per customer.
     */
    public static void saveStoreAlbum(Album album) {
        putString2(Enums.SpKeys.K_STORE_ALBUM_LIST_OFF_CRM + album.getCourseThemeId(), new Gson().toJson(album));
    }

    /**
     * Returns null when no album is stored for that course theme id.
     */
    public static Album getStoreAlbumByCourseThemeId(String courseThemeId) {
        String jsonStr = getString2(Enums.SpKeys.K_STORE_ALBUM_LIST_OFF_CRM + courseThemeId, null);
        if (jsonStr != null) {
            return new Gson().fromJson(jsonStr, Album.class);
        }
        return null;
    }

    /**
     * The list goes under the bare prefix key, while single albums add the course theme id after
     * it.
     */
    public static void saveStoreAlbumList(ArrayList<MusicInfo> list) {
        putString2(Enums.SpKeys.K_STORE_ALBUM_LIST_OFF_CRM, new Gson().toJson(list));
    }

    /**
     * Returns null when nothing is stored. The TypeToken keeps the MusicInfo element type.
     */
    public static ArrayList<MusicInfo> getStoreAlbumList() {
        String jsonStr = getString2(Enums.SpKeys.K_STORE_ALBUM_LIST_OFF_CRM, null);
        if (jsonStr != null) {
            return new Gson().fromJson(jsonStr, new TypeToken<ArrayList<MusicInfo>>() {
            }.getType());
        }
        return null;
    }

    /**
     * -8 is the marker for "no song number saved", so a song number really saved as -8 reads the
     * same way. info comes back untouched when the song number is unsaved or the stored owner
     * differs from the current customer id. In every other case the cached fields are applied to
     * info, or to a new ShareRelatedInfo when info is null.
     */
    public static ShareRelatedInfo refreshRelatedInfo(ShareRelatedInfo info) {
        // 读取缓存
        int songNo = getInt2(Enums.SpKeys.K_SHARE_RELATED_INFO_SONGNO, -8);
        String userId = getString2(Enums.SpKeys.K_SHARE_RELATED_INFO_CUSTOM_USER_ID, null);
        String currentUserId = getCustomerId();
        // TextUtils.equals copes with null on either side. A record saved by customer "42" is
        // skipped when the current id is "7", and info comes back unchanged.
        if (songNo == -8 || !TextUtils.equals(userId, currentUserId)) {
            return info;
        }

        // 赋值
        String title = getString2(Enums.SpKeys.K_SHARE_RELATED_INFO_SONG_NAME, null);
        String cnName = getString2(Enums.SpKeys.K_SHARE_RELATED_INFO_ZHNAME, null);
        String coverUrl = getString2(Enums.SpKeys.K_SHARE_RELATED_INFO_SONGBG, null);
        String tag = getString2(Enums.SpKeys.K_SHARE_RELATED_INFO_MUSICTAG, null);
        String tagUrl = getString2(Enums.SpKeys.K_SHARE_RELATED_INFO_IMGTAGURL, null);
        // Reuses the caller's object when there is one, so the cached fields overwrite its values
        // in place.
        info = info != null ? info : new ShareRelatedInfo();
        info.refresh(title, cnName, songNo, coverUrl, tag, tagUrl);
        return info;
    }

    /**
     * Writes seven keys with separate apply calls, and stores the current customer id as the owner
     * so that refreshRelatedInfo returns the data only to the same customer.
     */
    public static void saveShareRelatedInfo(String title, String cnName, int songNo, String coverUrl, String tag, String tagUrl) {

        String userId = getCustomerId();

        putString2(Enums.SpKeys.K_SHARE_RELATED_INFO_SONG_NAME, title);
        putString2(Enums.SpKeys.K_SHARE_RELATED_INFO_ZHNAME, cnName);
        putInt2(Enums.SpKeys.K_SHARE_RELATED_INFO_SONGNO, songNo);
        putString2(Enums.SpKeys.K_SHARE_RELATED_INFO_SONGBG, coverUrl);
        putString2(Enums.SpKeys.K_SHARE_RELATED_INFO_MUSICTAG, tag);
        putString2(Enums.SpKeys.K_SHARE_RELATED_INFO_IMGTAGURL, tagUrl);
        putString2(Enums.SpKeys.K_SHARE_RELATED_INFO_CUSTOM_USER_ID, userId);
    }

    /**
     * The key is prefix + customer id + type, so type "chat" for customer "42" gives
     * "is_custom_service_showed42chat".
     */
    public static void saveCustomServiceShowed(String type, boolean showed) {
        saveBoolean(Enums.SpKeys.K_IS_CUSTOM_SERVICE_SHOWED + getCustomerId() + type, showed);
    }

    public static void saveCustomServiceShowed(String type) {
        saveCustomServiceShowed(type, true);
    }

    public static boolean getIsCustomServiceShowed(String type) {
        return getBoolean(Enums.SpKeys.K_IS_CUSTOM_SERVICE_SHOWED + getCustomerId() + type, false);
    }

    /**
     * Answers and records at once: the first call on a calendar day stores today and returns true,
     * and later calls that day return false. The date uses the default time zone.
     */
    public static boolean shouldShowClearLiveGuide() {
        String showDate =
            getString2(Enums.SpKeys.K_SHOULD_SHOW_LIVE_CLEAR_GUIDE + getCustomerId(), "");
        String currentDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        if (showDate.equals(currentDate)) {
            return false;
        } else {
            putString2(Enums.SpKeys.K_SHOULD_SHOW_LIVE_CLEAR_GUIDE + getCustomerId(), currentDate);
            return true;
        }
    }

    /**
     * Global flag that defaults to false.
     */
    public static void setX5TbsInitFinished(boolean value) {
        saveBoolean(Enums.SpKeys.K_X5_TBS_INIT_FINISHED, value);
    }

    public static boolean isX5TbsInitFinished() {
        return getBoolean(Enums.SpKeys.K_X5_TBS_INIT_FINISHED, false);
    }

    /**
     * True once more than 6 hours (21,600,000 ms) have passed in online/UAT builds, or 10 minutes
     * elsewhere. A true result stores now, so the next call inside the window returns false. The
     * first call ever returns true.
     */
    public static boolean needShowHomeLeadsBanner() {
        long currentTime = System.currentTimeMillis();
        long lastShowTime = getLong2(Enums.SpKeys.K_HOME_LEADS_BANNER_SHOW_TIME + getCustomerId(), 0);
        long offsetTime = currentTime - lastShowTime;

        boolean showBanner;
        if (BuildConfig.IS_ONLINE || BuildConfig.IS_UAT) {
            showBanner = !(offsetTime <= TimeUnit.HOURS.toMillis(6));
        } else {
            showBanner = !(offsetTime <= TimeUnit.MINUTES.toMillis(10));
        }

        if (showBanner) {
            putLong2(Enums.SpKeys.K_HOME_LEADS_BANNER_SHOW_TIME + getCustomerId(), currentTime);
        }

        return showBanner;
    }

    public static void setNeedChildMusicRenew(boolean need) {
        saveBoolean(NEED_CHILD_MUSIC_RENEW + getCustomerId(), need);
    }

    public static boolean getNeedChildMusicRenew() {
        return !getBoolean(NEED_CHILD_MUSIC_RENEW + getCustomerId(), false);
    }

    /**
     * Once per calendar day for each dialogId and customer: the first call today stores the date
     * and returns true, and later calls return false.
     */
    public static boolean needShowVipPostponeDialog(String dialogId) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String today = format.format(new Date());
        String localSave = getString2(Enums.SpKeys.K_VIP_POSTPONE_DIALOG + dialogId + getCustomerId(), "");
        if (!today.equals(localSave)) {
            putString2(Enums.SpKeys.K_VIP_POSTPONE_DIALOG + dialogId + getCustomerId(), today);
            return true;
        }
        return false;
    }

    /**
     * Same once-per-day rule as the postpone dialog, under its own "activate_" prefix, so the two
     * dialogs are counted apart.
     */
    public static boolean needShowVipActivateDialog(String dialogId) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String today = format.format(new Date());
        String localSave = getString2(Enums.SpKeys.K_VIP_ACTIVATE_DIALOG + dialogId + getCustomerId(), "");
        if (!today.equals(localSave)) {
            putString2(Enums.SpKeys.K_VIP_ACTIVATE_DIALOG + dialogId + getCustomerId(), today);
            return true;
        }
        return false;
    }

    /**
     * Global flag that defaults to true.
     */
    public static boolean needRecordAdDevice() {
        return getBoolean(Enums.SpKeys.K_AD_DEVICE_NEED_RECORD, true);
    }

    public static void saveNeedRecordAdDevice(boolean value) {
        saveBoolean(Enums.SpKeys.K_AD_DEVICE_NEED_RECORD, value);
    }

    /**
     * Allowed only while the flag is still true, the PC online type is not "paid" and the MRC flag
     * is set. A true result writes false, so the guide appears once. Any other case returns false
     * without writing, so the guide stays eligible later.
     */
    public static boolean shouldShowGuideGalleryReading() {
        boolean needRecord;
        needRecord = getBoolean(GUIDE_GALLERY_READING + getCustomerId(), true);
        if (needRecord) {
            if (!TextUtils.equals(getPcOnlineType(), "paid") && getUserHasMrcFlag()) {
                saveBoolean(GUIDE_GALLERY_READING + getCustomerId(), false);
            } else {
                needRecord = false;
            }
        }
        return needRecord;
    }

    /**
     * Same one-time rule as the gallery guide, under the GUIDE_ME_READING key.
     */
    public static boolean shouldShowGuideMeReading() {
        boolean needRecord;
        needRecord = getBoolean(GUIDE_ME_READING + getCustomerId(), true);
        if (needRecord) {
            if (!TextUtils.equals(getPcOnlineType(), "paid") && getUserHasMrcFlag()) {
                saveBoolean(GUIDE_ME_READING + getCustomerId(), false);
            } else {
                needRecord = false;
            }
        }
        return needRecord;
    }

    /**
     * Per-customer flag that defaults to false.
     */
    public static void saveIsAllCoreExperienceEnd(boolean isAllCoreExperienceEnd) {
        saveBoolean(Enums.SpKeys.K_IS_ALL_CORE_EXPERIENCE_END + getCustomerId(), isAllCoreExperienceEnd);
    }

    public static boolean getIsAllCoreExperienceEnd() {
        return getBoolean(Enums.SpKeys.K_IS_ALL_CORE_EXPERIENCE_END + getCustomerId(), false);
    }

    public static void saveIsShowPfcTab(boolean savedIsShowPfcTab) {
        saveBoolean(Enums.SpKeys.K_IS_SHOW_PFC_TAB + getCustomerId(), savedIsShowPfcTab);
    }

    public static boolean getIsShowPfcTab() {
        return getBoolean(Enums.SpKeys.K_IS_SHOW_PFC_TAB + getCustomerId(), false);
    }

    /**
     * Both integers are per customer and default to 0.
     */
    public static void savePcTabShow(int customerCmLevel) {
        putInt2(Enums.SpKeys.K_PC_TAB_SHOW + getCustomerId(), customerCmLevel);
    }

    public static int getPcTabShow() {
        return getInt2(Enums.SpKeys.K_PC_TAB_SHOW + getCustomerId(), 0);
    }

    public static void saveCmLevel(int isCmLevel) {
        putInt2(Enums.SpKeys.K_USER_CM_LEVEL + getCustomerId(), isCmLevel);
    }

    public static int getCmLevel() {
        return getInt2(Enums.SpKeys.K_USER_CM_LEVEL + getCustomerId(), 0);
    }

    /**
     * Per-customer JSON string, "" when unsaved.
     */
    public static void setPcCourseModeJsonString(String dateJsonString) {
        putString2(Enums.SpKeys.K_PC_COURSE_MODE_JSON_STRING + getCustomerId(), dateJsonString);
    }

    public static String getPcCourseModeJsonString() {
        return getString2(Enums.SpKeys.K_PC_COURSE_MODE_JSON_STRING + getCustomerId(), "");
    }

    /**
     * Per-customer long, 0 when unsaved.
     */
    public static void saveLastAlertEnablePwdDlgTime(long now) {
        putLong2(Enums.SpKeys.K_LAST_ALERT_PWD_DLG_TIME_LONG + getCustomerId(), now);
    }

    public static long getLastAlertEnablePwdDlgTime() {
        return getLong2(Enums.SpKeys.K_LAST_ALERT_PWD_DLG_TIME_LONG + getCustomerId(), 0);
    }

    /**
     * MRC书架是否刷新
     */
    public static boolean shouldRefreshAllBooks() {
        // Only IS_ONLINE builds use 2 hours (7,200,000 ms); UAT and others use 2 minutes. Both the
        // time and the play type must match, and nothing is written here, so
        // saveMrcAllBooksRefreshTime has to run after the refresh.
        long offsetTime = System.currentTimeMillis() - getLong2(MRC_ALL_BOOKS_REFRESH_TIME + getCustomerId(), 0);
        boolean shouldRefreshBooks = BuildConfig.IS_ONLINE ?
            offsetTime > TimeUnit.HOURS.toMillis(2) :
            offsetTime > TimeUnit.MINUTES.toMillis(2);
        int globalMusicPlayType = getGlobalMusicPlayType();
        return shouldRefreshBooks && globalMusicPlayType == PlayTypeEnum.MRC_READING_CLUB.getValue();
    }

    /**
     * Resets the window for shouldRefreshAllBooks for this customer.
     */
    public static void saveMrcAllBooksRefreshTime() {
        putLong2(MRC_ALL_BOOKS_REFRESH_TIME + getCustomerId(), System.currentTimeMillis());
    }

    /**
     * 核心课程音乐是否刷新
     */
    public static boolean shouldRefreshContentMusic() {
        // Same 2-hour or 2-minute test, but it needs the PERSONAL_CORE_MUSIC play type.
        // saveContentMusicRefreshTime resets it.
        long offsetTime = System.currentTimeMillis() - getLong2(CONTENT_MUSIC_REFRESH_TIME + getCustomerId(), 0);
        boolean shouldRefreshContentMusic = BuildConfig.IS_ONLINE ?
            offsetTime > TimeUnit.HOURS.toMillis(2) :
            offsetTime > TimeUnit.MINUTES.toMillis(2);
        int globalMusicPlayType = getGlobalMusicPlayType();
        return shouldRefreshContentMusic && globalMusicPlayType == PlayTypeEnum.PERSONAL_CORE_MUSIC.getValue();
    }

    public static void saveContentMusicRefreshTime() {
        putLong2(CONTENT_MUSIC_REFRESH_TIME + getCustomerId(), System.currentTimeMillis());
    }

    /**
     * Global flag that defaults to true.
     */
    public static void saveNeedHidePaidView(boolean needHide) {
        saveBoolean(Enums.SpKeys.K_NEED_HIDE_PAID_VIEW, needHide);
    }

    public static boolean getNeedHidePaidView() {
        return getBoolean(Enums.SpKeys.K_NEED_HIDE_PAID_VIEW, true);
    }

    /**
     * Global integer, 0 when unsaved.
     */
    public static void savePrivacyProtocolState(int state) {
        putInt2(Enums.SpKeys.K_USER_PRIVACY_PROTOCOL_STATE, state);
    }

    public static int getPrivacyProtocolState() {
        return getInt2(Enums.SpKeys.K_USER_PRIVACY_PROTOCOL_STATE, 0);
    }

    // 儿童音乐是否刷新
    public static boolean shouldReloadChildMusic() {
        // Needs no play type and uses a global key, so all accounts share one child-music
        // timestamp. Only IS_ONLINE builds use the 2-hour window.
        long offsetTime = System.currentTimeMillis() - getLong2(Enums.SpKeys.K_CHILD_MUSIC_REFRESH_TIME, 0);
        boolean shouldReloadChildMusic = BuildConfig.IS_ONLINE ?
            offsetTime > TimeUnit.HOURS.toMillis(2) :
            offsetTime > TimeUnit.MINUTES.toMillis(2);

        return shouldReloadChildMusic;
    }

    /**
     * Resets the global child-music window.
     */
    public static void saveChildMusicRefreshTime() {
        putLong2(Enums.SpKeys.K_CHILD_MUSIC_REFRESH_TIME, System.currentTimeMillis());
    }

    /**
     * Per-customer flag that defaults to false.
     */
    public static boolean shouldReportLast() {
        return getBoolean(Enums.SpKeys.K_SHOULD_REPORT_LAST + getCustomerId(), false);
    }

    public static void saveShouldReportLast(boolean b) {
        saveBoolean(Enums.SpKeys.K_SHOULD_REPORT_LAST + getCustomerId(), b);
    }

    /**
     * Answers and records at once: a true result stores now. The gap must exceed 24 hours in
     * online/UAT builds or 10 minutes elsewhere, and the first call ever returns true.
     */
    public static boolean shouldShowVipTaskBackDialog() {
        long currentTime = System.currentTimeMillis();
        long lastShowVipTaskDialogTimeMillis =
            getLong2(Enums.SpKeys.K_SHOW_VIP_TASK_BACK_DIALOG + Preferences.getCustomerId(), 0);
        long offsetTimeInMillis = currentTime - lastShowVipTaskDialogTimeMillis;
        boolean showDialog = (BuildConfig.IS_ONLINE || BuildConfig.IS_UAT) ? offsetTimeInMillis > TimeUnit.HOURS.toMillis(24) : offsetTimeInMillis > TimeUnit.MINUTES.toMillis(10);
        if (showDialog) {
            putLong2(Enums.SpKeys.K_SHOW_VIP_TASK_BACK_DIALOG + Preferences.getCustomerId(), currentTime);
        }
        return showDialog;
    }

    /**
     * Global flag that defaults to true.
     */
    public static void saveIsFirstTimeEnterMcCourse(boolean isFirst) {
        saveBoolean(Enums.SpKeys.K_IS_FIRST_TIME_ENTER_MC_COURSE, isFirst);
    }

    public static boolean isFirstTimeEnterMcCourse() {
        return getBoolean(Enums.SpKeys.K_IS_FIRST_TIME_ENTER_MC_COURSE, true);
    }

    /**
     * Reads the same resource key as enableMobileNetworkPlay, so both give the same answer.
     */
    public static boolean getMobileNetworkPlay() {
        return getBoolean(appContext.getString(R.string.setting_key_mobile_network_play), false);
    }

    public static void saveMobileNetworkPlay(boolean enable) {
        saveBoolean(appContext.getString(R.string.setting_key_mobile_network_play), enable);
    }

    // 读取音乐信息
    public static String getMusicInfos() {
        // Returns null when nothing has been saved.
        return getString2(Enums.SpKeys.K_MUSIC_Info, null);
    }

    // The older audio player's play list and current item, one key per content type.
    public static void saveMusicInfos(String json) {
        putString2(Enums.SpKeys.K_MUSIC_Info, json);
    }

    /**
     * Story music uses a literal key of its own, so it does not overwrite the general music info
     * list.
     */
    public static void saveStoryMusicInfos(String json) {
        putString2("story_music_infos", json);
    }

    public static String getStoryMusicInfos() {
        return getString2("story_music_infos", null);
    }

    /**
     * Writes the key that getDuration reads.
     */
    public static void saveDuration(long duration) {
        putLong2(Enums.SpKeys.K_MUSIC_DURATION, duration);
    }

    /**
     * These older player entries use literal keys and are global, not per customer. The name
     * getters default to null and the positions to 0.
     */
    public static void saveMusicInfoName(String name) {
        putString2("music_info_name", name);
    }

    public static String getMusicInfoName() {
        return getString2("music_info_name", null);
    }

    public static void saveChildMusicName(String name) {
        putString2("child_music_name", name);
    }

    public static String getChildMusicName() {
        return getString2("child_music_name", null);
    }

    public static void saveTeachMusicPlayName(String name) {
        putString2("teach_music_play_name", name);
    }

    public static String getTeachMusicPlayName() {
        return getString2("teach_music_play_name", null);
    }

    public static void saveStoryMusicInfoId(String id) {
        putString2("story_music_info_id", id);
    }

    public static String getStoryMusicInfoId() {
        return getString2("story_music_info_id", null);
    }

    public static void saveParentRadioId(String id) {
        putString2("parent_radio_id", id);
    }

    public static String getParentRadioId() {
        return getString2("parent_radio_id", "");
    }

    public static void savePlayParentChild(boolean value) {
        saveBoolean("play_parent_child", value);
    }

    public static boolean getIsPlayParentChild() {
        return getBoolean("play_parent_child", false);
    }

    public static void savePlayParentChildOrigin(boolean value) {
        saveBoolean("play_parent_child_origin", value);
    }

    public static boolean getIsPlayParentChildOrigin() {
        return getBoolean("play_parent_child_origin", false);
    }

    public static void saveIsIndexPlay(boolean value) {
        saveBoolean("is_index_play", value);
    }

    public static boolean getIsIndexPlay() {
        return getBoolean("is_index_play", false);
    }

    public static void savePlayPosition(int position) {
        putInt2("play_position", position);
    }

    public static int getPlayPosition() {
        return getInt2("play_position", 0);
    }

    public static void savePlayCurrentPosition(int position) {
        putInt2("play_current_position", position);
    }

    public static void savePlayPercent(int percent) {
        putInt2("play_percent", percent);
    }

    /**
     * A holder for SpKeys. Only the string values matter for stored data: renaming a constant is
     * harmless, but changing its value strands every entry saved under the old one.
     */
    public static class Enums {

        /**
         * Mixes public keys with package-private ones, which code outside this package cannot
         * reach.
         */
        public static final class SpKeys {
            public static final String K_BABY_COUNT = "baby_count";
            public static final String K_MC_ONLINE_TYPE = "mc_online_type";
            public static final String K_MRC_ONLINE_TYPE = "mrc_online_type";
            public static final String K_SO_ONLINE_TYPE = "so_online_type";
            public static final String K_RC_ONLINE_TYPE = "rc_online_type";
            public static final String K_PC_ONLINE_TYPE = "pc_online_type";
            public static final String K_ONLINE_TYPE = "online_type";
            public static final String K_OFFLINE_TYPE = "offline_type";
            public static final String K_OFF_CRM_TYPE = "offline_type_crm";
            private static final String K_IS_SHOW_RIPPLE = "is_show_ripple";
            private static final String K_IS_SHOW_CONTRACT_HINT = "is_show_contract_hint";
            static final String K_IS_NEED_SHOW_TASK_HINT = "is_show_task_hint";
            static final String K_IS_FIRST_OPEN_APP = "is_first_open_3_0_version";
            static final String K_IS_FREE_MUSIC = "is_free_music";
            static final String K_NEED_SHOW_RC_SCORE_DIALOG = "need_show_rc_score_dialog";
            static final String K_NEED_SHOW_NEW_MSG_SHOW_HINT = "need_new_msg_show_hint";
            static final String K_NEED_SHOW_NEW_MSG_SHOW_MINE = "need_new_msg_show_mine";
            static final String K_LOCATION_IS_DETERMINED = "location_is_determined";
            static final String K_NEED_SHOW_LOCATION_DIALOG = "need_show_location_dialog";
            static final String K_BABY_NAME = "baby_name";
            public static final String K_FINGER_PRINT = "fingerprint";
            public static final String K_FAMILY_RELATIONSHIP_DIALOG = "family_relationship_dialog";
            public static final String K_OPEN_NOTIFICATION_DIALOG = "open_notification_dialog";
            public static final String K_VIP_DIALOG_FLAG = "vip_dialog_flag";
            public static final String K_CERTIFICATION_CHILD_NAME = "certification_child_name";
            public static final String K_CERTIFICATION_FAMILY_NAME = "certification_family_name";
            public static final String K_FINGER_PRINT_TOKEN = "fingerprint_token";
            public static final String K_SIGN_PAY_ORDER_ID = "sign_pay_order_id";
            public static final String KEY_MONTH_AGE_GUIDE_ANI_MAP_FOR_CORE = "monthAge_ani_map_for_core";
            public static final String K_CORE_ANIMATION_THEME_INDEX = "core_animation_theme_index";
            public static final String K_CORE_ANIMATION_THEME_POSITION = "core_animation_theme_position";
            public static final String K_VIP_CARTOON_ALBUM_DETAIL = "vip_cartoon_album_detail";

            public static final String K_CORE_CURRENT_PLAY_ID = "current_play_album_id";

            public static final String K_LAST_CLASSICAL_TITLE = "last_classical_title";
            public static final String K_LAST_CLASSICAL_COVER = "last_classical_cover";
            public static final String K_LAST_CLASSICAL_SUBTITLE = "last_classical_subtitle";
            public static final String K_LAST_CLASSICAL_POSITION = "last_classical_pos";

            public static final String K_LAST_BOOK_TITLE = "last_book_title";
            public static final String K_LAST_BOOK_SUB_TITLE = "last_book_sub_title";
            public static final String K_LAST_BOOK_COVER = "last_book_cover";
            public static final String K_LAST_BOOK_INDEX = "last_book_index";
            public static final String K_LAST_IS_AD = "last_book_id_ad";

            public static final String K_WX_AVATAR = "wx_avatar";
            public static final String K_WX_NICK_NAME = "wx_nick_name";
            public static final String K_WX_UNION_ID = "wxUnionid";
            public static final String K_WX_AUTH_PAGE = "wx_auth_page";
            public static final String K_MRC_USER_HAS_SHOWED_UNREAD = "mrc_user_has_showed_unread";
            public static final String K_MRC_USER_HAS_PUNCHED = "mrc_user_has_punched";
            public static final String K_RC_PUNCH_END = "rc_punch_end";
            public static final String K_IS_ME_OLD_USER = "is_me_old_user";
            public static final String K_LAST_COURSE_NAME = "last_course_name";
            public static final String K_LAST_COURSE_ZH_NAME = "last_course_zh_name";
            public static final String K_LAST_COURSE_CATEGORY_POSITION = "last_course_category_pos";
            public static final String K_LAST_COURSE_POSITION = "last_course_pos";
            public static final String K_LAST_COURSE_COVER = "last_course_cover";

            public static final String K_CURRENT_TIME = "current_time";

            public static final String K_HISTORY_CENTER_ID = "history_center_id";
            public static final String K_CENTER_ID = "center_id";
            public static final String K_CENTER_BABY_ID = "center_baby_id";
            public static final String K_HISTORY_CENTER_ID_CRM = "history_center_id_crm";
            public static final String K_CENTER_ID_CRM = "center_id_crm";
            public static final String K_CENTER_BABY_ID_CRM = "center_baby_id_crm";
            public static final String K_HISTORY_LESSON_SELECT_CENTER_ID = "history_lesson_select_center_id";
            public static final String K_HISTORY_LESSON_SELECT_CENTER_NAME = "history_lesson_select_center_name";

            public static final String K_PAGE_CACHE_INFO = "page_cache_info";

            public static final String K_COUPON_NOTICE_SHOWED_TIME_MILLIS = "coupon_notice_showed_time_millis";
            public static final String K_COUPON_NOTICE_SHOWED_TIME_MILLIS_CRM = "coupon_notice_showed_time_millis_crm";

            public static final String K_PERSON_NAME = "person_name";
            public static final String K_PERSON_AVATAR = "person_avatar";
            public static final String K_PERSON_INFO = "person_info";
            public static final String K_PERSON_EMAIL = "person_email";
            public static final String K_PERSON_MOBILE = "person_mobile";

            public static final String K_PERSON_IS_SHOW_FEEDBACK = "PERSON_IS_SHOW_FEEDBACK";
            public static final String K_PERSON_SPECIAL_RECOMMEND = "PERSON_SPECIAL_RECOMMEND";

            public static final String K_WEEK01_INDEX = "week_01";
            public static final String K_WEEK02_INDEX = "week_02";
            public static final String K_WEEK03_INDEX = "week_03";
            public static final String K_WEEK04_INDEX = "week_04";
            public static final String K_WEEK05_INDEX = "week_05";
            public static final String K_WEEK06_INDEX = "week_06";
            public static final String K_WEEK07_INDEX = "week_07";

            public static final String K_CLASS_PUNCH_MAIN_TITLE = "class_punch_main_title";
            public static final String K_CLASS_PUNCH_SUB_TITLE = "class_punch_sub_title";

            public static final String K_PARENT_ANSWER_MAIN_TITLE = "parent_answer_main_title";
            public static final String K_PARENT_ANSWER_SUB_TITLE = "parent_answer_sub_title";

            public static final String K_INVITE_FRIEND_MAIN_TITLE = "invite_friend_main_title";
            public static final String K_INVITE_FRIEND_SUB_TITLE = "invite_friend_sub_title";

            public static final String K_FRIEND_HELP_MAIN_TITLE = "friend_help_main_title";
            public static final String K_FRIEND_HELP_SUB_TITLE = "friend_help_sub_title";

            public static final String K_BABY_DIARY_MAIN_TITLE = "baby_diary_main_title";
            public static final String K_BABY_DIARY_SUB_TITLE = "baby_diary_sub_title";

            public static final String K_CYLEBEX_GAME_MAIN_TITLE = "cylebex_game_main_title";
            public static final String K_CYLEBEX_GAME_SUB_TITLE = "cylebex_game_sub_title";

            public static final String K_CLASS_SHARE_MAIN_TITLE = "class_share_main_title";
            public static final String K_CLASS_SHARE_SUB_TITLE = "class_share_sub_title";

            public static final String K_TOKEN = "token";
            public static final String K_ME_ORDER_ID = "me_order_id";

            public static final String K_CUSTOMER_ID = "customer_id";
            public static final String K_LAST_CUSTOMER_ID = "last_customer_id";

            public static final String K_LOCAL_PLAY_MODE = "local_play_mode";
            public static final String K_MUSIC_DURATION = "music_duration";

            public static final String K_BABY_ID = "baby_id";
            public static final String K_BABY_AVATAR = "baby_avatar";
            public static final String K_TODAY_PUNCH_STATUS = "today_punch_status";

            public static final String K_SHOULD_SHOW_BANNER_BELOW_VIDEO = "SHOULD_SHOW_BANNER_BELOW_VIDEO";
            public static final String K_USER_LEVEL = "user_lever";
            public static final String K_USER_SCORE = "user_score";
            public static final String K_IS_TASK_ON = "is_task_ok";
            public static final String K_IS_ANSWER_OK = "is_answer_ok";

            public static final String K_SHOULD_SHOW_PUNCH_CLOCK_FIFTY_TIMES = "SHOULD_SHOW_PUNCH_CLOCK_FIFTY_TIMES";

            public static final String K_NOT_SHOW_VERIFICATION_IN_15_MINUTE = "not_show_verification_in_15_minute";

            public static final String K_ALREADY_REQUIRED_LOCATION_PERMISSION = "already_required_location_permission";

            public static final String K_NEED_SHOW_CLASSICAL_TASK_GUIDE = "need_show_classical_task_guide";

            public static final String K_USER_PRIVACY_PROTOCOL_STATE = "user_privacy_protocol_state";

            public static final String K_CENTER_TAB_URL = "center_tab_url";

            public static final String K_CLOSE_WILL_DATED_DAY = "close_will_dated_day";

            public static final String K_DEVICE_ID = "device_id";

            public static final String K_REGISTER_ID = "register_id";

            public static final String K_SPLASH_URL = "splash_url";

            public static final String K_COLLECT_LEADS_URI = "collect_leads_uri";

            public static final String K_LEADS_DIALOG_FLAG = "flag_leads_dialog";

            public static final String K_LEADS_BABY_BIRTHDAY = "leads_baby_birthday";

            public static final String K_DID_LEADS_BOOK = "did_leads_book";

            public static final String K_UPDATE_DIALOG_FLAG = "app_update_dialog_flag";

            public static final String K_HAS_ENTERED_PAY_WALL_ACTIVITY = "has_entered_pay_wall_activity";

            public static final String K_APP_IS_BACK = "app_is_back";

            public static final String K_LAST_ACCOUNT_IN_TIME = "last_account_in_time";

            static final String K_NEED_SHOW_NOTIFICATION_DIALOG = "need_show_notification_dialog";

            static final String K_NEED_SHOW_TASK_HINT = "need_show_task_hint";

            static final String K_NEED_SHOW_SHOP_TAB = "need_show_shop_tab";

            static final String K_NEED_SHOW_COMPILATION_HINT = "need_show_compilation_hint";

            static final String K_IS_PLAYED_TRAINING_ITEMS = "played_training_items";

            public static final String K_HAS_NOTICE_TRAINING_ITEMS = "notice_training_items";

            static final String K_NEED_SHOW_ENTERTAIMENT = "need_show_entertainment";

            static final String K_NEED_SHOW_PARENT_LETTER = "need_show_parent_letter";

            static final String K_NEED_SHOW_RC_PUNCH_GUIDE = "need_show_rc_punch_guide";

            static final String K_NEED_SHOW_ME_PUNCH_GUIDE = "need_show_me_punch_guide";

            static final String K_EDIT_PUNCH_HINT = "edit_punch_hint";

            static final String K_LAST_PUNCH_BG_DATE = "last_punch_bg_date";

            static final String K_NEED_SHOW_CHUANLAN = "need_show_chuanlan";
            static final String K_NEED_SHOW_WECHAT_LOGIN = "need_show_wechat_login";
            static final String K_NEED_GOTO_MINI_EXPRESS = "need_go_to_mini_express";

            static final String K_NEED_PUSH_MESSAGE_DATE = "close_push_dialog_date";

            static final String K_SHOW_SHOP_GIF_ICON = "flag_shop_gif_show_date";

            static final String K_SHOP_GIF_ICON = "shop_gif_icon";

            static final String K_SHOP_TAG_ICON = "shop_tag_icon";

            static final String K_TIME_TAB_SHOP_LAST_OPEN = "time_tab_shop_last_open";

            static final String K_MALL_SEARCH_HISTORY_TAGS = "mall_search_history_tags";

            static final String K_REFRESH_AUDIO_URL_TIME = "refresh_audio_url";

            static final String K_MALL_TAB_CACHE_DATA = "key_mall_tab_cache_data";

            static final String K_FAMILY_EDU_TAB_CACHE_DATA = "key_family_edu_tab_cache_data";

            static final String K_SPECIAL_COURSE_TAB_CACHE_DATA = "key_special_course_tab_cache_data";

            static final String K_NEED_SHOW_GUIDE_FOR_CLASSICAL_MUSIC_SHARE = "need_show_guide_for_classical_music_share";

            static final String K_SHOW_TASK_RED_HINT_FIRST_TIME = "show_task_red_hint_first_time";

            static final String K_SHOW_TASK_RED_HINT_OVER_SCORE = "show_task_red_hint_over_score";

            public static final String K_UNLOCK_BY_KEY_COURSE = "unlock_by_key_course";

            static final String K_MGF_LAST_LEARN_COURSE_ID = "mgf_last_learn_course_id";

            static final String K_MGF_SHOW_RED_HINT = "mgf_show_red_hint";

            static final String K_SHOW_FOLLOW_OFFICIAL_ACCOUNTS_DIALOG = "show_follow_official_accounts_dialog";

            static final String K_VIDEO_MODE_INDEX = "video_mode_index";
            public static final String K_HAS_SHOW_MGF_SHARE = "has_show_mgf_share";

            static final String K_TAB_TIP_EARLY_EDUCATION = "show_tab_tip_early_education";
            static final String K_CORE_TAB_SHOW = "show_tab_pc_core";
            static final String K_IS_SHOW_JOIN_WX = "is_show_join_wx";

            static final String K_LAST_MGF_BUILD_GUIDE_VIDEO_POSITION = "last_mgf_build_guide_video_position";

            static final String K_NEED_HIDE_LEARN_HINT = "need_hide_learn_hint";
            static final String K_NEED_SHOW_HINT = "need_show_hint";
            static final String K_NEED_SHOW_LEARN_HINT = "need_show_learn_hint";
            static final String K_MUSIC_Info = "music_Info";

            static final String K_Last_Save_Clock = "last_save_clock";

            static final String K_MGF_PAGE_STATE = "mgf_page_state";

            static final String K_HAS_SHOWED_ORDER = "has_showed_order";

            static final String K_PRIVATE_BRY_SHOW_SELECTED_AGE = "private_buyer_show_selected_age";

            static final String K_CLASSICAL_THEME_INDEX = "classical_theme_index";

            static final String K_FIRST_LEARN_MGF_LESSONS = "first_learned_mgf_lessons";

            static final String K_CURRENT_PARENT_CLASS_RADIO_MONTH_FILTER = "parent_class_radio_month_filter";
            static final String K_NEED_USER_SHOW_TEAM_YEAR_CARD_BUTTON = "need_user_show_team_year_card_button";

            static final String K_PARENT_COLLEGE_CURRENT_CLICK_PRODUCT_ID = "parent_college_current_click_product_id";
            static final String K_PARENT_COLLEGE_LESSON_DETAIL_FLAG = "parent_college_lesson_detail_flag";
            static final String K_PARENT_COLLEGE_PRODUCT_ID = "parent_college_product_id";

            static final String K_TIME_STAMP_CARTOON = "timestamp_cartoon";

            static final String K_TIO_ONLINE_TYPE = "tio_online_type";

            static final String K_PC_COURSE_MODE_JSON_STRING = "pc_course_mode_json";

            static final String K_PC_HOME_SHOULD_SHOW_PULL_DOWN = "pc_home_should_show_pull_down";

            static final String K_USER_CM_LEVEL = "user_cm_level";
            static final String K_PC_TAB_SHOW = "pc_tab_show";

            static final String K_IS_SHOW_PFC_TAB = "is_show_pfc_tab";

            static final String K_LAST_ALERT_PWD_DLG_TIME_LONG = "last_alert_enable_pwd_dlg";

            static final String K_HOME_LEADS_BANNER_SHOW_TIME = "show_home_Leads_banner";

            static final String K_SHARE_RELATED_INFO_SONG_NAME = "share_related_info_song_name";
            static final String K_SHARE_RELATED_INFO_SONGNO = "share_related_info_songno";
            static final String K_SHARE_RELATED_INFO_ZHNAME = "share_related_info_zhname";
            static final String K_SHARE_RELATED_INFO_SONGBG = "share_related_info_songbg";
            static final String K_SHARE_RELATED_INFO_MUSICTAG = "share_related_info_musictag";
            static final String K_SHARE_RELATED_INFO_IMGTAGURL = "share_related_info_imgtagurl";
            static final String K_SHARE_RELATED_INFO_CUSTOM_USER_ID = "share_related_info_custom_user_id";

            public static final String K_IS_CUSTOM_SERVICE_SHOWED = "is_custom_service_showed";

            public static final String K_SHOULD_SHOW_LIVE_CLEAR_GUIDE = "should_show_live_clear_guide";

            public static final String K_X5_TBS_INIT_FINISHED = "is_x5_tbs_init_finished";

            /**
             * The postpone and activate values are prefixes. The dialog id and customer id follow,
             * as in "postpone_" + "d1" + "42".
             */
            static final String K_VIP_POSTPONE_DIALOG = "postpone_";

            public static final String K_VIP_ACTIVATE_DIALOG = "activate_";

            static final String K_AD_DEVICE_NEED_RECORD = "ad_device_need_record";

            static final String K_IS_ALL_CORE_EXPERIENCE_END = "is_all_core_experience_end";

            static final String K_LAST_SAVE_SPEED = "last_save_speed";

            static final String K_LAST_SAVE_PITCH = "last_save_pitch";

            static final String K_LAST_VIP_CARTOON_POSITION = "last_vip_cartoon_position";

            static final String K_LAST_SAVED_TIME_INFO = "last_saved_time_info";

            static final String K_LAST_SAVE_MRC_BOOK_ITEM_INFO = "last_save_mrc_book_item_info";

            static final String K_MRC_HAS_SHOW_HINT_FOR_PAID_NOT_ACTIVE = "mrc_has_show_hint_for_paid_not_active";

            static final String K_IS_AFTER_4_1_RC_READ_NEW = "is_after_4_1_rc_read_new";

            static final String K_IS_FIRST_TIME_ENTER_MC_COURSE = "is_first_time_enter_mc_course";

            static final String K_GLOBAL_MUSIC_INFO = "global_music_info";
            static final String K_GLOBAL_MUSIC_LIST = "global_music_list_info";
            static final String K_GLOBAL_MUSIC_TYPE = "global_music_play_type";
            static final String K_GLOBAL_MUSIC_PLAY_KEY = "global_music_play_key";
            static final String K_GLOBAL_MUSIC_FLOAT_BAR_REMOVED = "global_music_float_bar_removed";

            static final String K_CHILDREN_SONG_REMIND_TIME = "children_song_remind_time";

            static final String K_READ_GATHERING_REMIND_TIME = "read_gathering_time";

            static final String K_APP_READING_REMIND_CLOSE_TIME = "app_reading_remind_close_time";

            static final String K_OPEN_SCREEN_AD_TYPE = "open_screen_ad_type";
            static final String K_OPEN_SCREEN_AD_CLICK_URL = "open_screen_ad_click_url";
            static final String K_HAS_CACHED_SCREEN_AD_SUCCESS = "cached_screen_ad_success";

            static final String K_NEED_HIDE_PAID_VIEW = "need_hide_paid_view";

            static final String K_CHILD_MUSIC_REFRESH_TIME = "child_music_refresh_time";

            static final String K_SHOULD_REPORT_LAST = "should_report_last";

            static final String K_SHOW_VIP_TASK_BACK_DIALOG = "ShowVipTaskBackDialog";

            static final String K_LAST_SCHEDULE_INDEX = "last_schedule_crm_or_mate_index";

            static final String K_MAIN_COURSE_INFO = "main_course_info";

            static final String K_STORE_ALBUM_LIST_OFF_CRM = "store_album_list_off_crm";

            /**
             * The trailing underscore separates the prefix from the customer id:
             * "member_code_center_id_42".
             */
            static final String K_MEMBER_CODE_CENTER_ID = "member_code_center_id_";

            static final String K_HAS_MATE_MEMBER_CODE = "has_mate_member_code_";

            // used as suffix after the customer id
            static final String K_LAST_LEARN_DATE = "_last_learn_date";
            static final String K_NEED_SHOW_TAB_LEVEL_HINT = "_need_show_tab_level_hint";
        }
    }


}
