/*
 * Serves string resources of the common module by id through a static Context, so any code can
 * fetch one with a single static call and no Context of its own. init stores that Context, and
 * every accessor except ICON_FAVORITE and ICON_FAVORITE_CHECKED reads it, so init must run before
 * those calls; until then appContext is null and they throw NullPointerException. Nothing is
 * cached: each call resolves its id anew, so the result follows the resources and configuration of
 * whatever Context the field holds at that moment.
 */
package com.cylebex.common.utils;

import android.content.Context;
import android.util.Log;

import com.cylebex.common.R;

/**
 * Every member is static, so instances hold no state and callers use the class name directly.
 */
public class IconFonts {
    /**
     * Log tag used only by init.
     */
    private static final String TAG = "IconFonts";

    /**
     * Holds whatever Context init was given, as a strong static reference, without converting it
     * to the application context the way ScreenUtils.init does. It is public and non-final, so
     * other code can reassign or clear it, and the accessors read its value at each call.
     */
    public static Context appContext;

    /**
     * A later call replaces the stored Context, so the last caller wins; passing null is accepted
     * here and only fails later, when a resource accessor dereferences the field.
     */
    public static void init(Context context){
        Log.d(TAG, "init");
        appContext = context;
    }

    /**
     * Goes through getResources().getString; the accessors written as appContext.getString return
     * the same localized string for the same id, so the two forms differ only in spelling.
     */
    public static String ICON_FILTER(){
        return appContext.getResources().getString(R.string.icon_filter);
    }

    public static String ICON_WARNING(){
        return  appContext.getResources().getString(R.string.icon_warning);
    }

    public static String ICON_SHARE(){
        return appContext.getResources().getString(R.string.icon_share);
    }

    /**
     * Context.getString throws Resources.NotFoundException, as the getResources() form does, when
     * the id has no string in the resources the Context sees.
     */
    public static String ICON_ADD(){
        return  appContext.getString(R.string.icon_add);
    }

    public static String ICON_PLAYER_LIST(){
        return appContext.getString(R.string.icon_player_list);
    }

    public static String ICON_DELETE_CROSS(){
        return appContext.getResources().getString(R.string.icon_delete_cross);
    }

    /**
     * Pause and play come from two separate ids; nothing here picks between them, so callers
     * choose by their own playback state.
     */
    public static String ICON_PLAYER_PAUSE(){
        return  appContext .getString(R.string.icon_player_pause);
    }

    public static String ICON_PLAYER_PLAY(){
        return  appContext.getString(R.string.icon_player_play);
    }

    public static String ICON_HOMEPAGE(){
        return appContext.getResources().getString(R.string.icon_homepage);
    }

    public static String ICON_COLLEGE(){
        return appContext.getResources().getString(R.string.icon_college);
    }

    public static String ICON_USER(){
        return appContext.getResources().getString(R.string.icon_user);
    }

    public static String ICON_PLAYER_PRE(){
        return appContext.getString(R.string.icon_player_pre);
    }

    public static String ICON_PLAYER_NEXT(){
        return appContext.getString(R.string.icon_player_next);
    }

    public static String ICON_COLLECTION(){
        return appContext.getResources().getString(R.string.icon_collection);
    }

    public static String ICON_BACK(){
        return appContext.getString(R.string.icon_back);
    }

    public static String ICON_PRIZE(){
        return appContext.getResources().getString(R.string.icon_prize);
    }

    public static String ICON_PLAYER_CLOCK(){
        return appContext.getResources().getString(R.string.icon_player_clock);
    }

    public static String ICON_PLAYER_TEXT(){
        return appContext.getResources().getString(R.string.icon_player_text);
    }

    public static String ICON_PLAYER_O(){
        return appContext.getResources().getString(R.string.icon_player_o);
    }

    public static String ICON_COMPLETE(){
        return appContext.getString(R.string.icon_complete);
    }

    /**
     * ICON_MALL and ICON_INDEX_MALL read different ids, so editing one resource leaves the other's
     * result unchanged.
     */
    public static String ICON_MALL() {
        return appContext.getResources().getString(R.string.icon_mall);
    }
    public static String ICON_INDEX_MALL() {
        return appContext.getResources().getString(R.string.icon_index_mall);
    }

