/*
 * Chat screen for one master, whose id arrives as an intent extra. onCreate sets up in a fixed
 * order: views are found, the master id is handed to the presenter, listeners and the message list
 * are set up, and only then does the first history load start with the refresh spinner showing.
 * initMasterId already calls the presenter, so attachPresenter must have run by then. The settings
 * screen is opened for a result, so that a cleared history refreshes the list. finish returns to
 * the home page when no recent task has it at its base.
 */
package com.minonix.rtoyapp.chat.ui.activity;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import butterknife.BindView;

import com.cylebex.enlighten.R;
import com.minonix.rtoyapp.base.PlusBaseActivity;
import com.minonix.rtoyapp.chat.model.ChatMessage;
import com.minonix.rtoyapp.chat.presenter.ChatActivityPresenter;
import com.minonix.rtoyapp.chat.presenter.ChatActivityPresenterImpl;
import com.minonix.rtoyapp.chat.ui.view.ChatActivityView;
import com.minonix.rtoyapp.chat.ui.widget.ChatInputMenu;
import com.minonix.rtoyapp.chat.ui.widget.ChatMessageListView;
import com.minonix.rtoyapp.chat.ui.widget.VoiceRecorderView;
import com.minonix.rtoyapp.home.ui.activity.HomePageActivity;
import com.minonix.rtoyapp.push.NotifyUtil;

import java.util.List;

