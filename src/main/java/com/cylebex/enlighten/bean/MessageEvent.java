/*
 * Defines an event value that carries an int type code and whichever payload its constructor fills
 * in. Each constructor sets type and one small group of payload fields. Every other field keeps
 * its Java default of 0, false or null, so a receiver should read only the fields that go with the
 * type it checks. The static int constants are the codes callers pass as type, and nothing here
 * checks that a payload fits its type.
 */
package com.cylebex.enlighten.bean;

import com.cylebex.enlighten.bean.crm.CrmCourseOpOkInfo;

import java.util.List;

/**
 * Type codes are compared as plain ints, so a new constant needs a value not already taken. None
 * of the shown constants repeat, even though the values are neither contiguous nor in order.
 */
public class MessageEvent {
    // Type
    public static final int START_HOME = 0;
    public static final int NEW_MESSAGE_RECEIVE = 1;
    public static final int ME_REFRESH = 2;
    public static final int FAVORITE_MUSIC_REFRESH = 3;
    public static final int DESTROY = 4;
    public static final int TIMELINE_REFRESH = 5;
    public static final int WX_AUTH_SUCCESS = 6;
    public static final int WX_SHARE_SUCCESS = 7;
    public static final int FINISH_BABY_INFO = 8;
    public static final int REFRESH_COURSE = 9;
    public static final int CALENDAR_CHOOSE = 10;
    public static final int REFRESH_GAME = 11;
    public static final int PARENT_RADIO_CHANGE = 12;
    public static final int MUSIC_PLAY = 13;
    public static final int ONLINE_PAID_SUCCESS = 14;
    public static final int MUSIC_PAUSE = 16;
    public static final int MUSIC_STOP = 18;
    public static final int PARENT_CHILD_STOP = 19;
    public static final int PARENT_CHILD_STOP_ORIGIN = 20;
    public static final int REFRESH_LOCK = 21;
    public static final int MUSIC_INFO_CHANGE = 22;
    public static final int MUSIC_STOP_ON_MOBILE = 23;
    public static final int BOOK_PUNCH_SUCCESS = 24;
    public static final int FINISH_MASTER_SPEECH = 25;
    public static final int CERTIFICATION_NAME_MODIFY = 26;
    public static final int CUSTOM_PHOTO_LOADED = 27;
    public static final int INVITATION_GUIDE = 28;
    public static final int REFRESH_PERSON_INFO = 29;
    public static final int MESSAGE_NEW_COUNT = 30;
    public static final int ON_WEBVIEW_BACK =31;
    public static final int PARENT_COLLEGE_SCROLL_TO_FREE_TRY = 32;
    public static final int FINISH_FINGER_PRINT = 33;
    public static final int START_POLLING = 34;
    public static final int RESET_PIN_CODE = 35;
    public static final int FORGET_PIN_CODE = 36;
    public static final int CONTINUE_REGISTER_CANCEL = 37;
    public static final int CANCEL_PRIVACY = 38;
    public static final int DIALOG_TAB_CHANGED = 42;
    /**
     * Its value 100 sits out of numeric order among the 40s, because constants are grouped by
     * declaration rather than by value, so check the whole list before picking a new code.
     */
    public static final int MOBILE_NOTIFY_DIALOG_DISMISS = 100;
    public static final int GET_NEXT_STICKO_SHOW_PAGE = 45;
    public static final int CHANGE_TO_PAGE_MALL = 46;
    public static final int CHANGE_TO_PAGE_HOME = 47;
    public static final int PUSH_NOTIFICATION = 48;
    public static final int REFRESH_CONTENT_GALLERY = 50;
    public static final int DIALOG_NEW_USER_RIGHTS = 52;
    public static final int GALLERY_NEW_TAG = 1100;
    public static final int PC_CORE_NEW_TAG = 1200;
    public static final int CHANGE_TO_PAGE_LESSON = 60;
    public static final int MSG_HIDE_NAVIGATION = 1700;
    public static final int MSG_SHOW_NAVIGATION = 1701;

