// Stand-in for the Hyphenate IM SDK's EMConversation, written for this project's callers: the
// messages exchanged with one peer, kept in memory, with an unread count.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
    private final String id;
    private final List<EMMessage> messages = new ArrayList<>();
    private int unread;

    EMConversation(String id) {
        this.id = id;
    }

    void addMessage(EMMessage message, boolean isUnread) {
        messages.add(message);
        if (isUnread) unread++;
    }

    public String conversationId() {
        return id;
    }

    public List<EMMessage> getAllMessages() {
        return messages;
    }

    public EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public int getUnreadMsgCount() {
        return unread;
    }

    public void markAllMessagesAsRead() {
        unread = 0;
    }
}
