/*
 * A FrameLayout wrapping a SwipeRefreshLayout around a ListView whose adapter reads the live
 * message list of the ChatConversation obtained from ChatManager. init must run before rows
 * appear; until then the adapter reports zero. Because the adapter holds no copy, refresh or
 * refreshSelectLast must be called after the conversation changes so the ListView redraws. Taps go
 * to the item listener first and fall back to voice playback; long taps go only to the listener.
 */
package com.minonix.rtoyapp.chat.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.minonix.rtoyapp.chat.model.ChatConversation;
import com.minonix.rtoyapp.chat.model.ChatManager;
import com.minonix.rtoyapp.chat.model.ChatMessage;
import com.minonix.rtoyapp.chat.ui.widget.chatRow.ChatRowVoicePlayClickListener;

import java.util.List;

/**
 * The conversation with one toy in a pull-to-refresh list: sent messages on the right, received
 * ones on the left, voice messages as their length (a tap plays them).
 */
public class ChatMessageListView extends FrameLayout {

    /**
     * Returning true from onBubbleClick replaces the default tap handling.
     */
    public interface MessageListItemClickListener {
        boolean onBubbleClick(ChatMessage message);

        void onBubbleLongClick(ChatMessage message);

        void onResendClick(ChatMessage message);

        void onUserAvatarClick(String userId);

        void onUserAvatarLongClick(String userId);
    }

    private final SwipeRefreshLayout swipeRefreshLayout;
    private final ListView listView;
    private final MessageAdapter adapter = new MessageAdapter();
    /**
     * Null until init; the adapter reads through it on every call.
     */
    private ChatConversation conversation;
    private MessageListItemClickListener itemClickListener;

    public ChatMessageListView(Context context) {
        this(context, null);
    }

    public ChatMessageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        listView = new ListView(context);
        listView.setDivider(null);
        swipeRefreshLayout.addView(listView);
        addView(swipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taken from the live list at this position.
                ChatMessage message = adapter.getItem(position);
                if (itemClickListener != null && itemClickListener.onBubbleClick(message)) {
                    return;
                }
                // Default action: voice rows toggle playback, text rows do nothing.
                if (message.getType() == ChatMessage.TYPE_VOICE) {
                    // A new listener per tap still stops or toggles the current clip, since
                    // playback state lives in its static fields.
                    new ChatRowVoicePlayClickListener(message).onClick(view);
                }
            }
        });
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                if (itemClickListener != null) {
                    itemClickListener.onBubbleLongClick(adapter.getItem(position));
                }
                // Always consumes the long press, so no plain click follows, even without a
                // listener.
                return true;
            }
        });
    }

    /**
     * bubbleDrawables: backgrounds for sent and received messages, or null for none.
     */
    public void init(String masterId, Drawable[] bubbleDrawables) {
        // Shares the conversation held by ChatManager, so sent messages appear here after a
        // refresh.
        conversation = ChatManager.getInstance().getConversation(masterId);
        // Index 0 is used for sent rows and index 1 for received.
        adapter.bubbles = bubbleDrawables;
        listView.setAdapter(adapter);
    }

    public void setItemClickListener(MessageListItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * The host owns the refresh listener and spinner state; this view sets neither.
     */
    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    /**
     * Redraws from the live list without moving the scroll position.
     */
    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    public void refreshSelectLast() {
        adapter.notifyDataSetChanged();
        // The guard keeps setSelection from getting -1 on an empty list.
        if (adapter.getCount() > 0) {
            // Scrolls to the last row, the newest once merge has sorted by time.
            listView.setSelection(adapter.getCount() - 1);
        }
    }

    private class MessageAdapter extends BaseAdapter {
        Drawable[] bubbles;

        /**
         * Read on every call rather than cached, so the conversation set by init is picked up.
         */
        private List<ChatMessage> messages() {
            return conversation == null ? null : conversation.getMessages();
        }

        @Override
        public int getCount() {
            return messages() == null ? 0 : messages().size();
        }

        @Override
        public ChatMessage getItem(int position) {
            // With no conversation getCount is 0, so ListView does not ask for items.
            return messages().get(position);
        }

        @Override
        public long getItemId(int position) {
            // Position doubles as id, so ids shift when older messages are merged in front.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the recycled view only when it is a TextView, which every row here is.
            TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
            // 10dp in pixels, e.g. density 2.0 gives 20px.
            int pad = (int) (10 * getResources().getDisplayMetrics().density);
            view.setPadding(pad, pad, pad, pad);
            ChatMessage message = getItem(position);
            // END for sent and START for received, applied to the text inside the row.
            view.setGravity(message.isSend() ? Gravity.END : Gravity.START);
            if (message.getType() == ChatMessage.TYPE_VOICE) {
                // Shows the seconds followed by two quote marks, e.g. length 5 shows 5''.
                view.setText(message.getLength() + "''");
            } else {
                view.setText(message.getContent());
            }
            // Background is applied only when at least two drawables were given.
            if (bubbles != null && bubbles.length > 1) {
                view.setBackground(bubbles[message.isSend() ? 0 : 1]);
            }
            // Failed sends are drawn at half opacity; both outcomes set alpha, so a recycled row
            // is reset.
            view.setAlpha(message.getStatus() == ChatMessage.STATUS_FAIL ? 0.5f : 1f);
            return view;
        }
    }
}