public class ChatActivity extends PlusBaseActivity implements ChatActivityView,
        ChatMessageListView.MessageListItemClickListener, VoiceRecorderView.EaseVoiceRecorderCallback {

    public static final String TAG = "ChatActivity";
    public static final String EXTRA_MASTER_ID = "EXTRA_MASTER_ID";
    /**
     * onActivityResult compares the incoming code with this field and must qualify it with the
     * class name, because its parameter of the same name hides it.
     */
    private static int requestCode = 19;

    private ChatActivityPresenter presenter;
    private String masterId;
    /**
     * Shared across all instances; this class only ever resets it to false in onDestroy, just
     * before broadcasting the message-hint update.
     */
    public static boolean haveNewMessage;//区分主页消息提示
    /**
     * Becomes true only at the end of initMessageList. Until then, sends, voice records and
     * pull-to-refresh do not touch the list.
     */
    private boolean messageListReady;

    @BindView(R.id.voice_recorder)
    VoiceRecorderView voiceRecorderView;
    @BindView(R.id.chat_input_menu)
    ChatInputMenu chatInputMenu;
    @BindView(R.id.message_list)
    ChatMessageListView messageList;

    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * The first successful load scrolls to the newest message. Later loads, which come from
     * pull-to-refresh, only refresh the list so its position does not jump.
     */
    private boolean firstLoad = true;


    public static void launch(Context context, String masterId) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra(EXTRA_MASTER_ID, masterId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(R.anim.start_incoming, R.anim.start_outgoing);
        super.onCreate(savedInstanceState);

        initActionBar();

        findViews();
        initMasterId();
        initListeners();
        initMessageList();
        loadInitialMessages();
    }

    /**
     * 加载初始记录
     */
    private void loadInitialMessages() {
        // The spinner is turned off in loadSuccessful or onReceiveNewMessage.
        swipeRefreshLayout.setRefreshing(true);
        presenter.loadMoreMessages(getApplicationContext());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the notification posted under id 107 each time the screen resumes.
        NotifyUtil.clearNotify(107);
    }

    private void initListeners() {
        setRefreshLayoutListener();
        initInputMenu();
        initVoiceRecorder();
    }

    private void initVoiceRecorder() {
        voiceRecorderView.setmVoiceRecorderCallback(this);
    }

    private void initMasterId() {
        masterId = getIntent().getStringExtra(EXTRA_MASTER_ID);
        presenter.setMasterId(masterId);
    }

    private void findViews() {
        voiceRecorderView = (VoiceRecorderView) findViewById(R.id.voice_recorder);
        chatInputMenu = (ChatInputMenu) findViewById(R.id.chat_input_menu);
        messageList = (ChatMessageListView) findViewById(R.id.message_list);
        // The refresh layout belongs to the message list view, so the list has to be looked up
        // before this line.
        swipeRefreshLayout = messageList.getSwipeRefreshLayout();
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color
                .holo_green_light, R.color.holo_orange_light, R.color.holo_red_light);
    }

    private void initInputMenu() {
        chatInputMenu.setListener(new ChatInputMenu.ChatMenuListener() {
            @Override
            public void onSendBtnClicked(String content) {
                presenter.sendTextMessage(getApplicationContext(), content);
                // The message is handed to the presenter first, then the list is refreshed and
                // scrolled to its end.
                if (messageListReady) {
                    messageList.refreshSelectLast();
                }
            }

            @Override
            public boolean onPressToSpeakBtnTouch(View v, MotionEvent event) {
                return voiceRecorderView.onPressToSpeakBtnTouch(v, event);
            }
        });
    }

    protected void setRefreshLayoutListener() {
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Each pull loads another batch of history, but only once the list has
                        // been initialized.
                        if (messageListReady) {
                            presenter.loadMoreMessages(getApplicationContext());
                        }
                    }
                });
    }

    protected void initMessageList() {
        // Uses masterId, so this has to run after initMasterId.
        messageList.init(masterId, null);
        messageList.setItemClickListener(this);
        initPlaceholder();
        messageListReady = true;
    }

    private void initPlaceholder() {

    }

    private void initActionBar() {
        setActionBarTitle(getString(R.string.chat), 0, R.drawable.icon_more);

        getRightBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ChatSettingActivity sets RESULT_OK only after history was cleared, which
                // onActivityResult then answers with a list refresh.
                ChatSettingActivity.launch(ChatActivity.this, masterId, requestCode);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == ChatActivity.requestCode && messageList !=
                null) {
            messageList.refresh();
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_chat;
    }

    @Override
    protected void attachPresenter() {
        // Gives the presenter the application context rather than this activity, because the
        // shared chat model holds the presenter until release.
        presenter = new ChatActivityPresenterImpl(getApplicationContext());
        presenter.attachView(this);
    }

    @Override
    protected void detachPresenter() {
        // Detaching first makes late callbacks find no view. Then voice playback stops, cached
        // data is cleared, and the presenter unregisters from the model.
        presenter.detachView();
        presenter.clearCache(masterId);
        presenter.release();
        presenter = null;
    }

    @Override
    public void loadSuccessful(List<ChatMessage> messages) {
        if (firstLoad) {
            messageList.refreshSelectLast();
            firstLoad = false;
        } else {
            messageList.refresh();
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the home-page hint flag and broadcasts the update. Any exception from
        // sendBroadcast is ignored.
        haveNewMessage = false;
        try {
            sendBroadcast(new Intent("com.minonix.rtoy.action.receiver.update.message.hint"));
        } catch (Exception e) {
        }
    }

    @Override
    public void onReceiveNewMessage() {
        // Also stops the spinner, in case new messages arrive while a load is showing it.
        swipeRefreshLayout.setRefreshing(false);
        messageList.refreshSelectLast();
    }

    //***********************************   voiceRecorder ***********************************//

    /**
     * 发送语音 文件路径  时长
     */
    @Override
    public void onVoiceRecordComplete(String filePath, int length) {
        Log.d(TAG, "onVoiceRecordComplete:" + filePath + length);
        presenter.sendVoiceMessage(getApplicationContext(), filePath, length);
        if (messageListReady) {
            messageList.refreshSelectLast();
        }
    }

    //***********************************   messageList ***********************************//

    /**
     * 消息 点击回调
     */
    @Override
    public boolean onBubbleClick(ChatMessage message) {
        // Tapping a bubble reports that message as read through the SDK.
        presenter.setMessageReadStatus(message.getMsgId());
        return false;
    }

    @Override
    public void onBubbleLongClick(ChatMessage message) {

    }

    @Override
    public void onResendClick(ChatMessage message) {

    }

    @Override
    public void onUserAvatarClick(String userId) {

    }

    @Override
    public void onUserAvatarLongClick(String userId) {

    }

    @Override
    public void finish() {
        // If no recent task has HomePageActivity at its base, the home page is started before
        // closing, so leaving the chat lands there.
        boolean activityRunning = isActivityRunning(HomePageActivity.class);
        if (!activityRunning) {
            startActivity(new Intent(this, HomePageActivity.class));
            super.finish();
        } else {
            super.finish();
        }
    }

    private boolean isActivityRunning(Class<?> activityClass) {

        Intent intent = new Intent(this, activityClass);
        // resolveActivity returns null when nothing in the system matches the intent, and the
        // method then answers false.
        ComponentName cmpName = intent.resolveActivity(getPackageManager());
        boolean flag = false;
        if (cmpName != null) { // 说明系统中存在这个activity
            ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            // Only the ten most recent tasks are checked, and only their base activity. A
            // HomePageActivity sitting deeper in a task is not found.
            List<ActivityManager.RunningTaskInfo> taskInfoList = am.getRunningTasks(10);  //获取运行的
            for (ActivityManager.RunningTaskInfo taskInfo : taskInfoList) {
                if (taskInfo.baseActivity.equals(cmpName)) { // 说明它已经启动了
                    flag = true;
                    break;  //跳出循环，优化效率
                }
            }
        }
        return flag;
    }
}
