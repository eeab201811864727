// Stand-in for the Hyphenate IM SDK's EMChatManager, written for this project's callers: a
// conversation per peer, kept in memory; sending posts to the stub server's IM relay
// (/im/send.do), and EMClient's polling hands received messages to receive() on the main thread.
package com.hyphenate.chat;

import android.util.Log;

import com.google.gson.Gson;
import com.hyphenate.EMMessageListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

public class EMChatManager {
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, EMConversation> conversations = new LinkedHashMap<>();

    public void addMessageListener(EMMessageListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    /** Conversations live in memory only, so there is nothing to load. */
    public void loadAllConversations() {
    }

    public Map<String, EMConversation> getAllConversations() {
        return conversations;
    }

    /** The conversation with this peer; an empty one is made when there is none yet. */
    public EMConversation getConversation(String id) {
        EMConversation conversation = conversations.get(id);
        if (conversation == null) {
            conversation = new EMConversation(id);
            conversations.put(id, conversation);
        }
        return conversation;
    }

    public void sendMessage(EMMessage message) {
        getConversation(message.to).addMessage(message, false);
        boolean cmd = message.body instanceof EMCmdMessageBody;
        FormBody body = new FormBody.Builder()
                .add("from", String.valueOf(message.from))
                .add("to", message.to)
                .add("msgId", message.msgId)
                .add("time", String.valueOf(message.time))
                .add("type", cmd ? "cmd" : "txt")
                .add("body", cmd ? ((EMCmdMessageBody) message.body).action() : ((EMTextMessageBody) message.body).getMessage())
                .add("ext", new Gson().toJson(message.attributes))
                .build();
        Request request = new Request.Builder().url(EMClient.serverUrl() + "/im/send.do").post(body).build();
        EMClient.http.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("EMChatManager", "send failed: " + e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                response.close();
            }
        });
    }

    /** Called on the main thread with the messages fetched for the current user. */
    void receive(List<EMMessage> messages) {
        List<EMMessage> texts = new ArrayList<>();
        List<EMMessage> cmds = new ArrayList<>();
        for (EMMessage message : messages) {
            if (message.body instanceof EMCmdMessageBody) {
                cmds.add(message);
            } else {
                getConversation(message.from).addMessage(message, true);
                texts.add(message);
            }
        }
        for (EMMessageListener listener : listeners) {
            if (!texts.isEmpty()) listener.onMessageReceived(texts);
            if (!cmds.isEmpty()) listener.onCmdMessageReceived(cmds);
        }
    }

    void clear() {
        conversations.clear();
    }
}
