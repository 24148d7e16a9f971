/*
 * Exercises the chat screen against the toy cloud through Robolectric. Each test signs in a fresh
 * account and, except the last, binds a toy; the last uses an id with no toy behind it. The chat
 * is started through the screen's own launch helper, so its intent carries the extras the screen
 * reads. Sent text or voice is awaited until marked successful, the first screen is destroyed, and
 * a second one must read the message back. A push must pull in a message sent elsewhere, cleared
 * history must load empty, and a send to the unbound id must fail. The helpers reach the input
 * field, send button and message list by child position or type.
 */
package com.minonix.rtoyapp.chat.ui.activity;

import static com.cylebex.enlighten.AppTestSupport.click;
import static com.cylebex.enlighten.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cylebex.enlighten.OpenedScreens;
import com.cylebex.enlighten.R;
import com.igexin.sdk.message.GTTransmitMessage;
import com.minonix.basic.bean.ResultSupport;
import com.minonix.basic.net.ResultListener;
import com.minonix.rtoyapp.ToyTestSupport;
import com.minonix.rtoyapp.chat.model.ChatMessage;
import com.minonix.rtoyapp.chat.ui.widget.ChatMessageListView;
import com.minonix.rtoyapp.network.ErrorCodeData;
import com.minonix.sdk.ToyCloud;
import com.minonix.rtoyapp.push.service.GetTuiIntentService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;

