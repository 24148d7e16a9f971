/*
 * Carries one app-wide event: an int code from the constants below says what happened, and each
 * constructor fills a different set of public payload fields beside it. Only the fields set by the
 * chosen constructor hold data. The rest keep their defaults (0, false, null), so a receiver has
 * to read the fields that match the code. Nothing checks the code, and every field stays public
 * and writable after construction.
 */
package com.cylebex.enlighten.model;

import java.util.List;

// 统一事件处理
public class MessageEvent {

    /**
     * Codes are compared as plain ints, so a new code must not reuse any value listed here,
     * including the two high ones further down.
     */
    public static final int START_HOME = 0; // 启动完成，进入首页
    public static final int NEW_MESSAGE_RECEIVE = 1; // 收到新消息
    public static final int ME_REFRESH = 2; // 聊天界面，我页面发生变化，刷新数据
    public static final int FAVORITE_MUSIC_REFRESH = 3; // 刷新收藏音频数据
    public static final int DESTROY = 4; // 销毁主页面
    public static final int TIMELINE_REFRESH = 5; // 干货界面刷新数据
    public static final int WX_AUTH_SUCCESS = 6; // 微信登录成功
    public static final int WX_SHARE_SUCCESS = 7; // 微信分享成功
    public static final int FINISH_BABY_INFO = 8; // 完成信息收集
    public static final int REFRESH_COURSE = 9; // 刷新课程页面
    public static final int CALENDAR_CHOOSE = 10; //选取当天之后的(含当天)，到购买课程最后一天的日历记录
    public static final int REFRESH_GAME = 11; // 刷新游戏页面
    public static final int PARENT_RADIO_CHANGE = 12; // 父母电台播放的变化
    public static final int MUSIC_PLAY = 13; // 父母电台播放音频 不区分电台相关
    public static final int ONLINE_PAID_SUCCESS = 14; // 线上支付成功
    public static final int MUSIC_PAUSE = 16; // 音频暂停
    public static final int MUSIC_STOP = 18; // 音频停止
    public static final int PARENT_CHILD_STOP = 19; // 父母电台停止
    public static final int PARENT_CHILD_STOP_ORIGIN = 20; // 父母电台停止,不停止外接引擎
    public static final int REFRESH_LOCK = 21; // 父母电台播放 刷新锁屏界面
    public static final int MUSIC_INFO_CHANGE = 22; // 音频信息发生变化 修改公用播放器中的内容 （标题、进度条、按钮）
    public static final int MUSIC_STOP_ON_MOBILE = 23; // 移动网络下，音频停止播放
    public static final int BOOK_PUNCH_SUCCESS = 24; // 打卡成功
    public static final int FINISH_MASTER_SPEECH = 25; // 完成大师开课电话提示
    public static final int CERTIFICATION_NAME_MODIFY = 26; // 证书姓名修改成功
    public static final int CUSTOM_PHOTO_LOADED = 27; // 自定义相册加载完成
    public static final int INVITATION_GUIDE = 28; // 入门引导
    public static final int REFRESH_PERSON_INFO = 29; // 刷新个人信息，包括（头像，昵称，性别等信息）
    public static final int MESSAGE_NEW_COUNT = 30; // 有未读消息
    public static final int ON_WEBVIEW_BACK = 31; // 监听homeWebFragment中返回按钮
    public static final int PARENT_COLLEGE_SCROLL_TO_FREE_TRY = 32; // 将家长学院页面滚动到免费试听
    public static final int FINISH_FINGER_PRINT = 33; // 指纹识别完成
    public static final int START_POLLING = 34; // 启动消息轮循机制
    public static final int RESET_PIN_CODE = 35; // 重置pinCode
    public static final int FORGET_PIN_CODE = 36; // 忘记pinCode
    public static final int CONTINUE_REGISTER_CANCEL = 37; // 取消继续注册
    public static final int CANCEL_PRIVACY = 38; // 撤销用户协议
    public static final int DIALOG_UPDATE = 40; // 隐藏更新提示弹窗
    public static final int DIALOG_JOIN = 41; // 隐藏加入微信弹窗
    public static final int DIALOG_TAB_CHANGED = 42; // 弹窗相关的tab切换
    public static final int DIALOG_VIP_CARD = 43; // 隐藏vip会员卡弹窗
    public static final int DIALOG_RELATIONSHIP = 44; // 关系弹窗
    public static final int GET_NEXT_STICKO_SHOW_PAGE = 45; // 获取下一个贴纸展示页面
    public static final int CHANGE_TO_PAGE_MALL = 46; // 切换到页面 积分商城
    public static final int CHANGE_TO_PAGE_HOME = 47; // 切换到页面 首页
    public static final int PUSH_NOTIFICATION = 48; // 推送通知
    public static final int PERSON_INFO_UPDATED = 49; // 更新个人信息完成
    public static final int CHANGE_TO_PAGE_READING = 50; // 切换到页面 阅读
    public static final int DEAL_JOIN_WX_DIALOG = 51; // 处理 加微信弹窗
    public static final int DIALOG_NEW_USER_RIGHTS = 52; // 是否展示 新人权益弹窗 Dialog
    public static final int CHANGE_TO_PAGE_LESSON = 60; // 切换到页面 课程
    public static final int PUSH_MESSAGE_NEW_COUNT = 98; // 推送消息数量变化
    public static final int CHANGE_READING_PROGRESS = 99; // 阅读任务，更新阅读进度
    public static final int MOBILE_NOTIFY_DIALOG_DISMISS = 100; // 非wifi下提醒弹出框dismiss