    /**
     * The three play-mode accessors are independent lookups; a caller mapping its own mode value
     * to an icon must call the matching method itself.
     */
    public static String ICON_PLAYER_MODE_RANDOM(){
        return appContext.getString(R.string.icon_player_mode_random);
    }

    public static String ICON_PLAYER_MODE_SINGLE(){
        return appContext.getString(R.string.icon_player_mode_single);
    }

    public static String ICON_PLAYER_MODE_CYCLER(){
        return appContext.getString(R.string.icon_player_mode_cycler);
    }

    /**
     * The _NON accessors from here through ICON_PLAYER_NEXT_NON read their own ids, distinct from
     * ICON_PLAYER_PRE, ICON_PLAYER_PLAY, ICON_PLAYER_PAUSE and ICON_PLAYER_NEXT, so a change to
     * one resource does not carry over to its counterpart.
     */
    public static String ICON_PLAYER_PRE_NON(){
        return appContext.getResources().getString(R.string.icon_player_pre_non);
    }

    public static String ICON_PLAYER_PLAY_NON(){
        return appContext.getResources().getString(R.string.icon_player_play_non);
    }

    public static String ICON_PLAYER_PAUSE_NON(){
        return appContext.getResources().getString(R.string.icon_player_pause_non);
    }

    public static String ICON_PLAYER_NEXT_NON(){
        return appContext.getResources().getString(R.string.icon_player_next_non);
    }

    public static String ICON_COMMENT(){
        return appContext.getString(R.string.icon_comment);
    }

    public static String ICON_SPEAKER(){
        return appContext.getString(R.string.icon_speaker);
    }

    public static String ICON_DELETE() {
        return appContext.getResources().getString(R.string.icon_delete);
    }

    public static String ICON_TASK() {
        return appContext.getResources().getString(R.string.icon_task);
    }

    public static String ICON_MSG() {
        return appContext.getString(R.string.icon_msg);
    }

    public static String ICON_TO_DETAIL() {
        return appContext.getResources().getString(R.string.icon_to_detail);
    }

    public  static String  ICON_CLUB(){
        return  appContext.getResources().getString(R.string.icon_club);
    }

    public  static String  ICON_RECORD(){
        return  appContext.getResources().getString(R.string.icon_record);
    }

    public  static String  ICON_TASK_COURSE(){
        return  appContext.getResources().getString(R.string.icon_task_course);
    }

    public  static String  ICON_CALENDAR(){
        return  appContext.getResources().getString(R.string.icon_calendar);
    }

    public  static String  ICON_MUSIC(){
        return  appContext.getResources().getString(R.string.icon_music);
    }

    public  static String  ICON_ARROW_RIGHT(){
        return  appContext.getResources().getString(R.string.icon_arrow_right);
    }
    public  static String  ICON_LESSON(){
        return  appContext.getResources().getString(R.string.icon_lesson);
    }

    public  static String  ICON_REFRESH(){
        return  appContext.getResources().getString(R.string.icon_refresh);
    }

    /**
     * The fast-forward and back-forward accessors read separate ids and are not derived from
     * ICON_PLAYER_NEXT or ICON_PLAYER_PRE.
     */
    public  static String  ICON_PLAYER_FASTFORWARD(){
        return  appContext.getResources().getString(R.string.icon_player_fastforward);
    }

    public  static String  ICON_PLAYER_BACKFORWARD(){
        return  appContext.getResources().getString(R.string.icon_player_backforward);
    }

    public  static String  ICON_PRIZE_NO(){
        return  appContext.getResources().getString(R.string.icon_prize_no);
    }

    public  static String  ICON_HISTORY_CLASS(){
        return  appContext.getResources().getString(R.string.icon_history_class);
    }

    public  static String  ICON_CONFIRM(){
        return  appContext.getResources().getString(R.string.icon_confirm);
    }

    public  static String  ICON_ARROW_DOWN(){
        return  appContext.getResources().getString(R.string.icon_arrow_down);
    }

    public  static String  ICON_FOLD(){
        return  appContext.getResources().getString(R.string.icon_fold);
    }

