/*
 * Lists the chat conversations that hold messages, newest last message first, below a row that
 * opens the system messages. loadConversations rebuilds the shared conversationList from the IM
 * client's conversation map and refreshes the adapter, which reads that same list by position. A
 * reload runs when the view is created, when the page becomes visible, when it resumes while
 * visible, and on a "new_chat_message" event. InkApplication.isMessageWindow tracks whether the
 * page is in view: it follows the visibility hint, is set again on resume and is cleared on pause.
 */
package com.prinenor.fountain.ui.messge;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.prinenor.fountain.InkApplication;
import com.prinenor.fountain.R;
import com.prinenor.fountain.databinding.FragmentMessageBinding;
import com.prinenor.fountain.db.SPUserInfo;
import com.prinenor.fountain.model.BaseEvent;
import com.prinenor.fountain.ui.base.BaseFragment;
import com.prinenor.fountain.ui.chat.ChatActivity;
import com.prinenor.fountain.ui.messge.activity.SystemMessageActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The message tab: the entry to the system messages and the chat conversations, newest first.
 * While it shows, InkApplication.isMessageWindow is set, so MainActivity posts "new_chat_message"
 * instead of a notification and the list reloads.
 */
public class MessageFragment extends BaseFragment {
    /**
     * Taken from getActivity in onCreateView; the adapter uses it to inflate rows, load avatars
     * and start ChatActivity.
     */
    Context mContext;
    FragmentMessageBinding messageBinding;
    ConversationAdapter mConversationAdapter;
    /**
     * One list instance for the fragment's life: reloads clear and refill it in place, because the
     * adapter holds no copy of its own.
     */
    List<EMConversation> conversationList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        messageBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_message, container, false);
        initView(messageBinding.getRoot());
        // First fill, after initView has created the adapter, which loadConversations needs.
        loadConversations();
        return messageBinding.getRoot();
    }

    @Override
    public void initView(View view) {
        messageBinding.rlMessageSystem.setOnClickListener(this);
        messageBinding.rvMessageChat.setLayoutManager(new LinearLayoutManager(mContext));
        messageBinding.rvMessageChat.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        // loadConversations returns early until this adapter exists, so reloads that are triggered
        // before the view is built do nothing.
        mConversationAdapter = new ConversationAdapter();
        messageBinding.rvMessageChat.setAdapter(mConversationAdapter);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Written for both true and false, so the flag drops as soon as another tab is selected.
        InkApplication.isMessageWindow = isVisibleToUser;
        if (isVisibleToUser) loadConversations();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from a chat: the unread counts have changed.
        if (getUserVisibleHint()) {
            // Set again here because onPause cleared it, for example while a chat was open on top.
            InkApplication.isMessageWindow = true;
            loadConversations();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared even when this tab is still the selected one, because the page is no longer on
        // screen once the fragment pauses.
        InkApplication.isMessageWindow = false;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.rl_message_system) {
            startActivity(new Intent(mContext, SystemMessageActivity.class));
        }
    }

    @Override
    public void onEventMainThread(BaseEvent msg) {
        super.onEventMainThread(msg);
        // Other events are passed to the superclass only and cause no reload.
        if (msg.getMsg().equals("new_chat_message")) {
            loadConversations();
        }
    }

    // 会话列表，有消息的会话按最后一条消息时间倒序
    private void loadConversations() {
        // setUserVisibleHint can arrive before onCreateView; the null adapter marks that case.
        if (mConversationAdapter == null) return;
        conversationList.clear();
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            // Conversations with no messages are left out, so the comparator and onBindViewHolder
            // only meet conversations that have a last message to read.
            if (conversation.getAllMessages().size() != 0) conversationList.add(conversation);
        }
        Collections.sort(conversationList, new Comparator<EMConversation>() {
            @Override
            public int compare(EMConversation c1, EMConversation c2) {
                // Swapping c2 and c1 sorts newest first. For last times of 100 and 300,
                // compare(c100, c300) gives Long.compare(300, 100) = 1, so c300 comes first.
                // Long.compare also avoids the overflow that subtracting two times could cause.
                return Long.compare(c2.getLastMessage().getMsgTime(), c1.getLastMessage().getMsgTime());
            }
        });
        // A full refresh, since the order of every row may have changed.
        mConversationAdapter.notifyDataSetChanged();
    }

    private class ConversationAdapter extends RecyclerView.Adapter<ConversationAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_conversation, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            final EMConversation conversation = conversationList.get(position);
            // The conversation id serves as the other user's id both for the avatar lookup and as
            // the "userId" extra passed to ChatActivity.
            final String userId = conversation.conversationId();
            EMMessage lastMessage = conversation.getLastMessage();
            // 昵称和头像取自本地缓存，没有缓存时用对方消息带的昵称或环信账号
            holder.tvName.setText(ChatActivity.nameOf(conversation));
            // The touxiang image shows while the avatar loads or when no avatar URL is cached for
            // this id.
            Glide.with(mContext).load(SPUserInfo.getUserInfo().getHXHeadUrl(userId)).placeholder(R.mipmap.touxiang).into(holder.ivHead);
            // Only text bodies give a preview; for other kinds of message this method does not set
            // tvMessage.
            if (lastMessage.getBody() instanceof EMTextMessageBody) {
                holder.tvMessage.setText(((EMTextMessageBody) lastMessage.getBody()).getMessage());
            }
            int count = conversation.getUnreadMsgCount();
            // A count of 0 hides the badge; its text is still set so that a recycled row never
            // carries an old number.
            holder.tvCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            holder.tvCount.setText(String.valueOf(count));
            // A new listener is set on each bind, so a recycled row opens the conversation it now
            // shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(mContext, ChatActivity.class).putExtra("userId", userId));
                }
            });
        }

        @Override
        public int getItemCount() {
            return conversationList.size();
        }

        /**
         * Looks up the four row views once when the holder is created, so each bind only sets
         * their values.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView ivHead;
            TextView tvName;
            TextView tvMessage;
            TextView tvCount;

            ViewHolder(View itemView) {
                super(itemView);
                ivHead = (ImageView) itemView.findViewById(R.id.iv_item_conversation_head);
                tvName = (TextView) itemView.findViewById(R.id.tv_item_conversation_name);
                tvMessage = (TextView) itemView.findViewById(R.id.tv_item_conversation_message);
                tvCount = (TextView) itemView.findViewById(R.id.tv_item_conversation_count);
            }
        }
    }
}