    /**
     * Both high codes sit well apart from the 0–100 block, so that block can grow without meeting
     * them.
     */
    public static final int MUSIC_STATE_GLOBAL_PLAY_PAUSE = 66666; // 全局播放器状态变化--暂停播放操作
    public static final int MUSIC_STATE_CHANGE = 55555; // 全局播放器状态变化

    /**
     * Every constructor overwrites this -1 with its first argument, so a built event always
     * carries the code it was given.
     */
    public int type = -1;

    /**
     * Set only by the (int, int) constructor; 0 otherwise.
     */
    public int pos;
    /**
     * Set only by the (int, long) constructor; stays 0 for every other one.
     */
    public long targetBufferingSize = 0;

    /**
     * Both calendar fields are set together, only by the three-argument list constructor.
     */
    public CalenderInfo calenderInfo;
    public List<CalenderInfo> calenderInfos;

    /**
     * count and shouldRefreshMessage are filled as a pair by the (int, int, boolean) constructor.
     */
    public int count;
    public boolean shouldRefreshMessage;

    /**
     * Only the (int, boolean) constructor sets this; elsewhere it is false.
     */
    public boolean playWhenReady;

    /**
     * Text payload set by the (int, String) constructor; null otherwise.
     */
    public String arg;

    public MessageEvent(int type) {
        this.type = type;
    }

    /**
     * Java picks this overload for an int second argument, so new MessageEvent(t, 5) sets pos;
     * reaching the long overload below needs a long such as 5L or a long variable.
     */
    public MessageEvent(int type, int pos) {
        this.type = type;
        this.pos = pos;
    }

    public MessageEvent(int type, int count, boolean shouldRefreshMessage) {
        this.type = type;
        this.count = count;
        this.shouldRefreshMessage = shouldRefreshMessage;
    }

    /**
     * Chosen only when the second argument is a long; an int would resolve to the (int, int)
     * overload and land in pos instead.
     */
    public MessageEvent(int type, long targetBufferingSize) {
        this.type = type;
        this.targetBufferingSize = targetBufferingSize;
    }

    public MessageEvent(int type, String arg) {
        this.type = type;
        this.arg = arg;
    }

    /**
     * The list and the single entry are stored as given, with no copy and no null check.
     */
    public MessageEvent(int type, List<CalenderInfo> calenderInfoList, CalenderInfo calenderInfo) {
        this.type = type;
        this.calenderInfos = calenderInfoList;
        this.calenderInfo = calenderInfo;
    }

    public MessageEvent(int type, boolean playWhenReady) {
        this.type = type;
        this.playWhenReady = playWhenReady;
    }
}
