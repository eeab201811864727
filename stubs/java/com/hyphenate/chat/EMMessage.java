// Stand-in for the Hyphenate IM SDK's EMMessage, written for this project's callers: a text or
// command message with string attributes, as it travels through the stub server's IM relay.
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class EMMessage {
    String msgId;
    String from;
    String to;
    long time;
    EMMessageBody body;
    Map<String, String> attributes = new HashMap<>();

    EMMessage(String msgId, String from, String to, long time, EMMessageBody body) {
        this.msgId = msgId;
        this.from = from;
        this.to = to;
        this.time = time;
        this.body = body;
    }

    public static EMMessage createTxtSendMessage(String content, String to) {
        return new EMMessage(UUID.randomUUID().toString(), EMClient.getInstance().getCurrentUser(), to,
                System.currentTimeMillis(), new EMTextMessageBody(content));
    }

    public String getMsgId() {
        return msgId;
    }

    public String getFrom() {
        return from;
    }

    public long getMsgTime() {
        return time;
    }

    public EMMessageBody getBody() {
        return body;
    }

    /** The other side of the chat: the sender of a received message, the receiver of a sent one. */
    public String getUserName() {
        return from != null && from.equals(EMClient.getInstance().getCurrentUser()) ? to : from;
    }

    public void setAttribute(String name, String value) {
        attributes.put(name, value);
    }

    /** null when the message has no such attribute. */
    public String getStringAttribute(String name) {
        return attributes.get(name);
    }

    public String getStringAttribute(String name, String defaultValue) {
        String value = attributes.get(name);
        return value == null ? defaultValue : value;
    }
}