    public static final int CHANGE_READING_PROGRESS = 99;
    public static final int PUSH_MESSAGE_NEW_COUNT = 98;
    public static final int MUSIC_STATE_CHANGE = 55555;
    public static final int MUSIC_STATE_GLOBAL_PLAY_PAUSE = 66666;
    public static final int VIDEO_POSITION = 1400;

    // Course Page
    public static final int COURSE_REFRESH = 250;
    // Mate Course Page
    public static final int MATE_COURSE_OP_OK = 1300;
    // CRM Course Page
    public static final int CRM_COURSE_OP_OK = 1800;
    public static final int CRM_COURSE_LEAVE_OK = 1801;
    public static final int CRM_COURSE_SIGN_OK = 1802;
    public static final int CRM_COURSE_CANCEL_QUEUE_OK = 1803;

    /**
     * Every constructor sets this, so it is the one field that means something for every event.
     */
    public int type;
    public long count;
    public String arg;
    public boolean playWhenReady;
    public boolean shouldRefreshMessage;
    public List<CalenderInfo> calenderInfos;
    public CalenderInfo calenderInfo;
    public int pos;
    /**
     * The explicit 0 matches the default a long field gets anyway, and only the (int, long)
     * constructor changes it.
     */
    public long targetBufferingSize = 0;
    public UnreadMsgCountInfo countInfo;
    public MateCourseOpOkInfo mateCourseOpOkInfo;
    public CrmCourseOpOkInfo crmCourseOpOkInfo;

    public MessageEvent(int type) {
        this.type = type;
    }

    /**
     * Fills count and shouldRefreshMessage. The (int, UnreadMsgCountInfo, boolean) constructor
     * also fills shouldRefreshMessage, so that flag alone does not show which constructor was
     * used.
     */
    public MessageEvent(int type, long count, boolean shouldRefreshMessage) {
        this.type = type;
        this.count = count;
        this.shouldRefreshMessage = shouldRefreshMessage;
    }

    /**
     * Overload resolution picks this over the long overloads for an int argument. new
     * MessageEvent(t, 5) sets pos to 5, while new MessageEvent(t, 5L) sets targetBufferingSize.
     */
    public MessageEvent(int type, int pos) {
        this.type = type;
        this.pos = pos;
    }

    public MessageEvent(int type, String arg) {
        this.type = type;
        this.arg = arg;
    }

    public MessageEvent(int type, boolean playWhenReady) {
        this.type = type;
        this.playWhenReady = playWhenReady;
    }

    public MessageEvent(int type, List<CalenderInfo> calenderInfos, CalenderInfo calenderInfo) {
        this.type = type;
        this.calenderInfos = calenderInfos;
        this.calenderInfo = calenderInfo;
    }

    public MessageEvent(int type, UnreadMsgCountInfo countInfo, boolean shouldRefreshMessage) {
        this.type = type;
        this.countInfo = countInfo;
        this.shouldRefreshMessage = shouldRefreshMessage;
    }

    /**
     * Reached only with a long argument, such as 5L or a variable typed long, because an int
     * literal binds to the pos constructor instead.
     */
    public MessageEvent(int type, long targetBufferingSize){
        this.type = type;
        this.targetBufferingSize = targetBufferingSize;
    }

    public MessageEvent(int type, MateCourseOpOkInfo mateCourseOpOkInfo) {
        this.type = type;
        this.mateCourseOpOkInfo = mateCourseOpOkInfo;
    }

    /**
     * This constructor, the (int, String) one and the (int, MateCourseOpOkInfo) one all take a
     * reference, so a bare null second argument is ambiguous and will not compile without a cast.
     */
    public MessageEvent(int type, CrmCourseOpOkInfo crmCourseOpOkInfo) {
        this.type = type;
        this.crmCourseOpOkInfo = crmCourseOpOkInfo;
    }
}
