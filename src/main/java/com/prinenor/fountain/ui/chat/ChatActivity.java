/*
 * Runs a one-to-one chat screen. onCreate fetches the conversation for the peer, titles the screen
 * with nameOf, marks the conversation read, sets up the list and registers messageListener, which
 * onDestroy removes. The adapter reads its rows straight from the conversation, so sending and
 * receiving only need showMessages to refresh the list and scroll to the end. Outgoing messages
 * carry this user's cached name as the senderName attribute, which nameOf and the rows fall back
 * on when a name isn't cached.
 */
package com.prinenor.fountain.ui.chat;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.prinenor.fountain.R;
import com.prinenor.fountain.db.SPUserInfo;
import com.prinenor.fountain.ui.base.BaseActivity;
import com.ly.library.utils.MyLibraryUtil;

import java.util.List;

/**
 * One-to-one chat with the IM account given as the "userId" extra. Names and avatars come from the
 * SPUserInfo cache keyed by IM account; the conversation is marked read while it shows.
 */
public class ChatActivity extends BaseActivity {
    Context mContext;
    String userId; // 对方环信账号
    /**
     * Held for the activity's life; the adapter indexes it directly instead of keeping its own
     * list.
     */
    EMConversation conversation;
    RecyclerView rvChatMessage;
    EditText etChatContent;
    ChatAdapter mChatAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_chat);
        userId = getIntent().getStringExtra("userId");
        conversation = EMClient.getInstance().chatManager().getConversation(userId);
        setBaseTitle(nameOf(conversation));
        // Clears the unread count on open, since the whole history is about to be shown.
        conversation.markAllMessagesAsRead();
        rvChatMessage = (RecyclerView) findViewById(R.id.rv_chat_message);
        etChatContent = (EditText) findViewById(R.id.et_chat_content);
        findViewById(R.id.tv_chat_send).setOnClickListener(this);
        rvChatMessage.setLayoutManager(new LinearLayoutManager(mContext));
        mChatAdapter = new ChatAdapter();
        rvChatMessage.setAdapter(mChatAdapter);
        showMessages();
        // Registered only after the adapter exists, so a callback never finds mChatAdapter null.
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    /** 对方昵称（会话列表同此）：本地缓存，没有缓存时用对方最后一条消息带的昵称，再没有用环信账号 */
    public static String nameOf(EMConversation conversation) {
        String userId = conversation.conversationId();
        String name = SPUserInfo.getUserInfo().getHXName(userId);
        EMMessage lastMessage = conversation.getLastMessage();
        // Example: a conversation "u1" with no cached name, whose last message came from "u1"
        // carrying senderName "N", gives "N". If that last message was sent by this user instead,
        // the result is "u1".
        if (MyLibraryUtil.checkString(name)) {
            // Only a message from the peer is trusted for the peer's name, because this user's own
            // messages carry this user's senderName. An absent attribute yields the account.
            name = lastMessage != null && userId.equals(lastMessage.getFrom()) ? lastMessage.getStringAttribute("senderName", userId) : userId;
        }
        return name;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without removal, the SDK would keep calling into this destroyed activity and keep it in
        // memory.
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
    }

    @Override
    public void onClick(View v) {
        // Keeps the base class's back-button handling.
        super.onClick(v);
        if (v.getId() == R.id.tv_chat_send) {
            sendMessage();
        }
    }

    private void sendMessage() {
        // The text is trimmed, so input of only whitespace is refused just like empty input.
        String content = etChatContent.getText().toString().trim();
        if (MyLibraryUtil.checkString(content)) {
            MyLibraryUtil.shortToast(mContext, getString(R.string.content_not_empty));
            return;
        }
        EMMessage message = EMMessage.createTxtSendMessage(content, userId);
        // 对方的通知栏和会话列表显示发送人昵称
        String myName = SPUserInfo.getUserInfo().getHXName(EMClient.getInstance().getCurrentUser());
        // Set only when this user's name is cached; otherwise the receiver falls back to the
        // account.
        if (!MyLibraryUtil.checkString(myName)) message.setAttribute("senderName", myName);
        EMClient.getInstance().chatManager().sendMessage(message);
        etChatContent.setText("");
        showMessages();
    }

    private void showMessages() {
        mChatAdapter.notifyDataSetChanged();
        // Guarded because an empty list would otherwise scroll to -1.
        if (mChatAdapter.getItemCount() > 0) rvChatMessage.scrollToPosition(mChatAdapter.getItemCount() - 1);
    }

    EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(final List<EMMessage> messages) {
            // Views may be touched only on the UI thread, so the work is posted there.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    for (EMMessage message : messages) {
                        // Messages from other peers are ignored here and stay unread. One message
                        // from this peer is enough, because marking read and refreshing cover the
                        // whole batch, so the loop returns at the first match.
                        if (userId.equals(message.getFrom())) {
                            conversation.markAllMessagesAsRead();
                            showMessages();
                            return;
                        }
                    }
                }
            });
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
        }

        @Override
        public void onMessageDelivered(List<EMMessage> messages) {
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
        }
    };

    private class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_chat_message, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The row position indexes the conversation's loaded messages directly, so rows follow
            // the conversation without a separate copy.
            EMMessage message = conversation.getAllMessages().get(position);
            String from = message.getFrom();
            // 自己发的消息在右边，对方的在左边
            boolean isSend = !userId.equals(from);
            String name = SPUserInfo.getUserInfo().getHXName(from);
            // Falls back to the message's senderName attribute, and then to the account itself.
            if (MyLibraryUtil.checkString(name)) name = message.getStringAttribute("senderName", from);
            holder.tvName.setText(name);
            if (message.getBody() instanceof EMTextMessageBody) {
                holder.tvContent.setText(((EMTextMessageBody) message.getBody()).getMessage());
            }
            // isSend is true for any sender other than the peer. With peer "u1", a message from
            // "u1" sits on the left in a white bubble, and any other message sits on the right.
            holder.tvContent.setBackgroundResource(isSend ? R.color.chat_bubble_send : R.color.white);
            holder.llChat.setGravity(isSend ? Gravity.END : Gravity.START);
            ImageView ivHead = isSend ? holder.ivRight : holder.ivLeft;
            // INVISIBLE, unlike GONE, keeps the unused avatar's space in the layout.
            holder.ivLeft.setVisibility(isSend ? View.INVISIBLE : View.VISIBLE);
            holder.ivRight.setVisibility(isSend ? View.VISIBLE : View.INVISIBLE);
            // The avatar url comes from the cache keyed by the sender's account; the placeholder
            // shows until the image loads, or when none is cached.
            Glide.with(mContext).load(SPUserInfo.getUserInfo().getHXHeadUrl(from)).placeholder(R.mipmap.touxiang).into(ivHead);
        }

        @Override
        public int getItemCount() {
            // Read from the conversation on every call, so a notify is all a change needs.
            return conversation.getAllMessages().size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView ivLeft;
            ImageView ivRight;
            LinearLayout llChat;
            TextView tvName;
            TextView tvContent;

            ViewHolder(View itemView) {
                super(itemView);
                ivLeft = (ImageView) itemView.findViewById(R.id.iv_item_chat_left);
                ivRight = (ImageView) itemView.findViewById(R.id.iv_item_chat_right);
                llChat = (LinearLayout) itemView.findViewById(R.id.ll_item_chat);
                tvName = (TextView) itemView.findViewById(R.id.tv_item_chat_name);
                tvContent = (TextView) itemView.findViewById(R.id.tv_item_chat_content);
            }
        }
    }
}