    /**
     * Returns a fixed character literal instead of a resource lookup, so it works before init and
     * ignores appContext; changing it means editing this code, not a strings resource, and it does
     * not vary with the Context's configuration.
     */
    public  static String  ICON_FAVORITE(){
        return "\uE645";
    }

    /**
     * Like ICON_FAVORITE, a hard-coded literal that needs no init; these two are the only
     * accessors here that never read appContext, and they return different characters.
     */
    public  static String  ICON_FAVORITE_CHECKED(){
        return "\uE651";
    }

    public  static String  ICON_EXPLAIN(){
        return  appContext.getResources().getString(R.string.icon_explain);
    }

    public  static String  ICON_CLOSE(){
        return  appContext.getResources().getString(R.string.icon_close);
    }

    public  static String  ICON_COLLECTION_COURSE(){
        return  appContext.getResources().getString(R.string.icon_collection_course);
    }

    public  static String  ICON_STATUS_PLAYING(){
        return  appContext.getResources().getString(R.string.icon_status_playing);
    }

    public  static String  ICON_STATUS_PLAY(){
        return  appContext.getResources().getString(R.string.icon_status_play);
    }

    public  static String  ICON_DOT(){
        return  appContext.getResources().getString(R.string.icon_dot);
    }

    public  static String  ICON_SCAN(){
        return  appContext.getResources().getString(R.string.icon_scan);
    }

    public  static String  ICON_LIGHT(){
        return  appContext.getResources().getString(R.string.icon_light);
    }

    public  static String  ICON_PHOTOGRAPH(){
        return  appContext.getResources().getString(R.string.icon_photograph);
    }

    /**
     * ICON_FOLD_2 has its own id, separate from ICON_FOLD; the same holds for ICON_ADD_NON and
     * ICON_BACK_NON against ICON_ADD and ICON_BACK further down.
     */
    public  static String  ICON_FOLD_2(){
        return  appContext.getResources().getString(R.string.icon_fold_2);
    }

    public  static String  ICON_INFO(){
        return  appContext.getResources().getString(R.string.icon_info);
    }

    public  static String  ICON_FRIENDS_SOCIAL(){
        return  appContext.getResources().getString(R.string.icon_friends_social);
    }

    public  static String  ICON_LOADING(){
        return  appContext.getResources().getString(R.string.icon_loading);
    }

    public  static String  ICON_EDIT(){
        return  appContext.getString(R.string.icon_edit);
    }

    public  static String  ICON_FULL_SCREEN(){
        return  appContext.getResources().getString(R.string.icon_full_screen);
    }

    public  static String  ICON_BACK_NORMAL_SCREEN(){
        return  appContext.getResources().getString(R.string.icon_back_normal_screen);
    }

    public  static String  ICON_CANCEL(){
        return  appContext.getResources().getString(R.string.icon_cancel);
    }

    public  static String  ICON_CLIP(){
        return  appContext.getResources().getString(R.string.icon_clip);
    }

    public  static String  ICON_TV(){
        return  appContext.getResources().getString(R.string.icon_tv);
    }

    public  static String  ICON_CHECK(){
        return  appContext.getResources().getString(R.string.icon_check);
    }

    public  static String  ICON_LOCATION(){
        return  appContext.getString(R.string.icon_location);
    }

    public  static String  ICON_LOCK(){
        return  appContext.getResources().getString(R.string.icon_lock);
    }

    public  static String  ICON_UNLOCK(){
        return  appContext.getResources().getString(R.string.icon_unlock);
    }

    public  static String  ICON_CONTRACT(){
        return  appContext.getResources().getString(R.string.icon_contract);
    }

    public  static String  ICON_ADD_NON(){
        return  appContext.getResources().getString(R.string.icon_add_non);
    }

    public  static String  ICON_BACK_NON(){
        return  appContext.getResources().getString(R.string.icon_back_non);
    }

    /**
     * Returns the same static field the accessors read, so it is null before init and reflects any
     * later reassignment of appContext; it is the plain Context given to init, not necessarily an
     * application context.
     */
    public static Context getmContext() {
        return appContext;
    }


}