/** A message typed in the chat with the toy goes to the toy cloud, which keeps it: the chat opened again lists it. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    @Rule
    public OpenedScreens screens = new OpenedScreens();

    @Test
    public void sentMessageIsListedWhenTheChatIsOpenedAgain() {
        ToyTestSupport.signIn("13900000141");
        String toy = ToyTestSupport.bindToy().getId();
        // This first screen is kept out of screens and is destroyed by hand through its controller
        // below.
        ActivityController<ChatActivity> first = Robolectric.buildActivity(ChatActivity.class, launch(toy)).setup();
        ChatActivity chat = first.get();
        send(chat, "宝宝早上好");
        ListView list = list(chat);
        // A row stays listed even for a send that fails, as the last test shows, so the status
        // must also reach success before the screen is closed.
        waitFor("the message sent", () -> list.getCount() == 1
                && ((ChatMessage) list.getItemAtPosition(0)).getStatus() == ChatMessage.STATUS_SUCCESS);
        first.pause().stop().destroy(); // leaving the chat drops the messages it held

        // This is a new screen for the same toy; with the first destroyed, a listed message can
        // only have come from the cloud's history.
        ListView again = list(screens.add(Robolectric.buildActivity(ChatActivity.class, launch(toy)).setup()).get());
        waitFor("the chat read back", () -> again.getCount() == 1);
        assertEquals("宝宝早上好", ((ChatMessage) again.getItemAtPosition(0)).getContent());
    }

    @Test
    public void messageFromElsewhereShowsWhenThePushSaysSo() {
        ToyTestSupport.signIn("13900000155");
        String toy = ToyTestSupport.bindToy().getId();
        ChatActivity chat = screens.add(Robolectric.buildActivity(ChatActivity.class, launch(toy)).setup()).get();
        SwipeRefreshLayout loading = ((ChatMessageListView) chat.findViewById(R.id.message_list)).getSwipeRefreshLayout();
        // Waiting for the initial load to end keeps it from overlapping with the pushed message
        // below.
        waitFor("the chat loaded", () -> !loading.isRefreshing());
        // the family's other phone says something to the toy; the toy cloud pushes a chat message
        boolean[] sent = new boolean[1];
        // The message is sent through the SDK rather than the open screen, so the screen never
        // adds the row itself and can only show it by fetching it.
        new com.minonix.sdk.chat.ChatManager(chat).sendTextMessage(toy, "妈妈来了", new ResultListener() {
            @Override
            public void onSuccess(ResultSupport result) {
                sent[0] = true;
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
            }
        });
        waitFor("the other phone's message", () -> sent[0]);
        GetTuiIntentService push = Robolectric.buildService(GetTuiIntentService.class).create().get();
        // The payload carries only the notice type and no message text, so the screen must fetch
        // the message from the cloud to show it.
        push.onReceiveMessageData(push, new GTTransmitMessage("{\"type\":\"chat\"}".getBytes(StandardCharsets.UTF_8)));

        waitFor("the message shown", () -> list(chat).getCount() == 1);
        assertEquals("妈妈来了", ((ChatMessage) list(chat).getItemAtPosition(0)).getContent());
    }

    @Test
    public void voiceMessageIsKeptWithItsLength() {
        ToyTestSupport.signIn("13900000152");
        String toy = ToyTestSupport.bindToy().getId();
        ActivityController<ChatActivity> first = Robolectric.buildActivity(ChatActivity.class, launch(toy)).setup();
        View talk = ((ViewGroup) first.get().findViewById(R.id.chat_input_menu)).getChildAt(0);
        // The talk button is the input menu's first child; the down event starts the recording,
        // and the up event below ends it.
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Advancing the main looper's clock is what gives the recording the length of 2 checked
        // below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // held for two seconds
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        waitFor("the voice sent", () -> list(first.get()).getCount() == 1
                && ((ChatMessage) list(first.get()).getItemAtPosition(0)).getStatus() == ChatMessage.STATUS_SUCCESS);
        first.pause().stop().destroy();

        ListView again = list(screens.add(Robolectric.buildActivity(ChatActivity.class, launch(toy)).setup()).get());
        waitFor("the chat read back", () -> again.getCount() == 1);
        ChatMessage voice = (ChatMessage) again.getItemAtPosition(0);
        assertEquals(ChatMessage.TYPE_VOICE, voice.getType());
        // The length is kept in whole seconds: two seconds held gives 2.
        assertEquals(2, voice.getLength());
    }

    @Test
    public void clearedHistoryIsGoneFromTheCloud() {
        ToyTestSupport.signIn("13900000144");
        String toy = ToyTestSupport.bindToy().getId();
        ActivityController<ChatActivity> first = Robolectric.buildActivity(ChatActivity.class, launch(toy)).setup();
        send(first.get(), "晚安");
        waitFor("the message sent", () -> list(first.get()).getCount() == 1
                && ((ChatMessage) list(first.get()).getItemAtPosition(0)).getStatus() == ChatMessage.STATUS_SUCCESS);
        // The title bar's right button opens the chat settings screen.
        click(first.get().getRightBtn());
        ChatSettingActivity settings = screens.openNext(ChatSettingActivity.class).get();
        click(settings.findViewById(R.id.tvClearHistory));
        ArrayList<View> confirm = new ArrayList<>();
        // findViewsWithText with this flag matches any view whose text contains the word, ignoring
        // case, so it can collect more than the button.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(confirm,
                settings.getString(R.string.butn_confirm), View.FIND_VIEWS_WITH_TEXT);
        // the button, not the question that holds the same word
        confirm.removeIf(v -> !settings.getString(R.string.butn_confirm).equals(((TextView) v).getText().toString()));
        // Once filtered, the first remaining view is the confirm button.
        click(confirm.get(0));
        String cleared = settings.getString(R.string.clear_history_message_success);
        // The success toast is the only shown sign that the cloud accepted the clear.
        waitFor("the history cleared", () -> cleared.equals(ShadowToast.getTextOfLatestToast()));
        first.pause().stop().destroy();

        ChatActivity again = screens.add(Robolectric.buildActivity(ChatActivity.class, launch(toy)).setup()).get();
        SwipeRefreshLayout loading = ((ChatMessageListView) again.findViewById(R.id.message_list)).getSwipeRefreshLayout();
        waitFor("the chat loaded", () -> !loading.isRefreshing());
        // Loading has finished with zero rows, so the cloud returned no history.
        assertEquals(0, list(again).getCount());
    }

    @Test
    public void messageToAToyNotBoundFails() {
        ToyTestSupport.signIn("13900000145");
        // mc0 names no toy bound to this account, so both the history request and the send are
        // expected to be refused.
        ChatActivity chat = screens.add(Robolectric.buildActivity(ChatActivity.class, launch("mc0")).setup()).get();
        String noHistory = chat.getString(R.string.get_chat_history_data_fail);
        // The history request is refused first, with its own toast, before anything is sent.
        waitFor("the history refused", () -> noHistory.equals(ShadowToast.getTextOfLatestToast()));
        send(chat, "你好");
        String refused = ErrorCodeData.getErrorMsg(ToyCloud.ERROR_NO_TOY); // the toy cloud knows no such toy of the user's
        waitFor("the send refused", () -> refused.equals(ShadowToast.getTextOfLatestToast()));
        // The refused message stays in the list, marked failed rather than removed.
        assertEquals(ChatMessage.STATUS_FAIL, ((ChatMessage) list(chat).getItemAtPosition(0)).getStatus());
    }

    private static void send(ChatActivity chat, String text) {
        // The input menu's second child is the text field and its third the send button; the
        // helper relies on that order.
        ViewGroup input = chat.findViewById(R.id.chat_input_menu);
        ((EditText) input.getChildAt(1)).setText(text);
        click(input.getChildAt(2));
    }

    /** Starts the chat with the toy as the module does; gives the screen's intent. */
    static Intent launch(String toy) {
        // ChatActivity.launch needs an activity to start from, so a bare one is built and the
        // intent it starts is captured instead of being built by hand.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ChatActivity.launch(host, toy);
        return shadowOf(host).getNextStartedActivity();
    }

    private static ListView list(ChatActivity chat) {
        // The message ListView is found by type among the refresh layout's direct children.
        ViewGroup refresh = ((ChatMessageListView) chat.findViewById(R.id.message_list)).getSwipeRefreshLayout();
        for (int i = 0; i < refresh.getChildCount(); i++) {
            View child = refresh.getChildAt(i);
            if (child instanceof ListView) return (ListView) child;
        }
        // Fails the test when the refresh layout holds no ListView.
        throw new AssertionError("no message list");
    }
}
